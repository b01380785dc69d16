/*
 * Shows media cells grouped under date headers, loads thumbnails with Glide, and opens a picture
 * or video viewer on tap. A long press selects the pressed cell and asks the listener's activity
 * to enter edit mode. While selectionMode is on, taps toggle cells in selectedItems, and selectAll
 * toggles every media row. Each change reports the selected count to the listener, along with
 * whether that count equals totalCount. setEditModel(false) leaves selection mode and drops the
 * selection.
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
import app.device.callback.photo.PictureSelectionListener;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.xht.activity.photo.DangdangliPictureXhtActivity;
import com.lorvalin.mic.xht.activity.photo.DangdangliVideoXhtActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class PictureNewAdapter extends BaseSectionQuickAdapter<AdapterRow, BaseViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Keyed by adapter position, with header rows counted, so a key matches its row only while the
     * data list keeps its order.
     */
    public final SparseArray<MediaItem2> selectedItems;
    public PictureNewAdapter.PictureSelectListener listener;
    public boolean selectionMode;
    /**
     * Compared with selectedItems.size() to decide "all selected". For 3 media under 2 headers it
     * must be 3, not the 5 rows that data.size() gives here.
     */
    public int totalCount;

    public Context context;

    public PictureNewAdapter(List<AdapterRow> data, int wh, Context context) {
       // The first argument is the section header layout, used for date rows.
       super(R.layout.item_date, data);
        // Media cells use item type -100
        setNormalLayout(R.layout.item_picture);
        selectedItems = new SparseArray<>();
        selectionMode = false;
        // The list screen sets the count of its media cells, headers left out, after each load.
        totalCount = data.size();
        this.context = context;
    }


    @Override
    public void convert(BaseViewHolder holder, AdapterRow item) {
        AdapterRow row = (AdapterRow) item;

        int adapterPosition = holder.getAdapterPosition();

        boolean isHeader = row.isHeader;
        // convert is called for media rows and convertHeader for header rows, so data is a
        // MediaItem2 here.
        MediaItem2 media = (MediaItem2) row.data;

        holder.getView(R.id.lay_root).setOnClickListener(this);
        // onClick and onLongClick index getData() directly with this position.
        holder.getView(R.id.lay_root).setTag(holder.getAdapterPosition());
        holder.getView(R.id.lay_root).setOnLongClickListener(this);

        Glide.with( context).load(media.getPath()).into(((ImageView) holder.getView(R.id.iv_picture)));

        // In selection mode the check icon is shown, and its selected state comes from whether
        // this position is in selectedItems.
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
        // Header rows carry a date string; any other data leaves the header text unchanged.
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
                // A tap toggles the cell: an absent position gets the row's media, a present one
                // is removed. notifyItemChanged redraws only that cell. With totalCount 4,
                // selecting the fourth cell reports (4, true).
                if (selectedItems.get(index,null) == null) {
                    selectedItems.put(index, (MediaItem2) ((AdapterRow) getData().get(index)).data);
                } else
                    selectedItems.delete(index);

                notifyItemChanged(index);
                if (listener != null) {
                    int size = selectedItems.size();
                    boolean allSelected = selectedItems.size() == totalCount;
                    ((PictureSelectionListener) listener).updateSelectionBar(size, allSelected);
                }
            } else {
                if (listener != null) {
                    MediaItem2 media = (MediaItem2) ((AdapterRow) getData().get(index)).data;
                    // Assumes the listener is a PictureSelectionListener.
                    Context activity = ((PictureSelectionListener) listener).activity;
                    // Type 1 is a picture, anything else is opened as a video
                    if (media.getType() == 1) {
                        Intent intent = new Intent(activity, DangdangliPictureXhtActivity.class);
                        intent.putExtra("EXTRA_MEDIA", media);
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, DangdangliVideoXhtActivity.class);
                        intent.putExtra("EXTRA_MEDIA", media);
                        activity.startActivity(intent);
                    }
                }
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // In selection mode a long press does nothing, but it still returns true, so the event is
        // consumed and no click follows.
        if (!isEditMode()) {
            int position = (int) v.getTag();
            MediaItem2 media = (MediaItem2) ((AdapterRow) getData().get(position)).data;
            // The pressed cell becomes the first selection. The bar gets a count of 1, and it
            // reads as all selected only when totalCount is 1.
            selectedItems.put(position, media);
            notifyDataSetChanged();
            if (listener != null) {
                ((PictureSelectionListener) listener).activity.setEditMode(true);
                ((PictureSelectionListener) listener).updateSelectionBar(1, totalCount == 1);
            }

        }
        return true;
    }

    public void setListener(PictureSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Enters or leaves edit mode; leaving drops the selection.
     */
    public void setEditModel(boolean editModel) {
        selectionMode = editModel;
        if (!editModel) {
            selectedItems.clear();
        }
        // Rebinds every cell so the check icons appear or disappear together.
        notifyDataSetChanged();
    }

    /**
     * Selects every picture row, or clears the selection when all rows are already selected.
     */
    public void selectAll() {
        // A full selection is cleared. Otherwise every non-header row is put, and positions that
        // are already selected are simply overwritten. For example, 2 headers and 6 media with 2
        // selected ends at 6.
        if (selectedItems.size() == totalCount) {
            selectedItems.clear();
        } else {
            for (int i = 0; i < getData().size(); i++) {
                if (!getData().get(i).isHeader) {
                    selectedItems.put(i, (MediaItem2) getData().get(i).data);
                }
            }
        }
        if (listener != null) {
            // Called through the interface, without the cast to PictureSelectionListener used in
            // the other handlers.
            listener.updateSelectionBar(selectedItems.size(), selectedItems.size() == totalCount);
        }
        notifyDataSetChanged();
    }

    public interface PictureSelectListener {
        void updateSelectionBar(int size, boolean isAllSelected);
    }
}
