/*
 * Backs a note list of NoteItem rows: an item without a note is a date header, and an item with a
 * note is a swipeable row with pin, share, favorite and delete actions. Clicks and long clicks
 * read the row's position from the view tag. A long click enters selection mode through the
 * listener's activity. In selection mode, clicks toggle entries in selectedNotes, keyed by adapter
 * position, and report the count. Pin and delete write through DBManager and make the activity
 * reload its notes with the current search keyword, while favorite rebinds the row in place.
 * listener must be a SelectionChangeListener, since every use casts it.
 */
package com.lorvalin.mic.note.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.media.AppUtils;
import app.media.FileDeleteTask;
import app.note.ui.SelectionChangeListener;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.common.db.DBManager;
import com.lorvalin.mic.common.db.NoteEntity;
import com.lorvalin.mic.databinding.ItemNoteBinding;
import com.lorvalin.mic.databinding.ItemNoteDateBinding;
import com.lorvalin.mic.databinding.ItemNoteEndBinding;
import com.lorvalin.mic.note.activity.DangdangliNoteEditorActivity;
import com.lorvalin.mic.note.activity.DangdangliNoteListActivity;
import com.lorvalin.mic.note.bean.NoteItem;
import com.swipe.SwipeHorizontalMenuLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class NoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Number of selectable notes, compared with the selection size to report whether all are
     * selected.
     */
    public int totalCount;
    public NoteListener listener;
    /**
     * When true, note rows show the select mark and cannot be swiped.
     */
    public boolean selectionMode = false;

    public List<NoteItem> items = new ArrayList<>();
    /**
     * Local midnight in epoch millis; a date header whose time equals it shows the today string.
     */
    public final long todayStart;
    public final SimpleDateFormat dateFormat;

    /**
     * Selected notes keyed by adapter position, the same value the views carry as tags.
     */
    public SparseArray<NoteEntity> selectedNotes = new SparseArray<>();

    public NoteAdapter(Context context) {
        long currentTime = System.currentTimeMillis();
        // Start of the current day in the default time zone
        todayStart = currentTime - (TimeZone.getDefault().getOffset(currentTime) + currentTime) % 86400000;
        dateFormat = AppUtils.createDateFormat(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final int NOTE_END = 0;
    public static final int NOTE_DATE = 1;
    public static final int NOTE = 2;

    @Override
    public int getItemViewType(int position) {
        if(position == items.size()) {
            return NOTE_END;
        }
        NoteItem item = items.get(position);
        // A NoteItem without a note is a date header.
        return item.getNote() == null ? NOTE_DATE : NOTE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if(viewType == NOTE_DATE) {
            ItemNoteDateBinding b = ((DateViewHolder)holder).binding;
            NoteItem item = items.get(position);

            // Only an exact match with todayStart selects the today string; any other time is
            // formatted with dateFormat.
            if(todayStart == item.getTime()) {
                b.tvDate.setText(R.string.today);
            }
            else {
                b.tvDate.setText(dateFormat.format(new Date(item.getTime())));
            }
        }
        else if(viewType == NOTE) {
            ItemNoteBinding b = ((NoteViewHolder)holder).binding;

            // Every clickable view carries the position tag, and the action buttons also carry the
            // swipe layout so onClick can close the menu.
            b.smContentView.setTag(position);
            b.smContentView.setOnClickListener(this);
            b.smContentView.setOnLongClickListener(this);

            b.ivTop.setTag(position);
            b.ivTop.setTag(com.swipe.R.id.SwipeLayout, b.layRoot);
            b.ivTop.setOnClickListener(this);

            b.ivShare.setTag(position);
            b.ivShare.setTag(com.swipe.R.id.SwipeLayout, b.layRoot);
            b.ivShare.setOnClickListener(this);

            b.ivCollection.setTag(position);
            b.ivCollection.setTag(com.swipe.R.id.SwipeLayout, b.layRoot);
            b.ivCollection.setOnClickListener(this);

            b.ivDelete.setTag(position);
            b.ivDelete.setTag(com.swipe.R.id.SwipeLayout, b.layRoot);
            b.ivDelete.setOnClickListener(this);

            NoteItem item = items.get(position);
            NoteEntity note = item.getNote();
            b.tvTitle.setText(note.getTitle());
            b.tvDate.setText(dateFormat.format(new Date(item.getTime())));

            // Falls back to the default image when the path is empty or the file is missing.
            if(TextUtils.isEmpty(note.getImage())) {
                b.ivImage.setImageResource(R.mipmap.ic_note_default);
            }
            else {
                File file = new File(note.getImage());
                if(file.exists()) {
                    b.ivImage.setImageURI(Uri.fromFile(file));
                }
                else {
                    b.ivImage.setImageResource(R.mipmap.ic_note_default);
                }
            }

            b.ivItemCollection.setVisibility(note.isCollection() ? View.VISIBLE : View.GONE);
            b.ivItemTop.setVisibility(note.isTop() ? View.VISIBLE : View.GONE);
            // The select mark reflects whether selectedNotes has an entry at this position.
            b.ivSelect.setSelected(selectedNotes.get(position, null) != null);

            if(note.isTop()) {
                b.ivItemNote.setImageResource(R.mipmap.ic_item_note);
            }
            else {
                b.ivItemNote.setImageResource(R.mipmap.ic_note);
            }

            // Swiping is turned off while selecting, so the action menu cannot open.
            if(selectionMode) {
                b.ivSelect.setVisibility(View.VISIBLE);
                b.layRoot.setSwipeEnable(false);
            }
            else {
                b.ivSelect.setVisibility(View.GONE);
                b.layRoot.setSwipeEnable(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Adapter position set as the tag at bind.
        int position = (int) v.getTag();
        if(v.getId() == R.id.smContentView) {
            // Toggles membership, then reports the size and whether it equals totalCount.
            if(selectionMode) {
                NoteEntity note = selectedNotes.get(position, null);
                if(note == null) {
                    selectedNotes.put(position, items.get(position).getNote());
                }
                else {
                    selectedNotes.delete(position);
                }
                notifyItemChanged(position);

                if(listener != null) {
                    ((SelectionChangeListener) listener).updateSelection(selectedNotes.size(), selectedNotes.size() == totalCount);
                }
            }
            else if(listener != null) {
                // Outside selection mode the note opens in the editor.
                DangdangliNoteEditorActivity.start(((SelectionChangeListener) listener).activity, items.get(position).getNote());
            }
            return;
        }

        // The swipe menu closes before any action runs.
        SwipeHorizontalMenuLayout shm = (SwipeHorizontalMenuLayout) v.getTag(com.swipe.R.id.SwipeLayout);
        shm.smoothCloseMenu(250);
        if(v.getId() == R.id.iv_top) {
            if(listener != null) {
                NoteEntity note = items.get(position).getNote();
                // Pin state is toggled and persisted, then the list is reloaded from the activity.
                note.setTop(!note.isTop());
                DBManager.getInstance().updateNote(note);
                DangdangliNoteListActivity activity = ((SelectionChangeListener) listener).activity;
                activity.loadNotes(activity.searchKeyword);
            }
        }
        else if(v.getId() == R.id.iv_share) {
            if(listener != null) {
                NoteEntity note = items.get(position).getNote();
                String sharePath = note.getSharePath();
                Activity activity = ((SelectionChangeListener) listener).activity;
                Intent intent = new Intent();
                // Shares the note's share file as an image through the app's FileProvider
                // authority, granting the receiver read and write access to the URI.
                Uri uri = FileProvider.getUriForFile(activity, "com.lorvalin.mic.fileprovider", new File(sharePath));
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.setType("image/*");
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_dialog_title)));
            }
        }
        else if(v.getId() == R.id.iv_collection) {
            // Favorite is persisted and only this row is rebound; unlike the other actions it runs
            // without a listener.
            NoteEntity note = items.get(position).getNote();
            note.setCollection(!note.isCollection());
            DBManager.getInstance().updateNote(note);
            notifyItemChanged(position);
        }
        else if(v.getId() == R.id.iv_delete) {
            NoteEntity note = items.get(position).getNote();

            // The share and note files are deleted on a background thread after the database row
            // is removed.
            ArrayList<String> paths = new ArrayList<>();
            paths.add(note.getSharePath());
            paths.add(note.getNotePath());

            // Pinned notes are removed on their own, without checking date headers.
            if(note.isTop()) {
                items.remove(position);
                notifyItemRemoved(position);

                // Rebinds the following rows so their position tags shift down with the list.
                if(position <= items.size() - 1) {
                    notifyItemRangeChanged(position, getItemCount() - position);
                }
            }
            else {
                // An item must exist at position-1, either a header or another note.
                NoteItem prev = items.get(position-1);
                NoteItem next = null;
                if(position < items.size() - 1) {
                    next = items.get(position+1);
                }

                // Also drop the date header when this was the only note under it
                if(prev.getNote() != null || (next != null && next.getNote() != null)) {
                    items.remove(position);
                    notifyItemRemoved(position);

                    if(position <= items.size() - 1) {
                        notifyItemRangeChanged(position, getItemCount() - position);
                    }
                }
                else {
                    // Example: header at 3, this note at 4, and a header next at 5: neither
                    // neighbour is a note, so indexes 4 and 3 are removed and reported as a range
                    // of 2 starting at 3.
                    items.remove(position);
                    items.remove(position-1);
                    notifyItemRangeRemoved(position-1, 2);

                    if(position-1 <= items.size() - 1) {
                        notifyItemRangeChanged(position-1, getItemCount() - (position-1));
                    }
                }
            }
            DBManager.getInstance().deleteNote(note);
            new Thread(new FileDeleteTask(paths)).start();
            // The count line and select-all's total follow the list, as after a pin.
            if(listener != null) {
                DangdangliNoteListActivity activity = ((SelectionChangeListener) listener).activity;
                activity.loadNotes(activity.searchKeyword);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == NOTE_DATE) {
            ItemNoteDateBinding binding = ItemNoteDateBinding.inflate(inflater, parent, false);
            holder = new DateViewHolder(binding);
        } else if (viewType == NOTE_END) {
            ItemNoteEndBinding binding = ItemNoteEndBinding.inflate(inflater, parent, false);
            holder = new EndViewHolder(binding);
        } else {
            ItemNoteBinding binding = ItemNoteBinding.inflate(inflater, parent, false);
            holder = new NoteViewHolder(binding);
        }
        return holder;
    }

    @Override
    public boolean onLongClick(View v) {
        // Ignored in selection mode but still consumed.
        if(selectionMode) return true;

        int position = (int) v.getTag();
        NoteItem item = items.get(position);
        // The pressed note becomes the first selection before the activity switches to edit mode.
        selectedNotes.put(position, item.getNote());
        if(listener != null) {
            DangdangliNoteListActivity activity = ((SelectionChangeListener) listener).activity;
            activity.setEditMode(true);
            ((SelectionChangeListener) listener).updateSelection(1, totalCount == 1);
        }

        return true;
    }

    public static class DateViewHolder extends RecyclerView.ViewHolder {
        public ItemNoteDateBinding binding;

        public DateViewHolder(@NonNull ItemNoteDateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class NoteViewHolder extends RecyclerView.ViewHolder {
        public ItemNoteBinding binding;

        public NoteViewHolder(@NonNull ItemNoteBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Footer holder; its binding is not kept because nothing is bound to it.
     */
    public static class EndViewHolder extends RecyclerView.ViewHolder {
        public EndViewHolder(@NonNull ItemNoteEndBinding binding) {
            super(binding.getRoot());
        }
    }

    public interface NoteListener {
        /**
         * Receives the selected count and whether every note is selected.
         */
        void updateSelection(int count, boolean allSelected);
    }
}
