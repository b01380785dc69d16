// Stands in for RxFFmpeg's RxFFmpegSubscriber (io.microshow.rxffmpeg, native only): hands each
// state of a running command to onFinish / onProgress / onCancel / onError.
package io.microshow.rxffmpeg;

import io.reactivex.subscribers.DisposableSubscriber;

public abstract class RxFFmpegSubscriber extends DisposableSubscriber<RxFFmpegProgress> {

    public abstract void onFinish();

    public abstract void onProgress(int progress, long progressTime);

    public abstract void onCancel();

    public abstract void onError(String message);

    @Override
    public void onNext(RxFFmpegProgress p) {
        if (p.state == RxFFmpegProgress.STATE_FINISH) {
            onFinish();
        } else if (p.state == RxFFmpegProgress.STATE_PROGRESS) {
            onProgress(p.progress, p.progressTime);
        } else if (p.state == RxFFmpegProgress.STATE_CANCEL) {
            onCancel();
        }
    }

    @Override
    public void onError(Throwable t) {
        onError(t.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
