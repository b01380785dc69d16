// Stand-in for the Jieli DV camera SDK's (not in the first commit) receiver of the command socket:
// reads the CTP frames the camera sends ("CTP:", 2-byte little-endian topic length, topic, 4-byte
// little-endian JSON length, JSON {"errno", "op", "param"}) and queues each as a NotifyInfo
// (MSG_RECEIVED_CTP_DATA) on the socket's MessageQueue.
package com.jieli.lib.dv.control.receiver;

import android.os.Message;

import androidx.collection.ArrayMap;

import com.jieli.lib.dv.control.command.AbstractDeviceSocket;
import com.jieli.lib.dv.control.command.MessageQueue;
import com.jieli.lib.dv.control.json.bean.NotifyInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Iterator;

public class CmdReceiverTask implements Runnable {
    private final InputStream input;
    public final MessageQueue messageQueue;
    private volatile boolean running;

    public CmdReceiverTask(InputStream input, MessageQueue messageQueue) {
        this.input = input;
        this.messageQueue = messageQueue;
        this.running = true;
    }

    public boolean isRunning() {
        return running;
    }

    public void stopRunning() {
        running = false;
    }

    @Override
    public void run() {
        DataInputStream in = new DataInputStream(input);
        try {
            while (running) {
                byte[] head = new byte[6];
                in.readFully(head);
                int topicLen = ByteBuffer.wrap(head, 4, 2).order(ByteOrder.LITTLE_ENDIAN).getShort();
                byte[] topic = new byte[topicLen];
                in.readFully(topic);
                byte[] len = new byte[4];
                in.readFully(len);
                byte[] json = new byte[ByteBuffer.wrap(len).order(ByteOrder.LITTLE_ENDIAN).getInt()];
                in.readFully(json);
                received(parse(new String(head, 0, 4), new String(topic), new String(json)));
            }
        } catch (IOException e) {
            running = false;
        }
    }

    protected void received(NotifyInfo info) {
        if (info == null || !running) {
            return;
        }
        Message msg = Message.obtain();
        msg.what = AbstractDeviceSocket.MSG_RECEIVED_CTP_DATA;
        msg.obj = info;
        messageQueue.putQueue(msg);
    }

    /** One frame, or null when it is not a CTP frame. */
    public static NotifyInfo parse(String head, String topic, String json) {
        if (!"CTP:".equals(head)) {
            return null;
        }
        NotifyInfo info = new NotifyInfo();
        info.setTopic(topic);
        if (json.isEmpty()) {
            return info;
        }
        try {
            JSONObject body = new JSONObject(json);
            info.setErrorType(body.optInt("errno", 0));
            info.setOperation(body.optString("op", null));
            JSONObject param = body.optJSONObject("param");
            if (param != null) {
                ArrayMap<String, String> params = new ArrayMap<>();
                for (Iterator<String> keys = param.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    params.put(key, param.getString(key));
                }
                info.setParams(params);
            }
        } catch (JSONException e) {
            return null;
        }
        return info;
    }
}
