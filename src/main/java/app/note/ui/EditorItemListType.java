/*
 * Extends a generic base typed as List<EditorItem>; the constructor ignores its activity argument.
 */
package app.note.ui;

import com.lorvalin.mic.note.activity.DangdangliNoteEditorActivity;
import com.lorvalin.mic.note.bean.EditorItem;

import java.util.List;

public class EditorItemListType extends b.h.c.b0.a<List<EditorItem>> {
    public EditorItemListType(DangdangliNoteEditorActivity activity) {
    }
}
