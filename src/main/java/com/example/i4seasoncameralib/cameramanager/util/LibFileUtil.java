/*
 * Works out the save folder and does the file work of saving. saveBitmap builds a path from that
 * folder, the name and the photo suffix, makes sure the folder and the file exist, then writes PNG
 * bytes. copyPrivateToPictures streams an existing file into the same folder. Failures are printed
 * and returned as false instead of being thrown.
 */
package com.example.i4seasoncameralib.cameramanager.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.example.i4seasoncameralib.cameramanager.handler.CameraConstant;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Where the library saves pictures and videos, and the file work of saving them.
 */
public class LibFileUtil {

    /** The custom folder when one is set, else the app album under the public Pictures folder. */
    public static String getSaveCameraDataPath2AndroidO() {
        if (CameraConstant.SAVE_PATH_CUSTOMIZE) {
            return CameraConstant.CUSTOMIZE_PATH;
        }
        // app_album_name is appended with no separator added, so any separator has to come from
        // its own value.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()
                + CameraConstant.app_album_name;
    }

    public static boolean createFolderInSdcard(String path) {
        File dir = new File(path);
        // mkdirs returns false when the folder already exists, so an existing folder is checked
        // first and counts as success.
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean createFileInfSdcard(String path) {
        File file = new File(path);
        // The parent has to exist before createNewFile, which otherwise throws; the result of
        // creating it is not checked here, and a failure shows up as the caught IOException.
        createFolderInSdcard(file.getParent());
        try {
            return file.exists() || file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Writes the bitmap as PNG to the path. */
    public static boolean bytesToImageBitmap(Bitmap bitmap, String path) {
        try (OutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Saves the bitmap under the name into the save folder. */
    public static boolean saveBitmap(Context context, Bitmap bitmap, String name) {
        String path = getSaveCameraDataPath2AndroidO() + File.separator + name + CameraConstant.SAVE_PHOTO_SUFFIX;
        return createFileInfSdcard(path) && bytesToImageBitmap(bitmap, path);
    }

    /** Copies a file of the app's own into the save folder under the name. */
    public static boolean copyPrivateToPictures(Context context, String srcPath, String name) {
        createFolderInSdcard(getSaveCameraDataPath2AndroidO());
        // FileOutputStream replaces any file of that name already in the folder.
        try (InputStream in = new FileInputStream(srcPath);
             OutputStream out = new FileOutputStream(getSaveCameraDataPath2AndroidO() + File.separator + name)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
