/*
 * Prepares start-up data by making sure the database holds a draft package, named from
 * draft_package_name.
 */
package com.zenneza.diyemoji.emojisticker.ui.main

import android.content.Context
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.data.model.PackageModel
import com.zenneza.diyemoji.emojisticker.database.AppDatabase
import com.zenneza.diyemoji.emojisticker.ui.base.BaseViewModel

class MainViewModel : BaseViewModel() {
    /** The one draft package, which drafts are addressed in by position. */
    suspend fun createDraftPackageIfNotExist(context: Context) {
        val dao = AppDatabase.getInstance(context).packageNameDao()
        // Inserting only when no draft is found keeps repeated calls from adding a second one.
        if (dao.getDraftPackage() == null) {
            dao.insertPackage(PackageModel(context.getString(R.string.draft_package_name), isDraft = true))
        }
    }

    /** Nothing to seed: each editor reads its icons from assets (getDataIcon), and EmojiDao stores none. */
    suspend fun addDataIconModel(context: Context) {}
}
