// Stand-in for the Jieli DV camera SDK's (not in the first commit) IntercomManager: one per camera
// address; its send thread carries the phone's voice to the camera while the talk is on. This
// stand-in's camera has no speaker, so the thread only runs until it is stopped, and then tells
// the send state listener.
package com.jieli.lib.dv.control.intercom;

import com.jieli.lib.dv.control.projection.OnSendStateListener;
import com.jieli.lib.dv.control.utils.ClientContext;

public class IntercomManager {
    private static IntercomManager instance;
    private final String address;
    private OnSendStateListener listener;
    private Thread sendThread;

    private IntercomManager(String address) {
        this.address = address;
    }

    public static synchronized IntercomManager getInstance(String address) {
        if (instance == null || !String.valueOf(address).equals(instance.address)) {
            instance = new IntercomManager(address);
        }
        return instance;
    }

    public void setOnSendStateListener(OnSendStateListener listener) {
        this.listener = listener;
    }

    public synchronized void initSendThread() {
        if (sendThread != null) {
            return;
        }
        sendThread = new Thread(() -> {
            try {
                Thread.sleep(Long.MAX_VALUE);
            } catch (InterruptedException stopped) {
                OnSendStateListener l = listener;
                if (l != null) {
                    ClientContext.post(() -> l.onState(0, "stopped"));
                }
            }
        }, "intercom " + address);
        sendThread.setDaemon(true);
        sendThread.start();
    }

    public synchronized void stopSendDataThread() {
        if (sendThread != null) {
            sendThread.interrupt();
            sendThread = null;
        }
    }
}
