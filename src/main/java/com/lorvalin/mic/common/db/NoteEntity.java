/*
 * Holds one note row: a title, creation and edit times, and string paths for a recording, first
 * image, body file and shared copy, plus pinned and collected flags. The constructor takes only
 * the title and the two times. Every other field keeps its Java default (0, null or false) until a
 * setter runs. createTime has no setter, so an object keeps the creation time it was built with.
 */
package com.lorvalin.mic.common.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Room table NoteEntity; the note body lives in the file at notePath and the shared snapshot at
 * sharePath. Serializable so it can be passed in an Intent or Bundle.
 */
@Entity
public class NoteEntity implements Serializable {
    /**
     * 0 until the row is inserted; callers use 0 to tell a new note from a saved one.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "note_id")
    private int noteId;
    /**
     * May be null; a null title never matches the keyword searches in NoteDao.
     */
    @ColumnInfo(name = "title")
    private String title;
    /**
     * The second sort key for the create-time lists, after the pinned flag.
     */
    @ColumnInfo(name = "create_time")
    private long createTime;
    /**
     * The second sort key for the edit-time lists; setEditTime is the only way to move a note
     * within that order.
     */
    @ColumnInfo(name = "edit_time")
    private long editTime;
    @ColumnInfo(name = "recorder")
    private String recorder;
    /**
     * Path of the first picture in the note, or empty when it has none.
     */
    @ColumnInfo(name = "image")
    private String image;
    @ColumnInfo(name = "note_path")
    private String notePath;
    @ColumnInfo(name = "share_path")
    private String sharePath;
    /**
     * Booleans are stored as INTEGER 0 or 1.
     */
    @ColumnInfo(name = "is_collection")
    private boolean collection;
    /**
     * Sorted first in every NoteDao list: is_top DESC puts true (1) ahead of false (0) before
     * either time is compared.
     */
    @ColumnInfo(name = "is_top")
    private boolean top;

    /**
     * Room uses this constructor for reads and sets the remaining fields afterwards.
     */
    public NoteEntity(String title, long createTime, long editTime) {
        this.title = title;
        this.createTime = createTime;
        this.editTime = editTime;
    }

    public int getNoteId() {
        return noteId;
    }

    public String getTitle() {
        return title;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getEditTime() {
        return editTime;
    }

    public String getRecorder() {
        return recorder;
    }

    public String getImage() {
        return image;
    }

    public String getNotePath() {
        return notePath;
    }

    public String getSharePath() {
        return sharePath;
    }

    public boolean isCollection() {
        return collection;
    }

    public boolean isTop() {
        return top;
    }

    public void setNoteId(int noteId) {
        this.noteId = noteId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Changes only this object; the edit-time order in the table moves once update writes it back.
     */
    public void setEditTime(long editTime) {
        this.editTime = editTime;
    }

    public void setRecorder(String recorder) {
        this.recorder = recorder;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setNotePath(String notePath) {
        this.notePath = notePath;
    }

    public void setSharePath(String sharePath) {
        this.sharePath = sharePath;
    }

    /**
     * Sets the flag that the DAO stores as 1 or 0 in is_collection; no NoteDao query filters or
     * sorts on it.
     */
    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    public void setTop(boolean top) {
        this.top = top;
    }
}
