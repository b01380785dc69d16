/*
 * Two callbacks: onRecording for each buffer with its byte count and level, and finishRecord at
 * the end.
 */
package com.lorvalin.libvideo.listener;

/**
 * Takes the audio recorder's PCM buffers as they are read, with their level in dB, and its end.
 */
public interface RecordStreamListener {
    void onRecording(byte[] data, float db, int size);

    void finishRecord();
}
