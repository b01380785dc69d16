/*
 * Room database at schema version 1 holding the album, media and note tables, with one DAO getter
 * for each; no schema file is exported.
 */
package com.lorvalin.mic.common.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {AlbumEntity.class, MediaEntity.class, NoteEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

	public abstract MediaDao mediaDao();

	public abstract AlbumDao albumDao();

	public abstract NoteDao noteDao();
}
