/*
 * A reply handler for a request sent to the device. It ignores success and logs "Send failed"
 * under the dialog's tag when the reply code is anything but 1.
 */
package app.m2.picture.task;

import com.lorvalin.mic.jieli.view.BaseDialogFragment;
import com.lorvalin.mic.m2.model.DownloadDialog;
import com.jieli.lib.dv.control.connect.response.SendResponse;
import common.log.AppLog;

public class SendResultLogger implements SendResponse {
    public final DownloadDialog dialog;

    public SendResultLogger(DownloadDialog downloadDialog) {
        dialog = downloadDialog;
    }

    public void onResponse(Object obj) {
        if (((Integer) obj).intValue() != 1) {
            BaseDialogFragment downloadDialog = dialog;
            AppLog.debug(downloadDialog.tag, "Send failed");
        }
    }
}
