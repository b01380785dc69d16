/*
 * Declares the MediaEntity queries: reads by album, by type or of all rows, each sorted newest
 * timestamp first, plus inserts, updates and deletes by entity or by album_id. Each write fires
 * the count triggers that DBManager's init adds to MediaEntity.
 */
package com.lorvalin.mic.common.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface MediaDao {
    @Query("Select * From MediaEntity Where album_id = :albumId order by timestamp desc")
    List<MediaEntity> getMediaByAlbumId(int albumId);

    @Query("Select * From MediaEntity order by timestamp desc")
    List<MediaEntity> getAllMediaFile();

    @Query("Select * From MediaEntity Where type = :type order by timestamp desc")
    List<MediaEntity> getMediaByType(int type);

    @Query("Delete From MediaEntity Where album_id =:albumId")
    void deleteByAlbumId(int albumId);

    @Delete
    void delete(MediaEntity item);

    @Delete
    void delete(List<MediaEntity> items);

    @Update
    void update(List<MediaEntity> items);

    @Insert
    void insert(MediaEntity item);

    @Insert
    void insert(List<MediaEntity> items);
}
