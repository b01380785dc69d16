package app.album;

import androidx.lifecycle.ViewModelKt;

import com.lorvalin.mic.jieli.util.FileInfo;
import com.lorvalin.mic.m2.M2VideoActivity;
import com.lorvalin.mic.m2.model.M2VideoModel;

import h.a.j0;

import java.util.Objects;

import app.dialog.ValueCallback;
import app.m2.picture.task.VideoDeleteCoroutine;

/**
 * Starts deletion of the current video once the user confirms.
 */
public final class VideoLaunchCallback implements ValueCallback {
    public final M2VideoActivity activity;

    public VideoLaunchCallback(M2VideoActivity m2VideoActivity) {
        this.activity = m2VideoActivity;
    }

    @Override // app.dialog.ValueCallback
    public final void accept(Object obj) {
        M2VideoActivity m2VideoActivity = this.activity;
        Void value = (Void) obj;
        int defaultIndex = M2VideoActivity.defaultIndex;
        g.s.c.j_2.e(m2VideoActivity, "this$0");
        M2VideoModel model = (M2VideoModel) m2VideoActivity.viewModel.getValue();
        FileInfo fileInfo = m2VideoActivity.currentFile;
        // Throws when no current file is set.
        g.s.c.j_2.c(fileInfo);
        Objects.requireNonNull(model);
        g.s.c.j_2.e(fileInfo, "fileInfo");
        g.s.c.j_2.e(m2VideoActivity, "thisa");
        // The coroutine is tied to the view model scope, so deletion stops when the model is
        // cleared.
        f.a.p.g.a.D(ViewModelKt.getViewModelScope(model), j0.b, null, new VideoDeleteCoroutine(fileInfo, m2VideoActivity, null), 2, null);
    }
}
