/*
 * Runs when the user confirms deleting the current video. It reads the video screen's view model
 * and current file, then launches VideoDeleteCoroutine in the model's viewModelScope on the IO
 * dispatcher, as PictureLaunchCallback does for pictures.
 */
package app.album;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelKt;

import com.lorvalin.mic.jieli.util.FileInfo;
import com.lorvalin.mic.m2.M2VideoActivity;
import com.lorvalin.mic.m2.model.M2VideoModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.Objects;

import app.dialog.ValueCallback;
import app.m2.picture.task.VideoDeleteCoroutine;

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
        Intrinsics.checkNotNullParameter(m2VideoActivity, "this$0");
        M2VideoModel model = (M2VideoModel) m2VideoActivity.viewModel.getValue();
        FileInfo fileInfo = m2VideoActivity.getCurrentFile();
        // A null current file or a null view model stops the delete here, before any coroutine
        // starts.
        Intrinsics.checkNotNull(fileInfo);
        Objects.requireNonNull(model);
        Intrinsics.checkNotNullParameter(fileInfo, "fileInfo");
        Intrinsics.checkNotNullParameter(m2VideoActivity, "thisa");
        // Because the coroutine runs in viewModelScope, clearing the view model cancels it. The IO
        // dispatcher keeps the delete off the main thread.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), CoroutineStart.DEFAULT, new VideoDeleteCoroutine(fileInfo, m2VideoActivity, null));
    }
}
