/*
 * Wraps an RxJava Disposable so a running task can be ended or checked; both calls pass straight
 * through to the wrapped subscription.
 */
package lib.reactive;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * A running task's subscription, disposed to end it.
 */
public class TaskHandle implements Disposable {
    private final Disposable disposable;

    public TaskHandle(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void dispose() {
        disposable.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposable.isDisposed();
    }
}
