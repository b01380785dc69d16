/*
 * Carries out the NoteDao operations on SQLite through a RoomDatabase. The constructor builds
 * three statement adapters, for insert, delete and update, and each binds a NoteEntity's fields to
 * numbered placeholders. Every write method wraps one adapter call in its own transaction. The
 * four list reads share one pattern: take a pooled query, bind the optional LIKE pattern, and
 * resolve each column index by name. Each row then becomes a NoteEntity built from title and
 * times, with the other fields set afterwards. Every call blocks the caller's thread until SQLite
 * finishes.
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

/**
 * Room DAO implementation for NoteEntity; each write runs in its own transaction and each read
 * closes its cursor and releases its query.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NoteDao_Impl implements NoteDao {
  // The shared database handle; every method checks it for a suspending transaction, then opens
  // transactions or cursors on it.
  private final RoomDatabase __db;

  // Reused for every insert; its bind fills placeholders 1 to 10 in the column order written in
  // createQuery.
  private final EntityInsertionAdapter<NoteEntity> __insertionAdapterOfNoteEntity;

  // Also used for batch deletes, where it binds and runs the same statement once per entity.
  private final EntityDeletionOrUpdateAdapter<NoteEntity> __deletionAdapterOfNoteEntity;

  // Writes every column of the entity, so a partly filled NoteEntity overwrites stored values with
  // its nulls, zeros and false flags.
  private final EntityDeletionOrUpdateAdapter<NoteEntity> __updateAdapterOfNoteEntity;

  // Builds the adapters once; their SQL text and bind order must stay in step with the NoteEntity
  // columns and getters, or values land in the wrong columns.
  public NoteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNoteEntity = new EntityInsertionAdapter<NoteEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite generates the key; OR ABORT fails on a
        // duplicate id.
        return "INSERT OR ABORT INTO `NoteEntity` (`note_id`,`title`,`create_time`,`edit_time`,`recorder`,`image`,`note_path`,`share_path`,`is_collection`,`is_top`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      // The indices follow the column list in createQuery: 1 is note_id, 2 is title, 3 and 4 are
      // the times, 5 to 8 are the string paths, and 9 and 10 are the flags.
      @Override
      public void bind(SupportSQLiteStatement stmt, NoteEntity value) {
        // Placeholder 1 feeds nullif. A new note with id 0 gets a generated key, while id 7 is
        // inserted as 7 and aborts if a row 7 already exists.
        stmt.bindLong(1, value.getNoteId());
        // Text columns get SQL NULL when the getter returns null, because bindString rejects null.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        // Times are written as they are, so a time left at 0 is stored as 0 and sorts after every
        // real time in the DESC lists.
        stmt.bindLong(3, value.getCreateTime());
        stmt.bindLong(4, value.getEditTime());
        if (value.getRecorder() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRecorder());
        }
        if (value.getImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage());
        }
        if (value.getNotePath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNotePath());
        }
        if (value.getSharePath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSharePath());
        }
        // Booleans are written as 1 or 0.
        final int _tmp = value.isCollection() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1 = value.isTop() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
      }
    };
    this.__deletionAdapterOfNoteEntity = new EntityDeletionOrUpdateAdapter<NoteEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletion keys only on note_id; the other fields of the passed entity are not checked.
        return "DELETE FROM `NoteEntity` WHERE `note_id` = ?";
      }

      // Binds only the key, so an entity still at id 0 deletes nothing unless a row with key 0
      // exists.
      @Override
      public void bind(SupportSQLiteStatement stmt, NoteEntity value) {
        stmt.bindLong(1, value.getNoteId());
      }
    };
    // Rewrites every column of the matched row; no column is skipped for being unchanged.
    this.__updateAdapterOfNoteEntity = new EntityDeletionOrUpdateAdapter<NoteEntity>(__db) {
      @Override
      public String createQuery() {
        // Binds note_id twice: once as the new value and once, at index 11, in the WHERE clause.
        return "UPDATE OR ABORT `NoteEntity` SET `note_id` = ?,`title` = ?,`create_time` = ?,`edit_time` = ?,`recorder` = ?,`image` = ?,`note_path` = ?,`share_path` = ?,`is_collection` = ?,`is_top` = ? WHERE `note_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteEntity value) {
        // Placeholder 1 sets the key to the value already matched by placeholder 11, so update
        // never moves a note to a new id.
        stmt.bindLong(1, value.getNoteId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        stmt.bindLong(3, value.getCreateTime());
        stmt.bindLong(4, value.getEditTime());
        if (value.getRecorder() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRecorder());
        }
        if (value.getImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage());
        }
        if (value.getNotePath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNotePath());
        }
        if (value.getSharePath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSharePath());
        }
        // Booleans are written as 1 or 0.
        final int _tmp = value.isCollection() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1 = value.isTop() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        // Selects the row. A note not yet in the table updates zero rows, and no exception is
        // raised.
        stmt.bindLong(11, value.getNoteId());
      }
    };
  }

  @Override
  public void insert(final NoteEntity note) {
    // Rejects the call before any SQL runs if a suspending transaction is in progress, because
    // this blocking write would not join it.
    __db.assertNotSuspendingTransaction();
    // The transaction begins before the try, so the endTransaction in finally always pairs with a
    // begun transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNoteEntity.insert(note);
      // Without this mark endTransaction rolls back. An exception from insert, such as an ABORT on
      // a duplicate id, skips this line and leaves the table unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final NoteEntity note) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is dropped here, so deleting a note that
      // is already gone passes silently.
      __deletionAdapterOfNoteEntity.handle(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // An empty list runs no DELETE and commits an empty transaction.
  @Override
  public void delete(final List<NoteEntity> notes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction for the list, so either all matched rows go or none.
      __deletionAdapterOfNoteEntity.handleMultiple(notes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final NoteEntity note) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An abort from a constraint skips setTransactionSuccessful, so the row keeps its old
      // values.
      __updateAdapterOfNoteEntity.handle(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Lists pinned notes first, then by creation time, newest first. For rows (top, create) =
  // (0,300), (1,100), (1,200), the order is (1,200), (1,100), (0,300).
  @Override
  public List<NoteEntity> getOrderByCreateTime() {
    // This SQL must match the NoteDao annotation text; if one is changed without the other, the
    // interface and the query that actually runs disagree.
    final String _sql = "SELECT * FROM NoteEntity ORDER BY is_top DESC, create_time DESC";
    // Takes a statement with 0 argument slots from a shared pool; release in finally hands it
    // back, so every exit path has to reach that block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed and no copy is requested, so rows are read from the open
    // cursor while the loop runs.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved by name once, before the loop; a renamed or missing column throws
      // here instead of silently reading the wrong data.
      final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_time");
      final int _cursorIndexOfRecorder = CursorUtil.getColumnIndexOrThrow(_cursor, "recorder");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfNotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "note_path");
      final int _cursorIndexOfSharePath = CursorUtil.getColumnIndexOrThrow(_cursor, "share_path");
      final int _cursorIndexOfCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collection");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top");
      // Sized to the row count so the list never grows while filling; an empty table gives an
      // empty list, never null.
      final List<NoteEntity> _result = new ArrayList<NoteEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NoteEntity _item;
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final long _tmpEditTime;
        _tmpEditTime = _cursor.getLong(_cursorIndexOfEditTime);
        // Title and the two times go in through the only NoteEntity constructor; the key and the
        // remaining columns follow through setters.
        _item = new NoteEntity(_tmpTitle,_tmpCreateTime,_tmpEditTime);
        final int _tmpNoteId;
        _tmpNoteId = _cursor.getInt(_cursorIndexOfNoteId);
        _item.setNoteId(_tmpNoteId);
        final String _tmpRecorder;
        // getString returns null for a NULL column, so unset text fields come back as null, not as
        // empty strings.
        _tmpRecorder = _cursor.getString(_cursorIndexOfRecorder);
        _item.setRecorder(_tmpRecorder);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpNotePath;
        _tmpNotePath = _cursor.getString(_cursorIndexOfNotePath);
        _item.setNotePath(_tmpNotePath);
        final String _tmpSharePath;
        _tmpSharePath = _cursor.getString(_cursorIndexOfSharePath);
        _item.setSharePath(_tmpSharePath);
        final boolean _tmpCollection;
        final int _tmp;
        // Any non-zero value reads as true: the stored 1 and 0 round-trip, and a stray 2 would
        // also become true.
        _tmp = _cursor.getInt(_cursorIndexOfCollection);
        _tmpCollection = _tmp != 0;
        _item.setCollection(_tmpCollection);
        final boolean _tmpTop;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTop);
        _tmpTop = _tmp_1 != 0;
        _item.setTop(_tmpTop);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor closes before the statement returns to the pool, and both steps run even when a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Same row mapping as getOrderByCreateTime with edit_time as the second key. For pinned rows
  // edited at 200 and 100 and an unpinned one at 300, the order is 200, 100, 300.
  @Override
  public List<NoteEntity> getOrderByEditTime() {
    final String _sql = "SELECT * FROM NoteEntity ORDER BY is_top DESC, edit_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The check comes after the statement is acquired, so a thrown check leaves the pooled query
    // unreturned.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_time");
      final int _cursorIndexOfRecorder = CursorUtil.getColumnIndexOrThrow(_cursor, "recorder");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfNotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "note_path");
      final int _cursorIndexOfSharePath = CursorUtil.getColumnIndexOrThrow(_cursor, "share_path");
      final int _cursorIndexOfCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collection");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top");
      // getCount is read before any moveToNext, so the whole result set is counted once up front.
      final List<NoteEntity> _result = new ArrayList<NoteEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NoteEntity _item;
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final long _tmpEditTime;
        _tmpEditTime = _cursor.getLong(_cursorIndexOfEditTime);
        _item = new NoteEntity(_tmpTitle,_tmpCreateTime,_tmpEditTime);
        final int _tmpNoteId;
        _tmpNoteId = _cursor.getInt(_cursorIndexOfNoteId);
        _item.setNoteId(_tmpNoteId);
        final String _tmpRecorder;
        _tmpRecorder = _cursor.getString(_cursorIndexOfRecorder);
        _item.setRecorder(_tmpRecorder);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpNotePath;
        _tmpNotePath = _cursor.getString(_cursorIndexOfNotePath);
        _item.setNotePath(_tmpNotePath);
        final String _tmpSharePath;
        _tmpSharePath = _cursor.getString(_cursorIndexOfSharePath);
        _item.setSharePath(_tmpSharePath);
        final boolean _tmpCollection;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCollection);
        _tmpCollection = _tmp != 0;
        _item.setCollection(_tmpCollection);
        final boolean _tmpTop;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTop);
        _tmpTop = _tmp_1 != 0;
        _item.setTop(_tmpTop);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Filters by title before sorting. A pattern such as "%ce%" matches "Grocery" anywhere in the
  // title, while a note with a NULL title never matches.
  @Override
  public List<NoteEntity> getOrderByCreateTime(final String keyword) {
    final String _sql = "SELECT * FROM NoteEntity WHERE title LIKE ? ORDER BY is_top DESC, create_time DESC";
    // One argument slot, for the LIKE pattern.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Starts at 1 because SQLite placeholders are numbered from 1.
    int _argIndex = 1;
    // Binding NULL makes "title LIKE NULL" never true, so a null keyword returns an empty list
    // rather than every note.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Bound as a parameter, so quotes in the keyword can't change the SQL; % and _ inside it
      // still act as wildcards.
      _statement.bindString(_argIndex, keyword);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_time");
      final int _cursorIndexOfRecorder = CursorUtil.getColumnIndexOrThrow(_cursor, "recorder");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfNotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "note_path");
      final int _cursorIndexOfSharePath = CursorUtil.getColumnIndexOrThrow(_cursor, "share_path");
      final int _cursorIndexOfCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collection");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top");
      // The rows here are only the matches, so the list can be shorter than getCount reports.
      final List<NoteEntity> _result = new ArrayList<NoteEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NoteEntity _item;
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final long _tmpEditTime;
        _tmpEditTime = _cursor.getLong(_cursorIndexOfEditTime);
        _item = new NoteEntity(_tmpTitle,_tmpCreateTime,_tmpEditTime);
        final int _tmpNoteId;
        _tmpNoteId = _cursor.getInt(_cursorIndexOfNoteId);
        _item.setNoteId(_tmpNoteId);
        final String _tmpRecorder;
        _tmpRecorder = _cursor.getString(_cursorIndexOfRecorder);
        _item.setRecorder(_tmpRecorder);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpNotePath;
        _tmpNotePath = _cursor.getString(_cursorIndexOfNotePath);
        _item.setNotePath(_tmpNotePath);
        final String _tmpSharePath;
        _tmpSharePath = _cursor.getString(_cursorIndexOfSharePath);
        _item.setSharePath(_tmpSharePath);
        final boolean _tmpCollection;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCollection);
        _tmpCollection = _tmp != 0;
        _item.setCollection(_tmpCollection);
        final boolean _tmpTop;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTop);
        _tmpTop = _tmp_1 != 0;
        _item.setTop(_tmpTop);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same filter as the create-time search, sorted with pinned first and then by latest edit.
  @Override
  public List<NoteEntity> getOrderByEditTime(final String keyword) {
    final String _sql = "SELECT * FROM NoteEntity WHERE title LIKE ? ORDER BY is_top DESC, edit_time DESC";
    // The slot count of 1 must equal the number of ? markers in _sql, here the single LIKE
    // pattern.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null keyword again yields no rows, because a comparison with NULL is never true.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_time");
      final int _cursorIndexOfRecorder = CursorUtil.getColumnIndexOrThrow(_cursor, "recorder");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfNotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "note_path");
      final int _cursorIndexOfSharePath = CursorUtil.getColumnIndexOrThrow(_cursor, "share_path");
      final int _cursorIndexOfCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collection");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top");
      final List<NoteEntity> _result = new ArrayList<NoteEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NoteEntity _item;
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final long _tmpEditTime;
        _tmpEditTime = _cursor.getLong(_cursorIndexOfEditTime);
        _item = new NoteEntity(_tmpTitle,_tmpCreateTime,_tmpEditTime);
        final int _tmpNoteId;
        _tmpNoteId = _cursor.getInt(_cursorIndexOfNoteId);
        _item.setNoteId(_tmpNoteId);
        final String _tmpRecorder;
        _tmpRecorder = _cursor.getString(_cursorIndexOfRecorder);
        _item.setRecorder(_tmpRecorder);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpNotePath;
        _tmpNotePath = _cursor.getString(_cursorIndexOfNotePath);
        _item.setNotePath(_tmpNotePath);
        final String _tmpSharePath;
        _tmpSharePath = _cursor.getString(_cursorIndexOfSharePath);
        _item.setSharePath(_tmpSharePath);
        final boolean _tmpCollection;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCollection);
        _tmpCollection = _tmp != 0;
        _item.setCollection(_tmpCollection);
        final boolean _tmpTop;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTop);
        _tmpTop = _tmp_1 != 0;
        _item.setTop(_tmpTop);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCount() {
    // Not cached: each call runs the query again, so it sees every write committed before it.
    final String _sql = "SELECT COUNT(*) FROM NoteEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT(*) always yields one row; the fallback only guards an empty cursor.
      final int _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is the only column the COUNT query returns.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
