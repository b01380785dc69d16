/*
 * Shows video cells grouped under date headers, loads their thumbnails with Glide, and opens a
 * video viewer on tap. A long press selects the pressed cell and asks the listener's activity to
 * enter edit mode. While selectionMode is on, taps toggle cells in selectedItems. Each toggle
 * reports the selected count to the listener, along with whether that count equals totalCount.
 */
package com.lorvalin.mic.xht.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import app.device.model.AdapterRow;
import app.main.core.data.model.MediaItem2;
import app.device.callback.photo.VideoSelectionListener;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.xht.activity.photo.DangdangliVideoXhtActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class VideoNewAdapter extends BaseSectionQuickAdapter<AdapterRow, BaseViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Keyed by adapter position, with header rows counted, so a key matches its row only while the
     * data list keeps its order.
     */
    public final SparseArray<MediaItem2> selectedItems;
    public VideoNewAdapter.VideoSelectListener listener;
    public boolean selectionMode;
    /**
     * Compared with selectedItems.size() to decide "all selected"; it must count media rows only,
     * not headers.
     */
    public int totalCount;
    public Context context;
    public VideoNewAdapter(List<AdapterRow> data, int wh, Context context) {
        super(R.layout.item_date, data);
        // Media cells use item type -100
        setNormalLayout(R.layout.item_video);
        selectedItems = new SparseArray<>();
        selectionMode = false;
        // The list screen sets the count of its media cells, headers left out, after each load.
        totalCount = data.size();
        this.context= context;
    }
    @Override
    public void convert(BaseViewHolder holder, AdapterRow item) {
        AdapterRow row = (AdapterRow) item;

        // convert is called for media rows, so data is a MediaItem2; header rows go to
        // convertHeader.
        MediaItem2 media = (MediaItem2) row.data;
        holder.getView(R.id.lay_root).setOnClickListener(this);
        // onClick and onLongClick index getData() directly with this position.
        holder.getView(R.id.lay_root).setTag(holder.getAdapterPosition());
        holder.getView(R.id.lay_root).setOnLongClickListener(this);
        // Glide is given the video's path directly to produce the thumbnail.
        Glide.with(context).load(media.getPath()).into(((ImageView) holder.getView(R.id.iv_video)));

        // In selection mode the check icon is shown, selected when this position is in
        // selectedItems.
        if (isEditMode()) {
            holder.getView(R.id.iv_select).setSelected(selectedItems.get(holder.getAdapterPosition(),null) != null);
            holder.getView(R.id.iv_select).setVisibility(View.VISIBLE);
        }

        else
            holder.getView(R.id.iv_select).setVisibility(View.GONE);
    }

    @Override
    public void convertHeader(BaseViewHolder holder, AdapterRow item) {
        AdapterRow item1 = (AdapterRow) item;
        Object data = item1.data;
        // Header rows carry a date string; any other data leaves the text unchanged.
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
                // A tap toggles the cell: an absent position is added, a present one is removed.
                // With totalCount 3 and two cells selected, a third selection reports (3, true).
                if (selectedItems.get(index,null) == null)
                    selectedItems.put(index, (MediaItem2) ((AdapterRow) getData().get(index)).data);
                else
                    selectedItems.delete(index);

                notifyItemChanged(index);
                if (listener != null) {
                    int size = selectedItems.size();
                    boolean allSelected = selectedItems.size() == totalCount;
                    ((VideoSelectionListener) listener).updateSelectionBar(size, allSelected);
                }
            } else {
                if (listener != null) {
                    MediaItem2 media = (MediaItem2) ((AdapterRow) getData().get(index)).data;
                    // Assumes the listener is a VideoSelectionListener.
                    Context activity = ((VideoSelectionListener) listener).activity;
                    // Every media row opens the video viewer, whatever its type.
                    Intent intent = new Intent(activity, DangdangliVideoXhtActivity.class);
                    intent.putExtra("EXTRA_MEDIA", media);
                    activity.startActivity(intent);
                }
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // In selection mode a long press does nothing, but returning true still consumes it, so no
        // click follows.
        if (!isEditMode()) {
            int position = (int) v.getTag();
            MediaItem2 media = (MediaItem2) ((AdapterRow) getData().get(position)).data;
            // The pressed cell becomes the first selection; the bar reads as all selected only
            // when totalCount is 1.
            selectedItems.put(position, media);
            notifyDataSetChanged();
            if (listener != null) {
                ((VideoSelectionListener) listener).activity.setEditMode(true);
                ((VideoSelectionListener) listener).updateSelectionBar(1, totalCount == 1);
            }
        }
        return true;
    }

    public interface VideoSelectListener {
        void updateSelectionBar(int size, boolean isAllSelected);
    }
}
