/*
 * Edits one note as a list of text, checklist and image rows shown in a RecyclerView through
 * EditorAdapter. initView loads the note's saved JSON rows, drops image rows whose files are gone,
 * and wires the adapter, the title-bar save action and EventBus. Enter adds a row, and Delete at
 * the start of a row clears a checklist mark, removes an image or merges the row into the one
 * above. Picked pictures arrive as an EVENT_SELECT_PICTURE event. Adapter positions are row
 * indices plus one throughout, and onDestroy deletes image files depending on whether the note was
 * saved.
 */
package com.lorvalin.mic.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import app.media.MediaFileUtils;
import app.note.ui.EditorScrollRunnable;
import app.note.ui.EditorRecyclerListener;
import app.note.ui.EditorScrollTask;
import app.note.ui.EditorLocationRunnable;
import app.note.ui.EditorAdapterListener;
import app.note.ui.NoteSaveAction;
import app.media.EditorItemListType;
import com.google.gson.Gson;

import com.beaver.neutralmic.R;
import com.lorvalin.baselibrary.dialog.LoadingDialog;
import com.lorvalin.mic.common.activity.BaseActivity;
import com.lorvalin.mic.common.bean.CommonEvent;
import com.lorvalin.mic.common.db.NoteEntity;
import com.lorvalin.mic.databinding.ActivityNoteEditorBinding;
import com.lorvalin.mic.note.adapter.EditorAdapter;
import com.lorvalin.mic.note.bean.EditorItem;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DangdangliNoteEditorActivity extends BaseActivity {

    public NoteEntity note;
    public EditorAdapter adapter;
    public LinearLayoutManager layoutManager;

    /**
     * Stays empty for a new note, in which case initView passes null rows to the adapter.
     */
    public String savedItemsJson = "";
    /**
     * JSON form of the note, taken in initView before any edit.
     */
    public String noteEntityJson = "";
    /**
     * Chooses which of the adapter's two image-path lists onDestroy deletes.
     */
    public boolean saved = false;
    public LoadingDialog loadingDialog;

    /**
     * A null entity opens the editor on a new note, as the empty-note screen does.
     */
    public static void start(Context context, NoteEntity entity) {
        Intent intent = new Intent(context, DangdangliNoteEditorActivity.class);
        intent.putExtra("EXTRA_NOTE", entity); // 传递笔记对象
        context.startActivity(intent);
    }

    @Override
    public ViewBinding createBinding() {
        return ActivityNoteEditorBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 1. 获取数据 (如果为空，说明是新建笔记)
        note = (NoteEntity) getIntent().getSerializableExtra("EXTRA_NOTE");
        if (note == null) {
            // 新建笔记：ID传空字符串
            long time = System.currentTimeMillis();
            // The new note gets an empty string and the current time for both time arguments.
            note = new NoteEntity("", time, time);
        } else {
            // 编辑笔记：读取已保存的内容
            savedItemsJson = MediaFileUtils.readFileToString(note.getNotePath());
        }
        noteEntityJson = new Gson().toJson(note);
        NoteSaveAction act2 = new NoteSaveAction(this, R.mipmap.ic_note_save);
        getTitleBar2().addAction(act2);

        List<EditorItem> items = null;
        if (!TextUtils.isEmpty(savedItemsJson)) {
            // Gson's result is cast unchecked to a list of EditorItem using the type from
            // EditorItemListType.
            items = (List<EditorItem>) new Gson().fromJson(savedItemsJson, new EditorItemListType().getType());

            // 过滤已不存在的图片
            Iterator<EditorItem> iterator = items.iterator();
            while (iterator.hasNext()) {
                EditorItem item = iterator.next();
                // 检查类型为图片 (2)
                if (item.getEditorType() == 2) {
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // the list is being walked.
                    File file = new File(item.getContent());
                    if (!file.exists()) {
                        // 文件不存在，从列表移除
                        iterator.remove();
                    }
                }
            }
        }

        layoutManager = new LinearLayoutManager(this);
        ((ActivityNoteEditorBinding) binding).rvEditor.setLayoutManager(layoutManager);

        // items is still null here when there was no saved JSON.
        adapter = new EditorAdapter(this, note ,items);
        // onEvent later casts this listener back to EditorAdapterListener to reach this activity.
        adapter.listener = new EditorAdapterListener(this);
        ((ActivityNoteEditorBinding) binding).rvEditor.setAdapter(adapter);
        // 等列表加载完成后再定位
        ((ActivityNoteEditorBinding) binding).rvEditor.postDelayed(new EditorLocationRunnable(this), 300);

        ((ActivityNoteEditorBinding) binding).rvEditor.setOnTouchFocusListener(new EditorRecyclerListener(this));

        // EventBus throws when the same subscriber registers twice, so the check guards against a
        // second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    // --- UI 交互逻辑 ---

    @Override
    public void onClick(View v) {
        // The home id comes from com.swipe.R; the other ids come from the app's own R.
        if (v.getId() == com.swipe.R.id.home) {
            finish();
        } else if (v.getId() == R.id.lay_list) {
            // 切换当前焦点段落的清单状态
            EditorAdapter editor = adapter;
            // A negative focus means no row is focused and the click does nothing; otherwise
            // flipping the checklist mark also clears the checked state.
            int focus = editor.focusedPosition;
            if (focus >= 0) {
                EditorItem item = editor.items.get(focus);
                item.setChecklist(!item.isChecklist());
                item.setCheck(false);
                // 只局部刷新该项
                editor.notifyItemChanged(editor.focusedPosition + 1);
            }
        } else if (v.getId() == R.id.lay_picture) {
            // 去相册选择
            startActivity(new Intent(this, DangdangliSelectPictureActivity.class));
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // While a row is focused, Enter is consumed on both down and up, but only the up event
        // inserts a row, so one press adds one row.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && adapter.focusedPosition != -1) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                // 在当前行下方插入一行
                adapter.insertItemAfterFocus("");
                ((ActivityNoteEditorBinding) binding).rvEditor.postDelayed(new EditorScrollTask(this), 50);
            }
            // 拦截系统默认的换行，因为我们用 RecyclerView 换行了
            return true;
        }
        // Delete acts only on the down event, with a focused row and the caret at the very start
        // (both selection ends 0); in every case the event still goes on to
        // super.dispatchKeyEvent.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            EditorAdapter editor = adapter;
            int focus = editor.focusedPosition;
            if (focus != -1) {
                if (editor.selectionStart == 0 && editor.selectionEnd == 0) {
                    EditorItem item = editor.items.get(focus);
                    // A checklist row first loses its mark and keeps its text, with the caret
                    // requested at 0.
                    if (item.isChecklist()) {
                        item.setChecklist(false);
                        item.setCheck(false);
                        editor.pendingSelection = 0;
                        editor.notifyItemChanged(editor.focusedPosition + 1);
                    } else if (item.getEditorType() == 2) {
                        // Images added in this session are listed in textPaths and their files are
                        // deleted at once; older images go to imagePaths and are deleted in
                        // onDestroy only if the note was saved.
                        String imagePath = item.getContent(); // 获取图片的路径
                        if (editor.textPaths.contains(imagePath)) {
                            // 本次新加入的图片，直接删除文件
                            editor.textPaths.remove(imagePath);
                            File file = new File(imagePath);
                            if (file.exists()) {
                                file.delete();
                            }
                        } else {
                            // 原有图片，保存后再删除
                            editor.imagePaths.add(imagePath);
                        }

                        // The first row is never removed; it becomes an empty text row instead.
                        if (editor.focusedPosition == 0) {
                            item.setEditorType(1);
                            item.setContent("");
                            item.setChecklist(false);
                            item.setCheck(false);
                            editor.notifyItemChanged(editor.focusedPosition + 1);
                        } else {
                            editor.items.remove(item);
                            // The pre-decrement moves focus up before adding 2; e.g. focus 3
                            // removes adapter position 4, leaves focus at 2 and refreshes from
                            // position 3 onward.
                            editor.notifyItemRemoved(--editor.focusedPosition + 2);
                            editor.notifyItemRangeChanged(editor.focusedPosition + 1, editor.items.size() - editor.focusedPosition);
                        }
                    } else {
                        int currentPos = editor.focusedPosition;
                        if (currentPos == 0) {
                            // At the first row, a text row is removed only when it is empty and
                            // another row exists; focus stays at 0.
                            if (editor.items.size() >= 2 && TextUtils.isEmpty(item.getContent())) {
                                editor.items.remove(item);
                                editor.notifyItemRemoved(editor.focusedPosition + 1);
                                editor.notifyItemRangeChanged(editor.focusedPosition + 1, editor.items.size() - editor.focusedPosition);
                            }
                        } else {
                            EditorItem previous = editor.items.get(currentPos - 1);
                            String content = item.getContent();
                            if (previous.getEditorType() == 2) {
                                // 如果上一项是图片，删除当前这个空文本行
                                boolean isRemoved = false;
                                if (TextUtils.isEmpty(content)) {
                                    editor.items.remove(item);
                                    isRemoved = true;
                                }
                                // Focus moves onto the image row whether or not the empty row was
                                // removed, which is why the removal notice adds 2.
                                editor.focusedPosition--;
                                if (isRemoved) {
                                    editor.notifyItemRemoved(editor.focusedPosition + 2);
                                }
                                editor.notifyItemRangeChanged(editor.focusedPosition + 1, editor.items.size() - editor.focusedPosition);
                            } else {
                                editor.items.remove(item);
                                // The caret is requested at the join point; e.g. "ab" above and
                                // "cd" here give "abcd" with the caret at 2.
                                editor.pendingSelection = previous.getContent().length();
                                previous.setContent(previous.getContent() + content);
                                editor.notifyItemRemoved(--editor.focusedPosition + 2);
                                editor.notifyItemRangeChanged(editor.focusedPosition + 1, editor.items.size() - editor.focusedPosition);
                            }
                        }
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    // 选择图片后收到的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonEvent event) {
        if ("EVENT_SELECT_PICTURE".equals(event.getMessage())) {
            String path = (String) event.getValue();
            EditorAdapter editor = adapter;
            // Recording the path in textPaths marks the image as new in this session, so onDestroy
            // deletes it unless the note was saved.
            editor.textPaths.add(path);
            // With no focused row, the image goes after the last row.
            if (editor.focusedPosition < 0) {
                editor.focusedPosition = editor.items.size() - 1;
            }
            EditorItem item = editor.items.get(editor.focusedPosition);
            // An empty plain text row becomes the image; otherwise the image goes below the
            // focused row. Either way a new empty text row follows and takes focus. For example,
            // focus 1 on a non-empty row puts the image at 2 and the text row at 3, leaving focus
            // at 3.
            if (item.getContent().isEmpty() && !item.isChecklist()) {
                // 当前行为空文本，直接替换为图片
                item.setEditorType(2);
                item.setContent(path);
            } else {
                EditorItem imageItem = new EditorItem(2, path, false, false);
                int index = ++editor.focusedPosition;
                editor.items.add(index, imageItem);
            }
            // 图片后追加一个空文本行
            EditorItem textItem = new EditorItem(1, "", false, false);
            int index = ++editor.focusedPosition;
            editor.items.add(index, textItem);
            // The whole list is refreshed because rows were inserted and focus moved.
            editor.notifyDataSetChanged();
            EditorAdapter.EditorCallback callback = editor.listener;
            if (callback != null) {
                // The callback is cast back to the EditorAdapterListener set in initView to get
                // the activity for the delayed scroll.
                DangdangliNoteEditorActivity activity = ((EditorAdapterListener) callback).editor;
                ((ActivityNoteEditorBinding) activity.binding).rvEditor.postDelayed(new EditorScrollRunnable(activity), 50L);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // 已保存时删除被移除的原图，未保存时删除本次新加入的图片
        for (String localPath : saved ? adapter.imagePaths : adapter.textPaths) {
            File imageFile = new File(localPath);
            if (imageFile.exists()) {
                imageFile.delete();
            }
        }
        super.onDestroy();
    }

}
