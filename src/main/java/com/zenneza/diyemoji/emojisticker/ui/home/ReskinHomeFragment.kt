/*
 * Runs the home screen: it fills the shared sticker pack list in AssetUtils from the server when
 * that list is empty, then builds a horizontal suggestion list and a two-column search grid.
 * Adapters are made only once data is stored (in onComplete), after a failed load (in onError), or
 * at once when the list was already filled. The search box filters the search adapter and switches
 * between the home content, the results grid and a not-found view. Taps open the emoji maker, the
 * view-all screen or a pack's detail screen, the first and last after an interstitial ad.
 */
package com.zenneza.diyemoji.emojisticker.ui.home

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amazic.ads.callback.InterCallback
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.bottom_sheet.SelectTypeBottomSheet
import com.zenneza.diyemoji.emojisticker.data.model.StickerModel
import com.zenneza.diyemoji.emojisticker.data.model.StickerPackInfo
import com.zenneza.diyemoji.emojisticker.databinding.FragmentHomeBinding
import com.zenneza.diyemoji.emojisticker.server_call_data.ApiService
import com.zenneza.diyemoji.emojisticker.server_call_data.PackageStickerModel
import com.zenneza.diyemoji.emojisticker.ui.emoji.ReskinEmojiActivity
import com.zenneza.diyemoji.emojisticker.ui.sticker_pack_detail.ReskinStickerPackDetailActivity
import com.zenneza.diyemoji.emojisticker.ui.view_all.ViewAllStickerActivity
import com.zenneza.diyemoji.emojisticker.utils.AdsUtils
import com.zenneza.diyemoji.emojisticker.utils.AssetUtils
import com.zenneza.diyemoji.emojisticker.utils.EventTracking
import com.zenneza.diyemoji.emojisticker.utils.widget.tapAndCheckInternet
import com.zenneza.diyemoji.emojisticker.whatsapp.AddToWhatsappFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class ReskinHomeFragment: AddToWhatsappFragment<HomeViewModel, FragmentHomeBinding>() {

    /**
     * Both stay null until setStickerAdapter and setSearchAdapter run, so typing before the load
     * ends changes nothing.
     */
    private var adapter: ReskinSuggestionStickerAdapter? = null
    private var searchAdapter: SearchStickerAdapter? = null

    private var selectTypeBottomSheet: SelectTypeBottomSheet? = null
    /**
     * Set in onSubscribe so onDestroyView can dispose the running request.
     */
    private var disposable: Disposable? = null

    override fun initView() {
        AdsUtils.loadAdsRewardSuggest(requireActivity(), "rewarded_suggest")
        dataBinding.linearNotFound.visibility = View.GONE
        dataBinding.ivClear.visibility = View.GONE

        // The pack list is shared beyond this fragment, so a later view reuses it; if the server
        // returns nothing it stays empty and the next view fetches again.
        if (AssetUtils.stickerPacksInfo.isEmpty()) {
            // Work runs on the io scheduler and results arrive on the main thread, so the
            // callbacks may touch views.
            ApiService.apiService.callApi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<List<PackageStickerModel>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                    }

                    override fun onNext(list: List<PackageStickerModel>) {
                        // Stickers from the server are grouped into packs by their title
                        val groupedByTitle = list.groupBy { it.title }

                        // Example: items titled A, A, B give two packs; pack A takes its title and
                        // icon_url from its first item and one StickerModel per item's
                        // sticker_url, in order.
                        val stickerPackInfoList = groupedByTitle.map { (_, stickerList) ->
                            StickerPackInfo(
                                stickerList.first().title,
                                stickerList.first().icon_url,
                                stickerList.map { StickerModel(it.sticker_url) }
                            )
                        }

                        // Each emission replaces the shared list rather than adding to it.
                        AssetUtils.stickerPacksInfo = stickerPackInfoList.toMutableList()
                    }

                    // RxJava never calls onComplete after onError. On failure the user is told,
                    // and the adapters are set on the empty list, so a search shows not found.
                    override fun onError(e: Throwable) {
                        Toast.makeText(requireActivity(), R.string.load_sticker_packs_failed, Toast.LENGTH_SHORT).show()
                        setStickerAdapter()
                        setSearchAdapter()
                    }

                    override fun onComplete() {
                        // Logs each pack's index, title and sticker count.
                        for(i in 0 until AssetUtils.stickerPacksInfo.size) {
                            Log.d("listStickerCallData", i.toString() + ": " + AssetUtils.stickerPacksInfo[i].title + " " + AssetUtils.stickerPacksInfo[i].stickers.size)
                        }

                        // Runs only after the list is stored, so both adapters are made after the
                        // data is in place.
                        setStickerAdapter()
                        setSearchAdapter()
                    }
                })
        } else {
            setStickerAdapter()
            setSearchAdapter()
        }

        // The first callback opens the emoji maker; the second does nothing.
        selectTypeBottomSheet = SelectTypeBottomSheet(
            {
                showActivity(ReskinEmojiActivity::class.java)
            },
            {})

        dataBinding.edtSearch.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            // Runs on every edit, including setText(""); the event is logged each time. Example: "
            // cat " is trimmed to "cat", the grid replaces llEmoji, and a count of 0 shows the
            // not-found view.
            override fun afterTextChanged(p0: Editable?) {
                EventTracking.logEvent(requireActivity(), "home_search")
                val searchKey = p0.toString().trim()
                if (searchAdapter != null) {
                    val resultCount: Int? = searchAdapter?.filter(searchKey)
                    if (searchKey.isEmpty()) {
                        dataBinding.llEmoji.visibility = View.VISIBLE
                        dataBinding.rvSearch.visibility = View.GONE
                    } else {
                        dataBinding.llEmoji.visibility = View.GONE
                        dataBinding.rvSearch.visibility = View.VISIBLE
                    }
                    // resultCount is null only when searchAdapter is null, and null is not 0, so
                    // that case hides the not-found view.
                    if (resultCount == 0) {
                        dataBinding.linearNotFound.visibility = View.VISIBLE
                    } else {
                        dataBinding.linearNotFound.visibility = View.GONE
                    }
                    if (searchKey.isNotEmpty()) {
                        dataBinding.ivClear.visibility = View.VISIBLE
                    } else {
                        dataBinding.ivClear.visibility = View.GONE
                    }
                }
            }
        })

        dataBinding.ivClear.tapAndCheckInternet {
            // Setting empty text fires afterTextChanged, which restores llEmoji and hides this
            // clear icon.
            dataBinding.edtSearch.setText("")
        }
    }

    override fun bindViewModel() {
        dataBinding.rlCreateEmojiMaker.tapAndCheckInternet {
            // The emoji maker opens only from onNextAction, after the ad flow ends; another home
            // interstitial is then loaded for the next tap.
            AdsUtils.showInterHome(context, object : InterCallback() {
                override fun onNextAction() {
                    super.onNextAction()
                    showActivity(ReskinEmojiActivity::class.java)
                    AdsUtils.loadInterHome(context)
                }
            })
        }

        dataBinding.tvViewAll.tapAndCheckInternet {
            EventTracking.logEvent(requireActivity(), "suggest_for_you_view_all")
            showActivity(ViewAllStickerActivity::class.java)
        }
    }

    private fun setStickerAdapter() {
        // A new adapter is built on each call, replacing any earlier one.
        adapter = ReskinSuggestionStickerAdapter(this)
        if (requireActivity() != null) {
            dataBinding.rvSuggest.layoutManager =
                LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        }
        dataBinding.rvSuggest.adapter = adapter
    }

    private fun setSearchAdapter() {
        // The callback gets a pack title and a fromActivity value; both go to the detail screen in
        // a Bundle under the keys below.
        searchAdapter = SearchStickerAdapter(requireActivity()) { title, fromActivity ->
            run {
                AdsUtils.showInterSuggest(requireActivity(), object:InterCallback() {
                    override fun onNextAction() {
                        super.onNextAction()
                        val bundle = Bundle()
                        bundle.putString("BUNDLE_SUGGESTION_STICKER_TITLE", title)
                        bundle.putSerializable("BUNDLE_FROM_ACTIVITY", fromActivity)
                        showActivity(
                            ReskinStickerPackDetailActivity::class.java,
                            bundle
                        )
                        // Loads the next suggest interstitial after this one has been used.
                        AdsUtils.loadInterSuggest(requireActivity())
                    }
                })

            }
        }
        if (requireActivity() != null) {
            // Search results are laid out two per row.
            dataBinding.rvSearch.layoutManager =
                GridLayoutManager(requireActivity(), 2)
        }
        dataBinding.rvSearch.adapter = searchAdapter
    }

    // A request still running when the view goes is dropped; the next view asks again.
    override fun onDestroyView() {
        disposable?.dispose()
        super.onDestroyView()
    }

    override fun createViewModel(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun getResourceLayout(): Int {
        return R.layout.fragment_home
    }
}
