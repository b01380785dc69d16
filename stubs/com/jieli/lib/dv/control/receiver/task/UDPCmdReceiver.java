// Stand-in for the Jieli DV camera SDK's (not in the first commit) receiver of the UDP command
// socket: each datagram holds one CTP frame, queued as the TCP receiver does.
package com.jieli.lib.dv.control.receiver.task;

import com.jieli.lib.dv.control.command.MessageQueue;
import com.jieli.lib.dv.control.receiver.CmdReceiverTask;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class UDPCmdReceiver extends CmdReceiverTask {
    private final DatagramSocket socket;

    public UDPCmdReceiver(DatagramSocket socket, MessageQueue messageQueue) {
        super(null, messageQueue);
        this.socket = socket;
    }

    @Override
    public void run() {
        byte[] buf = new byte[64 * 1024];
        try {
            while (isRunning()) {
                DatagramPacket packet = new DatagramPacket(buf, buf.length);
                socket.receive(packet);
                ByteBuffer frame = ByteBuffer.wrap(buf, 0, packet.getLength()).order(ByteOrder.LITTLE_ENDIAN);
                if (packet.getLength() < 10) {
                    continue;
                }
                String head = new String(buf, 0, 4);
                int topicLen = frame.getShort(4);
                String topic = new String(buf, 6, topicLen);
                int jsonLen = frame.getInt(6 + topicLen);
                received(parse(head, topic, new String(buf, 10 + topicLen, jsonLen)));
            }
        } catch (IOException e) {
            stopRunning();
        }
    }
}
