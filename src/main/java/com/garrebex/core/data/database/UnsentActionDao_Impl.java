/*
 * Stores pending activity actions in SQLite through Room and reads them back as UnsentAction
 * objects. The constructor builds the insert, delete, update and clear statements once, and every
 * later call reuses them. Each write method wraps one statement in its own transaction, so a call
 * either commits fully or rolls back. Binding and reading both map the action enum through the two
 * private name mappers and the time through DbTypeConverter, so a row written here reads back with
 * the same field values.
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

import com.garrebex.core.data.webapi.dto.ActivityAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.threeten.bp.LocalDateTime;

/**
 * Room implementation of UnsentActionDao over the unsent_action table. actionId is the key;
 * delete and update match the row by it alone.
 */
public final class UnsentActionDao_Impl implements UnsentActionDao {
  /**
   * All adapters and the clear statement are tied to this database and compile their SQL against
   * it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UnsentAction> __insertionAdapterOfUnsentAction;

  private final EntityDeletionOrUpdateAdapter<UnsentAction> __deletionAdapterOfUnsentAction;

  private final EntityDeletionOrUpdateAdapter<UnsentAction> __updateAdapterOfUnsentAction;

  /**
   * Compiled once and handed out per call; clearData must release it after each use so it can be
   * reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearData;

  /**
   * Turns LocalDateTime into the stored text when binding, and turns that text back into
   * LocalDateTime when reading.
   */
  private final DbTypeConverter __dbTypeConverter = new DbTypeConverter();

  public UnsentActionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With OR REPLACE, saving an action whose actionId is already stored overwrites that row
    // instead of failing.
    this.__insertionAdapterOfUnsentAction = new EntityInsertionAdapter<UnsentAction>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an actionId of 0 into NULL, so AUTOINCREMENT assigns a fresh key.
        return "INSERT OR REPLACE INTO `unsent_action` (`activityInstanceId`,`activityId`,`profileId`,`action`,`actionTime`,`attempts`,`actionId`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnsentAction value) {
        // Positions 1 to 7 follow the column list of the INSERT, and each null string field is
        // bound as SQL NULL.
        if (value.getActivityInstanceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getActivityInstanceId());
        }
        if (value.getActivityId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getActivityId());
        }
        if (value.getProfileId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProfileId());
        }
        if (value.getAction() == null) {
          stmt.bindNull(4);
        } else {
          // getUnsentActions reverses this mapping with __ActivityAction_stringToEnum, so the
          // stored text must stay one of the seven names.
          stmt.bindString(4, __ActivityAction_enumToString(value.getAction()));
        }
        // When the converter returns null, the column is bound as NULL instead of as text.
        final String _tmp = __dbTypeConverter.toDateTimeString(value.getActionTime());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // attempts goes in as a long, and the actionId at position 7 is the value the query's
        // nullif inspects.
        stmt.bindLong(6, value.getAttempts());
        stmt.bindLong(7, value.getActionId());
      }
    };
    // An actionId with no stored row deletes nothing and raises no error.
    this.__deletionAdapterOfUnsentAction = new EntityDeletionOrUpdateAdapter<UnsentAction>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `unsent_action` WHERE `actionId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnsentAction value) {
        stmt.bindLong(1, value.getActionId());
      }
    };
    // With OR ABORT, a constraint conflict stops the statement instead of replacing another row.
    this.__updateAdapterOfUnsentAction = new EntityDeletionOrUpdateAdapter<UnsentAction>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `unsent_action` SET `activityInstanceId` = ?,`activityId` = ?,`profileId` = ?,`action` = ?,`actionTime` = ?,`attempts` = ?,`actionId` = ? WHERE `actionId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnsentAction value) {
        if (value.getActivityInstanceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getActivityInstanceId());
        }
        if (value.getActivityId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getActivityId());
        }
        if (value.getProfileId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProfileId());
        }
        if (value.getAction() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, __ActivityAction_enumToString(value.getAction()));
        }
        final String _tmp = __dbTypeConverter.toDateTimeString(value.getActionTime());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        stmt.bindLong(6, value.getAttempts());
        stmt.bindLong(7, value.getActionId());
        // Position 7 writes actionId back with its own value and position 8 selects the row by it,
        // so the key never changes; if no row matches, nothing is updated.
        stmt.bindLong(8, value.getActionId());
      }
    };
    // Empties the whole table in one statement.
    this.__preparedStmtOfClearData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM unsent_action";
        return _query;
      }
    };
  }

  @Override
  public void saveAction(final UnsentAction unsentAction) {
    // Throws if the calling thread is inside a suspending Room transaction, before any work is
    // started.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped, and endTransaction in the finally
      // block then rolls the write back.
      __insertionAdapterOfUnsentAction.insert(unsentAction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAction(final UnsentAction unsentAction) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds this object's actionId and runs the DELETE.
      __deletionAdapterOfUnsentAction.handle(unsentAction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAction(final UnsentAction unsentAction) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for the single row that has this object's actionId.
      __updateAdapterOfUnsentAction.handle(unsentAction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearData() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the finally block after it
    // ends, so it goes back for reuse even when the delete throws.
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

  /**
   * Rows come back in table order, which for the auto-generated key is the order they were saved.
   */
  @Override
  public List<UnsentAction> getUnsentActions() {
    final String _sql = "SELECT * FROM unsent_action";
    // The query takes no bind arguments, and it is released in the finally block together with the
    // cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor stays open while the loop builds the list and is closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name once, before the loop, so the order of columns in the table does
      // not matter; a missing column throws.
      final int _cursorIndexOfActivityInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityInstanceId");
      final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
      final int _cursorIndexOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "attempts");
      final int _cursorIndexOfActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "actionId");
      // The list is sized to the row count, so an empty table gives an empty list.
      final List<UnsentAction> _result = new ArrayList<UnsentAction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UnsentAction _item;
        final String _tmpActivityInstanceId;
        if (_cursor.isNull(_cursorIndexOfActivityInstanceId)) {
          _tmpActivityInstanceId = null;
        } else {
          _tmpActivityInstanceId = _cursor.getString(_cursorIndexOfActivityInstanceId);
        }
        final String _tmpActivityId;
        if (_cursor.isNull(_cursorIndexOfActivityId)) {
          _tmpActivityId = null;
        } else {
          _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
        }
        final String _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        }
        final ActivityAction _tmpAction;
        // A stored name outside the seven constants throws IllegalArgumentException, and that
        // aborts the whole read.
        _tmpAction = __ActivityAction_stringToEnum(_cursor.getString(_cursorIndexOfAction));
        final LocalDateTime _tmpActionTime;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfActionTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfActionTime);
        }
        final LocalDateTime _tmp_1 = __dbTypeConverter.toDateTime(_tmp);
        // A row whose time converts to null fails the whole read with IllegalStateException,
        // because UnsentAction is built with a non-null time.
        if (_tmp_1 == null) {
          throw new IllegalStateException("Expected non-null org.threeten.bp.LocalDateTime, but it was null.");
        } else {
          _tmpActionTime = _tmp_1;
        }
        final int _tmpAttempts;
        _tmpAttempts = _cursor.getInt(_cursorIndexOfAttempts);
        final int _tmpActionId;
        _tmpActionId = _cursor.getInt(_cursorIndexOfActionId);
        _item = new UnsentAction(_tmpActivityInstanceId,_tmpActivityId,_tmpProfileId,_tmpAction,_tmpActionTime,_tmpAttempts,_tmpActionId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The action is stored under its constant name.
   */
  private String __ActivityAction_enumToString(final ActivityAction _value) {
    // Each constant maps to its own name; the default branch fires only for a constant that has no
    // case here.
    switch (_value) {
      case Paused: return "Paused";
      case Resumed: return "Resumed";
      case Reset: return "Reset";
      case Started: return "Started";
      case Ended: return "Ended";
      case Completed: return "Completed";
      case Restart: return "Restart";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Matches exactly and is case-sensitive, so "paused" throws IllegalArgumentException just as an
   * unknown name does.
   */
  private ActivityAction __ActivityAction_stringToEnum(final String _value) {
    switch (_value) {
      case "Paused": return ActivityAction.Paused;
      case "Resumed": return ActivityAction.Resumed;
      case "Reset": return ActivityAction.Reset;
      case "Started": return ActivityAction.Started;
      case "Ended": return ActivityAction.Ended;
      case "Completed": return ActivityAction.Completed;
      case "Restart": return ActivityAction.Restart;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Empty, because the only converter is created directly in the __dbTypeConverter field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
