/*
 * Lists the photos of one device album in a three-column grid, where a date header row opens each
 * run of same-day photos. initView reads the album and wifiName extras and builds the adapter,
 * then calls loadPhotos, which rebuilds the rows from Realm and resets any selection; loadPhotos
 * needs album, binding and adapter to be set already. An edit mode shows a bottom bar to select
 * all, save the selection to the gallery or delete it. Deletions are broadcast on the "MEDIA"
 * channel, whose observer here schedules a refresh task.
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

import app.device.callback.photo.PictureListRefreshTask;
import app.device.callback.photo.PictureListTitleAction;
import app.device.callback.photo.PictureSelectionListener;
import app.device.event.EventCenter;
import app.main.core.data.model.Album;
import app.device.model.AdapterRow;
import app.device.model.MediaEvent;
import app.main.core.data.model.MediaItem2;
import app.device.model.MediaItem3;
import app.dialog.DeleteConfirmDialog;
import app.dialog.DownloadConfirmDialog;
import app.dialog.ValueCallback;
import app.media.DisplayUtil;
import app.media.MediaScanHelper;
import app.media.RealmDeviceUtil;
import app.media.ToastHelper2;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.base.BaseActivityXht;
import com.lorvalin.mic.databinding.ActivityPictureListXhtBinding;
import com.lorvalin.mic.util.TitleBarSelect;
import com.lorvalin.mic.xht.adapter.PictureNewAdapter;

import com.lorvalin.baselibrary.utils.DateUtils;

import common.log.AppLog;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 设备相册，图片列表
 */
public class DangdangliPictureListXhtActivity extends BaseActivityXht<ActivityPictureListXhtBinding> {


    public static final int INDEX_NONE = 0;

    public PictureNewAdapter adapter;
    public String wifiName;
    public Album album;
    /**
     * Wrappers around the loaded MediaItem2 records, each keeping its position in the query
     * result; after loadPhotos they are in reverse query order.
     */
    public List<MediaItem3> photos;

    /**
     * Flat rows for the adapter: a row built with true carries a date header string, and one built
     * with false carries a media item.
     */
    public List<AdapterRow> items;

    public boolean editMode = false;
    public TitleBarSelect.MenuItem2 editMenuItem;

    @Override
    public ViewBinding createBinding() {
        return ActivityPictureListXhtBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        photos = new ArrayList<>();
        items = new ArrayList<>();
        album = (Album) getIntent().getSerializableExtra("EXTRA_ALBUM");
        wifiName = getIntent().getStringExtra("wifiName");
        getTitleBarSelect().setTitle(R.string.photo);
        getTitleBarSelect().setTitleSize(20);
        getTitleBarSelect().setTitleColor(R.color.color_3E4A64);
        editMenuItem = new PictureListTitleAction(this, R.mipmap.ic_edit_album);
        getTitleBarSelect().addMenuItem(editMenuItem);
        final int n = 3;
        GridLayoutManager layoutManager = new GridLayoutManager(this, n);
        binding.rvPicture.setLayoutManager(layoutManager);
        // The adapter starts with this empty list; loadPhotos later assigns new lists to items and
        // hands them over through setList.
        List<AdapterRow> data = items;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        //获取屏幕宽度数据
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        // Cell width leaves two 20dp side margins and two 15dp gaps for three columns; e.g. 1080px
        // at density 3 gives (1080 - 120 - 90) / 3 = 290.
        int width = (displayMetrics.widthPixels - DisplayUtil.dpToPx(20) * 2 - DisplayUtil.dpToPx(15) * (n - 1)) / n;
        adapter = new PictureNewAdapter(data, width, this);
        adapter.setListener(new PictureSelectionListener(this));
        binding.rvPicture.setAdapter(adapter);
        loadPhotos();
        // Delete, move and single-space events each post the refresh task to the RecyclerView 500
        // ms later, and any other event type is ignored; this also fires for deletions made on
        // this screen.
        EventCenter.EventBus2.INSTANCE.with("MEDIA").observe(this, new Observer() {
            @Override
            public void onChanged(Object message) {
                MediaEvent event = (MediaEvent) message;
                switch (event.type) {
                    case "EVENT_MEDIA_DELETE":
                    case "EVENT_MOVE_MEDIA":
                    case " ":
                        binding.rvPicture.postDelayed(new PictureListRefreshTask(DangdangliPictureListXhtActivity.this), 500);
                        break;
                }
            }
        });
    }

    /**
     * 加载存档的图片
     */
    public final void loadPhotos() {
        //在这里加载相册
        List<MediaItem2> data = new ArrayList<>();
        // Only an album of type 1 loads media; for any other type data stays empty and the grid
        // shows no rows. The loaded count is also stored on the album named wifiName plus "Photo".
        if (album.getType() == 1) {
            data = RealmDeviceUtil.queryMediaByWifiAndType(wifiName, 1);
            RealmDeviceUtil.setAlbumCount(wifiName + "Photo", data.size());
        }
        photos = new ArrayList<>();

        int i = 0;
        for (MediaItem2 mp2 : data) {
            // The index recorded here is the query position, taken before the list is reversed
            // below.
            photos.add(new MediaItem3(mp2, mp2.getTime(), i));
            i++;
        }
        if (photos.isEmpty()) {
            binding.layAllSelect.setEnabled(false);
            binding.layAllSelect.setAlpha(0.5f);
        }
        Collections.reverse(photos);
        //构建显示
        items = new ArrayList<>();
        String dateString = null;
        // A header is added whenever the day differs from the previous photo's, so only neighbours
        // merge: days A, A, B give header A, photo, photo, header B, photo. The first photo takes
        // the null branch, then falls into the equal branch.
        for (int m = 0; m < photos.size(); m++) {
            String date = DateUtils.formatDate(photos.get(m).timeMillis, "yyyyMMdd", this);

            if (dateString == null) {
                items.add(new AdapterRow(true, date));
                dateString = date;
            }

            if (TextUtils.equals(dateString, date)) {
                //如果时间一致就在同一分类下
                items.add(new AdapterRow(false, photos.get(m).mediaItem));
            } else {
                items.add(new AdapterRow(true, date));
                items.add(new AdapterRow(false, photos.get(m).mediaItem));
                dateString = date;
            }
        }
        adapter.setList(items);
        // Drop the old selection when the list is reloaded in edit mode
        if (adapter.selectionMode) {
            adapter.selectedItems.clear();
            // When a listener is set, it is told the count is now 0, so the selection bar matches
            // the cleared selection.
            PictureNewAdapter.PictureSelectListener listener = adapter.listener;
            if (listener != null) {
                listener.updateSelectionBar(0, false);
            }
        }
        // The count is taken from the photo list, so header rows are not included.
        adapter.totalCount = photos.size();
        adapter.notifyDataSetChanged();
    }

    /**
     * Copies each selected item into the gallery, calling prepare before its path is read, and
     * shows one toast after the last copy; with nothing selected, nothing is copied and no toast
     * appears.
     */
    public final void savePhotos() {
        List<String> paths = new ArrayList<>();
        SparseArray<MediaItem2> list = adapter.selectedItems;
        MediaItem2 media;
        for (int m = 0; m < list.size(); m++) {
            media = list.valueAt(m);
            media.prepare();
            MediaScanHelper.copyToGallery(this, media.getPath());
            if (m == list.size() - 1) {
                ToastHelper2.showSuccessToast(this, getString(R.string.savesuc));
            }
            paths.add(media.getPath());
        }
    }

    @Override
    public void onClick(View v) {
        // In edit mode the home button first leaves edit mode; only a press outside edit mode
        // closes the screen.
        if (v.getId() == R.id.home) {
            if (editMode) {
                setEditMode(false);
            } else {
                finish();
            }
        } else if (v.getId() == R.id.lay_share) {
            new DownloadConfirmDialog(this, new ValueCallback<Void>() {
                @Override
                public void accept(Void value) {
                    savePhotos();
                }
            }).show();
        } else if (v.getId() == R.id.lay_all_select) {
            adapter.selectAll();
        } else if (v.getId() == R.id.lay_delete) {
            // After confirmation, each selected item is removed from Realm by file name, and then
            // its file is deleted from disk if it still exists. The title is reset and
            // EVENT_MEDIA_DELETE is posted, which the observer in initView turns into a delayed
            // refresh.
            new DeleteConfirmDialog(this, new ValueCallback<Void>() {
                @Override
                public void accept(Void value) {
                    List<MediaItem2> media = new ArrayList<>();
                    SparseArray<MediaItem2> list = adapter.selectedItems;
                    for (int m = 0; m < list.size(); m++) {
                        media.add(list.valueAt(m));
                        RealmDeviceUtil.deleteMediaByFileName(media.get(m).getFileName());
                    }
                    for (MediaItem2 item : media) {
                        File file = new File(item.getPath());
                        if (file.exists()) {
                            file.delete();
                            AppLog.log("Tag", "删除了一个" + item.getPath());
                        }
                    }
                    getTitleBarSelect().setTitle(R.string.select_none);
                    EventCenter.EventBus2.INSTANCE.with("MEDIA").setValue(new MediaEvent("EVENT_MEDIA_DELETE"));
                }
            }).show();
        } else if (v.getId() == R.id.lay_more) {
        }
    }

    @Override
    public void onDestroy() {
        Realm.getDefaultInstance().close();
        super.onDestroy();
    }

    /**
     * Entering starts with share, delete and more disabled at half opacity, select-all unselected
     * (and disabled when the adapter has no rows), the exit icon shown and the edit action
     * removed. Leaving hides the edit bar and restores the icon, action and title. The adapter is
     * switched last.
     */
    public final void setEditMode(boolean mode) {
        editMode = mode;
        if (editMode) {
            binding.layShare.setEnabled(false);
            binding.layShare.setAlpha(0.5f);
            binding.layDelete.setEnabled(false);
            binding.layDelete.setAlpha(0.5f);
            binding.layMore.setEnabled(false);
            binding.layMore.setAlpha(0.5f);

            if (adapter.getItemCount() == 0) {
                binding.layAllSelect.setEnabled(false);
                binding.layAllSelect.setAlpha(0.5f);
            }

            binding.layAllSelect.setSelected(false);

            binding.layEdit.setVisibility(View.VISIBLE);
            getTitleBarSelect().setLeftImageResource(R.mipmap.ic_exit_edit);
            getTitleBarSelect().removeMenuItem(editMenuItem);
            getTitleBarSelect().setTitle(R.string.select_none);
        } else {
            binding.layEdit.setVisibility(View.GONE);
            getTitleBarSelect().setLeftImageResource(R.mipmap.ic_back_notes);
            getTitleBarSelect().addMenuItem(editMenuItem);
            getTitleBarSelect().setTitle(R.string.photo);
        }
        adapter.setEditModel(editMode);
    }




}
