/*
 * A Room DAO with no queries, which AppDatabase still exposes.
 */
package com.zenneza.diyemoji.emojisticker.database

import androidx.room.Dao

@Dao
interface EmojiDao
