/*
 * Opens the command socket on the thread that runs this task and fills the client's socket fields.
 * The connection has a 5000 ms connect timeout. On success the client gets its socket and output
 * stream and is marked connected before its receiver thread starts and state 0 is posted. On
 * failure the new socket is closed, the client's fields are left untouched, and state 4 is posted.
 */
package connect.task;

import android.os.Message;

import com.jieli.lib.dv.control.command.AbstractDeviceSocket;
import com.jieli.lib.dv.control.command.TcpClientImpl;
import com.jieli.lib.dv.control.receiver.CmdReceiverTask;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Connects the command socket on its own thread: state 2 while connecting, then 0 with the
 * receiver running, or 4 when the device can't be reached. States go through the socket's
 * MessageQueue, so they are dispatched in order with its other messages.
 */
public class TcpConnectTask implements Runnable {
    public final TcpClientImpl client;
    public final String ip;
    public final int port;

    public TcpConnectTask(TcpClientImpl client, String ip, int port) {
        this.client = client;
        this.ip = ip;
        this.port = port;
    }

    private void postState(int state) {
        Message msg = Message.obtain();
        msg.what = AbstractDeviceSocket.MSG_SOCKET_STATE;
        msg.arg1 = state;
        // All states go through the client's message queue, the same queue the receiver is given,
        // rather than through a direct callback.
        client.messageQueue.putQueue(msg);
    }

    @Override
    public void run() {
        // Posted before the blocking connect, so listeners learn of the attempt at once.
        postState(2);
        Socket socket = new Socket();
        try {
            // Blocks for at most 5000 ms; an unreachable host ends in the catch block below.
            socket.connect(new InetSocketAddress(ip, port), 5000);
            client.socket = socket;
            client.outputStream = socket.getOutputStream();
            // outputStream is already assigned when connected turns true, so code that checks
            // connected finds a stream to write to.
            client.connected = true;
            client.receiver = new CmdReceiverTask(socket.getInputStream(), client.messageQueue);
            new Thread(client.receiver).start();
            // Posted only after the receiver thread has started, so replies are already being read
            // when state 0 arrives.
            postState(0);
        } catch (IOException e) {
            try {
                // The failed socket is closed here because the client never received it.
                socket.close();
            } catch (IOException ignored) {
            }
            postState(4);
        }
    }
}
