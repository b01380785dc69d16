// Stands in for RxFFmpeg's RxFFmpegInvoke (io.microshow.rxffmpeg, native only): runs the same
// command with the system's ffmpeg (/usr/bin/ffmpeg) and reports progress from its output.
package io.microshow.rxffmpeg;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+\\.\\d+)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+\\.\\d+)");

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public Flowable<RxFFmpegProgress> runCommandRxJava(final String[] command) {
        return Flowable.<RxFFmpegProgress>create(emitter -> {
            List<String> args = new ArrayList<>(Arrays.asList(command));
            args.set(0, "/usr/bin/ffmpeg");
            Process p = new ProcessBuilder(args).redirectErrorStream(true).start();
            long duration = 0;
            BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String last = "";
            for (String line; (line = in.readLine()) != null; ) {
                last = line;
                Matcher d = DURATION.matcher(line);
                if (duration == 0 && d.find()) {
                    duration = millis(d);
                }
                Matcher t = TIME.matcher(line);
                if (t.find() && duration > 0) {
                    long time = millis(t);
                    emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.STATE_PROGRESS,
                            (int) Math.min(100, time * 100 / duration), time));
                }
            }
            // STATE_CANCEL is never emitted, and cancelling the subscription leaves the child
            // process running; the library instead runs ffmpeg in-process and stops it through
            // exit().
            int code = p.waitFor();
            if (code == 0) {
                emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.STATE_FINISH, 100, duration));
                emitter.onComplete();
            } else {
                emitter.onError(new RuntimeException("ffmpeg exited with " + code + ": " + last));
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static long millis(Matcher m) {
        return (long) ((Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60
                + Double.parseDouble(m.group(3))) * 1000);
    }
}
