/*
 * On each tick that passes, calls halt, which disposes the current timer and clears
 * heartbeatRunning, then calls startHeartbeat to launch a new reader and timer.
 */
package app.stream.device;

// Heartbeat handler: restarts the frame reader
public final class RestartConsumer implements io.reactivex.functions.Consumer {
    public final StreamController controller;

    public RestartConsumer(StreamController controller) {
        this.controller = controller;
    }

    @Override
    public void accept(Object obj) {
        StreamController self = controller;
        Long tick = (Long) obj;
        self.halt();
        self.startHeartbeat();
    }
}
