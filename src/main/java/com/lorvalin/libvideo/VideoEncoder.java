/*
 * Encodes queued Bitmaps as H.264 and raw PCM chunks as AAC, and muxes both into an MP4 at a
 * temporary path that finish renames to the final path. The constructors configure the codecs and
 * the MediaMuxer; startEncode then starts one thread per enabled stream. addBitmapSource feeds
 * frames to the parked video thread, while addAudioSource feeds the AAC encoder from the caller's
 * thread. The muxer starts only once videoEnable and audioEnable are both true. quit makes the
 * video thread send end of stream and call finish.
 */
package com.lorvalin.libvideo;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.SystemClock;

import com.lorvalin.libvideo.utils.VideoFormatUtils;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.LockSupport;

public class VideoEncoder {
    private static final String TAG = "VideoEncoder";
    /**
     * The previous frame, recycled once a different bitmap is dequeued, so callers must not reuse
     * a bitmap after adding a newer one.
     */
    private Bitmap beforeBitmap;
    private String tempFileAudioPath;
    private String fileAudioPath;
    /**
     * Filled by addBitmapSource on any thread and drained only by the video thread.
     */
    private final Queue<Bitmap> bitmapQueue = new ConcurrentLinkedQueue<>();
    private MediaCodec mediaCodec;
    private MediaCodec mAudioCodec;
    private MediaMuxer mediaMuxer;
    private long mPresentationTimeUs = 0;
    private int colorFormat;
    private boolean isRunning = false;
    /**
     * Readiness flags for startMediaMuxer, each set when its encoder's track is added, or at
     * construction for a stream that is not encoded.
     */
    private boolean videoEnable,audioEnable;
    private boolean mediaMuxerStarted;
    private int mTrackIndex;
    private int frameRate = 10;
    private Thread audioEncodeThread,videoEncodeThread;
    private Context mContext;
    /**
     * True while the video thread is parked or about to park waiting for a bitmap; volatile so
     * other threads see the change.
     */
    private volatile boolean isPark = false;
    private boolean quit = false;

    private boolean hasVideoEncode = true,hasAudioEncode = true;
    private boolean save = true;

    /**
     * 初始化，
     * @param context
     * @param fileAudioPath
     * @param tempFileAudioPath
     * @param maxWidth
     * @param maxheight
     */
    public VideoEncoder(Context context,String fileAudioPath,String tempFileAudioPath,int maxWidth,int maxheight) {
        this.mContext = context;
        this.fileAudioPath = fileAudioPath;
        this.tempFileAudioPath = tempFileAudioPath;
        // An IOException is printed, and any init steps after the failing one are skipped, leaving
        // their codec or the muxer null.
        try {
            initVideoCodec(maxWidth, maxheight);
            initAudioCodec();
            initMediaMuxer();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化，可设置是否需要压制视频、音频
     * @param context
     * @param fileAudioPath
     * @param tempFileAudioPath
     * @param needEncodeVideo
     * @param needEncodeAudio
     * @param maxWidth
     * @param maxheight
     */
    public VideoEncoder(Context context,String fileAudioPath,String tempFileAudioPath,boolean needEncodeVideo,boolean needEncodeAudio,int maxWidth,int maxheight) {
        this.mContext = context;
        this.fileAudioPath = fileAudioPath;
        this.tempFileAudioPath = tempFileAudioPath;
        this.hasVideoEncode = needEncodeVideo;
        this.hasAudioEncode = needEncodeAudio;
        try {
          // A stream that is not encoded is marked ready at once, so the muxer can start with the
          // single remaining track.
          if(needEncodeAudio)
            initAudioCodec();
          else audioEnable = true;

            if(needEncodeVideo){
                initVideoCodec(maxWidth, maxheight);
            }else videoEnable = true;

            initMediaMuxer();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private void initMediaMuxer() throws IOException {
        //创建混合器，设置输出文件格式未MP4,根据混合器的工作原理可以知道，混合器最终写入的不是单纯的图像或音频，而是由这两种信号混合得到的复合信号
        mediaMuxer = new MediaMuxer(tempFileAudioPath,MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    }


    private void initVideoCodec(int width,int height) throws IOException {
        // Bit rate equals the pixel count, e.g. 1280x720 gives 921,600 bits per second.
        int bit_rate = width * height;//比特率与宽、高成正比
        // colorFormat is still 0 when the constructors call this, so semi-planar YUV420 is always
        // chosen and later passed to getNV12.
        if(colorFormat <= 0){
            colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
        }
        MediaFormat videoFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC,width,height);
        //设置输入视频的色彩格式
        videoFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT,colorFormat);
        videoFormat.setInteger(MediaFormat.KEY_BIT_RATE,bit_rate);//设置视频比特率
        videoFormat.setInteger(MediaFormat.KEY_FRAME_RATE,frameRate);//设置视频帧率
        videoFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 6);//关键帧周期,单位s
        //创建视频编码器
        mediaCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        //配置编码器，CONFIGURE_FLAG_ENCODE表示该编码器是编码性质
        mediaCodec.configure(videoFormat,null,null,MediaCodec.CONFIGURE_FLAG_ENCODE);

    }

    private void initAudioCodec() throws IOException {
        mAudioCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
        // 8000 Hz mono, the same rate and channel count as AudioRecorder's default setup; input
        // chunks are capped at 8192 bytes.
        MediaFormat mediaFormat = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC,8000,1);
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE,96000);
        mediaFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        mediaFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE,8192);
        mAudioCodec.configure(mediaFormat,null,null,MediaCodec.CONFIGURE_FLAG_ENCODE);
    }

    private int getSize(int v){
        // Rounds down to a multiple of 4 by integer division, e.g. 1081 becomes 1080.
        return v / 4 * 4;
    }

    public void startEncode(){
        if(hasAudioEncode)
        initAudioEncodeThread();
        if(hasVideoEncode)
        initVideoEncodeThread();
    }

    public void quit(boolean save){
        // Clearing both readiness flags keeps the muxer from starting after shutdown begins; the
        // parked video thread is woken so it reaches the quit check.
        this.quit = true;
        videoEnable =false;
        audioEnable = false;
        this.save = save;
        if(isPark){
            isPark = false;
            LockSupport.unpark(videoEncodeThread);
        }
        if(audioEncodeThread != null) audioEncodeThread.interrupt();
        if(videoEncodeThread != null) videoEncodeThread.interrupt();

    }

    private long computePresentationTime(long frameIndex) {
        // Frame pts in microseconds: at 10 fps, frame 3 gets 132 + 300000 = 300132.
        return 132 + frameIndex * 1000000 / frameRate;
    }


    /**
     * Changing this after construction alters only pts spacing; the encoder keeps the frame rate
     * it was configured with.
     */
    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public void setHasAudioEncode(boolean hasAudioEncode) {
        this.hasAudioEncode = hasAudioEncode;
    }

    public void setHasVideoEncode(boolean hasVideoEncode) {
        this.hasVideoEncode = hasVideoEncode;
    }

    private void initVideoEncodeThread(){
        videoEncodeThread = new Thread(()->{
            // Each pass waits up to 10 ms for one input buffer and handles at most one frame.
            mediaCodec.start();
            isRunning = true;
            long index = 0;
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            byte[] nv12BufferBytes;
            Bitmap bitmap;
            while (isRunning){
                //获取缓冲区ID
                quitEnable:
                while (true){
                    int inputIndex = mediaCodec.dequeueInputBuffer(10 * 1000);
                    if(inputIndex >= 0){

                        long pts = computePresentationTime(index);
                        // On quit, an empty end-of-stream buffer is queued, remaining output is
                        // drained into the muxer, and finish releases everything.
                        if(quit){
                            mediaCodec.queueInputBuffer(inputIndex,0,0,pts,MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            isRunning = false;
                            drainEncoder(true, bufferInfo);
                            finish();
                            break quitEnable;
                        }

                        bitmap = bitmapQueue.poll();
                        // The queue is re-checked after setting isPark, so a frame added just
                        // before the flag was set is not missed by parking.
                        if(bitmap == null) {
                            // 队列为空时挂起，等待新的bitmap
                            isPark = true;
                            if(bitmapQueue.isEmpty()) LockSupport.park(videoEncodeThread);
                            bitmap = bitmapQueue.poll();
                        }

                        // Still empty after waking (a spurious wake or quit): the loop clears the
                        // buffer and asks for an input buffer again.
                        if(bitmap == null) {
                            mediaCodec.getInputBuffer(inputIndex).clear();
                            break quitEnable;
                        }

                        if(beforeBitmap != null && beforeBitmap != bitmap){
                            beforeBitmap.recycle();
                        }
                        beforeBitmap = bitmap;

                        //2.把bitmap转换为yuv数据
                        nv12BufferBytes = VideoFormatUtils.getNV12(colorFormat, getSize(bitmap.getWidth()), getSize(bitmap.getHeight()), bitmap);
                        //3.把yuv数据填充到编码器的输入队列
                        ByteBuffer inputBuffer =mediaCodec.getInputBuffer(inputIndex);//获取input缓存buffer
                        inputBuffer.clear();//最好清空一下，有可能支持的是锁帧
                        inputBuffer.put(nv12BufferBytes);
                        // Queues the converted frame with its pts, then drains whatever output is
                        // ready without waiting.
                        mediaCodec.queueInputBuffer(inputIndex, 0, nv12BufferBytes.length, pts, 0);
                        index++;
                        drainEncoder(false, bufferInfo);
                        break quitEnable;
                    }else{
                        // With no free input buffer, quit leads straight to finish; otherwise the
                        // thread sleeps 50 ms and retries.
                        if(quit){
                            finish();
                            break quitEnable;
                        }
                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        break quitEnable;
                    }

                }

            }
        });


        videoEncodeThread.start();
    }

    /**
     * Without end of stream this stops at the first empty poll; with it, it keeps polling until a
     * buffer flagged end of stream arrives.
     */
    private void drainEncoder(boolean endOfStream, MediaCodec.BufferInfo bufferInfo) {
        if (endOfStream) {
            try {
                mediaCodec.signalEndOfInputStream();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        final int TIMEOUT_USEC = 10000;
        while (true) {
            int outputIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC);

            if (outputIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!endOfStream)
                    break;      // out of while
            }else if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // The track is added only once; a later format change returns without draining
                // further.
                if (mediaMuxerStarted)
                    return;
                MediaFormat newFormat = mediaCodec.getOutputFormat();
                mTrackIndex = mediaMuxer.addTrack(newFormat);
                videoEnable = true;
                startMediaMuxer();
            } else if (outputIndex < 0) {
                // 不理会
            } else {
                //编码后的数据
                ByteBuffer outputBuffer = mediaCodec.getOutputBuffer(outputIndex);

                if (outputBuffer == null)
                    continue;
                // Codec config data is not written as a sample; the muxer gets it from the format
                // registered with the track.
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    bufferInfo.size = 0;
                }
                if (bufferInfo.size != 0 && mediaMuxerStarted) {
                    // Output that arrives before the muxer starts is skipped, and its buffer is
                    // still released below.
                    outputBuffer.position(bufferInfo.offset);
                    outputBuffer.limit(bufferInfo.offset + bufferInfo.size);
                    try {
                        mediaMuxer.writeSampleData(mTrackIndex, outputBuffer, bufferInfo);
                    }catch (Exception ignored){

                    }
                }
                //释放ByteBuffer
                mediaCodec.releaseOutputBuffer(outputIndex, false);

                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    break;
                }
            }
        }
    }


    private void initAudioEncodeThread(){
        // Drains AAC output until quit, polling with no timeout, while input arrives separately
        // through addAudioSource.
        audioEncodeThread = new Thread(()->{
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            mAudioCodec.start();
            int track = 0;
            long startTime = 0;
            while (!quit){
                int outputBufferId = mAudioCodec.dequeueOutputBuffer(bufferInfo,0);
                if(outputBufferId == MediaCodec.INFO_TRY_AGAIN_LATER){

                }else if(outputBufferId == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED){
                    MediaFormat newFormat = mAudioCodec.getOutputFormat();
                    track = mediaMuxer.addTrack(newFormat);
                    audioEnable = true;
                    startMediaMuxer();
                }else {
                    while (outputBufferId >= 0){
                        if(quit) break;
                        // Holds the current buffer and retries every 10 ms until the video track
                        // is added and the muxer starts.
                        if(!mediaMuxerStarted){
                            SystemClock.sleep(10);
                            continue;
                        }
                        ByteBuffer outputBuffer = mAudioCodec.getOutputBuffers()[outputBufferId];
                        outputBuffer.position(bufferInfo.offset);
                        outputBuffer.limit(bufferInfo.offset + bufferInfo.size);
                        // The first written timestamp becomes the origin: pts 80000 and 120000 are
                        // written as 0 and 40000.
                        if(startTime == 0){
                            startTime = bufferInfo.presentationTimeUs;
                        }
                        bufferInfo.presentationTimeUs -= startTime;
                        try {
                            mediaMuxer.writeSampleData(track,outputBuffer,bufferInfo);
                        }catch (Exception ignored){
                        }
                        mAudioCodec.releaseOutputBuffer(outputBufferId,false);
                        outputBufferId = mAudioCodec.dequeueOutputBuffer(bufferInfo,0);
                    }

                }
            }
            // The audio codec is released here; finish releases the video codec and the muxer.
            mAudioCodec.stop();
            mAudioCodec.release();
        });
        audioEncodeThread.start();
    }


    private void startMediaMuxer() {
        if(videoEnable && audioEnable && !mediaMuxerStarted){
            mediaMuxer.start();
            mediaMuxerStarted = true;
        }
    }


    /**
     * 添加音频源
     * @param audioSource
     * @param length
     */
    public void addAudioSource(byte[] audioSource,int length){
        // Returns at once if no input buffer is free, dropping that chunk; an
        // IllegalStateException from a stopped codec is ignored.
        if(!hasAudioEncode) return;
        try {
        int index = mAudioCodec.dequeueInputBuffer(0);
        if(index >= 0){
            ByteBuffer inputBuffer = mAudioCodec.getInputBuffer(index);
            inputBuffer.clear();
            inputBuffer.put(audioSource);

            // Advances by the chunk's duration at 16000 bytes per second (8000 Hz, mono, 2 bytes
            // per sample): a 640-byte chunk adds 40,000 µs, so the pts marks the chunk's end.
            mPresentationTimeUs += (1000 * 1000 * (1.0 * length / 16000));
            mAudioCodec.queueInputBuffer(index,0,length,mPresentationTimeUs,0);
        }
        }catch (IllegalStateException ignored){
        }
    }


    public void addBitmapSource(Bitmap bitmap){
        if(!hasVideoEncode) return;
        bitmapQueue.add(bitmap);
        if(isPark){
            LockSupport.unpark(videoEncodeThread);
            isPark = false;
        }
    }


    /**
     * The muxer is stopped only if it was started; with save false the output stays at
     * tempFileAudioPath.
     */
    public void finish(){
        isRunning = false;

        if(mediaCodec != null){
            mediaCodec.stop();
            mediaCodec.release();
        }
        try {
            if(mediaMuxer != null){
                if(mediaMuxerStarted) {
                    mediaMuxer.stop();
                }
                mediaMuxer.release();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        if(!save) return;
        new File(tempFileAudioPath).renameTo(new File(fileAudioPath));

    }


}
