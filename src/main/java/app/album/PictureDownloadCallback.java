/*
 * Runs when the user confirms a picture download. It builds the local save path from the app's
 * root and cache paths, a media folder chosen by the file's camera type, a Download subfolder and
 * the file name. If a file already exists at that path, it only shows a saved toast. Otherwise it
 * builds a URL from the device address, port 8080 and the file path, and starts SaveImageTask on a
 * new thread.
 */
package app.album;

import kotlin.jvm.internal.Intrinsics;
import common.log.AppLog;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.MicroscopeApp;
import com.lorvalin.mic.jieli.util.FileInfo;
import com.lorvalin.mic.m2.M2PictureActivity;
import com.lorvalin.mic.m2.model.M2PictureModel;

import java.io.File;
import java.util.Objects;

import app.dialog.ValueCallback;
import app.media.ToastHelper2;
import app.m2.picture.task.SaveImageTask;
import app.player.tasks.DeviceManager;
import app.player.tasks.FileUtils;

public final class PictureDownloadCallback implements ValueCallback {
    public final M2PictureActivity activity;

    public PictureDownloadCallback(M2PictureActivity m2PictureActivity) {
        this.activity = m2PictureActivity;
    }

    @Override // app.dialog.ValueCallback
    public final void accept(Object obj) {
        M2PictureActivity m2PictureActivity = this.activity;
        Void value = (Void) obj;
        int defaultIndex = M2PictureActivity.defaultIndex;
        Intrinsics.checkNotNullParameter(m2PictureActivity, "this$0");
        M2PictureModel model = (M2PictureModel) m2PictureActivity.viewModel.getValue();
        FileInfo fileInfo = m2PictureActivity.getCurrentFile();
        // A null current file fails here, before any path is built or any request is sent.
        Intrinsics.checkNotNull(fileInfo);
        Objects.requireNonNull(model);
        Intrinsics.checkNotNullParameter(fileInfo, "fileInfo");
        Intrinsics.checkNotNullParameter(m2PictureActivity, "thisa");
        String address = DeviceManager.getInstance().getAddress();
        String fileName = FileUtils.getFileName(fileInfo);
        StringBuilder builder = new StringBuilder();
        MicroscopeApp app = MicroscopeApp.instance;
        // Camera type "1" selects RMedia, and any other value, including null, selects FMedia.
        // Writing "1".equals(...) keeps a null camera type from throwing.
        String savePath = builder.append(FileUtils.getSaveDir(app.rootPathName, app.cachePath, "1".equals(fileInfo.cameraType) ? "RMedia" : "FMedia", "Download"))
                .append((Object) File.separator).append((Object) fileName).toString();
        AppLog.info("tag", "tryToDownload: saveUrl=" + savePath);
        // An existing copy at the same path counts as already saved, so no request goes to the
        // device.
        if (new File(savePath).exists()) {
            // 文件已存在，只提示已保存
            ToastHelper2.showSuccessToast(m2PictureActivity, m2PictureActivity.getString(R.string.saved));
        } else {
            AppLog.info("tag", "tryToDownload: saveUrl=" + fileInfo);
            String url = FileUtils.buildUrl(address, 8080, fileInfo.path);
            // The transfer runs on its own thread so that network I/O does not block the UI
            // thread.
            new Thread(new SaveImageTask(m2PictureActivity, url, fileInfo)).start();
        }
    }
}
