/*
 * Copies the activity's current video into the shared movies folder, asks the media scanner to
 * index it, then shows a success toast and closes the play dialog. Nothing is copied when the path
 * is empty or the file is missing. The toast and the dismiss still run in every case, including
 * those.
 */
package album.ui.listener;

import android.media.MediaScannerConnection;
import android.text.TextUtils;
import android.view.View;

import com.beaver.neutralmic.R;
import app.album.dialog.VideoPlayDialog;
import app.media.AppUtils;
import app.media.ToastHelper2;
import com.lorvalin.mic.album.activity.JzVideoActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SaveVideoClickListener implements View.OnClickListener {
    public final JzVideoActivity activity;
    public final VideoPlayDialog dialog;

    public SaveVideoClickListener(JzVideoActivity activity, VideoPlayDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String sourcePath = activity.media.getPath();
        String dirPath = AppUtils.moviesDirPath;
        if (!TextUtils.isEmpty(sourcePath)) {
            File sourceFile = new File(sourcePath);
            if (sourceFile.exists()) {
                File dirFile = new File(dirPath);
                if (!dirFile.exists()) {
                    try {
                        //按照指定的路径创建文件夹
                        dirFile.mkdirs();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                String name = sourceFile.getName();
                // The target keeps the source file name, so any file with that name already in the
                // folder is overwritten.
                File targetFile = new File(AppUtils.moviesDirPath + "/" + name);
                // Opening the output would truncate the file before it is read when source and
                // target are the same file, so that case skips the copy and only rescans.
                if (!sourceFile.getAbsolutePath().equals(targetFile.getAbsolutePath())) {
                    try {
                        InputStream in = new FileInputStream(sourceFile);
                        FileOutputStream out = new FileOutputStream(targetFile);
                        byte[] buf = new byte[1024];
                        int len;
                        // Copies in 1024-byte chunks until read returns -1 at end of stream.
                        while ((len = in.read(buf)) >= 0) {
                            out.write(buf, 0, len);
                        }
                        in.close();
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Null MIME types let the scanner infer the type from the file extension.
                MediaScannerConnection.scanFile(activity, new String[]{targetFile.getPath()}, null, null);
            }
        }
        ToastHelper2.showSuccessToast(activity, activity.getString(R.string.savesuc));
        dialog.dismiss();
    }
}
