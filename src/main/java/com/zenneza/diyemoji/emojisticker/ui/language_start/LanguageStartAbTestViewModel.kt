/*
 * Builds the fixed list of fourteen languages for the test variant of the start screen and
 * publishes it, with the starting code and name, through LiveData. It never reads the device
 * locale: the start is Hindi, the first entry, unless SharePrefUtils.language returns true and the
 * stored language from SystemUtil.getPreLanguage matches an entry, which is then moved to the top
 * and marked selected. first() must run once to fill the list; setSelectedLanguage then replaces
 * the code and name on each row click.
 */
package com.zenneza.diyemoji.emojisticker.ui.language_start

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.data.model.LanguageModel
import com.zenneza.diyemoji.emojisticker.rate.SharePrefUtils
import com.zenneza.diyemoji.emojisticker.ui.base.BaseViewModel
import com.zenneza.diyemoji.emojisticker.utils.SystemUtil

class LanguageStartAbTestViewModel : BaseViewModel() {
    val languages = MutableLiveData<List<LanguageModel>>()
    val selectedLanguage = MutableLiveData<LanguageModel>()
    private val _langDevice = MutableLiveData<String>()
    private val _codeLang = MutableLiveData<String>()
    private val _nameLanguage = MutableLiveData<String>()
    val langDevice: LiveData<String> get() = _langDevice
    val codeLang: LiveData<String> get() = _codeLang
    val nameLanguage: LiveData<String> get() = _nameLanguage

    /**
     * Uses postValue throughout, so it can run off the main thread and observers see the results
     * later.
     */
    fun first(context: Context) {
        // display and sort list language
        val listLanguage = ArrayList<LanguageModel>()
        listLanguage.add(LanguageModel("Hindi", "hi", false, R.drawable.flag_hi))
        listLanguage.add(LanguageModel("French", "fr", false, R.drawable.flag_fr))
        listLanguage.add(LanguageModel("Indonesian", "in", false, R.drawable.flag_in))
        listLanguage.add(LanguageModel("Philippines", "phi", false, R.drawable.flag_phi))
        listLanguage.add(LanguageModel("German", "de", false, R.drawable.flag_de))
        listLanguage.add(LanguageModel("Korean", "ko", false, R.drawable.flag_ko))
        listLanguage.add(LanguageModel("Japanese","ja",false,  R.drawable.flag_ja))
        listLanguage.add(LanguageModel("Chinese", "zh", false, R.drawable.flag_zh))
        listLanguage.add(LanguageModel("Italian", "it", false, R.drawable.flag_it))
        listLanguage.add(LanguageModel("South African", "af", false,  R.drawable.flag_af))
        listLanguage.add(LanguageModel("Vietnamese", "vi", false,  R.drawable.flag_vi))
        listLanguage.add(LanguageModel("Portuguese","pt",false,  R.drawable.flag_pt))
        listLanguage.add(LanguageModel("Spanish", "es", false, R.drawable.flag_es))
        listLanguage.add(LanguageModel("English", "en", false, R.drawable.flag_en))

        var codeLang: String
        var nameLang: String
        if (SharePrefUtils.language(context)) {
            for (i in listLanguage.indices) {
                val item = listLanguage[i]
                // Matching uses contains, not equality, and stops at the first hit in list order;
                // for a stored "de", German moves from index 4 to 0 and the list reads German,
                // Hindi, French.
                if (item.code.contains(SystemUtil.getPreLanguage(context))) {
                    listLanguage[i].isSelect = true
                    // Removing and re-inserting inside the index loop is only sound because the
                    // loop breaks right after.
                    listLanguage.remove(item)
                    listLanguage.add(0, item)
                    break
                }
            }
            // With no match the list is unchanged, so Hindi is posted and no entry is marked
            // selected.
            codeLang = listLanguage[0].code
            nameLang = listLanguage[0].name
        } else {
            // Same result as an unmatched search: Hindi's code and name, with every isSelect left
            // false.
            codeLang = listLanguage[0].code
            nameLang = listLanguage[0].name
        }
        _codeLang.postValue(codeLang)
        _nameLanguage.postValue(nameLang)

        languages.postValue(listLanguage)
    }

    /**
     * Sets the selection with value, so it must run on the main thread; the code and name are
     * posted and arrive after the selection observer has run.
     */
    fun setSelectedLanguage(language: LanguageModel) {
        selectedLanguage.value = language
        _codeLang.postValue(language.code)
        _nameLanguage.postValue(language.name)
    }
}
