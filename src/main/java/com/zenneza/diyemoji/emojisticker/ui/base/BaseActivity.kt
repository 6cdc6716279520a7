/*
 * Base screen for the app's activities that wires injection, data binding, a view model, a
 * blocking progress dialog and banner ads around the normal activity lifecycle. In onCreate a
 * subclass supplies the layout and view model class, and the base class binds them before calling
 * the subclass's initView and bindViewModel hooks. The view model's progress stream shows or hides
 * the shared dialog until onDestroy disposes the subscription. Banners are loaded on the first
 * onStart, rebuilt on onRestart, refreshed on a timer while the screen is started, and reloaded
 * after results come back for registered request codes. Every ad path first checks consent and a
 * remote config flag, and clears the container when either is missing.
 */
package com.zenneza.diyemoji.emojisticker.ui.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.amazic.ads.service.AdmobApi
import com.amazic.ads.util.AdsConsentManager
import com.amazic.ads.util.AppOpenManager
import com.amazic.ads.util.manager.banner.BannerBuilder
import com.amazic.ads.util.manager.banner.BannerManager
import com.zenneza.diyemoji.emojisticker.App
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.data.scheduler.ISchedulerProvider
import com.zenneza.diyemoji.emojisticker.remote_config.SharePrefRemote
import com.zenneza.diyemoji.emojisticker.utils.AdsUtils
import com.zenneza.diyemoji.emojisticker.utils.DataStorePreferences
import com.zenneza.diyemoji.emojisticker.utils.SystemUtil
import com.google.android.gms.ads.AdView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.app.Activity
import android.app.Dialog

/**
 * Subclasses provide the layout id, the view model class and the two setup hooks; the layout may
 * contain a regular banner container, a collapsible banner container, or neither.
 */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity(), Navigators {
    private var bannerManager: BannerManager? = null
    /**
     * Makes the first onStart the only one that calls loadBannerIfAvailable; later returns to the
     * screen go through reloadOnRestart instead.
     */
    private var isBannerLoaded = false

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var schedulerProvider: ISchedulerProvider
    lateinit var mViewModel: VM
    lateinit var mDataBinding: DB
    lateinit var dataStore : DataStorePreferences

    /**
     * Set when a collapsible banner load is started; the periodic reload job exits at once while
     * this is false.
     */
    private var openCollapse = false
    /**
     * Time in milliseconds of the last collapsible banner load, compared against
     * AdsUtils.timeIntervalCollapse to decide when to reload.
     */
    private var timeStartCollapse = 0L
    private var reloadCollapseJob: Job? = null

    private val mDisposable: CompositeDisposable by lazy { CompositeDisposable() }
    private val mProgressDialog: ProgressDialog by lazy { ProgressDialog(this) }

    private var startTime : Long = 0
    private var endTime : Long = 0
    /**
     * Request codes whose results trigger a banner reload; 1000 is present from the start because
     * startActivityWithDefaultRequestCode always uses it.
     */
    private val requestCodes = arrayListOf(1000)

    /**
     * Injection runs before super.onCreate so factory and schedulerProvider are set before the
     * view model is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (this.application as? App)?.requestInject(this)
        super.onCreate(savedInstanceState)
        SystemUtil.setLocale(this)

        mDataBinding = DataBindingUtil.setContentView(this, getContentView())
        // The view model can only be built after injection has filled factory.
        mViewModel = ViewModelProviders.of(this, factory).get(createViewModel())

        mDataBinding.setVariable(1, mViewModel)
        // Needs mViewModel, so it must follow view model creation; the subscription lives until
        // onDestroy.
        trackingProgress()

        // Created before initView and bindViewModel so subclasses can read dataStore in those
        // hooks.
        dataStore = DataStorePreferences(this)

        startTime = System.currentTimeMillis()
        Log.d("reloadCollapseBanner", "1.startTime: $startTime")
        initView()
        bindViewModel()
        // Draw behind the status bar, hide the navigation bar, use dark status bar icons
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)

        // Pad the content below the status bar since the layout draws behind it
        mDataBinding.root.setPadding(
            mDataBinding.root.paddingLeft,
            mDataBinding.root.paddingTop + getStatusBarHeight(),
            mDataBinding.root.paddingRight,
            mDataBinding.root.paddingBottom
        )

        val windowInsetsController =
            WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController?.isAppearanceLightStatusBars = true
        Log.d("CHECK_ACTIVITY", "onCreate: ${this.javaClass.simpleName}")

    }
    /**
     * Looks up the platform's status bar dimension by name and returns 0 when the resource id is
     * not found.
     */
    private fun getStatusBarHeight(): Int {
        var height = 0
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId)
        }
        return height
    }
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // The system clears HIDE_NAVIGATION on user interaction. Re-applying it on focus with
            // IMMERSIVE_STICKY hides the bar again; the status bar icons stay dark.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
    }
    /**
     * Reads progress flags on the io scheduler and applies them on the ui scheduler: true shows
     * the dialog, false hides it.
     */
    private fun trackingProgress() {
        val d = mViewModel.progressBar
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.ui)
            .subscribe { it ->
                if (it) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }
        addDisposable(d)
    }
    private fun showLoading() {
        // Both helpers skip the dialog once the activity is finishing, and the isShowing checks
        // make repeated flags of the same value do nothing.
        if (!mProgressDialog.isShowing && !isFinishing) mProgressDialog.show()
    }

    private fun hideLoading() {
        if (mProgressDialog.isShowing && !isFinishing) mProgressDialog.dismiss()
    }

    /**
     * A null bundle becomes an empty one, and the launch uses request code 1000 so the result
     * still reaches the banner reload check.
     */
    override fun showActivity(activity: Class<*>, bundle: Bundle?) {
        val i = Intent(this, activity)
        i.putExtras(bundle ?: Bundle())
        startActivityWithDefaultRequestCode(i)
    }

    override fun showActivityWithResultCode(activity: Class<*>, requestCode: Int, bundle: Bundle?) {
        // Registers the code first so that the matching onActivityResult reloads the banner; e.g.
        // a code of 2000 is added, while results for unregistered codes are ignored.
        addRequestCodeIfNotExist(requestCode)
        val i = Intent(this, activity)
        i.putExtras(bundle ?: Bundle())
        startActivityForResult(i, requestCode)
    }

    /**
     * Hands this activity's factory and scheduler provider to the fragment instead of building a
     * separate set.
     */
    override fun fragmentRequestInject(fragment: BaseFragment<*, *>) {
        fragment.inject(factory, schedulerProvider)
    }

    /**
     * Lets callers set the two dependencies directly rather than through field injection.
     */
    fun inject(factory: ViewModelFactory, schedulerProvider: ISchedulerProvider) {
        this.factory = factory
        this.schedulerProvider = schedulerProvider
    }

    abstract fun createViewModel(): Class<VM>
    abstract fun getContentView(): Int
    abstract fun initView()
    abstract fun bindViewModel()

    private fun addDisposable(disposable: Disposable) {
        mDisposable.add(disposable)
    }

    override fun onResume() {
        super.onResume()
        // App-open ads on resume are enabled for this activity class only with consent and the
        // remote appopen_resume flag; otherwise they are disabled for it.
        if (checkUMP() && SharePrefRemote.get_config(this, SharePrefRemote.appopen_resume)) {
            AppOpenManager.getInstance().enableAppResumeWithActivity(javaClass)
        } else {
            AppOpenManager.getInstance().disableAppResumeWithActivity(javaClass)
        }
    }
    public fun addRequestCodeIfNotExist(requestCode: Int) {
        if (!requestCodes.contains(requestCode)) {
            requestCodes.add(requestCode)
        }
    }

    open fun startActivityWithDefaultRequestCode(intent: Intent?) {
        startActivityForResult(intent!!, 1000)
    }

    override fun onStart() {
        super.onStart()
        Log.d("checkLifecycleActivity", "onStart: ")
        if (!isBannerLoaded){
            loadBannerIfAvailable()
            isBannerLoaded = true
        }
        // Runs on every onStart, so the periodic reload restarts each time the screen becomes
        // visible after onStop cancelled it.
        setUpReloadCollapseBanner()

    }

    override fun onStop() {
        // Ends the periodic collapse-banner check; the next onStart starts it again.
        reloadCollapseJob?.cancel()
        super.onStop()
    }

    override fun onDestroy() {
        mDisposable.clear()
        super.onDestroy()
    }

    override fun onRestart() {
        super.onRestart()
        // onRestart runs before onStart, so on a return the banner is rebuilt here and onStart
        // then schedules the periodic reload again.
        reloadOnRestart()
    }

    /**
     * The regular banner container takes precedence; the collapsible one is used only when the
     * regular one is absent, and with neither nothing happens.
     */
    fun loadBannerIfAvailable() {
        val flBanner = findViewById<FrameLayout>(R.id.banner_container_view)
        val flCollapsibleBanner = findViewById<FrameLayout>(R.id.collapsible_banner_container_view)

        if (flBanner != null) {
            loadBannerAds(this, this, flBanner)
        } else if (flCollapsibleBanner != null) {
            // The timestamp is reset even when no banner is loaded, which restarts the interval
            // the reload job measures.
            timeStartCollapse = System.currentTimeMillis()

            if (checkUMP()==true && SharePrefRemote.get_config(this, SharePrefRemote.collapse_banner)){
                openCollapse = true
                AdmobApi.getInstance().loadCollapsibleBanner(this)
            } else{
                flCollapsibleBanner.removeAllViews()
            }
        }
    }
    // Method to handle reloading the collapse banner on activity restart
    private fun reloadOnRestart(){
        val flCollapsibleBanner = findViewById<FrameLayout>(R.id.collapsible_banner_container_view)
        flCollapsibleBanner?.let {
            reloadCollapseBanner(flCollapsibleBanner) {
                // Load the banner back after reloading
                loadBannerIfAvailable()
            }
        }
    }
    // Method to set up a periodic banner reload
    private fun setUpReloadCollapseBanner() {
        val flCollapsibleBanner = findViewById<FrameLayout>(R.id.collapsible_banner_container_view)
        if (flCollapsibleBanner != null) {
            if (checkUMP()==true && SharePrefRemote.get_config(this, SharePrefRemote.collapse_banner)){
                // The job checks every 2000 ms after an initial 2000 ms wait. For example, with an
                // interval of 30000 ms and a load at time 0, the first check at or after 30 s
                // reloads; loadBannerIfAvailable then resets timeStartCollapse, so the next reload
                // comes about one interval later.
                reloadCollapseJob = lifecycleScope.launch {
                    // If openCollapse is false, stop further execution
                    if (!openCollapse) return@launch
                    delay(2000L)
                    // Loop to periodically check if the banner needs to be reloaded
                    while (true) {
                        // Each check runs as a child coroutine of the job, so cancelling the job
                        // in onStop also cancels a check in progress.
                        launch {
                            // Calculate the time elapsed since the last reload
                            val timeDifference = System.currentTimeMillis() - timeStartCollapse
                            // If the time difference exceeds the banner's reload interval, reload the banner
                            if (timeDifference >= AdsUtils.timeIntervalCollapse ) {
                                reloadCollapseBanner(flCollapsibleBanner) {
                                    loadBannerIfAvailable()
                                }
                            }
                        }
                        // Break the loop once the collapsible banner is no longer open
                        if (!openCollapse) break
                        // Delay before checking again
                        delay(2000L)
                    }
                }
            }else{
                flCollapsibleBanner.removeAllViews()
            }
        }
    }
    /**
     * The old AdView is destroyed before the views are removed, so it is released rather than just
     * detached; a fresh banner layout is then inflated and the callback loads the ad into it.
     */
    fun reloadCollapseBanner(fl: FrameLayout, loadCollapse: () -> Unit) {
        findAndDestroyAdView(fl)
        fl.removeAllViews()
        val banner = LayoutInflater.from(fl.context).inflate(R.layout.layout_banner, null)
        fl.addView(banner)
        loadCollapse.invoke()
    }
    /**
     * Depth-first search through nested groups; when a group's child is an AdView it is destroyed
     * and the rest of that group's children are skipped.
     */
    private fun findAndDestroyAdView(fl: ViewGroup) {
        for (view in fl.children) {
            if (view is AdView) {
                view.destroy()
                break
            } else if (view is ViewGroup) {
                findAndDestroyAdView(view)
            }
        }
    }
    open fun checkUMP(): Boolean {
        return AdsConsentManager.getConsentResult(this)
    }

    /**
     * Acts only for registered request codes and only when a regular banner container exists;
     * without consent and with banner_all on it clears the container, otherwise it asks the banner
     * manager to reload.
     */
    fun handleReloadAdsByActivityResult(requestCode: Int) {
        val fl: FrameLayout? = findViewById<FrameLayout>(R.id.banner_container_view)
        fl?: return
        for (code in requestCodes) {
            if (requestCode == code) {
                if (!checkUMP() && SharePrefRemote.get_config(this, SharePrefRemote.banner_all)) {
                    fl.removeAllViews()
                    return
                }
                setReloadBanner()
                break
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        handleReloadAdsByActivityResult(requestCode)
    }


    /**
     * With consent and banner_all on, a banner manager is built from the builder; otherwise the
     * container is emptied and the manager is cleared, so later reload requests do nothing.
     */
    private fun loadBannerAds(activity: Activity, lifecycleOwner: LifecycleOwner, fr_ads: FrameLayout) {
        if (checkUMP()==true && SharePrefRemote.get_config(activity, SharePrefRemote.banner_all)) {
            val builder = BannerBuilder(activity, lifecycleOwner)
                .isIdApi()
            bannerManager = BannerManager(builder)
        }else{
            fr_ads.removeAllViews()
            bannerManager = null
        }
    }
    private fun setReloadBanner() {
        bannerManager?.setReloadAds()
    }

    /**
     * The dialog cannot be cancelled, so it stays up until the progress stream emits false. The
     * no-title feature is requested before setContentView, and the transparent background leaves
     * only the progress layout visible.
     */
    class ProgressDialog(context: Context) : Dialog(context) {
        init {
            setCancelable(false)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.progress_circle)
            window?.run {
                setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
    }
}
