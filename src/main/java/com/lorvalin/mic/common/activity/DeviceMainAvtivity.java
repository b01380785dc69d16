/*
 * The grid's list is rebuilt from Realm on every onResume, so a newly saved device appears on
 * return. When devices exist, an extra DeviceBean is appended as the add tile; openDevice treats
 * the last position as that tile and sends every other tile to its screen by exact wifi name. With
 * no devices the grid is hidden and the large add image is shown instead.
 */
package com.lorvalin.mic.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import app.device.action.OpenAddDeviceClickListener;
import app.device.action.OpenAddDeviceContextListener;
import app.device.action.OpenSettingsClickListener;
import app.media.RealmDeviceUtil;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.common.adapter.DeviceListAdapter;
import com.lorvalin.mic.common.adapter.SpaceItemDecoration;
import com.lorvalin.mic.common.bean.DeviceBean;
import com.lorvalin.mic.databinding.ActivityDeviceMainBinding;
import com.lorvalin.mic.m2.MicDeviceM2Activity;
import com.lorvalin.mic.xht.activity.DeviceActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen: the saved devices in a two-column grid with an add tile last, or a large add prompt
 * while no device is saved.
 */
public class DeviceMainAvtivity extends BaseActivity<ActivityDeviceMainBinding> {
    public static final int REQUEST_NONE = 0;

    /**
     * The adapter keeps this same list, so it is cleared and refilled in place and never replaced.
     */
    public final List<DeviceBean> deviceList = new ArrayList<>();
    public DeviceListAdapter adapter;

    @Override
    public ViewBinding createBinding() {
        return ActivityDeviceMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        adapter = new DeviceListAdapter(deviceList);
        binding.rvData.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvData.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.device_space)));
        binding.rvData.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> openDevice(view, position));
        binding.ivAdd.setOnClickListener(new OpenAddDeviceClickListener(this));
        // The empty-state image and its icon share the context-based add listener, while ivAdd
        // uses the click-based one.
        binding.ivAddnone.setOnClickListener(new OpenAddDeviceContextListener(this));
        binding.ivaddicon.setOnClickListener(new OpenAddDeviceContextListener(this));
        binding.ivSettings.setOnClickListener(new OpenSettingsClickListener(this));
    }

    /**
     * Opens the tapped device's screen by its wifi name; the last tile adds a device.
     */
    public void openDevice(View view, int position) {
        // With two saved devices the list holds three items and position 2 is the add tile; this
        // check only makes sense while the grid is shown, which needs a non-empty list.
        if (position == deviceList.size() - 1) {
            new OpenAddDeviceClickListener(this).onClick(view);
        } else if ("DDL-M1".equals(deviceList.get(position).getDeviceWifi())) {
            startActivity(new Intent(this, MainActivity.class));
        } else if ("DDL-S1".equals(deviceList.get(position).getDeviceWifi())) {
            startActivity(new Intent(this, DeviceActivity.class));
        } else if ("DDL_M2".equals(deviceList.get(position).getDeviceWifi())) {
            startActivity(new Intent(this, MicDeviceM2Activity.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshDevices();
    }

    /**
     * Reloads the saved devices; the add tile is the last row, named main_add.
     */
    public void refreshDevices() {
        deviceList.clear();
        deviceList.addAll(RealmDeviceUtil.getRealm().where(DeviceBean.class).findAll());
        boolean empty = deviceList.isEmpty();
        if (!empty) {
            // The add tile has only a name, and the position check in openDevice catches it before
            // its wifi is read.
            DeviceBean addItem = new DeviceBean();
            addItem.setDeviceName(getString(R.string.main_add));
            deviceList.add(addItem);
        }
        binding.rvData.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.ivAddnone.setVisibility(empty ? View.VISIBLE : View.GONE);
        // Redraws every tile, since the whole list was rebuilt.
        adapter.notifyDataSetChanged();
    }
}
