/*
 * Wires the back arrow and the three device rows to listeners of their own, each of which is
 * handed this activity.
 */
package com.lorvalin.mic.common.activity;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import app.device.action.AddM2DeviceClickListener;
import app.device.action.AddXhtDeviceClickListener;
import app.device.action.AddXwjDeviceClickListener;
import app.device.action.CloseAddDeviceClickListener;

import com.lorvalin.mic.databinding.ActivityAddDeviceBinding;

/**
 * Lists the device types that can be added: DDL-M1, DDL-S1 and DDL_M2; choosing one saves it and
 * returns to the device list.
 */
public class AddDeviceActivity extends BaseActivity<ActivityAddDeviceBinding> {
    public static final int REQUEST_NONE = 0;

    @Override
    public ViewBinding createBinding() {
        return ActivityAddDeviceBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // These run after BaseActivity.forwardClicks, so they replace the onClick forwarding on
        // these four views, and the back arrow closes the screen through its own listener rather
        // than through BaseActivity.onClick.
        binding.ivBack.setOnClickListener(new CloseAddDeviceClickListener(this));
        binding.rlItem.setOnClickListener(new AddXwjDeviceClickListener(this));
        binding.rlItem2.setOnClickListener(new AddXhtDeviceClickListener(this));
        binding.rlItem3.setOnClickListener(new AddM2DeviceClickListener(this));
    }
}
