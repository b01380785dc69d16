/*
 * Shows the picture whose path arrives in EXTRA_PATH using Glide. The confirm action copies the
 * file into the app's external documents folder under a millisecond-timestamp name. It then posts
 * EVENT_SELECT_PICTURE on EventBus with the copy's path, or with an empty path if the source is
 * missing or the copy throws, and closes. DangdangliSelectPictureActivity listens for that event
 * and closes too, so confirming dismisses both screens.
 */
package com.lorvalin.mic.note.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.media.MediaFileUtils;
import com.bumptech.glide.Glide;

import com.beaver.neutralmic.R;
import com.lorvalin.baselibrary.widget.TitleBar;
import com.lorvalin.mic.common.activity.BaseActivity;
import com.lorvalin.mic.common.bean.CommonEvent;
import com.lorvalin.mic.databinding.ActivityPicturePreviewBinding;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class DangdangliPicturePreviewActivity extends BaseActivity{


    public String picturePath;

    @Override
    public ViewBinding createBinding() {
        return ActivityPicturePreviewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // If the extra is absent this is null, and the File construction inside the try then
        // throws, which yields an empty path.
        picturePath = getIntent().getStringExtra("EXTRA_PATH");

        getTitleBar2().setTitle(R.string.preview);
        TitleBar.ImageAction action = new TitleBar.ImageAction(R.mipmap.ic_preview_ok) {
            @Override
            public void performAction(View view) {
                String picturesPath = MediaFileUtils.picturesPath;

                // Copy the picture into the app's documents folder; an empty path means the copy failed
                String newPath = "";
                FileInputStream fis = null;
                FileOutputStream fos = null;
                try {
                    File file = new File(picturePath);
                    // When the source file does not exist, no copy happens and newPath stays
                    // empty.
                    if (file.exists()) {
                        newPath = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/" + System.currentTimeMillis() + ".jpg";
                        fis = new FileInputStream(picturePath);
                        fos = new FileOutputStream(newPath);
                        byte[] buffer = new byte[1024];
                        int len;
                        // Copies in 1024-byte chunks until read returns -1 at end of file.
                        while (-1 != (len = fis.read(buffer))) {
                            fos.write(buffer, 0, len);
                        }
                        fos.flush();
                    }
                } catch (Exception e) {
                    // newPath may already hold the destination name when the copy fails, so it is
                    // reset to signal failure.
                    newPath = "";
                    e.getMessage();
                } finally {
                    try {
                        if (fis != null) {
                            fis.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // The field is replaced with the copy's path, so the event carries the copy rather
                // than the original.
                picturePath = newPath;

                // The event is posted only after the copy finishes, so subscribers receive a path
                // to a complete file or an empty string.
                EventBus.getDefault().post(new CommonEvent("EVENT_SELECT_PICTURE", picturePath));
                finish();
            }
        };

        getTitleBar2().addAction(action);

        Glide.with(this)
                .load(picturePath)
                .into(((ActivityPicturePreviewBinding) binding).photoView);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == com.swipe.R.id.home) {
            finish();
        }
    }
}
