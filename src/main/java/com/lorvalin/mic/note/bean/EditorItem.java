/*
 * Holds one editor row: a type code, its text, whether the row is a checklist entry and whether
 * that entry is ticked. All four fields stay mutable after construction.
 */
package com.lorvalin.mic.note.bean;

/**
 * 基础bean
 */
public class EditorItem {
    private int editorType;
    private String content;
    private boolean isChecklist;
    private boolean isCheck;

    /**
     * Arguments run type, content, checklist flag, ticked flag, so the two booleans are easy to
     * swap by mistake.
     */
    public EditorItem(int type, String content,boolean isChecklist,boolean isCheck) {
        this.editorType = type;
        this.content = content;
        this.isChecklist = isChecklist;
        this.isCheck = isCheck;
    }

    public String getContent() {
        return content;
    }

    public int getEditorType() {
        return editorType;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isChecklist() {
        return isChecklist;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setChecklist(boolean checklist) {
        isChecklist = checklist;
    }

    /**
     * RichEditText calls this after every edit, finding the row by its position tag.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setEditorType(int editorType) {
        this.editorType = editorType;
    }
}
