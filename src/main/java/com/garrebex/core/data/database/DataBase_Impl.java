/*
 * Builds and opens the SQLite file for DataBase at schema version 9, with seven entity tables. On
 * each open it checks that every table still has the expected columns and indices, and it hands
 * out one lazily built DAO per interface. createOpenHelper wires a RoomOpenHelper delegate into
 * the configured SQLite helper factory, so table creation, dropping, validation and user callbacks
 * all run inside Room's open sequence. The table list is repeated in createAllTables,
 * dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables, and every copy
 * must change together. The DAO getters share the database instance's monitor for their one-time
 * construction.
 */
package com.garrebex.core.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database over the tables the DAO implementations address: TiimoActivity (with its
 * Repetition flattened into it), unsent_checklist_action, unsent_action, icon, CalendarEvent,
 * ignoredCalendarEvents and SavedCalendar, at schema version 9 (earlier versions of the same file,
 * such as 8 with unsent_checklist_action keyed by activityId, are dropped by the builder's
 * destructive migration).
 */
public final class DataBase_Impl extends DataBase {
  /**
   * Each DAO field starts null and its getter fills it at most once. volatile lets the
   * unsynchronized first read in the getter see a fully built instance that another thread
   * published.
   */
  private volatile TiimoActivityDao _tiimoActivityDao;

  private volatile UnsentItemDao _unsentItemDao;

  private volatile IconDao _iconDao;

  private volatile CalendarEventDao _calendarEventDao;

  private volatile UnsentActionDao _unsentActionDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 9 is compared with the version stored in the file. A mismatch sends the open through
    // migration or, with destructive fallback, through dropAllTables followed by createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(9) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Column names, types and NOT NULL flags must match onValidateSchema and the column lists
        // in the DAO implementations.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TiimoActivity` (`serverId` TEXT NOT NULL, `profileId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `pauseTime` TEXT, `durationInSeconds` INTEGER NOT NULL, `isRepeating` INTEGER NOT NULL, `recurrenceType` TEXT NOT NULL, `playState` TEXT, `tiimoEventSchedulingType` TEXT NOT NULL, `sortPriority` INTEGER NOT NULL, `iconUrl` TEXT, `iconId` TEXT, `iconType` TEXT, `backgroundColor` TEXT, `checklistItems` TEXT, `eventType` TEXT NOT NULL, `isFromExternalSource` INTEGER NOT NULL, `instanceId` TEXT NOT NULL, `completedAt` TEXT, `startTimeActual` TEXT NOT NULL, `endTimeActual` TEXT NOT NULL, `durationActualInSeconds` INTEGER NOT NULL, `id` INTEGER, `daily` INTEGER, `weekly` INTEGER, `monthly` INTEGER, `yearly` INTEGER, `weeklyFrequency` INTEGER, `weeklyDays` TEXT, `monthlyDays` TEXT, `firstDay` TEXT, `lastDay` TEXT, PRIMARY KEY(`instanceId`))");
        // The table is keyed by checklistItemId, so it holds at most one pending row per checklist
        // item.
        db.execSQL("CREATE TABLE IF NOT EXISTS `unsent_checklist_action` (`checklistItemId` TEXT NOT NULL, `actionType` TEXT NOT NULL, `actionTime` TEXT NOT NULL, `checklistDate` TEXT, `attempts` INTEGER NOT NULL, `activityId` TEXT NOT NULL, PRIMARY KEY(`checklistItemId`))");
        // Because actionId is AUTOINCREMENT, SQLite never reuses an id after deletion and records
        // the highest id handed out in sqlite_sequence.
        db.execSQL("CREATE TABLE IF NOT EXISTS `unsent_action` (`activityInstanceId` TEXT NOT NULL, `activityId` TEXT NOT NULL, `profileId` TEXT NOT NULL, `action` TEXT NOT NULL, `actionTime` TEXT NOT NULL, `attempts` INTEGER NOT NULL, `actionId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `icon` (`CombineId` TEXT NOT NULL, `iconId` TEXT NOT NULL, `url` TEXT NOT NULL, `extension` TEXT NOT NULL, `category` TEXT NOT NULL, `iconType` TEXT NOT NULL, PRIMARY KEY(`CombineId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `CalendarEvent` (`activityId` TEXT NOT NULL, `type` TEXT NOT NULL, `time` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ignoredCalendarEvents` (`forTime` TEXT, `calendarEventId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The unique index allows one row per (calendarEventId, forTime) pair. forTime is
        // nullable, and SQLite treats NULLs as distinct in unique indexes, so several rows with
        // the same event id and a null forTime can coexist.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ignoredCalendarEvents_calendarEventId_forTime` ON `ignoredCalendarEvents` (`calendarEventId`, `forTime`)");
        // The table has only an INTEGER primary key, so each row records just one id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SavedCalendar` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must equal the first hash passed to RoomOpenHelper, since Room
        // compares the stored value against it on open.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b24bcb5548a17c8dd7cae39a99143bd')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The tables are dropped before the callbacks' onDestructiveMigration runs, so callbacks
        // see the file with these tables already gone.
        db.execSQL("DROP TABLE IF EXISTS `TiimoActivity`");
        db.execSQL("DROP TABLE IF EXISTS `unsent_checklist_action`");
        db.execSQL("DROP TABLE IF EXISTS `unsent_action`");
        db.execSQL("DROP TABLE IF EXISTS `icon`");
        db.execSQL("DROP TABLE IF EXISTS `CalendarEvent`");
        db.execSQL("DROP TABLE IF EXISTS `ignoredCalendarEvents`");
        db.execSQL("DROP TABLE IF EXISTS `SavedCalendar`");
        // mCallbacks is null when the builder registered none, which is why every callback loop
        // checks for it first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // This runs after createAllTables on a brand-new file and only forwards to registered
      // callbacks, which therefore see the freshly created tables.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is assigned first so that anything the tracker setup or the callbacks reach
        // through the RoomDatabase already sees this open connection.
        mDatabase = db;
        // Sets up change tracking on this connection so that observed queries on the seven tables
        // are notified after writes.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Runs before migrations alter tables and removes Room's FTS content-sync triggers so a
        // migration can rewrite tables without them firing.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs restoring after migration, since no FTS or view structures are defined here.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // These entries must stay in step with the CREATE TABLE statements in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsTiimoActivity = new HashMap<String, TableInfo.Column>(35);
        // The Column arguments are name, declared type, NOT NULL flag, primary-key position (0
        // when not in the key, 1 for the single-column key), default value and origin. In this
        // table only instanceId has position 1.
        _columnsTiimoActivity.put("serverId", new TableInfo.Column("serverId", "TEXT", true, 0, null, 1));
        _columnsTiimoActivity.put("profileId", new TableInfo.Column("profileId", "TEXT", true, 0, null, 1));
        _columnsTiimoActivity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsTiimoActivity.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsTiimoActivity.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 0, null, 1));
        _columnsTiimoActivity.put("endTime", new TableInfo.Column("endTime", "TEXT", true, 0, null, 1));
        _columnsTiimoActivity.put("pauseTime", new TableInfo.Column("pauseTime", "TEXT", false, 0, null, 1));
        _columnsTiimoActivity.put("durationInSeconds", new TableInfo.Column("durationInSeconds", "INTEGER", true, 0, null, 1));
        _columnsTiimoActivity.put("isRepeating", new TableInfo.Column("isRepeating", "INTEGER", true, 0, null, 1));
        _columnsTiimoActivity.put("recurrenceType", new TableInfo.Column("recurrenceType", "TEXT", true, 0, null, 1));
        _columnsTiimoActivity.put("playState", new TableInfo.Column("playState", "TEXT", false, 0, null, 1));
        _columnsTiimoActivity.put("tiimoEventSchedulingType", new TableInfo.Column("tiimoEventSchedulingType", "TEXT", true, 0, null, 1));
        _columnsTiimoActivity.put("sortPriority", new TableInfo.Column("sortPriority", "INTEGER", true, 0, null, 1));
        _columnsTiimoActivity.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, 1));
        _columnsTiimoActivity.put("iconId", new TableInfo.Column("iconId", "TEXT", false, 0, null, 1));
        _columnsTiimoActivity.put("iconType", new TableInfo.Column("iconType", "TEXT", false, 0, null, 1));
        _columnsTiimoActivity.put("backgroundColor", new TableInfo.Column("backgroundColor", "TEXT", false, 0, null, 1));
        _columnsTiimoActivity.put("checklistItems", new TableInfo.Column("checklistItems", "TEXT", false, 0, null, 1));
        _columnsTiimoActivity.put("eventType", new TableInfo.Column("eventType", "TEXT", true, 0, null, 1));
        _columnsTiimoActivity.put("isFromExternalSource", new TableInfo.Column("isFromExternalSource", "INTEGER", true, 0, null, 1));
        _columnsTiimoActivity.put("instanceId", new TableInfo.Column("instanceId", "TEXT", true, 1, null, 1));
        _columnsTiimoActivity.put("completedAt", new TableInfo.Column("completedAt", "TEXT", false, 0, null, 1));
        _columnsTiimoActivity.put("startTimeActual", new TableInfo.Column("startTimeActual", "TEXT", true, 0, null, 1));
        _columnsTiimoActivity.put("endTimeActual", new TableInfo.Column("endTimeActual", "TEXT", true, 0, null, 1));
        _columnsTiimoActivity.put("durationActualInSeconds", new TableInfo.Column("durationActualInSeconds", "INTEGER", true, 0, null, 1));
        // This id is a plain nullable INTEGER, not the key. TiimoActivity rows are identified by
        // instanceId.
        _columnsTiimoActivity.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, 1));
        _columnsTiimoActivity.put("daily", new TableInfo.Column("daily", "INTEGER", false, 0, null, 1));
        _columnsTiimoActivity.put("weekly", new TableInfo.Column("weekly", "INTEGER", false, 0, null, 1));
        _columnsTiimoActivity.put("monthly", new TableInfo.Column("monthly", "INTEGER", false, 0, null, 1));
        _columnsTiimoActivity.put("yearly", new TableInfo.Column("yearly", "INTEGER", false, 0, null, 1));
        _columnsTiimoActivity.put("weeklyFrequency", new TableInfo.Column("weeklyFrequency", "INTEGER", false, 0, null, 1));
        _columnsTiimoActivity.put("weeklyDays", new TableInfo.Column("weeklyDays", "TEXT", false, 0, null, 1));
        _columnsTiimoActivity.put("monthlyDays", new TableInfo.Column("monthlyDays", "TEXT", false, 0, null, 1));
        _columnsTiimoActivity.put("firstDay", new TableInfo.Column("firstDay", "TEXT", false, 0, null, 1));
        _columnsTiimoActivity.put("lastDay", new TableInfo.Column("lastDay", "TEXT", false, 0, null, 1));
        // No indices are expected, so an index added to TiimoActivity without also adding it to
        // this set fails validation.
        final RoomOpenHelper.ValidationResult _resultTiimoActivity = validate(db, "TiimoActivity", "com.garrebex.core.data.database.TiimoActivity", _columnsTiimoActivity, new HashSet<TableInfo.Index>(0));
        // A non-null result means a mismatch. Returning it at once leaves later tables unchecked,
        // so the message only names the first table that differs.
        if (_resultTiimoActivity != null) {
          return _resultTiimoActivity;
        }
        final HashMap<String, TableInfo.Column> _columnsUnsentItem = new HashMap<String, TableInfo.Column>(6);
        _columnsUnsentItem.put("checklistItemId", new TableInfo.Column("checklistItemId", "TEXT", true, 1, null, 1));
        _columnsUnsentItem.put("actionType", new TableInfo.Column("actionType", "TEXT", true, 0, null, 1));
        _columnsUnsentItem.put("actionTime", new TableInfo.Column("actionTime", "TEXT", true, 0, null, 1));
        _columnsUnsentItem.put("checklistDate", new TableInfo.Column("checklistDate", "TEXT", false, 0, null, 1));
        _columnsUnsentItem.put("attempts", new TableInfo.Column("attempts", "INTEGER", true, 0, null, 1));
        _columnsUnsentItem.put("activityId", new TableInfo.Column("activityId", "TEXT", true, 0, null, 1));
        // The entity name only feeds the failure message. The table name is what is read from the
        // file and compared.
        final RoomOpenHelper.ValidationResult _resultUnsentItem = validate(db, "unsent_checklist_action", "com.garrebex.core.data.database.UnsentItem", _columnsUnsentItem, new HashSet<TableInfo.Index>(0));
        if (_resultUnsentItem != null) {
          return _resultUnsentItem;
        }
        final HashMap<String, TableInfo.Column> _columnsUnsentAction = new HashMap<String, TableInfo.Column>(7);
        _columnsUnsentAction.put("activityInstanceId", new TableInfo.Column("activityInstanceId", "TEXT", true, 0, null, 1));
        _columnsUnsentAction.put("activityId", new TableInfo.Column("activityId", "TEXT", true, 0, null, 1));
        _columnsUnsentAction.put("profileId", new TableInfo.Column("profileId", "TEXT", true, 0, null, 1));
        _columnsUnsentAction.put("action", new TableInfo.Column("action", "TEXT", true, 0, null, 1));
        _columnsUnsentAction.put("actionTime", new TableInfo.Column("actionTime", "TEXT", true, 0, null, 1));
        _columnsUnsentAction.put("attempts", new TableInfo.Column("attempts", "INTEGER", true, 0, null, 1));
        _columnsUnsentAction.put("actionId", new TableInfo.Column("actionId", "INTEGER", true, 1, null, 1));
        final RoomOpenHelper.ValidationResult _resultUnsentAction = validate(db, "unsent_action", "com.garrebex.core.data.database.UnsentAction", _columnsUnsentAction, new HashSet<TableInfo.Index>(0));
        if (_resultUnsentAction != null) {
          return _resultUnsentAction;
        }
        final HashMap<String, TableInfo.Column> _columnsIcon = new HashMap<String, TableInfo.Column>(6);
        _columnsIcon.put("CombineId", new TableInfo.Column("CombineId", "TEXT", true, 1, null, 1));
        _columnsIcon.put("iconId", new TableInfo.Column("iconId", "TEXT", true, 0, null, 1));
        _columnsIcon.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsIcon.put("extension", new TableInfo.Column("extension", "TEXT", true, 0, null, 1));
        _columnsIcon.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
        _columnsIcon.put("iconType", new TableInfo.Column("iconType", "TEXT", true, 0, null, 1));
        final RoomOpenHelper.ValidationResult _resultIcon = validate(db, "icon", "com.garrebex.core.data.database.Icon", _columnsIcon, new HashSet<TableInfo.Index>(0));
        if (_resultIcon != null) {
          return _resultIcon;
        }
        final HashMap<String, TableInfo.Column> _columnsCalendarEvent = new HashMap<String, TableInfo.Column>(4);
        _columnsCalendarEvent.put("activityId", new TableInfo.Column("activityId", "TEXT", true, 0, null, 1));
        _columnsCalendarEvent.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsCalendarEvent.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, 1));
        _columnsCalendarEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final RoomOpenHelper.ValidationResult _resultCalendarEvent = validate(db, "CalendarEvent", "com.garrebex.core.data.database.CalendarEvent", _columnsCalendarEvent, new HashSet<TableInfo.Index>(0));
        if (_resultCalendarEvent != null) {
          return _resultCalendarEvent;
        }
        final HashMap<String, TableInfo.Column> _columnsIgnoredCalendarEvents = new HashMap<String, TableInfo.Column>(3);
        _columnsIgnoredCalendarEvents.put("forTime", new TableInfo.Column("forTime", "TEXT", false, 0, null, 1));
        _columnsIgnoredCalendarEvents.put("calendarEventId", new TableInfo.Column("calendarEventId", "INTEGER", true, 0, null, 1));
        _columnsIgnoredCalendarEvents.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.Index> _indicesIgnoredCalendarEvents = new HashSet<TableInfo.Index>(1);
        // The index must match by name, uniqueness, column order and sort order. ASC for both
        // columns matches the plain column list in the CREATE INDEX statement.
        _indicesIgnoredCalendarEvents.add(new TableInfo.Index("index_ignoredCalendarEvents_calendarEventId_forTime", true, Arrays.asList("calendarEventId", "forTime"), Arrays.asList("ASC", "ASC")));
        final RoomOpenHelper.ValidationResult _resultIgnoredCalendarEvents = validate(db, "ignoredCalendarEvents", "com.garrebex.core.data.database.IgnoredCalendarEvent", _columnsIgnoredCalendarEvents, _indicesIgnoredCalendarEvents);
        if (_resultIgnoredCalendarEvents != null) {
          return _resultIgnoredCalendarEvents;
        }
        final HashMap<String, TableInfo.Column> _columnsSavedCalendar = new HashMap<String, TableInfo.Column>(1);
        _columnsSavedCalendar.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final RoomOpenHelper.ValidationResult _resultSavedCalendar = validate(db, "SavedCalendar", "com.garrebex.core.data.database.SavedCalendar", _columnsSavedCalendar, new HashSet<TableInfo.Index>(0));
        if (_resultSavedCalendar != null) {
          return _resultSavedCalendar;
        }
        // This is reached only when all seven tables match their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      /**
       * Null when the table read from the file matches the expected description; otherwise a
       * failed result whose message shows both.
       */
      private RoomOpenHelper.ValidationResult validate(final SupportSQLiteDatabase db,
          final String tableName, final String entityName,
          final HashMap<String, TableInfo.Column> columns, final Set<TableInfo.Index> indices) {
        // The expected foreign keys are always an empty set, so a table that gained a foreign key
        // would fail the comparison.
        final TableInfo _info = new TableInfo(tableName, columns, new HashSet<TableInfo.ForeignKey>(0), indices);
        // Reads the live table's columns, keys and indices from the file. A table that does not
        // exist comes back with no columns and so fails the equality check.
        final TableInfo _existing = TableInfo.read(db, tableName);
        if (!_info.equals(_existing)) {
          // For example, a drift in the icon table produces
          // "icon(com.garrebex.core.data.database.Icon)." followed by the Expected and Found table
          // descriptions.
          return new RoomOpenHelper.ValidationResult(false, tableName + "(" + entityName + ").\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return null;
      }
    }, "5b24bcb5548a17c8dd7cae39a99143bd", "c3e1f0a92b7d4c5e8f6a1b2c3d4e5f60");
    // The context and file name come from the builder's configuration. RoomOpenHelper is installed
    // as the SQLite callback, so create, upgrade and open events reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the configuration, so the concrete SQLite implementation is chosen
    // outside this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the tables in createAllTables, because a query observing an unlisted
    // table would get no change notifications. Both maps are empty because no FTS shadow tables or
    // views exist here.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TiimoActivity","unsent_checklist_action","unsent_action","icon","CalendarEvent","ignoredCalendarEvents","SavedCalendar");
  }

  @Override
  public void clearAllTables() {
    // Deleting every table and vacuuming is blocking disk work, so this call refuses to run on the
    // main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The seven deletes commit together, or none of them do if any delete throws.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `TiimoActivity`");
      _db.execSQL("DELETE FROM `unsent_checklist_action`");
      _db.execSQL("DELETE FROM `unsent_action`");
      _db.execSQL("DELETE FROM `icon`");
      _db.execSQL("DELETE FROM `CalendarEvent`");
      _db.execSQL("DELETE FROM `ignoredCalendarEvents`");
      _db.execSQL("DELETE FROM `SavedCalendar`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // If this call ran inside an outer transaction, endTransaction did not finish it, and VACUUM
      // cannot run inside a transaction, so the VACUUM is skipped in that case.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation declares, so Room can
    // check them against what the builder supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TiimoActivityDao.class, TiimoActivityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UnsentItemDao.class, UnsentItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IconDao.class, IconDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CalendarEventDao.class, CalendarEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UnsentActionDao.class, UnsentActionDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecs = new HashSet<Class<? extends AutoMigrationSpec>>();
    // The set is empty and getAutoMigrations below returns no migrations, so any version change
    // has to be handled by migrations or fallback configured on the builder.
    return _autoMigrationSpecs;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public TiimoActivityDao tiimoActivityDao() {
    // The fast path reads the volatile field without locking. Only callers that find it null enter
    // the synchronized block, where the second check ensures that a single TiimoActivityDao_Impl
    // is built.
    if (_tiimoActivityDao != null) {
      return _tiimoActivityDao;
    } else {
      // The lock is the database instance itself, so all five getters serialize their first
      // construction against each other.
      synchronized(this) {
        if(_tiimoActivityDao == null) {
          _tiimoActivityDao = new TiimoActivityDao_Impl(this);
        }
        return _tiimoActivityDao;
      }
    }
  }

  @Override
  public UnsentItemDao checklistItemDao() {
    // Uses the same double-checked lazy construction for _unsentItemDao, which is returned from
    // checklistItemDao.
    if (_unsentItemDao != null) {
      return _unsentItemDao;
    } else {
      synchronized(this) {
        if(_unsentItemDao == null) {
          _unsentItemDao = new UnsentItemDao_Impl(this);
        }
        return _unsentItemDao;
      }
    }
  }

  @Override
  public IconDao iconDao() {
    // Uses the same double-checked lazy construction, building IconDao_Impl once.
    if (_iconDao != null) {
      return _iconDao;
    } else {
      synchronized(this) {
        if(_iconDao == null) {
          _iconDao = new IconDao_Impl(this);
        }
        return _iconDao;
      }
    }
  }

  @Override
  public CalendarEventDao calendarEventDao() {
    // Uses the same double-checked lazy construction, building CalendarEventDao_Impl once.
    if (_calendarEventDao != null) {
      return _calendarEventDao;
    } else {
      synchronized(this) {
        if(_calendarEventDao == null) {
          _calendarEventDao = new CalendarEventDao_Impl(this);
        }
        return _calendarEventDao;
      }
    }
  }

  @Override
  public UnsentActionDao unsentActionDao() {
    // Uses the same double-checked lazy construction, building UnsentActionDao_Impl once.
    if (_unsentActionDao != null) {
      return _unsentActionDao;
    } else {
      synchronized(this) {
        if(_unsentActionDao == null) {
          _unsentActionDao = new UnsentActionDao_Impl(this);
        }
        return _unsentActionDao;
      }
    }
  }
}
