/*
 * Lets the user pick a custom album as the target for moving or copying a list of media. start
 * packs the media list and an action type into the Intent; initView unpacks them, titles the
 * screen by that type and fills a two-column grid with the custom albums, whose taps go to
 * ChangeAlbumCallback.
 */
package com.lorvalin.mic.album.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import album.ui.listener.AlbumDialogAction;
import album.ui.listener.ChangeAlbumCallback;

import com.beaver.neutralmic.R;
import app.media.DisplayUtil;
import com.lorvalin.mic.album.adapter.ChangeAlbumAdapter;
import com.lorvalin.mic.album.adapter.ChangeAlbumItemDecoration;
import com.lorvalin.mic.common.activity.BaseActivity;
import com.lorvalin.mic.common.db.AlbumEntity;
import com.lorvalin.mic.common.db.DBManager;
import com.lorvalin.mic.common.db.MediaEntity;
import com.lorvalin.mic.databinding.ActivityChangeAlbumBinding;

import java.io.Serializable;
import java.util.List;

public class DangdangliChangeAlbumActivity
        extends BaseActivity<ActivityChangeAlbumBinding> {
    public static final int DEFAULT_VALUE = 0;

    /**
     * The list is cast to Serializable, so callers must pass a serializable List implementation
     * such as ArrayList, or the cast throws.
     */
    public static void start(Context context, List<MediaEntity> mediaList , int type) {
        Intent intent = new Intent(context, DangdangliChangeAlbumActivity.class);
        intent.putExtra("EXTRA_MEDIA", (Serializable) mediaList);
        intent.putExtra("EXTRA_TYPE", type);
        context.startActivity(intent);
    }

    public List<MediaEntity> mediaList;
    public int actionType;

    @Override
    public ViewBinding createBinding() {
        return ActivityChangeAlbumBinding.inflate(getLayoutInflater());
    }

    public ChangeAlbumAdapter albumAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        mediaList =
                (List<MediaEntity>) getIntent().getSerializableExtra("EXTRA_MEDIA");
        // Type 1 is used when the extra is missing and gives the move title; any other value gives
        // the copy title.
        actionType = getIntent().getIntExtra("EXTRA_TYPE" , 1);//默认移动
        getTitleBar().setLeftImageResource(R.mipmap.ic_exit_edit);
        if (actionType == 1) {
            getTitleBar().setTitle(R.string.move_to);
        } else {
            getTitleBar().setTitle(R.string.copy_to);
        }

        AlbumDialogAction action = new AlbumDialogAction(this, R.mipmap.ic_add_album);
        getTitleBar().addAction(action);
        DisplayMetrics metric = new DisplayMetrics();
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(metric);
        //计算宽度
        final int screenWidth = metric.widthPixels;
        // Same card width as the album list: a 1080 px screen at density 3 gives (1080 - 120 - 45)
        // / 2 = 457 px.
        int width =
                (screenWidth
                        - DisplayUtil.dpToPx(20) * 2
                        - DisplayUtil.dpToPx(15)) / 2;
        albumAdapter = new ChangeAlbumAdapter(width);
        albumAdapter.listener = new ChangeAlbumCallback(this);

        GridLayoutManager manager1 = new GridLayoutManager(this, 2);
        binding.rvAlbum.setLayoutManager(manager1);
        binding.rvAlbum.addItemDecoration(new ChangeAlbumItemDecoration());
        binding.rvAlbum.setAdapter(albumAdapter);

        loadCustomAlbums();
    }

    /**
     * 加载自定义的专辑
     */
    public final void loadCustomAlbums() {
        // Only custom albums are offered as targets; a null result leaves the grid empty.
        List<AlbumEntity> albums = DBManager.getInstance().getCustomAlbum();
        albumAdapter.albums.clear();
        if (albums != null) {
            albumAdapter.albums.addAll(albums);
        }
        albumAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Home closes the screen without moving or copying anything.
        if (v.getId() == com.swipe.R.id.home) {
            finish();
        }
    }


}
