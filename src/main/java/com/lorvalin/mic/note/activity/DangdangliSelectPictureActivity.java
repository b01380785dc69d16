/*
 * Lists media entries of type 1 from the database in a three-column grid, with each cell sized
 * from the screen width, and hands taps to SelectPictureListener. The activity stays registered on
 * EventBus between initView and onDestroy. It closes itself when EVENT_SELECT_PICTURE arrives,
 * which the preview screen posts after confirming a picture.
 */
package com.lorvalin.mic.note.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import app.media.DisplayUtil;
import app.note.ui.SelectPictureListener;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.common.activity.BaseActivity;
import com.lorvalin.mic.common.bean.CommonEvent;
import com.lorvalin.mic.common.db.DBManager;
import com.lorvalin.mic.common.db.MediaEntity;
import com.lorvalin.mic.databinding.ActivitySelectPictureBinding;
import com.lorvalin.mic.note.adapter.SelectPictureAdapter;
import com.lorvalin.mic.note.adapter.SelectPictureItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DangdangliSelectPictureActivity extends BaseActivity {

    public SelectPictureAdapter adapter;

    @Override
    public ViewBinding createBinding() {
        return ActivitySelectPictureBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getTitleBar2().setTitle(R.string.all_picture);

        ((ActivitySelectPictureBinding) binding).rvPicture.setLayoutManager(new GridLayoutManager(this, 3));
        ((ActivitySelectPictureBinding) binding).rvPicture.addItemDecoration(new SelectPictureItemDecoration());



        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);

        // Cell size is the screen width minus 20dp padding on each side and 15dp spacing twice,
        // divided by 3. For example, at width 1080 with dpToPx(20)=60 and dpToPx(15)=45, the
        // result is (1080-120-90)/3 = 290.
        int itemSize = (metrics.widthPixels - DisplayUtil.dpToPx(20) * 2 - DisplayUtil.dpToPx(15) * 2) / 3;
        adapter = new SelectPictureAdapter(this, itemSize);
        adapter.listener = new SelectPictureListener(this);
        ((ActivitySelectPictureBinding) binding).rvPicture.setAdapter(adapter);

        List<MediaEntity> data = DBManager.getInstance().getMediaByType(1);
        adapter.mediaList.clear();
        // A null query result is treated as an empty list.
        if (data != null) {
            adapter.mediaList.addAll(data);
        }
        adapter.notifyDataSetChanged();

        // Registration is guarded so that running initView again does not register the same
        // subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == com.swipe.R.id.home) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before destruction stops events from reaching a finished activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(CommonEvent event) {
        // Other event messages are ignored.
        if ("EVENT_SELECT_PICTURE".equals(event.getMessage())) {
            finish();
        }
    }
}
