/*
 * Produces a bitmap from a local path taken from the task's source URL. The path's extension,
 * mapped to a MIME type, picks the route: AVI files are scanned by hand for their first frame,
 * MOV, QuickTime and MP4 files go through MediaMetadataRetriever, and everything else is decoded
 * as an image file with the task's options. Both video routes also write a duration in seconds
 * into the task's ImageSource. The retriever field is created on demand and released after each
 * video, so every MOV/MP4 call builds a fresh one.
 */
package image.fetch;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

import image.loader.ImageTask;
import image.source.ImageSource;

/**
 *  本地获取
 *      将本地拆分成Video , Picture
 *      AVI 从文件中直接读取第一帧 , MOV/MP4 使用 getFrameAtTime
 ***/
public final  class LocalFetcher implements Fetcher {
    public String TAG = LocalFetcher.class.getSimpleName() ;
    /**
     * Null between calls; created lazily for a MOV/MP4 fetch and reset in that branch's finally
     * block.
     */
    public MediaMetadataRetriever retriever ;

    public LocalFetcher(){
        retriever = null;
    }



    @Override
    public Object fetch(Object o) throws IOException {
        ImageTask imageTask = (ImageTask) o ;

        String uri = Uri.parse(imageTask.source.getUrl()).getPath() ;
        Bitmap bitmap = null;

        // String.valueOf turns a null content type into "null", which holds no "video/", so
        // unknown extensions fall through to image decoding.
        if (!TextUtils.isEmpty(uri) && String.valueOf(URLConnection.getFileNameMap().getContentTypeFor(uri)).contains("video/")) {
            // 获取视频第一帧
            if (!TextUtils.isEmpty(uri) && URLConnection.getFileNameMap().getContentTypeFor(uri.toLowerCase()).contains("avi")) {
                // AVI只能读取本地
                ImageSource imageSource = imageTask.source ;
                //每次读取1K数据
                byte[] buf = new byte[1024];
                //定义固定数组
                byte[] write = new byte[307200];  //300K
                // Four-byte scratch buffers for the little-endian header fields and the frame
                // length, each read with bytesToLong.
                byte[] bScaleBuff = new byte[4] ;
                byte[] blockBuff = new byte[4] ;
                byte[] lengBuff = new byte[4] ;
                byte[] sizeBuff = new byte[4] ;
                byte[] jBuff = new byte[4] ;
                FileInputStream fis = null;

                try {
                    fis = new FileInputStream(uri);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                if (fis != null) {
                    // moviSize stays 0 until the header is parsed and a frame length found;
                    // movIndex becomes the offset just past the frame marker.
                    long moviSize = 0 ;
                    int movIndex = -1 ;
                    int read = 0 ;
                    int fillSize = 0;

                    while(true) {
                        try {
                            // Reads up to 1 KB per pass; end of file ends the loop, leaving bitmap
                            // null if no frame was decoded, as for a file shorter than 30 KB.
                            if ((read = fis.read(buf)) == -1) break;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // fillSize counts every byte read, even beyond the 300 KB buffer; chunks
                        // are appended at fillSize - read only while they still fit.
                        fillSize += read;

                        //保证不数组越界
                        if (fillSize <= 307200) {
                            //拼接1K
                            System.arraycopy(buf, 0, write, fillSize - read, read);
                        }

                        // Within one chunk of the buffer's end, later chunks are still read but
                        // skipped until end of file.
                        if (fillSize >= 306176) { // 307200 - 1024
                            continue;
                        }

                        // The header is parsed once, when at least 30 KB have arrived; this block
                        // either sets moviSize or breaks out of the loop.
                        if (fillSize >= 30720 && moviSize == 0) { // 30K
                            //解析头字段
                            // 区块偏移大小 , avi设备
                            System.arraycopy(write, 32, bScaleBuff , 0, 4);
                            System.arraycopy(write, 48, blockBuff , 0, 4);

                            // 数据大小
                            System.arraycopy(write, 64, lengBuff , 0, 4);
                            System.arraycopy(write, 68, sizeBuff , 0, 4);

                            long block0ffset = bytesToLong(blockBuff , true);
                            long scale = bytesToLong(bScaleBuff, true);
                            long length = bytesToLong(lengBuff, true);
                            long size = bytesToLong(sizeBuff, true);
                            // 计算时长(秒)
                            if(scale > 0){
                                // Duration is block0ffset divided by 1,000,000 / scale, floored:
                                // block0ffset 2,000,000 with scale 25 gives 2,000,000 / 40,000 =
                                // 50.
                                imageSource.duration = (int) (long) Math.floor(block0ffset / (1000000.0f / scale));
                            }
                            //查找 00dc 视频帧块
                            for(int k = 3 ; k < 307200 ; k++){
                                // Scans the whole buffer for the four-byte marker, including
                                // still-zero bytes past fillSize; the first match wins.
                                if( write[k - 3] == 48
                                        &&  write[k - 2] == 48
                                        &&  write[k - 1] ==100
                                        &&  write[k] == 99){
                                    movIndex = k + 1 ;
                                    break ;
                                }
                            }
                            //偏移
                            if(-1 != movIndex){
                                // The four bytes right after the marker are read little-endian as
                                // the frame length.
                                System.arraycopy(write, movIndex, jBuff , 0, 4);
                                moviSize = bytesToLong(jBuff, true);
                            }

                            // 头信息无效则结束
                            if (moviSize == 0 || length <= 0 || size <= 0) {
                                break;
                            }
                        }

                        // Until a frame length is known, keep reading.
                        if (moviSize <= 0) {
                            continue;
                        }

                        // 第一帧之后至少再读取1K
                        if (fillSize < movIndex + moviSize + 1024) {
                            continue;
                        }

                        int length2 = (int) moviSize;
                        byte[] data = new byte[length2];
                        // The frame starts four bytes after movIndex and is copied and decoded
                        // only when movIndex + moviSize + 4 fits in 307200, e.g. 4100 + 20000 + 4
                        // = 24,104; either way the loop ends here.
                        if (movIndex + moviSize + 4 <= 307200) {
                            // 区块游标+4
                            System.arraycopy(write, movIndex + 4, data, 0, data.length);
                            InputStream inputstream = new ByteArrayInputStream(data);
                            bitmap = BitmapFactory.decodeStream(inputstream);
                            try {
                                inputstream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // 结束
                            break;
                        }
                        // 第一帧超出缓冲区
                        break;
                    }

                    try {
                        // The file stream is closed whether or not a frame was found.
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                return bitmap;
            } else if (!TextUtils.isEmpty(uri) && (URLConnection.getFileNameMap().getContentTypeFor(uri.toLowerCase()).contains("mov")
                    || URLConnection.getFileNameMap().getContentTypeFor(uri.toLowerCase()).contains("quicktime")
                    || URLConnection.getFileNameMap().getContentTypeFor(uri.toLowerCase()).contains("mp4"))) {
                ImageSource imageSource = imageTask.source ;
                // Created on first video use; the finally block below releases and nulls it again.
                if (retriever == null) {
                    retriever = new MediaMetadataRetriever(); // 延迟创建
                }
                bitmap = null;
                try {
                    retriever.setDataSource(uri);  //设置数据源
                    // Asks for the frame closest to 1 microsecond, the start of the video; any
                    // failure is printed and falls through to the thumbnail.
                    bitmap = retriever.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (bitmap == null) {
                    // 获取此视频的第一帧的缩略图
                    bitmap = ThumbnailUtils.createVideoThumbnail(uri, 1);
                }

                try {
                    // Duration metadata is in milliseconds and is kept only when all digits:
                    // "125400" becomes 125 seconds.
                    String locationTm = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    if (!TextUtils.isEmpty(locationTm) && TextUtils.isDigitsOnly(locationTm)) {
                        imageSource.duration = Integer.parseInt(locationTm) / 1000;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } finally {
                    // Release and reset run even when parsing the duration fails.
                    if (retriever != null) retriever.release(); //释放
                    retriever = null;
                }
                return bitmap;
            }
        }

        // 解码图片
        if (uri != null) {
            // Non-video paths and unmatched video types are decoded straight from the file with
            // the task's BitmapFactory options.
            bitmap = BitmapFactory.decodeFile(uri , ((ImageTask) o).options.options);
        }

        return bitmap ;
    }




    /**  byte数组TO long
     *
     */
    public static long bytesToLong(byte[] buf , boolean isJava){
        // Packs up to eight bytes into a long; true reads little-endian starting from the last
        // byte, false big-endian from the first. {0x01,0x02,0x00,0x00} gives 513 with true and
        // 16,908,288 with false. Each byte is masked with 0xff so negative bytes add 0 to 255
        // instead of sign-extending.
        if(buf.length > 8){
            throw new  IllegalArgumentException("byte array size > 8 !");
        }else{
            long r = 0 ;

            if(isJava){ // 小端:从最后一个字节开始左移拼接
                for(int i  =  buf.length -1 ; i >= 0 ; i -- ){
                    r <<= 8 ;
                    r |= (buf[ i ] & 0x00ff);
                }
            }else{ // 大端:从第一个字节开始左移拼接
                for(int i = 0 ; i < buf.length ; i++ ){
                    r <<= 8 ;
                    r |= (buf[ i ] & 0x00ff);
                }
            }
            return r ;
        }
    }

}
