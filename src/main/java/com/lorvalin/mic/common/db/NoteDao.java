/*
 * Declares the reads and writes for the NoteEntity table, which NoteDao_Impl carries out as SQL.
 * Two listing orders, by create time or by edit time, each come with and without a title filter.
 * The interface also has a row count, single-row insert and update, and single or batch delete.
 */
package com.lorvalin.mic.common.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * Every list query puts pinned notes first, then the rest newest first by the chosen time.
 */
@Dao
public interface NoteDao {
    @Query("SELECT * FROM NoteEntity ORDER BY is_top DESC, create_time DESC")
    List<NoteEntity> getOrderByCreateTime();

    @Query("SELECT * FROM NoteEntity ORDER BY is_top DESC, edit_time DESC")
    List<NoteEntity> getOrderByEditTime();

    /**
     * The keyword is used as a LIKE pattern on the title, so callers add the % wildcards.
     */
    @Query("SELECT * FROM NoteEntity WHERE title LIKE :keyword ORDER BY is_top DESC, create_time DESC")
    List<NoteEntity> getOrderByCreateTime(String keyword);

    @Query("SELECT * FROM NoteEntity WHERE title LIKE :keyword ORDER BY is_top DESC, edit_time DESC")
    List<NoteEntity> getOrderByEditTime(String keyword);

    /**
     * Counts every row with no filter, so it can differ from the size of a keyword search.
     */
    @Query("SELECT COUNT(*) FROM NoteEntity")
    int getCount();

    /**
     * noteId 0 makes the database assign the key.
     */
    @Insert
    void insert(NoteEntity note);

    /**
     * Matches the row by noteId alone, and a note that has no row is updated silently with no
     * effect.
     */
    @Update
    void update(NoteEntity note);

    @Delete
    void delete(NoteEntity note);

    /**
     * The whole list is deleted in one transaction, and each entity is matched only by its noteId.
     */
    @Delete
    void delete(List<NoteEntity> notes);
}
