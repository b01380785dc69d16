/*
 * Copies a finished file into a folder named after the app under the shared Pictures directory,
 * then asks the media scanner to index the copy so gallery apps list it. The folder path is built
 * once at class load from the app's static instance, which therefore must exist first.
 */
package app.media;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.text.TextUtils;

import com.lorvalin.mic.MicroscopeApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import com.beaver.neutralmic.R;

public class MediaScanHelper {
    public static final String galleryDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + MicroscopeApp.instance.getString(R.string.app_name);

    /**
     * Returns without scanning when the path is empty or the file is absent. When the source
     * already sits at the target path, the copy is skipped, because opening the output would
     * truncate the very file being read. The scan still runs in that case. If the copy throws an
     * IOException, the error is printed and the scan is still requested.
     */
    public static void copyToGallery(Context context, String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        File file = new File(str);
        if (!file.exists()) {
            return;
        }
        File file2 = new File(galleryDir);
        if (!file2.exists()) {
            try {
                file2.mkdirs();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        File file3 = new File(galleryDir + "/" + file.getName());
        if (!file.getAbsolutePath().equals(file3.getAbsolutePath())) {
            try {
                InputStream fileInputStream = new FileInputStream(file);
                FileOutputStream fileOutputStream = new FileOutputStream(file3);
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = fileInputStream.read(bArr);
                    if (read < 0) {
                        break;
                    }
                    fileOutputStream.write(bArr, 0, read);
                }
                fileInputStream.close();
                fileOutputStream.close();
            } catch (IOException e3) {
                e3.printStackTrace();
            }
        }
        // Passes null MIME types and no callback, so the type is inferred from the file extension
        // and the call does not wait for the scan.
        MediaScannerConnection.scanFile(context, new String[]{file3.getPath()}, null, null);
    }
}
