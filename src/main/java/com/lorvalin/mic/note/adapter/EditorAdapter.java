/*
 * Backs a note editor list whose row 0 is a title header (title, recorder and creation date) and
 * whose later rows show the entries of items, shifted by one, as text or image rows. Text rows and
 * the field after an image carry their item index as a tag. onFocusChange writes that index and
 * the cursor range into focusedPosition, selectionStart and selectionEnd. insertItemAfterFocus
 * reads those fields to add or split an entry and then notifies the changed range. The next
 * onBindViewHolder gives focus to the row at focusedPosition, puts the cursor at pendingSelection
 * or at the end, and shows the keyboard once if showKeyboard is set.
 */
package com.lorvalin.mic.note.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.media.AppUtils;

import com.beaver.neutralmic.R;
import com.lorvalin.baselibrary.utils.DateUtils;
import com.lorvalin.mic.common.db.NoteEntity;
import com.lorvalin.mic.databinding.ItemEditorImageBinding;
import com.lorvalin.mic.databinding.ItemEditorTextBinding;
import com.lorvalin.mic.databinding.ItemEditorTitleBinding;
import com.lorvalin.mic.note.bean.EditorItem;
import com.lorvalin.mic.note.widget.RichEditText;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EditorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnFocusChangeListener, RichEditText.RichTextListener , View.OnClickListener {
    /**
     * Application context, taken in the constructor so the adapter does not hold the caller's
     * context.
     */
    public Context context;
    public NoteEntity note;

    public EditorCallback listener;
    /**
     * Index into items, not an adapter position; -1 while the title or recorder field has focus.
     */
    public int focusedPosition = 0;
    /**
     * Cursor range captured when a text row gains focus; insertItemAfterFocus uses it to choose
     * between insert-before, split and append.
     */
    public int selectionStart = 0;
    public int selectionEnd = 0;
    /**
     * Cursor offset applied on the next bind of the focused text row and then reset to -1; at -1
     * the cursor goes to the end of the text.
     */
    public int pendingSelection = -1;
    /**
     * One-shot flag: the bind that focuses a row clears it before showing the keyboard.
     */
    public boolean showKeyboard = false;

    /**
     * Body entries; adapter position equals index plus one because of the title row.
     */
    public List<EditorItem> items = new ArrayList<>();
    public List<String> imagePaths = new ArrayList<>();
    public List<String> textPaths = new ArrayList<>();

    /**
     * A null or empty list is replaced by one empty plain text entry, so the body always has a row
     * to type in.
     */
    public EditorAdapter(Context context, NoteEntity note, List<EditorItem> items) {
        this.context = context.getApplicationContext();
        this.note = note;
        if(items != null && !items.isEmpty()) {
            this.items.addAll(items);
        }
        else {
            EditorItem item = new EditorItem(EditorAdapter.EDITOR_TEXT, "", false, false);
            this.items.add(item);
        }
    }

    /**
     * Adds a text entry next to the focused one and moves focus onto the entry the cursor should
     * land in; the new entry inherits the checklist mode of the focused one. focusedPosition must
     * be a valid index into items.
     */
    public void insertItemAfterFocus(String text) {
        EditorItem item = new EditorItem(EditorAdapter.EDITOR_TEXT, text, false, false);
        EditorItem currentItem = items.get(focusedPosition);
        if(currentItem.isChecklist()) {
            item.setChecklist(true);
        }

        // On an image row the entry always goes after the image; notify positions add one to item
        // indices for the title row.
        if(currentItem.getEditorType() == EditorAdapter.EDITOR_IMAGE) {
            items.add(++focusedPosition, item);
            notifyItemInserted(focusedPosition + 1);
            notifyItemRangeChanged(focusedPosition + 1, items.size() - focusedPosition);
        }
        else if(selectionStart == 0 && selectionEnd == 0 && currentItem.getEditorType() == EditorAdapter.EDITOR_TEXT && !TextUtils.isEmpty(currentItem.getContent())) {
            // Cursor at the very start: insert before the current text
            items.add(focusedPosition, item);
            // Example: focused index 2 with the cursor at offset 0 puts the new entry at index 2
            // and the old text at 3, so focus follows the old text to index 3 and pendingSelection
            // keeps its cursor at the start; the insert is reported at adapter position 3, which
            // is index 2 plus one.
            ++focusedPosition;
            pendingSelection = 0;
            notifyItemInserted(focusedPosition);
            notifyItemRangeChanged(focusedPosition, items.size() - focusedPosition + 1);
        }
        else {
            // Set only when the text is actually split, which changes the current row as well.
            boolean hasModifier = false;
            // Both ends must be nonzero; a cursor at the end of the text leaves the content
            // untouched and the new entry keeps the passed text.
            if(selectionStart != 0 && selectionEnd != 0) {
                // Split the current text at the cursor and move the tail into the new item
                String content = currentItem.getContent();
                if (selectionStart != content.length()) {
                    hasModifier = true;
                    // Example: "hello world" with the cursor at 5 keeps "hello" here and moves "
                    // world" into the new entry, replacing the passed text.
                    currentItem.setContent(content.substring(0, selectionStart));
                    item.setContent(content.substring(selectionStart, content.length()));
                }
            }

            // Focus moves to the new entry right after the current one.
            items.add(++focusedPosition, item);
            // After a split the old row's text changed too, so besides the insert the range is
            // rebound from there.
            if(hasModifier) {
                // Puts the cursor at the start of the moved tail.
                pendingSelection = 0;
                notifyItemInserted(focusedPosition + 1);
                notifyItemRangeChanged(focusedPosition, items.size() - focusedPosition + 1);
            }
            else {
                notifyItemInserted(focusedPosition + 1);
                notifyItemRangeChanged(focusedPosition + 1, items.size() - focusedPosition);
            }
        }
    }

    /**
     * Toggles the soft input rather than forcing it to show, through the application-level input
     * service.
     */
    public void showSoftInput(EditText et) {
        InputMethodManager imm = (InputMethodManager) et.getContext().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    // One extra row for the title header at position 0
    @Override
    public int getItemCount() {
        return items.size()+1;
    }

    /**
     * View types: the title header, plus the per-entry types returned by EditorItem.getEditorType.
     */
    public static final int EDITOR_TITLE = 0;
    public static final int EDITOR_TEXT = 1;
    public static final int EDITOR_IMAGE = 2;

    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return EDITOR_TITLE;
        }
        // Any other position maps to the entry at position-1.
        return items.get(position-1).getEditorType();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header: texts come from note, and both fields report focus to this adapter.
        if(getItemViewType(position) == EDITOR_TITLE) {
            ItemEditorTitleBinding b = ((TitleViewHolder)holder).binding;
            b.etTitle.setText(note.getTitle());
            String date;

            // Notes created today show the today string instead of a formatted date.
            if (DateUtils.isSameDay(note.getCreateTime())) {
                date = context.getString(R.string.today);
            } else {
                SimpleDateFormat dateFormat = AppUtils.createDateFormat(context);
                date = dateFormat.format(new Date(note.getCreateTime()));
            }

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(note.getCreateTime());
            // HOUR is the 12-hour field (0 to 11) and AM_PM picks the string, so 14:05 gives hour
            // 2, minute 5 and the pm string.
            int hour = calendar.get(Calendar.HOUR);
            int minute = calendar.get(Calendar.MINUTE);
            int AM_PM = calendar.get(Calendar.AM_PM);
            String time;
            if(AM_PM == Calendar.AM) {
                time = context.getString(R.string.am, hour, minute);
            }
            else {
                time = context.getString(R.string.pm, hour, minute);
            }

            b.etRecorder.setText(note.getRecorder());
            b.tvDate.setText(date + " " + time);

            b.etTitle.setOnFocusChangeListener(this);
            b.etRecorder.setOnFocusChangeListener(this);

            b.etTitle.setonRichTextListener(this);
            b.etRecorder.setonRichTextListener(this);

        }
        else if(getItemViewType(position) == EDITOR_TEXT) {
            ItemEditorTextBinding b = ((TextViewHolder)holder).binding;
            // Tags hold the item index, read back by onFocusChange and onClick.
            b.etContent.setTag(position-1);
            b.etContent.setOnFocusChangeListener(this);
            b.etContent.setonRichTextListener(this);

            b.ivCheck.setTag(position-1);
            b.ivCheck.setOnClickListener(this);

            EditorItem item = items.get(position-1);
            b.etContent.setText(item.getContent());
            b.etContent.setTextIsSelectable(true);

            // Only the focused entry takes focus on bind; this is how focus follows inserts across
            // rebinding.
            if(focusedPosition == (position-1)) {
                b.etContent.setFocusable(true);
                b.etContent.requestFocus();

                if(showKeyboard) {
                    showKeyboard = false;
                    showSoftInput(b.etContent);
                }

                // pendingSelection is used once and then cleared; otherwise the cursor goes to the
                // end of the content.
                if(pendingSelection != -1) {
                    b.etContent.setSelection(pendingSelection);
                    pendingSelection = -1;
                }
                else {
                    b.etContent.setSelection(item.getContent().length());
                }
            }

            // Checklist entries show the check icon and spacer; the check state also sets the text
            // field's selected state.
            if(item.isChecklist()) {
                b.ivCheck.setSelected(item.isCheck());
                b.viewSpace.setVisibility(View.VISIBLE);
                b.ivCheck.setVisibility(View.VISIBLE);
            }
            else {
                b.viewSpace.setVisibility(View.GONE);
                b.ivCheck.setVisibility(View.GONE);
            }
            b.etContent.setSelected(item.isCheck());
        }
        else {
            ItemEditorImageBinding b = ((ImageViewHolder)holder).binding;
            EditorItem item = items.get(position-1);
            File file = new File(item.getContent());
            if(file.exists()) {
                b.ivImage.setImageURI(Uri.fromFile(file));
            }
            else {
                b.ivImage.setImageBitmap(null);
            }
            // Listeners are detached before focusing, so the focus gained during bind is not
            // reported with a tag left from the holder's previous binding; they are set again with
            // the current index below.
            b.etEnd.setOnFocusChangeListener(null);
            b.etEnd.setonRichTextListener(null);

            if(focusedPosition == (position-1)) {
                b.etEnd.setFocusable(true);
                b.etEnd.requestFocus();

                if(showKeyboard) {
                    showKeyboard = false;
                    showSoftInput(b.etEnd);
                }
            }

            b.etEnd.setTag(position-1);
            b.etEnd.setOnFocusChangeListener(this);
            b.etEnd.setonRichTextListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.iv_check) {
            // The tag is the item index; the notify adds one for the title row.
            int position = (int) v.getTag();
            EditorItem item = items.get(position);
            item.setCheck(!item.isCheck());
            notifyItemChanged(position+1);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == EDITOR_TITLE) {
            ItemEditorTitleBinding binding = ItemEditorTitleBinding.inflate(inflater, parent, false);
            holder = new TitleViewHolder(binding);
        } else if (viewType == EDITOR_TEXT) {
            ItemEditorTextBinding binding = ItemEditorTextBinding.inflate(inflater, parent, false);
            holder = new TextViewHolder(binding);
        } else {
            ItemEditorImageBinding binding = ItemEditorImageBinding.inflate(inflater, parent, false);
            holder = new ImageViewHolder(binding);
        }
        return holder;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Header fields set focusedPosition to -1 and leave the selection fields alone.
        if(v.getId() == R.id.et_title || v.getId() == R.id.et_recorder) {
            if (hasFocus) {
                focusedPosition = -1;
            }
            return;
        }

        // The field after an image records its index with an empty range; insertItemAfterFocus
        // checks for the image type before it looks at the range.
        if(v.getId() == R.id.et_end) {
            if(hasFocus) {
                focusedPosition = (int)v.getTag();
                selectionStart = 0;
                selectionEnd = 0;
            }
            return;
        }

        // Text rows capture the cursor range only when they gain focus; losing focus changes
        // nothing.
        if (hasFocus) {
            focusedPosition = (int)v.getTag();

            selectionStart = ((RichEditText)v).getSelectionStart();
            selectionEnd = ((RichEditText)v).getSelectionEnd();
        }
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        public ItemEditorTitleBinding binding;

        public TitleViewHolder(@NonNull ItemEditorTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class TextViewHolder extends RecyclerView.ViewHolder {
        public ItemEditorTextBinding binding;

        public TextViewHolder(@NonNull ItemEditorTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ItemEditorImageBinding binding;

        public ImageViewHolder(@NonNull ItemEditorImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Declares no methods, and nothing in this class calls listener.
     */
    public interface EditorCallback {
    }
}
