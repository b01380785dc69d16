/*
 * Gives the app one shared entry point to the album, media and note tables. init must run first:
 * it opens the database and, when the file is first created, adds triggers that keep
 * AlbumEntity.count in step with MediaEntity rows. Until then, each read returns an empty list or
 * 0 and each write does nothing, because every method first checks its DAO through a hasInvalid
 * helper. Note order is chosen by an int, where 1 means create time and any other value means edit
 * time.
 */
package com.lorvalin.mic.common.db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class DBManager {
    /**
     * Null until init runs; a second init replaces it with a newly built database object.
     */
    private AppDatabase database;

    /**
     * The holder class is loaded on the first getInstance call, so INSTANCE is built lazily and
     * only once, with JVM class initialization keeping two threads from each building one.
     */
    public static class SingletonHolder {
        private static final DBManager INSTANCE = new DBManager();

        private SingletonHolder() {
        }
    }

    public static DBManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * True before init; otherwise it asks the database for the DAO, which also creates that DAO on
     * the first call.
     */
    private boolean hasInvalidAlbumDao() {
        return database == null || database.albumDao() == null;
    }

    private boolean hasInvalidMediaDao() {
        return database == null || database.mediaDao() == null;
    }

    private boolean hasInvalidNoteDao() {
        return database == null || database.noteDao() == null;
    }

    public void deleteAlbum(List<AlbumEntity> items) {
        if (hasInvalidAlbumDao()) {
            return;
        }
        database.albumDao().delete(items);
    }

    public void deleteMedia(List<MediaEntity> items) {
        if (hasInvalidMediaDao()) {
            return;
        }
        database.mediaDao().delete(items);
    }

    /**
     * This SQL delete fires the per-row delete triggers. For example, removing three type 1 rows
     * from album 5 takes 3 off the counts of albums 1, 3 and 5.
     */
    public void deleteMediaByAlbumId(int albumId) {
        if (hasInvalidMediaDao()) {
            return;
        }
        database.mediaDao().deleteByAlbumId(albumId);
    }

    public void deleteNote(NoteEntity entity) {
        if (hasInvalidNoteDao()) {
            return;
        }
        database.noteDao().delete(entity);
    }

    public List<AlbumEntity> getAllAlbum() {
        if (hasInvalidAlbumDao()) {
            return new ArrayList<>();
        }
        return database.albumDao().getAllAlbum();
    }

    public List<MediaEntity> getAllMediaFile() {
        if (hasInvalidMediaDao()) {
            return new ArrayList<>();
        }
        return database.mediaDao().getAllMediaFile();
    }

    /**
     * Only 1 selects create-time order; 0, 2 or any other value falls through to edit-time order.
     */
    public List<NoteEntity> getAllNote(int order) {
        if (hasInvalidNoteDao()) {
            return new ArrayList<>();
        }
        if (order == 1) {
            return database.noteDao().getOrderByCreateTime();
        } else {
            return database.noteDao().getOrderByEditTime();
        }
    }

    public List<AlbumEntity> getCustomAlbum() {
        if (hasInvalidAlbumDao()) {
            return new ArrayList<>();
        }
        return database.albumDao().getCustomAlbum();
    }

    public List<AlbumEntity> getDefaultAlbum() {
        if (hasInvalidAlbumDao()) {
            return new ArrayList<>();
        }
        return database.albumDao().getDefaultAlbum();
    }

    public List<MediaEntity> getMediaByAlbumId(int albumId) {
        if (hasInvalidMediaDao()) {
            return new ArrayList<>();
        }
        return database.mediaDao().getMediaByAlbumId(albumId);
    }

    public List<MediaEntity> getMediaByType(int type) {
        if (hasInvalidMediaDao()) {
            return new ArrayList<>();
        }
        return database.mediaDao().getMediaByType(type);
    }

    public int getNoteCount() {
        if (hasInvalidNoteDao()) {
            return 0;
        }
        return database.noteDao().getCount();
    }

    public void init(Context context) {
        // The callback's onCreate runs only when the file is first created, after the tables
        // exist, so the triggers are added once. allowMainThreadQueries lets these DAO calls run
        // on the UI thread.
        database = Room.databaseBuilder(context, AppDatabase.class, "Microscope")
                .addCallback(new RoomDatabase.Callback() {
                    // Triggers keep AlbumEntity.count in step with the rows in MediaEntity.
                    @Override
                    public void onCreate(@NonNull SupportSQLiteDatabase db) {
                        // Every inserted media row adds 1 to album 1. A type 1 row also adds 1 to
                        // album 3, a type 2 row adds 1 to album 2, and a row whose album_id is not
                        // 1, 2 or 3 adds 1 to its own album. Example: inserting a type 1 row into
                        // album 5 raises albums 1, 3 and 5 by one each. If the target album row is
                        // absent, its UPDATE changes nothing.
                        String sql = "CREATE TRIGGER IF NOT EXISTS trigger_increase_all AFTER INSERT ON MediaEntity\n" +
                                "BEGIN \n" +
                                "    UPDATE AlbumEntity SET count = (SELECT count FROM AlbumEntity WHERE album_id = 1) + 1 WHERE album_id =1;\n" +
                                "END;";
                        db.execSQL(sql);
                        sql = "CREATE TRIGGER IF NOT EXISTS trigger_increase_picture AFTER INSERT ON MediaEntity WHEN new.type = 1\n" +
                                "BEGIN \n" +
                                "    UPDATE AlbumEntity SET count = (SELECT count FROM AlbumEntity WHERE album_id = 3) + 1 WHERE album_id =3;\n" +
                                "END;";
                        db.execSQL(sql);
                        sql = "CREATE TRIGGER IF NOT EXISTS trigger_increase_video AFTER INSERT ON MediaEntity WHEN new.type = 2\n" +
                                "BEGIN \n" +
                                "    UPDATE AlbumEntity SET count = (SELECT count FROM AlbumEntity WHERE album_id = 2) + 1 WHERE album_id =2;\n" +
                                "END;";
                        db.execSQL(sql);
                        sql = "CREATE TRIGGER IF NOT EXISTS trigger_increase_custom AFTER INSERT ON MediaEntity WHEN " +
                                "(new.album_id != 1 AND new.album_id != 2 AND new.album_id != 3)\n" +
                                "BEGIN \n" +
                                "    UPDATE AlbumEntity SET count = (SELECT count FROM AlbumEntity WHERE album_id = new.album_id) + 1 WHERE album_id = new.album_id;\n" +
                                "END;";
                        db.execSQL(sql);
                        // The delete triggers mirror the insert triggers using old values, so
                        // deleting that same row lowers albums 1, 3 and 5 by one each.
                        sql = "CREATE TRIGGER IF NOT EXISTS trigger_dec_all AFTER DELETE ON MediaEntity\n" +
                                "BEGIN \n" +
                                "    UPDATE AlbumEntity SET count = (SELECT count FROM AlbumEntity WHERE album_id = 1) - 1 WHERE album_id =1;\n" +
                                "END;";
                        db.execSQL(sql);
                        sql = "CREATE TRIGGER IF NOT EXISTS trigger_dec_picture AFTER DELETE ON MediaEntity WHEN old.type = 1\n" +
                                "BEGIN \n" +
                                "    UPDATE AlbumEntity SET count = (SELECT count FROM AlbumEntity WHERE album_id = 3) - 1 WHERE album_id =3;\n" +
                                "END;";
                        db.execSQL(sql);
                        sql = "CREATE TRIGGER IF NOT EXISTS trigger_dec_video AFTER DELETE ON MediaEntity WHEN old.type = 2\n" +
                                "BEGIN \n" +
                                "    UPDATE AlbumEntity SET count = (SELECT count FROM AlbumEntity WHERE album_id = 2) - 1 WHERE album_id =2;\n" +
                                "END;";
                        db.execSQL(sql);
                        sql = "CREATE TRIGGER IF NOT EXISTS trigger_dec_custom AFTER DELETE ON MediaEntity WHEN " +
                                "(old.album_id != 1 AND old.album_id != 2 AND old.album_id != 3)\n" +
                                "BEGIN \n" +
                                "    UPDATE AlbumEntity SET count = (SELECT count FROM AlbumEntity WHERE album_id = old.album_id) - 1 WHERE album_id = old.album_id;\n" +
                                "END;";
                        db.execSQL(sql);
                        // The update triggers look only at album_id. trigger_a adds 1 to the new
                        // album and trigger_b takes 1 from the old album, each only when that
                        // album is not 1, 2 or 3. Moving a row from album 5 to album 7 gives album
                        // 5 minus one and album 7 plus one. An update that keeps album 5 fires
                        // both triggers, for a net change of zero. A change of type leaves albums
                        // 2 and 3 untouched.
                        sql = "CREATE TRIGGER IF NOT EXISTS trigger_a AFTER UPDATE ON MediaEntity WHEN " +
                                "(new.album_id != 1 AND new.album_id != 2 AND new.album_id != 3) \n" +
                                "BEGIN \n" +
                                "    UPDATE AlbumEntity SET count = (SELECT count FROM AlbumEntity WHERE album_id = new.album_id) + 1 WHERE album_id = new.album_id;\n" +
                                "END;";
                        db.execSQL(sql);
                        sql = "CREATE TRIGGER IF NOT EXISTS trigger_b AFTER UPDATE ON MediaEntity WHEN " +
                                "(old.album_id != 1 AND old.album_id != 2 AND old.album_id != 3) \n" +
                                "BEGIN \n" +
                                "    UPDATE AlbumEntity SET count = (SELECT count FROM AlbumEntity WHERE album_id = old.album_id) - 1 WHERE album_id = old.album_id;\n" +
                                "END;";
                        db.execSQL(sql);
                    }
                })
                .allowMainThreadQueries()
                .build();
    }

    /**
     * All albums go to the DAO in a single insertAll call.
     */
    public void insertDefaultAlbum(AlbumEntity... albums) {
        if (hasInvalidAlbumDao()) {
            return;
        }
        database.albumDao().insertAll(albums);
    }

    public void insertNewAlbum(AlbumEntity album) {
        if (hasInvalidAlbumDao()) {
            return;
        }
        database.albumDao().insert(album);
    }

    /**
     * The inserted row fires the insert triggers, so album counts rise as set out in init.
     */
    public void insertNewMedia(MediaEntity entity) {
        if (hasInvalidMediaDao()) {
            return;
        }
        database.mediaDao().insert(entity);
    }

    public void insertNewNote(NoteEntity entity) {
        if (hasInvalidNoteDao()) {
            return;
        }
        database.noteDao().insert(entity);
    }

    public List<NoteEntity> searchNote(int order, String keyword) {
        if (hasInvalidNoteDao()) {
            return new ArrayList<>();
        }
        // Same order rule as getAllNote; the keyword goes to the DAO query unchanged.
        if (order == 1) {
            return database.noteDao().getOrderByCreateTime(keyword);
        } else {
            return database.noteDao().getOrderByEditTime(keyword);
        }
    }

    public void updateAlbum(AlbumEntity entity) {
        if (hasInvalidAlbumDao()) {
            return;
        }
        database.albumDao().update(entity);
    }

    /**
     * Each updated row fires trigger_a and trigger_b, so changing album_id moves count between
     * custom albums.
     */
    public void updateMedia(List<MediaEntity> items) {
        if (hasInvalidMediaDao()) {
            return;
        }
        database.mediaDao().update(items);
    }

    public void updateNote(NoteEntity entity) {
        if (hasInvalidNoteDao()) {
            return;
        }
        database.noteDao().update(entity);
    }

    public void deleteMedia(MediaEntity entity) {
        if (hasInvalidMediaDao()) {
            return;
        }
        database.mediaDao().delete(entity);
    }

    public void deleteNote(List<NoteEntity> notes) {
        if (hasInvalidNoteDao()) {
            return;
        }
        database.noteDao().delete(notes);
    }

    public void insertNewMedia(List<MediaEntity> media) {
        if (hasInvalidMediaDao()) {
            return;
        }
        database.mediaDao().insert(media);
    }
}
