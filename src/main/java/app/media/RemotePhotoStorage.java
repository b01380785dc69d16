/*
 * Builds timestamped PNG paths inside a fixed subfolder of the app's external Pictures folder,
 * creating that folder when it is missing.
 */
package app.media;

import android.os.Environment;

import com.lorvalin.mic.MicroscopeApp;

import java.io.File;

public class RemotePhotoStorage {
    public static String photoDir;

    public static void ensurePhotoDir() {
        MicroscopeApp microscopeApp = MicroscopeApp.instance;
        photoDir = microscopeApp.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/望远镜";
        File file = new File(photoDir);
        if (file.exists()) {
            return;
        }
        try {
            file.mkdirs();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Sets photoDir and creates the folder first, so the path is usable on the first call. Two
     * calls within the same millisecond return the same path.
     */
    public static String newPhotoFilePath() {
        ensurePhotoDir();
        String fileName = System.currentTimeMillis() + ".png";
        return photoDir + "/" + fileName;
    }
}
