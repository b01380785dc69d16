/*
 * Shows the albums saved for one device, identified by the wifiName intent extra, in a two-column
 * grid whose cell width comes from the screen width. onCreate builds the adapter and grid once,
 * and onResume re-reads the matching Album records from Realm each time the screen returns, so
 * album data changed on other screens shows up on return. The back arrow in the title bar is the
 * only click handled.
 */
package com.lorvalin.mic.xht.activity.photo;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import app.device.callback.photo.AlbumItemListener;
import app.main.core.data.model.Album;
import app.media.DisplayUtil;
import app.media.RealmDeviceUtil;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.base.AppActivity;
import com.lorvalin.mic.databinding.ActivityAlbumXhtBinding;
import com.lorvalin.mic.xht.adapter.AlbumXhtAdapter;
import com.lorvalin.mic.xht.custom.AlbumItemDecorationXht;

import io.realm.Realm;

import java.util.Collections;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

public class DangdangliAlbumXhtActivity extends AppActivity<ActivityAlbumXhtBinding> implements View.OnClickListener, CustomAdapt {

    public AlbumXhtAdapter adapter;
    public String wifiName;


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_bar_back_iv) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the extra is absent this is null, and the names queried in onResume become
        // "nullVideo" and "nullPhoto".
        wifiName = getIntent().getStringExtra("wifiName");
        DisplayMetrics displayMetrics = new DisplayMetrics();
        //获取屏幕宽度数据
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        int spanCount = 2;
        // Cell width is the screen width minus two 20dp side margins and one 15dp gap, split
        // between the two columns with integer division; e.g. 1080px at density 3 gives (1080 -
        // 120 - 45) / 2 = 457.
        int span = (displayMetrics.widthPixels - DisplayUtil.dpToPx(20) * 2 - DisplayUtil.dpToPx(15)) / 2;
        adapter = new AlbumXhtAdapter(span, wifiName, this);
        adapter.setListener(new AlbumItemListener(this));
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        binding.rvAlbum.setLayoutManager(layoutManager);
        binding.rvAlbum.addItemDecoration(new AlbumItemDecorationXht());
        binding.rvAlbum.setAdapter(adapter);
        binding.titleBar.titleBarMainTitleTv.setText(getResources().getString(R.string.permission_album));
        binding.titleBar.ivRight.setVisibility(View.GONE);
        binding.titleBar.titleBarBackIv.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        Realm realm = RealmDeviceUtil.getRealm();
        // Matches at most the two album names built from wifiName; copyFromRealm returns unmanaged
        // copies, so the list can be reordered before it goes to the adapter.
        List<Album> albums = realm.copyFromRealm(realm.where(Album.class)
                .equalTo("albumName", wifiName + "Video")
                .or()
                .equalTo("albumName", wifiName + "Photo")
                .findAll());
        // Keep the album of type 0 in first place
        if (albums.size() > 1 && albums.get(0).getType() != 0) {
            // Only swaps when there are at least two albums; a single album stays as it is.
            Collections.swap(albums, 0, 1);
        }
        adapter.updateList(albums);
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        // With isBaseOnWidth returning true, AndroidAutoSize scales this screen as if its width
        // were 375dp.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}
