package com.lorvalin.mic.common.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class AlbumEntity implements Serializable {
    /**
     * An id of 0 is left for SQLite to fill on insert, through the DAO's nullif binding.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "album_id")
    private int albumId;
    @ColumnInfo(name = "album_name")
    private String albumName;
    @ColumnInfo(name = "album_type")
    private int albumType;//相册类型；1默认，2自定义
    /**
     * With no ColumnInfo the column is named count, as the DAO's SQL uses.
     */
    private int count;

    public AlbumEntity(String albumName, int albumType, int count) {
        this.albumName = albumName;
        this.albumType = albumType;
        this.count = count;
    }

    public int getAlbumId() {
        return albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public int getAlbumType() {
        return albumType;
    }

    public int getCount() {
        return count;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setAlbumType(int albumType) {
        this.albumType = albumType;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
