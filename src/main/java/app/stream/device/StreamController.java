/*
 * Shared coordinator for one device session. startDiscovery scans once a second until
 * DeviceDiscoveryTask sets connection. That task then calls startHeartbeat, which runs
 * MjpegStreamTask on the pool and starts a two-second timer that relaunches the reader whenever
 * heartbeatRunning is false. ControlReceiveTask runs alongside while receiving is true. State
 * lives in public fields shared by the pool threads, the RxJava schedulers and the main thread.
 * The pool's queue is unbounded, so it never grows past its 4 core threads. stop() ends
 * everything, closes both sockets and drops the connection.
 */
package app.stream.device;

import app.observe.handlers.HideVideoConsumer;
import app.observe.handlers.PlayingPredicate;

import com.lorvalin.mic.observe.activity.DangdangliObserveActivity;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class StreamController implements StreamListener {

    // ═══ SINGLETON ═══
    public static StreamController INSTANCE;

    /**
     * Creates the controller on its first call and returns that same object afterward.
     */
    public static StreamController getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new StreamController();
        }
        return INSTANCE;
    }

    // ═══ THREAD POOL ═══
    public static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(4, 5, 10, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>());

    // ═══ STATE FIELDS ═══
    public MjpegConnection connection = null;
    /**
     * Replaced by every discovery scan, and null when no device replied.
     */
    public Map<InetAddress, String> devices = null;
    /**
     * Every user casts this to DangdangliObserveActivity.
     */
    public ActivityHandle activity;
    /**
     * True while MjpegStreamTask is looping; clearing it ends that loop after the current
     * readFrame call.
     */
    public boolean heartbeatRunning = false;
    /**
     * True while ControlReceiveTask is looping.
     */
    public boolean receiving = false;
    // Latest frame read from the stream
    public byte[] latestFrame = null;
    /**
     * Time of the last non-null frame, or 0 before the first one.
     */
    public long lastFrameTime = 0;

    // === Disposables ===
    public io.reactivex.disposables.Disposable heartbeatSubscription;
    public io.reactivex.disposables.Disposable discoverySubscription;

    // ═══ PUBLIC API ═══

    // Full stop, clean up all resources
    public void stop() {
        // Discovery is disposed first so a tick cannot open a new connection during teardown.
        // Clearing receiving ends the control loop within one 500 ms timeout.
        disposeDiscovery();
        receiving = false;
        halt();

        if (connection != null) {
            // Cleared before the stop command so that readFrame leaves its loop.
            connection.streaming.set(false);
            // Send stop command through UDP
            if (connection.commandSocket != null) {
                try {
                    DatagramPacket stopPkt = new DatagramPacket(
                        MjpegConnection.STOP_COMMAND,
                        MjpegConnection.STOP_COMMAND.length,
                        connection.address, 58080
                    );
                    connection.commandSocket.send(stopPkt);
                } catch (Exception e) {
                    String msg = e.getMessage();
                } finally {
                    // The socket is closed even when the send fails. Closing also interrupts a
                    // receive in progress with a SocketException.
                    connection.commandSocket.close();
                }
            }
            if (connection.ackSocket != null) {
                connection.ackSocket.close();
            }
            connection.listener = null;
            connection = null;
        }

        // Hide video overlay
        if (activity != null) {
            DangdangliObserveActivity act = (DangdangliObserveActivity) activity;
            boolean streaming = act.streaming;
            if (streaming) {
                // The filter follows observeOn, so the playing check is repeated on the main
                // thread before HideVideoConsumer runs.
                io.reactivex.Observable.just(streaming)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .filter(new PlayingPredicate(act))
                    .subscribe(
                        new HideVideoConsumer(act)
                    );
            }
        }
    }

    // Start discovery timer: ticks every second while not connected
    public void startDiscovery() {
        disposeHeartbeat();
        disposeDiscovery();

        // Emits 60 ticks, the first at once and then one per second, so discovery gives up after
        // about a minute. Ticks are moved to the io scheduler because the discovery task blocks on
        // sockets.
        io.reactivex.Flowable<Long> ticks = io.reactivex.Flowable.intervalRange(0L, 60L, 0L, 1L, TimeUnit.SECONDS).observeOn(io.reactivex.schedulers.Schedulers.io());
        io.reactivex.functions.Predicate notConnected = new NotConnectedPredicate(this);
        io.reactivex.Flowable<Long> filtered = ticks.filter(notConnected);
        discoverySubscription = filtered.subscribe(new DeviceDiscoveryTask(this));
    }

    // Start MJPEG receive thread and the restart timer
    public void startHeartbeat() {
        // A running reader is left alone, which also leaves its existing timer in place.
        if (heartbeatRunning) return;
        // The reader starts before the timer, so its flag is usually set by the time the first
        // tick arrives two seconds later.
        EXECUTOR.execute(new MjpegStreamTask(this));

        disposeHeartbeat();

        TimeUnit unit = TimeUnit.SECONDS;
        io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.computation();
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");

        io.reactivex.functions.Predicate notStopped = new NotStoppedPredicate(this);
        // First tick after 2 s, then one every 2 s, on the computation scheduler.
        heartbeatSubscription = io.reactivex.Observable.interval(Math.max(0L, 2L), Math.max(0L, 2L), unit, scheduler)
            .filter(notStopped)
            .subscribe(new RestartConsumer(this));
    }

    // Dispose heartbeat subscription
    public final void disposeHeartbeat() {
        // The reference is cleared only when it was still active; an already disposed subscription
        // stays referenced.
        if (heartbeatSubscription != null) {
            if (!heartbeatSubscription.isDisposed()) {
                heartbeatSubscription.dispose();
                heartbeatSubscription = null;
            }
        }
    }

    // Dispose discovery subscription
    public final void disposeDiscovery() {
        if (discoverySubscription != null && !discoverySubscription.isDisposed()) {
            discoverySubscription.dispose();
        }
        // Unlike disposeHeartbeat, this always clears the reference.
        discoverySubscription = null;
    }

    // Pause
    public void halt() {
        disposeHeartbeat();
        // Does not stop the reader thread directly; MjpegStreamTask sees the cleared flag and
        // leaves its loop.
        heartbeatRunning = false;
    }

    /**
     * Empty type for the activity reference; the code casts it to DangdangliObserveActivity.
     */
    public interface ActivityHandle {
    }
}
