/*
 * Runs when the user confirms deleting the current picture. It takes the picture screen's view
 * model and current file, then launches PictureDeleteCoroutine in the model's viewModelScope on
 * the IO dispatcher.
 */
package app.album;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelKt;

import com.lorvalin.mic.jieli.util.FileInfo;
import com.lorvalin.mic.m2.M2PictureActivity;
import com.lorvalin.mic.m2.model.M2PictureModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.Objects;

import app.dialog.ValueCallback;
import app.m2.picture.task.PictureDeleteCoroutine;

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
        Intrinsics.checkNotNullParameter(m2PictureActivity, "this$0");
        M2PictureModel model = (M2PictureModel) m2PictureActivity.viewModel.getValue();
        FileInfo fileInfo = m2PictureActivity.getCurrentFile();
        // A null current file or a null view model stops the call here, so no coroutine is
        // launched without a target.
        Intrinsics.checkNotNull(fileInfo);
        Objects.requireNonNull(model);
        Intrinsics.checkNotNullParameter(fileInfo, "fileInfo");
        Intrinsics.checkNotNullParameter(m2PictureActivity, "thisa");
        // Because the coroutine runs in viewModelScope, it is cancelled when the view model is
        // cleared. The IO dispatcher keeps the delete off the main thread.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PictureDeleteCoroutine(fileInfo, m2PictureActivity, null));
    }
}
