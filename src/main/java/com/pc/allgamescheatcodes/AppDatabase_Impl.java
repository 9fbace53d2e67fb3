/*
 * Implements the Room database for the Game and CheatCode tables. The open helper's callback
 * creates both tables, forwards create and open events to registered callbacks, and checks on open
 * that the stored columns match the expected ones. The invalidation tracker watches both tables,
 * which lets LiveData queries run again after writes. clearAllTables empties the tables in a
 * transaction and then compacts the file. Each DAO is built once, on first request.
 */
package com.pc.allgamescheatcodes;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.CheatCodeDao;
import app.data.dao.CheatCodeDaoImpl;
import app.data.dao.GameDao;
import app.data.dao.GameDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile, so a thread that sees a non-null DAO also sees it fully constructed, as
   * double-checked locking requires.
   */
  public volatile GameDao _gameDao;

  public volatile CheatCodeDao _cheatCodeDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 3. The first string passed after the delegate must equal the hash that
    // createAllTables writes into room_master_table, because RoomOpenHelper compares the two on
    // open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // g_id has no AUTOINCREMENT, so callers supply game ids. c_id is assigned automatically,
        // and Pinned stores a boolean as 0 or 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Game` (`g_id` INTEGER NOT NULL, `Game_Title` TEXT, `OS_type` TEXT, PRIMARY KEY(`g_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `CheatCode` (`c_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `detail` TEXT, `game_id` INTEGER NOT NULL, `title` TEXT, `Pinned` INTEGER NOT NULL)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one identity row, however often this
        // runs.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f307e9acd484990f462f5fbcbb73d8bb')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the two entity tables are dropped; room_master_table stays.
        db.execSQL("DROP TABLE IF EXISTS `Game`");
        db.execSQL("DROP TABLE IF EXISTS `CheatCode`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        // mCallbacks is null when no callbacks were registered, so forwarding is skipped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The database is stored before the tracker is set up, and before callbacks run, so both
        // work with the open connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsGame = new HashMap<String, TableInfo.Column>(3);
        // The arguments are the column name, its type, NOT NULL, its position in the primary key
        // (1 for the single key column, 0 otherwise), and no default value.
        _columnsGame.put("g_id", new TableInfo.Column("g_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("Game_Title", new TableInfo.Column("Game_Title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("OS_type", new TableInfo.Column("OS_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGame = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGame = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGame = new TableInfo("Game", _columnsGame, _foreignKeysGame, _indicesGame);
        final TableInfo _existingGame = TableInfo.read(db, "Game");
        if (! _infoGame.equals(_existingGame)) {
          return new RoomOpenHelper.ValidationResult(false, "Game(com.pc.allgamescheatcodes.Models.Game).\n"
                  + " Expected:\n" + _infoGame + "\n"
                  + " Found:\n" + _existingGame);
        }
        final HashMap<String, TableInfo.Column> _columnsCheatCode = new HashMap<String, TableInfo.Column>(5);
        _columnsCheatCode.put("c_id", new TableInfo.Column("c_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheatCode.put("detail", new TableInfo.Column("detail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheatCode.put("game_id", new TableInfo.Column("game_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheatCode.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheatCode.put("Pinned", new TableInfo.Column("Pinned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheatCode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCheatCode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCheatCode = new TableInfo("CheatCode", _columnsCheatCode, _foreignKeysCheatCode, _indicesCheatCode);
        final TableInfo _existingCheatCode = TableInfo.read(db, "CheatCode");
        if (! _infoCheatCode.equals(_existingCheatCode)) {
          return new RoomOpenHelper.ValidationResult(false, "CheatCode(com.pc.allgamescheatcodes.Models.CheatCode).\n"
                  + " Expected:\n" + _infoCheatCode + "\n"
                  + " Found:\n" + _existingCheatCode);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f307e9acd484990f462f5fbcbb73d8bb", "22f8f1e7ac83c928046e57c36d0f33c4");
    // The helper is built from the configured name and this callback, so opening the file triggers
    // the create, validate and open steps above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // The empty maps mean there are no FTS shadow tables and no views. Only Game and CheatCode are
    // tracked, the tables the activities' LiveData queries name.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Game","CheatCode");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction; endTransaction in finally rolls back if either delete
      // throws.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Game`");
      _db.execSQL("DELETE FROM `CheatCode`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full checkpoint moves WAL content into the main file first. VACUUM cannot run inside a
      // transaction, hence the inTransaction check.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public GameDao gameDao() {
    // The first check returns without locking once the DAO exists. The second check, inside the
    // lock, stops two threads from each creating one.
    if (_gameDao != null) {
      return _gameDao;
    } else {
      synchronized(this) {
        if(_gameDao == null) {
          _gameDao = new GameDaoImpl(this);
        }
        return _gameDao;
      }
    }
  }

  @Override
  public CheatCodeDao cheatCodeDao() {
    // The same double-checked locking as gameDao, so at most one CheatCodeDaoImpl is ever stored.
    if (_cheatCodeDao != null) {
      return _cheatCodeDao;
    } else {
      synchronized(this) {
        if(_cheatCodeDao == null) {
          _cheatCodeDao = new CheatCodeDaoImpl(this);
        }
        return _cheatCodeDao;
      }
    }
  }
}
