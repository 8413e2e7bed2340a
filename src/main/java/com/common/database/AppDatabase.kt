/*
 * Sets up the Room database file db_video at schema version 6. It holds movie, search-history and
 * download-task rows, and it exposes one shared instance with accessors for its three DAOs. The
 * instance is built once, when the companion is first initialized, and every companion accessor
 * reads that instance. When an older file is opened, Room runs the registered migrations in
 * sequence from the stored version up to 6. For example, a version 3 file passes through 3 to 4,
 * then 4 to 5, then 5 to 6.
 */
package com.common.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.apkfuns.logutils.LogUtils
import com.norvonor.base.BaseApp
import com.common.bean.MovieBean
import com.common.bean.SearchHistoryBean
import com.common.m3u8.bean.M3U8Task

/**
 * Raising version needs a matching Migration on the builder below. Room refuses to open an older
 * file when no chain of registered migrations brings it up to the new version.
 */
@Database(
    entities = [
        MovieBean::class,
        SearchHistoryBean::class,
        M3U8Task::class
               ],
    exportSchema = true,
    version = 6
)
abstract class AppDatabase : RoomDatabase() {
    companion object {
        @JvmField
        val instance: AppDatabase = run {
            // SQLite only accepts a NOT NULL column from ALTER TABLE when it has a non-null
            // default. That is why this and the later NOT NULL additions carry DEFAULT values,
            // which existing rows receive.
            val migration_1_2 = object : Migration(1, 2) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    val sql =
                        "ALTER TABLE table_movies ADD COLUMN `score` REAL NOT NULL DEFAULT 0"
                    LogUtils.i("migration_1_2 = $sql")
                    database.execSQL(sql)
                }
            }

            val migration_2_3 = object : Migration(2, 3) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    val sql =
                        "ALTER TABLE table_movies ADD COLUMN `tag` TEXT NOT NULL DEFAULT ''"
                    LogUtils.i("migration_2_3 = $sql")
                    database.execSQL(sql)
                }
            }
            val migration_3_4 = object : Migration(3, 4) {
                override fun migrate(database: SupportSQLiteDatabase) {

                    val sql = """CREATE TABLE IF NOT EXISTS `ddo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoId` INTEGER NOT NULL, `seasonIndex` INTEGER NOT NULL, `epsIndex` INTEGER NOT NULL, `state` INTEGER NOT NULL, `url` TEXT, `name` TEXT, `cover` TEXT, `fileName` TEXT, `progress` REAL NOT NULL, `clarity` TEXT, `isTv` INTEGER NOT NULL, `count` INTEGER NOT NULL)"""
                    database.execSQL(sql)

                    // The index allows one row per (videoId, seasonIndex, epsIndex). With the
                    // REPLACE insert in BaseDao, saving another task for season 1, episode 2 of
                    // video 7 deletes the earlier row before inserting the new one.
                    val sql1 =
                        """CREATE UNIQUE INDEX IF NOT EXISTS `index_ddo_videoId_seasonIndex_epsIndex` ON `ddo` (`videoId`, `seasonIndex`, `epsIndex`)"""
                    database.execSQL(sql1)
                    LogUtils.i("migration_3_4\n$sql\n$sql1")
                }
            }
            val migration_4_5 = object : Migration(4, 5) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    val sql = """ALTER TABLE ddo ADD COLUMN `videoSize` TEXT"""
                    LogUtils.i("migration_4_5\n$sql")
                    database.execSQL(sql)
                }
            }
            // SQLite adds one column per ALTER TABLE, so each of the seven columns needs its own
            // statement, run in array order.
            val migration_5_6 = object : Migration(5, 6) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    val statements = arrayOf(
                        "ALTER TABLE table_movies ADD COLUMN `progress` INTEGER NOT NULL DEFAULT 0",
                        "ALTER TABLE table_movies ADD COLUMN `sumProgress` INTEGER NOT NULL DEFAULT 0",
                        "ALTER TABLE table_movies ADD COLUMN `watchLast` INTEGER NOT NULL DEFAULT 0",
                        "ALTER TABLE table_movies ADD COLUMN `seasonsTv` INTEGER NOT NULL DEFAULT 0",
                        "ALTER TABLE table_movies ADD COLUMN `episodesTv` INTEGER NOT NULL DEFAULT 0",
                        "ALTER TABLE table_movies ADD COLUMN `server` INTEGER NOT NULL DEFAULT 0",
                        "ALTER TABLE ddo ADD COLUMN `videoServer` INTEGER NOT NULL DEFAULT 0"
                    )
                    statements.forEach {
                        LogUtils.i("migration_5_6 = $it")
                        database.execSQL(it)
                    }
                }
            }
            // allowMainThreadQueries lets the blocking, non-suspend DAO methods run on the main
            // thread instead of Room throwing there.
            Room.databaseBuilder(
                BaseApp.INSTANCE,
                AppDatabase::class.java,
                "db_video"
            )
                .addMigrations(migration_1_2)
                .addMigrations(migration_2_3)
                .addMigrations(migration_3_4)
                .addMigrations(migration_4_5)
                .addMigrations(migration_5_6)
                .allowMainThreadQueries()
                .build()
        }

        @JvmStatic
        fun getInstance() = instance

        val movieDao get() = instance.getMovieDao()

        fun getSearchHistoryDao() = instance.getSearchHistoryDao()
    }


    abstract fun getMovieDao(): MovieDao
    abstract fun getSearchHistoryDao(): SearchHistoryDao
    abstract fun getM3u8TaskDao() : M3u8TaskDao

    // the names callers use
    fun movieDao() = getMovieDao()
    fun m3u8TaskDao() = getM3u8TaskDao()
    fun taskDao() = getM3u8TaskDao()
    fun searchHistoryDao() = getSearchHistoryDao()
    /**
     * JvmName is needed because each property's default getter name, such as getMovieDao, would
     * clash on the JVM with the abstract function of the same name.
     */
    @get:JvmName("movieDaoValue") val movieDao get() = getMovieDao()
    @get:JvmName("m3u8TaskDaoValue") val m3u8TaskDao get() = getM3u8TaskDao()
    @get:JvmName("searchHistoryDaoValue") val searchHistoryDao get() = getSearchHistoryDao()
}
