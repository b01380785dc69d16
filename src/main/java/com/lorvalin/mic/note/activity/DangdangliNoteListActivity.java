/*
 * Shows the note list. Each resume reloads notes from the database, either all notes or those
 * matching the search keyword, sorted by the saved order type. Unpinned notes are grouped under
 * local-day header items, and the result goes into NoteAdapter's item list. Edit mode switches the
 * bottom bar and title and turns on adapter selection. Deleting removes the selected notes from
 * the database, deletes their share and note files on a background thread, then reloads. orderType
 * and searchKeyword are the state that every reload reads.
 */
package com.lorvalin.mic.note.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import app.media.FileDeleteTask;
import app.media.MediaFileUtils;
import app.note.ui.ListPopupAction;
import app.note.ui.SearchTextWatcher;
import app.note.ui.SelectionChangeListener;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.common.activity.BaseActivity;
import com.lorvalin.mic.common.db.DBManager;
import com.lorvalin.mic.common.db.NoteEntity;
import com.lorvalin.mic.databinding.ActivityNoteListBinding;
import com.lorvalin.mic.note.adapter.NoteAdapter;
import com.lorvalin.mic.note.bean.NoteItem;
import com.tencent.mmkv.MMKV;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class DangdangliNoteListActivity extends BaseActivity  {


    public NoteAdapter adapter;

    public Disposable loader;

    public static final int NONE;

    static {
        NONE = 0;
    }


    public boolean editMode = false;
    public int orderType;

    public String searchKeyword = "";

    @Override
    public ViewBinding createBinding() {
        return ActivityNoteListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        MMKV kv = MMKV.defaultMMKV();
        // An order type of 1 makes the list use creation times, and any other value uses edit
        // times. The default is 1 when nothing is saved or MMKV returns null.
        orderType = kv != null ? kv.decodeInt("KEY_ORDER_TYPE", 1) : 1;


        ((ActivityNoteListBinding) binding).collapsing.setTitle(getString(R.string.all_note));
        ((ActivityNoteListBinding) binding).collapsing.setExpandedTitleColor(getResources().getColor(R.color.note_list_title));
        ((ActivityNoteListBinding) binding).collapsing.setCollapsedTitleTextColor(getResources().getColor(R.color.note_list_title));

        ListPopupAction action = new ListPopupAction(this, R.mipmap.ic_more);
        getTitleBar2().addAction(action);

        ((ActivityNoteListBinding) binding).rvNote.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NoteAdapter(this);
        adapter.listener = new SelectionChangeListener(this);
        ((ActivityNoteListBinding) binding).rvNote.setAdapter(adapter);

        ((ActivityNoteListBinding) binding).etSearch.addTextChangedListener(new SearchTextWatcher(this));



    }

    /**
     * A null or empty keyword loads every note. Otherwise the keyword is wrapped in % wildcards,
     * so a note matches if the keyword appears anywhere in it.
     */
    public final void loadNotes(String keyword) {
        List<NoteEntity> notes;
        boolean searchMode = !TextUtils.isEmpty(keyword);
        if (!searchMode) {
            notes = DBManager.getInstance().getAllNote(orderType);
        } else {
            notes = DBManager.getInstance().searchNote(orderType, "%" + keyword + "%");
        }

        List<NoteItem> noteItems = new ArrayList<>();
        // Holds the start of the current header's day. The value 0 means no header exists yet, so
        // the first unpinned note always opens one.
        long previousItemTime = 0L;
        for (NoteEntity note : notes) {
            long time = orderType == 1 ? note.getCreateTime() : note.getEditTime();
            // Pinned notes are added without a header and leave previousItemTime unchanged, so
            // they never start or shift a day group.
            if (note.isTop()) {
                noteItems.add(new NoteItem(note, time));
                continue;
            }
            // A new header starts when the note falls before the start of the current header's
            // day. For example, with a +8h offset (28,800,000 ms), time 1,000 gives (1,000 +
            // 28,800,000) % 86,400,000 = 28,801,000, so the header is at -28,800,000: local
            // midnight.
            if (previousItemTime == 0 || time < previousItemTime) {
                // Start of the note's local day, shown as a date header
                previousItemTime = time - (time + TimeZone.getDefault().getOffset(time)) % (24 * 60 * 60 * 1000);
                // A header is a NoteItem with a null note. The select-all loop relies on this to
                // skip headers.
                NoteItem noteItem = new NoteItem(null, previousItemTime);
                noteItems.add(noteItem);
            }
            noteItems.add(new NoteItem(note, time));
        }

        // Every note adds an item, so this list is empty only when no notes were found. In that
        // case select-all is dimmed and disabled.
        if (noteItems.isEmpty()) {
            ((ActivityNoteListBinding) binding).layAllSelect.setEnabled(false);
            ((ActivityNoteListBinding) binding).layAllSelect.setAlpha(0.5f);
        } else {
            ((ActivityNoteListBinding) binding).layAllSelect.setEnabled(true);
            ((ActivityNoteListBinding) binding).layAllSelect.setAlpha(1f);
        }
        ((ActivityNoteListBinding) binding).tvNoteCount.setText(getString(R.string.note_count, notes.size()));

        int size = notes.size();
        adapter.items.clear();
        // Selections are keyed by item position, which can change on reload, so they are dropped
        // along with the old items.
        adapter.selectedNotes.clear();
        adapter.items.addAll(noteItems);
        // totalCount counts notes only, not headers. This lets the select-all check compare it
        // directly with the number of selected notes.
        adapter.totalCount = size;
        NoteAdapter.NoteListener listener = adapter.listener;
        // When the list reloads in selection mode, the listener is told that nothing is selected
        // and not all items are selected.
        if (listener != null && adapter.selectionMode) {
            ((SelectionChangeListener) listener).updateSelection(0, false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Entering edit mode hides the add button, shows the edit bar with delete dimmed and disabled,
     * clears the select-all state and sets the title to select_none. Leaving edit mode restores
     * the add button, back icon and title.
     */
    public final void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (editMode) {
            ((ActivityNoteListBinding) binding).fabAdd.setVisibility(View.GONE);
            ((ActivityNoteListBinding) binding).layDelete.setEnabled(false);
            ((ActivityNoteListBinding) binding).layDelete.setAlpha(0.5f);
            ((ActivityNoteListBinding) binding).layAllSelect.setSelected(false);
            ((ActivityNoteListBinding) binding).layEdit.setVisibility(View.VISIBLE);
            getTitleBar2().setLeftImageResource(R.mipmap.ic_exit_edit);
            ((ActivityNoteListBinding) binding).collapsing.setTitle(getString(R.string.select_none));
        } else {
            ((ActivityNoteListBinding) binding).fabAdd.setVisibility(View.VISIBLE);
            ((ActivityNoteListBinding) binding).layEdit.setVisibility(View.GONE);
            getTitleBar2().setLeftImageResource(R.mipmap.ic_back_notes);
            ((ActivityNoteListBinding) binding).collapsing.setTitle(getString(R.string.all_note));
        }
        adapter.selectionMode = editMode;
        // Selections are cleared only when leaving edit mode. Entering edit mode keeps any
        // existing entries.
        if (!editMode) {
            adapter.selectedNotes.clear();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == com.swipe.R.id.home) {
            // The home button leaves edit mode first and closes the screen only when edit mode is
            // already off.
            if (editMode) {
                setEditMode(false);
            } else {
                finish();
            }
        } else if (view.getId() == R.id.fab_add) {



            // The editor is opened with null instead of an existing note.
            DangdangliNoteEditorActivity.start(this, null);



        } else if (view.getId() == R.id.lay_delete) {
            ArrayList<NoteEntity> notes = new ArrayList<>();
            ArrayList<String> paths = new ArrayList<>();
            // Each selected note contributes its entity and two paths, its share file and its note
            // file.
            for (int i = NONE; i < adapter.selectedNotes.size(); i++) {
                NoteEntity noteEntity = adapter.selectedNotes.valueAt(i);
                notes.add(noteEntity);
                paths.add(noteEntity.getSharePath());
                paths.add(noteEntity.getNotePath());
            }



            // Database rows are deleted on the calling thread. File deletion runs on a new thread,
            // and the reload below does not wait for it.
            DBManager.getInstance().deleteNote(notes);
            String savePath = MediaFileUtils.picturesPath;
            new Thread(new FileDeleteTask(paths)).start();


            loadNotes(searchKeyword);
        } else if (view.getId() == R.id.lay_all_select) {
            // Select-all works as a toggle. If every note is already selected, all are cleared.
            // Otherwise each non-header item is selected under its position, so items [header, n1,
            // n2] give keys 1 and 2.
            if (adapter.selectedNotes.size() == adapter.totalCount) {
                adapter.selectedNotes.clear();
            } else {
                for (int i = 0; i < adapter.items.size(); i++) {
                    NoteItem item = adapter.items.get(i);
                    if (item.getNote() != null) {
                        adapter.selectedNotes.put(i, item.getNote());
                    }
                }
            }
            NoteAdapter.NoteListener listener = adapter.listener;
            if (listener != null) {
                int size = adapter.selectedNotes.size();
                boolean allSelected = adapter.selectedNotes.size() == adapter.totalCount;
                ((SelectionChangeListener) listener).updateSelection(size, allSelected);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading with the current keyword shows changes made in the editor after returning to
        // this screen.
        loadNotes(searchKeyword);
    }
}
