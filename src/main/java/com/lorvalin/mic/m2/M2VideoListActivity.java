/*
 * Shows the device video list as a two-column grid in which each day's files are preceded by a
 * date header row, and runs an edit mode for selecting, downloading and deleting them. initView
 * builds the grid, computes the thumbnail width and creates the adapter. When the file list is not
 * empty, it then calls loadMoreData, which turns the files into one list of header and file rows
 * shared by the adapter, span lookup and item decoration. Selection lives in the adapter's
 * selectedFiles keyed by row position, and onClick, setEditMode and loadMoreData all read or reset
 * it. Delete requests go to DeviceManager, and a delayed runnable reacts to the delete message on
 * the m2_device_videolist channel.
 */
package com.lorvalin.mic.m2;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import app.album.VideoDeleteResponse;
import app.album.VideoDeleteRunnable;
import app.album.VideoListToggleAction;
import app.album.VideoSelectionListener;
import app.device.event.EventCenter;
import app.media.DisplayUtil;
import app.player.tasks.DeviceManager;
import app.player.tasks.FileListManager;
import app.dialog.DeleteConfirmDialog;
import app.dialog.DownloadConfirmDialog;

import com.beaver.neutralmic.R;
import app.media.ToastHelper2;
import com.lorvalin.baselibrary.widget.TitleBar;
import com.lorvalin.mic.common.activity.BaseActivity;
import com.lorvalin.mic.common.bean.CommonEvent;
import com.lorvalin.mic.databinding.ActivityVideoListBinding;
import com.lorvalin.mic.jieli.util.FileInfo;
import com.lorvalin.mic.m2.adapter.M2VideoAdapter;
import com.lorvalin.mic.m2.adapter.VideoItemDecoration;
import com.lorvalin.mic.m2.adapter.VideoSpanSizeLookup;
import com.lorvalin.mic.note.bean.DateBean;

import common.log.AppLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

@SuppressWarnings("ALL")
public class M2VideoListActivity extends BaseActivity {
    /**
     * Start offset passed to loadMoreData on first load; with zero the list qualifies as soon as
     * it holds one file.
     */
    public static final int defaultPosition = 0;
    public String TAG = this.getClass().getSimpleName();
    /**
     * Video list taken from FileListManager in initView; it may be null, which loadMoreData logs
     * and ignores.
     */
    public List<FileInfo> fileInfoList;
    /**
     * The span lookup and item decoration both receive the row list built in loadMoreData, so they
     * see the same header and file positions as the adapter.
     */
    public VideoSpanSizeLookup spanSizeLookup;
    public VideoItemDecoration itemDecoration;
    public M2VideoAdapter adapter;
    /**
     * True while the selection bar is shown; the home button checks it to leave edit mode instead
     * of closing the screen.
     */
    public boolean editMode = false;
    /**
     * Title bar edit button; removed while in edit mode and added back when leaving it.
     */
    public TitleBar.ImageAction editAction;
    /**
     * timeFormat parses FileInfo.createTime; both formats are created in initView only when there
     * are files to show.
     */
    public SimpleDateFormat dayFormat, timeFormat;

    @Override
    public ViewBinding createBinding() {
        return ActivityVideoListBinding.inflate(getLayoutInflater());
    }

    /**
     * Sets up the title bar, grid and adapter before loading rows, because loadMoreData writes
     * into the adapter, span lookup and decoration and would fail if they did not exist yet.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        getTitleBar2().setTitle(R.string.video);
        ((ActivityVideoListBinding) binding).layMore.setVisibility(View.GONE);//关闭默认页面布局
        editAction = new VideoListToggleAction(this, R.mipmap.ic_edit_album);
        getTitleBar2().addAction(editAction);//添加编辑按钮
        // 获取视频文件列表
        fileInfoList = FileListManager.getInstance().getVideoList();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        spanSizeLookup = new VideoSpanSizeLookup();
        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
        ((ActivityVideoListBinding) binding).rvVideo.setLayoutManager(gridLayoutManager);
        itemDecoration = new VideoItemDecoration();
        ((ActivityVideoListBinding) binding).rvVideo.addItemDecoration(itemDecoration);
        //设置适配器
        int spanCount = 2;
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);
        int screenWidth = dm.widthPixels;
        // Subtracts two 20 dp and two 15 dp margins from the screen width before halving it; if
        // dpToPx(20) is 60 and dpToPx(15) is 45, a 1080-pixel screen gives 1080 - 120 - 90 = 870,
        // so each thumbnail is 435 pixels wide.
        screenWidth = screenWidth - (DisplayUtil.dpToPx(20) * 2) - (DisplayUtil.dpToPx(15) * 2);
        int imageWidth = screenWidth / spanCount;
        adapter = new M2VideoAdapter(this, imageWidth);
        // The listener receives selection counts from onClick and loadMoreData through
        // updateSelection.
        adapter.listener = new VideoSelectionListener(this);
        ((ActivityVideoListBinding) binding).rvVideo.setAdapter(adapter);
        // A null or empty list loads nothing, so the adapter stays empty and both formats stay
        // null.
        if (null != fileInfoList && fileInfoList.size() > 0) {
            if (null == dayFormat)
                dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            if (null == timeFormat)
                timeFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
            loadMoreData(defaultPosition);
        }
        // The observer is registered with this activity as owner; only the m2_video_delete2
        // message is handled, by posting VideoDeleteRunnable to the RecyclerView with a 500 ms
        // delay, and other messages fall through the switch unhandled.
        EventCenter.EventBus2.INSTANCE.with("m2_device_videolist").observe(this, data -> {
            CommonEvent video = (CommonEvent) data;
            switch (video.getMessage()) {
                case "m2_video_delete2":
                    ((ActivityVideoListBinding) binding).rvVideo.postDelayed(new VideoDeleteRunnable(this, video), 500);
                    break;
            }
        });
    }

    //获取时间戳
    public final Long getFileTimeMillis(FileInfo fileInfo) {
        // Parses createTime with the yyyyMMddHHmmss pattern in the default time zone and returns
        // epoch milliseconds, or null when the text does not match, so callers must check for
        // null; timeFormat is set in initView before loadMoreData, the caller here, runs.
        Date time = null;
        try {
            time = timeFormat.parse(fileInfo.createTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time == null ? null : time.getTime();
    }

    /**
     * Rebuilds the whole row list from fileInfoList; startOffset only decides whether anything
     * happens, since the loop always starts at the first file.
     */
    public final void loadMoreData(int startOffset) {
        if (fileInfoList == null) {
            AppLog.error(TAG, "loadMoreData: fileInfoList is null");
            return;
        }
        int totalSize = fileInfoList.size();
        AppLog.info(TAG, "-loadMoreData- total size : " + totalSize + ", startOffset = " + startOffset);
        if (totalSize - startOffset > 0) {
            List<FileInfo> fileList = fileInfoList;
            List<DateBean> dateBeans = new ArrayList<>();
            long date = 0;
            int index = 0;
            //将日期行插入到每条所属的数据的位置中
            for (int j = 0; j < fileList.size(); j++) {
                FileInfo info = fileList.get(j);
                Long fileTime = getFileTimeMillis(info);
                // A header starts at the first file with a parsable time, and again whenever a
                // file is earlier than the current header's midnight, so the list is expected
                // newest first: files at 13:00 and 09:00 on one day share a header, and a file
                // from the day before opens another. A file whose time fails to parse goes under
                // the current header, or before any header when it comes first.
                if (fileTime != null && (date == 0 || fileTime < date)) {
                    // With a UTC+8 zone the offset is 28,800,000 ms, so a file at local 09:00
                    // gives (t + offset) % 86,400,000 = 32,400,000 and the header time becomes t
                    // minus nine hours.
                    long itemDate = fileTime;
                    // Rounds the timestamp down to local midnight by removing the time-of-day part
                    // after shifting by the zone's offset at that time.
                    date = itemDate - ((itemDate + TimeZone.getDefault().getOffset(itemDate)) % (1000 * 3600 * 24));
                    // Header rows carry no file, the day's start time and index 0; index then
                    // restarts so each file's index counts its place under its own header.
                    DateBean dateBean = new DateBean(null, date, 0);
                    dateBeans.add(dateBean);
                    index = 0;
                }
                DateBean dateBean = new DateBean(info, 0, index);
                dateBeans.add(dateBean);
                index++;
            }
            if (dateBeans.isEmpty()) {
                ((ActivityVideoListBinding) binding).layAllSelect.setEnabled(false);
                ((ActivityVideoListBinding) binding).layAllSelect.setAlpha(0.5f);
            }
            // The decoration and span lookup share this list object, while the adapter's own list
            // is cleared and refilled with the same entries, so all three index rows identically.
            itemDecoration.dateBeans = dateBeans;
            spanSizeLookup.dateBeans = dateBeans;
            int count = dateBeans.size();
            adapter.dateBeans.clear();
            adapter.dateBeans.addAll(dateBeans);
            // fileInfos is rebuilt in row order with headers skipped; rows header, file, file,
            // header, file give three entries.
            adapter.fileInfos.clear();
            for (int i = 0; i < adapter.dateBeans.size(); i++) {
                if (dateBeans.get(i).getMedia() != null) {
                    adapter.fileInfos.add(dateBeans.get(i).getMedia());
                    String log = "setData: \u5965\u672f\u5927\u5e08\u5927\u6240\u591a"
                            + dateBeans.get(i).getMedia() + "   " + i + "   " + adapter.fileInfos.size();
                }
            }
            // Selections are keyed by row position, as the select-all branch of onClick shows, and
            // rebuilt rows may sit at other positions, so a reload in select mode drops them and
            // reports zero selected.
            if (adapter.selectMode) {
                adapter.selectedFiles.clear();
                if (adapter.listener != null) {
                    ((VideoSelectionListener) adapter.listener).updateSelection(0, false);
                }
            }
            // videoCount counts the file rows only, as the select-all comparisons use it against
            // selectedFiles, which holds only files.
            adapter.videoCount = adapter.fileInfos.size();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles the title bar home button and the edit bar buttons; share, select-all and delete all
     * work on adapter.selectedFiles.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.home) {
            // In edit mode home only leaves edit mode, which also clears the selection; otherwise
            // it closes the screen.
            if (editMode) {
                setEditMode(false);
            } else {
                finish();
            }
        } else if (v.getId() == R.id.lay_share) {
            // After confirmation checkSelection runs, which shows an error toast when nothing is
            // selected.
            new DownloadConfirmDialog(this, unused -> {
                checkSelection();
            }).show();
        } else if (v.getId() == R.id.lay_all_select) {
            // Acts as a toggle: when every file row is selected it clears the selection, otherwise
            // it selects all. With rows header, file, file, header, file, select-all stores keys
            // 1, 2 and 4, so the size 3 equals videoCount 3 and the next press clears. put
            // overwrites an existing key, so already selected files are not counted twice.
            if (adapter.selectedFiles.size() == adapter.videoCount) {
                adapter.selectedFiles.clear();
            } else {
                for (int i = 0; i < adapter.dateBeans.size(); i++) {
                    DateBean dateBean = adapter.dateBeans.get(i);
                    if (dateBean.getMedia() != null) {
                        adapter.selectedFiles.put(i, dateBean.getMedia());
                    }
                }
            }
            // Reports the new count and whether everything is now selected, then rebinds all rows
            // to redraw the indicators.
            if (adapter.listener != null) {
                ((VideoSelectionListener) adapter.listener).updateSelection(
                        adapter.selectedFiles.size(),
                        adapter.selectedFiles.size() == adapter.videoCount);
            }
            adapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.lay_delete) {
            // Deletion is requested only after confirmation and only when something is selected;
            // files and paths are gathered in ascending row order, and the file list is handed to
            // VideoDeleteResponse along with the request.
            new DeleteConfirmDialog(this, unused -> {
                //确定删除所选文件
                SparseArray<FileInfo> temp = adapter.selectedFiles;
                ArrayList<FileInfo> fileInfos = new ArrayList<>();
                if (temp.size() > 0) {
                    ArrayList<String> filePaths = new ArrayList<>();
                    for (int i = 0; i < temp.size(); i++) {
                        fileInfos.add(temp.valueAt(i));
                        filePaths.add(temp.valueAt(i).path);
                    }
                    DeviceManager.getInstance().tryToDeleteFile(filePaths, new VideoDeleteResponse(this, fileInfos));
                }
            }).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shows an error toast when the selection is empty.
     */
    public final void checkSelection() {
        SparseArray<FileInfo> map = adapter.selectedFiles;
        if (map.size() > 0) {
            for (int i = 0; i < map.size(); i++) {
            }
        } else {
            ToastHelper2.showErrorToast(this, "请选择文件");
        }
    }

    /**
     * Switches between browsing and selecting. Entering disables and dims share and delete, and
     * select-all too when the adapter has no rows, clears the select-all state, shows the edit bar
     * and swaps the back icon, edit action and title; leaving restores them. Only leaving clears
     * selectedFiles, so a selection made just before entering survives.
     */
    public final void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (editMode) {
            ((ActivityVideoListBinding) binding).layShare.setEnabled(false);
            ((ActivityVideoListBinding) binding).layShare.setAlpha(0.5f);
            ((ActivityVideoListBinding) binding).layDelete.setEnabled(false);
            ((ActivityVideoListBinding) binding).layDelete.setAlpha(0.5f);
            if (adapter.getItemCount() == 0) {
                ((ActivityVideoListBinding) binding).layAllSelect.setEnabled(false);
                ((ActivityVideoListBinding) binding).layAllSelect.setAlpha(0.5f);
            }
            ((ActivityVideoListBinding) binding).layAllSelect.setSelected(false);
            ((ActivityVideoListBinding) binding).layEdit.setVisibility(View.VISIBLE);
            getTitleBar2().setLeftImageResource(R.mipmap.ic_exit_edit);
            getTitleBar2().removeAction(editAction);
            getTitleBar2().setTitle(R.string.select_none);
        } else {
            ((ActivityVideoListBinding) binding).layEdit.setVisibility(View.GONE);
            getTitleBar2().setLeftImageResource(R.drawable.title_bar_back_ic);
            getTitleBar2().addAction(editAction);
            getTitleBar2().setTitle(R.string.video);
        }
        adapter.selectMode = editMode;
        if (!editMode) {
            adapter.selectedFiles.clear();
        }
        // Rebinds every row so selection indicators appear or disappear at once.
        adapter.notifyDataSetChanged();
    }
}
