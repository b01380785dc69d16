/*
 * Maps one row of the MediaEntity table, a single picture or video file, to a Java object. The
 * constructor fills every column except the key. Getters expose all columns, and afterwards only
 * the id and the album id can be changed. Rows point at an album only through the plain albumId
 * integer, because the @Entity annotation declares no foreign key.
 */
package com.lorvalin.mic.common.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Room table MediaEntity, one row per picture or video file; Serializable so it can be passed in
 * an Intent or Bundle.
 */
@Entity
public class MediaEntity implements Serializable {
    /**
     * Left at 0 before insert so the database assigns the id; after insert this object still holds
     * 0.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "media_id")
    private int mediaId;
    /**
     * A plain integer with no constraint behind it, so nothing here checks that the album exists;
     * setAlbumId is the only way to move the file to another album after construction.
     */
    @ColumnInfo(name = "album_id")
    private int albumId;
    @ColumnInfo(name = "path")
    private String path;
    @ColumnInfo(name = "file_name")
    private String fileName;
    @ColumnInfo(name = "type")
    private int type;//媒体类型；1图片，2视频
    @ColumnInfo(name = "timestamp")
    private long timestamp;

    /**
     * Room uses this constructor for reads and sets mediaId afterwards.
     */
    public MediaEntity(int albumId, String path, String fileName, int type, long timestamp) {
        this.albumId = albumId;
        this.path = path;
        this.fileName = fileName;
        this.type = type;
        this.timestamp = timestamp;
    }

    public int getMediaId() {
        return mediaId;
    }

    public int getAlbumId() {
        return albumId;
    }

    public String getPath() {
        return path;
    }

    public String getFileName() {
        return fileName;
    }

    public int getType() {
        return type;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Room needs this setter to fill the generated key on reads, because the constructor has no id
     * parameter.
     */
    public void setMediaId(int mediaId) {
        this.mediaId = mediaId;
    }

    /**
     * Changes only this object; the row keeps its old album until the caller writes the entity
     * back.
     */
    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }
}
