/*
 * Captures microphone PCM with AudioRecord and passes each read buffer, with a loudness estimate
 * in dB, to a RecordStreamListener. createDefaultAudio or createAudio builds the recorder and sets
 * STATUS_READY. startRecord then starts capture and runs the reading loop on a pooled thread while
 * status is STATUS_START. stopRecord takes the same lock as each read, so the recorder is never
 * released in the middle of a read.
 */
package com.lorvalin.libvideo;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.lorvalin.libvideo.bean.Status;
import com.lorvalin.libvideo.listener.RecordStreamListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 音频录制
 */
public class AudioRecorder {
	private static AudioRecorder audioRecorder;
	private AudioRecord audioRecord;
	// 缓存区大小
	private int bufferSizeInBytes = 0;
	// 录音状态
	private Status status = Status.STATUS_NO_READY;
	// 录音数据通道
	private static final int AUDIO_CHANNEL = AudioFormat.CHANNEL_IN_MONO; // 单声道
	// 采样频率
	private static final int AUDIO_SAMPLE_RATE = 8000; // 8k 16K or 44.1kHz
	// 录音源为麦克风输入
	private static final int AUDIO_INPUT = MediaRecorder.AudioSource.MIC;
	// 音频数据编码
	private static final int AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;


	private byte[] mRecording = new byte[]{};
	private int mRecordedLength ;

	private RecordStreamListener listener;

	private ExecutorService mExecutorService = Executors.newCachedThreadPool();

	/**
	 * 获取单例
	 *
	 * @return
	 */
	public static AudioRecorder getInstance() {
		if (audioRecorder == null) {
			audioRecorder = new AudioRecorder();
		}
		return audioRecorder;
	}


	/**
	 * Builds a little-endian 16-bit sample: the low byte is masked to 0..255 and the high byte
	 * keeps its sign, so 0x34, 0x12 give 0x1234.
	 */
	private static short getShort(byte argB1, byte argB2) {
		return (short) ((argB1 & 0xff) | (argB2 << 8));
	}

	/**
	 * 数字信号大小
	 * @param dataSize
	 * @param audioRecords
	 * @return
	 */
	private  double getRms(int dataSize, byte[] audioRecords) {
		// The start index is clamped to 0 and made even, so each step reads one whole two-byte
		// sample.
		int startPos = dataSize - audioRecords.length;
		if (startPos < 0) startPos = 0;
		if (startPos % 2 != 0) startPos = startPos + 1;

		long recordVal = 0;
		for (int i = startPos; i < dataSize; i += 2) {
			short curSample = getShort(audioRecords[i], audioRecords[i + 1]);
			// Returns the plain sum of squared samples; getRmsdb does the averaging and the square
			// root.
			recordVal += curSample * curSample;
		}

		double valRms = recordVal;
		return valRms;
	}


	/**
	 * 松贝转DB
	 * @param buffer
	 * @param readSize
	 * @return
	 */
	public float getdb(byte[] buffer, int readSize){
		long v = 0;
		for(int i = 0; i < buffer.length; i++){
			// Squares every byte of the array; readSize serves only as the divisor below.
			v += buffer[i] * buffer[i];
		}

		return (float) (10 * Math.log10((double) v / readSize));

	}

	/**
	 * rms转db
	 * @param buffer
	 * @param readSize
	 * @return
	 */
	public float getRmsdb(byte[] buffer, int readSize){
		// Example: a 640-byte buffer holding 320 samples all equal to 1000 gives sum 320,000,000,
		// mean 1,000,000, rms 1000 and 30 dB; an rms of 1 or less stays at 0 dB.
		double rms = getRms(readSize,buffer);
		rms /= buffer.length/2;
		rms = Math.sqrt(rms);
		float db = 0;
		if(rms > 1){
			db = (float) (10 * Math.log10(rms));
		}

		return db;

	}

	/**
	 * 释放资源
	 */
	public void release() {
		if (audioRecord != null) {
			// 释放资源
			audioRecord.release();
			audioRecord = null;
		}
		status = Status.STATUS_NO_READY;
	}

	/**
	 * 取消录音
	 */
	public void canel() {
		if (null != audioRecord) {
			audioRecord.release();
			audioRecord = null;
		}

		status = Status.STATUS_NO_READY;
	}

	public void pauseRecord() {
		// Only a running recording can pause; STATUS_PAUSE ends the reading loop, and startRecord
		// can restart the same recorder.
		if (status != Status.STATUS_START) {
			throw new IllegalStateException("没有在录音");
		} else {
			audioRecord.stop();
			status = Status.STATUS_PAUSE;
		}
	}


	public void setListener(RecordStreamListener listener) {
		this.listener = listener;
	}


	/**
	 * 停止录音
	 */
	public void stopRecord() {
		synchronized (this) {
			if (status != Status.STATUS_NO_READY && status != Status.STATUS_READY) {
				audioRecord.stop();
				status = Status.STATUS_STOP;
				release();
			}
		}
	}


	public Status getStatus(){
		return status;
	}

	/**
	 * The listener gets the same array on every pass, overwritten by the next read, and size is
	 * the array's capacity rather than the count read.
	 */
	private void writeDataTOFile() {
		int bufferReadResult;
		final int size = this.bufferSizeInBytes;
		byte[] sData = new byte[size];




		mRecordedLength = 0;
		while (status == Status.STATUS_START) {

			synchronized (this) {
				// Rechecked under the lock because stopRecord may have released the recorder since
				// the loop test.
				if (status != Status.STATUS_START) break;
				bufferReadResult = audioRecord.read(sData, 0, bufferSizeInBytes);
			}
			// -3 is AudioRecord.ERROR_INVALID_OPERATION; reads with that result are not reported.
			if(-3 != bufferReadResult) {
				if(listener != null) {
					float db = getRmsdb(sData, bufferReadResult);
					listener.onRecording(sData, db , size);
				}
			}
		}

		if(listener != null)
			listener.finishRecord();

	}

	/**
	 * 创建录音对象
	 */
	public void createDefaultAudio() {
		bufferSizeInBytes = AudioRecord.getMinBufferSize(AUDIO_SAMPLE_RATE,AUDIO_CHANNEL, AUDIO_ENCODING);
		// 创建AudioRecorder对象
		audioRecord = new AudioRecord(AUDIO_INPUT, AUDIO_SAMPLE_RATE,
				AUDIO_CHANNEL, AUDIO_ENCODING, bufferSizeInBytes);
		status = Status.STATUS_READY;
	}

	/**
	 * Sets the status to STATUS_READY, so startRecord can begin recording.
	 */
	public void createAudio(int inputSimple,int sampleRate,int channel,int encoding){
		bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRate,channel, encoding);
		// 创建AudioRecorder对象
		audioRecord = new AudioRecord(inputSimple, sampleRate,
				channel, encoding, bufferSizeInBytes);
		status = Status.STATUS_READY;

	}

	public RecordStreamListener getListener() {
		return listener;
	}

	/**
	 * 开始录音
	 */
	public void startRecord() {
		// Ignored before a create method has run, after release, or while already recording, so
		// only one reading loop runs at a time.
		if (status == Status.STATUS_NO_READY || audioRecord == null) {
			return;
		}
		if(status == Status.STATUS_START) {
			return;
		}

		int state = audioRecord.getState();

		audioRecord.startRecording();
		status = Status.STATUS_START;
		mExecutorService.execute(new Runnable() {
			@Override
			public void run() {
				writeDataTOFile();
			}
		});
	}

}
