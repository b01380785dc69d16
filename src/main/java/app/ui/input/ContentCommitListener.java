/*
 * Turns rich content committed by an input method into a receive-content payload and hands it to a
 * view. The input connection calls onCommitContent with the content info, flags and optional
 * extras.
 */
package app.ui.input;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class ContentCommitListener implements InputConnectionCompat.OnCommitContentListener {

    /**
     * Target view that gets the payload through the receive-content mechanism.
     */
    public final View view;

    public ContentCommitListener(View view) {
        this.view = view;
    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        // When read permission is requested, grant it and pass the platform content info in the extras.
        if (Build.VERSION.SDK_INT >= 25 && (i & 1) != 0) {
            try {
                inputContentInfoCompat.requestPermission();
            } catch (Exception e) {
                // If the grant fails, the commit is rejected and nothing is passed to the view.
                return false;
            }
            InputContentInfo info = (InputContentInfo) inputContentInfoCompat.unwrap();
            // The extras are copied before the new key is added, so the bundle passed in is left
            // as it was.
            bundle = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        // The clip carries the content URI as its only item and the input method's description.
        ClipData clip = new ClipData(inputContentInfoCompat.getDescription(),
                new ClipData.Item(inputContentInfoCompat.getContentUri()));
        // Source 2 marks the payload as coming from an input method.
        ContentInfoCompat payload = new ContentInfoCompat.Builder(clip, 2)
                .setLinkUri(inputContentInfoCompat.getLinkUri())
                .setExtras(bundle)
                .build();
        // A null result means the view consumed all content, so the commit counts as accepted only
        // then.
        return ViewCompat.performReceiveContent(this.view, payload) == null;
    }
}
