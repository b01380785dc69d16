/*
 * Heartbeat tick filter that passes a tick only when heartbeatRunning is false, meaning the frame
 * reader has ended, so RestartConsumer can relaunch it.
 */
package app.stream.device;

// Heartbeat filter: passes while the frame reader is not running
public final class NotStoppedPredicate implements io.reactivex.functions.Predicate {
    public final StreamController controller;

    public NotStoppedPredicate(StreamController controller) {
        this.controller = controller;
    }

    @Override
    public boolean test(Object obj) {
        StreamController self = controller;
        Long tick = (Long) obj;
        return !self.heartbeatRunning;
    }
}
