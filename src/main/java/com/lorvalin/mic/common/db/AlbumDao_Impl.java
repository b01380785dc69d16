/*
 * Room's implementation of AlbumDao. The constructor builds three statement adapters, for insert,
 * delete and update, that share the database handle. Every write method wraps its adapter call in
 * a transaction that commits only after setTransactionSuccessful, so a thrown exception rolls back
 * the whole batch. The three read methods differ only in their SQL: each runs a pooled query, maps
 * every cursor row into a new AlbumEntity and returns the list, which is empty rather than null
 * when nothing matches.
 */
package com.lorvalin.mic.common.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AlbumDao_Impl implements AlbumDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AlbumEntity> __insertionAdapterOfAlbumEntity;

  private final EntityDeletionOrUpdateAdapter<AlbumEntity> __deletionAdapterOfAlbumEntity;

  private final EntityDeletionOrUpdateAdapter<AlbumEntity> __updateAdapterOfAlbumEntity;

  public AlbumDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlbumEntity = new EntityInsertionAdapter<AlbumEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an albumId of 0 into NULL, letting SQLite assign the next id, so an entity
        // built by the three-argument constructor gets a fresh key. A nonzero id is inserted as
        // given, and OR ABORT makes a duplicate id fail the statement.
        return "INSERT OR ABORT INTO `AlbumEntity` (`album_id`,`album_name`,`album_type`,`count`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlbumEntity value) {
        // Bind indexes follow the placeholder order in the query: id, name, type, count.
        stmt.bindLong(1, value.getAlbumId());
        // A null name is bound as SQL NULL, since bindString cannot take null.
        if (value.getAlbumName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAlbumName());
        }
        stmt.bindLong(3, value.getAlbumType());
        stmt.bindLong(4, value.getCount());
      }
    };
    this.__deletionAdapterOfAlbumEntity = new EntityDeletionOrUpdateAdapter<AlbumEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AlbumEntity` WHERE `album_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlbumEntity value) {
        stmt.bindLong(1, value.getAlbumId());
      }
    };
    this.__updateAdapterOfAlbumEntity = new EntityDeletionOrUpdateAdapter<AlbumEntity>(__db) {
      @Override
      public String createQuery() {
        // album_id is written in SET and matched in WHERE, so the row keeps its key; an entity
        // whose id matches no row changes nothing.
        return "UPDATE OR ABORT `AlbumEntity` SET `album_id` = ?,`album_name` = ?,`album_type` = ?,`count` = ? WHERE `album_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlbumEntity value) {
        stmt.bindLong(1, value.getAlbumId());
        if (value.getAlbumName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAlbumName());
        }
        stmt.bindLong(3, value.getAlbumType());
        stmt.bindLong(4, value.getCount());
        // The fifth parameter feeds the WHERE clause with the same id bound first.
        stmt.bindLong(5, value.getAlbumId());
      }
    };
  }

  @Override
  public void insert(final AlbumEntity user) {
    // Room's check that this blocking call is not made inside a suspending transaction; it runs
    // before the transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAlbumEntity.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction in finally always closes the transaction. Without the success mark it rolls
      // back, so a failed insert leaves no row.
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final AlbumEntity... users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are inserted within one transaction, so one duplicate id aborts and undoes
      // the entire varargs batch.
      __insertionAdapterOfAlbumEntity.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<AlbumEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity, and every deletion in the list commits
      // together or not at all.
      __deletionAdapterOfAlbumEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AlbumEntity user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAlbumEntity.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<AlbumEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is updated by its own id, and the list is applied as one transaction.
      __updateAdapterOfAlbumEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AlbumEntity> getAllAlbum() {
    final String _sql = "SELECT * FROM AlbumEntity";
    // Takes a pooled statement with zero bound arguments; release in the finally block returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookups throw if a column is missing, so a schema mismatch fails before any row is
      // read.
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
      final int _cursorIndexOfAlbumName = CursorUtil.getColumnIndexOrThrow(_cursor, "album_name");
      final int _cursorIndexOfAlbumType = CursorUtil.getColumnIndexOrThrow(_cursor, "album_type");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      // Sized from the row count so the list does not grow while filling.
      final List<AlbumEntity> _result = new ArrayList<AlbumEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AlbumEntity _item;
        final String _tmpAlbumName;
        _tmpAlbumName = _cursor.getString(_cursorIndexOfAlbumName);
        final int _tmpAlbumType;
        _tmpAlbumType = _cursor.getInt(_cursorIndexOfAlbumType);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        // AlbumEntity's only constructor omits the id, so the key is read separately and set
        // afterwards.
        _item = new AlbumEntity(_tmpAlbumName,_tmpAlbumType,_tmpCount);
        final int _tmpAlbumId;
        _tmpAlbumId = _cursor.getInt(_cursorIndexOfAlbumId);
        _item.setAlbumId(_tmpAlbumId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, also when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AlbumEntity> getDefaultAlbum() {
    // Same mapping as getAllAlbum, filtered to album_type 1.
    final String _sql = "SELECT * FROM AlbumEntity WHERE album_type = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
      final int _cursorIndexOfAlbumName = CursorUtil.getColumnIndexOrThrow(_cursor, "album_name");
      final int _cursorIndexOfAlbumType = CursorUtil.getColumnIndexOrThrow(_cursor, "album_type");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final List<AlbumEntity> _result = new ArrayList<AlbumEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AlbumEntity _item;
        final String _tmpAlbumName;
        _tmpAlbumName = _cursor.getString(_cursorIndexOfAlbumName);
        final int _tmpAlbumType;
        _tmpAlbumType = _cursor.getInt(_cursorIndexOfAlbumType);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item = new AlbumEntity(_tmpAlbumName,_tmpAlbumType,_tmpCount);
        final int _tmpAlbumId;
        _tmpAlbumId = _cursor.getInt(_cursorIndexOfAlbumId);
        _item.setAlbumId(_tmpAlbumId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AlbumEntity> getCustomAlbum() {
    // Same mapping as getAllAlbum, filtered to album_type 2.
    final String _sql = "SELECT * FROM AlbumEntity WHERE album_type = 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
      final int _cursorIndexOfAlbumName = CursorUtil.getColumnIndexOrThrow(_cursor, "album_name");
      final int _cursorIndexOfAlbumType = CursorUtil.getColumnIndexOrThrow(_cursor, "album_type");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final List<AlbumEntity> _result = new ArrayList<AlbumEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AlbumEntity _item;
        final String _tmpAlbumName;
        _tmpAlbumName = _cursor.getString(_cursorIndexOfAlbumName);
        final int _tmpAlbumType;
        _tmpAlbumType = _cursor.getInt(_cursorIndexOfAlbumType);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item = new AlbumEntity(_tmpAlbumName,_tmpAlbumType,_tmpCount);
        final int _tmpAlbumId;
        _tmpAlbumId = _cursor.getInt(_cursorIndexOfAlbumId);
        _item.setAlbumId(_tmpAlbumId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
