/*
 * Stateless bitmap transforms over camera frames; none of them alters its input. cuttingZoom reads
 * its ratio from the shared CameraConstant.zooRratios, so its result depends on that global
 * setting. cropBitmap followed by toRoundBitmap produces the round frames that circle recordings
 * use.
 */
package com.example.i4seasoncameralib.cameramanager.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.example.i4seasoncameralib.cameramanager.handler.CameraConstant;

/**
 * Decoding, zooming, turning and cutting the camera's frames.
 */
public class LibImageUtil {

    public static Bitmap byteToBitmap(byte[] data) {
        // Returns null when the bytes cannot be decoded.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /** Decodes at half size, for large frames. */
    public static Bitmap byteToBitmap2(byte[] data) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Each side is halved while decoding: a 1920x1080 frame decodes to 960x540, which takes a
        // quarter of the memory.
        options.inSampleSize = 2;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /** The centre of the frame enlarged by CameraConstant.zooRratios, at the frame's size. */
    public static Bitmap cuttingZoom(Bitmap bitmap) {
        float ratio = CameraConstant.zooRratios;
        if (ratio <= 1.0f) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cutWidth = (int) (width / ratio);
        int cutHeight = (int) (height / ratio);
        // With ratio 2 on a 1280x720 frame, the cut is 640x360 taken at (320, 180) and then scaled
        // back up to 1280x720.
        Bitmap cut = Bitmap.createBitmap(bitmap, (width - cutWidth) / 2, (height - cutHeight) / 2, cutWidth, cutHeight);
        return Bitmap.createScaledBitmap(cut, width, height, true);
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // The output takes the rotated bounds, so 90 degrees turns 640x480 into 480x640.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Mirrors the frame left to right and/or top to bottom. */
    public static Bitmap rotateBitmap3(Bitmap bitmap, boolean leftRight, boolean topBottom) {
        Matrix matrix = new Matrix();
        matrix.postScale(leftRight ? -1 : 1, topBottom ? -1 : 1);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The centre square of the frame. */
    public static Bitmap cropBitmap(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // A 640x480 frame gives a 480-pixel square starting at x = 80.
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
    }

    /** The largest circle of the frame, transparent outside it. */
    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        // The disc drawn first is the destination; SRC_IN keeps the bitmap's pixels only where the
        // disc is opaque, so the corners stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Centres the input on the square: a 640x480 frame is drawn at x = -80, so its sides fall
        // outside the square.
        canvas.drawBitmap(bitmap, (size - bitmap.getWidth()) / 2f, (size - bitmap.getHeight()) / 2f, paint);
        return out;
    }
}
