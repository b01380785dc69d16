// Stands in for RxFFmpeg's RxFFmpegProgress (io.microshow.rxffmpeg, native only): one state of a
// running command.
package io.microshow.rxffmpeg;

public class RxFFmpegProgress {
    public static final int STATE_FINISH = 0;
    public static final int STATE_PROGRESS = 1;
    public static final int STATE_CANCEL = 2;
    public static final int STATE_ERROR = 3;

    public int state;
    public int progress;
    public long progressTime;

    public RxFFmpegProgress(int state, int progress, long progressTime) {
        this.state = state;
        this.progress = progress;
        this.progressTime = progressTime;
    }
}
