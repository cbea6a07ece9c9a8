/*
 * Stores and reads calendar events, ignored event instances and saved calendar ids in SQLite
 * through Room. The constructor builds one insertion adapter per entity and a shared DELETE
 * statement, and each reuses its compiled SQL across calls. Every write runs its statement inside
 * a transaction that commits only if setTransactionSuccessful is reached before endTransaction.
 * Reads turn LocalDateTime arguments into strings through one shared DbTypeConverter, walk the
 * cursor into new entities, and close the cursor and release the query in finally. CalendarAction
 * values are stored as their names and mapped back by two private switches.
 */
package com.garrebex.core.data.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.garrebex.core.domain.services.InternalCalendar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.threeten.bp.LocalDateTime;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements CalendarEventDao over the CalendarEvent, SavedCalendar and ignoredCalendarEvents
 * tables. Every read returns a list, and that list is empty rather than null when nothing matches.
 */
public final class CalendarEventDao_Impl implements CalendarEventDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CalendarEvent> __insertionAdapterOfCalendarEvent;

  private final EntityInsertionAdapter<SavedCalendar> __insertionAdapterOfSavedCalendar;

  private final EntityInsertionAdapter<IgnoredCalendarEvent> __insertionAdapterOfIgnoredCalendarEvent;

  /**
   * One converter instance serves every bind and read, turning LocalDateTime into the stored
   * string and back.
   */
  private final DbTypeConverter __dbTypeConverter = new DbTypeConverter();

  /**
   * Deletes every saved calendar row. SQLite table names ignore case, so savedCalendar is the
   * SavedCalendar table that insertEntries writes.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearEntries;

  public CalendarEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCalendarEvent = new EntityInsertionAdapter<CalendarEvent>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CalendarEvent` (`activityId`,`type`,`time`,`id`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CalendarEvent value) {
        // Nullable fields bind NULL explicitly. The indices follow the order of the ? marks and
        // start at 1.
        if (value.getActivityId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getActivityId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          // The type is stored as the enum's name: END is stored as "END".
          stmt.bindString(2, __CalendarAction_enumToString(value.getType()));
        }
        // A time the converter maps to null is stored as NULL.
        final String _tmp = __dbTypeConverter.toDateTimeString(value.getTime());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        stmt.bindLong(4, value.getId());
      }
    };
    this.__insertionAdapterOfSavedCalendar = new EntityInsertionAdapter<SavedCalendar>(__db) {
      @Override
      public String createQuery() {
        // On a conflict with an existing row, OR REPLACE deletes that row and writes this one
        // instead of failing.
        return "INSERT OR REPLACE INTO `SavedCalendar` (`id`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavedCalendar value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__insertionAdapterOfIgnoredCalendarEvent = new EntityInsertionAdapter<IgnoredCalendarEvent>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw. addIgnoredEventInstances then skips
        // setTransactionSuccessful, so the insert is rolled back. As with CalendarEvent, an id of
        // 0 becomes NULL so SQLite picks the key.
        return "INSERT OR ABORT INTO `ignoredCalendarEvents` (`forTime`,`calendarEventId`,`id`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IgnoredCalendarEvent value) {
        final String _tmp = __dbTypeConverter.toDateTimeString(value.getForTime());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        stmt.bindLong(2, value.getCalendarEventId());
        stmt.bindLong(3, value.getId());
      }
    };
    this.__preparedStmtOfClearEntries = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM savedCalendar";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CalendarEvent activities) {
    // Guards against this blocking call running inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // write back.
      __insertionAdapterOfCalendarEvent.insert(activities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertEntries(final SavedCalendar... calendars) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole varargs array goes in one transaction, so an exception on any element leaves
      // none of them written. An empty array commits nothing.
      __insertionAdapterOfSavedCalendar.insert(calendars);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addIgnoredEventInstances(final IgnoredCalendarEvent event) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIgnoredCalendarEvent.insert(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setSyncedCalendars(final List<InternalCalendar> list) {
    // Writes that the default implementation makes through this DAO begin nested transactions on
    // the same database. They commit or roll back together with this outer one.
    __db.beginTransaction();
    try {
      // Runs the interface's default implementation inside one transaction.
      CalendarEventDao.DefaultImpls.setSyncedCalendars(this, list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearEntries() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released only after it ends, so the
    // next call can reuse the compiled DELETE.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearEntries.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows that executeUpdateDelete returns is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearEntries.release(_stmt);
    }
  }

  @Override
  public List<IgnoredCalendarEvent> getIgnoredEventsForDates(final LocalDateTime startTime,
      final LocalDateTime endTime) {
    // Both bounds are inclusive: a row whose forTime equals startTime or endTime is returned. A
    // null bound binds NULL, and no comparison with NULL is true, so the result is then empty.
    // Rows with a NULL forTime never match here.
    final String _sql = "SELECT * FROM ignoredCalendarEvents where ? <= forTime and ? >= forTime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp = __dbTypeConverter.toDateTimeString(startTime);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1 = __dbTypeConverter.toDateTimeString(endTime);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, before the loop. A missing column throws before any
      // row is read.
      final int _cursorIndexOfForTime = CursorUtil.getColumnIndexOrThrow(_cursor, "forTime");
      final int _cursorIndexOfCalendarEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarEventId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is sized from the row count, so it grows no further while the rows are added.
      final List<IgnoredCalendarEvent> _result = new ArrayList<IgnoredCalendarEvent>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final IgnoredCalendarEvent _item;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfForTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfForTime);
        }
        final LocalDateTime _tmpForTime = __dbTypeConverter.toDateTime(_tmp_2);
        final long _tmpCalendarEventId;
        _tmpCalendarEventId = _cursor.getLong(_cursorIndexOfCalendarEventId);
        // The constructor takes no id, so the row's id is set afterwards.
        _item = new IgnoredCalendarEvent(_tmpForTime,_tmpCalendarEventId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<IgnoredCalendarEvent> getIgnoredEventsForAll() {
    // Reads only the rows with a NULL forTime, which is exactly the set the dated query can never
    // return.
    final String _sql = "SELECT * FROM ignoredCalendarEvents where forTime IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfForTime = CursorUtil.getColumnIndexOrThrow(_cursor, "forTime");
      final int _cursorIndexOfCalendarEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarEventId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<IgnoredCalendarEvent> _result = new ArrayList<IgnoredCalendarEvent>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final IgnoredCalendarEvent _item;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfForTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfForTime);
        }
        final LocalDateTime _tmpForTime = __dbTypeConverter.toDateTime(_tmp);
        final long _tmpCalendarEventId;
        _tmpCalendarEventId = _cursor.getLong(_cursorIndexOfCalendarEventId);
        _item = new IgnoredCalendarEvent(_tmpForTime,_tmpCalendarEventId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CalendarEvent> getEvents(final LocalDateTime startTime, final LocalDateTime endTime,
      final CalendarAction type) {
    // For an END query, the three marks bind the start string, the end string and "END". Both time
    // bounds are inclusive, and a null type binds NULL, which matches no row.
    final String _sql = "SELECT * FROM CalendarEvent WHERE ? <= time AND time <= ? AND type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    final String _tmp = __dbTypeConverter.toDateTimeString(startTime);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1 = __dbTypeConverter.toDateTimeString(endTime);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __CalendarAction_enumToString(type));
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<CalendarEvent> _result = new ArrayList<CalendarEvent>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CalendarEvent _item;
        final String _tmpActivityId;
        if (_cursor.isNull(_cursorIndexOfActivityId)) {
          _tmpActivityId = null;
        } else {
          _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
        }
        final CalendarAction _tmpType;
        final String _tmp_2;
        // A stored name other than START or END makes __CalendarAction_stringToEnum throw. The
        // exception escapes only after finally has closed the cursor and released the query.
        _tmp_2 = _cursor.getString(_cursorIndexOfType);
        _tmpType = __CalendarAction_stringToEnum(_tmp_2);
        final LocalDateTime _tmpTime;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfTime);
        }
        _tmpTime = __dbTypeConverter.toDateTime(_tmp_3);
        _item = new CalendarEvent(_tmpActivityId,_tmpType,_tmpTime);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> getSelectedCalendars() {
    // Only one column is selected, so each value is read at index 0.
    final String _sql = "SELECT id FROM savedCalendar";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        // A NULL id becomes a null element rather than being skipped.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Maps the enum to its stored name. Any constant other than START and END reaches default and
   * throws.
   */
  private String __CalendarAction_enumToString(final CalendarAction _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case START: return "START";
      case END: return "END";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Matching is case-sensitive, so a stored "end" throws rather than mapping to END.
   */
  private CalendarAction __CalendarAction_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "START": return CalendarAction.START;
      case "END": return CalendarAction.END;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Room asks this method for converters that must be given to the database from outside. None are
   * listed because this class builds its DbTypeConverter itself.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
