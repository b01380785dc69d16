/*
 * EditText that watches its own text and pushes each change into the EditorAdapter given as its
 * listener. The view id decides the target: title, recorder, the trailing input box, or an editor
 * row whose Integer tag is its position. Selection changes on the focused row are copied into the
 * adapter's selectionStart and selectionEnd. The listener must be an EditorAdapter, since both
 * callbacks cast it.
 */
package com.lorvalin.mic.note.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import app.note.ui.EditorAdapterListener;
import app.note.ui.EditorScrollTask;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.databinding.ActivityNoteEditorBinding;
import com.lorvalin.mic.note.activity.DangdangliNoteEditorActivity;
import com.lorvalin.mic.note.adapter.EditorAdapter;

/**
 * 富文本EditText
 *
 */

@SuppressLint("AppCompatCustomView")
public class RichEditText extends EditText implements TextWatcher {


    public RichTextListener listener;

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registering itself means afterTextChanged fires for every change, including ones made in
        // code.
        addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (listener != null) {
            String str = s.toString();
            // Any RichTextListener that is not an EditorAdapter throws ClassCastException here.
            EditorAdapter adapter = (EditorAdapter) listener;
            if (getId() == R.id.et_title) {
                adapter.note.setTitle(str);
            } else if (getId() == R.id.et_recorder) {
                adapter.note.setRecorder(str);
            } else if (getId() == R.id.et_end) {
                //末尾输入框：清空后把内容交给适配器
                String text = s.toString();
                // Deleting from s re-enters this method with empty text, and this check stops that
                // second pass. The removed text goes to the adapter for insertion after the
                // focused row.
                if (!TextUtils.isEmpty(text)) {
                    s.delete(0, text.length());
                    adapter.insertItemAfterFocus(text);
                    EditorAdapter.EditorCallback adapterListener = adapter.listener;
                    if (adapterListener != null) {
                        // Requires adapter.listener to be an EditorAdapterListener. The scroll
                        // task is posted 50 ms later on the editor's list.
                        DangdangliNoteEditorActivity editor = ((EditorAdapterListener) adapterListener).editor;
                        ((ActivityNoteEditorBinding) editor.binding).rvEditor.postDelayed(new EditorScrollTask(editor), 50L);
                    }
                }
            } else {
                //tag为条目位置
                int position = (Integer) getTag();
                // Tags past the end of items are ignored; with 5 items, a tag of 5 writes nothing.
                if (position < adapter.items.size()) {
                    adapter.items.get(position).setContent(str);
                }
            }
        }
    }


    @Override
    public void onSelectionChanged(int start, int end) {
        if (listener != null) {
            // The title and recorder ids are tested first so their tags are never cast. Every
            // other field, the trailing box included, needs an Integer tag.
            EditorAdapter adapter = (EditorAdapter) listener;
            //记录当前焦点条目的选区
            if (getId() != R.id.et_title && getId() != R.id.et_recorder && ((Integer) getTag()).intValue() == adapter.focusedPosition) {
                adapter.selectionStart = start;
                adapter.selectionEnd = end;
            }
        }
        super.onSelectionChanged(start, end);
    }

    public interface RichTextListener {
    }

    public void setonRichTextListener(RichTextListener listener) {
        this.listener = listener;
    }
}
