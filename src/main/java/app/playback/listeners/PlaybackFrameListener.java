/*
 * Frame handler for the playback activity's thumbnail work. Frames whose path ends in .AVI or .avi
 * only consume the activity's thumbnailQueue; other frames are converted through a FrameCodec that
 * is created on first use and kept on the activity. The queue is the shared state: a frame that
 * has no data, or whose conversion fails, removes one entry, and flushThumbnailQueue runs once no
 * entries remain.
 */
package app.playback.listeners;

import android.text.TextUtils;

import com.lorvalin.mic.jieli.activity.PlaybackActivity;
import com.lorvalin.mic.jieli.activity.NotifyListener;
import com.jieli.lib.dv.control.model.PictureInfo;
import com.jieli.lib.dv.control.player.OnFrameListener;
import com.jieli.media.codec.FrameCodec;

import common.log.AppLog;

import java.util.HashSet;

public class PlaybackFrameListener implements OnFrameListener {
    public final NotifyListener owner;

    public PlaybackFrameListener(NotifyListener listener) {
        this.owner = listener;
    }

    @Override // com.jieli.lib.dv.control.player.OnFrameListener
    public void onFrame(byte[] data, PictureInfo pictureInfo) {
        // AVI frames are not decoded; they only advance the queue. If the poll finds the queue
        // already empty, the flush runs and the path is logged; if the poll removed the last
        // entry, the flush also runs; otherwise requests are still pending.
        if (!TextUtils.isEmpty(pictureInfo.getPath()) && (pictureInfo.getPath().endsWith(".AVI") || pictureInfo.getPath().endsWith(".avi"))) {
            PlaybackActivity playbackActivity = this.owner.playback;
            if (playbackActivity.thumbnailQueue.poll() == null) {
                playbackActivity.flushThumbnailQueue();
                AppLog.log("saveBitmapAndUpdateUI", "saveBitmapAndUpdateUI" + pictureInfo.getPath());
                return;
            } else if (playbackActivity.thumbnailQueue.isEmpty()) {
                playbackActivity.flushThumbnailQueue();
                return;
            } else {
                return;
            }
        }
        PlaybackActivity playbackActivity2 = this.owner.playback;
        // The codec is built on the first non-AVI frame, and the activity's frameListener is added
        // to its listener set once, as the contains check keeps duplicates out.
        if (playbackActivity2.frameCodec == null) {
            FrameCodec frameCodec = new FrameCodec();
            playbackActivity2.frameCodec = frameCodec;
            FrameCodec.a listener = playbackActivity2.frameListener;
            HashSet<FrameCodec.a> hashSet = frameCodec.c;
            if (hashSet != null && !hashSet.contains(listener)) {
                frameCodec.c.add(listener);
            }
        }
        if (data != null) {
            int width = pictureInfo.getWidth();
            int height = pictureInfo.getHeight();
            FrameCodec frameCodec2 = playbackActivity2.frameCodec;
            // Non-positive sizes fall back to 640 by 480, e.g. a frame reporting 0 by 720 is
            // converted as 640 by 720.
            if (width <= 0) {
                width = 640;
            }
            if (height <= 0) {
                height = 480;
            }
            String path = TextUtils.isEmpty(pictureInfo.getPath()) ? "no path" : pictureInfo.getPath();
            if (width <= 0 || height <= 0) {
                throw new IllegalArgumentException("Param width or height is illegal");
            } else if (!frameCodec2.nativeConvert(data, data.length, width, height, path)) {
                this.owner.playback.thumbnailQueue.poll();
                if (this.owner.playback.thumbnailQueue.isEmpty()) {
                    this.owner.playback.flushThumbnailQueue();
                }
            }
        } else {
            // A frame with no data counts as done: one entry is removed, and the flush runs once
            // the queue is empty.
            this.owner.playback.thumbnailQueue.poll();
            if (this.owner.playback.thumbnailQueue.isEmpty()) {
                this.owner.playback.flushThumbnailQueue();
            }
        }
    }
}
