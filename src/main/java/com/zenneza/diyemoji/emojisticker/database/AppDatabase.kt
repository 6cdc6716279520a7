/*
 * A Room database with a single table, packages, whose sticker lists pass through
 * StickerListConverter. getInstance builds it once and reuses it until it is called with a
 * different application context.
 */
package com.zenneza.diyemoji.emojisticker.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.zenneza.diyemoji.emojisticker.data.model.PackageModel

/**
 * exportSchema false means no schema file is written for version 1.
 */
@Database(entities = [PackageModel::class], version = 1, exportSchema = false)
@TypeConverters(StickerListConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun packageNameDao(): PackageDao
    abstract fun emojiDao(): EmojiDao

    companion object {
        private var instance: AppDatabase? = null
        private var app: Context? = null

        /** The one database of the application (a test's new Application gets a new one). */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): AppDatabase {
            val appContext = context.applicationContext
            // Compares by identity: the same Application always reuses the instance, and another
            // Application replaces it.
            if (instance == null || app !== appContext) {
                instance = Room.databaseBuilder(appContext, AppDatabase::class.java, "emoji_maker.db")
                    .allowMainThreadQueries() // the DAO is blocking (see PackageDao); some callers run on Main
                    .build()
                app = appContext
            }
            // The !! can't fail, because instance was assigned above or on an earlier call under
            // the same lock.
            return instance!!
        }
    }
}
