/*
 * Pairs a stored NoteEntity with a long time value, both set once in the constructor and only read
 * afterwards.
 */
package com.lorvalin.mic.note.bean;

import com.lorvalin.mic.common.db.NoteEntity;

public class NoteItem{

    private NoteEntity note;
    private long time;


    public NoteItem(NoteEntity note, long time){
        this.note = note;
        this.time = time;
    }


    public NoteEntity getNote() {
        return note;
    }

    public long getTime() {
        return time;
    }
}
