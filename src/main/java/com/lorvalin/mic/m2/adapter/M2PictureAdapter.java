/*
 * Feeds a picture grid whose rows come from dateBeans: a row without a file is a date header (view
 * type 1) and a row with one is a square picture (view type 2). Outside select mode a tap opens
 * M2PictureActivity and a long press selects that row and puts the list activity into edit mode;
 * in select mode a tap toggles the row in selectedFiles, keyed by row position. The owner fills
 * dateBeans, mediaFiles and totalCount and sets selectionListener, which is cast to
 * app.album.SelectionListener both to report selection counts and to reach the list activity.
 */
package com.lorvalin.mic.m2.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.media.AppUtils;
import app.player.tasks.DeviceManager;
import app.player.tasks.FileUtils;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.databinding.ItemDateBinding;
import com.lorvalin.mic.databinding.ItemPictureBinding;
import com.lorvalin.mic.jieli.util.FileInfo;
import com.lorvalin.mic.m2.M2PictureActivity;
import com.lorvalin.mic.m2.M2PictureListActivity;
import com.lorvalin.mic.note.bean.DateBean;
import com.bumptech.glide.Glide;

import common.log.AppLog;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

@SuppressWarnings("ALL")
public class M2PictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Declares no methods; callbacks go through a cast to app.album.SelectionListener, so a
     * listener of another type would throw ClassCastException.
     */
    public interface SelectionListener {//设置选择状态的监听器
    }

    public final Context appContext;
    public int itemSize;
    public SelectionListener selectionListener;
    public boolean selectMode = false;
    public final List<DateBean> dateBeans = new ArrayList<>();
    /**
     * Files only, without headers; its indexes are the positions handed to the preview page.
     */
    public final List<FileInfo> mediaFiles = new ArrayList<>();
    /**
     * Selected files keyed by row position in dateBeans, not by index in mediaFiles.
     */
    public final SparseArray<FileInfo> selectedFiles = new SparseArray<>();
    /**
     * Number of selectable pictures, compared with the selection size to tell whether all are
     * selected.
     */
    public int totalCount;
    public final long todayMillis;
    public final SimpleDateFormat dateFormat;

    public M2PictureAdapter(Context context, int size) {
        // Glide loads use the application context, so requests follow the application lifecycle
        // rather than a screen's.
        appContext = context.getApplicationContext();
        itemSize = size;
        long now = System.currentTimeMillis();
        // Start of today in local time, found with the same offset rounding as the date
        // headers. That lets the header matching today show "today" through an exact equality
        // check. It is fixed when the adapter is built and does not roll over at midnight.
        todayMillis = now - ((now + TimeZone.getDefault().getOffset(now)) % (1000 * 3600 * 24));
        // Formats the header dates that are not today.
        dateFormat = AppUtils.createDateFormat(context);
    }

    @Override
    public int getItemCount() {//获取项目总数，由日期和图片组成
        return dateBeans.size();
    }

    @Override
    public int getItemViewType(int position) {//根据位置返回项目视图类型
        // Type 1 is a date header and type 2 a picture; onCreateViewHolder relies on the same
        // numbers.
        return dateBeans.get(position).getMedia() == null ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {//将数据绑定到视图持有者
        String type = null;//图片的路径
        int viewType = getItemViewType(position);
        if (viewType == 1) {//绑定日期视图
            DateViewHolder viewHolder = (DateViewHolder) holder;
            DateBean data = dateBeans.get(position);
            if (todayMillis == data.getTime())
                viewHolder.binding.tvDate.setText(R.string.today);
            else viewHolder.binding.tvDate.setText(dateFormat.format(new Date(data.getTime())));
        } else {//绑定图片视图
            PictureViewHolder viewHolder = (PictureViewHolder) holder;
            // The row position is stored as the tag because onClick and onLongClick share one
            // listener for all rows and read the position back from it.
            viewHolder.binding.layRoot.setTag(position);
            viewHolder.binding.layRoot.setOnClickListener(this);
            viewHolder.binding.layRoot.setOnLongClickListener(this);
            DateBean data = dateBeans.get(position);
            // source 1 becomes a file URI and source 0 a URL on the device at port 8080; other
            // values leave the path null.
            if (data.getMedia().source == 1) {
                type = "file://" + data.getMedia().path;
            } else if (data.getMedia().source == 0) {
                type = FileUtils.buildUrl(DeviceManager.getInstance().getAddress(), 8080, data.getMedia().path);
            } else
                AppLog.error("tag", "Not support the source:" + data.getMedia().source);
            AppLog.error("tag", "Not support the source:" + type);
            Glide.with(appContext).load(type).fitCenter().into(viewHolder.binding.ivPicture);
            if (selectMode) {
                // The indicator is selected only when this row's position is a key in
                // selectedFiles.
                viewHolder.binding.ivSelect.setSelected(selectedFiles.get(position, null) != null);
                viewHolder.binding.ivSelect.setVisibility(View.VISIBLE);
            } else {
                viewHolder.binding.ivSelect.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {//处理项目的点击事件
        if (v.getId() == R.id.lay_root) {
            int position = (int) v.getTag();
            if (selectMode) {
                // Toggles the row: an absent key adds this row's file, a present one removes it;
                // only this row is rebound, then the listener gets the count and whether it equals
                // totalCount.
                FileInfo fileInfo = selectedFiles.get(position, null);
                if (fileInfo == null) {
                    selectedFiles.put(position, dateBeans.get(position).getMedia());
                } else {
                    selectedFiles.delete(position);
                }
                notifyItemChanged(position);
                if (null != selectionListener) {
                    ((app.album.SelectionListener) selectionListener).onSelectionChanged(selectedFiles.size(), selectedFiles.size() == totalCount);
                }
            } else {
                // The preview opens only when a listener is set, since the activity is reached
                // through it.
                if (null != selectionListener) {
                    // 打开大图预览页
                    FileInfo file = dateBeans.get(position).getMedia();
                    // Index among files only; with rows header, file, file, header, file, tapping
                    // row 4 gives 2, and indexOf returns -1 when the file is not in mediaFiles.
                    int newPosition = mediaFiles.indexOf(file);
                    FileInfo fileInfo = dateBeans.get(position).getMedia();
                    M2PictureListActivity activity = ((app.album.SelectionListener) selectionListener).activity;
                    List<FileInfo> fileInfoList = activity.fileList;
                    Intent intent = new Intent(activity, M2PictureActivity.class);
                    Bundle bundle = new Bundle();
                    // The activity's whole fileList goes into the bundle, cast to Serializable,
                    // with the mediaFiles index as currentPosition.
                    bundle.putSerializable("dataFileInfo", (Serializable) fileInfoList);
                    intent.putExtras(bundle);
                    intent.putExtra("currentPosition", newPosition);
                    activity.startActivity(intent);
                    int duration = fileInfo.duration;
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {//根据视图类型创建视图持有者实例
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any type other than 1 gets a picture holder sized to itemSize.
        if (viewType == 1) {
            ItemDateBinding itemDateBinding = ItemDateBinding.inflate(inflater, parent, false);
            return new DateViewHolder(itemDateBinding);
        } else {
            ItemPictureBinding itemPictureBinding = ItemPictureBinding.inflate(inflater, parent, false);
            return new PictureViewHolder(itemPictureBinding, itemSize);
        }
    }

    @Override
    public boolean onLongClick(View v) {//长按选中当前项并进入编辑模式
        // A long press only acts outside select mode: it selects the pressed row, rebinds all
        // rows, asks the list activity to enter edit mode and reports one selected item, which
        // counts as all when totalCount is 1.
        if (!selectMode) {
            int position = (int) v.getTag();
            DateBean data = dateBeans.get(position);
            selectedFiles.put(position, data.getMedia());
            notifyDataSetChanged();
            if (null != selectionListener) {
                M2PictureListActivity activity = ((app.album.SelectionListener) selectionListener).activity;
                activity.setEditMode(true);
                ((app.album.SelectionListener) selectionListener).onSelectionChanged(1, totalCount == 1);
            }
        }
        // Returning true consumes the press, so no click follows it, in select mode as well, where
        // nothing else happens.
        return true;
    }

    // 项目视图的视图持有者，包含绑定的视图
    public static class PictureViewHolder extends RecyclerView.ViewHolder {
        public ItemPictureBinding binding;

        public PictureViewHolder(@NonNull ItemPictureBinding itemBinding, int size) {
            super(itemBinding.getRoot());
            binding = itemBinding;
            // Makes every picture cell a square of the size given to the adapter.
            binding.layRoot.getLayoutParams().width = size;
            binding.layRoot.getLayoutParams().height = size;
        }
    }

    // 日期视图的视图持有者，包含绑定的视图
    public static class DateViewHolder extends RecyclerView.ViewHolder {
        public ItemDateBinding binding;

        public DateViewHolder(@NonNull ItemDateBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }
}
