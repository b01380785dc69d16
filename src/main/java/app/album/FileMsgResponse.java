/*
 * Stateless reply handler for a file message request. It logs the returned code and, on success,
 * logs how many primary files the shared list holds.
 */
package app.album;

import common.log.AppLog;

import com.lorvalin.mic.m2.MicDeviceM2Activity;
import com.jieli.lib.dv.control.connect.response.SendResponse;

import java.util.ArrayList;

import app.player.tasks.FileListManager;

public final class FileMsgResponse implements SendResponse {
    /**
     * One shared instance serves all callers because the handler keeps no fields.
     */
    public static final FileMsgResponse instance = new FileMsgResponse();

    @Override
    public final void onResponse(Object obj) {
        Integer num = (Integer) obj;
        int defaultFlag = MicDeviceM2Activity.DEFAULT_FLAG;
        AppLog.info("TAG", "-requestFileMsgText- code : " + num);
        // Code 1 is the only success; null or any other code is logged as a failed send.
        if (num == null || num.intValue() != 1) {
            AppLog.debug("MicDeviceM2Activity", "Send failed");
        } else {
            AppLog.info("TAG", "-requestFileMsgText- CameraTyp111e : " + Integer.valueOf(((ArrayList) FileListManager.getInstance().getPrimaryFiles()).size()));
        }
    }
}
