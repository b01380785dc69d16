/*
 * UDP connection to a device, built on AbstractDeviceSocket. create binds a DatagramSocket on a
 * background thread, reports state 0 once binding succeeds or 4 on failure, and starts a
 * UDPCmdReceiver that feeds the message queue. send queues a what-100 message with no state check.
 * onHandle, on the queue thread, frames the command, resolves the stored address and sends the
 * datagram to that address and port, reporting 1 or -1. release disconnects, drops both listener
 * lists and ends the queue thread.
 */
package com.jieli.lib.dv.control.command;

import android.os.Bundle;
import android.os.Message;

import com.jieli.lib.dv.control.connect.listener.OnConnectStateListener;
import com.jieli.lib.dv.control.connect.response.SendResponse;
import com.jieli.lib.dv.control.json.bean.CmdInfo;
import com.jieli.lib.dv.control.json.bean.NotifyInfo;
import com.jieli.lib.dv.control.receiver.listener.OnNotifyListener;
import com.jieli.lib.dv.control.receiver.task.UDPCmdReceiver;
import com.jieli.lib.dv.control.utils.Dlog;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Objects;

/**
 * For UDP 的实现类
 */
public class UdpClientImpl extends AbstractDeviceSocket {
    public DatagramSocket socket;
    /**
     * Stays -1 until create's thread runs; onHandle sends only while it is above 0.
     */
    public int port = -1;

    public UdpClientImpl() {
        super();
        state = -1;
        port = -1;
    }

    @Override
    public boolean create(final String ip, final int port) {
        Dlog.e(logTag, "Create host " + ip + ", port " + port);
        // The old receiver is stopped on the calling thread, before the bind thread starts.
        if (receiver != null) {
            receiver.stopRunning();
            receiver = null;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Address and port are assigned on the new thread, not before create returns.
                UdpClientImpl.this.address = ip;
                UdpClientImpl.this.port = port;

                // The previous socket is closed before binding, so this object's own old socket
                // does not hold the port.
                if (UdpClientImpl.this.socket != null) {
                    UdpClientImpl.this.socket.close();
                    UdpClientImpl.this.socket = null;
                }

                try {
                    // The local socket binds to the same port number that datagrams are later sent
                    // to.
                    UdpClientImpl.this.socket = new DatagramSocket(UdpClientImpl.this.port);
                    UdpClientImpl.this.socket.setReuseAddress(true);
                    // State 0 only means the local socket is bound; no exchange with the device
                    // happens first.
                    UdpClientImpl.this.dispatchState(0);
                    if ((UdpClientImpl.this.receiver == null) || !UdpClientImpl.this.receiver.isRunning()) {
                        UdpClientImpl.this.receiver = new UDPCmdReceiver(UdpClientImpl.this.socket, UdpClientImpl.this.messageQueue);
                        new Thread(UdpClientImpl.this.receiver).start();
                    }
                } catch (SocketException e) {
                    // State 4 also clears the address through dispatchState.
                    dispatchState(4);
                    e.printStackTrace();
                }
            }
        }).start();

        // Always returns true; a failed bind shows up only as state 4.
        return true;
    }

    @Override
    public void close() {
        disconnect();
    }

    @Override
    public void release() {
        disconnect();
        // Setting the lists to null makes later dispatches in AbstractDeviceSocket return early.
        if (notifyListeners != null) {
            notifyListeners.clear();
            notifyListeners = null;
        }
        if (connectStateListeners != null) {
            connectStateListeners.clear();
            connectStateListeners = null;
        }
        if (messageQueue != null) {
            messageQueue.close();
        }
    }

    public void disconnect() {
        if (UdpClientImpl.this.socket != null) {
            socket.close();
            UdpClientImpl.this.socket = null;
        }

        // State 1 is dispatched even when no socket was open.
        dispatchState(1);

        if (receiver != null) {
            receiver.stopRunning();
            receiver = null;
        }
    }

    @Override
    public void onHandle(Message msg) {
        switch (msg.what) {
            case 100:
                Bundle bundle = msg.getData();
                CmdInfo cmdInfo = bundle.getParcelable("extra.cmd.info");
                // A null CmdInfo, which send does not reject, throws a NullPointerException here.
                Objects.requireNonNull(cmdInfo, "cmdInfo is null");
                SendResponse sendResponse = (SendResponse) msg.obj;
                byte[] data = buildPacket(cmdInfo);
                if (socket == null) {
                    notifySendResult(-1, sendResponse);
                }
                InetAddress ipAddress = null;
                try {
                    // The address is resolved on every send; a resolution failure reports -1 and
                    // is then logged below.
                    ipAddress = InetAddress.getByName(address);
                } catch (UnknownHostException e) {
                    notifySendResult(-1, sendResponse);
                    e.printStackTrace();
                }
                // The port must be positive. When resolution failed, the catch above has already
                // reported -1, so the branch below only logs.
                if (ipAddress != null && port > 0) {
                    DatagramPacket pack = new DatagramPacket(data, data.length, ipAddress, port);
                    try {
                        if (socket != null) {
                            socket.send(pack);
                            notifySendResult(1, sendResponse);
                        } else {
                            notifySendResult(-1, sendResponse);
                        }
                    } catch (IOException e) {
                        notifySendResult(-1, sendResponse);
                        e.printStackTrace();
                    }
                } else {
                    if (ipAddress == null) {
                        Dlog.e(logTag, "No device IP is specified!");
                    } else if (port < 0) {
                        Dlog.e(logTag, "No device's port is specified:" + port);
                        notifySendResult(-1, sendResponse);
                    }
                }
                break;
            // Frames from the receiver arrive here; any other code, MSG_SOCKET_STATE included, is
            // ignored.
            case MSG_RECEIVED_CTP_DATA:
                NotifyInfo notifyInfo = (NotifyInfo) msg.obj;
                dispatchNotify(notifyInfo);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isConnected() {
        // State 0 is set once the local socket is bound in create.
        return getState() == 0;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public void registerConnectStateListener(OnConnectStateListener connectStateListener) {
        // Null and duplicate listeners are ignored.
        if (connectStateListener != null && !connectStateListeners.contains(connectStateListener)) {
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
        if (notifyListener != null && notifyListeners != null) {
            notifyListeners.remove(notifyListener);
        }
    }


    @Override
    public void send(CmdInfo cmdInfo, SendResponse sendResponse) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra.cmd.info", cmdInfo);
        Message msg = Message.obtain();
        msg.setData(bundle);
        msg.obj = sendResponse;
        msg.what = 100;

        if (messageQueue!= null) {
            messageQueue.putQueue(msg);
        }
    }

    @Override
    public int getState() {
        return state;
    }
}
