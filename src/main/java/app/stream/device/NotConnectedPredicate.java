/*
 * Discovery tick filter that lets a tick through only while the controller has no connection, so
 * scanning stops once one exists.
 */
package app.stream.device;

// Discovery filter: passes while no connection exists
public final class NotConnectedPredicate implements io.reactivex.functions.Predicate {
    public final StreamController controller;

    public NotConnectedPredicate(StreamController controller) {
        this.controller = controller;
    }

    @Override
    public boolean test(Object obj) {
        StreamController self = controller;
        Long tick = (Long) obj;
        return self.connection == null;
    }
}
