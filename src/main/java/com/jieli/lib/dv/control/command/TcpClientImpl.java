/*
 * TCP connection to a device, built on AbstractDeviceSocket. create hands this object to a
 * TcpConnectTask on a new thread. send only enqueues a message with what 100; the queue thread
 * then calls onHandle, which writes the framed packet to outputStream and reports the result.
 * disconnect closes the socket, reports state 1 and stops the receiver, and release also clears
 * the listeners and ends the queue thread.
 */
package com.jieli.lib.dv.control.command;

import android.os.Bundle;
import android.os.Message;

import connect.task.TcpConnectTask;

import com.jieli.lib.dv.control.connect.listener.OnConnectStateListener;
import com.jieli.lib.dv.control.connect.response.SendResponse;
import com.jieli.lib.dv.control.json.bean.CmdInfo;
import com.jieli.lib.dv.control.json.bean.NotifyInfo;
import com.jieli.lib.dv.control.receiver.listener.OnNotifyListener;
import com.jieli.lib.dv.control.utils.Dlog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

/**
 * For tcp的实现类
 */
public class TcpClientImpl extends AbstractDeviceSocket {
    public Socket socket;
    /**
     * This field is read on the queue thread by sendCommand; while it is null, sends are skipped
     * with a warning.
     */
    public volatile OutputStream outputStream = null;
    public volatile boolean connected = false;


    @Override
    public boolean create(final String ip, int port) {
        // The address is stored before the connecting check, so even a rejected call replaces it.
        address = ip;
        // State 2 means a connect is under way, and a second create returns false without starting
        // another task.
        if (getState() == 2) {
            Dlog.w(logTag, "It is connecting ...");
            return false;
        }
        if (receiver != null) {
            receiver.stopRunning();
            receiver = null;
        }
        Runnable connectTask = new TcpConnectTask(this, ip, port);
        new Thread(connectTask).start();
        return true;
    }

    @Override
    public void close() {
        Dlog.w(logTag, "close:" + getState());
        disconnect();
    }

    public void disconnect() {
        connected = false;
        // The finally block drops the stream and socket references even when close throws.
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }finally {
                outputStream = null;
                socket = null;
            }
        }
        // State 1 is dispatched even when there was no socket, which also clears the address.
        dispatchState(1);
        if (null != receiver) {
            receiver.stopRunning();
            receiver = null;
        }
    }

    @Override
    public void onHandle(Message msg) {
        switch (msg.what) {
            case MSG_RECEIVED_CTP_DATA:
                NotifyInfo notifyInfo = (NotifyInfo) msg.obj;
                dispatchNotify(notifyInfo);
                break;
            case MSG_SOCKET_STATE:
                dispatchState(msg.arg1);
                break;
            // 100 is the send request built by send().
            case 100:
                sendCommand(msg);
                break;
            default:
                Dlog.e(logTag, "Unknown msg:" + msg.what);
                break;
        }
    }

    /**
     * Counts consecutive failed writes for the current message and is reset on success.
     */
    public int retryNum = 0;
    /**
     * This runs on the queue thread; the retry below calls it again with the same message.
     */
    public synchronized void sendCommand(Message msg) {
        SendResponse sendResponse = (SendResponse) msg.obj;
        CmdInfo cmdInfo = msg.getData().getParcelable("extra.cmd.info");
        if (cmdInfo == null) {
            throw new NullPointerException("cmdInfo is null");
        }
        byte[] data = buildPacket(cmdInfo);
        if (outputStream != null) {
            try {
                outputStream.write(data, 0, data.length);
                notifySendResult(1, sendResponse);
                retryNum = 0;
            } catch (IOException e) {
                    // Each failed attempt reports -1. When three writes fail in a row, the
                    // response gets three -1 callbacks and listeners get state 4. When the second
                    // write succeeds, the response gets -1 and then 1.
                    notifySendResult(-1, sendResponse);
                    // 连续失败 3 次视为链路断开
                    if(retryNum + 1 >= 3) {
                        retryNum = 0;
                        Dlog.e(logTag, "Send Error :retryNum=" + retryNum);
                        dispatchState(4);
                    } else {
                        retryNum++;
                        sendCommand(msg);
                    }
            }
        } else {
            // In this case the response gets no callback at all.
            Dlog.w(logTag, "OutputStream is null");
        }
    }

    public TcpClientImpl() {
        super();
        state = -1;
        outputStream = null;
        connected = false;
    }

    @Override
    public boolean isConnected() {
        // Connected means only state 0, as set through dispatchState.
        return getState() == 0;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public void registerConnectStateListener(OnConnectStateListener connectStateListener) {
        // Null and duplicate listeners are ignored.
        if (connectStateListeners != null && connectStateListener != null && !connectStateListeners.contains(connectStateListener)) {
            connectStateListeners.add(connectStateListener);
        }
    }

    @Override
    public void unregisterConnectStateListener(OnConnectStateListener connectStateListener) {
        if (connectStateListeners != null && connectStateListener != null) {
            connectStateListeners.remove(connectStateListener);
        }
    }

    @Override
    public void registerNotifyListener(OnNotifyListener notifyListener) {
        if (notifyListeners != null && notifyListener != null && !notifyListeners.contains(notifyListener)) {
            notifyListeners.add(notifyListener);
        }
    }

    @Override
    public void unregisterNotifyListener(OnNotifyListener notifyListener) {
        if (notifyListeners != null && notifyListener != null) {
            notifyListeners.remove(notifyListener);
        }
    }

    @Override
    public void send(CmdInfo cmdInfo, SendResponse sendResponse) {
        // A null command or any state other than 0 fails at once with -1. Otherwise the result
        // arrives later, from the queue thread.
        if (cmdInfo == null) {
            notifySendResult(-1, sendResponse);
            Dlog.w(logTag, "cmdInfo is null");
            return;
        }
        if (getState() != 0) {
            notifySendResult(-1, sendResponse);
            Dlog.w(logTag, "Not connected:" + getState());
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra.cmd.info", cmdInfo);
        Message msg = Message.obtain();
        msg.setData(bundle);
        msg.obj = sendResponse;
        msg.what = 100;
        // With no queue the message is not sent and no callback follows.
        if (messageQueue!= null) {
            messageQueue.putQueue(msg);
        }
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void release() {
        Dlog.i(logTag, "destroy");
        // disconnect dispatches state 1 to the listeners before they are cleared. The state is
        // then forced to -1 without a dispatch, and closing the queue ends all later sending.
        disconnect();
        state = -1;
        if (connectStateListeners != null) {
            connectStateListeners.clear();
        }
        if (notifyListeners != null) {
            notifyListeners.clear();
        }
        if (messageQueue != null) {
            messageQueue.close();
        }
    }
}
