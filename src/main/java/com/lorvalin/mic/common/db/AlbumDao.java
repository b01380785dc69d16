/*
 * Declares the Room queries for albums: all rows, or only rows with album_type 1 or 2, plus
 * insert, update and delete of whole entities.
 */
package com.lorvalin.mic.common.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface AlbumDao {
    @Query("SELECT * FROM AlbumEntity")
    List<AlbumEntity> getAllAlbum();

    @Query("SELECT * FROM AlbumEntity WHERE album_type = 1")
    List<AlbumEntity> getDefaultAlbum();

    @Query("SELECT * FROM AlbumEntity WHERE album_type = 2")
    List<AlbumEntity> getCustomAlbum();

    @Insert
    void insert(AlbumEntity user);

    @Insert
    void insertAll(AlbumEntity... users);

    @Update
    void update(AlbumEntity user);

    @Update
    void update(List<AlbumEntity> list);

    /**
     * Rows are matched by album_id alone; other field values in the list are ignored.
     */
    @Delete
    void delete(List<AlbumEntity> list);
}
