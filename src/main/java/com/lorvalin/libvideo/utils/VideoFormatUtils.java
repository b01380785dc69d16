/*
 * Converts one bitmap into a YUV 4:2:0 buffer using the BT.601 integer formulas. Every pixel gives
 * a luma byte, and the top-left pixel of each 2x2 block gives that block's U and V. U and V are
 * laid out as separate planes only for COLOR_FormatYUV420Planar, and interleaved as U,V for any
 * other format.
 */
package com.lorvalin.libvideo.utils;

import android.graphics.Bitmap;
import android.media.MediaCodecInfo;

/**
 * Turns a bitmap into the encoder's YUV 4:2:0 input: planar (Y, U, V) or semi-planar (Y, then
 * U and V interleaved), whichever the color format names.
 */
public class VideoFormatUtils {

    public static byte[] getNV12(int colorFormat, int width, int height, Bitmap bitmap) {
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        // Y takes width*height bytes and U and V a quarter each, so 640x480 needs 460800 bytes.
        byte[] yuv = new byte[width * height * 3 / 2];
        boolean planar = colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar;
        int frameSize = width * height;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int c = argb[j * width + i];
                int r = (c >> 16) & 0xFF, g = (c >> 8) & 0xFF, b = c & 0xFF;
                // White gives 235 and black gives 16, the studio range of these formulas.
                yuv[j * width + i] = (byte) clamp(((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if (j % 2 == 0 && i % 2 == 0) {
                    int u = clamp(((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                    int v = clamp(((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                    // The chroma index of the block: at j = 2, i = 4 with width 640 it is 1*320 +
                    // 2 = 322.
                    int k = (j / 2) * (width / 2) + i / 2;
                    if (planar) {
                        yuv[frameSize + k] = (byte) u;
                        yuv[frameSize + frameSize / 4 + k] = (byte) v;
                    } else {
                        yuv[frameSize + 2 * k] = (byte) u;
                        yuv[frameSize + 2 * k + 1] = (byte) v;
                    }
                }
            }
        }
        return yuv;
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : Math.min(255, v);
    }
}
