/*
 * Feeds a RecyclerView with a list that mixes date header rows and video thumbnail rows, telling
 * them apart by whether a MediaItem has media. Callers fill items, set totalCount and listener,
 * and each video cell is sized from the width given at construction. Each video row stores its
 * position as a view tag, so one click handler serves all rows. A long click seeds selectedMedia
 * and asks the list activity to enter edit mode. While selectMode is true, clicks toggle
 * selections keyed by position and report counts; otherwise a click opens the player screen.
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

import album.ui.listener.VideoSelectionListener;
import app.media.AppUtils;

import com.beaver.neutralmic.R;
import app.media.DisplayUtil;
import com.lorvalin.mic.album.activity.DangdangliVideoListActivity;
import com.lorvalin.mic.album.activity.JzVideoActivity;
import com.lorvalin.mic.album.bean.MediaItem;
import com.lorvalin.mic.common.db.MediaEntity;
import com.lorvalin.mic.databinding.ItemDateBinding;
import com.lorvalin.mic.databinding.ItemVideoBinding;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener, View.OnLongClickListener {

    /**
     * When true, video rows show a check mark and clicks toggle selection instead of opening the
     * player; the adapter reads this flag but never assigns it.
     */
    public boolean selectMode = false;
    /**
     * Selected videos keyed by adapter position, so entries refer to positions in items and only
     * stay meaningful while that list keeps its order.
     */
    @NonNull
    public final SparseArray<MediaEntity> selectedMedia = new SparseArray<>();
    /**
     * A selection is reported as complete when selectedMedia holds exactly this many entries.
     */
    public int totalCount;
    /**
     * Rows in display order; the decoration and span lookup keep their own items references, which
     * must hold the same rows for positions to line up.
     */
    public final List<MediaItem> items = new ArrayList<>();
    public final Context context;
    public final long todayStart;
    public int width;
    /**
     * Cell height is width less 10dp, so cells are slightly shorter than wide; with width 500px at
     * density 2 it is 480px.
     */
    public int itemHeight;
    public final SimpleDateFormat dateFormat;

    public VideoAdapter(@NonNull Context context, int width) {
        // The application context keeps the adapter and its Glide loads from holding on to an
        // Activity.
        this.context = context.getApplicationContext();
        this.width = width;
        this.itemHeight = width - DisplayUtil.dpToPx(10);

        long currentTime = System.currentTimeMillis();
        // Start of the current day in local time, in UTC millis: shift by the zone offset, drop
        // the remainder of a whole day, and the offset stays subtracted. With offset +8h and now
        // at 01:00 UTC (09:00 local), the result is 16:00 UTC the previous day, local midnight.
        todayStart = currentTime - (currentTime + TimeZone.getDefault().getOffset(currentTime)) % (24 * 60 * 60 * 1000);
        dateFormat = AppUtils.createDateFormat(context);
    }

    public interface SelectionListener {
        void onSelectionChanged(int selectedCount, boolean allSelected);
    }

    /**
     * onClick and onLongClick cast this to VideoSelectionListener and use its activity field, so
     * any other implementation throws ClassCastException when a row is tapped.
     */
    public SelectionListener listener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 1 marks a date header (no media) and 2 a video; both onCreateViewHolder and
        // onBindViewHolder branch on these values.
        return items.get(position).getMedia() == null ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        int type = getItemViewType(position);

        if (type == 1) {
            DateHolder dateHolder = (DateHolder) viewHolder;
            MediaItem mediaItem = items.get(position);
            long time = mediaItem.getTime();

            // Only a header whose time equals todayStart exactly reads as today; any other value,
            // including another moment of today, is formatted with dateFormat.
            if (todayStart == time) {
                dateHolder.binding.tvDate.setText(R.string.today);
            } else {
                dateHolder.binding.tvDate.setText(dateFormat.format(new Date(mediaItem.getTime())));
            }
        } else {
            //remember the position for the click and long-click handlers
            VideoHolder videoHolder = (VideoHolder) viewHolder;
            videoHolder.binding.layRoot.setTag(position);
            videoHolder.binding.layRoot.setOnClickListener(this);
            videoHolder.binding.layRoot.setOnLongClickListener(this);

            MediaItem item = items.get(position);

            // For a path containing .avi, Glide loads the path with each match replaced by .png;
            // any other path is loaded as is.
            if (item.getMedia().getPath().contains(".avi")) {
                Pattern pattern = Pattern.compile(".avi");
                Matcher matcher = pattern.matcher(item.getMedia().getPath());
                System.out.println(matcher.replaceAll(".png"));
                Glide.with(context).load(matcher.replaceAll(".png")).into(videoHolder.binding.ivVideo);
            } else {
                Glide.with(context).load(item.getMedia().getPath()).into(videoHolder.binding.ivVideo);
            }

            if (this.selectMode) {
                // The check mark reflects whether this position has an entry in selectedMedia and
                // is hidden outside select mode, so recycled holders never keep a stale state.
                videoHolder.binding.ivSelect.setSelected(this.selectedMedia.get(position, null) != null);
                videoHolder.binding.ivSelect.setVisibility(View.VISIBLE);
            } else {
                videoHolder.binding.ivSelect.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());

        // Any type other than 1 gets a video holder.
        if (viewType == 1) {
            ItemDateBinding dateBinding = ItemDateBinding.inflate(layoutInflater, viewGroup, false);
            return new DateHolder(dateBinding);
        } else {
            ItemVideoBinding videoBinding = ItemVideoBinding.inflate(layoutInflater, viewGroup, false);
            return new VideoHolder(videoBinding, width, itemHeight);
        }
    }

    /**
     * Holds a video cell binding and forces its root to the adapter's cell size at creation, so
     * every video cell shares one width and height.
     */
    public static class VideoHolder extends RecyclerView.ViewHolder {
        public ItemVideoBinding binding;

        public VideoHolder(@NonNull ItemVideoBinding itemVideoBinding, int width, int height) {
            super(itemVideoBinding.getRoot());
            this.binding = itemVideoBinding;
            itemVideoBinding.layRoot.getLayoutParams().width = width;
            binding.layRoot.getLayoutParams().height = height;
        }
    }

    public static class DateHolder extends RecyclerView.ViewHolder {
        public ItemDateBinding binding;

        public DateHolder(@NonNull ItemDateBinding itemDateBinding) {
            super(itemDateBinding.getRoot());
            this.binding = itemDateBinding;
        }
    }

    @Override
    public void onClick(View view) {
        // Only the root of a video row is registered, so the tag read next is the int position
        // stored during binding.
        if (view.getId() == R.id.lay_root) {
            int position = (int) view.getTag();

            if (selectMode) {
                MediaEntity selected = selectedMedia.get(position, null);

                // Tapping a position stores its media and a second tap removes it; tapping rows 3,
                // 5 and then 3 again leaves only 5 selected.
                if (selected == null) {
                    selectedMedia.put(position, this.items.get(position).getMedia());
                } else {
                    selectedMedia.delete(position);
                }
                // Rebinds just this row so its check mark follows the new state.
                notifyItemChanged(position);

                if (listener != null) {
                    int selectedCount = selectedMedia.size();

                    // With totalCount 4, a fourth selection reports allSelected as true, and
                    // deselecting one turns it back to false.
                    boolean isSelectAll = selectedMedia.size() == totalCount;
                    ((VideoSelectionListener) listener).onSelectionChanged(selectedCount, isSelectAll);
                }

            } else {
                // Without a listener, a tap outside select mode does nothing, since the player is
                // started from the listener's activity.
                if (listener != null) {
                    MediaEntity item = this.items.get(position).getMedia();
                    Intent intent = new Intent(((VideoSelectionListener) listener).activity, JzVideoActivity.class);
                    // The media entity travels as an Intent extra, so MediaEntity must be
                    // Serializable or Parcelable.
                    intent.putExtra("EXTRA_MEDIA", item);
                    ((VideoSelectionListener) listener).activity.startActivity(intent);
                }
            }
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // Long clicks act only outside select mode: the pressed video becomes the first selection,
        // and selectMode itself is not changed here.
        if (!selectMode) {
            int position = (int) view.getTag();
            MediaItem item = this.items.get(position);
            selectedMedia.put(position, item.getMedia());
            // Rebinds every row so all cells pick up the new selection state.
            notifyDataSetChanged();
            // The listener's activity must be a DangdangliVideoListActivity; the count reported is
            // 1, and the selection is complete only when totalCount is 1.
            if (listener != null) {
                ((DangdangliVideoListActivity) ((VideoSelectionListener) listener).activity).setEditMode(true);//进入编辑界面
                ((VideoSelectionListener) listener).onSelectionChanged(1, totalCount == 1);
            }
        }

        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
