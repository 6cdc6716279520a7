/*
 * Sets up app-wide services when the process starts: a scheduler provider, the database singleton,
 * and a view-model factory built on that scheduler. It also stores a random identifier once for
 * WhatsApp stickers. The isStartApp flag sends the first activity created after launch to the
 * splash screen. Activities receive the shared factory and scheduler through requestInject.
 */
package com.zenneza.diyemoji.emojisticker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.amazic.ads.util.Admob
import com.amazic.ads.util.AdsApplication
import com.zenneza.diyemoji.emojisticker.data.scheduler.AppSchedulerProvider
import com.zenneza.diyemoji.emojisticker.data.scheduler.ISchedulerProvider
import com.zenneza.diyemoji.emojisticker.database.AppDatabase
import com.zenneza.diyemoji.emojisticker.ui.base.BaseActivity
import com.zenneza.diyemoji.emojisticker.ui.base.ViewModelFactory
import com.zenneza.diyemoji.emojisticker.ui.splash.SplashActivity
import com.zenneza.diyemoji.emojisticker.utils.LocalStorageUtils
import java.util.UUID

class App : AdsApplication() {
    private lateinit var scheduler: ISchedulerProvider
    private lateinit var factory: ViewModelFactory
    private lateinit var appDatabase: AppDatabase
    /**
     * Stays true from onCreate until the splash screen is created; for example, if the process is
     * restored straight into another screen, the splash screen launches and its own creation
     * clears the flag.
     */
    var isStartApp = false

    override fun onCreate() {
        super.onCreate()
        scheduler = AppSchedulerProvider()

        val context: Context = this
        appDatabase = AppDatabase.getInstance(context)

        factory = ViewModelFactory(scheduler)
        // The UUID is written only when nothing is stored yet, so later launches keep the same
        // identifier.
        if (LocalStorageUtils.readData(
                context,
                "RANDOM_IDENTIFIER_FOR_WHATSAPP_STICKER"
            ) == null
        ) {
            val identifier =
                UUID.randomUUID().toString()
            LocalStorageUtils.writeData(
                context,
                "RANDOM_IDENTIFIER_FOR_WHATSAPP_STICKER",
                identifier
            )
        }
        isStartApp = true
        Admob.getInstance().setContext(getApplicationContext());
    }

    // On a fresh start, any activity other than the splash screen is replaced by the splash screen.
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (isStartApp && activity::class.java.name != SplashActivity::class.java.name) {
            activity.startActivity(Intent(activity, SplashActivity::class.java))
            // Closes the current activity and those below it in the task that share its affinity,
            // so the user cannot navigate back to them.
            activity.finishAffinity()
        } else {
            isStartApp = false
        }
    }

    override fun getAppTokenAdjust(): String {
        return getString(R.string.token_adjust)
    }

    override fun buildDebug(): Boolean {
        return false
    }

    override fun getFacebookID(): String {
        return ""
    }

    /**
     * Relies on onCreate having set the lateinit factory and scheduler; before that, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    fun requestInject(activity: BaseActivity<*, *>) {
        activity.inject(factory, scheduler)
    }
}
