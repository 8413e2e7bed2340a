package com.common.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * What Room's processor makes of AppDatabase (written by hand, in its form): creates and checks
 * the three tables of schema version 6 and hands out one instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    private volatile MovieDao _movieDao;
    private volatile SearchHistoryDao _searchHistoryDao;
    private volatile M3u8TaskDao _m3u8TaskDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `table_movies` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `casts` TEXT NOT NULL, `genres` TEXT NOT NULL, `country` TEXT NOT NULL, `description` TEXT NOT NULL, `duration` TEXT NOT NULL, `img_path` TEXT NOT NULL, `type` TEXT NOT NULL, `tag` TEXT NOT NULL, `video_path` TEXT NOT NULL, `video_year` TEXT NOT NULL, `score` REAL NOT NULL, `play_time` INTEGER NOT NULL, `collection_time` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `sumProgress` INTEGER NOT NULL, `watchLast` INTEGER NOT NULL, `seasonsTv` INTEGER NOT NULL, `episodesTv` INTEGER NOT NULL, `server` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`name` TEXT NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`name`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ddo` (`videoId` INTEGER NOT NULL, `epsIndex` INTEGER NOT NULL, `seasonIndex` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cover` TEXT, `count` INTEGER NOT NULL, `isTv` INTEGER NOT NULL, `fileName` TEXT, `videoSize` TEXT, `url` TEXT, `clarity` TEXT, `name` TEXT, `state` INTEGER NOT NULL, `progress` REAL NOT NULL, `videoServer` INTEGER NOT NULL)");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ddo_videoId_seasonIndex_epsIndex` ON `ddo` (`videoId`, `seasonIndex`, `epsIndex`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c6dac8a14f508b394945f594d5fdf7d7')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `table_movies`");
                _db.execSQL("DROP TABLE IF EXISTS `search_history`");
                _db.execSQL("DROP TABLE IF EXISTS `ddo`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsTableMovies = new HashMap<String, TableInfo.Column>(21);
                _columnsTableMovies.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableMovies.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableMovies.put("casts", new TableInfo.Column("casts", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableMovies.put("genres", new TableInfo.Column("genres", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableMovies.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableMovies.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableMovies.put("duration", new TableInfo.Column("duration", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableMovies.put("img_path", new TableInfo.Column("img_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableMovies.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableMovies.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableMovies.put("video_path", new TableInfo.Column("video_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableMovies.put("video_year", new TableInfo.Column("video_year", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableMovies.put("score", new TableInfo.Column("score", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableMovies.put("play_time", new TableInfo.Column("play_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableMovies.put("collection_time", new TableInfo.Column("collection_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableMovies.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableMovies.put("sumProgress", new TableInfo.Column("sumProgress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableMovies.put("watchLast", new TableInfo.Column("watchLast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableMovies.put("seasonsTv", new TableInfo.Column("seasonsTv", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableMovies.put("episodesTv", new TableInfo.Column("episodesTv", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableMovies.put("server", new TableInfo.Column("server", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoTableMovies = new TableInfo("table_movies", _columnsTableMovies, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingTableMovies = TableInfo.read(_db, "table_movies");
                if (! _infoTableMovies.equals(_existingTableMovies)) {
                    return new RoomOpenHelper.ValidationResult(false, "table_movies(com.common.bean.MovieBean).\n Expected:\n" + _infoTableMovies + "\n Found:\n" + _existingTableMovies);
                }
                final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(2);
                _columnsSearchHistory.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchHistory.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingSearchHistory = TableInfo.read(_db, "search_history");
                if (! _infoSearchHistory.equals(_existingSearchHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "search_history(com.common.bean.SearchHistoryBean).\n Expected:\n" + _infoSearchHistory + "\n Found:\n" + _existingSearchHistory);
                }
                final HashMap<String, TableInfo.Column> _columnsDdo = new HashMap<String, TableInfo.Column>(15);
                _columnsDdo.put("videoId", new TableInfo.Column("videoId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDdo.put("epsIndex", new TableInfo.Column("epsIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDdo.put("seasonIndex", new TableInfo.Column("seasonIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDdo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDdo.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDdo.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDdo.put("isTv", new TableInfo.Column("isTv", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDdo.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDdo.put("videoSize", new TableInfo.Column("videoSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDdo.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDdo.put("clarity", new TableInfo.Column("clarity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDdo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDdo.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDdo.put("progress", new TableInfo.Column("progress", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDdo.put("videoServer", new TableInfo.Column("videoServer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.Index> _indicesDdo = new HashSet<TableInfo.Index>(1);
                _indicesDdo.add(new TableInfo.Index("index_ddo_videoId_seasonIndex_epsIndex", true, Arrays.asList("videoId","seasonIndex","epsIndex"), Arrays.asList("ASC","ASC","ASC")));
                final TableInfo _infoDdo = new TableInfo("ddo", _columnsDdo, new HashSet<TableInfo.ForeignKey>(0), _indicesDdo);
                final TableInfo _existingDdo = TableInfo.read(_db, "ddo");
                if (! _infoDdo.equals(_existingDdo)) {
                    return new RoomOpenHelper.ValidationResult(false, "ddo(com.common.m3u8.bean.M3U8Task).\n Expected:\n" + _infoDdo + "\n Found:\n" + _existingDdo);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "c6dac8a14f508b394945f594d5fdf7d7", "ec0997ef77b193e688d07552abf0ad11");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_movies","search_history","ddo");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `table_movies`");
            _db.execSQL("DELETE FROM `search_history`");
            _db.execSQL("DELETE FROM `ddo`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public MovieDao getMovieDao() {
        if (_movieDao != null) {
            return _movieDao;
        } else {
            synchronized(this) {
                if(_movieDao == null) {
                    _movieDao = new MovieDaoImpl(this);
                }
                return _movieDao;
            }
        }
    }

    @Override
    public SearchHistoryDao getSearchHistoryDao() {
        if (_searchHistoryDao != null) {
            return _searchHistoryDao;
        } else {
            synchronized(this) {
                if(_searchHistoryDao == null) {
                    _searchHistoryDao = new SearchHistoryDao_Impl(this);
                }
                return _searchHistoryDao;
            }
        }
    }

    /** M3U8TaskDao is the hand-copied generated implementation of M3u8TaskDao. */
    @Override
    public M3u8TaskDao getM3u8TaskDao() {
        if (_m3u8TaskDao != null) {
            return _m3u8TaskDao;
        } else {
            synchronized(this) {
                if(_m3u8TaskDao == null) {
                    _m3u8TaskDao = new M3U8TaskDao(this);
                }
                return _m3u8TaskDao;
            }
        }
    }
}
