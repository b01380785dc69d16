// Stand-in for the Jieli DV camera SDK's (not in the first commit) command socket interface, as the
// app's TcpClientImpl and UdpClientImpl implement it.
package com.jieli.lib.dv.control.command;

import com.jieli.lib.dv.control.connect.listener.OnConnectStateListener;
import com.jieli.lib.dv.control.connect.response.SendResponse;
import com.jieli.lib.dv.control.json.bean.CmdInfo;
import com.jieli.lib.dv.control.receiver.listener.OnNotifyListener;

public interface ICommunication {
    boolean create(String ip, int port);

    void close();

    void release();

    boolean isConnected();

    String getAddress();

    int getState();

    void send(CmdInfo cmdInfo, SendResponse sendResponse);

    void registerConnectStateListener(OnConnectStateListener listener);

    void unregisterConnectStateListener(OnConnectStateListener listener);

    void registerNotifyListener(OnNotifyListener listener);

    void unregisterNotifyListener(OnNotifyListener listener);
}
