// Stand-in for the Jieli DV camera SDK's (not in the first commit) command client: each tryTo... call
// sends one CTP command through the app's own TcpClientImpl; the camera answers with CTP frames of
// the same topic, which reach the notify listeners.
package com.jieli.lib.dv.control;

import androidx.collection.ArrayMap;

import com.jieli.lib.dv.control.command.TcpClientImpl;
import com.jieli.lib.dv.control.connect.response.SendResponse;
import com.jieli.lib.dv.control.json.bean.CmdInfo;

import java.util.List;

public class DeviceClient extends TcpClientImpl {

    private void send(String topic, String op, ArrayMap<String, String> params, SendResponse response) {
        CmdInfo cmd = new CmdInfo();
        cmd.setTopic(topic);
        cmd.setOperation(op);
        cmd.setParams(params);
        send(cmd, response);
    }

    private static ArrayMap<String, String> params(String... keyValues) {
        ArrayMap<String, String> params = new ArrayMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        return params;
    }

    /** Asks the camera to let this phone in; it answers with its TF card state. */
    public void tryToAccessDevice(String name, SendResponse response) {
        send("DEV_ACCESS", "PUT", params("name", name), response);
    }

    /** Asks for the list file of camera 0 (front) or 1 (rear); the answer names its path. */
    public void tryToRequestMediaFiles(int cameraType, SendResponse response) {
        send(cameraType == 1 ? "BEHIND_MEDIA_FILES_LIST" : "FORWARD_MEDIA_FILES_LIST", "GET", null, response);
    }

    public void tryToDeleteFile(List<String> paths, SendResponse response) {
        ArrayMap<String, String> params = new ArrayMap<>();
        for (int i = 0; i < paths.size(); i++) {
            params.put("path" + i, paths.get(i));
        }
        send("FILES_DELETE", "PUT", params, response);
    }

    /** Asks the camera to play a video from offset; it answers TIME_AXIS_PLAY when it streams. */
    public void tryToStartPlayback(String path, int offset, SendResponse response) {
        send("TIME_AXIS_PLAY", "PUT", params("path", path, "offset", String.valueOf(offset)), response);
    }

    /** Changes the playback state (2: stop). */
    public void tryToChangePlaybackState(int state, SendResponse response) {
        send("PLAYBACK_STATE", "PUT", params("status", String.valueOf(state)), response);
    }

    /** Asks camera 0 (front) or 1 (rear, the pull stream) to stream live at this size and rate. */
    public void tryToOpenRTStream(int cameraType, int format, int width, int height, int frameRate, SendResponse response) {
        send(cameraType == 1 ? "OPEN_PULL_RT_STREAM" : "OPEN_RT_STREAM", "PUT", params("format", String.valueOf(format),
                "w", String.valueOf(width), "h", String.valueOf(height), "fps", String.valueOf(frameRate)), response);
    }

    public void tryToCloseRTStream(int cameraType, SendResponse response) {
        send(cameraType == 1 ? "CLOSE_PULL_RT_STREAM" : "CLOSE_RT_STREAM", "PUT", params(), response);
    }

    /** Asks for the covers of these videos; the camera answers MULTI_COVER_FIGURE. */
    public void tryToRequestVideoCover(List<String> paths, SendResponse response) {
        ArrayMap<String, String> params = new ArrayMap<>();
        for (int i = 0; i < paths.size(); i++) {
            params.put("path" + i, paths.get(i));
        }
        send("MULTI_COVER_FIGURE", "PUT", params, response);
    }
}
