/*
 * Fills each row of a device list. convert picks the name, label and picture from the device's
 * wifi string, then decides whether the row shows the device block or the add-device block. The
 * add block appears only for the final item whose name equals the main_add string, so callers
 * append such an item last.
 */
package com.lorvalin.mic.common.adapter;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.common.bean.DeviceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public final class DeviceListAdapter extends BaseQuickAdapter<DeviceBean, BaseViewHolder> {
    /**
     * Starts empty: the base adapter receives null, and data is set later.
     */
    public DeviceListAdapter() {
        super(R.layout.item_device, null);
    }

    public DeviceListAdapter(List<DeviceBean> data) {
        super(R.layout.item_device, data);
    }


    @Override
    public void convert(BaseViewHolder holder, DeviceBean item) {
        String deviceWifi = item.getDeviceWifi();
        if (deviceWifi != null) {
            // hashCode narrows the case and equals confirms it. A null, unknown or colliding
            // string sets nothing, so the reused row keeps the text and image it last showed.
            switch (deviceWifi.hashCode()) {
                case 2011891493:
                    if (deviceWifi.equals("DDL-M1")) {
                        holder.setText(R.id.tvDeviceName, R.string.device_name_xwj);
                        holder.setText(R.id.tvDevice, item.getDeviceWifi());
                        holder.setImageResource(R.id.ivDevice, R.drawable.bg_device_xwj);
                        break;
                    }
                    break;
                case 2011891679:
                    if (deviceWifi.equals("DDL-S1")) {
                        holder.setText(R.id.tvDeviceName, R.string.device_name_xht);
                        holder.setText(R.id.tvDevice, item.getDeviceWifi());
                        holder.setImageResource(R.id.ivDevice, R.drawable.bg_device_xht);
                        break;
                    }
                    break;
                case 2011939544:
                    if (deviceWifi.equals("DDL_M2")) {
                        holder.setText(R.id.tvDeviceName, "智能显微镜M2");
                        holder.setText(R.id.tvDevice, item.getDeviceWifi());
                        holder.setImageResource(R.id.ivDevice, R.drawable.bg_device_xwj);
                        break;
                    }
                    break;
            }
        }

        // Both tests must hold: an item named like main_add at any other position renders as a
        // normal device row.
        if (item.getDeviceName().equals(getContext().getString(R.string.main_add)) && holder.getLayoutPosition() == getData().size() - 1) {
            //添加设备列表
            holder.setGone(R.id.rlItem, true);
            holder.setGone(R.id.rlAdd, false);
        } else {
            holder.setGone(R.id.rlItem, false);
            holder.setGone(R.id.rlAdd, true);
        }
    }
}
