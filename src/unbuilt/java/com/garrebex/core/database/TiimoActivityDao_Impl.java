/*
 * Stores TiimoActivity rows in a Room-backed SQLite table and reads them back as objects, filtered
 * by profile and by one day or a span of days. Writes go through three entity adapters built in
 * the constructor and two shared DELETE statements. The adapters bind 31 columns, including ten
 * flattened Repetition columns, in a fixed slot order. Each read method binds its arguments into a
 * pooled RoomSQLiteQuery, maps every cursor row column by column, and closes the cursor in
 * finally. One DbTypeConverter turns values to and from stored text in both directions. Six of the
 * seven remaining methods call TiimoActivityDao.DefaultImpls inside a transaction.
 */
package com.garrebex.core.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

import com.garrebex.core.webapi.dto.ActivityType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jk.g_2;
import jk.h_2;

import u1.b_2;
import u1.c_2;

import x1.k_2;

/**
 * Implements TiimoActivityDao against the one RoomDatabase passed to the constructor. Every
 * adapter and shared statement is created once there and reused on every later call, so the only
 * setup a caller needs is building the object. The suppressed warnings cover unchecked generic use
 * and deprecated calls in the body.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TiimoActivityDao_Impl implements TiimoActivityDao {
  // The database that every adapter, shared statement and query here is tied to. Its
  // beginTransaction, setTransactionSuccessful and endTransaction calls bracket the writes so that
  // a failure part-way leaves none of that call's changes behind.
  private final RoomDatabase __db;

  // Binds a whole TiimoActivity into the INSERT OR REPLACE statement. insert() hands it the entire
  // varargs array, so every row of one call goes through the same prepared statement inside one
  // transaction.
  private final EntityInsertionAdapter<TiimoActivity> __insertionAdapterOfTiimoActivity;

  // A single converter instance shared by every adapter bind and every query in this object. It
  // turns the h_2 and g_2 values, the enums, the lists and the checklist into stored text and
  // back. As a field initializer it exists before the constructor body builds the adapters that
  // use it.
  private final DbTypeConverter __dbTypeConverter = new DbTypeConverter();

  // Removes the row matching each given activity's instanceId. The other fields of the passed
  // objects play no part in choosing which row goes.
  private final EntityDeletionOrUpdateAdapter<TiimoActivity> __deletionAdapterOfTiimoActivity;

  // Rewrites every column of the row whose instanceId equals the object's instanceId. update()
  // drives it in the same way that delete() drives the deletion adapter.
  private final EntityDeletionOrUpdateAdapter<TiimoActivity> __updateAdapterOfTiimoActivity;

  // A shared DELETE keyed on serverId rather than instanceId. deleteByServerId executes it once
  // and removes every row whose serverId equals the argument, however many there are.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByServerId;

  // A shared DELETE with no WHERE clause, so executing it empties the whole table for all profiles
  // at once.
  private final SharedSQLiteStatement __preparedStmtOfClearData;

  // Builds the three entity adapters and the two shared statements against __db. No SQL runs here:
  // each createQuery string is only used later, when its adapter or statement is acquired.
  public TiimoActivityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter pairs the INSERT text below with a bind method that fills slots 1 to
    // 31 in exactly the column order the statement lists. Adding or moving a column means changing
    // the SQL and this bind together, and the update adapter's SQL and bind as well.
    this.__insertionAdapterOfTiimoActivity = new EntityInsertionAdapter<TiimoActivity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that collides with a stored one on a primary-key or unique
        // constraint replaces that row instead of failing, so inserting an activity again
        // overwrites it. The 31 placeholders match the 31 named columns one to one: positions 1 to
        // 21 hold the activity's own fields and positions 22 to 31 hold its customRecurrence.
        return "INSERT OR REPLACE INTO `TiimoActivity` (`serverId`,`profileId`,`title`,`description`,`startTime`,`endTime`,`pauseTime`,`durationInSeconds`,`isRepeating`,`recurrenceType`,`playState`,`tiimoEventSchedulingType`,`sortPriority`,`iconUrl`,`iconId`,`iconType`,`backgroundColor`,`checklistItems`,`eventType`,`isFromExternalSource`,`instanceId`,`id`,`daily`,`weekly`,`monthly`,`yearly`,`weeklyFrequency`,`weeklyDays`,`monthlyDays`,`firstDay`,`lastDay`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Sets all 31 slots for one activity. The same prepared statement is reused for each row of
      // a batch, and SQLite keeps a binding until it is replaced, so a slot left unset here could
      // carry over the previous row's value.
      @Override
      public void bind(k_2 stmt, TiimoActivity value) {
        // Nullable text fields follow one pattern. A null getter result sends the slot number to
        // w0; anything else passes the slot and the string to z. Slots 1 to 4 hold serverId,
        // profileId, title and description.
        if (value.getServerId() == null) {
          stmt.w0(1);
        } else {
          stmt.z(1, value.getServerId());
        }
        if (value.getProfileId() == null) {
          stmt.w0(2);
        } else {
          stmt.z(2, value.getProfileId());
        }
        if (value.getTitle() == null) {
          stmt.w0(3);
        } else {
          stmt.z(3, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.w0(4);
        } else {
          stmt.z(4, value.getDescription());
        }
        // startTime, endTime and pauseTime are first turned into text by toDateTimeString, and the
        // null test is made on that text. Whatever the input, a null from the converter goes to w0
        // for slots 5 to 7. The read queries later parse this stored text with SQLite's DATE().
        final String _tmp = __dbTypeConverter.toDateTimeString(value.getStartTime());
        if (_tmp == null) {
          stmt.w0(5);
        } else {
          stmt.z(5, _tmp);
        }
        final String _tmp_1 = __dbTypeConverter.toDateTimeString(value.getEndTime());
        if (_tmp_1 == null) {
          stmt.w0(6);
        } else {
          stmt.z(6, _tmp_1);
        }
        final String _tmp_2 = __dbTypeConverter.toDateTimeString(value.getPauseTime());
        if (_tmp_2 == null) {
          stmt.w0(7);
        } else {
          stmt.z(7, _tmp_2);
        }
        // durationInSeconds goes straight to W with no null check, as does sortPriority in slot
        // 13, so both columns hold a number for every row written here.
        stmt.W(8, value.getDurationInSeconds());
        // isRepeating is stored as an integer: true becomes 1 and false becomes 0 in slot 9. The
        // readers turn any non-zero value back into true.
        final int _tmp_3 = value.isRepeating() ? 1 : 0;
        stmt.W(9, _tmp_3);
        // recurrenceType, playState and tiimoEventSchedulingType each go through their own
        // converter method into slots 10 to 12. The text written for tiimoEventSchedulingType is
        // what the two day queries compare with the literals 'Scheduled' and 'Play', so changing
        // schedulingTypeToString changes which rows those queries return.
        final String _tmp_4 = __dbTypeConverter.fromRecurrenceCategoryToString(value.getRecurrenceType());
        if (_tmp_4 == null) {
          stmt.w0(10);
        } else {
          stmt.z(10, _tmp_4);
        }
        final String _tmp_5 = __dbTypeConverter.eventStateToString(value.getPlayState());
        if (_tmp_5 == null) {
          stmt.w0(11);
        } else {
          stmt.z(11, _tmp_5);
        }
        final String _tmp_6 = __dbTypeConverter.schedulingTypeToString(value.getTiimoEventSchedulingType());
        if (_tmp_6 == null) {
          stmt.w0(12);
        } else {
          stmt.z(12, _tmp_6);
        }
        // sortPriority is written as a plain int. No SQL in this class sorts by it; the ordered
        // queries sort by startTime instead.
        stmt.W(13, value.getSortPriority());
        if (value.getIconUrl() == null) {
          stmt.w0(14);
        } else {
          stmt.z(14, value.getIconUrl());
        }
        // iconUrl and iconId in slots 14 and 15 are stored as the getters return them, while
        // iconType in slot 16 passes through iconTypeToString first.
        if (value.getIconId() == null) {
          stmt.w0(15);
        } else {
          stmt.z(15, value.getIconId());
        }
        final String _tmp_7 = __dbTypeConverter.iconTypeToString(value.getIconType());
        if (_tmp_7 == null) {
          stmt.w0(16);
        } else {
          stmt.z(16, _tmp_7);
        }
        // backgroundColor is stored as its raw string in slot 17; this class does not check or
        // convert its format.
        if (value.getBackgroundColor() == null) {
          stmt.w0(17);
        } else {
          stmt.z(17, value.getBackgroundColor());
        }
        // checklistToJson serializes the whole checklist into one JSON text value in slot 18, so
        // single items cannot be matched in SQL. Readers get the full list back through
        // jsonToChecklist.
        final String _tmp_8 = __dbTypeConverter.checklistToJson(value.getChecklistItems());
        if (_tmp_8 == null) {
          stmt.w0(18);
        } else {
          stmt.z(18, _tmp_8);
        }
        // eventType is converted with eventTypeToString into slot 19. It is a separate value from
        // tiimoEventSchedulingType in slot 12, which is the one the Scheduled and Play queries
        // filter on.
        final String _tmp_9 = __dbTypeConverter.eventTypeToString(value.getEventType());
        if (_tmp_9 == null) {
          stmt.w0(19);
        } else {
          stmt.z(19, _tmp_9);
        }
        // isFromExternalSource uses the same 1 and 0 mapping as isRepeating, in slot 20.
        final int _tmp_10 = value.isFromExternalSource() ? 1 : 0;
        stmt.W(20, _tmp_10);
        // instanceId in slot 21 is the key that the deletion and update adapters and
        // getTiimoActivityByInstanceId match on. An activity written with a null instanceId stores
        // NULL here, and later matches on it find no row, because NULL = NULL is not true in SQL.
        if (value.getInstanceId() == null) {
          stmt.w0(21);
        } else {
          stmt.z(21, value.getInstanceId());
        }
        // customRecurrence is stored flattened into the ten columns from id to lastDay rather than
        // in a table of its own. The getter is read once into a local, so every slot below comes
        // from the same object.
        final Repetition _tmpCustomRecurrence = value.getCustomRecurrence();
        if (_tmpCustomRecurrence != null) {
          // When a Repetition is present, its int id always reaches slot 22. A Repetition whose
          // other fields are all null therefore still leaves one non-null column and is rebuilt as
          // a Repetition on read, not as null.
          stmt.W(22, _tmpCustomRecurrence.getId());
          // Each Boolean flag keeps three states: null goes to w0, true goes to W as 1, and false
          // goes to W as 0. For example, daily = false stores 0 in slot 23, which reads back as
          // false rather than null.
          final Integer _tmp_11;
          final Boolean _tmp_12 = _tmpCustomRecurrence.getDaily();
          if (_tmp_12 == null) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _tmp_12 ? 1 : 0;
          }
          if (_tmp_11 == null) {
            stmt.w0(23);
          } else {
            stmt.W(23, _tmp_11);
          }
          // The weekly, monthly and yearly flags repeat the same three-state mapping into slots
          // 24, 25 and 26.
          final Integer _tmp_13;
          final Boolean _tmp_14 = _tmpCustomRecurrence.getWeekly();
          if (_tmp_14 == null) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _tmp_14 ? 1 : 0;
          }
          if (_tmp_13 == null) {
            stmt.w0(24);
          } else {
            stmt.W(24, _tmp_13);
          }
          final Integer _tmp_15;
          final Boolean _tmp_16 = _tmpCustomRecurrence.getMonthly();
          if (_tmp_16 == null) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _tmp_16 ? 1 : 0;
          }
          if (_tmp_15 == null) {
            stmt.w0(25);
          } else {
            stmt.W(25, _tmp_15);
          }
          final Integer _tmp_17;
          final Boolean _tmp_18 = _tmpCustomRecurrence.getYearly();
          if (_tmp_18 == null) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _tmp_18 ? 1 : 0;
          }
          if (_tmp_17 == null) {
            stmt.w0(26);
          } else {
            stmt.W(26, _tmp_17);
          }
          // weeklyFrequency is an Integer that may be null. Its getter is called once for the test
          // and again for the value written to slot 27.
          if (_tmpCustomRecurrence.getWeeklyFrequency() == null) {
            stmt.w0(27);
          } else {
            stmt.W(27, _tmpCustomRecurrence.getWeeklyFrequency());
          }
          // weeklyDays goes through listToJson and monthlyDays through intListToJson, so both are
          // stored as JSON text in slots 28 and 29. The readers parse them back with jsonToList
          // and jsonToIntList.
          final String _tmp_19 = __dbTypeConverter.listToJson(_tmpCustomRecurrence.getWeeklyDays());
          if (_tmp_19 == null) {
            stmt.w0(28);
          } else {
            stmt.z(28, _tmp_19);
          }
          final String _tmp_20 = __dbTypeConverter.intListToJson(_tmpCustomRecurrence.getMonthlyDays());
          if (_tmp_20 == null) {
            stmt.w0(29);
          } else {
            stmt.z(29, _tmp_20);
          }
          // firstDay and lastDay use the same toDateTimeString conversion as the activity's own
          // times and land in slots 30 and 31.
          final String _tmp_21 = __dbTypeConverter.toDateTimeString(_tmpCustomRecurrence.getFirstDay());
          if (_tmp_21 == null) {
            stmt.w0(30);
          } else {
            stmt.z(30, _tmp_21);
          }
          final String _tmp_22 = __dbTypeConverter.toDateTimeString(_tmpCustomRecurrence.getLastDay());
          if (_tmp_22 == null) {
            stmt.w0(31);
          } else {
            stmt.z(31, _tmp_22);
          }
        } else {
          // With no customRecurrence, all ten recurrence slots from 22 to 31 go to w0. The readers
          // test exactly these ten columns for null, so such a row comes back with
          // customRecurrence null. This branch must keep covering every recurrence column, or a
          // value left over from the previous row would break that round trip.
          stmt.w0(22);
          stmt.w0(23);
          stmt.w0(24);
          stmt.w0(25);
          stmt.w0(26);
          stmt.w0(27);
          stmt.w0(28);
          stmt.w0(29);
          stmt.w0(30);
          stmt.w0(31);
        }
      }
    };
    // The deletion adapter binds only instanceId. The row removed for each object passed to
    // delete() is chosen by that value alone.
    this.__deletionAdapterOfTiimoActivity = new EntityDeletionOrUpdateAdapter<TiimoActivity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TiimoActivity` WHERE `instanceId` = ?";
      }

      @Override
      public void bind(k_2 stmt, TiimoActivity value) {
        // A null instanceId sends slot 1 to w0. The WHERE test then compares with NULL, so nothing
        // is deleted and no error is raised.
        if (value.getInstanceId() == null) {
          stmt.w0(1);
        } else {
          stmt.z(1, value.getInstanceId());
        }
      }
    };
    // The update adapter rewrites every column of the matching row, including instanceId itself.
    // It uses 32 slots: the 31 column values followed by instanceId again for the WHERE clause.
    this.__updateAdapterOfTiimoActivity = new EntityDeletionOrUpdateAdapter<TiimoActivity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation abort the statement with an error instead
        // of replacing or skipping the row. Inside update()'s transaction that error also skips
        // setTransactionSuccessful, so the whole batch is rolled back. An object whose instanceId
        // matches no row changes nothing and raises no error.
        return "UPDATE OR ABORT `TiimoActivity` SET `serverId` = ?,`profileId` = ?,`title` = ?,`description` = ?,`startTime` = ?,`endTime` = ?,`pauseTime` = ?,`durationInSeconds` = ?,`isRepeating` = ?,`recurrenceType` = ?,`playState` = ?,`tiimoEventSchedulingType` = ?,`sortPriority` = ?,`iconUrl` = ?,`iconId` = ?,`iconType` = ?,`backgroundColor` = ?,`checklistItems` = ?,`eventType` = ?,`isFromExternalSource` = ?,`instanceId` = ?,`id` = ?,`daily` = ?,`weekly` = ?,`monthly` = ?,`yearly` = ?,`weeklyFrequency` = ?,`weeklyDays` = ?,`monthlyDays` = ?,`firstDay` = ?,`lastDay` = ? WHERE `instanceId` = ?";
      }

      @Override
      public void bind(k_2 stmt, TiimoActivity value) {
        // Slots 1 to 31 are bound exactly as in the insertion adapter's bind, column for column
        // and with the same conversions. Keep the two methods identical, or an update would write
        // fields into the wrong columns.
        if (value.getServerId() == null) {
          stmt.w0(1);
        } else {
          stmt.z(1, value.getServerId());
        }
        if (value.getProfileId() == null) {
          stmt.w0(2);
        } else {
          stmt.z(2, value.getProfileId());
        }
        if (value.getTitle() == null) {
          stmt.w0(3);
        } else {
          stmt.z(3, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.w0(4);
        } else {
          stmt.z(4, value.getDescription());
        }
        // The time conversions here must match the insert side. Otherwise the same activity would
        // be stored as different text depending on whether it was inserted or updated, and the
        // DATE() filters could treat the two copies differently.
        final String _tmp = __dbTypeConverter.toDateTimeString(value.getStartTime());
        if (_tmp == null) {
          stmt.w0(5);
        } else {
          stmt.z(5, _tmp);
        }
        final String _tmp_1 = __dbTypeConverter.toDateTimeString(value.getEndTime());
        if (_tmp_1 == null) {
          stmt.w0(6);
        } else {
          stmt.z(6, _tmp_1);
        }
        final String _tmp_2 = __dbTypeConverter.toDateTimeString(value.getPauseTime());
        if (_tmp_2 == null) {
          stmt.w0(7);
        } else {
          stmt.z(7, _tmp_2);
        }
        // durationInSeconds and isRepeating follow the insert mapping: a plain int in slot 8 and 1
        // or 0 in slot 9.
        stmt.W(8, value.getDurationInSeconds());
        final int _tmp_3 = value.isRepeating() ? 1 : 0;
        stmt.W(9, _tmp_3);
        final String _tmp_4 = __dbTypeConverter.fromRecurrenceCategoryToString(value.getRecurrenceType());
        if (_tmp_4 == null) {
          stmt.w0(10);
        } else {
          stmt.z(10, _tmp_4);
        }
        final String _tmp_5 = __dbTypeConverter.eventStateToString(value.getPlayState());
        if (_tmp_5 == null) {
          stmt.w0(11);
        } else {
          stmt.z(11, _tmp_5);
        }
        final String _tmp_6 = __dbTypeConverter.schedulingTypeToString(value.getTiimoEventSchedulingType());
        if (_tmp_6 == null) {
          stmt.w0(12);
        } else {
          stmt.z(12, _tmp_6);
        }
        stmt.W(13, value.getSortPriority());
        if (value.getIconUrl() == null) {
          stmt.w0(14);
        } else {
          stmt.z(14, value.getIconUrl());
        }
        if (value.getIconId() == null) {
          stmt.w0(15);
        } else {
          stmt.z(15, value.getIconId());
        }
        final String _tmp_7 = __dbTypeConverter.iconTypeToString(value.getIconType());
        if (_tmp_7 == null) {
          stmt.w0(16);
        } else {
          stmt.z(16, _tmp_7);
        }
        if (value.getBackgroundColor() == null) {
          stmt.w0(17);
        } else {
          stmt.z(17, value.getBackgroundColor());
        }
        // The checklist is serialized whole again, so any update replaces the entire stored JSON
        // even when only one item changed.
        final String _tmp_8 = __dbTypeConverter.checklistToJson(value.getChecklistItems());
        if (_tmp_8 == null) {
          stmt.w0(18);
        } else {
          stmt.z(18, _tmp_8);
        }
        final String _tmp_9 = __dbTypeConverter.eventTypeToString(value.getEventType());
        if (_tmp_9 == null) {
          stmt.w0(19);
        } else {
          stmt.z(19, _tmp_9);
        }
        final int _tmp_10 = value.isFromExternalSource() ? 1 : 0;
        stmt.W(20, _tmp_10);
        // Slot 21 writes instanceId back into the column it is matched on. Slot 32 below carries
        // the same value, so update() never changes a row's key.
        if (value.getInstanceId() == null) {
          stmt.w0(21);
        } else {
          stmt.z(21, value.getInstanceId());
        }
        // The Repetition columns are rewritten in full. Passing an activity with no
        // customRecurrence clears all ten stored recurrence columns of the matching row.
        final Repetition _tmpCustomRecurrence = value.getCustomRecurrence();
        if (_tmpCustomRecurrence != null) {
          stmt.W(22, _tmpCustomRecurrence.getId());
          final Integer _tmp_11;
          final Boolean _tmp_12 = _tmpCustomRecurrence.getDaily();
          if (_tmp_12 == null) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _tmp_12 ? 1 : 0;
          }
          if (_tmp_11 == null) {
            stmt.w0(23);
          } else {
            stmt.W(23, _tmp_11);
          }
          final Integer _tmp_13;
          final Boolean _tmp_14 = _tmpCustomRecurrence.getWeekly();
          if (_tmp_14 == null) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _tmp_14 ? 1 : 0;
          }
          if (_tmp_13 == null) {
            stmt.w0(24);
          } else {
            stmt.W(24, _tmp_13);
          }
          final Integer _tmp_15;
          final Boolean _tmp_16 = _tmpCustomRecurrence.getMonthly();
          if (_tmp_16 == null) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _tmp_16 ? 1 : 0;
          }
          if (_tmp_15 == null) {
            stmt.w0(25);
          } else {
            stmt.W(25, _tmp_15);
          }
          final Integer _tmp_17;
          final Boolean _tmp_18 = _tmpCustomRecurrence.getYearly();
          if (_tmp_18 == null) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _tmp_18 ? 1 : 0;
          }
          if (_tmp_17 == null) {
            stmt.w0(26);
          } else {
            stmt.W(26, _tmp_17);
          }
          if (_tmpCustomRecurrence.getWeeklyFrequency() == null) {
            stmt.w0(27);
          } else {
            stmt.W(27, _tmpCustomRecurrence.getWeeklyFrequency());
          }
          final String _tmp_19 = __dbTypeConverter.listToJson(_tmpCustomRecurrence.getWeeklyDays());
          if (_tmp_19 == null) {
            stmt.w0(28);
          } else {
            stmt.z(28, _tmp_19);
          }
          final String _tmp_20 = __dbTypeConverter.intListToJson(_tmpCustomRecurrence.getMonthlyDays());
          if (_tmp_20 == null) {
            stmt.w0(29);
          } else {
            stmt.z(29, _tmp_20);
          }
          final String _tmp_21 = __dbTypeConverter.toDateTimeString(_tmpCustomRecurrence.getFirstDay());
          if (_tmp_21 == null) {
            stmt.w0(30);
          } else {
            stmt.z(30, _tmp_21);
          }
          final String _tmp_22 = __dbTypeConverter.toDateTimeString(_tmpCustomRecurrence.getLastDay());
          if (_tmp_22 == null) {
            stmt.w0(31);
          } else {
            stmt.z(31, _tmp_22);
          }
        } else {
          stmt.w0(22);
          stmt.w0(23);
          stmt.w0(24);
          stmt.w0(25);
          stmt.w0(26);
          stmt.w0(27);
          stmt.w0(28);
          stmt.w0(29);
          stmt.w0(30);
          stmt.w0(31);
        }
        // Slot 32 feeds the WHERE instanceId = ? clause. With a null instanceId, both slot 21 and
        // slot 32 go to w0 and the update matches no row.
        if (value.getInstanceId() == null) {
          stmt.w0(32);
        } else {
          stmt.z(32, value.getInstanceId());
        }
      }
    };
    // This statement takes a plain string rather than an entity, so it is a SharedSQLiteStatement
    // instead of an adapter. deleteByServerId acquires it, binds slot 1, executes it and releases
    // it.
    this.__preparedStmtOfDeleteByServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TiimoActivity WHERE serverId = ?";
        return _query;
      }
    };
    // clearData's statement has no placeholders, so nothing is bound before it runs.
    this.__preparedStmtOfClearData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TiimoActivity";
        return _query;
      }
    };
  }

  // Inserts all the given activities in one transaction. If any row's insert throws,
  // setTransactionSuccessful is skipped and endTransaction in finally rolls back the rows already
  // written in this call. An empty array simply opens and commits an empty transaction.
  @Override
  public void insert(final TiimoActivity... activities) {
    // Room's assertNotSuspendingTransaction rejects this blocking call when it is made inside a
    // suspending transaction's context. It runs before beginTransaction, so a rejected call fails
    // before anything is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter loops over the whole array with its one prepared statement, calling bind once
      // per element.
      __insertionAdapterOfTiimoActivity.insert(activities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each given activity by its instanceId inside one transaction. Objects whose instanceId
  // matches nothing are skipped silently, and a failure rolls back the deletions made earlier in
  // the same call.
  @Override
  public void delete(final TiimoActivity... tiimoActivities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the DELETE once per element of the array.
      __deletionAdapterOfTiimoActivity.handleMultiple(tiimoActivities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each given activity by instanceId inside one transaction. The all-or-nothing behaviour
  // is the same as delete().
  @Override
  public void update(final TiimoActivity... tiimoActivities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per element, binding all 32 slots each time.
      __updateAdapterOfTiimoActivity.handleMultiple(tiimoActivities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row whose serverId equals the argument, across all profiles and all days, in one
  // statement.
  @Override
  public void deleteByServerId(final String serverId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction begins. It is released
    // only in finally, after endTransaction, so it goes back for reuse even when execution throws.
    final k_2 _stmt = __preparedStmtOfDeleteByServerId.acquire();
    int _argIndex = 1;
    // A null serverId is sent to w0. The = comparison with NULL then matches no row, so the call
    // deletes nothing.
    if (serverId == null) {
      _stmt.w0(_argIndex);
    } else {
      _stmt.z(_argIndex, serverId);
    }
    __db.beginTransaction();
    try {
      // F runs the bound DELETE. Its return value is not used, so the caller cannot learn how many
      // rows were removed.
      _stmt.F();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByServerId.release(_stmt);
    }
  }

  // Empties the table in one transaction for every profile. Its shared statement is acquired and
  // released in the same way as deleteByServerId's.
  @Override
  public void clearData() {
    __db.assertNotSuspendingTransaction();
    final k_2 _stmt = __preparedStmtOfClearData.acquire();
    __db.beginTransaction();
    try {
      _stmt.F();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearData.release(_stmt);
    }
  }

  // Returns one profile's activities that start or end on the day of the given h_2 value, ordered
  // by the startTime text. A null profileId yields an empty list, because profileId = NULL is
  // never true.
  @Override
  public List<TiimoActivity> getCurrentAndUpcomingActivities(final String profileId,
      final h_2 date) {
    // DATE(?) reduces the bound text to its day, and the IN list compares that day with the days
    // of startTime and endTime. An activity spanning days 1 to 3 matches a query for day 1 or day
    // 3 but not day 2, because only the two end days are compared. If DATE() cannot parse the
    // bound text it yields NULL and no row matches. SQLite table names ignore case, so the
    // lowercase spelling finds the same table.
    final String _sql = "SELECT * FROM tiimoactivity WHERE profileId = ? AND (DATE(?) IN (DATE(startTime), DATE(endTime))) ORDER BY startTime";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for two arguments. It is then
    // bound slot by slot, and f() is called on it in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (profileId == null) {
      _statement.w0(_argIndex);
    } else {
      _statement.z(_argIndex, profileId);
    }
    _argIndex = 2;
    // This is the only day query that takes an h_2 value and converts it with toDateTimeString,
    // which is why its SQL wraps the placeholder in DATE(). The other day queries bind
    // toDateString text without DATE().
    final String _tmp = __dbTypeConverter.toDateTimeString(date);
    if (_tmp == null) {
      _statement.w0(_argIndex);
    } else {
      _statement.z(_argIndex, _tmp);
    }
    // The check runs after binding but before c_2.c produces the cursor, so a rejected call fails
    // before any query executes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.c(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop and reused for every row, so
      // the mapping does not depend on the order in which SELECT * returns the columns. Every
      // reader in this class repeats this lookup for all 31 columns.
      final int _cursorIndexOfServerId = b_2.e(_cursor, "serverId");
      final int _cursorIndexOfProfileId = b_2.e(_cursor, "profileId");
      final int _cursorIndexOfTitle = b_2.e(_cursor, "title");
      final int _cursorIndexOfDescription = b_2.e(_cursor, "description");
      final int _cursorIndexOfStartTime = b_2.e(_cursor, "startTime");
      final int _cursorIndexOfEndTime = b_2.e(_cursor, "endTime");
      final int _cursorIndexOfPauseTime = b_2.e(_cursor, "pauseTime");
      final int _cursorIndexOfDurationInSeconds = b_2.e(_cursor, "durationInSeconds");
      final int _cursorIndexOfIsRepeating = b_2.e(_cursor, "isRepeating");
      final int _cursorIndexOfRecurrenceType = b_2.e(_cursor, "recurrenceType");
      final int _cursorIndexOfPlayState = b_2.e(_cursor, "playState");
      final int _cursorIndexOfTiimoEventSchedulingType = b_2.e(_cursor, "tiimoEventSchedulingType");
      final int _cursorIndexOfSortPriority = b_2.e(_cursor, "sortPriority");
      final int _cursorIndexOfIconUrl = b_2.e(_cursor, "iconUrl");
      final int _cursorIndexOfIconId = b_2.e(_cursor, "iconId");
      final int _cursorIndexOfIconType = b_2.e(_cursor, "iconType");
      final int _cursorIndexOfBackgroundColor = b_2.e(_cursor, "backgroundColor");
      final int _cursorIndexOfChecklistItems = b_2.e(_cursor, "checklistItems");
      final int _cursorIndexOfEventType = b_2.e(_cursor, "eventType");
      final int _cursorIndexOfIsFromExternalSource = b_2.e(_cursor, "isFromExternalSource");
      final int _cursorIndexOfInstanceId = b_2.e(_cursor, "instanceId");
      final int _cursorIndexOfId = b_2.e(_cursor, "id");
      final int _cursorIndexOfDaily = b_2.e(_cursor, "daily");
      final int _cursorIndexOfWeekly = b_2.e(_cursor, "weekly");
      final int _cursorIndexOfMonthly = b_2.e(_cursor, "monthly");
      final int _cursorIndexOfYearly = b_2.e(_cursor, "yearly");
      final int _cursorIndexOfWeeklyFrequency = b_2.e(_cursor, "weeklyFrequency");
      final int _cursorIndexOfWeeklyDays = b_2.e(_cursor, "weeklyDays");
      final int _cursorIndexOfMonthlyDays = b_2.e(_cursor, "monthlyDays");
      final int _cursorIndexOfFirstDay = b_2.e(_cursor, "firstDay");
      final int _cursorIndexOfLastDay = b_2.e(_cursor, "lastDay");
      // The list is sized from the cursor's row count, so it fills without growing. A query with
      // no matches returns an empty list, never null.
      final List<TiimoActivity> _result = new ArrayList<TiimoActivity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
        // Each stored time is read as text, or as null for a NULL column, and passed to
        // toDateTime. A NULL column therefore reaches the converter as null, and whatever the
        // converter returns for null becomes the field.
        final h_2 _tmpStartTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfStartTime);
        }
        _tmpStartTime = __dbTypeConverter.toDateTime(_tmp_1);
        final h_2 _tmpEndTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfEndTime);
        }
        _tmpEndTime = __dbTypeConverter.toDateTime(_tmp_2);
        final h_2 _tmpPauseTime;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPauseTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPauseTime);
        }
        _tmpPauseTime = __dbTypeConverter.toDateTime(_tmp_3);
        // durationInSeconds, sortPriority and the two flags are read with getInt and no null
        // check, which matches the bind side that always writes them.
        final int _tmpDurationInSeconds;
        _tmpDurationInSeconds = _cursor.getInt(_cursorIndexOfDurationInSeconds);
        // Any non-zero integer reads as true, so the stored 1 comes back as true and the stored 0
        // as false.
        final boolean _tmpIsRepeating;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsRepeating);
        _tmpIsRepeating = _tmp_4 != 0;
        final RecurrenceType _tmpRecurrenceType;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfRecurrenceType)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfRecurrenceType);
        }
        // Each enum-like column is read as text or null and handed to the converter method that is
        // the reverse of the one used when binding.
        _tmpRecurrenceType = __dbTypeConverter.fromStringToRecurrenceCategory(_tmp_5);
        final TiimoEventState _tmpPlayState;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfPlayState)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfPlayState);
        }
        _tmpPlayState = __dbTypeConverter.stringToEventState(_tmp_6);
        final ActivityType _tmpTiimoEventSchedulingType;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfTiimoEventSchedulingType)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfTiimoEventSchedulingType);
        }
        _tmpTiimoEventSchedulingType = __dbTypeConverter.stringToSchedulingType(_tmp_7);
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
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfIconType)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfIconType);
        }
        _tmpIconType = __dbTypeConverter.stringToIconType(_tmp_8);
        final String _tmpBackgroundColor;
        if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
          _tmpBackgroundColor = null;
        } else {
          _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
        }
        final List<ChecklistItem> _tmpChecklistItems;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfChecklistItems)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfChecklistItems);
        }
        // jsonToChecklist receives the whole JSON text of the checklist, or null for a NULL
        // column, and rebuilds the list in one call.
        _tmpChecklistItems = __dbTypeConverter.jsonToChecklist(_tmp_9);
        final TiimoEventType _tmpEventType;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfEventType)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfEventType);
        }
        _tmpEventType = __dbTypeConverter.stringToEventType(_tmp_10);
        final boolean _tmpIsFromExternalSource;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsFromExternalSource);
        _tmpIsFromExternalSource = _tmp_11 != 0;
        final String _tmpInstanceId;
        if (_cursor.isNull(_cursorIndexOfInstanceId)) {
          _tmpInstanceId = null;
        } else {
          _tmpInstanceId = _cursor.getString(_cursorIndexOfInstanceId);
        }
        // customRecurrence is rebuilt when at least one of its ten columns is non-null. When all
        // ten are NULL, which is what the bind side writes for a missing Repetition, the field
        // stays null.
        final Repetition _tmpCustomRecurrence;
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfDaily) && _cursor.isNull(_cursorIndexOfWeekly) && _cursor.isNull(_cursorIndexOfMonthly) && _cursor.isNull(_cursorIndexOfYearly) && _cursor.isNull(_cursorIndexOfWeeklyFrequency) && _cursor.isNull(_cursorIndexOfWeeklyDays) && _cursor.isNull(_cursorIndexOfMonthlyDays) && _cursor.isNull(_cursorIndexOfFirstDay) && _cursor.isNull(_cursorIndexOfLastDay)) {
          _tmpCustomRecurrence = null;
        } else {
          final int _tmpId;
          // id is read with getInt without a null test of its own, unlike the Boolean and Integer
          // columns that follow it.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          // The Boolean flags undo the bind side's three-state mapping: NULL stays null, 0 becomes
          // false, and any other integer becomes true. For example, a stored 0 in daily gives
          // Boolean false, while NULL gives null.
          final Boolean _tmpDaily;
          final Integer _tmp_12;
          if (_cursor.isNull(_cursorIndexOfDaily)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _cursor.getInt(_cursorIndexOfDaily);
          }
          if (_tmp_12 == null) {
            _tmpDaily = null;
          } else {
            _tmpDaily = _tmp_12 != 0;
          }
          final Boolean _tmpWeekly;
          final Integer _tmp_13;
          if (_cursor.isNull(_cursorIndexOfWeekly)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _cursor.getInt(_cursorIndexOfWeekly);
          }
          if (_tmp_13 == null) {
            _tmpWeekly = null;
          } else {
            _tmpWeekly = _tmp_13 != 0;
          }
          final Boolean _tmpMonthly;
          final Integer _tmp_14;
          if (_cursor.isNull(_cursorIndexOfMonthly)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _cursor.getInt(_cursorIndexOfMonthly);
          }
          if (_tmp_14 == null) {
            _tmpMonthly = null;
          } else {
            _tmpMonthly = _tmp_14 != 0;
          }
          final Boolean _tmpYearly;
          final Integer _tmp_15;
          if (_cursor.isNull(_cursorIndexOfYearly)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _cursor.getInt(_cursorIndexOfYearly);
          }
          if (_tmp_15 == null) {
            _tmpYearly = null;
          } else {
            _tmpYearly = _tmp_15 != 0;
          }
          final Integer _tmpWeeklyFrequency;
          if (_cursor.isNull(_cursorIndexOfWeeklyFrequency)) {
            _tmpWeeklyFrequency = null;
          } else {
            _tmpWeeklyFrequency = _cursor.getInt(_cursorIndexOfWeeklyFrequency);
          }
          final List<String> _tmpWeeklyDays;
          final String _tmp_16;
          if (_cursor.isNull(_cursorIndexOfWeeklyDays)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _cursor.getString(_cursorIndexOfWeeklyDays);
          }
          // weeklyDays and monthlyDays are handed to jsonToList and jsonToIntList as raw text or
          // null. This reverses listToJson and intListToJson on the bind side.
          _tmpWeeklyDays = __dbTypeConverter.jsonToList(_tmp_16);
          final List<Integer> _tmpMonthlyDays;
          final String _tmp_17;
          if (_cursor.isNull(_cursorIndexOfMonthlyDays)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _cursor.getString(_cursorIndexOfMonthlyDays);
          }
          _tmpMonthlyDays = __dbTypeConverter.jsonToIntList(_tmp_17);
          final h_2 _tmpFirstDay;
          final String _tmp_18;
          if (_cursor.isNull(_cursorIndexOfFirstDay)) {
            _tmp_18 = null;
          } else {
            _tmp_18 = _cursor.getString(_cursorIndexOfFirstDay);
          }
          _tmpFirstDay = __dbTypeConverter.toDateTime(_tmp_18);
          final h_2 _tmpLastDay;
          final String _tmp_19;
          if (_cursor.isNull(_cursorIndexOfLastDay)) {
            _tmp_19 = null;
          } else {
            _tmp_19 = _cursor.getString(_cursorIndexOfLastDay);
          }
          _tmpLastDay = __dbTypeConverter.toDateTime(_tmp_19);
          // The Repetition constructor takes the ten values in column order, from id first to
          // lastDay last.
          _tmpCustomRecurrence = new Repetition(_tmpId,_tmpDaily,_tmpWeekly,_tmpMonthly,_tmpYearly,_tmpWeeklyFrequency,_tmpWeeklyDays,_tmpMonthlyDays,_tmpFirstDay,_tmpLastDay);
        }
        // The TiimoActivity constructor order differs from the column order. customRecurrence is
        // the eleventh argument, between recurrenceType and playState, even though its columns
        // come last in the table. Reordering either side means checking this call.
        _item = new TiimoActivity(_tmpServerId,_tmpProfileId,_tmpTitle,_tmpDescription,_tmpStartTime,_tmpEndTime,_tmpPauseTime,_tmpDurationInSeconds,_tmpIsRepeating,_tmpRecurrenceType,_tmpCustomRecurrence,_tmpPlayState,_tmpTiimoEventSchedulingType,_tmpSortPriority,_tmpIconUrl,_tmpIconId,_tmpIconType,_tmpBackgroundColor,_tmpChecklistItems,_tmpEventType,_tmpIsFromExternalSource,_tmpInstanceId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and calling f() on the query sit in finally, so both happen whether the
      // loop finishes or a converter throws part-way through a row.
      _cursor.close();
      _statement.f();
    }
  }

  // Returns one profile's activities whose tiimoEventSchedulingType text equals 'Scheduled' and
  // that start or end on the given g_2 day, ordered by the startTime text.
  @Override
  public List<TiimoActivity> getScheduledActivitiesForDate(final String profileId, final g_2 date) {
    // The placeholder is compared as it is with DATE(startTime) and DATE(endTime). A row matches
    // only if toDateString produces exactly the text that SQLite's DATE() yields for the stored
    // times. Any difference in format gives no match at all rather than an error.
    final String _sql = "SELECT * FROM TiimoActivity WHERE profileId = ? AND tiimoEventSchedulingType = 'Scheduled' AND ? in (DATE(startTime), DATE(endTime)) ORDER BY startTime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (profileId == null) {
      _statement.w0(_argIndex);
    } else {
      _statement.z(_argIndex, profileId);
    }
    _argIndex = 2;
    // toDateString turns the g_2 value into the text compared in the IN list. A null result goes
    // to w0, and then nothing matches, since a comparison with NULL is never true.
    final String _tmp = __dbTypeConverter.toDateString(date);
    if (_tmp == null) {
      _statement.w0(_argIndex);
    } else {
      _statement.z(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    // Each row of this cursor is mapped exactly as in getCurrentAndUpcomingActivities. Only the
    // SQL and its second argument differ between the two methods.
    final Cursor _cursor = c_2.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfServerId = b_2.e(_cursor, "serverId");
      final int _cursorIndexOfProfileId = b_2.e(_cursor, "profileId");
      final int _cursorIndexOfTitle = b_2.e(_cursor, "title");
      final int _cursorIndexOfDescription = b_2.e(_cursor, "description");
      final int _cursorIndexOfStartTime = b_2.e(_cursor, "startTime");
      final int _cursorIndexOfEndTime = b_2.e(_cursor, "endTime");
      final int _cursorIndexOfPauseTime = b_2.e(_cursor, "pauseTime");
      final int _cursorIndexOfDurationInSeconds = b_2.e(_cursor, "durationInSeconds");
      final int _cursorIndexOfIsRepeating = b_2.e(_cursor, "isRepeating");
      final int _cursorIndexOfRecurrenceType = b_2.e(_cursor, "recurrenceType");
      final int _cursorIndexOfPlayState = b_2.e(_cursor, "playState");
      final int _cursorIndexOfTiimoEventSchedulingType = b_2.e(_cursor, "tiimoEventSchedulingType");
      final int _cursorIndexOfSortPriority = b_2.e(_cursor, "sortPriority");
      final int _cursorIndexOfIconUrl = b_2.e(_cursor, "iconUrl");
      final int _cursorIndexOfIconId = b_2.e(_cursor, "iconId");
      final int _cursorIndexOfIconType = b_2.e(_cursor, "iconType");
      final int _cursorIndexOfBackgroundColor = b_2.e(_cursor, "backgroundColor");
      final int _cursorIndexOfChecklistItems = b_2.e(_cursor, "checklistItems");
      final int _cursorIndexOfEventType = b_2.e(_cursor, "eventType");
      final int _cursorIndexOfIsFromExternalSource = b_2.e(_cursor, "isFromExternalSource");
      final int _cursorIndexOfInstanceId = b_2.e(_cursor, "instanceId");
      final int _cursorIndexOfId = b_2.e(_cursor, "id");
      final int _cursorIndexOfDaily = b_2.e(_cursor, "daily");
      final int _cursorIndexOfWeekly = b_2.e(_cursor, "weekly");
      final int _cursorIndexOfMonthly = b_2.e(_cursor, "monthly");
      final int _cursorIndexOfYearly = b_2.e(_cursor, "yearly");
      final int _cursorIndexOfWeeklyFrequency = b_2.e(_cursor, "weeklyFrequency");
      final int _cursorIndexOfWeeklyDays = b_2.e(_cursor, "weeklyDays");
      final int _cursorIndexOfMonthlyDays = b_2.e(_cursor, "monthlyDays");
      final int _cursorIndexOfFirstDay = b_2.e(_cursor, "firstDay");
      final int _cursorIndexOfLastDay = b_2.e(_cursor, "lastDay");
      final List<TiimoActivity> _result = new ArrayList<TiimoActivity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
        final h_2 _tmpStartTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfStartTime);
        }
        _tmpStartTime = __dbTypeConverter.toDateTime(_tmp_1);
        final h_2 _tmpEndTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfEndTime);
        }
        _tmpEndTime = __dbTypeConverter.toDateTime(_tmp_2);
        final h_2 _tmpPauseTime;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPauseTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPauseTime);
        }
        _tmpPauseTime = __dbTypeConverter.toDateTime(_tmp_3);
        final int _tmpDurationInSeconds;
        _tmpDurationInSeconds = _cursor.getInt(_cursorIndexOfDurationInSeconds);
        final boolean _tmpIsRepeating;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsRepeating);
        _tmpIsRepeating = _tmp_4 != 0;
        final RecurrenceType _tmpRecurrenceType;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfRecurrenceType)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfRecurrenceType);
        }
        _tmpRecurrenceType = __dbTypeConverter.fromStringToRecurrenceCategory(_tmp_5);
        final TiimoEventState _tmpPlayState;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfPlayState)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfPlayState);
        }
        _tmpPlayState = __dbTypeConverter.stringToEventState(_tmp_6);
        final ActivityType _tmpTiimoEventSchedulingType;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfTiimoEventSchedulingType)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfTiimoEventSchedulingType);
        }
        _tmpTiimoEventSchedulingType = __dbTypeConverter.stringToSchedulingType(_tmp_7);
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
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfIconType)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfIconType);
        }
        _tmpIconType = __dbTypeConverter.stringToIconType(_tmp_8);
        final String _tmpBackgroundColor;
        if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
          _tmpBackgroundColor = null;
        } else {
          _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
        }
        final List<ChecklistItem> _tmpChecklistItems;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfChecklistItems)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfChecklistItems);
        }
        _tmpChecklistItems = __dbTypeConverter.jsonToChecklist(_tmp_9);
        final TiimoEventType _tmpEventType;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfEventType)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfEventType);
        }
        _tmpEventType = __dbTypeConverter.stringToEventType(_tmp_10);
        final boolean _tmpIsFromExternalSource;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsFromExternalSource);
        _tmpIsFromExternalSource = _tmp_11 != 0;
        final String _tmpInstanceId;
        if (_cursor.isNull(_cursorIndexOfInstanceId)) {
          _tmpInstanceId = null;
        } else {
          _tmpInstanceId = _cursor.getString(_cursorIndexOfInstanceId);
        }
        final Repetition _tmpCustomRecurrence;
        // Here too, a row whose ten recurrence columns are all NULL yields customRecurrence null.
        // A single non-null column, such as a weeklyFrequency of 2, is enough to build a full
        // Repetition, with the other fields read as they are.
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfDaily) && _cursor.isNull(_cursorIndexOfWeekly) && _cursor.isNull(_cursorIndexOfMonthly) && _cursor.isNull(_cursorIndexOfYearly) && _cursor.isNull(_cursorIndexOfWeeklyFrequency) && _cursor.isNull(_cursorIndexOfWeeklyDays) && _cursor.isNull(_cursorIndexOfMonthlyDays) && _cursor.isNull(_cursorIndexOfFirstDay) && _cursor.isNull(_cursorIndexOfLastDay)) {
          _tmpCustomRecurrence = null;
        } else {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final Boolean _tmpDaily;
          final Integer _tmp_12;
          if (_cursor.isNull(_cursorIndexOfDaily)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _cursor.getInt(_cursorIndexOfDaily);
          }
          if (_tmp_12 == null) {
            _tmpDaily = null;
          } else {
            _tmpDaily = _tmp_12 != 0;
          }
          final Boolean _tmpWeekly;
          final Integer _tmp_13;
          if (_cursor.isNull(_cursorIndexOfWeekly)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _cursor.getInt(_cursorIndexOfWeekly);
          }
          if (_tmp_13 == null) {
            _tmpWeekly = null;
          } else {
            _tmpWeekly = _tmp_13 != 0;
          }
          final Boolean _tmpMonthly;
          final Integer _tmp_14;
          if (_cursor.isNull(_cursorIndexOfMonthly)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _cursor.getInt(_cursorIndexOfMonthly);
          }
          if (_tmp_14 == null) {
            _tmpMonthly = null;
          } else {
            _tmpMonthly = _tmp_14 != 0;
          }
          final Boolean _tmpYearly;
          final Integer _tmp_15;
          if (_cursor.isNull(_cursorIndexOfYearly)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _cursor.getInt(_cursorIndexOfYearly);
          }
          if (_tmp_15 == null) {
            _tmpYearly = null;
          } else {
            _tmpYearly = _tmp_15 != 0;
          }
          final Integer _tmpWeeklyFrequency;
          if (_cursor.isNull(_cursorIndexOfWeeklyFrequency)) {
            _tmpWeeklyFrequency = null;
          } else {
            _tmpWeeklyFrequency = _cursor.getInt(_cursorIndexOfWeeklyFrequency);
          }
          final List<String> _tmpWeeklyDays;
          final String _tmp_16;
          if (_cursor.isNull(_cursorIndexOfWeeklyDays)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _cursor.getString(_cursorIndexOfWeeklyDays);
          }
          _tmpWeeklyDays = __dbTypeConverter.jsonToList(_tmp_16);
          final List<Integer> _tmpMonthlyDays;
          final String _tmp_17;
          if (_cursor.isNull(_cursorIndexOfMonthlyDays)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _cursor.getString(_cursorIndexOfMonthlyDays);
          }
          _tmpMonthlyDays = __dbTypeConverter.jsonToIntList(_tmp_17);
          final h_2 _tmpFirstDay;
          final String _tmp_18;
          if (_cursor.isNull(_cursorIndexOfFirstDay)) {
            _tmp_18 = null;
          } else {
            _tmp_18 = _cursor.getString(_cursorIndexOfFirstDay);
          }
          _tmpFirstDay = __dbTypeConverter.toDateTime(_tmp_18);
          final h_2 _tmpLastDay;
          final String _tmp_19;
          if (_cursor.isNull(_cursorIndexOfLastDay)) {
            _tmp_19 = null;
          } else {
            _tmp_19 = _cursor.getString(_cursorIndexOfLastDay);
          }
          _tmpLastDay = __dbTypeConverter.toDateTime(_tmp_19);
          _tmpCustomRecurrence = new Repetition(_tmpId,_tmpDaily,_tmpWeekly,_tmpMonthly,_tmpYearly,_tmpWeeklyFrequency,_tmpWeeklyDays,_tmpMonthlyDays,_tmpFirstDay,_tmpLastDay);
        }
        _item = new TiimoActivity(_tmpServerId,_tmpProfileId,_tmpTitle,_tmpDescription,_tmpStartTime,_tmpEndTime,_tmpPauseTime,_tmpDurationInSeconds,_tmpIsRepeating,_tmpRecurrenceType,_tmpCustomRecurrence,_tmpPlayState,_tmpTiimoEventSchedulingType,_tmpSortPriority,_tmpIconUrl,_tmpIconId,_tmpIconType,_tmpBackgroundColor,_tmpChecklistItems,_tmpEventType,_tmpIsFromExternalSource,_tmpInstanceId);
        _result.add(_item);
      }
      // The rows arrive in startTime text order from the SQL, and the list keeps that order.
      return _result;
    } finally {
      _cursor.close();
      _statement.f();
    }
  }

  // Returns one profile's activities stored with tiimoEventSchedulingType 'Play' that start or end
  // on the given g_2 day. The SQL has no ORDER BY, so the list follows whatever order SQLite
  // returns, and callers that need an order must sort it.
  @Override
  public List<TiimoActivity> getPlayActivitiesForDay(final String profileId, final g_2 date) {
    // Apart from the 'Play' literal and the missing ORDER BY, the filter is the same as
    // getScheduledActivitiesForDate's: an activity spanning days 4 to 6 is found for day 4 or day
    // 6 but not for day 5.
    final String _sql = "SELECT * FROM TiimoActivity WHERE profileId = ? AND tiimoEventSchedulingType = 'Play' AND ? in (DATE(startTime), DATE(endTime))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (profileId == null) {
      _statement.w0(_argIndex);
    } else {
      _statement.z(_argIndex, profileId);
    }
    _argIndex = 2;
    // The g_2 value reaches toDateString as it is. If the result is null, the slot goes to w0 and
    // the list comes back empty.
    final String _tmp = __dbTypeConverter.toDateString(date);
    if (_tmp == null) {
      _statement.w0(_argIndex);
    } else {
      _statement.z(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfServerId = b_2.e(_cursor, "serverId");
      final int _cursorIndexOfProfileId = b_2.e(_cursor, "profileId");
      final int _cursorIndexOfTitle = b_2.e(_cursor, "title");
      final int _cursorIndexOfDescription = b_2.e(_cursor, "description");
      final int _cursorIndexOfStartTime = b_2.e(_cursor, "startTime");
      final int _cursorIndexOfEndTime = b_2.e(_cursor, "endTime");
      final int _cursorIndexOfPauseTime = b_2.e(_cursor, "pauseTime");
      final int _cursorIndexOfDurationInSeconds = b_2.e(_cursor, "durationInSeconds");
      final int _cursorIndexOfIsRepeating = b_2.e(_cursor, "isRepeating");
      final int _cursorIndexOfRecurrenceType = b_2.e(_cursor, "recurrenceType");
      final int _cursorIndexOfPlayState = b_2.e(_cursor, "playState");
      final int _cursorIndexOfTiimoEventSchedulingType = b_2.e(_cursor, "tiimoEventSchedulingType");
      final int _cursorIndexOfSortPriority = b_2.e(_cursor, "sortPriority");
      final int _cursorIndexOfIconUrl = b_2.e(_cursor, "iconUrl");
      final int _cursorIndexOfIconId = b_2.e(_cursor, "iconId");
      final int _cursorIndexOfIconType = b_2.e(_cursor, "iconType");
      final int _cursorIndexOfBackgroundColor = b_2.e(_cursor, "backgroundColor");
      final int _cursorIndexOfChecklistItems = b_2.e(_cursor, "checklistItems");
      final int _cursorIndexOfEventType = b_2.e(_cursor, "eventType");
      final int _cursorIndexOfIsFromExternalSource = b_2.e(_cursor, "isFromExternalSource");
      final int _cursorIndexOfInstanceId = b_2.e(_cursor, "instanceId");
      final int _cursorIndexOfId = b_2.e(_cursor, "id");
      final int _cursorIndexOfDaily = b_2.e(_cursor, "daily");
      final int _cursorIndexOfWeekly = b_2.e(_cursor, "weekly");
      final int _cursorIndexOfMonthly = b_2.e(_cursor, "monthly");
      final int _cursorIndexOfYearly = b_2.e(_cursor, "yearly");
      final int _cursorIndexOfWeeklyFrequency = b_2.e(_cursor, "weeklyFrequency");
      final int _cursorIndexOfWeeklyDays = b_2.e(_cursor, "weeklyDays");
      final int _cursorIndexOfMonthlyDays = b_2.e(_cursor, "monthlyDays");
      final int _cursorIndexOfFirstDay = b_2.e(_cursor, "firstDay");
      final int _cursorIndexOfLastDay = b_2.e(_cursor, "lastDay");
      // Each row is mapped exactly as in the scheduled query; only the WHERE clause differs
      // between these day queries.
      final List<TiimoActivity> _result = new ArrayList<TiimoActivity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
        final h_2 _tmpStartTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfStartTime);
        }
        _tmpStartTime = __dbTypeConverter.toDateTime(_tmp_1);
        final h_2 _tmpEndTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfEndTime);
        }
        _tmpEndTime = __dbTypeConverter.toDateTime(_tmp_2);
        final h_2 _tmpPauseTime;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPauseTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPauseTime);
        }
        _tmpPauseTime = __dbTypeConverter.toDateTime(_tmp_3);
        final int _tmpDurationInSeconds;
        _tmpDurationInSeconds = _cursor.getInt(_cursorIndexOfDurationInSeconds);
        final boolean _tmpIsRepeating;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsRepeating);
        _tmpIsRepeating = _tmp_4 != 0;
        final RecurrenceType _tmpRecurrenceType;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfRecurrenceType)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfRecurrenceType);
        }
        _tmpRecurrenceType = __dbTypeConverter.fromStringToRecurrenceCategory(_tmp_5);
        final TiimoEventState _tmpPlayState;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfPlayState)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfPlayState);
        }
        _tmpPlayState = __dbTypeConverter.stringToEventState(_tmp_6);
        final ActivityType _tmpTiimoEventSchedulingType;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfTiimoEventSchedulingType)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfTiimoEventSchedulingType);
        }
        _tmpTiimoEventSchedulingType = __dbTypeConverter.stringToSchedulingType(_tmp_7);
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
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfIconType)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfIconType);
        }
        _tmpIconType = __dbTypeConverter.stringToIconType(_tmp_8);
        final String _tmpBackgroundColor;
        if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
          _tmpBackgroundColor = null;
        } else {
          _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
        }
        final List<ChecklistItem> _tmpChecklistItems;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfChecklistItems)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfChecklistItems);
        }
        _tmpChecklistItems = __dbTypeConverter.jsonToChecklist(_tmp_9);
        final TiimoEventType _tmpEventType;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfEventType)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfEventType);
        }
        _tmpEventType = __dbTypeConverter.stringToEventType(_tmp_10);
        final boolean _tmpIsFromExternalSource;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsFromExternalSource);
        _tmpIsFromExternalSource = _tmp_11 != 0;
        final String _tmpInstanceId;
        if (_cursor.isNull(_cursorIndexOfInstanceId)) {
          _tmpInstanceId = null;
        } else {
          _tmpInstanceId = _cursor.getString(_cursorIndexOfInstanceId);
        }
        final Repetition _tmpCustomRecurrence;
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfDaily) && _cursor.isNull(_cursorIndexOfWeekly) && _cursor.isNull(_cursorIndexOfMonthly) && _cursor.isNull(_cursorIndexOfYearly) && _cursor.isNull(_cursorIndexOfWeeklyFrequency) && _cursor.isNull(_cursorIndexOfWeeklyDays) && _cursor.isNull(_cursorIndexOfMonthlyDays) && _cursor.isNull(_cursorIndexOfFirstDay) && _cursor.isNull(_cursorIndexOfLastDay)) {
          _tmpCustomRecurrence = null;
        } else {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final Boolean _tmpDaily;
          final Integer _tmp_12;
          if (_cursor.isNull(_cursorIndexOfDaily)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _cursor.getInt(_cursorIndexOfDaily);
          }
          if (_tmp_12 == null) {
            _tmpDaily = null;
          } else {
            _tmpDaily = _tmp_12 != 0;
          }
          final Boolean _tmpWeekly;
          final Integer _tmp_13;
          if (_cursor.isNull(_cursorIndexOfWeekly)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _cursor.getInt(_cursorIndexOfWeekly);
          }
          if (_tmp_13 == null) {
            _tmpWeekly = null;
          } else {
            _tmpWeekly = _tmp_13 != 0;
          }
          final Boolean _tmpMonthly;
          final Integer _tmp_14;
          if (_cursor.isNull(_cursorIndexOfMonthly)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _cursor.getInt(_cursorIndexOfMonthly);
          }
          if (_tmp_14 == null) {
            _tmpMonthly = null;
          } else {
            _tmpMonthly = _tmp_14 != 0;
          }
          final Boolean _tmpYearly;
          final Integer _tmp_15;
          if (_cursor.isNull(_cursorIndexOfYearly)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _cursor.getInt(_cursorIndexOfYearly);
          }
          if (_tmp_15 == null) {
            _tmpYearly = null;
          } else {
            _tmpYearly = _tmp_15 != 0;
          }
          final Integer _tmpWeeklyFrequency;
          if (_cursor.isNull(_cursorIndexOfWeeklyFrequency)) {
            _tmpWeeklyFrequency = null;
          } else {
            _tmpWeeklyFrequency = _cursor.getInt(_cursorIndexOfWeeklyFrequency);
          }
          final List<String> _tmpWeeklyDays;
          final String _tmp_16;
          if (_cursor.isNull(_cursorIndexOfWeeklyDays)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _cursor.getString(_cursorIndexOfWeeklyDays);
          }
          _tmpWeeklyDays = __dbTypeConverter.jsonToList(_tmp_16);
          final List<Integer> _tmpMonthlyDays;
          final String _tmp_17;
          if (_cursor.isNull(_cursorIndexOfMonthlyDays)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _cursor.getString(_cursorIndexOfMonthlyDays);
          }
          _tmpMonthlyDays = __dbTypeConverter.jsonToIntList(_tmp_17);
          final h_2 _tmpFirstDay;
          final String _tmp_18;
          if (_cursor.isNull(_cursorIndexOfFirstDay)) {
            _tmp_18 = null;
          } else {
            _tmp_18 = _cursor.getString(_cursorIndexOfFirstDay);
          }
          _tmpFirstDay = __dbTypeConverter.toDateTime(_tmp_18);
          final h_2 _tmpLastDay;
          final String _tmp_19;
          if (_cursor.isNull(_cursorIndexOfLastDay)) {
            _tmp_19 = null;
          } else {
            _tmp_19 = _cursor.getString(_cursorIndexOfLastDay);
          }
          _tmpLastDay = __dbTypeConverter.toDateTime(_tmp_19);
          _tmpCustomRecurrence = new Repetition(_tmpId,_tmpDaily,_tmpWeekly,_tmpMonthly,_tmpYearly,_tmpWeeklyFrequency,_tmpWeeklyDays,_tmpMonthlyDays,_tmpFirstDay,_tmpLastDay);
        }
        _item = new TiimoActivity(_tmpServerId,_tmpProfileId,_tmpTitle,_tmpDescription,_tmpStartTime,_tmpEndTime,_tmpPauseTime,_tmpDurationInSeconds,_tmpIsRepeating,_tmpRecurrenceType,_tmpCustomRecurrence,_tmpPlayState,_tmpTiimoEventSchedulingType,_tmpSortPriority,_tmpIconUrl,_tmpIconId,_tmpIconType,_tmpBackgroundColor,_tmpChecklistItems,_tmpEventType,_tmpIsFromExternalSource,_tmpInstanceId);
        _result.add(_item);
      }
      // An empty list, not null, is returned when no Play activity falls on the day.
      return _result;
    } finally {
      _cursor.close();
      _statement.f();
    }
  }

  // Returns one profile's activities that start or end on the given g_2 day, with no filter on
  // scheduling type and no ORDER BY. The result covers what the Scheduled and Play queries find
  // for the same day, plus rows with any other or NULL scheduling text.
  @Override
  public List<TiimoActivity> getActivitiesForDay(final String profileId, final g_2 date) {
    // As with the other day queries, the day must equal DATE(startTime) or DATE(endTime). A row
    // with a NULL startTime can still match through its endTime, because IN succeeds as soon as
    // one listed value equals the placeholder.
    final String _sql = "SELECT * FROM TiimoActivity WHERE profileId = ? AND ? in (DATE(startTime), DATE(endTime))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (profileId == null) {
      _statement.w0(_argIndex);
    } else {
      _statement.z(_argIndex, profileId);
    }
    _argIndex = 2;
    final String _tmp = __dbTypeConverter.toDateString(date);
    if (_tmp == null) {
      _statement.w0(_argIndex);
    } else {
      _statement.z(_argIndex, _tmp);
    }
    // The same pre-query check as the other readers runs here, after both arguments are bound.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfServerId = b_2.e(_cursor, "serverId");
      final int _cursorIndexOfProfileId = b_2.e(_cursor, "profileId");
      final int _cursorIndexOfTitle = b_2.e(_cursor, "title");
      final int _cursorIndexOfDescription = b_2.e(_cursor, "description");
      final int _cursorIndexOfStartTime = b_2.e(_cursor, "startTime");
      final int _cursorIndexOfEndTime = b_2.e(_cursor, "endTime");
      final int _cursorIndexOfPauseTime = b_2.e(_cursor, "pauseTime");
      final int _cursorIndexOfDurationInSeconds = b_2.e(_cursor, "durationInSeconds");
      final int _cursorIndexOfIsRepeating = b_2.e(_cursor, "isRepeating");
      final int _cursorIndexOfRecurrenceType = b_2.e(_cursor, "recurrenceType");
      final int _cursorIndexOfPlayState = b_2.e(_cursor, "playState");
      final int _cursorIndexOfTiimoEventSchedulingType = b_2.e(_cursor, "tiimoEventSchedulingType");
      final int _cursorIndexOfSortPriority = b_2.e(_cursor, "sortPriority");
      final int _cursorIndexOfIconUrl = b_2.e(_cursor, "iconUrl");
      final int _cursorIndexOfIconId = b_2.e(_cursor, "iconId");
      final int _cursorIndexOfIconType = b_2.e(_cursor, "iconType");
      final int _cursorIndexOfBackgroundColor = b_2.e(_cursor, "backgroundColor");
      final int _cursorIndexOfChecklistItems = b_2.e(_cursor, "checklistItems");
      final int _cursorIndexOfEventType = b_2.e(_cursor, "eventType");
      final int _cursorIndexOfIsFromExternalSource = b_2.e(_cursor, "isFromExternalSource");
      final int _cursorIndexOfInstanceId = b_2.e(_cursor, "instanceId");
      final int _cursorIndexOfId = b_2.e(_cursor, "id");
      final int _cursorIndexOfDaily = b_2.e(_cursor, "daily");
      final int _cursorIndexOfWeekly = b_2.e(_cursor, "weekly");
      final int _cursorIndexOfMonthly = b_2.e(_cursor, "monthly");
      final int _cursorIndexOfYearly = b_2.e(_cursor, "yearly");
      final int _cursorIndexOfWeeklyFrequency = b_2.e(_cursor, "weeklyFrequency");
      final int _cursorIndexOfWeeklyDays = b_2.e(_cursor, "weeklyDays");
      final int _cursorIndexOfMonthlyDays = b_2.e(_cursor, "monthlyDays");
      final int _cursorIndexOfFirstDay = b_2.e(_cursor, "firstDay");
      final int _cursorIndexOfLastDay = b_2.e(_cursor, "lastDay");
      final List<TiimoActivity> _result = new ArrayList<TiimoActivity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
        final h_2 _tmpStartTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfStartTime);
        }
        _tmpStartTime = __dbTypeConverter.toDateTime(_tmp_1);
        final h_2 _tmpEndTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfEndTime);
        }
        _tmpEndTime = __dbTypeConverter.toDateTime(_tmp_2);
        final h_2 _tmpPauseTime;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPauseTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPauseTime);
        }
        _tmpPauseTime = __dbTypeConverter.toDateTime(_tmp_3);
        final int _tmpDurationInSeconds;
        _tmpDurationInSeconds = _cursor.getInt(_cursorIndexOfDurationInSeconds);
        final boolean _tmpIsRepeating;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsRepeating);
        _tmpIsRepeating = _tmp_4 != 0;
        final RecurrenceType _tmpRecurrenceType;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfRecurrenceType)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfRecurrenceType);
        }
        _tmpRecurrenceType = __dbTypeConverter.fromStringToRecurrenceCategory(_tmp_5);
        final TiimoEventState _tmpPlayState;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfPlayState)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfPlayState);
        }
        _tmpPlayState = __dbTypeConverter.stringToEventState(_tmp_6);
        final ActivityType _tmpTiimoEventSchedulingType;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfTiimoEventSchedulingType)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfTiimoEventSchedulingType);
        }
        _tmpTiimoEventSchedulingType = __dbTypeConverter.stringToSchedulingType(_tmp_7);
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
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfIconType)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfIconType);
        }
        _tmpIconType = __dbTypeConverter.stringToIconType(_tmp_8);
        final String _tmpBackgroundColor;
        if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
          _tmpBackgroundColor = null;
        } else {
          _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
        }
        final List<ChecklistItem> _tmpChecklistItems;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfChecklistItems)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfChecklistItems);
        }
        _tmpChecklistItems = __dbTypeConverter.jsonToChecklist(_tmp_9);
        final TiimoEventType _tmpEventType;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfEventType)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfEventType);
        }
        _tmpEventType = __dbTypeConverter.stringToEventType(_tmp_10);
        final boolean _tmpIsFromExternalSource;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsFromExternalSource);
        _tmpIsFromExternalSource = _tmp_11 != 0;
        final String _tmpInstanceId;
        if (_cursor.isNull(_cursorIndexOfInstanceId)) {
          _tmpInstanceId = null;
        } else {
          _tmpInstanceId = _cursor.getString(_cursorIndexOfInstanceId);
        }
        final Repetition _tmpCustomRecurrence;
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfDaily) && _cursor.isNull(_cursorIndexOfWeekly) && _cursor.isNull(_cursorIndexOfMonthly) && _cursor.isNull(_cursorIndexOfYearly) && _cursor.isNull(_cursorIndexOfWeeklyFrequency) && _cursor.isNull(_cursorIndexOfWeeklyDays) && _cursor.isNull(_cursorIndexOfMonthlyDays) && _cursor.isNull(_cursorIndexOfFirstDay) && _cursor.isNull(_cursorIndexOfLastDay)) {
          _tmpCustomRecurrence = null;
        } else {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final Boolean _tmpDaily;
          final Integer _tmp_12;
          if (_cursor.isNull(_cursorIndexOfDaily)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _cursor.getInt(_cursorIndexOfDaily);
          }
          if (_tmp_12 == null) {
            _tmpDaily = null;
          } else {
            _tmpDaily = _tmp_12 != 0;
          }
          final Boolean _tmpWeekly;
          final Integer _tmp_13;
          if (_cursor.isNull(_cursorIndexOfWeekly)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _cursor.getInt(_cursorIndexOfWeekly);
          }
          if (_tmp_13 == null) {
            _tmpWeekly = null;
          } else {
            _tmpWeekly = _tmp_13 != 0;
          }
          final Boolean _tmpMonthly;
          final Integer _tmp_14;
          if (_cursor.isNull(_cursorIndexOfMonthly)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _cursor.getInt(_cursorIndexOfMonthly);
          }
          if (_tmp_14 == null) {
            _tmpMonthly = null;
          } else {
            _tmpMonthly = _tmp_14 != 0;
          }
          final Boolean _tmpYearly;
          final Integer _tmp_15;
          if (_cursor.isNull(_cursorIndexOfYearly)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _cursor.getInt(_cursorIndexOfYearly);
          }
          if (_tmp_15 == null) {
            _tmpYearly = null;
          } else {
            _tmpYearly = _tmp_15 != 0;
          }
          final Integer _tmpWeeklyFrequency;
          if (_cursor.isNull(_cursorIndexOfWeeklyFrequency)) {
            _tmpWeeklyFrequency = null;
          } else {
            _tmpWeeklyFrequency = _cursor.getInt(_cursorIndexOfWeeklyFrequency);
          }
          final List<String> _tmpWeeklyDays;
          final String _tmp_16;
          if (_cursor.isNull(_cursorIndexOfWeeklyDays)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _cursor.getString(_cursorIndexOfWeeklyDays);
          }
          _tmpWeeklyDays = __dbTypeConverter.jsonToList(_tmp_16);
          final List<Integer> _tmpMonthlyDays;
          final String _tmp_17;
          if (_cursor.isNull(_cursorIndexOfMonthlyDays)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _cursor.getString(_cursorIndexOfMonthlyDays);
          }
          _tmpMonthlyDays = __dbTypeConverter.jsonToIntList(_tmp_17);
          final h_2 _tmpFirstDay;
          final String _tmp_18;
          if (_cursor.isNull(_cursorIndexOfFirstDay)) {
            _tmp_18 = null;
          } else {
            _tmp_18 = _cursor.getString(_cursorIndexOfFirstDay);
          }
          _tmpFirstDay = __dbTypeConverter.toDateTime(_tmp_18);
          final h_2 _tmpLastDay;
          final String _tmp_19;
          if (_cursor.isNull(_cursorIndexOfLastDay)) {
            _tmp_19 = null;
          } else {
            _tmp_19 = _cursor.getString(_cursorIndexOfLastDay);
          }
          _tmpLastDay = __dbTypeConverter.toDateTime(_tmp_19);
          _tmpCustomRecurrence = new Repetition(_tmpId,_tmpDaily,_tmpWeekly,_tmpMonthly,_tmpYearly,_tmpWeeklyFrequency,_tmpWeeklyDays,_tmpMonthlyDays,_tmpFirstDay,_tmpLastDay);
        }
        _item = new TiimoActivity(_tmpServerId,_tmpProfileId,_tmpTitle,_tmpDescription,_tmpStartTime,_tmpEndTime,_tmpPauseTime,_tmpDurationInSeconds,_tmpIsRepeating,_tmpRecurrenceType,_tmpCustomRecurrence,_tmpPlayState,_tmpTiimoEventSchedulingType,_tmpSortPriority,_tmpIconUrl,_tmpIconId,_tmpIconType,_tmpBackgroundColor,_tmpChecklistItems,_tmpEventType,_tmpIsFromExternalSource,_tmpInstanceId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.f();
    }
  }

  // Returns one profile's activities that lie entirely within the inclusive day span from minDate
  // to maxDate, with no ORDER BY.
  @Override
  public List<TiimoActivity> getActivitiesInTimeSpan(final String profileId,
      final g_2 minDate, final g_2 maxDate) {
    // Both bounds are compared as text: the start day must be on or after minDate and the end day
    // on or before maxDate. With bounds on days 10 and 12, an activity from day 11 to day 12 is
    // returned, but one from day 9 to day 11 is not, even though it overlaps the span. A NULL
    // startTime or endTime makes DATE() NULL and drops the row. Text order matches day order only
    // if toDateString uses DATE()'s year-month-day form.
    final String _sql = "SELECT * FROM TiimoActivity WHERE profileId = ? AND ? <= DATE(startTime) AND DATE(endTime) <= ?";
    // This query has three arguments: profileId, then the lower bound, then the upper bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (profileId == null) {
      _statement.w0(_argIndex);
    } else {
      _statement.z(_argIndex, profileId);
    }
    _argIndex = 2;
    // Each bound goes through toDateString separately. If either result is null it goes to w0, and
    // since comparisons with NULL are never true, the list comes back empty.
    final String _tmp = __dbTypeConverter.toDateString(minDate);
    if (_tmp == null) {
      _statement.w0(_argIndex);
    } else {
      _statement.z(_argIndex, _tmp);
    }
    _argIndex = 3;
    // If minDate falls after maxDate, only rows whose end day comes before their start day could
    // pass both tests.
    final String _tmp_1 = __dbTypeConverter.toDateString(maxDate);
    if (_tmp_1 == null) {
      _statement.w0(_argIndex);
    } else {
      _statement.z(_argIndex, _tmp_1);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfServerId = b_2.e(_cursor, "serverId");
      final int _cursorIndexOfProfileId = b_2.e(_cursor, "profileId");
      final int _cursorIndexOfTitle = b_2.e(_cursor, "title");
      final int _cursorIndexOfDescription = b_2.e(_cursor, "description");
      final int _cursorIndexOfStartTime = b_2.e(_cursor, "startTime");
      final int _cursorIndexOfEndTime = b_2.e(_cursor, "endTime");
      final int _cursorIndexOfPauseTime = b_2.e(_cursor, "pauseTime");
      final int _cursorIndexOfDurationInSeconds = b_2.e(_cursor, "durationInSeconds");
      final int _cursorIndexOfIsRepeating = b_2.e(_cursor, "isRepeating");
      final int _cursorIndexOfRecurrenceType = b_2.e(_cursor, "recurrenceType");
      final int _cursorIndexOfPlayState = b_2.e(_cursor, "playState");
      final int _cursorIndexOfTiimoEventSchedulingType = b_2.e(_cursor, "tiimoEventSchedulingType");
      final int _cursorIndexOfSortPriority = b_2.e(_cursor, "sortPriority");
      final int _cursorIndexOfIconUrl = b_2.e(_cursor, "iconUrl");
      final int _cursorIndexOfIconId = b_2.e(_cursor, "iconId");
      final int _cursorIndexOfIconType = b_2.e(_cursor, "iconType");
      final int _cursorIndexOfBackgroundColor = b_2.e(_cursor, "backgroundColor");
      final int _cursorIndexOfChecklistItems = b_2.e(_cursor, "checklistItems");
      final int _cursorIndexOfEventType = b_2.e(_cursor, "eventType");
      final int _cursorIndexOfIsFromExternalSource = b_2.e(_cursor, "isFromExternalSource");
      final int _cursorIndexOfInstanceId = b_2.e(_cursor, "instanceId");
      final int _cursorIndexOfId = b_2.e(_cursor, "id");
      final int _cursorIndexOfDaily = b_2.e(_cursor, "daily");
      final int _cursorIndexOfWeekly = b_2.e(_cursor, "weekly");
      final int _cursorIndexOfMonthly = b_2.e(_cursor, "monthly");
      final int _cursorIndexOfYearly = b_2.e(_cursor, "yearly");
      final int _cursorIndexOfWeeklyFrequency = b_2.e(_cursor, "weeklyFrequency");
      final int _cursorIndexOfWeeklyDays = b_2.e(_cursor, "weeklyDays");
      final int _cursorIndexOfMonthlyDays = b_2.e(_cursor, "monthlyDays");
      final int _cursorIndexOfFirstDay = b_2.e(_cursor, "firstDay");
      final int _cursorIndexOfLastDay = b_2.e(_cursor, "lastDay");
      // The local temporaries here are numbered one higher than in the other readers because
      // _tmp_1 already holds the maxDate text. The row mapping is otherwise the same.
      final List<TiimoActivity> _result = new ArrayList<TiimoActivity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
        final h_2 _tmpStartTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfStartTime);
        }
        _tmpStartTime = __dbTypeConverter.toDateTime(_tmp_2);
        final h_2 _tmpEndTime;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfEndTime);
        }
        _tmpEndTime = __dbTypeConverter.toDateTime(_tmp_3);
        final h_2 _tmpPauseTime;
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
        final Repetition _tmpCustomRecurrence;
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfDaily) && _cursor.isNull(_cursorIndexOfWeekly) && _cursor.isNull(_cursorIndexOfMonthly) && _cursor.isNull(_cursorIndexOfYearly) && _cursor.isNull(_cursorIndexOfWeeklyFrequency) && _cursor.isNull(_cursorIndexOfWeeklyDays) && _cursor.isNull(_cursorIndexOfMonthlyDays) && _cursor.isNull(_cursorIndexOfFirstDay) && _cursor.isNull(_cursorIndexOfLastDay)) {
          _tmpCustomRecurrence = null;
        } else {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final Boolean _tmpDaily;
          final Integer _tmp_13;
          if (_cursor.isNull(_cursorIndexOfDaily)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _cursor.getInt(_cursorIndexOfDaily);
          }
          if (_tmp_13 == null) {
            _tmpDaily = null;
          } else {
            _tmpDaily = _tmp_13 != 0;
          }
          final Boolean _tmpWeekly;
          final Integer _tmp_14;
          if (_cursor.isNull(_cursorIndexOfWeekly)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _cursor.getInt(_cursorIndexOfWeekly);
          }
          if (_tmp_14 == null) {
            _tmpWeekly = null;
          } else {
            _tmpWeekly = _tmp_14 != 0;
          }
          final Boolean _tmpMonthly;
          final Integer _tmp_15;
          if (_cursor.isNull(_cursorIndexOfMonthly)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _cursor.getInt(_cursorIndexOfMonthly);
          }
          if (_tmp_15 == null) {
            _tmpMonthly = null;
          } else {
            _tmpMonthly = _tmp_15 != 0;
          }
          final Boolean _tmpYearly;
          final Integer _tmp_16;
          if (_cursor.isNull(_cursorIndexOfYearly)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _cursor.getInt(_cursorIndexOfYearly);
          }
          if (_tmp_16 == null) {
            _tmpYearly = null;
          } else {
            _tmpYearly = _tmp_16 != 0;
          }
          final Integer _tmpWeeklyFrequency;
          if (_cursor.isNull(_cursorIndexOfWeeklyFrequency)) {
            _tmpWeeklyFrequency = null;
          } else {
            _tmpWeeklyFrequency = _cursor.getInt(_cursorIndexOfWeeklyFrequency);
          }
          final List<String> _tmpWeeklyDays;
          final String _tmp_17;
          if (_cursor.isNull(_cursorIndexOfWeeklyDays)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _cursor.getString(_cursorIndexOfWeeklyDays);
          }
          _tmpWeeklyDays = __dbTypeConverter.jsonToList(_tmp_17);
          final List<Integer> _tmpMonthlyDays;
          final String _tmp_18;
          if (_cursor.isNull(_cursorIndexOfMonthlyDays)) {
            _tmp_18 = null;
          } else {
            _tmp_18 = _cursor.getString(_cursorIndexOfMonthlyDays);
          }
          _tmpMonthlyDays = __dbTypeConverter.jsonToIntList(_tmp_18);
          final h_2 _tmpFirstDay;
          final String _tmp_19;
          if (_cursor.isNull(_cursorIndexOfFirstDay)) {
            _tmp_19 = null;
          } else {
            _tmp_19 = _cursor.getString(_cursorIndexOfFirstDay);
          }
          _tmpFirstDay = __dbTypeConverter.toDateTime(_tmp_19);
          final h_2 _tmpLastDay;
          final String _tmp_20;
          if (_cursor.isNull(_cursorIndexOfLastDay)) {
            _tmp_20 = null;
          } else {
            _tmp_20 = _cursor.getString(_cursorIndexOfLastDay);
          }
          _tmpLastDay = __dbTypeConverter.toDateTime(_tmp_20);
          _tmpCustomRecurrence = new Repetition(_tmpId,_tmpDaily,_tmpWeekly,_tmpMonthly,_tmpYearly,_tmpWeeklyFrequency,_tmpWeeklyDays,_tmpMonthlyDays,_tmpFirstDay,_tmpLastDay);
        }
        _item = new TiimoActivity(_tmpServerId,_tmpProfileId,_tmpTitle,_tmpDescription,_tmpStartTime,_tmpEndTime,_tmpPauseTime,_tmpDurationInSeconds,_tmpIsRepeating,_tmpRecurrenceType,_tmpCustomRecurrence,_tmpPlayState,_tmpTiimoEventSchedulingType,_tmpSortPriority,_tmpIconUrl,_tmpIconId,_tmpIconType,_tmpBackgroundColor,_tmpChecklistItems,_tmpEventType,_tmpIsFromExternalSource,_tmpInstanceId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.f();
    }
  }

  // Looks up at most one activity with the given serverId whose start or end day equals the given
  // g_2 day. When several rows qualify, LIMIT 1 without ORDER BY leaves the choice of row to
  // SQLite.
  @Override
  public TiimoActivity getTiimoActivityByServerId(final String serverId, final g_2 date) {
    // Unlike the list queries, this one does not filter on profileId, so a serverId stored under
    // two profiles can return either profile's row.
    final String _sql = "SELECT * FROM TiimoActivity WHERE serverId = ? AND ? in (DATE(startTime), DATE(endTime)) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (serverId == null) {
      _statement.w0(_argIndex);
    } else {
      _statement.z(_argIndex, serverId);
    }
    _argIndex = 2;
    final String _tmp = __dbTypeConverter.toDateString(date);
    if (_tmp == null) {
      _statement.w0(_argIndex);
    } else {
      _statement.z(_argIndex, _tmp);
    }
    // The check runs after both slots are bound and before the cursor is obtained, as in the list
    // readers.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfServerId = b_2.e(_cursor, "serverId");
      final int _cursorIndexOfProfileId = b_2.e(_cursor, "profileId");
      final int _cursorIndexOfTitle = b_2.e(_cursor, "title");
      final int _cursorIndexOfDescription = b_2.e(_cursor, "description");
      final int _cursorIndexOfStartTime = b_2.e(_cursor, "startTime");
      final int _cursorIndexOfEndTime = b_2.e(_cursor, "endTime");
      final int _cursorIndexOfPauseTime = b_2.e(_cursor, "pauseTime");
      final int _cursorIndexOfDurationInSeconds = b_2.e(_cursor, "durationInSeconds");
      final int _cursorIndexOfIsRepeating = b_2.e(_cursor, "isRepeating");
      final int _cursorIndexOfRecurrenceType = b_2.e(_cursor, "recurrenceType");
      final int _cursorIndexOfPlayState = b_2.e(_cursor, "playState");
      final int _cursorIndexOfTiimoEventSchedulingType = b_2.e(_cursor, "tiimoEventSchedulingType");
      final int _cursorIndexOfSortPriority = b_2.e(_cursor, "sortPriority");
      final int _cursorIndexOfIconUrl = b_2.e(_cursor, "iconUrl");
      final int _cursorIndexOfIconId = b_2.e(_cursor, "iconId");
      final int _cursorIndexOfIconType = b_2.e(_cursor, "iconType");
      final int _cursorIndexOfBackgroundColor = b_2.e(_cursor, "backgroundColor");
      final int _cursorIndexOfChecklistItems = b_2.e(_cursor, "checklistItems");
      final int _cursorIndexOfEventType = b_2.e(_cursor, "eventType");
      final int _cursorIndexOfIsFromExternalSource = b_2.e(_cursor, "isFromExternalSource");
      final int _cursorIndexOfInstanceId = b_2.e(_cursor, "instanceId");
      final int _cursorIndexOfId = b_2.e(_cursor, "id");
      final int _cursorIndexOfDaily = b_2.e(_cursor, "daily");
      final int _cursorIndexOfWeekly = b_2.e(_cursor, "weekly");
      final int _cursorIndexOfMonthly = b_2.e(_cursor, "monthly");
      final int _cursorIndexOfYearly = b_2.e(_cursor, "yearly");
      final int _cursorIndexOfWeeklyFrequency = b_2.e(_cursor, "weeklyFrequency");
      final int _cursorIndexOfWeeklyDays = b_2.e(_cursor, "weeklyDays");
      final int _cursorIndexOfMonthlyDays = b_2.e(_cursor, "monthlyDays");
      final int _cursorIndexOfFirstDay = b_2.e(_cursor, "firstDay");
      final int _cursorIndexOfLastDay = b_2.e(_cursor, "lastDay");
      final TiimoActivity _result;
      // moveToFirst decides between building one object and returning null. No matching row gives
      // null rather than an exception, so callers must check the result.
      if (_cursor.moveToFirst()) {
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
        final h_2 _tmpStartTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfStartTime);
        }
        _tmpStartTime = __dbTypeConverter.toDateTime(_tmp_1);
        final h_2 _tmpEndTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfEndTime);
        }
        _tmpEndTime = __dbTypeConverter.toDateTime(_tmp_2);
        final h_2 _tmpPauseTime;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPauseTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPauseTime);
        }
        _tmpPauseTime = __dbTypeConverter.toDateTime(_tmp_3);
        final int _tmpDurationInSeconds;
        _tmpDurationInSeconds = _cursor.getInt(_cursorIndexOfDurationInSeconds);
        final boolean _tmpIsRepeating;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsRepeating);
        _tmpIsRepeating = _tmp_4 != 0;
        final RecurrenceType _tmpRecurrenceType;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfRecurrenceType)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfRecurrenceType);
        }
        _tmpRecurrenceType = __dbTypeConverter.fromStringToRecurrenceCategory(_tmp_5);
        final TiimoEventState _tmpPlayState;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfPlayState)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfPlayState);
        }
        _tmpPlayState = __dbTypeConverter.stringToEventState(_tmp_6);
        final ActivityType _tmpTiimoEventSchedulingType;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfTiimoEventSchedulingType)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfTiimoEventSchedulingType);
        }
        _tmpTiimoEventSchedulingType = __dbTypeConverter.stringToSchedulingType(_tmp_7);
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
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfIconType)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfIconType);
        }
        _tmpIconType = __dbTypeConverter.stringToIconType(_tmp_8);
        final String _tmpBackgroundColor;
        if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
          _tmpBackgroundColor = null;
        } else {
          _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
        }
        final List<ChecklistItem> _tmpChecklistItems;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfChecklistItems)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfChecklistItems);
        }
        _tmpChecklistItems = __dbTypeConverter.jsonToChecklist(_tmp_9);
        final TiimoEventType _tmpEventType;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfEventType)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfEventType);
        }
        _tmpEventType = __dbTypeConverter.stringToEventType(_tmp_10);
        final boolean _tmpIsFromExternalSource;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsFromExternalSource);
        _tmpIsFromExternalSource = _tmp_11 != 0;
        final String _tmpInstanceId;
        if (_cursor.isNull(_cursorIndexOfInstanceId)) {
          _tmpInstanceId = null;
        } else {
          _tmpInstanceId = _cursor.getString(_cursorIndexOfInstanceId);
        }
        final Repetition _tmpCustomRecurrence;
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfDaily) && _cursor.isNull(_cursorIndexOfWeekly) && _cursor.isNull(_cursorIndexOfMonthly) && _cursor.isNull(_cursorIndexOfYearly) && _cursor.isNull(_cursorIndexOfWeeklyFrequency) && _cursor.isNull(_cursorIndexOfWeeklyDays) && _cursor.isNull(_cursorIndexOfMonthlyDays) && _cursor.isNull(_cursorIndexOfFirstDay) && _cursor.isNull(_cursorIndexOfLastDay)) {
          _tmpCustomRecurrence = null;
        } else {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final Boolean _tmpDaily;
          final Integer _tmp_12;
          if (_cursor.isNull(_cursorIndexOfDaily)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _cursor.getInt(_cursorIndexOfDaily);
          }
          if (_tmp_12 == null) {
            _tmpDaily = null;
          } else {
            _tmpDaily = _tmp_12 != 0;
          }
          final Boolean _tmpWeekly;
          final Integer _tmp_13;
          if (_cursor.isNull(_cursorIndexOfWeekly)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _cursor.getInt(_cursorIndexOfWeekly);
          }
          if (_tmp_13 == null) {
            _tmpWeekly = null;
          } else {
            _tmpWeekly = _tmp_13 != 0;
          }
          final Boolean _tmpMonthly;
          final Integer _tmp_14;
          if (_cursor.isNull(_cursorIndexOfMonthly)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _cursor.getInt(_cursorIndexOfMonthly);
          }
          if (_tmp_14 == null) {
            _tmpMonthly = null;
          } else {
            _tmpMonthly = _tmp_14 != 0;
          }
          final Boolean _tmpYearly;
          final Integer _tmp_15;
          if (_cursor.isNull(_cursorIndexOfYearly)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _cursor.getInt(_cursorIndexOfYearly);
          }
          if (_tmp_15 == null) {
            _tmpYearly = null;
          } else {
            _tmpYearly = _tmp_15 != 0;
          }
          final Integer _tmpWeeklyFrequency;
          if (_cursor.isNull(_cursorIndexOfWeeklyFrequency)) {
            _tmpWeeklyFrequency = null;
          } else {
            _tmpWeeklyFrequency = _cursor.getInt(_cursorIndexOfWeeklyFrequency);
          }
          final List<String> _tmpWeeklyDays;
          final String _tmp_16;
          if (_cursor.isNull(_cursorIndexOfWeeklyDays)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _cursor.getString(_cursorIndexOfWeeklyDays);
          }
          _tmpWeeklyDays = __dbTypeConverter.jsonToList(_tmp_16);
          final List<Integer> _tmpMonthlyDays;
          final String _tmp_17;
          if (_cursor.isNull(_cursorIndexOfMonthlyDays)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _cursor.getString(_cursorIndexOfMonthlyDays);
          }
          _tmpMonthlyDays = __dbTypeConverter.jsonToIntList(_tmp_17);
          final h_2 _tmpFirstDay;
          final String _tmp_18;
          if (_cursor.isNull(_cursorIndexOfFirstDay)) {
            _tmp_18 = null;
          } else {
            _tmp_18 = _cursor.getString(_cursorIndexOfFirstDay);
          }
          _tmpFirstDay = __dbTypeConverter.toDateTime(_tmp_18);
          final h_2 _tmpLastDay;
          final String _tmp_19;
          if (_cursor.isNull(_cursorIndexOfLastDay)) {
            _tmp_19 = null;
          } else {
            _tmp_19 = _cursor.getString(_cursorIndexOfLastDay);
          }
          _tmpLastDay = __dbTypeConverter.toDateTime(_tmp_19);
          _tmpCustomRecurrence = new Repetition(_tmpId,_tmpDaily,_tmpWeekly,_tmpMonthly,_tmpYearly,_tmpWeeklyFrequency,_tmpWeeklyDays,_tmpMonthlyDays,_tmpFirstDay,_tmpLastDay);
        }
        _result = new TiimoActivity(_tmpServerId,_tmpProfileId,_tmpTitle,_tmpDescription,_tmpStartTime,_tmpEndTime,_tmpPauseTime,_tmpDurationInSeconds,_tmpIsRepeating,_tmpRecurrenceType,_tmpCustomRecurrence,_tmpPlayState,_tmpTiimoEventSchedulingType,_tmpSortPriority,_tmpIconUrl,_tmpIconId,_tmpIconType,_tmpBackgroundColor,_tmpChecklistItems,_tmpEventType,_tmpIsFromExternalSource,_tmpInstanceId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.f();
    }
  }

  // Returns the single row whose instanceId equals the argument, or null when there is none. The
  // parameter is named eventId, but it is compared with the instanceId column, the same key the
  // delete and update adapters use.
  @Override
  public TiimoActivity getTiimoActivityByInstanceId(final String eventId) {
    // No day or profile filter applies here. A null argument goes to w0, and since instanceId =
    // NULL is never true, the result is null.
    final String _sql = "SELECT * FROM TiimoActivity WHERE instanceId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (eventId == null) {
      _statement.w0(_argIndex);
    } else {
      _statement.z(_argIndex, eventId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfServerId = b_2.e(_cursor, "serverId");
      final int _cursorIndexOfProfileId = b_2.e(_cursor, "profileId");
      final int _cursorIndexOfTitle = b_2.e(_cursor, "title");
      final int _cursorIndexOfDescription = b_2.e(_cursor, "description");
      final int _cursorIndexOfStartTime = b_2.e(_cursor, "startTime");
      final int _cursorIndexOfEndTime = b_2.e(_cursor, "endTime");
      final int _cursorIndexOfPauseTime = b_2.e(_cursor, "pauseTime");
      final int _cursorIndexOfDurationInSeconds = b_2.e(_cursor, "durationInSeconds");
      final int _cursorIndexOfIsRepeating = b_2.e(_cursor, "isRepeating");
      final int _cursorIndexOfRecurrenceType = b_2.e(_cursor, "recurrenceType");
      final int _cursorIndexOfPlayState = b_2.e(_cursor, "playState");
      final int _cursorIndexOfTiimoEventSchedulingType = b_2.e(_cursor, "tiimoEventSchedulingType");
      final int _cursorIndexOfSortPriority = b_2.e(_cursor, "sortPriority");
      final int _cursorIndexOfIconUrl = b_2.e(_cursor, "iconUrl");
      final int _cursorIndexOfIconId = b_2.e(_cursor, "iconId");
      final int _cursorIndexOfIconType = b_2.e(_cursor, "iconType");
      final int _cursorIndexOfBackgroundColor = b_2.e(_cursor, "backgroundColor");
      final int _cursorIndexOfChecklistItems = b_2.e(_cursor, "checklistItems");
      final int _cursorIndexOfEventType = b_2.e(_cursor, "eventType");
      final int _cursorIndexOfIsFromExternalSource = b_2.e(_cursor, "isFromExternalSource");
      final int _cursorIndexOfInstanceId = b_2.e(_cursor, "instanceId");
      final int _cursorIndexOfId = b_2.e(_cursor, "id");
      final int _cursorIndexOfDaily = b_2.e(_cursor, "daily");
      final int _cursorIndexOfWeekly = b_2.e(_cursor, "weekly");
      final int _cursorIndexOfMonthly = b_2.e(_cursor, "monthly");
      final int _cursorIndexOfYearly = b_2.e(_cursor, "yearly");
      final int _cursorIndexOfWeeklyFrequency = b_2.e(_cursor, "weeklyFrequency");
      final int _cursorIndexOfWeeklyDays = b_2.e(_cursor, "weeklyDays");
      final int _cursorIndexOfMonthlyDays = b_2.e(_cursor, "monthlyDays");
      final int _cursorIndexOfFirstDay = b_2.e(_cursor, "firstDay");
      final int _cursorIndexOfLastDay = b_2.e(_cursor, "lastDay");
      final TiimoActivity _result;
      if (_cursor.moveToFirst()) {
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
        final h_2 _tmpStartTime;
        // The temporaries start at _tmp rather than _tmp_1 here because no converted argument was
        // bound earlier. The mapping is the same as in the other readers.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStartTime);
        }
        _tmpStartTime = __dbTypeConverter.toDateTime(_tmp);
        final h_2 _tmpEndTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfEndTime);
        }
        _tmpEndTime = __dbTypeConverter.toDateTime(_tmp_1);
        final h_2 _tmpPauseTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPauseTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfPauseTime);
        }
        _tmpPauseTime = __dbTypeConverter.toDateTime(_tmp_2);
        final int _tmpDurationInSeconds;
        _tmpDurationInSeconds = _cursor.getInt(_cursorIndexOfDurationInSeconds);
        final boolean _tmpIsRepeating;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsRepeating);
        _tmpIsRepeating = _tmp_3 != 0;
        final RecurrenceType _tmpRecurrenceType;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfRecurrenceType)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfRecurrenceType);
        }
        _tmpRecurrenceType = __dbTypeConverter.fromStringToRecurrenceCategory(_tmp_4);
        final TiimoEventState _tmpPlayState;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPlayState)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfPlayState);
        }
        _tmpPlayState = __dbTypeConverter.stringToEventState(_tmp_5);
        final ActivityType _tmpTiimoEventSchedulingType;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTiimoEventSchedulingType)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfTiimoEventSchedulingType);
        }
        _tmpTiimoEventSchedulingType = __dbTypeConverter.stringToSchedulingType(_tmp_6);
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
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfIconType)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfIconType);
        }
        _tmpIconType = __dbTypeConverter.stringToIconType(_tmp_7);
        final String _tmpBackgroundColor;
        if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
          _tmpBackgroundColor = null;
        } else {
          _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
        }
        final List<ChecklistItem> _tmpChecklistItems;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfChecklistItems)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfChecklistItems);
        }
        _tmpChecklistItems = __dbTypeConverter.jsonToChecklist(_tmp_8);
        final TiimoEventType _tmpEventType;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfEventType)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfEventType);
        }
        _tmpEventType = __dbTypeConverter.stringToEventType(_tmp_9);
        final boolean _tmpIsFromExternalSource;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsFromExternalSource);
        _tmpIsFromExternalSource = _tmp_10 != 0;
        final String _tmpInstanceId;
        if (_cursor.isNull(_cursorIndexOfInstanceId)) {
          _tmpInstanceId = null;
        } else {
          _tmpInstanceId = _cursor.getString(_cursorIndexOfInstanceId);
        }
        // Here too, the all-null test over the ten recurrence columns decides whether
        // customRecurrence is null or a rebuilt Repetition.
        final Repetition _tmpCustomRecurrence;
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfDaily) && _cursor.isNull(_cursorIndexOfWeekly) && _cursor.isNull(_cursorIndexOfMonthly) && _cursor.isNull(_cursorIndexOfYearly) && _cursor.isNull(_cursorIndexOfWeeklyFrequency) && _cursor.isNull(_cursorIndexOfWeeklyDays) && _cursor.isNull(_cursorIndexOfMonthlyDays) && _cursor.isNull(_cursorIndexOfFirstDay) && _cursor.isNull(_cursorIndexOfLastDay)) {
          _tmpCustomRecurrence = null;
        } else {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final Boolean _tmpDaily;
          final Integer _tmp_11;
          if (_cursor.isNull(_cursorIndexOfDaily)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getInt(_cursorIndexOfDaily);
          }
          if (_tmp_11 == null) {
            _tmpDaily = null;
          } else {
            _tmpDaily = _tmp_11 != 0;
          }
          final Boolean _tmpWeekly;
          final Integer _tmp_12;
          if (_cursor.isNull(_cursorIndexOfWeekly)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _cursor.getInt(_cursorIndexOfWeekly);
          }
          if (_tmp_12 == null) {
            _tmpWeekly = null;
          } else {
            _tmpWeekly = _tmp_12 != 0;
          }
          final Boolean _tmpMonthly;
          final Integer _tmp_13;
          if (_cursor.isNull(_cursorIndexOfMonthly)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _cursor.getInt(_cursorIndexOfMonthly);
          }
          if (_tmp_13 == null) {
            _tmpMonthly = null;
          } else {
            _tmpMonthly = _tmp_13 != 0;
          }
          final Boolean _tmpYearly;
          final Integer _tmp_14;
          if (_cursor.isNull(_cursorIndexOfYearly)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _cursor.getInt(_cursorIndexOfYearly);
          }
          if (_tmp_14 == null) {
            _tmpYearly = null;
          } else {
            _tmpYearly = _tmp_14 != 0;
          }
          final Integer _tmpWeeklyFrequency;
          if (_cursor.isNull(_cursorIndexOfWeeklyFrequency)) {
            _tmpWeeklyFrequency = null;
          } else {
            _tmpWeeklyFrequency = _cursor.getInt(_cursorIndexOfWeeklyFrequency);
          }
          final List<String> _tmpWeeklyDays;
          final String _tmp_15;
          if (_cursor.isNull(_cursorIndexOfWeeklyDays)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _cursor.getString(_cursorIndexOfWeeklyDays);
          }
          _tmpWeeklyDays = __dbTypeConverter.jsonToList(_tmp_15);
          final List<Integer> _tmpMonthlyDays;
          final String _tmp_16;
          if (_cursor.isNull(_cursorIndexOfMonthlyDays)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _cursor.getString(_cursorIndexOfMonthlyDays);
          }
          _tmpMonthlyDays = __dbTypeConverter.jsonToIntList(_tmp_16);
          final h_2 _tmpFirstDay;
          final String _tmp_17;
          if (_cursor.isNull(_cursorIndexOfFirstDay)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _cursor.getString(_cursorIndexOfFirstDay);
          }
          _tmpFirstDay = __dbTypeConverter.toDateTime(_tmp_17);
          final h_2 _tmpLastDay;
          final String _tmp_18;
          if (_cursor.isNull(_cursorIndexOfLastDay)) {
            _tmp_18 = null;
          } else {
            _tmp_18 = _cursor.getString(_cursorIndexOfLastDay);
          }
          _tmpLastDay = __dbTypeConverter.toDateTime(_tmp_18);
          _tmpCustomRecurrence = new Repetition(_tmpId,_tmpDaily,_tmpWeekly,_tmpMonthly,_tmpYearly,_tmpWeeklyFrequency,_tmpWeeklyDays,_tmpMonthlyDays,_tmpFirstDay,_tmpLastDay);
        }
        _result = new TiimoActivity(_tmpServerId,_tmpProfileId,_tmpTitle,_tmpDescription,_tmpStartTime,_tmpEndTime,_tmpPauseTime,_tmpDurationInSeconds,_tmpIsRepeating,_tmpRecurrenceType,_tmpCustomRecurrence,_tmpPlayState,_tmpTiimoEventSchedulingType,_tmpSortPriority,_tmpIconUrl,_tmpIconId,_tmpIconType,_tmpBackgroundColor,_tmpChecklistItems,_tmpEventType,_tmpIsFromExternalSource,_tmpInstanceId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.f();
    }
  }

  // Runs TiimoActivityDao.DefaultImpls.checkItem, passing this object as the DAO, inside one
  // transaction. If it throws, setTransactionSuccessful is skipped and every write it made through
  // this DAO is rolled back together. Any call it makes to this class's own transactional methods
  // opens a nested transaction on the same thread, which joins this outer one.
  @Override
  public void checkItem(final ChecklistItem item) {
    __db.beginTransaction();
    try {
      TiimoActivityDao.DefaultImpls.checkItem(this, item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Unlike checkItem, this passes straight to TiimoActivityDao.DefaultImpls.unCheckItem with no
  // transaction opened here. Separate writes it makes through this DAO therefore commit one by one
  // rather than as a single unit.
  @Override
  public void unCheckItem(final ChecklistItem item) {
    TiimoActivityDao.DefaultImpls.unCheckItem(this, item);
  }

  // Applies the list of UnsentAction objects through DefaultImpls.syncActions inside one
  // transaction. Either everything it changes through this DAO is kept or, on an exception,
  // nothing is. An empty list still opens and commits a transaction.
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

  // Passes the UnsentItem list to DefaultImpls.syncChecklistItems under one transaction. A throw
  // anywhere in that call skips setTransactionSuccessful, so endTransaction rolls the whole batch
  // back.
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

  // Delegates to DefaultImpls.updateActivity with the activity, profileId and g_2 day inside one
  // transaction. Reads it makes through this DAO's query methods on the same thread run inside
  // that transaction and so see its uncommitted writes.
  @Override
  public void updateActivity(final TiimoActivity activity, final String profileId, final g_2 date) {
    __db.beginTransaction();
    try {
      TiimoActivityDao.DefaultImpls.updateActivity(this, activity, profileId, date);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Passes profileId, the two g_2 bounds and the activity list to DefaultImpls.updateDateRange
  // inside one transaction, and any exception rolls back everything done through this DAO during
  // the call. The first three parameters have the same types as getActivitiesInTimeSpan's
  // arguments.
  @Override
  public void updateDateRange(final String profileId, final g_2 minDate, final g_2 maxDate,
      final List<TiimoActivity> activities) {
    __db.beginTransaction();
    try {
      TiimoActivityDao.DefaultImpls.updateDateRange(this, profileId, minDate, maxDate, activities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps DefaultImpls.upsert for the given list in one transaction. This method takes a List,
  // while insert() takes varargs, and it commits only when the delegated call returns normally.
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

  // Returns an immutable empty list from Collections.emptyList. This class creates its own
  // DbTypeConverter in a field initializer rather than receiving one.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
