/*
 * Base for device connections: it holds the current state, address and listener lists, and owns a
 * MessageQueue worker thread, started in the constructor, that hands each queued message back to
 * onHandle. State changes and notifications fan out to every registered listener by posting one
 * task per listener through ClientContext. Send results reach the caller's SendResponse the same
 * way. buildPacket frames a command as the "CTP:" header, a little-endian topic length and the
 * topic, then a little-endian JSON length and a hand-built JSON body.
 */
package com.jieli.lib.dv.control.command;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.jieli.lib.dv.control.connect.listener.OnConnectStateListener;
import com.jieli.lib.dv.control.connect.response.SendResponse;
import com.jieli.lib.dv.control.json.bean.CmdInfo;
import com.jieli.lib.dv.control.json.bean.NotifyInfo;
import com.jieli.lib.dv.control.receiver.CmdReceiverTask;
import com.jieli.lib.dv.control.receiver.listener.OnNotifyListener;
import com.jieli.lib.dv.control.utils.ClientContext;
import com.jieli.lib.dv.control.utils.Dlog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbstractDeviceSocket implements ICommunication, OnHandleListener {
    public String logTag = getClass().getSimpleName();
    public String address;
    /**
     * Holds -1 until the first dispatch; dispatchState keeps the address only for states 0 and 2,
     * and the subclasses treat 0 as connected.
     */
    public int state;
    public static final int MSG_RECEIVED_CTP_DATA = 101;
    public static final int MSG_SOCKET_STATE = 258;
    public CopyOnWriteArrayList<OnConnectStateListener> connectStateListeners;
    public CopyOnWriteArrayList<OnNotifyListener> notifyListeners;
    public MessageQueue messageQueue;
    public CmdReceiverTask receiver;

    public AbstractDeviceSocket() {
        state = -1;
        connectStateListeners = new CopyOnWriteArrayList<>();
        notifyListeners = new CopyOnWriteArrayList<>();
        messageQueue = new MessageQueue();
        // The handler is set before the thread starts, so a message taken early is not skipped for
        // lack of a handler.
        messageQueue.setOnHandleListener(this);
        messageQueue.create();
    }

    public void notifySendResult(int code, SendResponse sendResponse) {
        // The callback runs inside a task posted through ClientContext rather than inline, and a
        // null response is simply skipped there.
        ClientContext.post(new Runnable() {
            @Override
            public void run() {
                if (sendResponse != null) {
                    sendResponse.onResponse(code);
                }
            }
        });
    }

    public void dispatchState(int state) {
        // The state is stored before listeners run, and any state other than 0 or 2 clears the
        // address: after disconnect (1) or a send or bind error (4), getAddress returns null.
        this.state = state;
        if (state == 0 || state == 2) {
            //do nothing
        } else {
            address = null;
        }
        // The list can be null because UdpClientImpl.release sets it to null.
        if (connectStateListeners == null) {
            Dlog.w(logTag, "OnConnectStateListener is null");
            return;
        }
        for (final OnConnectStateListener connectListener : connectStateListeners) {
            // Each listener gets its own posted task with the state value captured at this call,
            // so a later change does not alter what it receives.
            ClientContext.post(new Runnable() {
                @Override
                public void run() {
                    if (connectListener != null) {
                        connectListener.onStateChanged(state);
                    }
                }
            });
        }
    }

    public void dispatchNotify(final NotifyInfo info) {
        // Returns without notice when the list has been released to null.
        if (notifyListeners == null) {
            return;
        }
        for (final OnNotifyListener notifyListener : notifyListeners) {
            ClientContext.post(new Runnable() {
                @Override
                public void run() {
                    if (notifyListener != null) {
                        notifyListener.onNotify(info);
                    }
                }
            });
        }
    }

    /**
     * 组包：CTP: + topic长度(2字节,小端) + topic + json长度(4字节,小端) + json
     */
    public byte[] buildPacket(CmdInfo cmdInfo) {
        byte[] headInfo = "CTP:".getBytes();
        byte[] tagBytes = cmdInfo.getTopic().getBytes();
        short tagLen = (short) tagBytes.length;
        // The length is 4 header bytes + 2 + topic bytes + 4, plus the JSON bytes only when an
        // operation is set. For topic "A" and no operation, that gives 4+2+1+4 = 11 bytes with a
        // JSON length field of 0.
        int bufferLength = headInfo.length + 2 + tagLen + 4;
        byte[] jsonStr = null;
        int jsonLen = 0;
        if (!TextUtils.isEmpty(cmdInfo.getOperation())) {
            String json = "{";
            // -100 means no errno field. errorType 0, op "PUT" and params {a:"1"} build
            // {"errno":0,"op":"PUT","param":{"a":"1"}}.
            if (cmdInfo.getErrorType() != -100) {
                json = json + "\"errno\":" + cmdInfo.getErrorType() + ",";
            }
            json = json + "\"op\":\"" + cmdInfo.getOperation() + "\"";
            ArrayMap<String, String> params = cmdInfo.getParams();
            if (params != null) {
                json = json + ",";
                json = json + "\"param\":";
                json = json + "{";
                int i = 0;
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    json = json + "\"" + escapeJson(entry.getKey()) + "\":\"";
                    json = json + escapeJson(entry.getValue()) + "\"";
                    // Breaking on the last entry keeps out a trailing comma; a non-null empty map
                    // still yields "param":{}.
                    if (i == params.size() - 1) {
                        break;
                    }
                    json = json + ",";
                    i++;
                }
                json = json + "}";
            }
            json = json + "}";
            jsonStr = json.getBytes();
            jsonLen = jsonStr.length;
            bufferLength += jsonLen;
        }

        byte[] bufferBytes = new byte[bufferLength];
        int index = 0;
        System.arraycopy(headInfo, 0, bufferBytes, index, headInfo.length);
        index += headInfo.length;

        // The length bytes go low byte first, so a 5-byte topic writes 05 00.
        ByteBuffer shortBuffer = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN);
        shortBuffer.putShort(tagLen);
        System.arraycopy(shortBuffer.array(), 0, bufferBytes, index, 2);
        shortBuffer.clear();
        index += 2;

        System.arraycopy(tagBytes, 0, bufferBytes, index, tagBytes.length);
        index += tagBytes.length;

        ByteBuffer intBuffer = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN);
        intBuffer.putInt(jsonLen);
        System.arraycopy(intBuffer.array(), 0, bufferBytes, index, 4);
        intBuffer.clear();
        index += 4;

        // When no operation was set, nothing follows the zero length field.
        if (jsonStr != null) {
            System.arraycopy(jsonStr, 0, bufferBytes, index, jsonStr.length);
        }
        return bufferBytes;
    }

    /**
     * 转义 JSON 字符串中的反斜杠和双引号
     */
    private static String escapeJson(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled before quotes are escaped, so the backslash added for a quote is
        // not doubled again: a"b becomes a\"b.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
