/*
 * Stores, updates, deletes and reads TiimoActivity rows in a Room database, flattening each object
 * into 35 columns and rebuilding it from them. Writes go through three entity adapters and two
 * shared delete statements, all built once in the constructor. Reads bind a pooled
 * RoomSQLiteQuery, walk the cursor and turn text columns back into dates, enums, lists and an
 * optional embedded Repetition through one shared DbTypeConverter. Two reads return a Flow that
 * re-runs its bound query when the table changes. The other public methods run the
 * TiimoActivityDao interface's default bodies on this DAO inside a transaction.
 */
package com.garrebex.core.data.database;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import org.threeten.bp.LocalDate;

import com.garrebex.core.data.webapi.dto.ActivityType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import org.threeten.bp.LocalDateTime;

/**
 * Each blocking writer here opens its own transaction, and the five direct writers first check
 * that they are not called from a suspending Room transaction's context. The seven blocking reads
 * make the same check. Six of the seven methods that run interface default bodies open a
 * transaction without that check, and unCheckItem opens none. All nine read paths rebuild the
 * object with the same column-by-column mapping. A new column therefore needs matching edits in
 * the insert binder, the update binder and all nine mapping blocks.
 */
public final class TiimoActivityDao_Impl implements TiimoActivityDao {
  /**
   * The database handed in at construction. It owns the connection, runs every transaction begun
   * here and supplies the invalidation tracking that the Flow reads rely on. All adapters and
   * shared statements below are bound to this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Writes one or more entities with INSERT OR REPLACE. An object whose key or a unique column
   * collides with an existing row replaces that row instead of failing. Used only by insert.
   */
  private final EntityInsertionAdapter<TiimoActivity> __insertionAdapterOfTiimoActivity;

  /**
   * Deletes rows matched by instanceId alone; every other field of the passed object is ignored.
   * Used only by delete.
   */
  private final EntityDeletionOrUpdateAdapter<TiimoActivity> __deletionAdapterOfTiimoActivity;

  /**
   * Rewrites all 35 columns of the rows matched by instanceId. Used only by update.
   */
  private final EntityDeletionOrUpdateAdapter<TiimoActivity> __updateAdapterOfTiimoActivity;

  /**
   * Reusable compiled statement that removes rows by serverId. In deleteByServerId, acquire and
   * release bracket each use, so a second concurrent caller gets its own statement instead of
   * rebinding one still in use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByServerId;

  /**
   * Reusable compiled statement with no parameters that empties the table; clearData is its only
   * user.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearData;

  /**
   * One converter shared by both binders and every read block. It decides the text form of dates,
   * enums, checklists and day lists. The date comparisons in the SQL below work only if the
   * date-time text it writes is something SQLite's DATE() can parse.
   */
  private final DbTypeConverter __dbTypeConverter = new DbTypeConverter();

  /**
   * The SQL text of each adapter and shared statement is supplied through createQuery and compiled
   * when a statement is first acquired, not in this constructor.
   */
  public TiimoActivityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTiimoActivity = new EntityInsertionAdapter<TiimoActivity>(__db) {
      @Override
      public String createQuery() {
        // Lists the 35 columns in the exact order that bind fills positions 1 to 35. First come
        // the 25 top-level fields, serverId through durationActualInSeconds. Then come the ten
        // embedded Repetition columns: id, daily, weekly, monthly, yearly, weeklyFrequency,
        // weeklyDays, monthlyDays, firstDay and lastDay. Adding, removing or reordering a column
        // here without the same change in bind shifts every later value into the wrong column.
        return "INSERT OR REPLACE INTO `TiimoActivity` (`serverId`,`profileId`,`title`,`description`,`startTime`,`endTime`,`pauseTime`,`durationInSeconds`,`isRepeating`,`recurrenceType`,`playState`,`tiimoEventSchedulingType`,`sortPriority`,`iconUrl`,`iconId`,`iconType`,`backgroundColor`,`checklistItems`,`eventType`,`isFromExternalSource`,`instanceId`,`completedAt`,`startTimeActual`,`endTimeActual`,`durationActualInSeconds`,`id`,`daily`,`weekly`,`monthly`,`yearly`,`weeklyFrequency`,`weeklyDays`,`monthlyDays`,`firstDay`,`lastDay`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TiimoActivity value) {
        // Nullable strings are checked before binding because bindString does not accept null. A
        // null field is therefore stored as SQL NULL, and the read side turns NULL back into null.
        if (value.getServerId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getServerId());
        }
        if (value.getProfileId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProfileId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        // Date-times are stored as the converter's text. The converted string is null-checked, not
        // the field itself, so a non-null value that the converter maps to null is also stored as
        // NULL. Columns 5 to 7 hold startTime, endTime and pauseTime in that order.
        final String _tmp = __dbTypeConverter.toDateTimeString(value.getStartTime());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1 = __dbTypeConverter.toDateTimeString(value.getEndTime());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2 = __dbTypeConverter.toDateTimeString(value.getPauseTime());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        // The primitive duration is bound as a long with no null path, so column 8 is never NULL
        // for rows written through this adapter.
        stmt.bindLong(8, value.getDurationInSeconds());
        // Booleans are stored as integers, true as 1 and false as 0. The read side turns any
        // nonzero value back into true.
        final int _tmp_3 = value.isRepeating() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        // The enum-like values in columns 10, 11, 12, 16 and 19 pass through named converter
        // methods to text. That stored text is what the read queries compare against, for example
        // the literals 'Scheduled' and 'Play' in the scheduling-type filters.
        final String _tmp_4 = __dbTypeConverter.fromRecurrenceCategoryToString(value.getRecurrenceType());
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_4);
        }
        final String _tmp_5 = __dbTypeConverter.eventStateToString(value.getPlayState());
        if (_tmp_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_5);
        }
        final String _tmp_6 = __dbTypeConverter.schedulingTypeToString(value.getTiimoEventSchedulingType());
        if (_tmp_6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_6);
        }
        // sortPriority is bound as a plain long in column 13. It is stored, but no query in this
        // class sorts or filters on it.
        stmt.bindLong(13, value.getSortPriority());
        if (value.getIconUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIconUrl());
        }
        if (value.getIconId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getIconId());
        }
        final String _tmp_7 = __dbTypeConverter.iconTypeToString(value.getIconType());
        if (_tmp_7 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_7);
        }
        if (value.getBackgroundColor() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBackgroundColor());
        }
        // The whole checklist is stored as one JSON text value in column 18, so SQL cannot match
        // individual items. They come back only when the full row is read and jsonToChecklist
        // parses the text.
        final String _tmp_8 = __dbTypeConverter.checklistToJson(value.getChecklistItems());
        if (_tmp_8 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_8);
        }
        final String _tmp_9 = __dbTypeConverter.eventTypeToString(value.getEventType());
        if (_tmp_9 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_9);
        }
        // Column 20 follows the same 1/0 rule as isRepeating in column 9.
        final int _tmp_10 = value.isFromExternalSource() ? 1 : 0;
        stmt.bindLong(20, _tmp_10);
        // instanceId in column 21 is the key the delete and update adapters match on. A row
        // written with NULL here cannot later be reached by either adapter.
        if (value.getInstanceId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getInstanceId());
        }
        // Columns 22 to 24 hold completedAt, startTimeActual and endTimeActual, and the insert
        // accepts NULL in all three. Every read method, however, throws IllegalStateException when
        // startTimeActual or endTimeActual converts to null. Of these three, only completedAt can
        // be left empty for the row to stay readable.
        final String _tmp_11 = __dbTypeConverter.toDateTimeString(value.getCompletedAt());
        if (_tmp_11 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_11);
        }
        final String _tmp_12 = __dbTypeConverter.toDateTimeString(value.getStartTimeActual());
        if (_tmp_12 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_12);
        }
        final String _tmp_13 = __dbTypeConverter.toDateTimeString(value.getEndTimeActual());
        if (_tmp_13 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_13);
        }
        // durationActualInSeconds is bound as a long and read back with getLong.
        // durationInSeconds, by contrast, is read with getInt into an int.
        stmt.bindLong(25, value.getDurationActualInSeconds());
        // The embedded Repetition is flattened into columns 26 to 35. It is fetched once into a
        // local, so the null test and all ten reads use the same object.
        final Repetition _tmpCustomRecurrence = value.getCustomRecurrence();
        if (_tmpCustomRecurrence != null) {
          // id in column 26 is a primitive bound as a long with no null path. A present Repetition
          // therefore always writes a non-null id. That is what lets the read side tell it apart
          // from an absent one even when every other embedded field is null.
          stmt.bindLong(26, _tmpCustomRecurrence.getId());
          final Integer _tmp_14;
          // Each optional flag is tri-state: true binds 1, false binds 0 and null binds NULL, so
          // an unset flag stays distinct from false after a round trip. Columns 27 to 30 hold
          // daily, weekly, monthly and yearly.
          if (_tmpCustomRecurrence.getDaily() == null) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _tmpCustomRecurrence.getDaily() ? 1 : 0;
          }
          if (_tmp_14 == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindLong(27, _tmp_14);
          }
          final Integer _tmp_15;
          if (_tmpCustomRecurrence.getWeekly() == null) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _tmpCustomRecurrence.getWeekly() ? 1 : 0;
          }
          if (_tmp_15 == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindLong(28, _tmp_15);
          }
          final Integer _tmp_16;
          if (_tmpCustomRecurrence.getMonthly() == null) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _tmpCustomRecurrence.getMonthly() ? 1 : 0;
          }
          if (_tmp_16 == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindLong(29, _tmp_16);
          }
          final Integer _tmp_17;
          if (_tmpCustomRecurrence.getYearly() == null) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _tmpCustomRecurrence.getYearly() ? 1 : 0;
          }
          if (_tmp_17 == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindLong(30, _tmp_17);
          }
          // weeklyFrequency is a nullable number stored as-is in column 31. NULL means unset,
          // while 0 is a real stored value that reads back as 0.
          if (_tmpCustomRecurrence.getWeeklyFrequency() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindLong(31, _tmpCustomRecurrence.getWeeklyFrequency());
          }
          // weeklyDays and monthlyDays become JSON text in columns 32 and 33 through two
          // converters, one for string lists and one for integer lists. The read side parses each
          // only when the column is not NULL.
          final String _tmp_18 = __dbTypeConverter.listToJson(_tmpCustomRecurrence.getWeeklyDays());
          if (_tmp_18 == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmp_18);
          }
          final String _tmp_19 = __dbTypeConverter.intListToJson(_tmpCustomRecurrence.getMonthlyDays());
          if (_tmp_19 == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmp_19);
          }
          // firstDay and lastDay use the same date-time text form as startTime; no query in this
          // class filters on them.
          final String _tmp_20 = __dbTypeConverter.toDateTimeString(_tmpCustomRecurrence.getFirstDay());
          if (_tmp_20 == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmp_20);
          }
          final String _tmp_21 = __dbTypeConverter.toDateTimeString(_tmpCustomRecurrence.getLastDay());
          if (_tmp_21 == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmp_21);
          }
        } else {
          // An absent Repetition writes NULL into all ten embedded columns. The read blocks treat
          // exactly that all-NULL pattern as no Repetition, so a null Repetition reads back as
          // null. Because the statement is INSERT OR REPLACE, a replaced row's old embedded values
          // are not carried over.
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
        }
      }
    };
    // Deletes by instanceId, not by the object's full contents. Two objects that differ in every
    // other field but share an instanceId delete the same rows, and every row carrying that
    // instanceId goes at once.
    this.__deletionAdapterOfTiimoActivity = new EntityDeletionOrUpdateAdapter<TiimoActivity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TiimoActivity` WHERE `instanceId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TiimoActivity value) {
        // A null instanceId binds NULL, and SQL's = never matches NULL, so such an object deletes
        // nothing and handleMultiple counts zero for it.
        if (value.getInstanceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getInstanceId());
        }
      }
    };
    // UPDATE OR ABORT makes a constraint violation raise an exception. That exception skips
    // setTransactionSuccessful in update, so the whole batch rolls back.
    this.__updateAdapterOfTiimoActivity = new EntityDeletionOrUpdateAdapter<TiimoActivity>(__db) {
      @Override
      public String createQuery() {
        // Positions 1 to 35 follow the same column order as the insert statement, and position 36
        // is the WHERE instanceId value, giving 36 placeholders in all.
        return "UPDATE OR ABORT `TiimoActivity` SET `serverId` = ?,`profileId` = ?,`title` = ?,`description` = ?,`startTime` = ?,`endTime` = ?,`pauseTime` = ?,`durationInSeconds` = ?,`isRepeating` = ?,`recurrenceType` = ?,`playState` = ?,`tiimoEventSchedulingType` = ?,`sortPriority` = ?,`iconUrl` = ?,`iconId` = ?,`iconType` = ?,`backgroundColor` = ?,`checklistItems` = ?,`eventType` = ?,`isFromExternalSource` = ?,`instanceId` = ?,`completedAt` = ?,`startTimeActual` = ?,`endTimeActual` = ?,`durationActualInSeconds` = ?,`id` = ?,`daily` = ?,`weekly` = ?,`monthly` = ?,`yearly` = ?,`weeklyFrequency` = ?,`weeklyDays` = ?,`monthlyDays` = ?,`firstDay` = ?,`lastDay` = ? WHERE `instanceId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TiimoActivity value) {
        // Positions 1 to 35 are filled exactly as in the insert binder. A change to either binder
        // must be mirrored in the other, or updates write values into the wrong columns.
        if (value.getServerId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getServerId());
        }
        if (value.getProfileId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProfileId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        final String _tmp = __dbTypeConverter.toDateTimeString(value.getStartTime());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1 = __dbTypeConverter.toDateTimeString(value.getEndTime());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2 = __dbTypeConverter.toDateTimeString(value.getPauseTime());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        stmt.bindLong(8, value.getDurationInSeconds());
        final int _tmp_3 = value.isRepeating() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        final String _tmp_4 = __dbTypeConverter.fromRecurrenceCategoryToString(value.getRecurrenceType());
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_4);
        }
        final String _tmp_5 = __dbTypeConverter.eventStateToString(value.getPlayState());
        if (_tmp_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_5);
        }
        final String _tmp_6 = __dbTypeConverter.schedulingTypeToString(value.getTiimoEventSchedulingType());
        if (_tmp_6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_6);
        }
        stmt.bindLong(13, value.getSortPriority());
        if (value.getIconUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIconUrl());
        }
        if (value.getIconId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getIconId());
        }
        final String _tmp_7 = __dbTypeConverter.iconTypeToString(value.getIconType());
        if (_tmp_7 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_7);
        }
        if (value.getBackgroundColor() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBackgroundColor());
        }
        final String _tmp_8 = __dbTypeConverter.checklistToJson(value.getChecklistItems());
        if (_tmp_8 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_8);
        }
        final String _tmp_9 = __dbTypeConverter.eventTypeToString(value.getEventType());
        if (_tmp_9 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_9);
        }
        final int _tmp_10 = value.isFromExternalSource() ? 1 : 0;
        stmt.bindLong(20, _tmp_10);
        if (value.getInstanceId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getInstanceId());
        }
        final String _tmp_11 = __dbTypeConverter.toDateTimeString(value.getCompletedAt());
        if (_tmp_11 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_11);
        }
        final String _tmp_12 = __dbTypeConverter.toDateTimeString(value.getStartTimeActual());
        if (_tmp_12 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_12);
        }
        final String _tmp_13 = __dbTypeConverter.toDateTimeString(value.getEndTimeActual());
        if (_tmp_13 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_13);
        }
        stmt.bindLong(25, value.getDurationActualInSeconds());
        final Repetition _tmpCustomRecurrence = value.getCustomRecurrence();
        if (_tmpCustomRecurrence != null) {
          stmt.bindLong(26, _tmpCustomRecurrence.getId());
          final Integer _tmp_14;
          if (_tmpCustomRecurrence.getDaily() == null) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _tmpCustomRecurrence.getDaily() ? 1 : 0;
          }
          if (_tmp_14 == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindLong(27, _tmp_14);
          }
          final Integer _tmp_15;
          if (_tmpCustomRecurrence.getWeekly() == null) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _tmpCustomRecurrence.getWeekly() ? 1 : 0;
          }
          if (_tmp_15 == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindLong(28, _tmp_15);
          }
          final Integer _tmp_16;
          if (_tmpCustomRecurrence.getMonthly() == null) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _tmpCustomRecurrence.getMonthly() ? 1 : 0;
          }
          if (_tmp_16 == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindLong(29, _tmp_16);
          }
          final Integer _tmp_17;
          if (_tmpCustomRecurrence.getYearly() == null) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _tmpCustomRecurrence.getYearly() ? 1 : 0;
          }
          if (_tmp_17 == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindLong(30, _tmp_17);
          }
          if (_tmpCustomRecurrence.getWeeklyFrequency() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindLong(31, _tmpCustomRecurrence.getWeeklyFrequency());
          }
          final String _tmp_18 = __dbTypeConverter.listToJson(_tmpCustomRecurrence.getWeeklyDays());
          if (_tmp_18 == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmp_18);
          }
          final String _tmp_19 = __dbTypeConverter.intListToJson(_tmpCustomRecurrence.getMonthlyDays());
          if (_tmp_19 == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmp_19);
          }
          final String _tmp_20 = __dbTypeConverter.toDateTimeString(_tmpCustomRecurrence.getFirstDay());
          if (_tmp_20 == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmp_20);
          }
          final String _tmp_21 = __dbTypeConverter.toDateTimeString(_tmpCustomRecurrence.getLastDay());
          if (_tmp_21 == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmp_21);
          }
        } else {
          // With no Repetition on the object, positions 26 to 35 are bound NULL. An update that
          // drops the Repetition therefore clears the stored row's embedded columns.
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
        }
        // Position 36 uses the object's own instanceId, and position 21 sets instanceId to that
        // same value. An update can therefore never move a row to a new instanceId; changing it
        // takes a delete followed by an insert. With a null instanceId no row matches and nothing
        // changes.
        if (value.getInstanceId() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getInstanceId());
        }
      }
    };
    this.__preparedStmtOfDeleteByServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches every row with the given serverId, so this may remove several rows.
        // getTiimoActivityByServerId, by contrast, narrows by date and returns one.
        final String _query = "DELETE FROM TiimoActivity WHERE serverId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of the table in one statement, regardless of profile.
        final String _query = "DELETE FROM TiimoActivity";
        return _query;
      }
    };
  }

  /**
   * Inserts each object in the varargs array inside one transaction. If any insert throws,
   * endTransaction runs without the success mark and all of them roll back. An empty array opens
   * and commits an empty transaction.
   */
  @Override
  public void insert(final TiimoActivity... tiimoActivity) {
    // Throws IllegalStateException when this blocking call runs on a coroutine context inherited
    // from a suspending Room transaction while the thread holds no transaction of its own. It does
    // not move the work off the calling thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter reuses one acquired statement, rebinding it through the bind method above and
      // executing an insert for each object.
      __insertionAdapterOfTiimoActivity.insert(tiimoActivity);
      // The transaction is marked successful only after every insert has returned. endTransaction
      // in finally commits when the mark is set and rolls back when an exception skipped it.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each object's row by instanceId in one transaction. Objects whose instanceId matches
   * no row are skipped silently, so update does not create rows.
   */
  @Override
  public void update(final TiimoActivity... tiimoActivity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple returns the number of rows changed. That number is dropped here, so callers
      // cannot tell how many objects matched.
      __updateAdapterOfTiimoActivity.handleMultiple(tiimoActivity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by instanceId for each object inside one transaction; instanceIds that are unknown or
   * null affect no rows.
   */
  @Override
  public void delete(final TiimoActivity... tiimoActivity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTiimoActivity.handleMultiple(tiimoActivity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes all rows whose serverId equals the argument. A null argument binds NULL, which = never
   * matches, so nothing is deleted.
   */
  @Override
  public void deleteByServerId(final String serverId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts. The finally block
    // releases it only after endTransaction, so it can then be handed to the next caller.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByServerId.acquire();
    if (serverId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, serverId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows were removed, which this method discards.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByServerId.release(_stmt);
    }
  }

  /**
   * Empties the whole table in one transaction, across every profile. Once committed, Room's
   * invalidation tracking makes any collected Flow from this class run its query again.
   */
  @Override
  public void clearData() {
    __db.assertNotSuspendingTransaction();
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
   * Returns the profile's activities whose start or end falls on the given calendar day. Take an
   * activity running from day D at 23:00 to day D+1 at 01:00: queries for D and for D+1 both
   * return it. An activity running from D to D+2 is not returned for D+1, because neither of its
   * ends falls on that day.
   */
  @Override
  public List<TiimoActivity> getActivitiesForDay(final String profileId, final LocalDate from) {
    // `? in (a, b)` is true when the bound text equals either date. This requires toDateString to
    // produce the same YYYY-MM-DD text that SQLite's DATE() returns. DATE() returns NULL for text
    // it cannot parse, and such rows never match.
    final String _sql = "SELECT * FROM TiimoActivity WHERE profileId = ? AND ? in (DATE(startTime), DATE(endTime))";
    // Takes a pooled query object sized for two arguments. It must be released in finally, after
    // which another query may reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null profileId binds NULL, and profileId = NULL is never true, so the result is an empty
    // list.
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    _argIndex = 2;
    // A null date, or one the converter turns into null, binds NULL. NULL IN (...) is not true, so
    // again no rows are returned.
    final String _tmp = __dbTypeConverter.toDateString(from);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread with no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query, not once per row.
      // getColumnIndexOrThrow throws if SELECT * stops returning a column this mapping expects.
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfPauseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseTime");
      final int _cursorIndexOfDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "durationInSeconds");
      final int _cursorIndexOfIsRepeating = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeating");
      final int _cursorIndexOfRecurrenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "recurrenceType");
      final int _cursorIndexOfPlayState = CursorUtil.getColumnIndexOrThrow(_cursor, "playState");
      final int _cursorIndexOfTiimoEventSchedulingType = CursorUtil.getColumnIndexOrThrow(_cursor, "tiimoEventSchedulingType");
      final int _cursorIndexOfSortPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "sortPriority");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
      final int _cursorIndexOfIconType = CursorUtil.getColumnIndexOrThrow(_cursor, "iconType");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
      final int _cursorIndexOfChecklistItems = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistItems");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
      final int _cursorIndexOfIsFromExternalSource = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromExternalSource");
      final int _cursorIndexOfInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "instanceId");
      final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAt");
      final int _cursorIndexOfStartTimeActual = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeActual");
      final int _cursorIndexOfEndTimeActual = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeActual");
      final int _cursorIndexOfDurationActualInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "durationActualInSeconds");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDaily = CursorUtil.getColumnIndexOrThrow(_cursor, "daily");
      final int _cursorIndexOfWeekly = CursorUtil.getColumnIndexOrThrow(_cursor, "weekly");
      final int _cursorIndexOfMonthly = CursorUtil.getColumnIndexOrThrow(_cursor, "monthly");
      final int _cursorIndexOfYearly = CursorUtil.getColumnIndexOrThrow(_cursor, "yearly");
      final int _cursorIndexOfWeeklyFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "weeklyFrequency");
      final int _cursorIndexOfWeeklyDays = CursorUtil.getColumnIndexOrThrow(_cursor, "weeklyDays");
      final int _cursorIndexOfMonthlyDays = CursorUtil.getColumnIndexOrThrow(_cursor, "monthlyDays");
      final int _cursorIndexOfFirstDay = CursorUtil.getColumnIndexOrThrow(_cursor, "firstDay");
      final int _cursorIndexOfLastDay = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDay");
      // The list is pre-sized to the row count. An empty cursor gives an empty list, never null.
      final List<TiimoActivity> _result = new ArrayList<TiimoActivity>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once; with zero rows
      // the body never runs.
      while(_cursor.moveToNext()) {
        final TiimoActivity _item;
        final String _tmpServerId;
        // Each text column is tested with isNull before getString, so SQL NULL becomes Java null
        // explicitly instead of depending on the cursor's handling of NULL.
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        }
        final String _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        // startTime must convert to a non-null LocalDateTime. A NULL column, or text the converter
        // maps to null, aborts the whole call with IllegalStateException. One bad row therefore
        // hides every other row of the result.
        final LocalDateTime _tmpStartTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfStartTime);
        }
        final LocalDateTime _tmp_2 = __dbTypeConverter.toDateTime(_tmp_1);
        if (_tmp_2 == null) {
          throw new IllegalStateException("Expected non-null org.threeten.bp.LocalDateTime, but it was null.");
        } else {
          _tmpStartTime = _tmp_2;
        }
        final LocalDateTime _tmpEndTime;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfEndTime);
        }
        final LocalDateTime _tmp_4 = __dbTypeConverter.toDateTime(_tmp_3);
        if (_tmp_4 == null) {
          throw new IllegalStateException("Expected non-null org.threeten.bp.LocalDateTime, but it was null.");
        } else {
          _tmpEndTime = _tmp_4;
        }
        final LocalDateTime _tmpPauseTime;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPauseTime)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfPauseTime);
        }
        // pauseTime, unlike startTime and endTime, may convert to null and is passed on as it is.
        _tmpPauseTime = __dbTypeConverter.toDateTime(_tmp_5);
        final int _tmpDurationInSeconds;
        // The column is written from the same int field, so the stored value fits the int that
        // getInt returns.
        _tmpDurationInSeconds = _cursor.getInt(_cursorIndexOfDurationInSeconds);
        final boolean _tmpIsRepeating;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsRepeating);
        // Any nonzero stored value reads back as true: 1 and 2 both become true, and only 0 is
        // false.
        _tmpIsRepeating = _tmp_6 != 0;
        final RecurrenceType _tmpRecurrenceType;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRecurrenceType)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRecurrenceType);
        }
        // Enum-like columns go through the converter even when the column is NULL, with null
        // passed in. The result reaches the constructor with no null check here.
        _tmpRecurrenceType = __dbTypeConverter.fromStringToRecurrenceCategory(_tmp_7);
        final TiimoEventState _tmpPlayState;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfPlayState)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfPlayState);
        }
        _tmpPlayState = __dbTypeConverter.stringToEventState(_tmp_8);
        final ActivityType _tmpTiimoEventSchedulingType;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfTiimoEventSchedulingType)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfTiimoEventSchedulingType);
        }
        _tmpTiimoEventSchedulingType = __dbTypeConverter.stringToSchedulingType(_tmp_9);
        final int _tmpSortPriority;
        _tmpSortPriority = _cursor.getInt(_cursorIndexOfSortPriority);
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final String _tmpIconId;
        if (_cursor.isNull(_cursorIndexOfIconId)) {
          _tmpIconId = null;
        } else {
          _tmpIconId = _cursor.getString(_cursorIndexOfIconId);
        }
        final IconType _tmpIconType;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfIconType)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfIconType);
        }
        _tmpIconType = __dbTypeConverter.stringToIconType(_tmp_10);
        final String _tmpBackgroundColor;
        if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
          _tmpBackgroundColor = null;
        } else {
          _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
        }
        final List<ChecklistItem> _tmpChecklistItems;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfChecklistItems)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfChecklistItems);
        }
        // Each row's checklist is rebuilt from its own JSON text. Changing one item means
        // rewriting the whole row.
        _tmpChecklistItems = __dbTypeConverter.jsonToChecklist(_tmp_11);
        final TiimoEventType _tmpEventType;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfEventType)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfEventType);
        }
        _tmpEventType = __dbTypeConverter.stringToEventType(_tmp_12);
        final boolean _tmpIsFromExternalSource;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsFromExternalSource);
        _tmpIsFromExternalSource = _tmp_13 != 0;
        final String _tmpInstanceId;
        if (_cursor.isNull(_cursorIndexOfInstanceId)) {
          _tmpInstanceId = null;
        } else {
          _tmpInstanceId = _cursor.getString(_cursorIndexOfInstanceId);
        }
        final LocalDateTime _tmpCompletedAt;
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfCompletedAt);
        }
        _tmpCompletedAt = __dbTypeConverter.toDateTime(_tmp_14);
        final LocalDateTime _tmpStartTimeActual;
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfStartTimeActual)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfStartTimeActual);
        }
        final LocalDateTime _tmp_16 = __dbTypeConverter.toDateTime(_tmp_15);
        if (_tmp_16 == null) {
          throw new IllegalStateException("Expected non-null org.threeten.bp.LocalDateTime, but it was null.");
        } else {
          // startTimeActual and endTimeActual are required just like startTime and endTime. A row
          // inserted with either actual time left null makes this read throw.
          _tmpStartTimeActual = _tmp_16;
        }
        final LocalDateTime _tmpEndTimeActual;
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfEndTimeActual)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfEndTimeActual);
        }
        final LocalDateTime _tmp_18 = __dbTypeConverter.toDateTime(_tmp_17);
        if (_tmp_18 == null) {
          throw new IllegalStateException("Expected non-null org.threeten.bp.LocalDateTime, but it was null.");
        } else {
          _tmpEndTimeActual = _tmp_18;
        }
        final long _tmpDurationActualInSeconds;
        // Read as a long to match the long the insert bound; the column is not tested for NULL
        // first.
        _tmpDurationActualInSeconds = _cursor.getLong(_cursorIndexOfDurationActualInSeconds);
        final Repetition _tmpCustomRecurrence;
        // The Repetition counts as absent only when all ten embedded columns are NULL. If any one
        // holds a value, a Repetition is built, with the NULL columns mapped to null fields. For
        // example, a stored id with the other nine columns NULL still yields a Repetition.
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfDaily) && _cursor.isNull(_cursorIndexOfWeekly) && _cursor.isNull(_cursorIndexOfMonthly) && _cursor.isNull(_cursorIndexOfYearly) && _cursor.isNull(_cursorIndexOfWeeklyFrequency) && _cursor.isNull(_cursorIndexOfWeeklyDays) && _cursor.isNull(_cursorIndexOfMonthlyDays) && _cursor.isNull(_cursorIndexOfFirstDay) && _cursor.isNull(_cursorIndexOfLastDay)) {
          _tmpCustomRecurrence = null;
        } else {
          final int _tmpId;
          // id is read without a NULL check. Rows written by this class with a Repetition always
          // carry an id, so a written Repetition reaches this line with a value.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final Boolean _tmpDaily;
          final Integer _tmp_19;
          if (_cursor.isNull(_cursorIndexOfDaily)) {
            _tmp_19 = null;
          } else {
            _tmp_19 = _cursor.getInt(_cursorIndexOfDaily);
          }
          // NULL reads back as null, 0 as false and any other integer as true, reversing the
          // tri-state binding in the insert binder.
          _tmpDaily = _tmp_19 == null ? null : _tmp_19 != 0;
          final Boolean _tmpWeekly;
          final Integer _tmp_20;
          if (_cursor.isNull(_cursorIndexOfWeekly)) {
            _tmp_20 = null;
          } else {
            _tmp_20 = _cursor.getInt(_cursorIndexOfWeekly);
          }
          _tmpWeekly = _tmp_20 == null ? null : _tmp_20 != 0;
          final Boolean _tmpMonthly;
          final Integer _tmp_21;
          if (_cursor.isNull(_cursorIndexOfMonthly)) {
            _tmp_21 = null;
          } else {
            _tmp_21 = _cursor.getInt(_cursorIndexOfMonthly);
          }
          _tmpMonthly = _tmp_21 == null ? null : _tmp_21 != 0;
          final Boolean _tmpYearly;
          final Integer _tmp_22;
          if (_cursor.isNull(_cursorIndexOfYearly)) {
            _tmp_22 = null;
          } else {
            _tmp_22 = _cursor.getInt(_cursorIndexOfYearly);
          }
          _tmpYearly = _tmp_22 == null ? null : _tmp_22 != 0;
          final Integer _tmpWeeklyFrequency;
          if (_cursor.isNull(_cursorIndexOfWeeklyFrequency)) {
            _tmpWeeklyFrequency = null;
          } else {
            _tmpWeeklyFrequency = _cursor.getInt(_cursorIndexOfWeeklyFrequency);
          }
          final List<String> _tmpWeeklyDays;
          final String _tmp_23;
          if (_cursor.isNull(_cursorIndexOfWeeklyDays)) {
            _tmp_23 = null;
          } else {
            _tmp_23 = _cursor.getString(_cursorIndexOfWeeklyDays);
          }
          // The JSON is parsed only when the column holds text, so NULL stays null and is never
          // handed to jsonToList.
          _tmpWeeklyDays = _tmp_23 == null ? null : __dbTypeConverter.jsonToList(_tmp_23);
          final List<Integer> _tmpMonthlyDays;
          final String _tmp_24;
          if (_cursor.isNull(_cursorIndexOfMonthlyDays)) {
            _tmp_24 = null;
          } else {
            _tmp_24 = _cursor.getString(_cursorIndexOfMonthlyDays);
          }
          _tmpMonthlyDays = _tmp_24 == null ? null : __dbTypeConverter.jsonToIntList(_tmp_24);
          final LocalDateTime _tmpFirstDay;
          final String _tmp_25;
          if (_cursor.isNull(_cursorIndexOfFirstDay)) {
            _tmp_25 = null;
          } else {
            _tmp_25 = _cursor.getString(_cursorIndexOfFirstDay);
          }
          // firstDay and lastDay may convert to null without error, unlike the four required time
          // fields of the activity itself.
          _tmpFirstDay = __dbTypeConverter.toDateTime(_tmp_25);
          final LocalDateTime _tmpLastDay;
          final String _tmp_26;
          if (_cursor.isNull(_cursorIndexOfLastDay)) {
            _tmp_26 = null;
          } else {
            _tmp_26 = _cursor.getString(_cursorIndexOfLastDay);
          }
          _tmpLastDay = __dbTypeConverter.toDateTime(_tmp_26);
          // The argument order is id, daily, weekly, monthly, yearly, weeklyFrequency, weeklyDays,
          // monthlyDays, firstDay, lastDay, matching columns 26 to 35.
          _tmpCustomRecurrence = new Repetition(_tmpId,_tmpDaily,_tmpWeekly,_tmpMonthly,_tmpYearly,_tmpWeeklyFrequency,_tmpWeeklyDays,_tmpMonthlyDays,_tmpFirstDay,_tmpLastDay);
        }
        // Constructor order differs from column order. The customRecurrence object is the eleventh
        // argument, right after recurrenceType, while its columns come last in the table.
        // Reordering either list must keep these positions in step.
        _item = new TiimoActivity(_tmpServerId,_tmpProfileId,_tmpTitle,_tmpDescription,_tmpStartTime,_tmpEndTime,_tmpPauseTime,_tmpDurationInSeconds,_tmpIsRepeating,_tmpRecurrenceType,_tmpCustomRecurrence,_tmpPlayState,_tmpTiimoEventSchedulingType,_tmpSortPriority,_tmpIconUrl,_tmpIconId,_tmpIconType,_tmpBackgroundColor,_tmpChecklistItems,_tmpEventType,_tmpIsFromExternalSource,_tmpInstanceId,_tmpCompletedAt,_tmpStartTimeActual,_tmpEndTimeActual,_tmpDurationActualInSeconds);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when a row throws midway through
      // the loop.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same filter as getActivitiesForDay but returns a Flow. It runs the query when
   * collected and again after each committed change to the `TiimoActivity` table, emitting a fresh
   * list each time.
   */
  @Override
  public Flow<List<TiimoActivity>> getActivitiesForDayAsFlow(final String profileId,
      final LocalDate from) {
    final String _sql = "SELECT * FROM TiimoActivity WHERE profileId = ? AND ? in (DATE(startTime), DATE(endTime))";
    // The query object is acquired and bound once, when this method is called, and reused for
    // every emission. A different profile or date therefore needs a new call and a new Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    _argIndex = 2;
    final String _tmp = __dbTypeConverter.toDateString(from);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // false means each re-run is not wrapped in a transaction. The string array lists the tables
    // whose invalidation triggers a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"TiimoActivity"}, new Callable<List<TiimoActivity>>() {
      @Override
      public List<TiimoActivity> call() throws Exception {
        // Runs on the thread Room uses for Flow queries, without the
        // assertNotSuspendingTransaction check made by the blocking reads.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfPauseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseTime");
          final int _cursorIndexOfDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "durationInSeconds");
          final int _cursorIndexOfIsRepeating = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeating");
          final int _cursorIndexOfRecurrenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "recurrenceType");
          final int _cursorIndexOfPlayState = CursorUtil.getColumnIndexOrThrow(_cursor, "playState");
          final int _cursorIndexOfTiimoEventSchedulingType = CursorUtil.getColumnIndexOrThrow(_cursor, "tiimoEventSchedulingType");
          final int _cursorIndexOfSortPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "sortPriority");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
          final int _cursorIndexOfIconType = CursorUtil.getColumnIndexOrThrow(_cursor, "iconType");
          final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
          final int _cursorIndexOfChecklistItems = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistItems");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
          final int _cursorIndexOfIsFromExternalSource = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromExternalSource");
          final int _cursorIndexOfInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "instanceId");
          final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAt");
          final int _cursorIndexOfStartTimeActual = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeActual");
          final int _cursorIndexOfEndTimeActual = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeActual");
          final int _cursorIndexOfDurationActualInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "durationActualInSeconds");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDaily = CursorUtil.getColumnIndexOrThrow(_cursor, "daily");
          final int _cursorIndexOfWeekly = CursorUtil.getColumnIndexOrThrow(_cursor, "weekly");
          final int _cursorIndexOfMonthly = CursorUtil.getColumnIndexOrThrow(_cursor, "monthly");
          final int _cursorIndexOfYearly = CursorUtil.getColumnIndexOrThrow(_cursor, "yearly");
          final int _cursorIndexOfWeeklyFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "weeklyFrequency");
          final int _cursorIndexOfWeeklyDays = CursorUtil.getColumnIndexOrThrow(_cursor, "weeklyDays");
          final int _cursorIndexOfMonthlyDays = CursorUtil.getColumnIndexOrThrow(_cursor, "monthlyDays");
          final int _cursorIndexOfFirstDay = CursorUtil.getColumnIndexOrThrow(_cursor, "firstDay");
          final int _cursorIndexOfLastDay = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDay");
          // The mapping below matches getActivitiesForDay column for column, so a change to one
          // must be copied to the other.
          final List<TiimoActivity> _result = new ArrayList<TiimoActivity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TiimoActivity _item;
            final String _tmpServerId;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
            }
            final String _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final LocalDateTime _tmpStartTime;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfStartTime);
            }
            final LocalDateTime _tmp_2 = __dbTypeConverter.toDateTime(_tmp_1);
            if (_tmp_2 == null) {
              // Inside a Flow, this exception leaves call and ends the Flow with that error for
              // its collector, rather than skipping the bad row.
              throw new IllegalStateException("Expected non-null org.threeten.bp.LocalDateTime, but it was null.");
            } else {
              _tmpStartTime = _tmp_2;
            }
            final LocalDateTime _tmpEndTime;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfEndTime);
            }
            final LocalDateTime _tmp_4 = __dbTypeConverter.toDateTime(_tmp_3);
            if (_tmp_4 == null) {
              throw new IllegalStateException("Expected non-null org.threeten.bp.LocalDateTime, but it was null.");
            } else {
              _tmpEndTime = _tmp_4;
            }
            final LocalDateTime _tmpPauseTime;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPauseTime)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPauseTime);
            }
            _tmpPauseTime = __dbTypeConverter.toDateTime(_tmp_5);
            final int _tmpDurationInSeconds;
            _tmpDurationInSeconds = _cursor.getInt(_cursorIndexOfDurationInSeconds);
            final boolean _tmpIsRepeating;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsRepeating);
            _tmpIsRepeating = _tmp_6 != 0;
            final RecurrenceType _tmpRecurrenceType;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfRecurrenceType)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfRecurrenceType);
            }
            _tmpRecurrenceType = __dbTypeConverter.fromStringToRecurrenceCategory(_tmp_7);
            final TiimoEventState _tmpPlayState;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfPlayState)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfPlayState);
            }
            _tmpPlayState = __dbTypeConverter.stringToEventState(_tmp_8);
            final ActivityType _tmpTiimoEventSchedulingType;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfTiimoEventSchedulingType)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfTiimoEventSchedulingType);
            }
            _tmpTiimoEventSchedulingType = __dbTypeConverter.stringToSchedulingType(_tmp_9);
            final int _tmpSortPriority;
            _tmpSortPriority = _cursor.getInt(_cursorIndexOfSortPriority);
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final String _tmpIconId;
            if (_cursor.isNull(_cursorIndexOfIconId)) {
              _tmpIconId = null;
            } else {
              _tmpIconId = _cursor.getString(_cursorIndexOfIconId);
            }
            final IconType _tmpIconType;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfIconType)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfIconType);
            }
            _tmpIconType = __dbTypeConverter.stringToIconType(_tmp_10);
            final String _tmpBackgroundColor;
            if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
              _tmpBackgroundColor = null;
            } else {
              _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
            }
            final List<ChecklistItem> _tmpChecklistItems;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfChecklistItems)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfChecklistItems);
            }
            _tmpChecklistItems = __dbTypeConverter.jsonToChecklist(_tmp_11);
            final TiimoEventType _tmpEventType;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfEventType)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfEventType);
            }
            _tmpEventType = __dbTypeConverter.stringToEventType(_tmp_12);
            final boolean _tmpIsFromExternalSource;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsFromExternalSource);
            _tmpIsFromExternalSource = _tmp_13 != 0;
            final String _tmpInstanceId;
            if (_cursor.isNull(_cursorIndexOfInstanceId)) {
              _tmpInstanceId = null;
            } else {
              _tmpInstanceId = _cursor.getString(_cursorIndexOfInstanceId);
            }
            final LocalDateTime _tmpCompletedAt;
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfCompletedAt);
            }
            _tmpCompletedAt = __dbTypeConverter.toDateTime(_tmp_14);
            final LocalDateTime _tmpStartTimeActual;
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfStartTimeActual)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfStartTimeActual);
            }
            final LocalDateTime _tmp_16 = __dbTypeConverter.toDateTime(_tmp_15);
            if (_tmp_16 == null) {
              throw new IllegalStateException("Expected non-null org.threeten.bp.LocalDateTime, but it was null.");
            } else {
              _tmpStartTimeActual = _tmp_16;
            }
            final LocalDateTime _tmpEndTimeActual;
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfEndTimeActual)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfEndTimeActual);
            }
            final LocalDateTime _tmp_18 = __dbTypeConverter.toDateTime(_tmp_17);
            if (_tmp_18 == null) {
              throw new IllegalStateException("Expected non-null org.threeten.bp.LocalDateTime, but it was null.");
            } else {
              _tmpEndTimeActual = _tmp_18;
            }
            final long _tmpDurationActualInSeconds;
            _tmpDurationActualInSeconds = _cursor.getLong(_cursorIndexOfDurationActualInSeconds);
            final Repetition _tmpCustomRecurrence;
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfDaily) && _cursor.isNull(_cursorIndexOfWeekly) && _cursor.isNull(_cursorIndexOfMonthly) && _cursor.isNull(_cursorIndexOfYearly) && _cursor.isNull(_cursorIndexOfWeeklyFrequency) && _cursor.isNull(_cursorIndexOfWeeklyDays) && _cursor.isNull(_cursorIndexOfMonthlyDays) && _cursor.isNull(_cursorIndexOfFirstDay) && _cursor.isNull(_cursorIndexOfLastDay)) {
              _tmpCustomRecurrence = null;
            } else {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final Boolean _tmpDaily;
              final Integer _tmp_19;
              if (_cursor.isNull(_cursorIndexOfDaily)) {
                _tmp_19 = null;
              } else {
                _tmp_19 = _cursor.getInt(_cursorIndexOfDaily);
              }
              _tmpDaily = _tmp_19 == null ? null : _tmp_19 != 0;
              final Boolean _tmpWeekly;
              final Integer _tmp_20;
              if (_cursor.isNull(_cursorIndexOfWeekly)) {
                _tmp_20 = null;
              } else {
                _tmp_20 = _cursor.getInt(_cursorIndexOfWeekly);
              }
              _tmpWeekly = _tmp_20 == null ? null : _tmp_20 != 0;
              final Boolean _tmpMonthly;
              final Integer _tmp_21;
              if (_cursor.isNull(_cursorIndexOfMonthly)) {
                _tmp_21 = null;
              } else {
                _tmp_21 = _cursor.getInt(_cursorIndexOfMonthly);
              }
              _tmpMonthly = _tmp_21 == null ? null : _tmp_21 != 0;
              final Boolean _tmpYearly;
              final Integer _tmp_22;
              if (_cursor.isNull(_cursorIndexOfYearly)) {
                _tmp_22 = null;
              } else {
                _tmp_22 = _cursor.getInt(_cursorIndexOfYearly);
              }
              _tmpYearly = _tmp_22 == null ? null : _tmp_22 != 0;
              final Integer _tmpWeeklyFrequency;
              if (_cursor.isNull(_cursorIndexOfWeeklyFrequency)) {
                _tmpWeeklyFrequency = null;
              } else {
                _tmpWeeklyFrequency = _cursor.getInt(_cursorIndexOfWeeklyFrequency);
              }
              final List<String> _tmpWeeklyDays;
              final String _tmp_23;
              if (_cursor.isNull(_cursorIndexOfWeeklyDays)) {
                _tmp_23 = null;
              } else {
                _tmp_23 = _cursor.getString(_cursorIndexOfWeeklyDays);
              }
              _tmpWeeklyDays = _tmp_23 == null ? null : __dbTypeConverter.jsonToList(_tmp_23);
              final List<Integer> _tmpMonthlyDays;
              final String _tmp_24;
              if (_cursor.isNull(_cursorIndexOfMonthlyDays)) {
                _tmp_24 = null;
              } else {
                _tmp_24 = _cursor.getString(_cursorIndexOfMonthlyDays);
              }
              _tmpMonthlyDays = _tmp_24 == null ? null : __dbTypeConverter.jsonToIntList(_tmp_24);
              final LocalDateTime _tmpFirstDay;
              final String _tmp_25;
              if (_cursor.isNull(_cursorIndexOfFirstDay)) {
                _tmp_25 = null;
              } else {
                _tmp_25 = _cursor.getString(_cursorIndexOfFirstDay);
              }
              _tmpFirstDay = __dbTypeConverter.toDateTime(_tmp_25);
              final LocalDateTime _tmpLastDay;
              final String _tmp_26;
              if (_cursor.isNull(_cursorIndexOfLastDay)) {
                _tmp_26 = null;
              } else {
                _tmp_26 = _cursor.getString(_cursorIndexOfLastDay);
              }
              _tmpLastDay = __dbTypeConverter.toDateTime(_tmp_26);
              _tmpCustomRecurrence = new Repetition(_tmpId,_tmpDaily,_tmpWeekly,_tmpMonthly,_tmpYearly,_tmpWeeklyFrequency,_tmpWeeklyDays,_tmpMonthlyDays,_tmpFirstDay,_tmpLastDay);
            }
            _item = new TiimoActivity(_tmpServerId,_tmpProfileId,_tmpTitle,_tmpDescription,_tmpStartTime,_tmpEndTime,_tmpPauseTime,_tmpDurationInSeconds,_tmpIsRepeating,_tmpRecurrenceType,_tmpCustomRecurrence,_tmpPlayState,_tmpTiimoEventSchedulingType,_tmpSortPriority,_tmpIconUrl,_tmpIconId,_tmpIconType,_tmpBackgroundColor,_tmpChecklistItems,_tmpEventType,_tmpIsFromExternalSource,_tmpInstanceId,_tmpCompletedAt,_tmpStartTimeActual,_tmpEndTimeActual,_tmpDurationActualInSeconds);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per emission. The bound query stays alive for the next
          // re-run.
          _cursor.close();
        }
      }

      // The pooled query goes back to the pool only when this callable is garbage-collected, not
      // on any explicit close. Its release is therefore tied to the collector dropping the Flow.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up one activity by instanceId. When several rows share the id, LIMIT 1 returns one of
   * them, and with no ORDER BY nothing decides which.
   */
  @Override
  public TiimoActivity getTiimoActivityByInstanceId(final String instanceId) {
    final String _sql = "SELECT * FROM TiimoActivity WHERE instanceId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (instanceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, instanceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfPauseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseTime");
      final int _cursorIndexOfDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "durationInSeconds");
      final int _cursorIndexOfIsRepeating = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeating");
      final int _cursorIndexOfRecurrenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "recurrenceType");
      final int _cursorIndexOfPlayState = CursorUtil.getColumnIndexOrThrow(_cursor, "playState");
      final int _cursorIndexOfTiimoEventSchedulingType = CursorUtil.getColumnIndexOrThrow(_cursor, "tiimoEventSchedulingType");
      final int _cursorIndexOfSortPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "sortPriority");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
      final int _cursorIndexOfIconType = CursorUtil.getColumnIndexOrThrow(_cursor, "iconType");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
      final int _cursorIndexOfChecklistItems = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistItems");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
      final int _cursorIndexOfIsFromExternalSource = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromExternalSource");
      final int _cursorIndexOfInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "instanceId");
      final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAt");
      final int _cursorIndexOfStartTimeActual = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeActual");
      final int _cursorIndexOfEndTimeActual = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeActual");
      final int _cursorIndexOfDurationActualInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "durationActualInSeconds");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDaily = CursorUtil.getColumnIndexOrThrow(_cursor, "daily");
      final int _cursorIndexOfWeekly = CursorUtil.getColumnIndexOrThrow(_cursor, "weekly");
      final int _cursorIndexOfMonthly = CursorUtil.getColumnIndexOrThrow(_cursor, "monthly");
      final int _cursorIndexOfYearly = CursorUtil.getColumnIndexOrThrow(_cursor, "yearly");
      final int _cursorIndexOfWeeklyFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "weeklyFrequency");
      final int _cursorIndexOfWeeklyDays = CursorUtil.getColumnIndexOrThrow(_cursor, "weeklyDays");
      final int _cursorIndexOfMonthlyDays = CursorUtil.getColumnIndexOrThrow(_cursor, "monthlyDays");
      final int _cursorIndexOfFirstDay = CursorUtil.getColumnIndexOrThrow(_cursor, "firstDay");
      final int _cursorIndexOfLastDay = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDay");
      final TiimoActivity _result;
      // moveToFirst on an empty cursor returns false, which gives a null result instead of an
      // exception.
      if(_cursor.moveToFirst()) {
        final String _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        }
        final String _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final LocalDateTime _tmpStartTime;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStartTime);
        }
        final LocalDateTime _tmp_1 = __dbTypeConverter.toDateTime(_tmp);
        if (_tmp_1 == null) {
          throw new IllegalStateException("Expected non-null org.threeten.bp.LocalDateTime, but it was null.");
        } else {
          _tmpStartTime = _tmp_1;
        }
        final LocalDateTime _tmpEndTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfEndTime);
        }
        final LocalDateTime _tmp_3 = __dbTypeConverter.toDateTime(_tmp_2);
        if (_tmp_3 == null) {
          throw new IllegalStateException("Expected non-null org.threeten.bp.LocalDateTime, but it was null.");
        } else {
          _tmpEndTime = _tmp_3;
        }
        final LocalDateTime _tmpPauseTime;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPauseTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfPauseTime);
        }
        _tmpPauseTime = __dbTypeConverter.toDateTime(_tmp_4);
        final int _tmpDurationInSeconds;
        _tmpDurationInSeconds = _cursor.getInt(_cursorIndexOfDurationInSeconds);
        final boolean _tmpIsRepeating;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsRepeating);
        _tmpIsRepeating = _tmp_5 != 0;
        final RecurrenceType _tmpRecurrenceType;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfRecurrenceType)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfRecurrenceType);
        }
        _tmpRecurrenceType = __dbTypeConverter.fromStringToRecurrenceCategory(_tmp_6);
        final TiimoEventState _tmpPlayState;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfPlayState)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfPlayState);
        }
        _tmpPlayState = __dbTypeConverter.stringToEventState(_tmp_7);
        final ActivityType _tmpTiimoEventSchedulingType;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfTiimoEventSchedulingType)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfTiimoEventSchedulingType);
        }
        _tmpTiimoEventSchedulingType = __dbTypeConverter.stringToSchedulingType(_tmp_8);
        final int _tmpSortPriority;
        _tmpSortPriority = _cursor.getInt(_cursorIndexOfSortPriority);
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final String _tmpIconId;
        if (_cursor.isNull(_cursorIndexOfIconId)) {
          _tmpIconId = null;
        } else {
          _tmpIconId = _cursor.getString(_cursorIndexOfIconId);
        }
        final IconType _tmpIconType;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfIconType)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfIconType);
        }
        _tmpIconType = __dbTypeConverter.stringToIconType(_tmp_9);
        final String _tmpBackgroundColor;
        if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
          _tmpBackgroundColor = null;
        } else {
          _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
        }
        final List<ChecklistItem> _tmpChecklistItems;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfChecklistItems)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfChecklistItems);
        }
        _tmpChecklistItems = __dbTypeConverter.jsonToChecklist(_tmp_10);
        final TiimoEventType _tmpEventType;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfEventType)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfEventType);
        }
        _tmpEventType = __dbTypeConverter.stringToEventType(_tmp_11);
        final boolean _tmpIsFromExternalSource;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsFromExternalSource);
        _tmpIsFromExternalSource = _tmp_12 != 0;
        final String _tmpInstanceId;
        if (_cursor.isNull(_cursorIndexOfInstanceId)) {
          _tmpInstanceId = null;
        } else {
          _tmpInstanceId = _cursor.getString(_cursorIndexOfInstanceId);
        }
        final LocalDateTime _tmpCompletedAt;
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfCompletedAt);
        }
        // completedAt is the other nullable date-time besides pauseTime; a null here is passed
        // into the object without error.
        _tmpCompletedAt = __dbTypeConverter.toDateTime(_tmp_13);
        final LocalDateTime _tmpStartTimeActual;
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfStartTimeActual)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfStartTimeActual);
        }
        final LocalDateTime _tmp_15 = __dbTypeConverter.toDateTime(_tmp_14);
        if (_tmp_15 == null) {
          throw new IllegalStateException("Expected non-null org.threeten.bp.LocalDateTime, but it was null.");
        } else {
          _tmpStartTimeActual = _tmp_15;
        }
        final LocalDateTime _tmpEndTimeActual;
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfEndTimeActual)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfEndTimeActual);
        }
        final LocalDateTime _tmp_17 = __dbTypeConverter.toDateTime(_tmp_16);
        if (_tmp_17 == null) {
          throw new IllegalStateException("Expected non-null org.threeten.bp.LocalDateTime, but it was null.");
        } else {
          _tmpEndTimeActual = _tmp_17;
        }
        final long _tmpDurationActualInSeconds;
        _tmpDurationActualInSeconds = _cursor.getLong(_cursorIndexOfDurationActualInSeconds);
        final Repetition _tmpCustomRecurrence;
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfDaily) && _cursor.isNull(_cursorIndexOfWeekly) && _cursor.isNull(_cursorIndexOfMonthly) && _cursor.isNull(_cursorIndexOfYearly) && _cursor.isNull(_cursorIndexOfWeeklyFrequency) && _cursor.isNull(_cursorIndexOfWeeklyDays) && _cursor.isNull(_cursorIndexOfMonthlyDays) && _cursor.isNull(_cursorIndexOfFirstDay) && _cursor.isNull(_cursorIndexOfLastDay)) {
          _tmpCustomRecurrence = null;
        } else {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final Boolean _tmpDaily;
          final Integer _tmp_18;
          if (_cursor.isNull(_cursorIndexOfDaily)) {
            _tmp_18 = null;
          } else {
            _tmp_18 = _cursor.getInt(_cursorIndexOfDaily);
          }
          _tmpDaily = _tmp_18 == null ? null : _tmp_18 != 0;
          final Boolean _tmpWeekly;
          final Integer _tmp_19;
          if (_cursor.isNull(_cursorIndexOfWeekly)) {
            _tmp_19 = null;
          } else {
            _tmp_19 = _cursor.getInt(_cursorIndexOfWeekly);
          }
          _tmpWeekly = _tmp_19 == null ? null : _tmp_19 != 0;
          final Boolean _tmpMonthly;
          final Integer _tmp_20;
          if (_cursor.isNull(_cursorIndexOfMonthly)) {
            _tmp_20 = null;
          } else {
            _tmp_20 = _cursor.getInt(_cursorIndexOfMonthly);
          }
          _tmpMonthly = _tmp_20 == null ? null : _tmp_20 != 0;
          final Boolean _tmpYearly;
          final Integer _tmp_21;
          if (_cursor.isNull(_cursorIndexOfYearly)) {
            _tmp_21 = null;
          } else {
            _tmp_21 = _cursor.getInt(_cursorIndexOfYearly);
          }
          _tmpYearly = _tmp_21 == null ? null : _tmp_21 != 0;
          final Integer _tmpWeeklyFrequency;
          if (_cursor.isNull(_cursorIndexOfWeeklyFrequency)) {
            _tmpWeeklyFrequency = null;
          } else {
            _tmpWeeklyFrequency = _cursor.getInt(_cursorIndexOfWeeklyFrequency);
          }
          final List<String> _tmpWeeklyDays;
          final String _tmp_22;
          if (_cursor.isNull(_cursorIndexOfWeeklyDays)) {
            _tmp_22 = null;
          } else {
            _tmp_22 = _cursor.getString(_cursorIndexOfWeeklyDays);
          }
          _tmpWeeklyDays = _tmp_22 == null ? null : __dbTypeConverter.jsonToList(_tmp_22);
          final List<Integer> _tmpMonthlyDays;
          final String _tmp_23;
          if (_cursor.isNull(_cursorIndexOfMonthlyDays)) {
            _tmp_23 = null;
          } else {
            _tmp_23 = _cursor.getString(_cursorIndexOfMonthlyDays);
          }
          _tmpMonthlyDays = _tmp_23 == null ? null : __dbTypeConverter.jsonToIntList(_tmp_23);
          final LocalDateTime _tmpFirstDay;
          final String _tmp_24;
          if (_cursor.isNull(_cursorIndexOfFirstDay)) {
            _tmp_24 = null;
          } else {
            _tmp_24 = _cursor.getString(_cursorIndexOfFirstDay);
          }
          _tmpFirstDay = __dbTypeConverter.toDateTime(_tmp_24);
          final LocalDateTime _tmpLastDay;
          final String _tmp_25;
          if (_cursor.isNull(_cursorIndexOfLastDay)) {
            _tmp_25 = null;
          } else {
            _tmp_25 = _cursor.getString(_cursorIndexOfLastDay);
          }
          _tmpLastDay = __dbTypeConverter.toDateTime(_tmp_25);
          _tmpCustomRecurrence = new Repetition(_tmpId,_tmpDaily,_tmpWeekly,_tmpMonthly,_tmpYearly,_tmpWeeklyFrequency,_tmpWeeklyDays,_tmpMonthlyDays,_tmpFirstDay,_tmpLastDay);
        }
        _result = new TiimoActivity(_tmpServerId,_tmpProfileId,_tmpTitle,_tmpDescription,_tmpStartTime,_tmpEndTime,_tmpPauseTime,_tmpDurationInSeconds,_tmpIsRepeating,_tmpRecurrenceType,_tmpCustomRecurrence,_tmpPlayState,_tmpTiimoEventSchedulingType,_tmpSortPriority,_tmpIconUrl,_tmpIconId,_tmpIconType,_tmpBackgroundColor,_tmpChecklistItems,_tmpEventType,_tmpIsFromExternalSource,_tmpInstanceId,_tmpCompletedAt,_tmpStartTimeActual,_tmpEndTimeActual,_tmpDurationActualInSeconds);
      } else {
        // No matching row gives null, so callers must handle a missing activity.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds one activity with the given serverId that starts or ends on the given day. The date
   * narrows the rows sharing that serverId, and LIMIT 1 picks one if the same day still holds more
   * than one.
   */
  @Override
  public TiimoActivity getTiimoActivityByServerId(final String serverId, final LocalDate date) {
    final String _sql = "SELECT * FROM TiimoActivity WHERE serverId = ? AND ? in (DATE(startTime), DATE(endTime)) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (serverId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serverId);
    }
    _argIndex = 2;
    // The date goes through toDateString as in the per-day queries, so the same YYYY-MM-DD
    // requirement applies.
    final String _tmp = __dbTypeConverter.toDateString(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfPauseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseTime");
      final int _cursorIndexOfDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "durationInSeconds");
      final int _cursorIndexOfIsRepeating = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeating");
      final int _cursorIndexOfRecurrenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "recurrenceType");
      final int _cursorIndexOfPlayState = CursorUtil.getColumnIndexOrThrow(_cursor, "playState");
      final int _cursorIndexOfTiimoEventSchedulingType = CursorUtil.getColumnIndexOrThrow(_cursor, "tiimoEventSchedulingType");
      final int _cursorIndexOfSortPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "sortPriority");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
      final int _cursorIndexOfIconType = CursorUtil.getColumnIndexOrThrow(_cursor, "iconType");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
      final int _cursorIndexOfChecklistItems = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistItems");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
      final int _cursorIndexOfIsFromExternalSource = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromExternalSource");
      final int _cursorIndexOfInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "instanceId");
      final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAt");
      final int _cursorIndexOfStartTimeActual = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeActual");
      final int _cursorIndexOfEndTimeActual = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeActual");
      final int _cursorIndexOfDurationActualInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "durationActualInSeconds");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDaily = CursorUtil.getColumnIndexOrThrow(_cursor, "daily");
      final int _cursorIndexOfWeekly = CursorUtil.getColumnIndexOrThrow(_cursor, "weekly");
      final int _cursorIndexOfMonthly = CursorUtil.getColumnIndexOrThrow(_cursor, "monthly");
      final int _cursorIndexOfYearly = CursorUtil.getColumnIndexOrThrow(_cursor, "yearly");
      final int _cursorIndexOfWeeklyFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "weeklyFrequency");
      final int _cursorIndexOfWeeklyDays = CursorUtil.getColumnIndexOrThrow(_cursor, "weeklyDays");
      final int _cursorIndexOfMonthlyDays = CursorUtil.getColumnIndexOrThrow(_cursor, "monthlyDays");
      final int _cursorIndexOfFirstDay = CursorUtil.getColumnIndexOrThrow(_cursor, "firstDay");
      final int _cursorIndexOfLastDay = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDay");
      final TiimoActivity _result;
      // Only the first returned row is mapped, but it can still throw if its required time columns
      // are missing.
      if(_cursor.moveToFirst()) {
        final String _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        }
        final String _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final LocalDateTime _tmpStartTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfStartTime);
        }
        final LocalDateTime _tmp_2 = __dbTypeConverter.toDateTime(_tmp_1);
        if (_tmp_2 == null) {
          throw new IllegalStateException("Expected non-null org.threeten.bp.LocalDateTime, but it was null.");
        } else {
          _tmpStartTime = _tmp_2;
        }
        final LocalDateTime _tmpEndTime;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfEndTime);
        }
        final LocalDateTime _tmp_4 = __dbTypeConverter.toDateTime(_tmp_3);
        if (_tmp_4 == null) {
          throw new IllegalStateException("Expected non-null org.threeten.bp.LocalDateTime, but it was null.");
        } else {
          _tmpEndTime = _tmp_4;
        }
        final LocalDateTime _tmpPauseTime;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPauseTime)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfPauseTime);
        }
        _tmpPauseTime = __dbTypeConverter.toDateTime(_tmp_5);
        final int _tmpDurationInSeconds;
        _tmpDurationInSeconds = _cursor.getInt(_cursorIndexOfDurationInSeconds);
        final boolean _tmpIsRepeating;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsRepeating);
        _tmpIsRepeating = _tmp_6 != 0;
        final RecurrenceType _tmpRecurrenceType;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRecurrenceType)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRecurrenceType);
        }
        _tmpRecurrenceType = __dbTypeConverter.fromStringToRecurrenceCategory(_tmp_7);
        final TiimoEventState _tmpPlayState;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfPlayState)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfPlayState);
        }
        _tmpPlayState = __dbTypeConverter.stringToEventState(_tmp_8);
        final ActivityType _tmpTiimoEventSchedulingType;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfTiimoEventSchedulingType)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfTiimoEventSchedulingType);
        }
        _tmpTiimoEventSchedulingType = __dbTypeConverter.stringToSchedulingType(_tmp_9);
        final int _tmpSortPriority;
        _tmpSortPriority = _cursor.getInt(_cursorIndexOfSortPriority);
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final String _tmpIconId;
        if (_cursor.isNull(_cursorIndexOfIconId)) {
          _tmpIconId = null;
        } else {
          _tmpIconId = _cursor.getString(_cursorIndexOfIconId);
        }
        final IconType _tmpIconType;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfIconType)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfIconType);
        }
        _tmpIconType = __dbTypeConverter.stringToIconType(_tmp_10);
        final String _tmpBackgroundColor;
        if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
          _tmpBackgroundColor = null;
        } else {
          _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
        }
        final List<ChecklistItem> _tmpChecklistItems;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfChecklistItems)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfChecklistItems);
        }
        _tmpChecklistItems = __dbTypeConverter.jsonToChecklist(_tmp_11);
        final TiimoEventType _tmpEventType;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfEventType)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfEventType);
        }
        _tmpEventType = __dbTypeConverter.stringToEventType(_tmp_12);
        final boolean _tmpIsFromExternalSource;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsFromExternalSource);
        _tmpIsFromExternalSource = _tmp_13 != 0;
        final String _tmpInstanceId;
        if (_cursor.isNull(_cursorIndexOfInstanceId)) {
          _tmpInstanceId = null;
        } else {
          _tmpInstanceId = _cursor.getString(_cursorIndexOfInstanceId);
        }
        final LocalDateTime _tmpCompletedAt;
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfCompletedAt);
        }
        _tmpCompletedAt = __dbTypeConverter.toDateTime(_tmp_14);
        final LocalDateTime _tmpStartTimeActual;
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfStartTimeActual)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfStartTimeActual);
        }
        final LocalDateTime _tmp_16 = __dbTypeConverter.toDateTime(_tmp_15);
        if (_tmp_16 == null) {
          throw new IllegalStateException("Expected non-null org.threeten.bp.LocalDateTime, but it was null.");
        } else {
          _tmpStartTimeActual = _tmp_16;
        }
        final LocalDateTime _tmpEndTimeActual;
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfEndTimeActual)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfEndTimeActual);
        }
        final LocalDateTime _tmp_18 = __dbTypeConverter.toDateTime(_tmp_17);
        if (_tmp_18 == null) {
          throw new IllegalStateException("Expected non-null org.threeten.bp.LocalDateTime, but it was null.");
        } else {
          _tmpEndTimeActual = _tmp_18;
        }
        final long _tmpDurationActualInSeconds;
        _tmpDurationActualInSeconds = _cursor.getLong(_cursorIndexOfDurationActualInSeconds);
        final Repetition _tmpCustomRecurrence;
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfDaily) && _cursor.isNull(_cursorIndexOfWeekly) && _cursor.isNull(_cursorIndexOfMonthly) && _cursor.isNull(_cursorIndexOfYearly) && _cursor.isNull(_cursorIndexOfWeeklyFrequency) && _cursor.isNull(_cursorIndexOfWeeklyDays) && _cursor.isNull(_cursorIndexOfMonthlyDays) && _cursor.isNull(_cursorIndexOfFirstDay) && _cursor.isNull(_cursorIndexOfLastDay)) {
          _tmpCustomRecurrence = null;
        } else {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final Boolean _tmpDaily;
          final Integer _tmp_19;
          if (_cursor.isNull(_cursorIndexOfDaily)) {
            _tmp_19 = null;
          } else {
            _tmp_19 = _cursor.getInt(_cursorIndexOfDaily);
          }
          _tmpDaily = _tmp_19 == null ? null : _tmp_19 != 0;
          final Boolean _tmpWeekly;
          final Integer _tmp_20;
          if (_cursor.isNull(_cursorIndexOfWeekly)) {
            _tmp_20 = null;
          } else {
            _tmp_20 = _cursor.getInt(_cursorIndexOfWeekly);
          }
          _tmpWeekly = _tmp_20 == null ? null : _tmp_20 != 0;
          final Boolean _tmpMonthly;
          final Integer _tmp_21;
          if (_cursor.isNull(_cursorIndexOfMonthly)) {
            _tmp_21 = null;
          } else {
            _tmp_21 = _cursor.getInt(_cursorIndexOfMonthly);
          }
          _tmpMonthly = _tmp_21 == null ? null : _tmp_21 != 0;
          final Boolean _tmpYearly;
          final Integer _tmp_22;
          if (_cursor.isNull(_cursorIndexOfYearly)) {
            _tmp_22 = null;
          } else {
            _tmp_22 = _cursor.getInt(_cursorIndexOfYearly);
          }
          _tmpYearly = _tmp_22 == null ? null : _tmp_22 != 0;
          final Integer _tmpWeeklyFrequency;
          if (_cursor.isNull(_cursorIndexOfWeeklyFrequency)) {
            _tmpWeeklyFrequency = null;
          } else {
            _tmpWeeklyFrequency = _cursor.getInt(_cursorIndexOfWeeklyFrequency);
          }
          final List<String> _tmpWeeklyDays;
          final String _tmp_23;
          if (_cursor.isNull(_cursorIndexOfWeeklyDays)) {
            _tmp_23 = null;
          } else {
            _tmp_23 = _cursor.getString(_cursorIndexOfWeeklyDays);
          }
          _tmpWeeklyDays = _tmp_23 == null ? null : __dbTypeConverter.jsonToList(_tmp_23);
          final List<Integer> _tmpMonthlyDays;
          final String _tmp_24;
          if (_cursor.isNull(_cursorIndexOfMonthlyDays)) {
            _tmp_24 = null;
          } else {
            _tmp_24 = _cursor.getString(_cursorIndexOfMonthlyDays);
          }
          _tmpMonthlyDays = _tmp_24 == null ? null : __dbTypeConverter.jsonToIntList(_tmp_24);
          final LocalDateTime _tmpFirstDay;
          final String _tmp_25;
          if (_cursor.isNull(_cursorIndexOfFirstDay)) {
            _tmp_25 = null;
          } else {
            _tmp_25 = _cursor.getString(_cursorIndexOfFirstDay);
          }
          _tmpFirstDay = __dbTypeConverter.toDateTime(_tmp_25);
          final LocalDateTime _tmpLastDay;
          final String _tmp_26;
          if (_cursor.isNull(_cursorIndexOfLastDay)) {
            _tmp_26 = null;
          } else {
            _tmp_26 = _cursor.getString(_cursorIndexOfLastDay);
          }
          _tmpLastDay = __dbTypeConverter.toDateTime(_tmp_26);
          _tmpCustomRecurrence = new Repetition(_tmpId,_tmpDaily,_tmpWeekly,_tmpMonthly,_tmpYearly,_tmpWeeklyFrequency,_tmpWeeklyDays,_tmpMonthlyDays,_tmpFirstDay,_tmpLastDay);
        }
        _result = new TiimoActivity(_tmpServerId,_tmpProfileId,_tmpTitle,_tmpDescription,_tmpStartTime,_tmpEndTime,_tmpPauseTime,_tmpDurationInSeconds,_tmpIsRepeating,_tmpRecurrenceType,_tmpCustomRecurrence,_tmpPlayState,_tmpTiimoEventSchedulingType,_tmpSortPriority,_tmpIconUrl,_tmpIconId,_tmpIconType,_tmpBackgroundColor,_tmpChecklistItems,_tmpEventType,_tmpIsFromExternalSource,_tmpInstanceId,_tmpCompletedAt,_tmpStartTimeActual,_tmpEndTimeActual,_tmpDurationActualInSeconds);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the profile's activities on the given day whose stored scheduling type text is exactly
   * 'Scheduled', ordered by startTime.
   */
  @Override
  public List<TiimoActivity> getScheduledActivitiesForDate(final String profileId,
      final LocalDate from) {
    // The literal 'Scheduled' must equal what schedulingTypeToString writes, case included, since
    // = on text compares exactly under SQLite's default collation. ORDER BY startTime sorts the
    // stored text. That order is chronological only if the converter writes a fixed-width form
    // with the most significant part first.
    final String _sql = "SELECT * FROM TiimoActivity WHERE profileId = ? AND tiimoEventSchedulingType = 'Scheduled' AND ? in (DATE(startTime), DATE(endTime)) ORDER BY startTime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    _argIndex = 2;
    final String _tmp = __dbTypeConverter.toDateString(from);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfPauseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseTime");
      final int _cursorIndexOfDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "durationInSeconds");
      final int _cursorIndexOfIsRepeating = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeating");
      final int _cursorIndexOfRecurrenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "recurrenceType");
      final int _cursorIndexOfPlayState = CursorUtil.getColumnIndexOrThrow(_cursor, "playState");
      final int _cursorIndexOfTiimoEventSchedulingType = CursorUtil.getColumnIndexOrThrow(_cursor, "tiimoEventSchedulingType");
      final int _cursorIndexOfSortPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "sortPriority");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
      final int _cursorIndexOfIconType = CursorUtil.getColumnIndexOrThrow(_cursor, "iconType");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
      final int _cursorIndexOfChecklistItems = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistItems");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
      final int _cursorIndexOfIsFromExternalSource = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromExternalSource");
      final int _cursorIndexOfInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "instanceId");
      final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAt");
      final int _cursorIndexOfStartTimeActual = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeActual");
      final int _cursorIndexOfEndTimeActual = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeActual");
      final int _cursorIndexOfDurationActualInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "durationActualInSeconds");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDaily = CursorUtil.getColumnIndexOrThrow(_cursor, "daily");
      final int _cursorIndexOfWeekly = CursorUtil.getColumnIndexOrThrow(_cursor, "weekly");
      final int _cursorIndexOfMonthly = CursorUtil.getColumnIndexOrThrow(_cursor, "monthly");
      final int _cursorIndexOfYearly = CursorUtil.getColumnIndexOrThrow(_cursor, "yearly");
      final int _cursorIndexOfWeeklyFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "weeklyFrequency");
      final int _cursorIndexOfWeeklyDays = CursorUtil.getColumnIndexOrThrow(_cursor, "weeklyDays");
      final int _cursorIndexOfMonthlyDays = CursorUtil.getColumnIndexOrThrow(_cursor, "monthlyDays");
      final int _cursorIndexOfFirstDay = CursorUtil.getColumnIndexOrThrow(_cursor, "firstDay");
      final int _cursorIndexOfLastDay = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDay");
      // The loop appends in cursor order, so the list keeps the startTime order the SQL produced.
      final List<TiimoActivity> _result = new ArrayList<TiimoActivity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TiimoActivity _item;
        final String _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        }
        final String _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final LocalDateTime _tmpStartTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfStartTime);
        }
        final LocalDateTime _tmp_2 = __dbTypeConverter.toDateTime(_tmp_1);
        if (_tmp_2 == null) {
          throw new IllegalStateException("Expected non-null org.threeten.bp.LocalDateTime, but it was null.");
        } else {
          _tmpStartTime = _tmp_2;
        }
        final LocalDateTime _tmpEndTime;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfEndTime);
        }
        final LocalDateTime _tmp_4 = __dbTypeConverter.toDateTime(_tmp_3);
        if (_tmp_4 == null) {
          throw new IllegalStateException("Expected non-null org.threeten.bp.LocalDateTime, but it was null.");
        } else {
          _tmpEndTime = _tmp_4;
        }
        final LocalDateTime _tmpPauseTime;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPauseTime)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfPauseTime);
        }
        _tmpPauseTime = __dbTypeConverter.toDateTime(_tmp_5);
        final int _tmpDurationInSeconds;
        _tmpDurationInSeconds = _cursor.getInt(_cursorIndexOfDurationInSeconds);
        final boolean _tmpIsRepeating;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsRepeating);
        _tmpIsRepeating = _tmp_6 != 0;
        final RecurrenceType _tmpRecurrenceType;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRecurrenceType)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRecurrenceType);
        }
        _tmpRecurrenceType = __dbTypeConverter.fromStringToRecurrenceCategory(_tmp_7);
        final TiimoEventState _tmpPlayState;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfPlayState)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfPlayState);
        }
        _tmpPlayState = __dbTypeConverter.stringToEventState(_tmp_8);
        final ActivityType _tmpTiimoEventSchedulingType;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfTiimoEventSchedulingType)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfTiimoEventSchedulingType);
        }
        _tmpTiimoEventSchedulingType = __dbTypeConverter.stringToSchedulingType(_tmp_9);
        final int _tmpSortPriority;
        _tmpSortPriority = _cursor.getInt(_cursorIndexOfSortPriority);
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final String _tmpIconId;
        if (_cursor.isNull(_cursorIndexOfIconId)) {
          _tmpIconId = null;
        } else {
          _tmpIconId = _cursor.getString(_cursorIndexOfIconId);
        }
        final IconType _tmpIconType;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfIconType)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfIconType);
        }
        _tmpIconType = __dbTypeConverter.stringToIconType(_tmp_10);
        final String _tmpBackgroundColor;
        if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
          _tmpBackgroundColor = null;
        } else {
          _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
        }
        final List<ChecklistItem> _tmpChecklistItems;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfChecklistItems)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfChecklistItems);
        }
        _tmpChecklistItems = __dbTypeConverter.jsonToChecklist(_tmp_11);
        final TiimoEventType _tmpEventType;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfEventType)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfEventType);
        }
        _tmpEventType = __dbTypeConverter.stringToEventType(_tmp_12);
        final boolean _tmpIsFromExternalSource;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsFromExternalSource);
        _tmpIsFromExternalSource = _tmp_13 != 0;
        final String _tmpInstanceId;
        if (_cursor.isNull(_cursorIndexOfInstanceId)) {
          _tmpInstanceId = null;
        } else {
          _tmpInstanceId = _cursor.getString(_cursorIndexOfInstanceId);
        }
        final LocalDateTime _tmpCompletedAt;
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfCompletedAt);
        }
        _tmpCompletedAt = __dbTypeConverter.toDateTime(_tmp_14);
        final LocalDateTime _tmpStartTimeActual;
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfStartTimeActual)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfStartTimeActual);
        }
        final LocalDateTime _tmp_16 = __dbTypeConverter.toDateTime(_tmp_15);
        if (_tmp_16 == null) {
          throw new IllegalStateException("Expected non-null org.threeten.bp.LocalDateTime, but it was null.");
        } else {
          _tmpStartTimeActual = _tmp_16;
        }
        final LocalDateTime _tmpEndTimeActual;
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfEndTimeActual)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfEndTimeActual);
        }
        final LocalDateTime _tmp_18 = __dbTypeConverter.toDateTime(_tmp_17);
        if (_tmp_18 == null) {
          throw new IllegalStateException("Expected non-null org.threeten.bp.LocalDateTime, but it was null.");
        } else {
          _tmpEndTimeActual = _tmp_18;
        }
        final long _tmpDurationActualInSeconds;
        _tmpDurationActualInSeconds = _cursor.getLong(_cursorIndexOfDurationActualInSeconds);
        final Repetition _tmpCustomRecurrence;
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfDaily) && _cursor.isNull(_cursorIndexOfWeekly) && _cursor.isNull(_cursorIndexOfMonthly) && _cursor.isNull(_cursorIndexOfYearly) && _cursor.isNull(_cursorIndexOfWeeklyFrequency) && _cursor.isNull(_cursorIndexOfWeeklyDays) && _cursor.isNull(_cursorIndexOfMonthlyDays) && _cursor.isNull(_cursorIndexOfFirstDay) && _cursor.isNull(_cursorIndexOfLastDay)) {
          _tmpCustomRecurrence = null;
        } else {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final Boolean _tmpDaily;
          final Integer _tmp_19;
          if (_cursor.isNull(_cursorIndexOfDaily)) {
            _tmp_19 = null;
          } else {
            _tmp_19 = _cursor.getInt(_cursorIndexOfDaily);
          }
          _tmpDaily = _tmp_19 == null ? null : _tmp_19 != 0;
          final Boolean _tmpWeekly;
          final Integer _tmp_20;
          if (_cursor.isNull(_cursorIndexOfWeekly)) {
            _tmp_20 = null;
          } else {
            _tmp_20 = _cursor.getInt(_cursorIndexOfWeekly);
          }
          _tmpWeekly = _tmp_20 == null ? null : _tmp_20 != 0;
          final Boolean _tmpMonthly;
          final Integer _tmp_21;
          if (_cursor.isNull(_cursorIndexOfMonthly)) {
            _tmp_21 = null;
          } else {
            _tmp_21 = _cursor.getInt(_cursorIndexOfMonthly);
          }
          _tmpMonthly = _tmp_21 == null ? null : _tmp_21 != 0;
          final Boolean _tmpYearly;
          final Integer _tmp_22;
          if (_cursor.isNull(_cursorIndexOfYearly)) {
            _tmp_22 = null;
          } else {
            _tmp_22 = _cursor.getInt(_cursorIndexOfYearly);
          }
          _tmpYearly = _tmp_22 == null ? null : _tmp_22 != 0;
          final Integer _tmpWeeklyFrequency;
          if (_cursor.isNull(_cursorIndexOfWeeklyFrequency)) {
            _tmpWeeklyFrequency = null;
          } else {
            _tmpWeeklyFrequency = _cursor.getInt(_cursorIndexOfWeeklyFrequency);
          }
          final List<String> _tmpWeeklyDays;
          final String _tmp_23;
          if (_cursor.isNull(_cursorIndexOfWeeklyDays)) {
            _tmp_23 = null;
          } else {
            _tmp_23 = _cursor.getString(_cursorIndexOfWeeklyDays);
          }
          _tmpWeeklyDays = _tmp_23 == null ? null : __dbTypeConverter.jsonToList(_tmp_23);
          final List<Integer> _tmpMonthlyDays;
          final String _tmp_24;
          if (_cursor.isNull(_cursorIndexOfMonthlyDays)) {
            _tmp_24 = null;
          } else {
            _tmp_24 = _cursor.getString(_cursorIndexOfMonthlyDays);
          }
          _tmpMonthlyDays = _tmp_24 == null ? null : __dbTypeConverter.jsonToIntList(_tmp_24);
          final LocalDateTime _tmpFirstDay;
          final String _tmp_25;
          if (_cursor.isNull(_cursorIndexOfFirstDay)) {
            _tmp_25 = null;
          } else {
            _tmp_25 = _cursor.getString(_cursorIndexOfFirstDay);
          }
          _tmpFirstDay = __dbTypeConverter.toDateTime(_tmp_25);
          final LocalDateTime _tmpLastDay;
          final String _tmp_26;
          if (_cursor.isNull(_cursorIndexOfLastDay)) {
            _tmp_26 = null;
          } else {
            _tmp_26 = _cursor.getString(_cursorIndexOfLastDay);
          }
          _tmpLastDay = __dbTypeConverter.toDateTime(_tmp_26);
          _tmpCustomRecurrence = new Repetition(_tmpId,_tmpDaily,_tmpWeekly,_tmpMonthly,_tmpYearly,_tmpWeeklyFrequency,_tmpWeeklyDays,_tmpMonthlyDays,_tmpFirstDay,_tmpLastDay);
        }
        _item = new TiimoActivity(_tmpServerId,_tmpProfileId,_tmpTitle,_tmpDescription,_tmpStartTime,_tmpEndTime,_tmpPauseTime,_tmpDurationInSeconds,_tmpIsRepeating,_tmpRecurrenceType,_tmpCustomRecurrence,_tmpPlayState,_tmpTiimoEventSchedulingType,_tmpSortPriority,_tmpIconUrl,_tmpIconId,_tmpIconType,_tmpBackgroundColor,_tmpChecklistItems,_tmpEventType,_tmpIsFromExternalSource,_tmpInstanceId,_tmpCompletedAt,_tmpStartTimeActual,_tmpEndTimeActual,_tmpDurationActualInSeconds);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same as the scheduled query but requires the text 'Play' and has no ORDER BY. SQL promises no
   * order for these rows, so callers must sort if order matters.
   */
  @Override
  public List<TiimoActivity> getPlayActivitiesForDay(final String profileId,
      final LocalDate from) {
    // Because the scheduling-type test uses = on text, rows whose type was stored as NULL match
    // neither this query nor the 'Scheduled' one. getActivitiesForDay still returns them.
    final String _sql = "SELECT * FROM TiimoActivity WHERE profileId = ? AND tiimoEventSchedulingType = 'Play' AND ? in (DATE(startTime), DATE(endTime))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    _argIndex = 2;
    final String _tmp = __dbTypeConverter.toDateString(from);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfPauseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseTime");
      final int _cursorIndexOfDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "durationInSeconds");
      final int _cursorIndexOfIsRepeating = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeating");
      final int _cursorIndexOfRecurrenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "recurrenceType");
      final int _cursorIndexOfPlayState = CursorUtil.getColumnIndexOrThrow(_cursor, "playState");
      final int _cursorIndexOfTiimoEventSchedulingType = CursorUtil.getColumnIndexOrThrow(_cursor, "tiimoEventSchedulingType");
      final int _cursorIndexOfSortPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "sortPriority");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
      final int _cursorIndexOfIconType = CursorUtil.getColumnIndexOrThrow(_cursor, "iconType");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
      final int _cursorIndexOfChecklistItems = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistItems");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
      final int _cursorIndexOfIsFromExternalSource = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromExternalSource");
      final int _cursorIndexOfInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "instanceId");
      final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAt");
      final int _cursorIndexOfStartTimeActual = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeActual");
      final int _cursorIndexOfEndTimeActual = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeActual");
      final int _cursorIndexOfDurationActualInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "durationActualInSeconds");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDaily = CursorUtil.getColumnIndexOrThrow(_cursor, "daily");
      final int _cursorIndexOfWeekly = CursorUtil.getColumnIndexOrThrow(_cursor, "weekly");
      final int _cursorIndexOfMonthly = CursorUtil.getColumnIndexOrThrow(_cursor, "monthly");
      final int _cursorIndexOfYearly = CursorUtil.getColumnIndexOrThrow(_cursor, "yearly");
      final int _cursorIndexOfWeeklyFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "weeklyFrequency");
      final int _cursorIndexOfWeeklyDays = CursorUtil.getColumnIndexOrThrow(_cursor, "weeklyDays");
      final int _cursorIndexOfMonthlyDays = CursorUtil.getColumnIndexOrThrow(_cursor, "monthlyDays");
      final int _cursorIndexOfFirstDay = CursorUtil.getColumnIndexOrThrow(_cursor, "firstDay");
      final int _cursorIndexOfLastDay = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDay");
      final List<TiimoActivity> _result = new ArrayList<TiimoActivity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TiimoActivity _item;
        final String _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        }
        final String _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final LocalDateTime _tmpStartTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfStartTime);
        }
        final LocalDateTime _tmp_2 = __dbTypeConverter.toDateTime(_tmp_1);
        if (_tmp_2 == null) {
          throw new IllegalStateException("Expected non-null org.threeten.bp.LocalDateTime, but it was null.");
        } else {
          _tmpStartTime = _tmp_2;
        }
        final LocalDateTime _tmpEndTime;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfEndTime);
        }
        final LocalDateTime _tmp_4 = __dbTypeConverter.toDateTime(_tmp_3);
        if (_tmp_4 == null) {
          throw new IllegalStateException("Expected non-null org.threeten.bp.LocalDateTime, but it was null.");
        } else {
          _tmpEndTime = _tmp_4;
        }
        final LocalDateTime _tmpPauseTime;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPauseTime)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfPauseTime);
        }
        _tmpPauseTime = __dbTypeConverter.toDateTime(_tmp_5);
        final int _tmpDurationInSeconds;
        _tmpDurationInSeconds = _cursor.getInt(_cursorIndexOfDurationInSeconds);
        final boolean _tmpIsRepeating;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsRepeating);
        _tmpIsRepeating = _tmp_6 != 0;
        final RecurrenceType _tmpRecurrenceType;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRecurrenceType)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRecurrenceType);
        }
        _tmpRecurrenceType = __dbTypeConverter.fromStringToRecurrenceCategory(_tmp_7);
        final TiimoEventState _tmpPlayState;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfPlayState)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfPlayState);
        }
        _tmpPlayState = __dbTypeConverter.stringToEventState(_tmp_8);
        final ActivityType _tmpTiimoEventSchedulingType;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfTiimoEventSchedulingType)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfTiimoEventSchedulingType);
        }
        _tmpTiimoEventSchedulingType = __dbTypeConverter.stringToSchedulingType(_tmp_9);
        final int _tmpSortPriority;
        _tmpSortPriority = _cursor.getInt(_cursorIndexOfSortPriority);
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final String _tmpIconId;
        if (_cursor.isNull(_cursorIndexOfIconId)) {
          _tmpIconId = null;
        } else {
          _tmpIconId = _cursor.getString(_cursorIndexOfIconId);
        }
        final IconType _tmpIconType;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfIconType)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfIconType);
        }
        _tmpIconType = __dbTypeConverter.stringToIconType(_tmp_10);
        final String _tmpBackgroundColor;
        if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
          _tmpBackgroundColor = null;
        } else {
          _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
        }
        final List<ChecklistItem> _tmpChecklistItems;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfChecklistItems)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfChecklistItems);
        }
        _tmpChecklistItems = __dbTypeConverter.jsonToChecklist(_tmp_11);
        final TiimoEventType _tmpEventType;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfEventType)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfEventType);
        }
        _tmpEventType = __dbTypeConverter.stringToEventType(_tmp_12);
        final boolean _tmpIsFromExternalSource;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsFromExternalSource);
        _tmpIsFromExternalSource = _tmp_13 != 0;
        final String _tmpInstanceId;
        if (_cursor.isNull(_cursorIndexOfInstanceId)) {
          _tmpInstanceId = null;
        } else {
          _tmpInstanceId = _cursor.getString(_cursorIndexOfInstanceId);
        }
        final LocalDateTime _tmpCompletedAt;
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfCompletedAt);
        }
        _tmpCompletedAt = __dbTypeConverter.toDateTime(_tmp_14);
        final LocalDateTime _tmpStartTimeActual;
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfStartTimeActual)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfStartTimeActual);
        }
        final LocalDateTime _tmp_16 = __dbTypeConverter.toDateTime(_tmp_15);
        if (_tmp_16 == null) {
          throw new IllegalStateException("Expected non-null org.threeten.bp.LocalDateTime, but it was null.");
        } else {
          _tmpStartTimeActual = _tmp_16;
        }
        final LocalDateTime _tmpEndTimeActual;
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfEndTimeActual)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfEndTimeActual);
        }
        final LocalDateTime _tmp_18 = __dbTypeConverter.toDateTime(_tmp_17);
        if (_tmp_18 == null) {
          throw new IllegalStateException("Expected non-null org.threeten.bp.LocalDateTime, but it was null.");
        } else {
          _tmpEndTimeActual = _tmp_18;
        }
        final long _tmpDurationActualInSeconds;
        _tmpDurationActualInSeconds = _cursor.getLong(_cursorIndexOfDurationActualInSeconds);
        final Repetition _tmpCustomRecurrence;
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfDaily) && _cursor.isNull(_cursorIndexOfWeekly) && _cursor.isNull(_cursorIndexOfMonthly) && _cursor.isNull(_cursorIndexOfYearly) && _cursor.isNull(_cursorIndexOfWeeklyFrequency) && _cursor.isNull(_cursorIndexOfWeeklyDays) && _cursor.isNull(_cursorIndexOfMonthlyDays) && _cursor.isNull(_cursorIndexOfFirstDay) && _cursor.isNull(_cursorIndexOfLastDay)) {
          _tmpCustomRecurrence = null;
        } else {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final Boolean _tmpDaily;
          final Integer _tmp_19;
          if (_cursor.isNull(_cursorIndexOfDaily)) {
            _tmp_19 = null;
          } else {
            _tmp_19 = _cursor.getInt(_cursorIndexOfDaily);
          }
          _tmpDaily = _tmp_19 == null ? null : _tmp_19 != 0;
          final Boolean _tmpWeekly;
          final Integer _tmp_20;
          if (_cursor.isNull(_cursorIndexOfWeekly)) {
            _tmp_20 = null;
          } else {
            _tmp_20 = _cursor.getInt(_cursorIndexOfWeekly);
          }
          _tmpWeekly = _tmp_20 == null ? null : _tmp_20 != 0;
          final Boolean _tmpMonthly;
          final Integer _tmp_21;
          if (_cursor.isNull(_cursorIndexOfMonthly)) {
            _tmp_21 = null;
          } else {
            _tmp_21 = _cursor.getInt(_cursorIndexOfMonthly);
          }
          _tmpMonthly = _tmp_21 == null ? null : _tmp_21 != 0;
          final Boolean _tmpYearly;
          final Integer _tmp_22;
          if (_cursor.isNull(_cursorIndexOfYearly)) {
            _tmp_22 = null;
          } else {
            _tmp_22 = _cursor.getInt(_cursorIndexOfYearly);
          }
          _tmpYearly = _tmp_22 == null ? null : _tmp_22 != 0;
          final Integer _tmpWeeklyFrequency;
          if (_cursor.isNull(_cursorIndexOfWeeklyFrequency)) {
            _tmpWeeklyFrequency = null;
          } else {
            _tmpWeeklyFrequency = _cursor.getInt(_cursorIndexOfWeeklyFrequency);
          }
          final List<String> _tmpWeeklyDays;
          final String _tmp_23;
          if (_cursor.isNull(_cursorIndexOfWeeklyDays)) {
            _tmp_23 = null;
          } else {
            _tmp_23 = _cursor.getString(_cursorIndexOfWeeklyDays);
          }
          _tmpWeeklyDays = _tmp_23 == null ? null : __dbTypeConverter.jsonToList(_tmp_23);
          final List<Integer> _tmpMonthlyDays;
          final String _tmp_24;
          if (_cursor.isNull(_cursorIndexOfMonthlyDays)) {
            _tmp_24 = null;
          } else {
            _tmp_24 = _cursor.getString(_cursorIndexOfMonthlyDays);
          }
          _tmpMonthlyDays = _tmp_24 == null ? null : __dbTypeConverter.jsonToIntList(_tmp_24);
          final LocalDateTime _tmpFirstDay;
          final String _tmp_25;
          if (_cursor.isNull(_cursorIndexOfFirstDay)) {
            _tmp_25 = null;
          } else {
            _tmp_25 = _cursor.getString(_cursorIndexOfFirstDay);
          }
          _tmpFirstDay = __dbTypeConverter.toDateTime(_tmp_25);
          final LocalDateTime _tmpLastDay;
          final String _tmp_26;
          if (_cursor.isNull(_cursorIndexOfLastDay)) {
            _tmp_26 = null;
          } else {
            _tmp_26 = _cursor.getString(_cursorIndexOfLastDay);
          }
          _tmpLastDay = __dbTypeConverter.toDateTime(_tmp_26);
          _tmpCustomRecurrence = new Repetition(_tmpId,_tmpDaily,_tmpWeekly,_tmpMonthly,_tmpYearly,_tmpWeeklyFrequency,_tmpWeeklyDays,_tmpMonthlyDays,_tmpFirstDay,_tmpLastDay);
        }
        _item = new TiimoActivity(_tmpServerId,_tmpProfileId,_tmpTitle,_tmpDescription,_tmpStartTime,_tmpEndTime,_tmpPauseTime,_tmpDurationInSeconds,_tmpIsRepeating,_tmpRecurrenceType,_tmpCustomRecurrence,_tmpPlayState,_tmpTiimoEventSchedulingType,_tmpSortPriority,_tmpIconUrl,_tmpIconId,_tmpIconType,_tmpBackgroundColor,_tmpChecklistItems,_tmpEventType,_tmpIsFromExternalSource,_tmpInstanceId,_tmpCompletedAt,_tmpStartTimeActual,_tmpEndTimeActual,_tmpDurationActualInSeconds);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the profile's activities whose start date and end date both lie within from and till,
   * inclusive. With from = D1 and till = D3, an activity from D1 09:00 to D1 10:00 is included.
   * One from D3 23:00 to D4 01:00 is excluded because its end date is past till. One from D0 to D1
   * is excluded by its start date.
   */
  @Override
  public List<TiimoActivity> getActivitiesInTimeSpan(final String profileId,
      final LocalDate from, final LocalDate till) {
    // Both comparisons are on text. Text order matches calendar order only for the fixed-width
    // YYYY-MM-DD form that DATE() returns, so toDateString must produce that form too.
    final String _sql = "SELECT * FROM TiimoActivity WHERE profileId = ? AND ? <= DATE(startTime) AND DATE(endTime) <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    _argIndex = 2;
    final String _tmp = __dbTypeConverter.toDateString(from);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 3;
    // A null till binds NULL and makes the second comparison unknown, so the result is empty, as
    // it is for a null from.
    final String _tmp_1 = __dbTypeConverter.toDateString(till);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfPauseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseTime");
      final int _cursorIndexOfDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "durationInSeconds");
      final int _cursorIndexOfIsRepeating = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeating");
      final int _cursorIndexOfRecurrenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "recurrenceType");
      final int _cursorIndexOfPlayState = CursorUtil.getColumnIndexOrThrow(_cursor, "playState");
      final int _cursorIndexOfTiimoEventSchedulingType = CursorUtil.getColumnIndexOrThrow(_cursor, "tiimoEventSchedulingType");
      final int _cursorIndexOfSortPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "sortPriority");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
      final int _cursorIndexOfIconType = CursorUtil.getColumnIndexOrThrow(_cursor, "iconType");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
      final int _cursorIndexOfChecklistItems = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistItems");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
      final int _cursorIndexOfIsFromExternalSource = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromExternalSource");
      final int _cursorIndexOfInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "instanceId");
      final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAt");
      final int _cursorIndexOfStartTimeActual = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeActual");
      final int _cursorIndexOfEndTimeActual = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeActual");
      final int _cursorIndexOfDurationActualInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "durationActualInSeconds");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDaily = CursorUtil.getColumnIndexOrThrow(_cursor, "daily");
      final int _cursorIndexOfWeekly = CursorUtil.getColumnIndexOrThrow(_cursor, "weekly");
      final int _cursorIndexOfMonthly = CursorUtil.getColumnIndexOrThrow(_cursor, "monthly");
      final int _cursorIndexOfYearly = CursorUtil.getColumnIndexOrThrow(_cursor, "yearly");
      final int _cursorIndexOfWeeklyFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "weeklyFrequency");
      final int _cursorIndexOfWeeklyDays = CursorUtil.getColumnIndexOrThrow(_cursor, "weeklyDays");
      final int _cursorIndexOfMonthlyDays = CursorUtil.getColumnIndexOrThrow(_cursor, "monthlyDays");
      final int _cursorIndexOfFirstDay = CursorUtil.getColumnIndexOrThrow(_cursor, "firstDay");
      final int _cursorIndexOfLastDay = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDay");
      final List<TiimoActivity> _result = new ArrayList<TiimoActivity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TiimoActivity _item;
        final String _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        }
        final String _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final LocalDateTime _tmpStartTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfStartTime);
        }
        final LocalDateTime _tmp_3 = __dbTypeConverter.toDateTime(_tmp_2);
        if (_tmp_3 == null) {
          throw new IllegalStateException("Expected non-null org.threeten.bp.LocalDateTime, but it was null.");
        } else {
          _tmpStartTime = _tmp_3;
        }
        final LocalDateTime _tmpEndTime;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfEndTime);
        }
        final LocalDateTime _tmp_5 = __dbTypeConverter.toDateTime(_tmp_4);
        if (_tmp_5 == null) {
          throw new IllegalStateException("Expected non-null org.threeten.bp.LocalDateTime, but it was null.");
        } else {
          _tmpEndTime = _tmp_5;
        }
        final LocalDateTime _tmpPauseTime;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfPauseTime)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfPauseTime);
        }
        _tmpPauseTime = __dbTypeConverter.toDateTime(_tmp_6);
        final int _tmpDurationInSeconds;
        _tmpDurationInSeconds = _cursor.getInt(_cursorIndexOfDurationInSeconds);
        final boolean _tmpIsRepeating;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsRepeating);
        _tmpIsRepeating = _tmp_7 != 0;
        final RecurrenceType _tmpRecurrenceType;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfRecurrenceType)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfRecurrenceType);
        }
        _tmpRecurrenceType = __dbTypeConverter.fromStringToRecurrenceCategory(_tmp_8);
        final TiimoEventState _tmpPlayState;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfPlayState)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfPlayState);
        }
        _tmpPlayState = __dbTypeConverter.stringToEventState(_tmp_9);
        final ActivityType _tmpTiimoEventSchedulingType;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfTiimoEventSchedulingType)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfTiimoEventSchedulingType);
        }
        _tmpTiimoEventSchedulingType = __dbTypeConverter.stringToSchedulingType(_tmp_10);
        final int _tmpSortPriority;
        _tmpSortPriority = _cursor.getInt(_cursorIndexOfSortPriority);
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final String _tmpIconId;
        if (_cursor.isNull(_cursorIndexOfIconId)) {
          _tmpIconId = null;
        } else {
          _tmpIconId = _cursor.getString(_cursorIndexOfIconId);
        }
        final IconType _tmpIconType;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfIconType)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfIconType);
        }
        _tmpIconType = __dbTypeConverter.stringToIconType(_tmp_11);
        final String _tmpBackgroundColor;
        if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
          _tmpBackgroundColor = null;
        } else {
          _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
        }
        final List<ChecklistItem> _tmpChecklistItems;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfChecklistItems)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfChecklistItems);
        }
        _tmpChecklistItems = __dbTypeConverter.jsonToChecklist(_tmp_12);
        final TiimoEventType _tmpEventType;
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfEventType)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfEventType);
        }
        _tmpEventType = __dbTypeConverter.stringToEventType(_tmp_13);
        final boolean _tmpIsFromExternalSource;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsFromExternalSource);
        _tmpIsFromExternalSource = _tmp_14 != 0;
        final String _tmpInstanceId;
        if (_cursor.isNull(_cursorIndexOfInstanceId)) {
          _tmpInstanceId = null;
        } else {
          _tmpInstanceId = _cursor.getString(_cursorIndexOfInstanceId);
        }
        final LocalDateTime _tmpCompletedAt;
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfCompletedAt);
        }
        _tmpCompletedAt = __dbTypeConverter.toDateTime(_tmp_15);
        final LocalDateTime _tmpStartTimeActual;
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfStartTimeActual)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfStartTimeActual);
        }
        final LocalDateTime _tmp_17 = __dbTypeConverter.toDateTime(_tmp_16);
        if (_tmp_17 == null) {
          throw new IllegalStateException("Expected non-null org.threeten.bp.LocalDateTime, but it was null.");
        } else {
          _tmpStartTimeActual = _tmp_17;
        }
        final LocalDateTime _tmpEndTimeActual;
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfEndTimeActual)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfEndTimeActual);
        }
        final LocalDateTime _tmp_19 = __dbTypeConverter.toDateTime(_tmp_18);
        if (_tmp_19 == null) {
          throw new IllegalStateException("Expected non-null org.threeten.bp.LocalDateTime, but it was null.");
        } else {
          _tmpEndTimeActual = _tmp_19;
        }
        final long _tmpDurationActualInSeconds;
        _tmpDurationActualInSeconds = _cursor.getLong(_cursorIndexOfDurationActualInSeconds);
        final Repetition _tmpCustomRecurrence;
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfDaily) && _cursor.isNull(_cursorIndexOfWeekly) && _cursor.isNull(_cursorIndexOfMonthly) && _cursor.isNull(_cursorIndexOfYearly) && _cursor.isNull(_cursorIndexOfWeeklyFrequency) && _cursor.isNull(_cursorIndexOfWeeklyDays) && _cursor.isNull(_cursorIndexOfMonthlyDays) && _cursor.isNull(_cursorIndexOfFirstDay) && _cursor.isNull(_cursorIndexOfLastDay)) {
          _tmpCustomRecurrence = null;
        } else {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final Boolean _tmpDaily;
          final Integer _tmp_20;
          if (_cursor.isNull(_cursorIndexOfDaily)) {
            _tmp_20 = null;
          } else {
            _tmp_20 = _cursor.getInt(_cursorIndexOfDaily);
          }
          _tmpDaily = _tmp_20 == null ? null : _tmp_20 != 0;
          final Boolean _tmpWeekly;
          final Integer _tmp_21;
          if (_cursor.isNull(_cursorIndexOfWeekly)) {
            _tmp_21 = null;
          } else {
            _tmp_21 = _cursor.getInt(_cursorIndexOfWeekly);
          }
          _tmpWeekly = _tmp_21 == null ? null : _tmp_21 != 0;
          final Boolean _tmpMonthly;
          final Integer _tmp_22;
          if (_cursor.isNull(_cursorIndexOfMonthly)) {
            _tmp_22 = null;
          } else {
            _tmp_22 = _cursor.getInt(_cursorIndexOfMonthly);
          }
          _tmpMonthly = _tmp_22 == null ? null : _tmp_22 != 0;
          final Boolean _tmpYearly;
          final Integer _tmp_23;
          if (_cursor.isNull(_cursorIndexOfYearly)) {
            _tmp_23 = null;
          } else {
            _tmp_23 = _cursor.getInt(_cursorIndexOfYearly);
          }
          _tmpYearly = _tmp_23 == null ? null : _tmp_23 != 0;
          final Integer _tmpWeeklyFrequency;
          if (_cursor.isNull(_cursorIndexOfWeeklyFrequency)) {
            _tmpWeeklyFrequency = null;
          } else {
            _tmpWeeklyFrequency = _cursor.getInt(_cursorIndexOfWeeklyFrequency);
          }
          final List<String> _tmpWeeklyDays;
          final String _tmp_24;
          if (_cursor.isNull(_cursorIndexOfWeeklyDays)) {
            _tmp_24 = null;
          } else {
            _tmp_24 = _cursor.getString(_cursorIndexOfWeeklyDays);
          }
          _tmpWeeklyDays = _tmp_24 == null ? null : __dbTypeConverter.jsonToList(_tmp_24);
          final List<Integer> _tmpMonthlyDays;
          final String _tmp_25;
          if (_cursor.isNull(_cursorIndexOfMonthlyDays)) {
            _tmp_25 = null;
          } else {
            _tmp_25 = _cursor.getString(_cursorIndexOfMonthlyDays);
          }
          _tmpMonthlyDays = _tmp_25 == null ? null : __dbTypeConverter.jsonToIntList(_tmp_25);
          final LocalDateTime _tmpFirstDay;
          final String _tmp_26;
          if (_cursor.isNull(_cursorIndexOfFirstDay)) {
            _tmp_26 = null;
          } else {
            _tmp_26 = _cursor.getString(_cursorIndexOfFirstDay);
          }
          _tmpFirstDay = __dbTypeConverter.toDateTime(_tmp_26);
          final LocalDateTime _tmpLastDay;
          final String _tmp_27;
          if (_cursor.isNull(_cursorIndexOfLastDay)) {
            _tmp_27 = null;
          } else {
            _tmp_27 = _cursor.getString(_cursorIndexOfLastDay);
          }
          _tmpLastDay = __dbTypeConverter.toDateTime(_tmp_27);
          _tmpCustomRecurrence = new Repetition(_tmpId,_tmpDaily,_tmpWeekly,_tmpMonthly,_tmpYearly,_tmpWeeklyFrequency,_tmpWeeklyDays,_tmpMonthlyDays,_tmpFirstDay,_tmpLastDay);
        }
        _item = new TiimoActivity(_tmpServerId,_tmpProfileId,_tmpTitle,_tmpDescription,_tmpStartTime,_tmpEndTime,_tmpPauseTime,_tmpDurationInSeconds,_tmpIsRepeating,_tmpRecurrenceType,_tmpCustomRecurrence,_tmpPlayState,_tmpTiimoEventSchedulingType,_tmpSortPriority,_tmpIconUrl,_tmpIconId,_tmpIconType,_tmpBackgroundColor,_tmpChecklistItems,_tmpEventType,_tmpIsFromExternalSource,_tmpInstanceId,_tmpCompletedAt,_tmpStartTimeActual,_tmpEndTimeActual,_tmpDurationActualInSeconds);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the profile's activities that start or end on the calendar day of `day`, ordered by
   * startTime. DATE(?) discards the time of day in `day`. An activity that ended at 08:00
   * therefore still matches a call made for 15:00 the same day.
   */
  @Override
  public List<TiimoActivity> getCurrentAndUpcomingActivities(final String profileId,
      final LocalDateTime day) {
    // The table is named in lower case here. SQLite matches table names without regard to case, so
    // this reads the same table as the other queries.
    final String _sql = "SELECT * FROM tiimoactivity WHERE profileId = ? AND (DATE(?) IN (DATE(startTime), DATE(endTime))) ORDER BY startTime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    _argIndex = 2;
    // Unlike the per-day queries, the argument is a LocalDateTime written with toDateTimeString
    // and truncated in SQL. DATE() must be able to parse that text, or no row matches.
    final String _tmp = __dbTypeConverter.toDateTimeString(day);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfPauseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseTime");
      final int _cursorIndexOfDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "durationInSeconds");
      final int _cursorIndexOfIsRepeating = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeating");
      final int _cursorIndexOfRecurrenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "recurrenceType");
      final int _cursorIndexOfPlayState = CursorUtil.getColumnIndexOrThrow(_cursor, "playState");
      final int _cursorIndexOfTiimoEventSchedulingType = CursorUtil.getColumnIndexOrThrow(_cursor, "tiimoEventSchedulingType");
      final int _cursorIndexOfSortPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "sortPriority");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
      final int _cursorIndexOfIconType = CursorUtil.getColumnIndexOrThrow(_cursor, "iconType");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
      final int _cursorIndexOfChecklistItems = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistItems");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
      final int _cursorIndexOfIsFromExternalSource = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromExternalSource");
      final int _cursorIndexOfInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "instanceId");
      final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAt");
      final int _cursorIndexOfStartTimeActual = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeActual");
      final int _cursorIndexOfEndTimeActual = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeActual");
      final int _cursorIndexOfDurationActualInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "durationActualInSeconds");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDaily = CursorUtil.getColumnIndexOrThrow(_cursor, "daily");
      final int _cursorIndexOfWeekly = CursorUtil.getColumnIndexOrThrow(_cursor, "weekly");
      final int _cursorIndexOfMonthly = CursorUtil.getColumnIndexOrThrow(_cursor, "monthly");
      final int _cursorIndexOfYearly = CursorUtil.getColumnIndexOrThrow(_cursor, "yearly");
      final int _cursorIndexOfWeeklyFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "weeklyFrequency");
      final int _cursorIndexOfWeeklyDays = CursorUtil.getColumnIndexOrThrow(_cursor, "weeklyDays");
      final int _cursorIndexOfMonthlyDays = CursorUtil.getColumnIndexOrThrow(_cursor, "monthlyDays");
      final int _cursorIndexOfFirstDay = CursorUtil.getColumnIndexOrThrow(_cursor, "firstDay");
      final int _cursorIndexOfLastDay = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDay");
      final List<TiimoActivity> _result = new ArrayList<TiimoActivity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TiimoActivity _item;
        final String _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        }
        final String _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final LocalDateTime _tmpStartTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfStartTime);
        }
        final LocalDateTime _tmp_2 = __dbTypeConverter.toDateTime(_tmp_1);
        if (_tmp_2 == null) {
          throw new IllegalStateException("Expected non-null org.threeten.bp.LocalDateTime, but it was null.");
        } else {
          _tmpStartTime = _tmp_2;
        }
        final LocalDateTime _tmpEndTime;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfEndTime);
        }
        final LocalDateTime _tmp_4 = __dbTypeConverter.toDateTime(_tmp_3);
        if (_tmp_4 == null) {
          throw new IllegalStateException("Expected non-null org.threeten.bp.LocalDateTime, but it was null.");
        } else {
          _tmpEndTime = _tmp_4;
        }
        final LocalDateTime _tmpPauseTime;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPauseTime)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfPauseTime);
        }
        _tmpPauseTime = __dbTypeConverter.toDateTime(_tmp_5);
        final int _tmpDurationInSeconds;
        _tmpDurationInSeconds = _cursor.getInt(_cursorIndexOfDurationInSeconds);
        final boolean _tmpIsRepeating;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsRepeating);
        _tmpIsRepeating = _tmp_6 != 0;
        final RecurrenceType _tmpRecurrenceType;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRecurrenceType)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRecurrenceType);
        }
        _tmpRecurrenceType = __dbTypeConverter.fromStringToRecurrenceCategory(_tmp_7);
        final TiimoEventState _tmpPlayState;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfPlayState)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfPlayState);
        }
        _tmpPlayState = __dbTypeConverter.stringToEventState(_tmp_8);
        final ActivityType _tmpTiimoEventSchedulingType;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfTiimoEventSchedulingType)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfTiimoEventSchedulingType);
        }
        _tmpTiimoEventSchedulingType = __dbTypeConverter.stringToSchedulingType(_tmp_9);
        final int _tmpSortPriority;
        _tmpSortPriority = _cursor.getInt(_cursorIndexOfSortPriority);
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final String _tmpIconId;
        if (_cursor.isNull(_cursorIndexOfIconId)) {
          _tmpIconId = null;
        } else {
          _tmpIconId = _cursor.getString(_cursorIndexOfIconId);
        }
        final IconType _tmpIconType;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfIconType)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfIconType);
        }
        _tmpIconType = __dbTypeConverter.stringToIconType(_tmp_10);
        final String _tmpBackgroundColor;
        if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
          _tmpBackgroundColor = null;
        } else {
          _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
        }
        final List<ChecklistItem> _tmpChecklistItems;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfChecklistItems)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfChecklistItems);
        }
        _tmpChecklistItems = __dbTypeConverter.jsonToChecklist(_tmp_11);
        final TiimoEventType _tmpEventType;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfEventType)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfEventType);
        }
        _tmpEventType = __dbTypeConverter.stringToEventType(_tmp_12);
        final boolean _tmpIsFromExternalSource;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsFromExternalSource);
        _tmpIsFromExternalSource = _tmp_13 != 0;
        final String _tmpInstanceId;
        if (_cursor.isNull(_cursorIndexOfInstanceId)) {
          _tmpInstanceId = null;
        } else {
          _tmpInstanceId = _cursor.getString(_cursorIndexOfInstanceId);
        }
        final LocalDateTime _tmpCompletedAt;
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfCompletedAt);
        }
        _tmpCompletedAt = __dbTypeConverter.toDateTime(_tmp_14);
        final LocalDateTime _tmpStartTimeActual;
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfStartTimeActual)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfStartTimeActual);
        }
        final LocalDateTime _tmp_16 = __dbTypeConverter.toDateTime(_tmp_15);
        if (_tmp_16 == null) {
          throw new IllegalStateException("Expected non-null org.threeten.bp.LocalDateTime, but it was null.");
        } else {
          _tmpStartTimeActual = _tmp_16;
        }
        final LocalDateTime _tmpEndTimeActual;
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfEndTimeActual)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfEndTimeActual);
        }
        final LocalDateTime _tmp_18 = __dbTypeConverter.toDateTime(_tmp_17);
        if (_tmp_18 == null) {
          throw new IllegalStateException("Expected non-null org.threeten.bp.LocalDateTime, but it was null.");
        } else {
          _tmpEndTimeActual = _tmp_18;
        }
        final long _tmpDurationActualInSeconds;
        _tmpDurationActualInSeconds = _cursor.getLong(_cursorIndexOfDurationActualInSeconds);
        final Repetition _tmpCustomRecurrence;
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfDaily) && _cursor.isNull(_cursorIndexOfWeekly) && _cursor.isNull(_cursorIndexOfMonthly) && _cursor.isNull(_cursorIndexOfYearly) && _cursor.isNull(_cursorIndexOfWeeklyFrequency) && _cursor.isNull(_cursorIndexOfWeeklyDays) && _cursor.isNull(_cursorIndexOfMonthlyDays) && _cursor.isNull(_cursorIndexOfFirstDay) && _cursor.isNull(_cursorIndexOfLastDay)) {
          _tmpCustomRecurrence = null;
        } else {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final Boolean _tmpDaily;
          final Integer _tmp_19;
          if (_cursor.isNull(_cursorIndexOfDaily)) {
            _tmp_19 = null;
          } else {
            _tmp_19 = _cursor.getInt(_cursorIndexOfDaily);
          }
          _tmpDaily = _tmp_19 == null ? null : _tmp_19 != 0;
          final Boolean _tmpWeekly;
          final Integer _tmp_20;
          if (_cursor.isNull(_cursorIndexOfWeekly)) {
            _tmp_20 = null;
          } else {
            _tmp_20 = _cursor.getInt(_cursorIndexOfWeekly);
          }
          _tmpWeekly = _tmp_20 == null ? null : _tmp_20 != 0;
          final Boolean _tmpMonthly;
          final Integer _tmp_21;
          if (_cursor.isNull(_cursorIndexOfMonthly)) {
            _tmp_21 = null;
          } else {
            _tmp_21 = _cursor.getInt(_cursorIndexOfMonthly);
          }
          _tmpMonthly = _tmp_21 == null ? null : _tmp_21 != 0;
          final Boolean _tmpYearly;
          final Integer _tmp_22;
          if (_cursor.isNull(_cursorIndexOfYearly)) {
            _tmp_22 = null;
          } else {
            _tmp_22 = _cursor.getInt(_cursorIndexOfYearly);
          }
          _tmpYearly = _tmp_22 == null ? null : _tmp_22 != 0;
          final Integer _tmpWeeklyFrequency;
          if (_cursor.isNull(_cursorIndexOfWeeklyFrequency)) {
            _tmpWeeklyFrequency = null;
          } else {
            _tmpWeeklyFrequency = _cursor.getInt(_cursorIndexOfWeeklyFrequency);
          }
          final List<String> _tmpWeeklyDays;
          final String _tmp_23;
          if (_cursor.isNull(_cursorIndexOfWeeklyDays)) {
            _tmp_23 = null;
          } else {
            _tmp_23 = _cursor.getString(_cursorIndexOfWeeklyDays);
          }
          _tmpWeeklyDays = _tmp_23 == null ? null : __dbTypeConverter.jsonToList(_tmp_23);
          final List<Integer> _tmpMonthlyDays;
          final String _tmp_24;
          if (_cursor.isNull(_cursorIndexOfMonthlyDays)) {
            _tmp_24 = null;
          } else {
            _tmp_24 = _cursor.getString(_cursorIndexOfMonthlyDays);
          }
          _tmpMonthlyDays = _tmp_24 == null ? null : __dbTypeConverter.jsonToIntList(_tmp_24);
          final LocalDateTime _tmpFirstDay;
          final String _tmp_25;
          if (_cursor.isNull(_cursorIndexOfFirstDay)) {
            _tmp_25 = null;
          } else {
            _tmp_25 = _cursor.getString(_cursorIndexOfFirstDay);
          }
          _tmpFirstDay = __dbTypeConverter.toDateTime(_tmp_25);
          final LocalDateTime _tmpLastDay;
          final String _tmp_26;
          if (_cursor.isNull(_cursorIndexOfLastDay)) {
            _tmp_26 = null;
          } else {
            _tmp_26 = _cursor.getString(_cursorIndexOfLastDay);
          }
          _tmpLastDay = __dbTypeConverter.toDateTime(_tmp_26);
          _tmpCustomRecurrence = new Repetition(_tmpId,_tmpDaily,_tmpWeekly,_tmpMonthly,_tmpYearly,_tmpWeeklyFrequency,_tmpWeeklyDays,_tmpMonthlyDays,_tmpFirstDay,_tmpLastDay);
        }
        _item = new TiimoActivity(_tmpServerId,_tmpProfileId,_tmpTitle,_tmpDescription,_tmpStartTime,_tmpEndTime,_tmpPauseTime,_tmpDurationInSeconds,_tmpIsRepeating,_tmpRecurrenceType,_tmpCustomRecurrence,_tmpPlayState,_tmpTiimoEventSchedulingType,_tmpSortPriority,_tmpIconUrl,_tmpIconId,_tmpIconType,_tmpBackgroundColor,_tmpChecklistItems,_tmpEventType,_tmpIsFromExternalSource,_tmpInstanceId,_tmpCompletedAt,_tmpStartTimeActual,_tmpEndTimeActual,_tmpDurationActualInSeconds);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same day filter and ordering as getCurrentAndUpcomingActivities, but with no profileId
   * condition. It emits activities of every profile in the table and emits again after each
   * committed change to it.
   */
  @Override
  public Flow<List<TiimoActivity>> getCurrentAndUpcomingActivitiesAsFlow(final LocalDateTime day) {
    final String _sql = "SELECT * FROM tiimoactivity WHERE (DATE(?) IN (DATE(startTime), DATE(endTime))) ORDER BY startTime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null day, or one the converter maps to null, leaves DATE(?) NULL, so every emission is an
    // empty list.
    final String _tmp = __dbTypeConverter.toDateTimeString(day);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Each re-run is triggered when Room reports a change to the table named in this array, and,
    // as before, is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"tiimoactivity"}, new Callable<List<TiimoActivity>>() {
      @Override
      public List<TiimoActivity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The column lookups are repeated on every emission because each run opens a new cursor.
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfPauseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseTime");
          final int _cursorIndexOfDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "durationInSeconds");
          final int _cursorIndexOfIsRepeating = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeating");
          final int _cursorIndexOfRecurrenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "recurrenceType");
          final int _cursorIndexOfPlayState = CursorUtil.getColumnIndexOrThrow(_cursor, "playState");
          final int _cursorIndexOfTiimoEventSchedulingType = CursorUtil.getColumnIndexOrThrow(_cursor, "tiimoEventSchedulingType");
          final int _cursorIndexOfSortPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "sortPriority");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
          final int _cursorIndexOfIconType = CursorUtil.getColumnIndexOrThrow(_cursor, "iconType");
          final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
          final int _cursorIndexOfChecklistItems = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistItems");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
          final int _cursorIndexOfIsFromExternalSource = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromExternalSource");
          final int _cursorIndexOfInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "instanceId");
          final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAt");
          final int _cursorIndexOfStartTimeActual = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeActual");
          final int _cursorIndexOfEndTimeActual = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeActual");
          final int _cursorIndexOfDurationActualInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "durationActualInSeconds");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDaily = CursorUtil.getColumnIndexOrThrow(_cursor, "daily");
          final int _cursorIndexOfWeekly = CursorUtil.getColumnIndexOrThrow(_cursor, "weekly");
          final int _cursorIndexOfMonthly = CursorUtil.getColumnIndexOrThrow(_cursor, "monthly");
          final int _cursorIndexOfYearly = CursorUtil.getColumnIndexOrThrow(_cursor, "yearly");
          final int _cursorIndexOfWeeklyFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "weeklyFrequency");
          final int _cursorIndexOfWeeklyDays = CursorUtil.getColumnIndexOrThrow(_cursor, "weeklyDays");
          final int _cursorIndexOfMonthlyDays = CursorUtil.getColumnIndexOrThrow(_cursor, "monthlyDays");
          final int _cursorIndexOfFirstDay = CursorUtil.getColumnIndexOrThrow(_cursor, "firstDay");
          final int _cursorIndexOfLastDay = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDay");
          // A new list is built on each emission. A list already emitted is not modified by later
          // runs of this callable.
          final List<TiimoActivity> _result = new ArrayList<TiimoActivity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TiimoActivity _item;
            final String _tmpServerId;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
            }
            final String _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final LocalDateTime _tmpStartTime;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfStartTime);
            }
            final LocalDateTime _tmp_2 = __dbTypeConverter.toDateTime(_tmp_1);
            if (_tmp_2 == null) {
              throw new IllegalStateException("Expected non-null org.threeten.bp.LocalDateTime, but it was null.");
            } else {
              _tmpStartTime = _tmp_2;
            }
            final LocalDateTime _tmpEndTime;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfEndTime);
            }
            final LocalDateTime _tmp_4 = __dbTypeConverter.toDateTime(_tmp_3);
            if (_tmp_4 == null) {
              throw new IllegalStateException("Expected non-null org.threeten.bp.LocalDateTime, but it was null.");
            } else {
              _tmpEndTime = _tmp_4;
            }
            final LocalDateTime _tmpPauseTime;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPauseTime)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPauseTime);
            }
            _tmpPauseTime = __dbTypeConverter.toDateTime(_tmp_5);
            final int _tmpDurationInSeconds;
            _tmpDurationInSeconds = _cursor.getInt(_cursorIndexOfDurationInSeconds);
            final boolean _tmpIsRepeating;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsRepeating);
            _tmpIsRepeating = _tmp_6 != 0;
            final RecurrenceType _tmpRecurrenceType;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfRecurrenceType)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfRecurrenceType);
            }
            _tmpRecurrenceType = __dbTypeConverter.fromStringToRecurrenceCategory(_tmp_7);
            final TiimoEventState _tmpPlayState;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfPlayState)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfPlayState);
            }
            _tmpPlayState = __dbTypeConverter.stringToEventState(_tmp_8);
            final ActivityType _tmpTiimoEventSchedulingType;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfTiimoEventSchedulingType)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfTiimoEventSchedulingType);
            }
            _tmpTiimoEventSchedulingType = __dbTypeConverter.stringToSchedulingType(_tmp_9);
            final int _tmpSortPriority;
            _tmpSortPriority = _cursor.getInt(_cursorIndexOfSortPriority);
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final String _tmpIconId;
            if (_cursor.isNull(_cursorIndexOfIconId)) {
              _tmpIconId = null;
            } else {
              _tmpIconId = _cursor.getString(_cursorIndexOfIconId);
            }
            final IconType _tmpIconType;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfIconType)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfIconType);
            }
            _tmpIconType = __dbTypeConverter.stringToIconType(_tmp_10);
            final String _tmpBackgroundColor;
            if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
              _tmpBackgroundColor = null;
            } else {
              _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
            }
            final List<ChecklistItem> _tmpChecklistItems;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfChecklistItems)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfChecklistItems);
            }
            _tmpChecklistItems = __dbTypeConverter.jsonToChecklist(_tmp_11);
            final TiimoEventType _tmpEventType;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfEventType)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfEventType);
            }
            _tmpEventType = __dbTypeConverter.stringToEventType(_tmp_12);
            final boolean _tmpIsFromExternalSource;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsFromExternalSource);
            _tmpIsFromExternalSource = _tmp_13 != 0;
            final String _tmpInstanceId;
            if (_cursor.isNull(_cursorIndexOfInstanceId)) {
              _tmpInstanceId = null;
            } else {
              _tmpInstanceId = _cursor.getString(_cursorIndexOfInstanceId);
            }
            final LocalDateTime _tmpCompletedAt;
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfCompletedAt);
            }
            _tmpCompletedAt = __dbTypeConverter.toDateTime(_tmp_14);
            final LocalDateTime _tmpStartTimeActual;
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfStartTimeActual)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfStartTimeActual);
            }
            final LocalDateTime _tmp_16 = __dbTypeConverter.toDateTime(_tmp_15);
            if (_tmp_16 == null) {
              throw new IllegalStateException("Expected non-null org.threeten.bp.LocalDateTime, but it was null.");
            } else {
              _tmpStartTimeActual = _tmp_16;
            }
            final LocalDateTime _tmpEndTimeActual;
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfEndTimeActual)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfEndTimeActual);
            }
            final LocalDateTime _tmp_18 = __dbTypeConverter.toDateTime(_tmp_17);
            if (_tmp_18 == null) {
              throw new IllegalStateException("Expected non-null org.threeten.bp.LocalDateTime, but it was null.");
            } else {
              _tmpEndTimeActual = _tmp_18;
            }
            final long _tmpDurationActualInSeconds;
            _tmpDurationActualInSeconds = _cursor.getLong(_cursorIndexOfDurationActualInSeconds);
            final Repetition _tmpCustomRecurrence;
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfDaily) && _cursor.isNull(_cursorIndexOfWeekly) && _cursor.isNull(_cursorIndexOfMonthly) && _cursor.isNull(_cursorIndexOfYearly) && _cursor.isNull(_cursorIndexOfWeeklyFrequency) && _cursor.isNull(_cursorIndexOfWeeklyDays) && _cursor.isNull(_cursorIndexOfMonthlyDays) && _cursor.isNull(_cursorIndexOfFirstDay) && _cursor.isNull(_cursorIndexOfLastDay)) {
              _tmpCustomRecurrence = null;
            } else {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final Boolean _tmpDaily;
              final Integer _tmp_19;
              if (_cursor.isNull(_cursorIndexOfDaily)) {
                _tmp_19 = null;
              } else {
                _tmp_19 = _cursor.getInt(_cursorIndexOfDaily);
              }
              _tmpDaily = _tmp_19 == null ? null : _tmp_19 != 0;
              final Boolean _tmpWeekly;
              final Integer _tmp_20;
              if (_cursor.isNull(_cursorIndexOfWeekly)) {
                _tmp_20 = null;
              } else {
                _tmp_20 = _cursor.getInt(_cursorIndexOfWeekly);
              }
              _tmpWeekly = _tmp_20 == null ? null : _tmp_20 != 0;
              final Boolean _tmpMonthly;
              final Integer _tmp_21;
              if (_cursor.isNull(_cursorIndexOfMonthly)) {
                _tmp_21 = null;
              } else {
                _tmp_21 = _cursor.getInt(_cursorIndexOfMonthly);
              }
              _tmpMonthly = _tmp_21 == null ? null : _tmp_21 != 0;
              final Boolean _tmpYearly;
              final Integer _tmp_22;
              if (_cursor.isNull(_cursorIndexOfYearly)) {
                _tmp_22 = null;
              } else {
                _tmp_22 = _cursor.getInt(_cursorIndexOfYearly);
              }
              _tmpYearly = _tmp_22 == null ? null : _tmp_22 != 0;
              final Integer _tmpWeeklyFrequency;
              if (_cursor.isNull(_cursorIndexOfWeeklyFrequency)) {
                _tmpWeeklyFrequency = null;
              } else {
                _tmpWeeklyFrequency = _cursor.getInt(_cursorIndexOfWeeklyFrequency);
              }
              final List<String> _tmpWeeklyDays;
              final String _tmp_23;
              if (_cursor.isNull(_cursorIndexOfWeeklyDays)) {
                _tmp_23 = null;
              } else {
                _tmp_23 = _cursor.getString(_cursorIndexOfWeeklyDays);
              }
              _tmpWeeklyDays = _tmp_23 == null ? null : __dbTypeConverter.jsonToList(_tmp_23);
              final List<Integer> _tmpMonthlyDays;
              final String _tmp_24;
              if (_cursor.isNull(_cursorIndexOfMonthlyDays)) {
                _tmp_24 = null;
              } else {
                _tmp_24 = _cursor.getString(_cursorIndexOfMonthlyDays);
              }
              _tmpMonthlyDays = _tmp_24 == null ? null : __dbTypeConverter.jsonToIntList(_tmp_24);
              final LocalDateTime _tmpFirstDay;
              final String _tmp_25;
              if (_cursor.isNull(_cursorIndexOfFirstDay)) {
                _tmp_25 = null;
              } else {
                _tmp_25 = _cursor.getString(_cursorIndexOfFirstDay);
              }
              _tmpFirstDay = __dbTypeConverter.toDateTime(_tmp_25);
              final LocalDateTime _tmpLastDay;
              final String _tmp_26;
              if (_cursor.isNull(_cursorIndexOfLastDay)) {
                _tmp_26 = null;
              } else {
                _tmp_26 = _cursor.getString(_cursorIndexOfLastDay);
              }
              _tmpLastDay = __dbTypeConverter.toDateTime(_tmp_26);
              _tmpCustomRecurrence = new Repetition(_tmpId,_tmpDaily,_tmpWeekly,_tmpMonthly,_tmpYearly,_tmpWeeklyFrequency,_tmpWeeklyDays,_tmpMonthlyDays,_tmpFirstDay,_tmpLastDay);
            }
            _item = new TiimoActivity(_tmpServerId,_tmpProfileId,_tmpTitle,_tmpDescription,_tmpStartTime,_tmpEndTime,_tmpPauseTime,_tmpDurationInSeconds,_tmpIsRepeating,_tmpRecurrenceType,_tmpCustomRecurrence,_tmpPlayState,_tmpTiimoEventSchedulingType,_tmpSortPriority,_tmpIconUrl,_tmpIconId,_tmpIconType,_tmpBackgroundColor,_tmpChecklistItems,_tmpEventType,_tmpIsFromExternalSource,_tmpInstanceId,_tmpCompletedAt,_tmpStartTimeActual,_tmpEndTimeActual,_tmpDurationActualInSeconds);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Each call to this method keeps one pooled query object out of the pool until its callable
      // is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs the interface's default checkItem body with this DAO inside one transaction. Any DAO
   * calls that body makes on the passed instance commit or roll back together.
   */
  @Override
  public void checkItem(final ChecklistItem item) {
    // No suspending-transaction check precedes this beginTransaction, unlike in the five direct
    // writers.
    __db.beginTransaction();
    try {
      // Calls such as insert or update made by the body open nested transactions. Android's SQLite
      // commits nested work only when the outermost transaction ends successfully. An exception
      // anywhere in the body therefore undoes all of it.
      TiimoActivityDao.DefaultImpls.checkItem(this, item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Applies a list of UnsentAction values through the interface's default body inside one
   * transaction. What each action does to rows is decided by that body, not here.
   */
  @Override
  public void syncActions(final List<UnsentAction> actions) {
    __db.beginTransaction();
    try {
      TiimoActivityDao.DefaultImpls.syncActions(this, actions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the default syncChecklistItems body over a list of UnsentItem values inside one
   * transaction, so they succeed or roll back as a group.
   */
  @Override
  public void syncChecklistItems(final List<UnsentItem> items) {
    __db.beginTransaction();
    try {
      TiimoActivityDao.DefaultImpls.syncChecklistItems(this, items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Calls the interface's default unCheckItem body directly, without beginning a transaction in
   * this method. Any atomicity comes from that body or from the caller.
   */
  @Override
  public void unCheckItem(final ChecklistItem item) {
    TiimoActivityDao.DefaultImpls.unCheckItem(this, item);
  }

  /**
   * Runs the default updateActivity body with the activity, profile and date inside one
   * transaction.
   */
  @Override
  public void updateActivity(final TiimoActivity activity, final String profileId,
      final LocalDate date) {
    __db.beginTransaction();
    try {
      TiimoActivityDao.DefaultImpls.updateActivity(this, activity, profileId, date);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the default updateDateRange body for the profile, date span and list inside one
   * transaction. If that body throws partway, the table is left as it was before the call.
   */
  @Override
  public void updateDateRange(final String profileId, final LocalDate from, final LocalDate till,
      final List<TiimoActivity> activities) {
    __db.beginTransaction();
    try {
      TiimoActivityDao.DefaultImpls.updateDateRange(this, profileId, from, till, activities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the default upsert body over the list inside one transaction; an empty list still opens
   * and commits a transaction.
   */
  @Override
  public void upsert(final List<TiimoActivity> activities) {
    __db.beginTransaction();
    try {
      TiimoActivityDao.DefaultImpls.upsert(this, activities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns an empty list, so this DAO asks Room for no externally supplied converters; its
   * DbTypeConverter is created in its own field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
