/*
 * Shows media grouped under date headers in a grid. Rows whose MediaItem has no media are headers,
 * and the rest are square thumbnails loaded with Glide. A click on a thumbnail opens a picture or
 * video viewer, or toggles a position-keyed selection when selection mode is on. Selection changes
 * go to the listener with the count and whether it equals totalCount, which setItems supplies
 * along with the rows. setEditMode and setSelectAll change the whole selection and rebind every
 * row.
 */
package com.lorvalin.mic.album.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.media.AppUtils;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.album.activity.DangdangliPictureActivity;
import com.lorvalin.mic.album.activity.DangdangliPictureListActivity;
import com.lorvalin.mic.album.activity.JzVideoActivity;
import com.lorvalin.mic.album.bean.MediaItem;
import com.lorvalin.mic.common.db.MediaEntity;
import com.lorvalin.mic.databinding.ItemDateBinding;
import com.lorvalin.mic.databinding.ItemPictureBinding;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {

    /**
     * The application context is kept, so Glide loads made with it follow the application's
     * lifecycle.
     */
    public final Context context;
    /**
     * Start of the local day in milliseconds, taken at construction; a header whose time equals it
     * shows the today string.
     */
    public final long todayStart;
    public final SimpleDateFormat dateFormat;
    public final List<MediaItem> items;
    /**
     * Selected media keyed by adapter position; setSelectAll never adds header positions.
     */
    public final SparseArray<MediaEntity> selectedMedia;

    public int itemWidth;
    /**
     * Number of selectable media rows, compared with the selection size to report "all selected";
     * it comes from setItems and is not counted from items.
     */
    public int totalCount;

    public PictureSelectionListener listener;
    public boolean selectionMode = false;

    public PictureAdapter(Context context, int itemWidth) {
        this.context = context.getApplicationContext();
        this.itemWidth = itemWidth;
        this.selectedMedia = new SparseArray<>();
        this.items = new ArrayList<>();
        // Example: at 10:00 local time, offset + current modulo one day is 36,000,000 ms, and
        // subtracting that lands on local midnight.
        long current = System.currentTimeMillis();
        // Gives the start of the current local day. It is fixed when the adapter is created, so
        // the "today" label becomes stale after midnight.
        this.todayStart = current - (TimeZone.getDefault().getOffset(current) + current) % (24 * 60 * 60 * 1000);
        // Format used for every header other than today.
        this.dateFormat = AppUtils.createDateFormat(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // View type 1, a row with no media, gets a date header; every other row gets a square
        // picture cell.
        if (viewType == 1) {
            ItemDateBinding binding = ItemDateBinding.inflate(inflater, parent, false);
            return new DateViewHolder(binding);
        } else {
            ItemPictureBinding binding = ItemPictureBinding.inflate(inflater, parent, false);
            return new PictureViewHolder(binding, itemWidth);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == 1) {
            DateViewHolder viewHolder = (DateViewHolder) holder;
            MediaItem item = items.get(position);
            // Exact equality: only a header whose time is exactly todayStart reads as today.
            if (todayStart == item.getTime()) {
                viewHolder.binding.tvDate.setText(R.string.today);
            } else {
                viewHolder.binding.tvDate.setText(dateFormat.format(new Date(item.getTime())));
            }
        } else {
            PictureViewHolder viewHolder = (PictureViewHolder) holder;
            viewHolder.binding.layRoot.setTag(position);
            viewHolder.binding.layRoot.setOnClickListener(this);
            viewHolder.binding.layRoot.setOnLongClickListener(this);
            MediaItem item = items.get(position);
            if(item.getMedia().getPath().contains(".avi")){
                // .avi videos are shown through their .png thumbnail
                Pattern mypat = Pattern.compile(".avi");
                Matcher mymat = mypat.matcher(item.getMedia().getPath());
                System.out.println(mymat.replaceAll(".png"));
                String res = mymat.replaceAll(".png");
                Glide.with(context).load(res).into(viewHolder.binding.ivPicture);
            }else{
                Glide.with(context).load(item.getMedia().getPath()).into(viewHolder.binding.ivPicture);
            }


            String file_name = item.getMedia().getPath();


            if (selectionMode) {
                // Set on every bind because recycled holders keep the previous row's state.
                viewHolder.binding.ivSelect.setSelected(selectedMedia.get(position) != null);
                viewHolder.binding.ivSelect.setVisibility(View.VISIBLE);
            } else {
                viewHolder.binding.ivSelect.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lay_root) {
            // Only picture cells register this listener, so the tagged position always has media.
            int position = (int) v.getTag();
            if (selectionMode) {
                MediaEntity media = selectedMedia.get(position, null);
                if (media == null) {
                    // Toggle: an unselected position is added with its media, and a selected one
                    // is removed.
                    selectedMedia.put(position, items.get(position).getMedia());
                } else {
                    selectedMedia.delete(position);
                }
                // Rebinds only this cell so its check mark updates.
                notifyItemChanged(position);
                if (listener != null) {
                    ((album.ui.listener.PictureSelectionListener) listener).onSelectionChanged(selectedMedia.size(), selectedMedia.size() == totalCount);
                }
            } else {
                if (listener != null) {
                    MediaEntity media = items.get(position).getMedia();
                    album.ui.listener.PictureSelectionListener callback = (album.ui.listener.PictureSelectionListener) listener;
                    // Type 1 opens the picture viewer and any other type the video player, both
                    // with the entity as "EXTRA_MEDIA". The Context comes from the listener, cast
                    // to album.ui.listener.PictureSelectionListener.
                    if (media.getType() == 1) {
                        Context activity = callback.activity;
                        Intent intent = new Intent(activity, DangdangliPictureActivity.class);
                        intent.putExtra("EXTRA_MEDIA", media);
                        activity.startActivity(intent);
                    } else {
                        Context activity = callback.activity;
                        Intent intent = new Intent(activity, JzVideoActivity.class);
                        intent.putExtra("EXTRA_MEDIA", media);
                        activity.startActivity(intent);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null media marks a date header row.
        return items.get(position).getMedia() == null ? 1 : 2;
    }

    @Override
    public boolean onLongClick(View v) {
        // While already selecting, the long click is consumed and ignored.
        if (selectionMode) {
            return true;
        } else {
            int position = (int) v.getTag();
            MediaItem item = items.get(position);
            // Starts a one-item selection and rebinds all rows; this method calls the activity's
            // setEditMode but does not set selectionMode here.
            selectedMedia.put(position, item.getMedia());
            notifyDataSetChanged();
            if (listener != null) {
                DangdangliPictureListActivity activity = ((album.ui.listener.PictureSelectionListener) listener).activity;
                activity.setEditMode(true);
                // With one item selected, the selection is complete only when totalCount is 1.
                boolean isAllSelected = totalCount == 1;
                ((album.ui.listener.PictureSelectionListener) listener).onSelectionChanged(1, isAllSelected);
            }
            return true;
        }
    }

    public void setListener(PictureSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the rows; the selection is keyed by position, so it is cleared.
     */
    public void setItems(List<MediaItem> list, int totalCount) {
        items.clear();
        items.addAll(list);
        this.totalCount = totalCount;
        selectedMedia.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live array, not a copy, so changes made by the caller alter the adapter's
     * selection.
     */
    public SparseArray<MediaEntity> getSelectedMedia() {
        return selectedMedia;
    }

    /**
     * Selects every picture, or clears the selection when all are selected already.
     */
    public void setSelectAll() {
        // The toggle is decided before clearing: with totalCount 4, four selected clears
        // everything, while two selected selects every media row.
        boolean all = selectedMedia.size() == totalCount;
        selectedMedia.clear();
        if (!all) {
            for (int i = 0; i < items.size(); i++) {
                // Header rows are skipped, so the selection size can match totalCount.
                if (items.get(i).getMedia() != null) {
                    selectedMedia.put(i, items.get(i).getMedia());
                }
            }
        }
        notifyDataSetChanged();
        if (listener != null) {
            listener.onSelectionChanged(selectedMedia.size(), selectedMedia.size() == totalCount);
        }
    }

    public void setEditMode(boolean editMode) {
        // Assigns selectionMode; leaving selection mode also drops the selection.
        if (!(selectionMode = editMode)) {
            selectedMedia.clear();
        }
        notifyDataSetChanged();
    }

    public interface PictureSelectionListener {
        /**
         * count is the selection size; allSelected is true when it equals totalCount.
         */
        void onSelectionChanged(int count, boolean allSelected);
    }

    public static class PictureViewHolder extends RecyclerView.ViewHolder {
        public ItemPictureBinding binding;

        public PictureViewHolder(@NonNull ItemPictureBinding binding, int itemWidth) {
            super(binding.getRoot());
            this.binding = binding;
            // Width and height are both itemWidth, which makes the cells square.
            binding.layRoot.getLayoutParams().width = itemWidth;
            binding.layRoot.getLayoutParams().height = itemWidth;
        }
    }

    public static class DateViewHolder extends RecyclerView.ViewHolder {
        public ItemDateBinding binding;

        public DateViewHolder(@NonNull ItemDateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
