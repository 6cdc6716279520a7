/*
 * Shows sticker packs in a two-column grid. When the shared pack list in AssetUtils is empty, it
 * first downloads that list from the server. The server records are grouped by title into
 * StickerPackInfo entries, and the adapter is attached after the download completes or fails, or
 * at once when packs are already cached. Tapping a pack shows the suggestion interstitial, then
 * opens the pack detail screen.
 */
package com.zenneza.diyemoji.emojisticker.ui.view_all

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.amazic.ads.callback.InterCallback
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.data.model.StickerModel
import com.zenneza.diyemoji.emojisticker.data.model.StickerPackInfo
import com.zenneza.diyemoji.emojisticker.databinding.ActivityViewAllStickerBinding
import com.zenneza.diyemoji.emojisticker.server_call_data.ApiService
import com.zenneza.diyemoji.emojisticker.server_call_data.PackageStickerModel
import com.zenneza.diyemoji.emojisticker.ui.base.BaseActivity
import com.zenneza.diyemoji.emojisticker.ui.base.BaseFragment
import com.zenneza.diyemoji.emojisticker.ui.home.SearchStickerAdapter
import com.zenneza.diyemoji.emojisticker.ui.sticker_pack_detail.ReskinStickerPackDetailActivity
import com.zenneza.diyemoji.emojisticker.utils.AdsUtils
import com.zenneza.diyemoji.emojisticker.utils.AssetUtils
import com.zenneza.diyemoji.emojisticker.utils.widget.tapAndCheckInternet
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.reflect.KClass

class ViewAllStickerActivity : BaseActivity<ViewAllStickerViewModel, ActivityViewAllStickerBinding>() {
    private var searchAdapter: SearchStickerAdapter? = null
    /**
     * Saved in onSubscribe so that onDestroy can cancel a request that is still running.
     */
    private var disposable: Disposable? = null
    override fun initView() {
        // Preloads the interstitial shown on the first pack tap.
        AdsUtils.loadInterSuggest(this)
        // Fetch sticker packs from the server when none are cached yet
        if (AssetUtils.stickerPacksInfo.isEmpty()){
            // The request runs on the io scheduler and its callbacks run on the main thread, so
            // the toast and adapter setup can touch views.
            ApiService.apiService.callApi().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<List<PackageStickerModel>> {
                    override fun onSubscribe(d: Disposable) { disposable = d }

                    override fun onNext(t: List<PackageStickerModel>) {
                        // Replaces the whole cache with the server data. For example, records
                        // A:s1, A:s2, B:s3 become pack A with 2 stickers and pack B with 1.
                        // groupBy keeps titles in first-seen order and never creates an empty
                        // group, so models[0] always exists; only that first record's icon_url is
                        // used.
                        AssetUtils.stickerPacksInfo = t.groupBy { it.title }.map { (title, models) ->
                            StickerPackInfo(title, models[0].icon_url, models.map { StickerModel(it.sticker_url) })
                        }.toMutableList()
                    }

                    override fun onError(e: Throwable) {
                        // The adapter is still attached after an error, using whatever the cache
                        // holds.
                        Toast.makeText(this@ViewAllStickerActivity, R.string.load_sticker_packs_failed, Toast.LENGTH_SHORT).show()
                        setSearchAdapter()
                    }

                    override fun onComplete() {
                        // Logs each pack's index, title and sticker count.
                        AssetUtils.stickerPacksInfo.indices.forEach {
                            Log.d("listStickerCallData", "$it: ${AssetUtils.stickerPacksInfo[it].title} ${AssetUtils.stickerPacksInfo[it].stickers.size}")
                        }
                        setSearchAdapter()
                    }

                })
        } else {
            setSearchAdapter()
        }


    }

    override fun bindViewModel() {
        // The back icon goes through onBackPressed, which only finishes this activity.
        mDataBinding.ivBack.tapAndCheckInternet { onBackPressed() }
    }

    override fun onFragmentResumed(fragment: BaseFragment<*, *>) {

    }

    override fun switchFragment(
        fragment: KClass<*>,
        bundle: Bundle?,
        addToBackStack: Boolean
    ) {

    }

    override fun onBackPressed() {
       finish()
    }

    override fun onDestroy() {
        // Disposed before super so a late response cannot run callbacks on a destroyed activity.
        disposable?.dispose()
        super.onDestroy()
    }


    private fun setSearchAdapter(){
        // The adapter callback gets the pack title and the source screen. The detail screen opens
        // only after the interstitial ends, and the interstitial is then reloaded for the next
        // tap. This activity is not finished, so back returns to the grid.
        searchAdapter = SearchStickerAdapter(this) { title, fromActivity ->
            AdsUtils.showInterSuggest(this, object : InterCallback() {
                override fun onNextAction() {
                    super.onNextAction()
                    val bundle = Bundle()
                    bundle.putString("BUNDLE_SUGGESTION_STICKER_TITLE", title)
                    bundle.putSerializable("BUNDLE_FROM_ACTIVITY", fromActivity)
                    showActivity(ReskinStickerPackDetailActivity::class.java, bundle)
                    AdsUtils.loadInterSuggest(this@ViewAllStickerActivity)
                }
            })
        }
        // Two columns per row.
        mDataBinding.rvEmojis.layoutManager = GridLayoutManager(this, 2)
        mDataBinding.rvEmojis.adapter = searchAdapter
    }

    override fun createViewModel(): Class<ViewAllStickerViewModel> = ViewAllStickerViewModel::class.java

    override fun getContentView(): Int = R.layout.activity_view_all_sticker
}
