/*
 * Shows every stored video in a two-column grid under per-day headers and handles edit mode.
 * loadMedia reads the database, builds one item list shared by the adapter, the item decoration
 * and the span lookup, and resets the selection. The selection itself lives in the adapter as a
 * map from list position to video. A delete posts an EventBus message; on that message, or on a
 * move or copy message, this screen reloads through loadMedia, so the list is rebuilt rather than
 * edited in place.
 */
package com.lorvalin.mic.album.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import album.ui.listener.VideoListEditAction;
import album.ui.listener.VideoListMoveCopyListener;
import album.ui.listener.VideoSelectionListener;
import app.album.dialog.MorePopupWindow;
import app.dialog.DeleteConfirmDialog;
import app.dialog.DownloadConfirmDialog;
import app.media.DisplayUtil;
import app.media.MediaScanHelper;
import app.media.ToastHelper2;

import com.beaver.neutralmic.R;
import com.lorvalin.baselibrary.widget.TitleBar;
import com.lorvalin.mic.album.adapter.VideoAdapter;
import com.lorvalin.mic.album.adapter.VideoItemDecoration;
import com.lorvalin.mic.album.adapter.VideoSpanSizeLookup;
import com.lorvalin.mic.album.bean.MediaItem;
import com.lorvalin.mic.common.activity.BaseActivity;
import com.lorvalin.mic.common.bean.CommonEvent;
import com.lorvalin.mic.common.db.DBManager;
import com.lorvalin.mic.common.db.MediaEntity;
import com.lorvalin.mic.databinding.ActivityVideoListBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The video album: all videos in a two-column grid under per-day headers, with save, delete, move
 * and copy of a selection in edit mode.
 */
public class DangdangliVideoListActivity extends BaseActivity<ActivityVideoListBinding> {
    public static final int REQUEST_NONE = 0;

    /**
     * Kept equal to videoAdapter.selectMode; setEditMode sets both.
     */
    public boolean editMode = false;
    public VideoAdapter videoAdapter;
    public VideoItemDecoration itemDecoration;
    public VideoSpanSizeLookup spanSizeLookup;
    /**
     * Held so that setEditMode removes and re-adds the very same object, since removeAction finds
     * the view by it.
     */
    public TitleBar.ImageAction editAction;

    @Override
    public ViewBinding createBinding() {
        return ActivityVideoListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getTitleBar2().setTitle(R.string.video);
        editAction = new VideoListEditAction(this, R.mipmap.ic_edit_album);
        getTitleBar2().addAction(editAction);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        spanSizeLookup = new VideoSpanSizeLookup();
        layoutManager.setSpanSizeLookup(spanSizeLookup);
        binding.rvVideo.setLayoutManager(layoutManager);
        itemDecoration = new VideoItemDecoration();
        binding.rvVideo.addItemDecoration(itemDecoration);
        // two columns after the 20dp side paddings and the 15dp gap
        int w = (DisplayUtil.getScreenWidth() - 2 * DisplayUtil.dpToPx(20) - DisplayUtil.dpToPx(15)) / 2;
        // At 1080 px wide and density 3, each column gets (1080 - 120 - 45) / 2 = 457 px.
        videoAdapter = new VideoAdapter(this, w);
        videoAdapter.listener = new VideoSelectionListener(this);
        binding.rvVideo.setAdapter(videoAdapter);
        // Runs only after the adapter, decoration and span lookup exist, because it writes into
        // all three.
        loadMedia();
        // EventBus rejects a second register of the same subscriber, so the check comes first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Rebuilds the list from the database, a header item before each day's videos.
     */
    public final void loadMedia() {
        // Reads the entries of type 2; the grouping below relies on them arriving newest first.
        List<MediaEntity> medias = DBManager.getInstance().getMediaByType(2);
        List<MediaItem> items = new ArrayList<>();
        int count = 0;
        long date = 0;
        for (MediaEntity mediaEntity : medias) {
            // A video opens a new header only when it lies before the start of the current day;
            // with newest-first input, that happens exactly at each change of day.
            if (date == 0 || mediaEntity.getTimestamp() < date) {
                long ts = mediaEntity.getTimestamp();
                // Gives local midnight of the video's day as epoch milliseconds. With an offset of
                // +8 h and ts = 90,000,000, (28,800,000 + ts) % 86,400,000 = 32,400,000 into the
                // local day, so date = 57,600,000.
                date = ts - (TimeZone.getDefault().getOffset(ts) + ts) % (1000 * 60 * 60 * 24);
                // A header item has no media and carries the day; a null getMedia() is how headers
                // are told apart below.
                items.add(new MediaItem(null, date, 0));
                count = 0;
            }
            // Each video carries its position within its day, counted from 0.
            items.add(new MediaItem(mediaEntity, 0, count));
            count += 1;
        }
        if (items.isEmpty()) {
            binding.layAllSelect.setEnabled(false);
            binding.layAllSelect.setAlpha(0.5f);
        }
        // The decoration and span lookup get this same list, while the adapter gets its contents
        // copied into its own list.
        itemDecoration.items = items;
        spanSizeLookup.items = items;
        videoAdapter.items.clear();
        videoAdapter.items.addAll(items);
        // Counts videos only: three videos over two days make five items and a totalCount of 3.
        videoAdapter.totalCount = medias.size();
        // Selection keys are positions in the old list, so they are dropped along with it.
        videoAdapter.selectedMedia.clear();
        videoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.home) {
            // Back first leaves edit mode; only outside edit mode does it close the screen.
            if (editMode) {
                setEditMode(false);
            } else {
                finish();
            }
        } else if (v.getId() == R.id.lay_share) {
            new DownloadConfirmDialog(this, (result) -> {
                SparseArray<MediaEntity> selected = videoAdapter.selectedMedia;
                for (int i = 0; i < selected.size(); i++) {
                    MediaScanHelper.copyToGallery(this, selected.valueAt(i).getPath());
                }
                // The success toast shows only when something was selected.
                if (selected.size() > 0) {
                    ToastHelper2.showSuccessToast(this, getString(R.string.savesuc));
                }
            }).show();
        } else if (v.getId() == R.id.lay_all_select) {
            // selects every video, or clears the selection when all are selected
            boolean all = videoAdapter.selectedMedia.size() == videoAdapter.totalCount;
            // all is worked out before clearing, and the loop refills only when not everything was
            // selected: with 3 of 3 selected the result is none, and with 1 of 3 it is all 3.
            videoAdapter.selectedMedia.clear();
            for (int i = 0; !all && i < videoAdapter.items.size(); i++) {
                if (videoAdapter.items.get(i).getMedia() != null) {
                    // Keyed by list position; header items, whose media is null, are skipped.
                    videoAdapter.selectedMedia.put(i, videoAdapter.items.get(i).getMedia());
                }
            }
            videoAdapter.notifyDataSetChanged();
            videoAdapter.listener.onSelectionChanged(videoAdapter.selectedMedia.size(),
                    videoAdapter.selectedMedia.size() == videoAdapter.totalCount);
        } else if (v.getId() == R.id.lay_delete) {
            new DeleteConfirmDialog(this, (result) -> {
                List<MediaEntity> mediaList = new ArrayList<>();
                // Copies the selection into a list first, so the database delete and the file
                // deletes work on the same set.
                for (int i = 0; i < videoAdapter.selectedMedia.size(); i++) {
                    mediaList.add(videoAdapter.selectedMedia.valueAt(i));
                }
                DBManager.getInstance().deleteMedia(mediaList);
                for (MediaEntity me : mediaList) {
                    File f = new File(me.getPath());
                    if (f.exists()) {
                        f.delete();
                    }
                }
                getTitleBar2().setTitle(R.string.select_none);
                // This screen is subscribed too, so the event comes back to onEvent and reloads
                // the list, which also clears the selection.
                EventBus.getDefault().post(new CommonEvent("EVENT_MEDIA_DELETE"));
            }).show();
        } else if (v.getId() == R.id.lay_more) {
            MorePopupWindow popupWindow = new MorePopupWindow(this);
            DisplayMetrics metric = new DisplayMetrics();
            ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metric);
            int[] location = new int[2];
            // location[1] is the button's top on screen. The popup goes at the screen width less
            // 178dp across and 116dp above that top, so at density 3 on a 1080 px screen x = 546.
            binding.layMore.getLocationOnScreen(location);
            // place the popup above the "more" button
            popupWindow.showAtLocation(binding.layMore, Gravity.NO_GRAVITY,
                    metric.widthPixels - DisplayUtil.dpToPx(178), location[1] - DisplayUtil.dpToPx(116));
            popupWindow.moreClickListener = new VideoListMoveCopyListener(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base class tears down, so no further events are delivered to this
        // screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, since loadMedia touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonEvent event) {
        // Other messages are ignored.
        switch (event.getMessage()) {
            case "EVENT_MEDIA_DELETE":
            case "EVENT_COPY_MEDIA":
            case "EVENT_MOVE_MEDIA":
                loadMedia();
                break;
            default:
                break;
        }
    }

    /**
     * Edit mode shows the bottom bar with its actions dimmed until something is selected, and
     * swaps the edit action for an exit icon; leaving it clears the selection.
     */
    public final void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (editMode) {
            binding.layShare.setEnabled(false);
            binding.layShare.setAlpha(0.5f);
            binding.layDelete.setEnabled(false);
            binding.layDelete.setAlpha(0.5f);
            binding.layMore.setEnabled(false);
            binding.layMore.setAlpha(0.5f);
            // Select-all starts unselected each time edit mode is entered.
            binding.layAllSelect.setSelected(false);
            binding.layEdit.setVisibility(View.VISIBLE);
            getTitleBar2().setLeftImageResource(R.mipmap.ic_exit_edit);
            getTitleBar2().removeAction(editAction);
            getTitleBar2().setTitle(R.string.select_none);
        } else {
            binding.layEdit.setVisibility(View.GONE);
            getTitleBar2().setLeftImageResource(R.mipmap.ic_back_notes);
            getTitleBar2().addAction(editAction);
            getTitleBar2().setTitle(R.string.video);
        }
        // Assigns selectMode and tests the new value in one expression; entering edit mode keeps
        // any current selection.
        if (!(videoAdapter.selectMode = editMode)) {
            videoAdapter.selectedMedia.clear();
        }
        videoAdapter.notifyDataSetChanged();
    }
}
