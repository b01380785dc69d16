/*
 * Runs one worker thread that takes Messages in arrival order from an unbounded blocking queue and
 * passes each to the registered OnHandleListener. create starts the thread. close enqueues a
 * sentinel with what == -1 that ends the loop, so messages queued before it are still handled and
 * any left after it are cleared.
 */
package com.jieli.lib.dv.control.command;

import android.os.Message;

import com.jieli.lib.dv.control.utils.Dlog;

import java.util.concurrent.LinkedBlockingQueue;

public final class MessageQueue extends Thread implements IMessageHandler {
    public String logTag = MessageQueue.class.getSimpleName();
    public OnHandleListener handler;
    public final LinkedBlockingQueue<Message> queue;
    public boolean running;

    public MessageQueue() {
        queue = new LinkedBlockingQueue<>();
    }

    @Override
    public void close() {
        Message message = Message.obtain();
        // Closing goes through the queue, so a thread blocked in take wakes up and stops after the
        // work already queued.
        message.what = -1;
        putQueue(message);
        running = false;
    }

    @Override
    public void create() {
        start();
    }

    @Override
    public void putQueue(Message msg) {
        try {
            queue.put(msg);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        Message msg;
        running = true;
        while (running) {
            try {
                msg = queue.take();
                if (msg.what == -1) {
                    break;
                }
                // Messages taken while no handler is set are dropped.
                if (handler != null) {
                    handler.onHandle(msg);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        queue.clear();
        Dlog.i(logTag, "MessageQueue is stop...");
    }

    @Override
    public void setOnHandleListener(OnHandleListener handler) {
        this.handler = handler;
    }
}
