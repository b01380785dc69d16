/*
 * OkHttp callback for the playback activity's video list request. A failed call only closes the
 * video dialog if it is showing. A 200 reply with a non-empty body is passed to FileListManager,
 * which reports back through VideoListLoadCallback. Any other status dismisses the waiting dialog
 * and shows an error NotifyDialog whose confirm button closes it and leaves the screen through
 * PlaybackDialogDismissCallback.
 */
package app.playback.listeners;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.player.tasks.FileListManager;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.jieli.activity.PlaybackActivity;
import com.lorvalin.mic.jieli.activity.NotifyListener;
import com.lorvalin.mic.jieli.view.BaseDialogFragment;
import com.lorvalin.mic.jieli.view.NotifyDialog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class VideoListCallback implements Callback {
    public final NotifyListener owner;

    public VideoListCallback(NotifyListener listener) {
        this.owner = listener;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        BaseDialogFragment baseDialogFragment = this.owner.playback.videoDialog;
        // isShowing keeps dismiss from being called on a dialog that is not on screen.
        if (baseDialogFragment != null && baseDialogFragment.isShowing) {
            baseDialogFragment.dismiss();
        }
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        if (response.code() == 200) {
            ResponseBody body = response.body();
            if (body != null) {
                // The body is decoded with the platform default charset; a missing or empty body
                // leaves every dialog as it is.
                String content = new String(body.bytes());
                if (!TextUtils.isEmpty(content)) {
                    PlaybackActivity playbackActivity = this.owner.playback;
                    if (!TextUtils.isEmpty(content)) {
                        FileListManager.getInstance().requestFileList(content, new VideoListLoadCallback(playbackActivity));
                    }
                }
            }
        } else {
            PlaybackActivity playbackActivity2 = this.owner.playback;
            playbackActivity2.dismissWaitingDialog();
            PlaybackActivity playbackActivity3 = this.owner.playback;
            String str = "request video list failed.";
            // The message is a fixed non-empty string, so the dialog is built on every non-200
            // reply.
            if (!TextUtils.isEmpty(str)) {
                String string = playbackActivity3.getString(R.string.permission_tips_title);
                PlaybackDialogDismissCallback playbackDialogDismissCallback = new PlaybackDialogDismissCallback(playbackActivity3);
                Bundle bundle = new Bundle();
                // The dialog gets its title, message and confirm button text only through these
                // argument keys.
                bundle.putInt("mTitleId", -1);
                bundle.putString("title", string);
                bundle.putInt("mContentId", -1);
                bundle.putString("content", str);
                bundle.putInt("mConfirmButtonId", R.string.dialog_confirm);
                NotifyDialog notifyDialog = new NotifyDialog();
                notifyDialog.onConfirmListener = playbackDialogDismissCallback;
                notifyDialog.setArguments(bundle);
                // The activity's notifyDialog now refers to this dialog, replacing any earlier
                // one.
                playbackActivity3.notifyDialog = notifyDialog;
                if (!notifyDialog.isShowing) {
                    notifyDialog.show(playbackActivity3.getSupportFragmentManager(), "ViewDialog");
                }
            }
        }
        // Closing the response releases the connection after either branch.
        response.close();
    }
}
