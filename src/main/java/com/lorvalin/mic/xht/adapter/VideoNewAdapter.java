package com.lorvalin.mic.xht.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import app.core.base.gallery.model.AdapterRow;
import app.main.core.data.model.MediaItem2;
import app.core.base.gallery.ui.listener.VideoSelectHandler;
import adapter.item.type.c_2;
import b.e.a.b_2;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.xht.activity.photo.DangdangliVideoXhtActivity;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Same selection model as PictureNewAdapter, but every cell opens the video viewer.
 */
public class VideoNewAdapter extends BaseSectionQuickAdapter implements View.OnClickListener, View.OnLongClickListener {
    public final SparseArray<MediaItem2> selectedItems;
    public VideoNewAdapter.VideoSelectListener listener;
    public boolean selectionMode;
    public int totalCount;
    public Context context;
    public VideoNewAdapter(List<AdapterRow> data, int wh, Context context) {
        super(R.layout.item_date, data);
        // Media cells use item type -100
        ((SparseIntArray) p.getValue()).put(-100, R.layout.item_video);
        selectedItems = new SparseArray<>();
        selectionMode = false;
        // Header rows are counted here too, so allSelected is only true when every row, headers
        // included, is selected.
        totalCount = data.size();
        this.context= context;
    }
    @Override
    public void b(BaseViewHolder holder, Object item) {
        AdapterRow row = (AdapterRow) item;

        MediaItem2 media = (MediaItem2) row.data;
        holder.getView(R.id.lay_root).setOnClickListener(this);
        // The position tag is set at bind time and goes stale if rows move without a rebind.
        holder.getView(R.id.lay_root).setTag(holder.getAdapterPosition());
        holder.getView(R.id.lay_root).setOnLongClickListener(this);
        b_2.d(context).c(media.getPath()).y(((ImageView) holder.getView(R.id.iv_video)));

        if (isEditMode()) {
            holder.getView(R.id.iv_select).setSelected(selectedItems.get(holder.getAdapterPosition(),null) != null);
            holder.getView(R.id.iv_select).setVisibility(View.VISIBLE);
        }

        else
            holder.getView(R.id.iv_select).setVisibility(View.GONE);
    }

    @Override
    public void n(BaseViewHolder holder, c_2 item) {
        AdapterRow item1 = (AdapterRow) item;
        Object data = item1.data;
        if (data instanceof String){
            holder.setText(R.id.tv_date,(String)data);
        }
    }

    private boolean isEditMode() {
        return selectionMode;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lay_root) {
            int index = (int) v.getTag();
            if (isEditMode()) {
                // A tap in edit mode toggles this position's entry; only the changed row is
                // redrawn.
                if (selectedItems.get(index,null) == null)
                    selectedItems.put(index, (MediaItem2) ((AdapterRow) f_4.get(index)).data);
                else
                    selectedItems.delete(index);

                notifyItemChanged(index);
                if (listener != null) {
                    int size = selectedItems.size();
                    boolean allSelected = selectedItems.size() == totalCount;
                    ((VideoSelectHandler) listener).updateSelectionBar(size, allSelected);
                }
            } else {
                if (listener != null) {
                    MediaItem2 media = (MediaItem2) ((AdapterRow) f_4.get(index)).data;
                    // Assumes the listener is a VideoSelectHandler.
                    Context activity = ((VideoSelectHandler) listener).activity;
                    Intent intent = new Intent(activity, DangdangliVideoXhtActivity.class);
                    intent.putExtra("EXTRA_MEDIA", media);
                    activity.startActivity(intent);
                }
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Long press only enters selection mode; returning true consumes it even when already in
        // edit mode.
        if (!isEditMode()) {
            int position = (int) v.getTag();
            MediaItem2 media = (MediaItem2) ((AdapterRow) f_4.get(position)).data;
            selectedItems.put(position, media);
            // Full refresh so every cell can show its select icon.
            notifyDataSetChanged();
            if (listener != null) {
                ((VideoSelectHandler) listener).activity.setSelectionMode(true);
                ((VideoSelectHandler) listener).updateSelectionBar(1, totalCount == 1);
            }
        }
        return true;
    }

    public interface VideoSelectListener {
    }
}
