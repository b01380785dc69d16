package app.player.tasks;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.Executor;

/**
 * Executor that posts tasks to the handler of the thread that created it,
 * also exposed as an Rx scheduler.
 */
public class MainThreadExecutor implements Executor {

    /**
     * Looper.myLooper() is null on a thread without a looper, so the first call must come from a
     * thread that has one, such as the main thread.
     */
    public final Handler handler = new Handler(Looper.myLooper());
    public final Scheduler scheduler;

    public MainThreadExecutor() {
        scheduler = Schedulers.from(this);
    }

    /**
     * Lazily creates the shared instance, so the first caller's thread decides where all scheduled
     * work will run.
     */
    public static synchronized Scheduler getScheduler() {
        if (instance == null) {
            instance = new MainThreadExecutor();
        }
        return instance.scheduler;
    }

    @Override
    public void execute(@NonNull Runnable r) {
        handler.post(r);
    }

    public static MainThreadExecutor instance;
}
