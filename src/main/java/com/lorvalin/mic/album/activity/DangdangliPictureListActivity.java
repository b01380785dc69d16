/*
 * Shows an album's media in a three-column grid grouped under per-day header rows, with an edit
 * mode in which the selection can be saved to the gallery, deleted, or handled through a more
 * popup. initView picks the title and the query from the album id and sets up the grid's layout
 * manager, decoration and adapter. It then calls loadMedia, which flattens the database rows into
 * the shared mediaItems list. Delete, copy and move events arrive on the main thread and reload
 * the grid; this activity posts the delete event itself. setEditMode switches the bottom edit bar
 * and the title bar and passes the mode on to the adapter.
 */
package com.lorvalin.mic.album.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import album.ui.listener.PictureListEditAction;
import album.ui.listener.PictureListMoveCopyListener;
import album.ui.listener.PictureSelectionListener;
import app.album.dialog.MorePopupWindow;
import app.dialog.DeleteConfirmDialog;
import app.dialog.DownloadConfirmDialog;
import app.media.MediaScanHelper;
import app.media.ToastHelper2;

import com.beaver.neutralmic.R;
import app.media.DisplayUtil;
import com.lorvalin.baselibrary.widget.TitleBar;
import com.lorvalin.mic.album.adapter.PictureAdapter;
import com.lorvalin.mic.album.adapter.PictureItemDecoration;
import com.lorvalin.mic.album.adapter.PictureSpanSizeLookup;
import com.lorvalin.mic.album.bean.MediaItem;
import com.lorvalin.mic.common.activity.BaseActivity;
import com.lorvalin.mic.common.bean.CommonEvent;
import com.lorvalin.mic.common.db.AlbumEntity;
import com.lorvalin.mic.common.db.DBManager;
import com.lorvalin.mic.common.db.MediaEntity;
import com.lorvalin.mic.databinding.ActivityPictureListBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DangdangliPictureListActivity extends BaseActivity {
    public static final int DEFAULT_POSITION = 0;

    public PictureItemDecoration itemDecoration;
    public PictureSpanSizeLookup spanSizeLookup;
    public PictureAdapter adapter;
    /**
     * True while the selection bar is shown; the home button reads it to leave edit mode instead
     * of finishing the activity.
     */
    public boolean editMode = false;
    public AlbumEntity album;
    /**
     * A flat list of day-header rows and media rows, rebuilt by each loadMedia call and handed as
     * the same list to the item decoration, the span lookup and the adapter.
     */
    public List<MediaItem> mediaItems;
    public TitleBar.ImageAction editAction;

    @Override
    public ViewBinding createBinding() {
        return ActivityPictureListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The intent must carry the album under EXTRA_ALBUM; id 1 stands for all media and id 3
        // for media of type 1, matching the queries in loadMedia and the titles in setEditMode.
        album = (AlbumEntity) getIntent().getSerializableExtra("EXTRA_ALBUM");
        if (album.getAlbumId() == 1) {
            getTitleBar().setTitle(R.string.all_photo);
        } else if (album.getAlbumId() == 3) {
            getTitleBar().setTitle(R.string.photo);
        } else {
            getTitleBar().setTitle(album.getAlbumName());
        }
        editAction = new PictureListEditAction(this, R.mipmap.ic_edit_album);
        getTitleBar().addAction(editAction);
        // Three spans per row; loadMedia gives the span lookup the same items as the adapter.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        spanSizeLookup = new PictureSpanSizeLookup();
        layoutManager.setSpanSizeLookup(spanSizeLookup);
        ((ActivityPictureListBinding) binding).rvPicture.setLayoutManager(layoutManager);
        itemDecoration = new PictureItemDecoration();
        ((ActivityPictureListBinding) binding).rvPicture.addItemDecoration(itemDecoration);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(displayMetrics);
        // item width for three columns after the side paddings and spacings
        int w = (displayMetrics.widthPixels - 2 * DisplayUtil.dpToPx(20) - 2 * DisplayUtil.dpToPx(15)) / 3;
        // For example, if dpToPx scales by 3, a 1080 px wide screen gives (1080 - 120 - 90) / 3 =
        // 290 px per item.
        adapter = new PictureAdapter(this, w);
        adapter.setListener(new PictureSelectionListener(this));
        ((ActivityPictureListBinding) binding).rvPicture.setAdapter(adapter);
        loadMedia();

        // The isRegistered guard keeps a repeated initView from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public final void loadMedia() {
        List<MediaEntity> medias;
        // The album id chooses the query: every media file for 1, media of type 1 for 3, otherwise
        // only this album's media.
        if (album.getAlbumId() == 1) {
            medias = DBManager.getInstance().getAllMediaFile();
        } else if (album.getAlbumId() == 3) {
            medias = DBManager.getInstance().getMediaByType(1);
        } else {
            medias = DBManager.getInstance().getMediaByAlbumId(album.getAlbumId());
        }
        mediaItems = new ArrayList<>();

        // count is a media row's position within its day and resets to 0 at each header; date
        // holds the local midnight of the current header, and is 0 before the first row.
        int count = 0;
        long date = 0;
        // Grouping expects medias newest first, since a row older than the current header's
        // midnight opens a new header. Rows at 10:00 and 09:00 on one day and 20:00 the day before
        // become header, row 0, row 1, header, row 0.
        for (MediaEntity mediaEntity : medias) {
            // a header item (no media) starts each new day
            if (date == 0 || mediaEntity.getTimestamp() < date) {
                long ts = mediaEntity.getTimestamp();
                // Adding the zone offset at ts lets the modulo find local midnight. With offset 0
                // and ts = 90,000,000 (25 h), 90,000,000 % 86,400,000 = 3,600,000, so date =
                // 86,400,000.
                long offset = TimeZone.getDefault().getOffset(ts) + ts;
                // Subtracting the time elapsed since local midnight leaves that midnight as an
                // epoch value, which becomes the header's date.
                date = ts - offset % (1000 * 60 * 60 * 24);
                // Header rows carry null media and position 0, while media rows carry date 0.
                mediaItems.add(new MediaItem(null, date, 0));
                count = 0;
            }
            mediaItems.add(new MediaItem(mediaEntity, 0, count));
            count += 1;
        }
        // With no rows, the select-all control is disabled and dimmed.
        if (mediaItems.isEmpty()) {
            ((ActivityPictureListBinding) binding).layAllSelect.setEnabled(false);
            ((ActivityPictureListBinding) binding).layAllSelect.setAlpha(0.5f);
        }
        itemDecoration.setItems(mediaItems);
        spanSizeLookup.setItems(mediaItems);
        // medias.size() passes only the number of media rows, without the headers.
        adapter.setItems(mediaItems, medias.size());
    }

    public final void saveSelectedMedia() {
        List<MediaEntity> mediaList = new ArrayList<>();
        SparseArray<MediaEntity> mediaArray = adapter.getSelectedMedia();
        // Each selected file is copied into the gallery, and the success toast appears only after
        // the last one; with nothing selected, no toast is shown.
        for (int i = 0; i < mediaArray.size(); ++i) {
            MediaEntity media = mediaArray.valueAt(i);
            MediaScanHelper.copyToGallery(this, media.getPath());
            if (i == mediaArray.size() -1) {
                ToastHelper2.showSuccessToast(this, getString(R.string.savesuc));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The home id comes from com.swipe.R, not this app's R; in edit mode it leaves edit mode
        // instead of closing the screen.
        if (v.getId() == com.swipe.R.id.home) {
            if (editMode) {
                setEditMode(false);
            } else {
                finish();
            }
        } else if (v.getId() == R.id.lay_share) {
            // Saving runs only after the user confirms in the dialog.
            DownloadConfirmDialog dialog = new DownloadConfirmDialog(this, (result) -> {
                saveSelectedMedia();
            });
            dialog.show();
        } else if (v.getId() == R.id.lay_all_select) {
            adapter.setSelectAll();
        } else if (v.getId() == R.id.lay_delete) {
            DeleteConfirmDialog dialog = new DeleteConfirmDialog(this, (result) -> {
                List<MediaEntity> mediaList = new ArrayList<>();
                SparseArray<MediaEntity> mediaArray = adapter.getSelectedMedia();
                for (int i = 0; i < mediaArray.size(); ++i) {
                    MediaEntity mediaEntity = mediaArray.valueAt(i);
                    mediaList.add(mediaEntity);
                }
                // Database rows are removed first, then each file that still exists on disk.
                DBManager.getInstance().deleteMedia(mediaList);
                for (MediaEntity me : mediaList) {
                    File f = new File(me.getPath());
                    if (f.exists())
                        f.delete();
                }
                getTitleBar().setTitle(R.string.select_none);
                // This activity subscribes to its own event, so onEvent reloads the grid after the
                // delete.
                EventBus.getDefault().post(new CommonEvent("EVENT_MEDIA_DELETE"));
            });
            dialog.show();
        } else if (v.getId() == R.id.lay_more) {
            MorePopupWindow popupWindow = new MorePopupWindow(this);

            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);

            // The popup's left edge sits 178 dp in from the right edge of the screen.
            int xoffset = displayMetrics.widthPixels - DisplayUtil.dpToPx(178);
            int[] location = new int[2];
            ((ActivityPictureListBinding) binding).layMore.getLocationOnScreen(location);
            // place the popup above the "more" button
            int yoffset = displayMetrics.heightPixels - (displayMetrics.heightPixels - location[1]) - DisplayUtil.dpToPx(116);
            // The y offset reduces to the button's top minus 116 dp; with the button at y = 2000
            // px and 116 dp = 348 px, the popup is placed at y = 1652.
            popupWindow.showAtLocation(((ActivityPictureListBinding) binding).layMore, Gravity.NO_GRAVITY, xoffset, yoffset);
            popupWindow.moreClickListener = new PictureListMoveCopyListener(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops further events from reaching a destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonEvent event) {
        // Deletes, copies and moves all rebuild the grid from the database; other messages are
        // ignored.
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
     * In edit mode, the share, delete and more actions start disabled and dimmed. The edit button
     * is removed from the title bar and the back icon becomes an exit icon. Leaving edit mode
     * restores them and the album's title.
     */
    public final void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (editMode) {
            ((ActivityPictureListBinding) binding).layShare.setEnabled(false);
            ((ActivityPictureListBinding) binding).layShare.setAlpha(0.5f);
            ((ActivityPictureListBinding) binding).layDelete.setEnabled(false);
            ((ActivityPictureListBinding) binding).layDelete.setAlpha(0.5f);
            ((ActivityPictureListBinding) binding).layMore.setEnabled(false);
            ((ActivityPictureListBinding) binding).layMore.setAlpha(0.5f);
            // Select-all is disabled only for an empty adapter; otherwise it keeps its enabled
            // state, and its selected flag is cleared either way.
            if (adapter.getItemCount() == 0) {
                ((ActivityPictureListBinding) binding).layAllSelect.setEnabled(false);
                ((ActivityPictureListBinding) binding).layAllSelect.setAlpha(0.5f);
            }
            ((ActivityPictureListBinding) binding).layAllSelect.setSelected(false);
            ((ActivityPictureListBinding) binding).layEdit.setVisibility(View.VISIBLE);
            getTitleBar().setLeftImageResource(R.mipmap.ic_exit_edit);
            getTitleBar().removeAction(editAction);
            getTitleBar().setTitle(R.string.select_none);
        } else {
            ((ActivityPictureListBinding) binding).layEdit.setVisibility(View.GONE);
            getTitleBar().setLeftImageResource(R.mipmap.ic_back_notes);
            getTitleBar().addAction(editAction);
            // The title follows the same album id rule as initView.
            getTitleBar().setTitle(album.getAlbumId() == 1 ? getString(R.string.all_photo)
                    : album.getAlbumId() == 3 ? getString(R.string.photo) : album.getAlbumName());
        }
        // The adapter receives the mode in both directions, after the bars and title are updated.
        adapter.setEditMode(editMode);
    }
}
