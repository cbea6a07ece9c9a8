/*
 * Stores and reads Icon rows in the icon table. Inserts replace any row with the same CombineId,
 * deletes go by CombineId, and reads return every row or only those whose iconId is in a given
 * list. The constructor prepares the insert adapter and two reusable delete statements against the
 * shared RoomDatabase, and each write wraps its statement in a transaction. Both read methods pass
 * their bound query to readIcons, which maps cursor columns by name and converts iconType with
 * DbTypeConverter.
 */
package com.garrebex.core.data.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of IconDao over the icon table, keyed by CombineId.
 */
public final class IconDao_Impl implements IconDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Icon> __insertionAdapterOfIcon;

  /**
   * Shared statements are compiled once and reused. Each acquire must be paired with a release,
   * which the finally blocks below guarantee.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteIcon;

  private final SharedSQLiteStatement __preparedStmtOfNuke;

  /**
   * This DAO creates its own converter instance rather than receiving one from the builder, which
   * is why getRequiredConverters returns an empty list.
   */
  private final DbTypeConverter __dbTypeConverter = new DbTypeConverter();

  public IconDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIcon = new EntityInsertionAdapter<Icon>(__db) {
      @Override
      public String createQuery() {
        // Because of OR REPLACE, inserting an icon whose CombineId already exists overwrites that
        // row instead of failing.
        return "INSERT OR REPLACE INTO `icon` (`CombineId`,`iconId`,`url`,`extension`,`category`,`iconType`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Icon value) {
        // A null field is bound as SQL NULL. Every icon column is NOT NULL with no default, so
        // such an insert aborts with a constraint error.
        if (value.getCombineId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCombineId());
        }
        if (value.getIconId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIconId());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getExtension() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExtension());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategory());
        }
        // iconType is stored as the converter's string, and whether NULL is bound depends on the
        // converter's result rather than on the enum itself.
        final String _tmp = __dbTypeConverter.iconTypeToString(value.getIconType());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteIcon = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM icon WHERE CombineId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfNuke = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties sqlite_sequence, which resets the AUTOINCREMENT counters of every table in the
        // file and leaves the rows of icon untouched.
        final String _query = "DELETE FROM sqlite_sequence";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Icon icon) {
    __db.assertNotSuspendingTransaction();
    // The transaction makes the single insert atomic, and the invalidation tracker notifies
    // observers once it commits.
    __db.beginTransaction();
    try {
      __insertionAdapterOfIcon.insert(icon);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final Icon... icons) {
    __db.beginTransaction();
    try {
      // The upsert logic lives in the interface's default implementation. Running it inside this
      // transaction commits all the given icons together, or none of them if it throws.
      IconDao.DefaultImpls.upsert(this, icons);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteIcon(final String combineId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteIcon.acquire();
    if (combineId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, combineId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteIcon.release(_stmt);
    }
  }

  @Override
  public void nuke() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfNuke.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNuke.release(_stmt);
    }
  }

  @Override
  public List<Icon> getAllIcons() {
    final String _sql = "SELECT * FROM icon";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return readIcons(_statement);
  }

  /**
   * One placeholder is bound per id, so an empty list matches nothing.
   */
  @Override
  public List<Icon> getIcons(final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM icon WHERE iconId IN (");
    // A null list throws here. For ids [a, b] the SQL becomes SELECT * FROM icon WHERE iconId IN
    // (?,?), with a bound at index 1 and b at index 2.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return readIcons(_statement);
  }

  private List<Icon> readIcons(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // The assert above rejects use from inside a suspending transaction. The query runs without a
    // cancellation signal and without copying the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so a missing column throws instead of silently reading the
      // wrong field.
      final int _cursorIndexOfCombineId = CursorUtil.getColumnIndexOrThrow(_cursor, "CombineId");
      final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfIconType = CursorUtil.getColumnIndexOrThrow(_cursor, "iconType");
      // The list is sized from the row count so it never has to grow while rows are added.
      final List<Icon> _result = new ArrayList<Icon>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Icon _item;
        final String _tmpCombineId = _cursor.isNull(_cursorIndexOfCombineId) ? null : _cursor.getString(_cursorIndexOfCombineId);
        final String _tmpIconId = _cursor.isNull(_cursorIndexOfIconId) ? null : _cursor.getString(_cursorIndexOfIconId);
        final String _tmpUrl = _cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl);
        final String _tmpExtension = _cursor.isNull(_cursorIndexOfExtension) ? null : _cursor.getString(_cursorIndexOfExtension);
        final String _tmpCategory = _cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory);
        final String _tmp = _cursor.isNull(_cursorIndexOfIconType) ? null : _cursor.getString(_cursorIndexOfIconType);
        final IconType _tmpIconType = __dbTypeConverter.stringToIconType(_tmp);
        _item = new Icon(_tmpCombineId,_tmpIconId,_tmpUrl,_tmpExtension,_tmpCategory,_tmpIconType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally returns the pooled RoomSQLiteQuery
      // even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because this DAO builds its own DbTypeConverter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
