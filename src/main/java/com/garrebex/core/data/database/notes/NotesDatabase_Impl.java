/*
 * Concrete Room database for the single NoteEntity table at schema version 4. Room calls
 * createOpenHelper to obtain a SQLite helper whose callback creates the table on first use and
 * validates an existing table against the 13 expected columns. On open, the callback starts the
 * invalidation tracker that watches NoteEntity for changes. noteDao lazily builds one NoteDao_Impl
 * bound to this database, and clearAllTables empties the table and then reclaims file space. No
 * automatic migrations or externally supplied type converters are declared.
 */
package com.garrebex.core.data.database.notes;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class NotesDatabase_Impl extends NotesDatabase {
  /**
   * Declared volatile so that a DAO built under the lock is fully visible to threads that read
   * this field without locking.
   */
  private volatile NoteDao _noteDao;

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so the tracker watches only the NoteEntity table
    // itself.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "NoteEntity");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `NoteEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, even on failure. A full WAL checkpoint first writes the
      // log back to the main file, and then VACUUM rebuilds the file to free unused pages. SQLite
      // cannot run VACUUM inside a transaction, so it is skipped while a caller still holds one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 4 is the value RoomOpenHelper compares with the file's stored version when deciding
    // whether to create the schema or migrate it.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // These column names, types and NOT NULL flags must agree with the expectations built in
        // onValidateSchema, or validation fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NoteEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ownerProfileId` TEXT NOT NULL, `title` TEXT NOT NULL, `index` INTEGER NOT NULL, `color` INTEGER NOT NULL, `checklistItems` TEXT, `isDone` INTEGER NOT NULL, `CombineId` TEXT, `iconId` TEXT, `url` TEXT, `extension` TEXT, `category` TEXT, `iconType` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must equal the first hash passed to RoomOpenHelper below, because
        // Room compares the two to detect a schema mismatch.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '75b23b1934076f0e3fa8a5a642e0c67b')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only NoteEntity is dropped; the destructive-migration callbacks are then notified with
        // the same database.
        db.execSQL("DROP TABLE IF EXISTS `NoteEntity`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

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
        // The database is stored and the tracker initialized before the callbacks run, so
        // callbacks can already query and observe changes.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsNoteEntity = new HashMap<String, TableInfo.Column>(13);
        // The arguments are name, SQL type, not-null flag, primary key position (1 for id, 0 for
        // every other column) and default value, which is null here.
        _columnsNoteEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsNoteEntity.put("ownerProfileId", new TableInfo.Column("ownerProfileId", "TEXT", true, 0, null, 1));
        _columnsNoteEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsNoteEntity.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
        _columnsNoteEntity.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, 1));
        _columnsNoteEntity.put("checklistItems", new TableInfo.Column("checklistItems", "TEXT", false, 0, null, 1));
        _columnsNoteEntity.put("isDone", new TableInfo.Column("isDone", "INTEGER", true, 0, null, 1));
        _columnsNoteEntity.put("CombineId", new TableInfo.Column("CombineId", "TEXT", false, 0, null, 1));
        _columnsNoteEntity.put("iconId", new TableInfo.Column("iconId", "TEXT", false, 0, null, 1));
        _columnsNoteEntity.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsNoteEntity.put("extension", new TableInfo.Column("extension", "TEXT", false, 0, null, 1));
        _columnsNoteEntity.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        _columnsNoteEntity.put("iconType", new TableInfo.Column("iconType", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysNoteEntity = new HashSet<>(0);
        final HashSet _indicesNoteEntity = new HashSet<>(0);
        final TableInfo _infoNoteEntity = new TableInfo("NoteEntity", _columnsNoteEntity, _foreignKeysNoteEntity, _indicesNoteEntity);
        final TableInfo _existingNoteEntity = TableInfo.read(db, "NoteEntity");
        // Any missing, extra or differently typed column makes the tables unequal, and the failure
        // message then includes both the expected and the found description.
        if (!_infoNoteEntity.equals(_existingNoteEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "NoteEntity(com.garrebex.core.data.database.notes.NoteEntity).\n"
                  + " Expected:\n" + _infoNoteEntity + "\n"
                  + " Found:\n" + _existingNoteEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "75b23b1934076f0e3fa8a5a642e0c67b", "81625183cb600018ac0ab99a4992e424");
    // The helper factory from the configuration chooses the SQLite implementation; this method
    // only sets the file name and the callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list because no automatic migrations are declared, which also means no
    // specs are required below.
    return Arrays.asList();
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecs = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecs;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    // NoteDao needs no converters from outside, matching the empty list from
    // NoteDao_Impl.getRequiredConverters.
    _typeConvertersMap.put(NoteDao.class, NoteDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public NoteDao noteDao() {
    // Double-checked locking: once the DAO exists, the fast path skips the lock, and the second
    // null check inside the lock stops two threads from each creating a DAO.
    if (_noteDao != null) {
      return _noteDao;
    } else {
      synchronized(this) {
        if(_noteDao == null) {
          _noteDao = new NoteDao_Impl(this);
        }
        return _noteDao;
      }
    }
  }
}
