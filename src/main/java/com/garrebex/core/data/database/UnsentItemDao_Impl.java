/*
 * Keeps pending checklist actions in a SQLite table through Room and reads them back as UnsentItem
 * objects. Insert and update share bindUnsentItem for the six column values; update then binds the
 * key again at position 7 for its WHERE, and delete binds only the key. Each write runs its
 * adapter inside its own transaction. getAllItems rebuilds each row with the same DbTypeConverter
 * used for binding, so the action type and both times go to text and come back through it.
 */
package com.garrebex.core.data.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrebex.core.data.webapi.dto.ChecklistActionType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.threeten.bp.LocalDateTime;

/**
 * Room implementation of UnsentItemDao over the unsent_checklist_action table, keyed by
 * checklistItemId.
 */
public final class UnsentItemDao_Impl implements UnsentItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UnsentItem> __insertionAdapterOfUnsentItem;

  private final EntityDeletionOrUpdateAdapter<UnsentItem> __deletionAdapterOfUnsentItem;

  private final EntityDeletionOrUpdateAdapter<UnsentItem> __updateAdapterOfUnsentItem;

  /**
   * Compiled once and acquired for each clearData call, then released after that call's
   * transaction ends.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearData;

  /**
   * Used on both sides: action type and date-times become text when bound and are parsed back from
   * text in getAllItems.
   */
  private final DbTypeConverter __dbTypeConverter = new DbTypeConverter();

  public UnsentItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The key here is supplied by the caller, not generated; with OR REPLACE, an item whose
    // checklistItemId is already stored overwrites that row, so each item keeps one pending
    // action.
    this.__insertionAdapterOfUnsentItem = new EntityInsertionAdapter<UnsentItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `unsent_checklist_action` (`checklistItemId`,`actionType`,`actionTime`,`checklistDate`,`attempts`,`activityId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnsentItem value) {
        bindUnsentItem(stmt, value);
      }
    };
    this.__deletionAdapterOfUnsentItem = new EntityDeletionOrUpdateAdapter<UnsentItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `unsent_checklist_action` WHERE `checklistItemId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnsentItem value) {
        // A null key binds NULL, and WHERE checklistItemId = NULL matches no row, so nothing is
        // deleted.
        if (value.getChecklistItemId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChecklistItemId());
        }
      }
    };
    // With OR ABORT, a constraint conflict stops the statement instead of replacing a row.
    this.__updateAdapterOfUnsentItem = new EntityDeletionOrUpdateAdapter<UnsentItem>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `unsent_checklist_action` SET `checklistItemId` = ?,`actionType` = ?,`actionTime` = ?,`checklistDate` = ?,`attempts` = ?,`activityId` = ? WHERE `checklistItemId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnsentItem value) {
        bindUnsentItem(stmt, value);
        // Position 7 repeats the key that position 1 sets, so the row keeps its id; an id with no
        // stored row updates nothing.
        if (value.getChecklistItemId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChecklistItemId());
        }
      }
    };
    // Empties the whole table in one statement.
    this.__preparedStmtOfClearData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM unsent_checklist_action";
        return _query;
      }
    };
  }

  /**
   * Positions 1 to 6 follow the column list of the insert and the SET list of the update.
   */
  private void bindUnsentItem(SupportSQLiteStatement stmt, UnsentItem value) {
    if (value.getChecklistItemId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getChecklistItemId());
    }
    // Unlike the action enum in the other DAO, the action type is turned into text by the shared
    // converter, and a null result is stored as NULL.
    final String _tmp = __dbTypeConverter.actionTypeToString(value.getActionType());
    if (_tmp == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, _tmp);
    }
    final String _tmp_1 = __dbTypeConverter.toDateTimeString(value.getActionTime());
    if (_tmp_1 == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, _tmp_1);
    }
    // checklistDate uses the same text form as actionTime.
    final String _tmp_2 = __dbTypeConverter.toDateTimeString(value.getChecklistDate());
    if (_tmp_2 == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, _tmp_2);
    }
    // attempts is bound as a long and read back with getInt.
    stmt.bindLong(5, value.getAttempts());
    if (value.getActivityId() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getActivityId());
    }
  }

  @Override
  public void insertAction(final UnsentItem unsentItem) {
    // If insert throws, the commit is skipped and endTransaction rolls the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUnsentItem.insert(unsentItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteItem(final UnsentItem unsentItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds only the key and runs the DELETE.
      __deletionAdapterOfUnsentItem.handle(unsentItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateItem(final UnsentItem unsentItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all seven positions, in the order bindUnsentItem and then the key.
      __updateAdapterOfUnsentItem.handle(unsentItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearData() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the finally block after it ends, even when
    // the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearData.release(_stmt);
    }
  }

  @Override
  public List<UnsentItem> getAllItems() {
    final String _sql = "SELECT * FROM unsent_checklist_action";
    // The query has no bind arguments and is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name once, before the loop; a missing column throws.
      final int _cursorIndexOfChecklistItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistItemId");
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
      final int _cursorIndexOfChecklistDate = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistDate");
      final int _cursorIndexOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "attempts");
      final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
      // Sized to the row count, so an empty table gives an empty list.
      final List<UnsentItem> _result = new ArrayList<UnsentItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UnsentItem _item;
        final String _tmpChecklistItemId;
        if (_cursor.isNull(_cursorIndexOfChecklistItemId)) {
          _tmpChecklistItemId = null;
        } else {
          _tmpChecklistItemId = _cursor.getString(_cursorIndexOfChecklistItemId);
        }
        final ChecklistActionType _tmpActionType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfActionType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfActionType);
        }
        // A NULL column is handed to the converter as null, and the converter decides the
        // resulting type.
        _tmpActionType = __dbTypeConverter.stringToActionType(_tmp);
        final LocalDateTime _tmpActionTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfActionTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfActionTime);
        }
        final LocalDateTime _tmp_2 = __dbTypeConverter.toDateTime(_tmp_1);
        // A row whose actionTime converts to null fails the whole read with IllegalStateException.
        if (_tmp_2 == null) {
          throw new IllegalStateException("Expected non-null org.threeten.bp.LocalDateTime, but it was null.");
        } else {
          _tmpActionTime = _tmp_2;
        }
        final LocalDateTime _tmpChecklistDate;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfChecklistDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfChecklistDate);
        }
        // There is no null check here, unlike for actionTime, so whatever the converter returns,
        // null included, goes into the item.
        _tmpChecklistDate = __dbTypeConverter.toDateTime(_tmp_3);
        final int _tmpAttempts;
        _tmpAttempts = _cursor.getInt(_cursorIndexOfAttempts);
        final String _tmpActivityId;
        if (_cursor.isNull(_cursorIndexOfActivityId)) {
          _tmpActivityId = null;
        } else {
          _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
        }
        _item = new UnsentItem(_tmpChecklistItemId,_tmpActionType,_tmpActionTime,_tmpChecklistDate,_tmpAttempts,_tmpActivityId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty, because the only converter is created directly in the __dbTypeConverter field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
