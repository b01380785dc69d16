/*
 * Shows one device's videos in a two-column grid grouped under date headers, with an edit mode for
 * bulk saving to the gallery or deleting. loadVideos queries the records for wifiName, wraps and
 * reverses them, builds header and item rows, and hands them to the adapter. Selection lives in
 * the adapter's selectedItems, keyed by adapter position, and is read by the save, select-all and
 * delete handlers. After a delete, an EVENT_VIDEO_DELETE posted on the "MEDIA" channel comes back
 * to this activity's own observer, which schedules a delayed VideoListRefreshTask.
 */
package com.lorvalin.mic.xht.activity.photo;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import app.dialog.DeleteConfirmDialog;
import app.dialog.DownloadConfirmDialog;
import app.dialog.ValueCallback;
import app.device.model.AdapterRow;
import app.device.model.MediaEvent;
import app.main.core.data.model.MediaItem2;
import app.device.model.MediaItem3;
import app.device.callback.photo.VideoListRefreshTask;
import app.device.callback.photo.VideoListTitleAction;
import app.device.callback.photo.VideoSelectionListener;
import app.device.event.EventCenter;
import app.media.DisplayUtil;
import app.media.MediaScanHelper;
import app.media.RealmDeviceUtil;
import app.media.ToastHelper2;
import com.lorvalin.baselibrary.utils.DateUtils;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.base.BaseActivityXht;
import com.lorvalin.mic.databinding.ActivityVideoListXhtBinding;
import com.lorvalin.mic.util.TitleBarSelect;
import com.lorvalin.mic.xht.adapter.VideoNewAdapter;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * 视频列表
 */
public class DangdangliVideoListXtActivity extends BaseActivityXht<ActivityVideoListXhtBinding> {
    public static final int INITIAL_INDEX = 0;
    public List<AdapterRow> displayItems; // 分组后的列表，header + item
    /**
     * Holds one wrapper per queried record, in reversed query order; its size is the video count
     * without header rows.
     */
    public List<MediaItem3> videoItems;
    public VideoNewAdapter adapter;

    /**
     * This edit button sits on the right of the title bar while browsing; setEditMode removes it
     * on entering edit mode and adds it back on leaving.
     */
    public TitleBarSelect.MenuItem2 titleBarAction;
    /**
     * Read from the "wifiName" intent extra; it is the query key and the prefix of the album count
     * key.
     */
    public String wifiName;
    /**
     * While true, the home button leaves edit mode instead of finishing the activity.
     */
    public boolean editMode = false;
    @Override
    public ViewBinding createBinding() {
        return ActivityVideoListXhtBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        wifiName = getIntent().getStringExtra("wifiName");
        displayItems = new ArrayList<>();
        getTitleBarSelect().setTitle(R.string.video);
        getTitleBarSelect().setTitleColor(R.color.color_3E4A64);
        titleBarAction = new VideoListTitleAction(this,R.mipmap.ic_edit_album);
        this.getTitleBarSelect().addRightAction(titleBarAction);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        binding.rvVideo.setLayoutManager(layoutManager);
        // The adapter starts with this empty list; loadVideos later swaps in a new list through
        // setList.
        List<AdapterRow> displayItems = this.displayItems;
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        final int spanCount = 2;
        final int spacingDp = 15;
        final int paddingDp = 20;
        int screenWidth = metrics.widthPixels - DisplayUtil.dpToPx(paddingDp) * 2;
        int totalSpacing = DisplayUtil.dpToPx(spacingDp) * (spanCount - 1);
        // Splits the width left after both side paddings and the gaps between columns. For
        // example, if dpToPx gives 60 for 20dp and 45 for 15dp, a 1080px screen gives (1080 - 120
        // - 45) / 2 = 457px per cell.
        int width_1 =  (screenWidth - totalSpacing) / spanCount;
        adapter = new VideoNewAdapter(displayItems,width_1,this);
        adapter.listener = new VideoSelectionListener(this);
        binding.rvVideo.setAdapter(adapter);

        // Must run after the adapter is created, because loadVideos calls setList and reads
        // selectionMode on it.
        loadVideos();

        EventCenter.EventBus2.INSTANCE.with("MEDIA").observe(this, new Observer<MediaEvent>() {
            @Override
            public void onChanged(MediaEvent eventWrap) {
                // The three matching types fall through into an empty default, so each of them
                // schedules one refresh and every other type is ignored.
                switch (Objects.requireNonNull(eventWrap).type) {
                    case "EVENT_MOVE_MEDIA":
                    case " ":
                    case "EVENT_VIDEO_DELETE":
                        // The refresh is delayed by 500ms on the RecyclerView's handler, not run
                        // at once.
                        binding.rvVideo.postDelayed(new VideoListRefreshTask(DangdangliVideoListXtActivity.this), 500);
                    default:
                }
            }
        });
    }

    /**
     * Rebuilds both lists from the database and resets the adapter's selection and total count, so
     * any earlier positions stop being valid.
     */
    public final void loadVideos() {
        // 查询数据库中该设备的所有视频
        List<MediaItem2> mediaItems = RealmDeviceUtil.queryMediaByWifiAndType(wifiName, 2);
        RealmDeviceUtil.setAlbumCount(wifiName + "Video", mediaItems.size());
        videoItems = new ArrayList<>();
        int index = 0;
        for (MediaItem2 media : mediaItems) {
            // The index is the record's position in the query result, taken before the reversal
            // below.
            videoItems.add(new MediaItem3(media, media.getTime(), index++));
        }
        if(videoItems.isEmpty()){
            // Select-all is disabled and dimmed when there are no videos; nothing in this method
            // enables it again.
            binding.layAllSelect.setEnabled(false);
            binding.layAllSelect.setAlpha(0.5f);
        }
        //按时间逆序
        Collections.reverse(videoItems);
        ArrayList<AdapterRow> displayItems = new ArrayList<>();
        String currHeader = null;
        // A header row is added whenever the yyyyMMdd date differs from the last header. For
        // example, dates A, A, B give: header A, item, item, header B, item.
        for (int i = 0; i < videoItems.size(); i++) {
            String currYearMonthDay = DateUtils.formatDate(videoItems.get(i).timeMillis, "yyyyMMdd", this);
            // For the first video this only adds the header; the equality check below then adds
            // its item row.
            if (currHeader == null) {
                currHeader = currYearMonthDay;
                AdapterRow displayItem = new AdapterRow(true, currHeader);
                displayItems.add(displayItem);
            }
            if (TextUtils.equals(currHeader, currYearMonthDay)) {
                AdapterRow displayItem = new AdapterRow(false, videoItems.get(i).mediaItem);
                displayItems.add(displayItem);
            } else {
                currHeader = currYearMonthDay;
                AdapterRow displayItem = new AdapterRow(true, currHeader);
                AdapterRow displayItem1 = new AdapterRow(false, videoItems.get(i).mediaItem);
                displayItems.add(displayItem);
                displayItems.add(displayItem1);
            }
        }
        this.displayItems = displayItems;
        adapter.setList(this.displayItems);
        // Positions shift after a rebuild, so the old position-keyed selection is dropped and the
        // bar is reset to zero selected.
        if (adapter.selectionMode) {
            adapter.selectedItems.clear();
            if (adapter.listener != null) {
                ((VideoSelectionListener) adapter.listener).updateSelectionBar(0, false);
            }
        }
        // The count is taken from the video list, so header rows are not included.
        adapter.totalCount = videoItems.size();
        adapter.notifyDataSetChanged();
    }

    //Save the selected video pictures to the gallery
    public final void saveSelectedVideos() {
        final List<MediaItem2> items = new ArrayList<>();
        final SparseArray<MediaItem2> selectedItems = adapter.selectedItems;
        for(int i = 0; i<selectedItems.size(); i++){
            MediaItem2 mediaItem = selectedItems.valueAt(i);
            // Each selected item is prepared before its path is read and copied.
            mediaItem.prepare();
            MediaScanHelper.copyToGallery(this, mediaItem.getPath());
            // The success toast appears once, after the last copy; with nothing selected the loop
            // does not run and no toast appears.
            if(i == selectedItems.size()-1){
                ToastHelper2.showSuccessToast(this,this.getString(R.string.savesuc));
            }
        }
    }



    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.home ) {
            if(editMode){
                setEditMode(false);
            }else {
                finish();
            }
            return;
        }
        if(v.getId() == R.id.lay_share){
            new DownloadConfirmDialog(this, new ValueCallback<Void>() {
                @Override
                public void accept(Void unused) {
                    saveSelectedVideos();
                }
            }).show();
            return;
        }
        if(v.getId() == R.id.lay_all_select){
            VideoNewAdapter adapter_ = adapter;
            // Works as a toggle: if the number selected equals totalCount, everything is cleared.
            // Otherwise every non-header row is added under its adapter position; for rows [H, v1,
            // v2, H, v3] the keys are 1, 2 and 4, and the size 3 then matches totalCount.
            if (adapter_.selectedItems.size() == adapter_.totalCount) {
                adapter_.selectedItems.clear();
            } else {
                for (int i = 0; i < adapter_.getData().size(); i++) {
                    if (!adapter_.getData().get(i).isHeader) {
                        MediaItem2 val = (MediaItem2) adapter_.getData().get(i).data;
                        if (val != null) {
                            adapter_.selectedItems.put(i, val);
                        }
                    }
                }
            }
            if (adapter_.listener != null) {
                ((VideoSelectionListener) adapter_.listener).updateSelectionBar(adapter_.selectedItems.size(),
                        adapter_.selectedItems.size() == adapter_.totalCount);
            }
            adapter_.notifyDataSetChanged();
            return;
        }
        if(v.getId() == R.id.lay_delete){
            new DeleteConfirmDialog(this, new ValueCallback<Void>() {
                @Override
                public void accept(Void unused) {
                    //选中要删除的视频
                    ArrayList<MediaItem2> videoNamesToDelete = new ArrayList<>();
                    List<String> videoPathsToDelete = new ArrayList<>();
                    final SparseArray<MediaItem2> selectedItems = adapter.selectedItems;
                    // Each database row is removed by file name in the first loop, and the files
                    // are deleted in the second; get(i) is the item added just before it.
                    for(int i = 0; i<selectedItems.size(); i++) {
                        MediaItem2 mediaItem2 = selectedItems.valueAt(i);
                        videoNamesToDelete.add(mediaItem2);
                        RealmDeviceUtil.deleteMediaByFileName(videoNamesToDelete.get(i).getFileName());
                    }
                    for (MediaItem2 mediaItem2 : videoNamesToDelete) {
                        File videoFile = new File(mediaItem2.getPath());
                        if (videoFile.exists()) {
                            videoFile.delete();
                        }
                    }
                    DangdangliVideoListXtActivity.this.getTitleBarSelect().setTitle(R.string.select_none);
                    // This event reaches the observer in initView, which reloads the list 500ms
                    // later.
                    EventCenter.EventBus2.INSTANCE.with("MEDIA").setValue(new MediaEvent("EVENT_VIDEO_DELETE"));
                }
            }).show();
            return;
        }
    }

    @Override
    public void onDestroy() {
        Realm.getDefaultInstance().close();
        super.onDestroy();
    }
    public final void setEditMode(boolean isEdit){
        editMode = isEdit;
        if(isEdit){
            binding.layShare.setEnabled(false);
            binding.layShare.setAlpha(0.5f);
            binding.layDelete.setEnabled(false);
            binding.layDelete.setAlpha(0.5f);
            binding.layMore.setEnabled(false);
            binding.layMore.setAlpha(0.5f);
            // getItemCount counts header rows too, so this is zero only when there are no rows at
            // all.
            if (adapter.getItemCount() == 0) {
                binding.layAllSelect.setEnabled(false);
                binding.layAllSelect.setAlpha(0.5f);
            }
            // On entering edit mode the share, delete and more buttons start disabled and dimmed,
            // and select-all starts unselected.
            binding.layAllSelect.setSelected(false);
            binding.layEdit.setVisibility(View.VISIBLE);
            getTitleBarSelect().setLeftImageResource(R.mipmap.ic_exit_edit);
            this.getTitleBarSelect().removeRightAction(titleBarAction);
            getTitleBarSelect().setTitle(R.string.select_none);
        }else{
            binding.layEdit.setVisibility(View.GONE);
            getTitleBarSelect().setLeftImageResource(R.mipmap.ic_back_notes);
            this.getTitleBarSelect().addRightAction(titleBarAction);
            getTitleBarSelect().setTitle(R.string.video);
        }
        // The selection is cleared only when leaving edit mode; entering keeps whatever
        // selectedItems already holds.
        adapter.selectionMode = isEdit;
        if (!isEdit) {
            adapter.selectedItems.clear();
        }
        adapter.notifyDataSetChanged();
    }

}
