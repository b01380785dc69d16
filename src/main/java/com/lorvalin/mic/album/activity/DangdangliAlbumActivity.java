/*
 * Lists all albums in a two-column grid and lets the user add albums or enter an edit mode where
 * selected albums can be renamed, deleted or downloaded. onResume reloads albums from DBManager
 * through refreshAlbums; updateEditMode swaps the title bar between its normal and edit states,
 * copies editMode into the adapter's selectionMode and shows or hides the edit bar. onClick routes
 * the home, rename, delete and download taps, and the listener objects built in initView and
 * onClick hold this activity so they can call back into it.
 */
package com.lorvalin.mic.album.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import album.ui.listener.AlbumClickListener;
import album.ui.listener.AlbumEditAction;
import album.ui.listener.AlbumLoader;
import album.ui.listener.AlbumRefreshRunnable;
import album.ui.listener.AlbumSelectionListener;
import album.ui.listener.AlbumTitleAction;
import album.ui.listener.DownloadObserver;

import com.beaver.neutralmic.R;
import com.lorvalin.baselibrary.dialog.BaseBottomSheetDialog;
import com.lorvalin.baselibrary.widget.TitleBar;
import com.lorvalin.mic.album.adapter.AlbumAdapter;
import com.lorvalin.mic.album.adapter.AlbumItemDecoration;
import com.lorvalin.mic.album.adapter.AlbumSpanSizeLookup;
import com.lorvalin.mic.album.dialog.AlbumDialog;
import com.lorvalin.mic.common.activity.BaseActivity;
import com.lorvalin.mic.common.db.AlbumEntity;
import com.lorvalin.mic.common.db.DBManager;
import com.lorvalin.mic.common.db.MediaEntity;
import com.lorvalin.mic.databinding.ActivityAlbumBinding;
import com.lorvalin.mic.databinding.DialogAlbumBinding;

import app.media.DisplayUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Implements CustomAdapt so this screen is sized from a 375 dp wide design instead of the app-wide
 * height-based one.
 */
public class DangdangliAlbumActivity
        extends BaseActivity<ActivityAlbumBinding> implements CustomAdapt {
    /**
     * True while the edit bar is shown; a home tap clears it, and updateEditMode applies the
     * current value to the views and adapter.
     */
    public boolean editMode = false;

    public TitleBar.ImageAction addAlbumAction;   //标题栏添加专辑的按钮
    public TitleBar.ImageAction editAlbumAction;  //标题栏编辑专辑的按钮


    @Override
    public ViewBinding createBinding() {
        return ActivityAlbumBinding.inflate(getLayoutInflater());
    }

    public static final int DEFAULT_INDEX = 0;

    public AlbumAdapter albumAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {

        //添加,编辑专辑的按钮
        addAlbumAction = new AlbumTitleAction(this, R.mipmap.ic_add_album);
        editAlbumAction = new AlbumEditAction(this, R.mipmap.ic_edit_album);

        // Both actions are added here, removed when edit mode starts and added back when it ends,
        // so edit mode has to be entered and left in turn to keep one copy of each.
        getTitleBar().addAction(addAlbumAction);
        getTitleBar().addAction(editAlbumAction);
        DisplayMetrics metric = new DisplayMetrics();
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(metric);
        //计算宽度
        final int screenWidth = metric.widthPixels;
        // Each card is half of the width left after 20 dp margins on both sides and a 15 dp gap; a
        // 1080 px screen at density 3 gives (1080 - 120 - 45) / 2 = 457 px, the integer division
        // dropping the remainder.
        int width =
                (screenWidth
                        - DisplayUtil.dpToPx(20) * 2
                        - DisplayUtil.dpToPx(15)) / 2;
        albumAdapter = new AlbumAdapter(width);
        // Selection changes are reported to a listener that holds this activity.
        albumAdapter.listener = new AlbumSelectionListener(this);

        GridLayoutManager manager1 = new GridLayoutManager(this, 2);
        manager1.setSpanSizeLookup(new AlbumSpanSizeLookup());
        binding.rvAlbum.setLayoutManager(manager1);
        binding.rvAlbum.addItemDecoration(new AlbumItemDecoration());
        binding.rvAlbum.setAdapter(albumAdapter);
    }

    /**
     * 刷新所有专辑
     */
    public final void refreshAlbums() {
        // Replaces the adapter's list with all albums; a null result leaves the grid empty.
        List<AlbumEntity> albums = DBManager.getInstance().getAllAlbum();
        albumAdapter.albums.clear();
        if (albums != null) {
            albumAdapter.albums.addAll(albums);
        }
        // In selection mode a reload also clears the selection and tells the listener the count is
        // now 0, passing false.
        if (albumAdapter.selectionMode) {
            albumAdapter.selectedAlbums.clear();
            AlbumAdapter.AlbumSelectionListener listener = albumAdapter.listener;
            if (listener != null) {
                listener.onSelectionChanged(0, false);
            }
        }
        albumAdapter.notifyDataSetChanged();
    }

    public final void updateEditMode() {
        // Entering edit mode starts with rename, delete and download disabled and dimmed to half
        // opacity, and the title shows the empty-selection text.
        if (editMode) {
            binding.layRename.setEnabled(false);
            binding.layRename.setAlpha(0.5f);
            binding.layDelete.setEnabled(false);
            binding.layDelete.setAlpha(0.5f);
            binding.layDownload.setEnabled(false);
            binding.layDownload.setAlpha(0.5f);

            //返回按钮改为退出编辑
            binding.layEdit.setVisibility(View.VISIBLE);
            getTitleBar().setLeftImageResource(R.mipmap.ic_exit_edit);
            getTitleBar().removeAction(editAlbumAction);
            getTitleBar().removeAction(addAlbumAction);

            getTitleBar().setTitle(R.string.select_none);
        } else {
            binding.layEdit.setVisibility(View.GONE);
            getTitleBar().setLeftImageResource(R.mipmap.ic_back_notes);
            getTitleBar().addAction(addAlbumAction);
            getTitleBar().addAction(editAlbumAction);
            getTitleBar().setTitle("");
        }
        // The assignment copies editMode into selectionMode; the selection is cleared only when
        // edit mode ends, and the grid then redraws.
        if (!(albumAdapter.selectionMode = editMode)) {
            albumAdapter.selectedAlbums.clear();
        }
        albumAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Home leaves edit mode when it is on and closes the screen only when it is off.
        if (v.getId() == com.swipe.R.id.home) {
            if (editMode) {
                editMode = false;
                updateEditMode();
            } else {
                finish();
            }
        } else if (v.getId() == R.id.lay_rename) {
            // Renames the first entry of the adapter's selection.
            AlbumEntity albumEntity = this.albumAdapter.selectedAlbums.valueAt(0);
            showRenameDialog(albumEntity);
        } else if (v.getId() == R.id.lay_delete) {
            // Each album's media is read before its rows are deleted, because the paths are needed
            // afterwards to remove the files; a file already gone is skipped and the result of
            // delete is not checked.
            List<AlbumEntity> selectedAlbums = this.albumAdapter.getSelectedAlbums();
            DBManager.getInstance().deleteAlbum(this.albumAdapter.getSelectedAlbums());

            for (AlbumEntity item : selectedAlbums) {
                List<MediaEntity> mediaByAlbumId = DBManager.getInstance().getMediaByAlbumId(item.getAlbumId());
                DBManager.getInstance().deleteMediaByAlbumId(item.getAlbumId());
                for (MediaEntity thisItem : mediaByAlbumId) {
                    File file = new File(thisItem.getPath());
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }
            // Posts an AlbumRefreshRunnable on the delete button to run 50 ms later instead of
            // running it at once.
            binding.layDelete.postDelayed(new AlbumRefreshRunnable(this), 50);
        } else if (v.getId() == R.id.lay_download) {
            //下载专辑
            AlbumLoader loader = new AlbumLoader(this);
            // Loading runs on the io scheduler and its results are delivered on the main thread,
            // to DownloadObserver.
            Observable.create(loader)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DownloadObserver(this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the album list each time the screen comes back to the foreground.
        refreshAlbums();
    }

    public final void showRenameDialog(AlbumEntity albumEntity) {
        BaseBottomSheetDialog<DialogAlbumBinding> dialog = new AlbumDialog(albumEntity);
        // The dialog cannot be dismissed by back or by an outside tap; its clicks go to
        // AlbumClickListener.
        dialog.setCanceledOnBack(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnClickListener(new AlbumClickListener(this));
        dialog.showDialog(getSupportFragmentManager());
    }

    @Override
    public float getSizeInDp() {
        // With isBaseOnWidth returning true, AutoSize scales this screen against a 375 dp wide
        // design.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}
