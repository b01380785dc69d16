/*
 * Holds a DownloadDialog reference so it can be passed where a RecordOwner is expected.
 */
package app.m2.picture.task;

import com.lorvalin.mic.m2.model.DownloadDialog;

import core.mic.app.ui.record.RecordOwner;

public class DownloadDialogHolder implements RecordOwner {
    public final DownloadDialog dialog;

    public DownloadDialogHolder(DownloadDialog downloadDialog) {
        dialog = downloadDialog;
    }
}
