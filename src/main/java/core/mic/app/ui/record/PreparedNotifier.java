/*
 * Runs on the ClientContext thread after a record task is prepared, and logs "onPrepared" under
 * the owner dialog's tag.
 */
package core.mic.app.ui.record;

import com.lorvalin.mic.jieli.view.BaseDialogFragment;

import app.m2.picture.task.DownloadDialogHolder;

import common.log.AppLog;

public class PreparedNotifier implements Runnable {
    public final RecordTask owner;

    public PreparedNotifier(RecordTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        RecordOwner recordOwner = owner.owner;
        if (recordOwner != null) {
            // The owner must be a DownloadDialogHolder, otherwise this cast throws.
            BaseDialogFragment dialog = ((DownloadDialogHolder) recordOwner).dialog;
            AppLog.debug(dialog.tag, "onPrepared");
        }
    }
}
