/*
 * Every statement is built once in the constructor against the shared RoomDatabase: an insertion
 * adapter, a delete adapter and an update adapter keyed on media_id, and one reusable
 * delete-by-album statement. Each write first asserts that it is not inside a suspending
 * transaction, then runs between beginTransaction and endTransaction, and marks success only when
 * the statement returned normally. The three reads map rows the same way, building each entity
 * from five columns and then setting its id, and return the rows newest first by timestamp.
 */
package com.lorvalin.mic.common.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation for MediaEntity; each write runs in its own transaction and each read
 * closes its cursor and releases its query.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MediaDao_Impl implements MediaDao {
  // The database every adapter and statement here was created against; all transactions go through
  // it.
  private final RoomDatabase __db;

  // Reuses one compiled INSERT for every insert call.
  private final EntityInsertionAdapter<MediaEntity> __insertionAdapterOfMediaEntity;

  private final EntityDeletionOrUpdateAdapter<MediaEntity> __deletionAdapterOfMediaEntity;

  // Used only by update(List); there is no single-item update.
  private final EntityDeletionOrUpdateAdapter<MediaEntity> __updateAdapterOfMediaEntity;

  // Shared by all deleteByAlbumId calls and handed out through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByAlbumId;

  public MediaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMediaEntity = new EntityInsertionAdapter<MediaEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite generates the key; OR ABORT fails on a
        // duplicate id.
        return "INSERT OR ABORT INTO `MediaEntity` (`media_id`,`album_id`,`path`,`file_name`,`type`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaEntity value) {
        // The bind indices follow the column list: 1 media_id, 2 album_id, 3 path, 4 file_name, 5
        // type, 6 timestamp.
        stmt.bindLong(1, value.getMediaId());
        stmt.bindLong(2, value.getAlbumId());
        // A null path or file name is bound as SQL NULL, since bindString does not accept null.
        if (value.getPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPath());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileName());
        }
        // type and timestamp are primitives, so they need no null branch.
        stmt.bindLong(5, value.getType());
        stmt.bindLong(6, value.getTimestamp());
      }
    };
    this.__deletionAdapterOfMediaEntity = new EntityDeletionOrUpdateAdapter<MediaEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletion keys only on media_id; the other fields of the passed entity are not checked.
        return "DELETE FROM `MediaEntity` WHERE `media_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaEntity value) {
        // Only the id is bound, so an id that matches no row deletes nothing.
        stmt.bindLong(1, value.getMediaId());
      }
    };
    this.__updateAdapterOfMediaEntity = new EntityDeletionOrUpdateAdapter<MediaEntity>(__db) {
      @Override
      public String createQuery() {
        // Binds media_id twice: once as the new value and once, at index 7, in the WHERE clause.
        return "UPDATE OR ABORT `MediaEntity` SET `media_id` = ?,`album_id` = ?,`path` = ?,`file_name` = ?,`type` = ?,`timestamp` = ? WHERE `media_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaEntity value) {
        // Indices 1 to 6 fill the SET list in column order, and both 1 and 7 take getMediaId(), so
        // the id never changes and an entity with id 5 rewrites row 5 only.
        stmt.bindLong(1, value.getMediaId());
        stmt.bindLong(2, value.getAlbumId());
        if (value.getPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPath());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileName());
        }
        stmt.bindLong(5, value.getType());
        stmt.bindLong(6, value.getTimestamp());
        stmt.bindLong(7, value.getMediaId());
      }
    };
    this.__preparedStmtOfDeleteByAlbumId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder takes albumId at index 1, bound afresh on every call.
        final String _query = "Delete From MediaEntity Where album_id =?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MediaEntity item) {
    // Room throws here if the call comes from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The key SQLite generates is not written back into item by this method.
      __insertionAdapterOfMediaEntity.insert(item);
      // Skipped when insert throws, so endTransaction rolls the row back and the OR ABORT conflict
      // reaches the caller as an exception.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<MediaEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows share one transaction; one failure rolls back the whole batch.
      __insertionAdapterOfMediaEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MediaEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMediaEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<MediaEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the delete once per item inside this one transaction, so an
      // exception partway through rolls back the earlier deletes.
      __deletionAdapterOfMediaEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<MediaEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows with no matching media_id are skipped without error.
      __updateAdapterOfMediaEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByAlbumId(final int albumId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused between calls, so it goes back to the pool in finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAlbumId.acquire();
    int _argIndex = 1;
    // The argument is bound before the transaction opens, and the statement is released only after
    // the transaction ends.
    _stmt.bindLong(_argIndex, albumId);
    __db.beginTransaction();
    try {
      // The count of deleted rows is dropped, so an album with no media deletes nothing and raises
      // no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByAlbumId.release(_stmt);
    }
  }

  @Override
  public List<MediaEntity> getMediaByAlbumId(final int albumId) {
    // desc puts the most recent timestamp first; rows with equal timestamps come back in no set
    // order.
    final String _sql = "Select * From MediaEntity Where album_id = ? order by timestamp desc";
    // The second argument is the number of placeholders, and release() in finally returns the
    // query object to Room's pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, albumId);
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor into memory, and null means there is no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column is looked up by name once per query; a missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // Sized from the row count so the list does not grow while it fills.
      final List<MediaEntity> _result = new ArrayList<MediaEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MediaEntity _item;
        final int _tmpAlbumId;
        // getInt on a NULL column gives 0 and getString gives null, so a NULL path or file_name
        // comes back as null.
        _tmpAlbumId = _cursor.getInt(_cursorIndexOfAlbumId);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        // The constructor takes no id, so media_id is read and set after the object exists.
        _item = new MediaEntity(_tmpAlbumId,_tmpPath,_tmpFileName,_tmpType,_tmpTimestamp);
        final int _tmpMediaId;
        _tmpMediaId = _cursor.getInt(_cursorIndexOfMediaId);
        _item.setMediaId(_tmpMediaId);
        _result.add(_item);
      }
      // An album with no rows returns an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MediaEntity> getAllMediaFile() {
    // No filter: the media of every album, newest first.
    final String _sql = "Select * From MediaEntity order by timestamp desc";
    // There are 0 placeholders, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<MediaEntity> _result = new ArrayList<MediaEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MediaEntity _item;
        final int _tmpAlbumId;
        _tmpAlbumId = _cursor.getInt(_cursorIndexOfAlbumId);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        // Same mapping as getMediaByAlbumId: five columns go through the constructor, and the id
        // is set afterwards.
        _item = new MediaEntity(_tmpAlbumId,_tmpPath,_tmpFileName,_tmpType,_tmpTimestamp);
        final int _tmpMediaId;
        _tmpMediaId = _cursor.getInt(_cursorIndexOfMediaId);
        _item.setMediaId(_tmpMediaId);
        _result.add(_item);
      }
      // Empty when the table has no rows.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MediaEntity> getMediaByType(final int type) {
    // Matches the stored type value exactly, newest first, and a type that no row has yields an
    // empty list.
    final String _sql = "Select * From MediaEntity Where type = ? order by timestamp desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<MediaEntity> _result = new ArrayList<MediaEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MediaEntity _item;
        final int _tmpAlbumId;
        _tmpAlbumId = _cursor.getInt(_cursorIndexOfAlbumId);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        // Rows are mapped as in the other two reads, so a change to MediaEntity's constructor or
        // columns must be made in all three.
        _item = new MediaEntity(_tmpAlbumId,_tmpPath,_tmpFileName,_tmpType,_tmpTimestamp);
        final int _tmpMediaId;
        _tmpMediaId = _cursor.getInt(_cursorIndexOfMediaId);
        _item.setMediaId(_tmpMediaId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
