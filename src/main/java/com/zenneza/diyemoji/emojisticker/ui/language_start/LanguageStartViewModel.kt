/*
 * Builds the fourteen-language list for the start screen, English first, and reorders it from the
 * device and stored languages before publishing it through LiveData. The device language comes
 * from the system configuration, not the app's, and its first matching entry moves to the top.
 * When SharePrefUtils.language returns true, the stored language from SystemUtil.getPreLanguage is
 * then moved above it. The top entry is always marked selected and posted as the starting code and
 * name, with the raw device code posted separately as langDevice.
 */
package com.zenneza.diyemoji.emojisticker.ui.language_start

import android.content.Context
import android.content.res.Resources
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.data.model.LanguageModel
import com.zenneza.diyemoji.emojisticker.rate.SharePrefUtils
import com.zenneza.diyemoji.emojisticker.ui.base.BaseViewModel
import com.zenneza.diyemoji.emojisticker.utils.SystemUtil
import java.util.Locale

class LanguageStartViewModel : BaseViewModel() {
    val languages = MutableLiveData<List<LanguageModel>>()
    val selectedLanguage = MutableLiveData<LanguageModel>()
    /**
     * Private mutable holders behind read-only views, so only this class can post the language
     * values.
     */
    private val _langDevice = MutableLiveData<String>()
    private val _codeLang = MutableLiveData<String>()
    private val _nameLanguage = MutableLiveData<String>()
    val langDevice: LiveData<String> get() = _langDevice
    val codeLang: LiveData<String> get() = _codeLang
    val nameLanguage: LiveData<String> get() = _nameLanguage

    fun first(context: Context) {
        // display and sort list language
        val listLanguage = ArrayList<LanguageModel>()
        listLanguage.add(LanguageModel("English", "en", false, R.drawable.flag_en))
        listLanguage.add(LanguageModel("Hindi", "hi", false, R.drawable.flag_hi))
        listLanguage.add(LanguageModel("Spanish", "es", false, R.drawable.flag_es))
        listLanguage.add(LanguageModel("French", "fr", false, R.drawable.flag_fr))
        listLanguage.add(LanguageModel("Portuguese","pt",false,  R.drawable.flag_pt))
        listLanguage.add(LanguageModel("Indonesian", "in", false,  R.drawable.flag_in))
        listLanguage.add(LanguageModel("Philippines", "phi", false, R.drawable.flag_phi))
        listLanguage.add(LanguageModel("German", "de", false, R.drawable.flag_de))
        listLanguage.add(LanguageModel("Korean", "ko", false, R.drawable.flag_ko))
        listLanguage.add(LanguageModel("Japanese","ja",false, R.drawable.flag_ja))
        listLanguage.add(LanguageModel("Chinese", "zh", false, R.drawable.flag_zh))
        listLanguage.add(LanguageModel("Italian", "it", false, R.drawable.flag_it))
        listLanguage.add(LanguageModel("South African", "af", false, R.drawable.flag_af))
        listLanguage.add(LanguageModel("Vietnamese", "vi", false, R.drawable.flag_vi))

        // Resources.getSystem reflects the phone's settings and ignores any locale the app saved;
        // on API 24 and up the first of the system's locale list is used.
        val langId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Resources.getSystem().configuration.locales.get(0).language
        } else {
            Resources.getSystem().configuration.locale.language
        }


        val langDevice: String
        var codeLang: String
        var nameLang: String
        if (SharePrefUtils.language(context)) {

            var index = 0
            var isLangDevice = false
            // Finds the first code containing the device language; for a French device the loop
            // stops with index 3.
            for (i in listLanguage) {
                if (i.code.contains(langId.lowercase(Locale.getDefault()))) {
                    isLangDevice = true
                    break
                }
                index++
            }
            // index 0 means the match is already on top; without isLangDevice an unmatched search
            // would leave index equal to the list size and removeAt would throw.
            if (index > 0 && isLangDevice) {
                val language = listLanguage[index]
                listLanguage.removeAt(index)
                listLanguage.add(0, language)
            }

            // Runs after the device move, so a stored match wins the top spot: a French device
            // with "de" stored ends as German, French, English, Hindi.
            for (i in listLanguage.indices) {
                val item = listLanguage[i]
                if (item.code.contains(SystemUtil.getPreLanguage(context))) {
                    listLanguage[i].isSelect = true
                    listLanguage.remove(item)
                    listLanguage.add(0, item)
                    break
                }
            }
            // Covers the case with no stored match, where the device language or English on top
            // was not yet marked.
            listLanguage[0].isSelect = true
            codeLang = listLanguage[0].code
            nameLang = listLanguage[0].name
        } else {
            // Same device-language move as above, without consulting the stored language.
            var index = 0
            var isLangDevice = false
            for (i in listLanguage) {
                if (i.code.contains(langId.lowercase(Locale.getDefault()))) {
                    isLangDevice = true
                    break
                }
                index++
            }
            if (index > 0 && isLangDevice) {
                val language = listLanguage[index]
                listLanguage.removeAt(index)
                listLanguage.add(0, language)
            }
            listLanguage[0].isSelect = true
            codeLang = listLanguage[0].code
            nameLang = listLanguage[0].name

        }
        // The raw system code is posted even when no list entry matched it.
        langDevice = langId

        _langDevice.postValue(langDevice)
        _codeLang.postValue(codeLang)
        _nameLanguage.postValue(nameLang)

        languages.postValue(listLanguage)
    }

    /**
     * Sets the selection synchronously on the main thread, while code and name are posted and
     * reach observers on a later pass.
     */
    fun setSelectedLanguage(language: LanguageModel) {
        selectedLanguage.value = language
        _codeLang.postValue(language.code)
        _nameLanguage.postValue(language.name)
    }
}
