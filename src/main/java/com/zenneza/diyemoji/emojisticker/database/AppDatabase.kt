package com.zenneza.diyemoji.emojisticker.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.zenneza.diyemoji.emojisticker.data.model.PackageModel

@Database(entities = [PackageModel::class], version = 1, exportSchema = false)
@TypeConverters(StickerListConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun packageNameDao(): PackageDao
    abstract fun emojiDao(): EmojiDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        /** The one database of the process. */
        @JvmStatic
        fun getInstance(context: Context): AppDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "emoji_maker.db")
                .allowMainThreadQueries() // the DAO is blocking (see PackageDao); some callers run on Main
                .build().also { instance = it }
        }
    }
}
