/*
 * Shows albums in a RecyclerView grid. Position 0 uses a long row layout, and every other position
 * uses a regular tile sized to itemWidth. A click opens a list activity. In selection mode a click
 * instead toggles a position-keyed selection, which is reported to the listener as a count plus
 * whether any selected album has type 1. A long click outside selection mode selects the pressed
 * album and turns on edit mode in the listener's activity.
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

import com.beaver.neutralmic.R;
import com.lorvalin.mic.album.activity.DangdangliAlbumActivity;
import com.lorvalin.mic.album.activity.DangdangliPictureListActivity;
import com.lorvalin.mic.album.activity.DangdangliVideoListActivity;
import com.lorvalin.mic.common.db.AlbumEntity;
import com.lorvalin.mic.databinding.ItemAlbumBinding;
import com.lorvalin.mic.databinding.ItemLongAlbumBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Rows in display order; the positions stored as view tags index straight into this list.
     */
    public final List<AlbumEntity> albums;
    /**
     * Selected albums keyed by adapter position, so an entry only matches its album while albums
     * keeps the same order.
     */
    public final SparseArray<AlbumEntity> selectedAlbums;
    /**
     * Width in pixels given to each regular tile when its holder is created; changing it later
     * only affects holders created afterwards.
     */
    public int itemWidth;

    /**
     * onClick and onLongClick cast this to album.ui.listener.AlbumSelectionListener to reach its
     * activity, so it must be that type when set.
     */
    public AlbumSelectionListener listener;
    /**
     * When true, every row shows its check mark and a click toggles selection instead of opening
     * the album.
     */
    public boolean selectionMode = false;

    public AlbumAdapter(int itemWidth) {
        this.itemWidth = itemWidth;
        this.albums = new ArrayList<>();
        this.selectedAlbums = new SparseArray<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // getItemViewType returns 2 for every position except 0.
        if (viewType == 2) {
            ItemAlbumBinding binding = ItemAlbumBinding.inflate(inflater, parent, false);
            return new AlbumViewHolder(binding, itemWidth);
        } else {
            ItemLongAlbumBinding binding = ItemLongAlbumBinding.inflate(inflater, parent, false);
            return new LongAlbumViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AlbumEntity album = albums.get(position);
        int itemViewType = getItemViewType(position);
        if (itemViewType == 2) {
            AlbumViewHolder viewHolder = (AlbumViewHolder) holder;
            // Storing the position as the tag lets the shared click handlers find the row without
            // holding the view holder.
            viewHolder.binding.layRoot.setTag(position);
            viewHolder.binding.layRoot.setOnClickListener(this);
            viewHolder.binding.layRoot.setOnLongClickListener(this);
            // Positions 1 and 2 get fixed string and icon resources; every later regular tile
            // shows the album's own name and the custom icon.
            if (position == 1) {
                viewHolder.binding.tvName.setText(R.string.video);
                viewHolder.binding.ivAlbum.setImageResource(R.mipmap.ic_album_video);
            } else if (position == 2) {
                viewHolder.binding.tvName.setText(R.string.photo);
                viewHolder.binding.ivAlbum.setImageResource(R.mipmap.ic_album_picture);
            } else {
                viewHolder.binding.tvName.setText(album.getAlbumName());
                viewHolder.binding.ivAlbum.setImageResource(R.mipmap.ic_album_custom);
            }
            // The count is zero-padded to two digits, e.g. 5 shows as "05" while 123 stays "123".
            viewHolder.binding.tvCount.setText(String.format(Locale.getDefault(), "%02d", album.getCount()));
            if (selectionMode) {
                // The check state is set on every bind because a recycled holder still carries the
                // previous row's state.
                viewHolder.binding.ivSelect.setSelected(selectedAlbums.get(position) != null);
                viewHolder.binding.ivSelect.setVisibility(View.VISIBLE);
            } else {
                viewHolder.binding.ivSelect.setVisibility(View.GONE);
            }
        } else {
            LongAlbumViewHolder viewHolder = (LongAlbumViewHolder) holder;
            viewHolder.binding.layRoot.setTag(position);
            viewHolder.binding.layRoot.setOnClickListener(this);
            viewHolder.binding.layRoot.setOnLongClickListener(this);
            viewHolder.binding.tvCount.setText(String.format(Locale.getDefault(), "%02d", album.getCount()));
            if (selectionMode) {
                viewHolder.binding.ivSelect.setSelected(selectedAlbums.get(position) != null);
                viewHolder.binding.ivSelect.setVisibility(View.VISIBLE);
            } else {
                viewHolder.binding.ivSelect.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Copies the selection into a new list; SparseArray iterates in ascending key order, so the
     * albums come out in position order.
     */
    public List<AlbumEntity> getSelectedAlbums() {
        List<AlbumEntity> list = new ArrayList<>();
        for (int i = 0; i < selectedAlbums.size(); i++) {
            list.add(selectedAlbums.valueAt(i));
        }
        return list;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lay_root) {
            // The tag holds the position from the row's last bind.
            int position = (int) v.getTag();
            if (selectionMode) {
                AlbumEntity album = selectedAlbums.get(position, null);
                if (album == null) {
                    // Toggle: a position not yet selected is added with its album, and a selected
                    // one is removed.
                    selectedAlbums.put(position, albums.get(position));
                } else {
                    selectedAlbums.delete(position);
                }
                // Rebinds only this row so its check mark follows the new state.
                notifyItemChanged(position);
                if (listener != null) {
                    // Looks for any selected album of type 1 and stops at the first one found.
                    boolean hasLongAlbum = false;
                    for (int i = 0; i < selectedAlbums.size(); i++) {
                        if (selectedAlbums.valueAt(i).getAlbumType() == 1) {
                            hasLongAlbum = true;
                            break;
                        }
                    }
                    ((album.ui.listener.AlbumSelectionListener) listener).onSelectionChanged(selectedAlbums.size(), hasLongAlbum);
                }
            } else {
                AlbumEntity album = albums.get(position);
                if (listener != null) {
                    album.ui.listener.AlbumSelectionListener callback = (album.ui.listener.AlbumSelectionListener) listener;
                    // Album id 2 opens the video list with no extra; any other album goes to the
                    // picture list as the "EXTRA_ALBUM" extra. Without a listener nothing opens,
                    // since the Context comes from it.
                    if (album.getAlbumId() == 2) {
                        Context context = callback.activity;
                        context.startActivity(new Intent(context, DangdangliVideoListActivity.class));
                    } else {
                        Context context = callback.activity;
                        Intent intent = new Intent(context, DangdangliPictureListActivity.class);
                        intent.putExtra("EXTRA_ALBUM", album);
                        context.startActivity(intent);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 gets type 1, the long layout.
        return position == 0 ? 1 : 2;
    }

    @Override
    public boolean onLongClick(View v) {
        // While already selecting, the long click is consumed and the selection is left unchanged.
        if (selectionMode) {
            return true;
        } else {
            int position = (int) v.getTag();
            AlbumEntity album = albums.get(position);
            // Starts a one-album selection and rebinds every row; this method does not set
            // selectionMode itself.
            selectedAlbums.put(position, album);
            notifyDataSetChanged();
            if (listener != null) {
                DangdangliAlbumActivity activity = ((album.ui.listener.AlbumSelectionListener) listener).activity;
                activity.editMode = true;
                activity.updateEditMode();
                // Reports a count of 1, because only the pressed album is selected at this point.
                boolean hasLongAlbum = album.getAlbumType() == 1;
                ((album.ui.listener.AlbumSelectionListener) listener).onSelectionChanged(1, hasLongAlbum);
            }
            return true;
        }
    }

    /**
     * Receives the number of selected albums and whether any of them has album type 1.
     */
    public interface AlbumSelectionListener {
        void onSelectionChanged(int count, boolean hasLongAlbum);
    }

    /**
     * Regular tile; its root width is forced to itemWidth so all columns share the given size.
     */
    public static class AlbumViewHolder extends RecyclerView.ViewHolder {
        public ItemAlbumBinding binding;

        public AlbumViewHolder(@NonNull ItemAlbumBinding binding, int itemWidth) {
            super(binding.getRoot());
            this.binding = binding;
            // Relies on the root already having layout params, which inflate with a parent and
            // attachToRoot false provides.
            binding.getRoot().getLayoutParams().width = itemWidth;
        }
    }

    /**
     * Long row used at position 0; it keeps the width from its layout.
     */
    public static class LongAlbumViewHolder extends RecyclerView.ViewHolder {
        public ItemLongAlbumBinding binding;

        public LongAlbumViewHolder(@NonNull ItemLongAlbumBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
