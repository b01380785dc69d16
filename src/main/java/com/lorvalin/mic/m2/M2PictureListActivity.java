/*
 * Photo gallery for the M2 device. It takes the file list from FileListManager, groups it into
 * date-header rows and photo rows, and shows them in a three-column grid. The same DateBean list
 * is shared with the span lookup and the item decoration and copied into the adapter, which keeps
 * a photos-only list and the selection. In edit mode the selection can be select-all toggled,
 * downloaded from the device on background threads, or deleted remotely through DeviceManager. A
 * "m2_pic_delete2" message on the "m2_device_piclist" channel schedules a PictureDeleteTask 500 ms
 * later.
 */
package com.lorvalin.mic.m2;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import app.media.DisplayUtil;
import app.player.tasks.FileUtils;
import app.player.tasks.DeviceManager;
import app.player.tasks.FileListManager;
import app.album.PictureDeleteResponse;
import app.album.PictureDeleteTask;
import app.album.SelectToggleAction;
import app.album.SelectionListener;
import app.album.ImageDownloadTask;
import app.dialog.DeleteConfirmDialog;
import app.dialog.DownloadConfirmDialog;
import app.dialog.ValueCallback;
import app.device.event.EventCenter;

import common.log.AppLog;

import com.beaver.neutralmic.R;
import app.media.ToastHelper2;
import com.lorvalin.baselibrary.widget.TitleBar;
import com.lorvalin.mic.MicroscopeApp;
import com.lorvalin.mic.common.activity.BaseActivity;
import com.lorvalin.mic.common.bean.CommonEvent;
import com.lorvalin.mic.databinding.ActivityPictureListBinding;
import com.lorvalin.mic.jieli.util.FileInfo;
import com.lorvalin.mic.m2.adapter.M2PictureAdapter;
import com.lorvalin.mic.m2.adapter.PictureItemDecoration;
import com.lorvalin.mic.m2.adapter.PictureSpanSizeLookup;
import com.lorvalin.mic.note.bean.DateBean;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

/**
 * M2图库
 */
public class M2PictureListActivity extends BaseActivity {
    public static final int defaultIndex = 0;
    public PictureSpanSizeLookup spanSizeLookup;
    public PictureItemDecoration itemDecoration;
    public List<FileInfo> fileList;
    public TitleBar.ImageAction editAction;
    public M2PictureAdapter adapter;
    public String tag = getClass().getSimpleName();
    public SimpleDateFormat timeFormat;
    public SimpleDateFormat dateFormat;
    /**
     * Mirrors adapter.selectMode; both are written together in setEditMode.
     */
    public boolean editMode = false;
    /**
     * Number of files selected when the last download started.
     */
    public int selectedCount = 0;

    @Override
    public ViewBinding createBinding() {
        return ActivityPictureListBinding.inflate(getLayoutInflater());
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        getTitleBar2().setTitle(R.string.photo);
        editAction = new SelectToggleAction(this, (int) R.mipmap.ic_edit_album);
        getTitleBar2().addAction(editAction);

        // The grid shows this list as it stands when the screen is built.
        fileList = FileListManager.getInstance().getFileList();
        // 3张一排
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        spanSizeLookup = new PictureSpanSizeLookup();
        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
        ((ActivityPictureListBinding) binding).rvPicture.setLayoutManager(gridLayoutManager);
        itemDecoration = new PictureItemDecoration();
        ((ActivityPictureListBinding) binding).rvPicture.addItemDecoration(itemDecoration);
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        // Usable width is the screen width minus two 20 dp and two 15 dp margins. At 3 px per dp
        // on a 1080 px screen this is 1080 - 120 - 90 = 870, giving each of the three cells 290
        // px.
        int parentViewW = dm.widthPixels - DisplayUtil.dpToPx(20) * 2 - DisplayUtil.dpToPx(15) * 2;
        adapter = new M2PictureAdapter(this, (parentViewW / 3));
        adapter.selectionListener = new SelectionListener(this);
        ((ActivityPictureListBinding) binding).rvPicture.setAdapter(adapter);

        // With a null or empty list no grouping runs, and the adapter starts with no rows.
        if (fileList != null && fileList.size() > 0) {
            if (dateFormat == null) {
                dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            }
            if (timeFormat == null) {
                timeFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());

            }
            // 按日期分组
            loadGroupedData(defaultIndex);
        }

        EventCenter.EventBus2.INSTANCE.with("m2_device_piclist").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                CommonEvent openAction = (CommonEvent) o;
                // requireNonNull throws if the event carries no message; any message other than
                // "m2_pic_delete2" is ignored.
                switch (Objects.requireNonNull(openAction.getMessage())) {
                    case "m2_pic_delete2": {
                        ((ActivityPictureListBinding) binding).rvPicture.postDelayed(
                                new PictureDeleteTask(M2PictureListActivity.this, openAction), 500);
                    }
                }
            }
        });
    }

    /**
     * Returns null when createTime cannot be parsed. timeFormat must already exist, and initView
     * creates it only when the file list is non-empty.
     */
    public final Long parseTimeMillis(FileInfo fileInfo) {
        // 将"20220902010443"格式的日期时间字符串转换为毫秒数
        Date date = null;
        try {
            date = timeFormat.parse(fileInfo.createTime);
        } catch (
                ParseException e) {
            e.printStackTrace();
        }
        if (date == null) return null;
        return date.getTime();
    }


    /**
     * The whole list is regrouped on every call. startOffset only decides whether any work is
     * done, and with 0 any non-empty list passes.
     */
    public final void loadGroupedData(int startOffset) {

        if (fileList == null) {
            AppLog.error(tag, "loadMoreData: fileInfoList is null");
            return;
        }
        int count = fileList.size();
        AppLog.info(tag, "-loadMoreData- total size : " + count + ", startOffset = " + startOffset);
        if (count - startOffset > 0) {

            // 按天拆分数据
            List<FileInfo> array = fileList;
            ArrayList<DateBean> arrayList2 = new ArrayList<>();
            // 添加头部日期时间
            int count2 = 0;
            // 上一个日期
            long lastTime = 0;
            // The list is expected newest first. A header is added for the first dated file and
            // again whenever a file falls before the current header's midnight. For files at 2 Sep
            // 10:00, 2 Sep 08:00 and 1 Sep 23:00, the first gets a 2 Sep header, the second joins
            // it, and the third starts a 1 Sep header. Files with an unparseable time, or later
            // than the current midnight, join the current group without a header.
            for (FileInfo fileI : array) {
                // 如果头部日期不等于上一天则添加日期header
                Long fileTime = parseTimeMillis(fileI);
                if (fileTime != null && (lastTime == 0 || fileTime < lastTime)) {
                    lastTime = fileTime;
                    // Truncates to local midnight using the zone offset at that time. At UTC+1
                    // (3,600,000 ms), time 90,000,000 gives (93,600,000 % 86,400,000) = 7,200,000,
                    // so lastTime becomes 82,800,000, local midnight.
                    lastTime -= (TimeZone.getDefault().getOffset(lastTime) + lastTime) % (1000 * 3600 * 24);
                    arrayList2.add(new DateBean(null, lastTime, 0));
                    count2 = 0;
                }
                // Photo rows carry their index within the day group. The index restarts at 0 after
                // each header, and header rows use time 0 for photos.
                arrayList2.add(new DateBean(fileI, 0, count2));
                count2++;
            }
            // 如果list为空禁用全选按钮
            if (arrayList2.isEmpty()) {
                ((ActivityPictureListBinding) binding).layAllSelect.setEnabled(false);
                ((ActivityPictureListBinding) binding).layAllSelect.setAlpha(0.5f);
            }
            // Span lookup and decoration hold this same list by reference, so they see the same
            // positions as the adapter's copy.
            itemDecoration.dateBeans = arrayList2;
            spanSizeLookup.dateBeans = arrayList2;
            int totalCount = arrayList2.size();
            adapter.dateBeans.clear();
            adapter.dateBeans.addAll(arrayList2);
            adapter.mediaFiles.clear();
            // The loop is bounded by the adapter's copy, which has just been filled from
            // arrayList2 and so has the same size.
            for (int i = 0; i < adapter.dateBeans.size(); i++) {
                if (arrayList2.get(i).getMedia() != null) {
                    adapter.mediaFiles.add(arrayList2.get(i).getMedia());
                }
            }
            // Selection keys are row positions, and regrouping can shift them. The selection is
            // therefore dropped, and the listener is told 0 selected, not all.
            if (adapter.selectMode) {
                adapter.selectedFiles.clear();
                M2PictureAdapter.SelectionListener listener = adapter.selectionListener;
                if (listener != null) {
                    ((SelectionListener) listener).onSelectionChanged(0, false);
                }
            }
            // totalCount counts the photos only, as select-all compares it with the selection.
            adapter.totalCount = adapter.mediaFiles.size();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Entering edit mode disables share and delete until something is selected. It disables
     * select-all when there are no rows, swaps the back icon, and replaces the edit action with a
     * "none selected" title. Leaving restores the normal title bar.
     */
    public final void setEditMode(boolean x) {

        this.editMode = x;
        if (x) {

            // 进入编辑模式置灰所有按钮
            ((ActivityPictureListBinding) binding).layShare.setEnabled(false);
            ((ActivityPictureListBinding) binding).layShare.setAlpha(0.5f);
            ((ActivityPictureListBinding) binding).layDelete.setEnabled(false);
            ((ActivityPictureListBinding) binding).layDelete.setAlpha(0.5f);
            if (adapter.getItemCount() == 0) {
                ((ActivityPictureListBinding) binding).layAllSelect.setEnabled(false);
                ((ActivityPictureListBinding) binding).layAllSelect.setAlpha(0.5f);
            }
            ((ActivityPictureListBinding) binding).layAllSelect.setSelected(false);

            ((ActivityPictureListBinding) binding).layEdit.setVisibility(View.VISIBLE);
            getTitleBar2().setLeftImageResource(R.mipmap.ic_exit_edit);
            getTitleBar2().removeAction(editAction);
            getTitleBar2().setTitle(R.string.select_none);
        } else {

            ((ActivityPictureListBinding) binding).layEdit.setVisibility(View.GONE);
            getTitleBar2().setLeftImageResource(R.drawable.title_bar_back_ic);
            getTitleBar2().addAction(editAction);
            getTitleBar2().setTitle(R.string.photo);
        }
        // Switching the adapter's mode and refreshing all rows makes every row redraw for the new
        // mode. Leaving also clears the selection, so a later edit session starts empty.
        adapter.selectMode = x;
        if (!x) {
            // 如果不是编辑模式则清空已选
            adapter.selectedFiles.clear();
        }


        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Back first leaves edit mode and only finishes the activity when not editing.
        if (view.getId() == R.id.home) {
            // 点击返回时关闭编辑模式
            if (editMode) {
                setEditMode(false);
            } else {
                finish();
            }
        } else if (view.getId() == R.id.lay_share) {
            // 分享（下载）
            // 显示dialog提示下载
            new DownloadConfirmDialog(this, new ValueCallback<Void>() {
                @Override
                public void accept(Void unused) {
                    downloadSelected();
                }
            }).show();
        } else if (view.getId() == R.id.lay_all_select) {
            // 全选
            if (adapter.selectedFiles.size() == adapter.totalCount) {
                adapter.selectedFiles.clear();
            } else {
                for (int i = 0; i < adapter.dateBeans.size(); i++) {
                    DateBean dateBean = adapter.dateBeans.get(i);
                    // 如果是照片则添加到已选列表
                    if (dateBean.getMedia() != null) {
                        adapter.selectedFiles.put(i, dateBean.getMedia());
                    }
                }
            }
            // 更新UI显示
            if (adapter.selectionListener != null) {
                ((SelectionListener) adapter.selectionListener).onSelectionChanged(
                        adapter.selectedFiles.size(),
                        adapter.selectedFiles.size() == adapter.totalCount
                );
            }
            adapter.notifyDataSetChanged();
        } else if (view.getId() == R.id.lay_delete) {
            // 删除
            new DeleteConfirmDialog(this, new ValueCallback<Void>() {
                @Override
                public void accept(Void unused) {
                    // The selected files and their remote paths are collected in the same order.
                    // PictureDeleteResponse receives the FileInfo list for the device's reply, and
                    // no request is sent when nothing is selected.
                    SparseArray<FileInfo> selectedFiles = adapter.selectedFiles;
                    ArrayList deleteList = new ArrayList<FileInfo>();
                    // 执行删除操作
                    if (selectedFiles.size() > 0) {
                        ArrayList<String> remotePathList = new ArrayList<>();
                        for (int i = 0; i < selectedFiles.size(); i++) {
                            deleteList.add(selectedFiles.valueAt(i));
                            remotePathList.add(selectedFiles.valueAt(i).path);
                        }
                        DeviceManager.getInstance().tryToDeleteFile(remotePathList,
                                new PictureDeleteResponse(M2PictureListActivity.this, deleteList));
                    }
                }
            }).show();
        }
    }

    /**
     * Each selected file is saved under a Download folder, in RMedia when its cameraType is "1"
     * and in FMedia otherwise. A file already present only shows the "saved" toast. Any other file
     * is fetched on its own new thread from the device address on port 8080 at the file's device
     * path. An empty selection shows an error toast instead.
     */
    public final void downloadSelected() {
        SparseArray<FileInfo> selectedFiles = adapter.selectedFiles;
        selectedCount = selectedFiles.size();
        if (selectedFiles.size() > 0) {
            for (int j = 0; j < selectedFiles.size(); j++) {
                FileInfo fileInfo = selectedFiles.valueAt(j);
                String deviceIP = DeviceManager.getInstance().getAddress();
                String fileName = FileUtils.getFileName(fileInfo);
                String saveUrl = FileUtils.getSaveDir(MicroscopeApp.instance.rootPathName, MicroscopeApp.instance.cachePath, fileInfo != null && "1".equals(fileInfo.cameraType) ? "RMedia" : "FMedia", "Download")
                        + File.separator + fileName;
                AppLog.info("tag", "tryToDownload: saveUrl=" + saveUrl);
                if (new File(saveUrl).exists()) {
                    ToastHelper2.showSuccessToast(this, getString(R.string.saved));
                } else {
                    AppLog.info("tag", "tryToDownload: saveUrl=" + fileInfo.toString());
                    new Thread(new ImageDownloadTask(this, FileUtils.buildUrl(deviceIP, 8080, fileInfo.path), fileInfo)).start();
                }
            }
        } else {
            ToastHelper2.showErrorToast(this, "请选择文件");
        }
    }
}
