/*
 * Shows a screen whose add button opens the note editor on a new note and whose home button
 * finishes it. It also finishes when an EVENT_FINISH_EMPTY_ACTIVITY event arrives over EventBus,
 * registering in initView and unregistering in onDestroy.
 */
package com.lorvalin.mic.note.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lorvalin.mic.common.activity.BaseActivity;
import com.lorvalin.mic.common.bean.CommonEvent;
import com.lorvalin.mic.databinding.ActivityNoteEmptyBinding;
import com.swipe.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DangdangliNoteEmptyActivity extends BaseActivity {
    @Override
    public ViewBinding createBinding() {
        return ActivityNoteEmptyBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // getTitleBar2 is called only for its effect; its result is unused.
        getTitleBar2();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onClick(View v) {
        // The home id is taken from com.swipe.R, imported here as R, while the add button uses the
        // app's own R.
        if (v.getId() == R.id.home) {
            finish();
        } else if (v.getId() == com.beaver.neutralmic.R.id.iv_add_note) {
            DangdangliNoteEditorActivity.start(this, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonEvent event) {
        if ("EVENT_FINISH_EMPTY_ACTIVITY".equals(event.getMessage())) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
