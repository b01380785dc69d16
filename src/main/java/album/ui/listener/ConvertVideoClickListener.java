/*
 * Handles the click that re-encodes the activity's current video into the shared movies folder
 * with a box blur filter, using RxFFmpeg. It puts a start time, a progress dialog, an output name
 * and a subscriber on the activity, so code outside this listener can reach them while the job
 * runs. The command runs asynchronously, and a ConvertSubscriber built from the activity is
 * subscribed to its result stream.
 */
package album.ui.listener;

import android.app.ProgressDialog;
import android.view.View;

import com.beaver.neutralmic.R;
import app.album.dialog.VideoPlayDialog;
import app.media.AppUtils;
import app.media.EmptyDialogClickListener;
import com.lorvalin.mic.album.activity.JzVideoActivity;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConvertVideoClickListener implements View.OnClickListener {
    public final JzVideoActivity activity;
    public final VideoPlayDialog dialog;

    public ConvertVideoClickListener(JzVideoActivity activity, VideoPlayDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        int requestNone = JzVideoActivity.REQUEST_NONE;
        // Recorded before any work starts, so elapsed time is measured from the click; nanoTime is
        // monotonic rather than wall-clock time.
        activity.startTime = System.nanoTime();
        String moviesDirPath = AppUtils.moviesDirPath;
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.transition));
        progressDialog.setButton(activity.getString(R.string.dialog_cancel), new EmptyDialogClickListener());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // An empty number format hides the "n/max" text; with max 100, progress values are read as
        // percentages.
        progressDialog.setProgressNumberFormat("");
        progressDialog.setCancelable(false);
        progressDialog.setMax(100);
        progressDialog.show();
        // Published on the activity so the dialog can still be reached after this method returns.
        activity.progressDialog = progressDialog;
        File oldFile = new File(activity.media.getPath());
        String inputFile = activity.media.getPath();
        if (!oldFile.exists()) {
            activity.media.getPath();
        } else {
            activity.outputName = oldFile.getName();
            // For example, clip.avi becomes clip.mp4, while other names are kept exactly as they
            // are.
            if (oldFile.getName().contains(".avi")) {
                Pattern p = Pattern.compile(".avi");
                Matcher m = p.matcher(oldFile.getName());
                System.out.println(m.replaceAll(".mp4"));
                activity.outputName = m.replaceAll(".mp4");
            }
            File outputFileDirectory = new File(AppUtils.moviesDirPath);
            if (!outputFileDirectory.exists()) {
                // Created on demand so the encoder has a folder to write into.
                outputFileDirectory.mkdirs();
            }
            String inputVideoPath = activity.media.getPath();
            // The output shares the input's file name, unless the source already lives in this
            // folder; then the name gets a time prefix so input and output stay distinct.
            String outputVideoPath = AppUtils.moviesDirPath + "/" + activity.outputName;
            // Example: for a source at <movies>/a.mp4 the output would be the input itself, so it
            // becomes <movies>/<millis>_a.mp4.
            if (new File(outputVideoPath).getAbsolutePath().equals(oldFile.getAbsolutePath())) {
                activity.outputName = System.currentTimeMillis() + "_" + activity.outputName;
                outputVideoPath = AppUtils.moviesDirPath + "/" + activity.outputName;
            }
            // The arguments read the input, apply boxblur with radius 5 and power 1, use the
            // superfast preset, and write to the output path, whose extension picks the container.
            RxFFmpegCommandList cmdList = new RxFFmpegCommandList();
            cmdList.append("-i");
            cmdList.append(inputVideoPath);
            cmdList.append("-vf");
            cmdList.append("boxblur=5:1");
            cmdList.append("-preset");
            cmdList.append("superfast");
            cmdList.append(outputVideoPath);
            String[] command = cmdList.build();
            // Kept on the activity so the running job's subscriber stays reachable after this
            // listener returns.
            activity.subscriber = new JzVideoActivity.ConvertSubscriber(activity);
            RxFFmpegInvoke.getInstance()
                    .runCommandRxJava(command)
                    .subscribe(activity.subscriber);
        }
        // Runs whether or not the source file existed, so the choice dialog always closes.
        dialog.dismiss();
    }
}
