package app.album;

import androidx.lifecycle.ViewModelKt;

import com.lorvalin.mic.jieli.util.FileInfo;
import com.lorvalin.mic.m2.M2PictureActivity;
import com.lorvalin.mic.m2.model.M2PictureModel;

import h.a.j0;

import java.util.Objects;

import app.dialog.ValueCallback;
import app.m2.picture.task.PictureDeleteCoroutine;

/**
 * Starts deletion of the current picture after the user confirms.
 */
public final class PictureLaunchCallback implements ValueCallback {
    public final M2PictureActivity activity;

    public PictureLaunchCallback(M2PictureActivity m2PictureActivity) {
        this.activity = m2PictureActivity;
    }

    @Override // app.dialog.ValueCallback
    public final void accept(Object obj) {
        M2PictureActivity m2PictureActivity = this.activity;
        Void value = (Void) obj;
        int defaultIndex = M2PictureActivity.defaultIndex;
        g.s.c.j_2.e(m2PictureActivity, "this$0");
        M2PictureModel model = (M2PictureModel) m2PictureActivity.viewModel.getValue();
        FileInfo fileInfo = m2PictureActivity.currentFile;
        // Throws if no current file is set, so a delete always has a target.
        g.s.c.j_2.c(fileInfo);
        Objects.requireNonNull(model);
        g.s.c.j_2.e(fileInfo, "fileInfo");
        g.s.c.j_2.e(m2PictureActivity, "thisa");
        // The coroutine is launched in the view model scope and on the j0.b dispatcher, so it ends
        // when the view model is cleared.
        f.a.p.g.a.D(ViewModelKt.getViewModelScope(model), j0.b, null, new PictureDeleteCoroutine(fileInfo, m2PictureActivity, null), 2, null);
    }
}
