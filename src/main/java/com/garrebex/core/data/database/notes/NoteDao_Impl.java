/*
 * Implements NoteDao on top of a RoomDatabase. Writes go through two statement adapters that are
 * built once in the constructor, and each write runs in its own transaction; reads map cursor rows
 * back to NoteEntity objects. A NoteEntity is stored flat in the NoteEntity table: its checklist
 * becomes text through DbTypeConverter, its done flag becomes 0 or 1, and its optional Icon is
 * spread over six columns. One DbTypeConverter instance is shared by the insert binding and the
 * read mapping, so the text forms written are the ones parsed back.
 */
package com.garrebex.core.data.database.notes;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.garrebex.core.data.database.ChecklistItem;
import com.garrebex.core.data.database.DbTypeConverter;
import com.garrebex.core.data.database.Icon;
import com.garrebex.core.data.database.IconType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * NotesDatabase_Impl.noteDao creates instances of this class and keeps one per database.
 */
public final class NoteDao_Impl implements NoteDao {
  private final RoomDatabase __db;

  /**
   * Created once per DAO and reused for every insert; it binds a NoteEntity into the 13
   * placeholders of the INSERT statement below.
   */
  private final EntityInsertionAdapter<NoteEntity> __insertionAdapterOfNoteEntity;

  /**
   * Deletes by primary key only, so every other field of the passed entity is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<NoteEntity> __deletionAdapterOfNoteEntity;

  /**
   * Shared by bind and getNotes, so checklist and icon type values are written and read with the
   * same conversions.
   */
  private final DbTypeConverter __dbTypeConverter = new DbTypeConverter();

  public NoteDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNoteEntity = new EntityInsertionAdapter<NoteEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which lets SQLite assign the next AUTOINCREMENT
        // id. Any other id targets that row, and OR REPLACE overwrites an existing row with the
        // same id instead of failing. Example: id 0 inserts a new row, while id 7 replaces row 7
        // or creates it.
        return "INSERT OR REPLACE INTO `NoteEntity` (`id`,`ownerProfileId`,`title`,`index`,`color`,`checklistItems`,`isDone`,`CombineId`,`iconId`,`url`,`extension`,`category`,`iconType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final NoteEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getOwnerProfileId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getOwnerProfileId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        statement.bindLong(4, entity.getIndex());
        statement.bindLong(5, entity.getColor());
        // A null result stores NULL, which the nullable checklistItems column accepts.
        final String _tmp = __dbTypeConverter.checklistToJson(entity.getChecklistItems());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        final int _tmp_1 = entity.isDone() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        final Icon _tmpIcon = entity.getIcon();
        // The Icon's six fields occupy placeholders 8 to 13; a missing Icon writes NULL into all
        // six.
        if (_tmpIcon != null) {
          if (_tmpIcon.getCombineId() == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _tmpIcon.getCombineId());
          }
          if (_tmpIcon.getIconId() == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmpIcon.getIconId());
          }
          if (_tmpIcon.getUrl() == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmpIcon.getUrl());
          }
          if (_tmpIcon.getExtension() == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, _tmpIcon.getExtension());
          }
          if (_tmpIcon.getCategory() == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _tmpIcon.getCategory());
          }
          final String _tmp_2 = __dbTypeConverter.iconTypeToString(_tmpIcon.getIconType());
          if (_tmp_2 == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, _tmp_2);
          }
        } else {
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
        }
      }
    };
    this.__deletionAdapterOfNoteEntity = new EntityDeletionOrUpdateAdapter<NoteEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `NoteEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final NoteEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  /**
   * Returns an empty list because DbTypeConverter is created directly in this class and is not
   * supplied from outside; NotesDatabase_Impl registers this list for NoteDao.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final NoteEntity source) {
    // This is a blocking call, and Room rejects it while a coroutine-based transaction is active
    // on this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted or replacing row, which equals the note id
      // because id is an INTEGER PRIMARY KEY.
      final long _result = __insertionAdapterOfNoteEntity.insertAndReturnId(source);
      // Without this call endTransaction rolls back; an exception from the insert skips this line,
      // so nothing is written.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final NoteEntity source) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows, which is discarded here; an id with no matching
      // row deletes nothing and raises no error.
      __deletionAdapterOfNoteEntity.handle(source);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<NoteEntity> getNotes(final String ownerId) {
    // In SQL, comparing NULL with = is never true, so a null ownerId gives an empty list. It does
    // not return notes that have no owner.
    final String _sql = "SELECT * FROM noteentity WHERE ? = ownerProfileId";
    // acquire takes a statement from Room's shared pool; the release in the finally block returns
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs outside a transaction, without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once per query, not once per row, and each lookup throws if
      // the result lacks that column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOwnerProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerProfileId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfChecklistItems = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistItems");
      final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
      final int _cursorIndexOfCombineId = CursorUtil.getColumnIndexOrThrow(_cursor, "CombineId");
      final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfIconType = CursorUtil.getColumnIndexOrThrow(_cursor, "iconType");
      // The list is sized from the row count so it does not need to grow while rows are added.
      final List<NoteEntity> _result = new ArrayList<NoteEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NoteEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpOwnerProfileId;
        if (_cursor.isNull(_cursorIndexOfOwnerProfileId)) {
          _tmpOwnerProfileId = null;
        } else {
          _tmpOwnerProfileId = _cursor.getString(_cursorIndexOfOwnerProfileId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final int _tmpColor;
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        final List<ChecklistItem> _tmpChecklistItems;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfChecklistItems)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfChecklistItems);
        }
        // The converter receives null when the column is NULL, so its null handling decides the
        // checklist of a note stored without one.
        _tmpChecklistItems = __dbTypeConverter.jsonToChecklist(_tmp);
        final boolean _tmpIsDone;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDone);
        // Any non-zero value reads as true, matching the 1 or 0 that bind writes.
        _tmpIsDone = _tmp_1 != 0;
        final Icon _tmpIcon;
        // The embedded icon is absent only when all of its columns are null.
        if (_cursor.isNull(_cursorIndexOfCombineId) && _cursor.isNull(_cursorIndexOfIconId) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfExtension) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfIconType)) {
          // As a result, an Icon written with every field null reads back as a null Icon, not as
          // an Icon with null fields.
          _tmpIcon = null;
        } else {
          final String _tmpCombineId;
          if (_cursor.isNull(_cursorIndexOfCombineId)) {
            _tmpCombineId = null;
          } else {
            _tmpCombineId = _cursor.getString(_cursorIndexOfCombineId);
          }
          final String _tmpIconId;
          if (_cursor.isNull(_cursorIndexOfIconId)) {
            _tmpIconId = null;
          } else {
            _tmpIconId = _cursor.getString(_cursorIndexOfIconId);
          }
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final String _tmpExtension;
          if (_cursor.isNull(_cursorIndexOfExtension)) {
            _tmpExtension = null;
          } else {
            _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
          }
          final String _tmpCategory;
          if (_cursor.isNull(_cursorIndexOfCategory)) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
          }
          final IconType _tmpIconType;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfIconType)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfIconType);
          }
          // Reverses iconTypeToString from bind, including the case where the column is NULL.
          _tmpIconType = __dbTypeConverter.stringToIconType(_tmp_2);
          _tmpIcon = new Icon(_tmpCombineId,_tmpIconId,_tmpUrl,_tmpExtension,_tmpCategory,_tmpIconType);
        }
        // The constructor order differs from the column order: the icon comes before isDone.
        _item = new NoteEntity(_tmpId,_tmpOwnerProfileId,_tmpTitle,_tmpIndex,_tmpColor,_tmpChecklistItems,_tmpIcon,_tmpIsDone);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both calls run even when mapping throws, so on every path the cursor is closed and the
      // pooled statement is returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertNotes(final List<NoteEntity> notes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All notes go in one transaction, so if any insert throws, none of them are kept. Each note
      // follows the same replace-on-id rule as insert.
      __insertionAdapterOfNoteEntity.insert(notes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
