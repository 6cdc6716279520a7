/*
 * Builds a fixed list of fourteen selectable languages and reorders it so the device language, and
 * then any saved language, sits at the top. It publishes the list and the chosen code and name
 * through LiveData. first must run once to fill every field. setSelectedLanguage then overwrites
 * selectedLanguage, codeLang and nameLanguage as rows are tapped. The LanguageModel objects in the
 * published list are shared with observers, so their select flags are changed in place.
 */
package com.zenneza.diyemoji.emojisticker.ui.language_setting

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

class LanguageViewModel: BaseViewModel() {

    val languages = MutableLiveData<List<LanguageModel>>()
    val selectedLanguage = MutableLiveData<LanguageModel>()

    /**
     * The backing fields are private so only this view model writes them, while observers get
     * read-only LiveData.
     */
    private val _langDevice = MutableLiveData<String>()
    val langDevice: LiveData<String> get() = _langDevice
    private val _codeLang = MutableLiveData<String>()
    val codeLang: LiveData<String> get() = _codeLang
    private val _nameLanguage = MutableLiveData<String>()
    val nameLanguage: LiveData<String> get() = _nameLanguage

    fun first(context: Context) {
        val languagesList: MutableList<LanguageModel> = mutableListOf()
        languagesList.add(LanguageModel("English", "en", false, R.drawable.flag_en))
        languagesList.add(LanguageModel("Hindi", "hi", false, R.drawable.flag_hi))
        languagesList.add(LanguageModel("Spanish", "es", false, R.drawable.flag_es))
        languagesList.add(LanguageModel("French", "fr", false, R.drawable.flag_fr))
        languagesList.add(LanguageModel("Portuguese", "pt", false, R.drawable.flag_pt))
        languagesList.add(LanguageModel("Indonesian", "in", false, R.drawable.flag_in))
        languagesList.add(LanguageModel("German", "de", false, R.drawable.flag_de))
        languagesList.add(LanguageModel("Philippines", "phi", false, R.drawable.flag_phi))
        languagesList.add(LanguageModel("Korean", "ko", false, R.drawable.flag_ko))
        languagesList.add(LanguageModel("Japanese", "ja", false, R.drawable.flag_ja))
        languagesList.add(LanguageModel("Chinese", "zh", false, R.drawable.flag_zh))
        languagesList.add(LanguageModel("Italian", "it", false, R.drawable.flag_it))
        languagesList.add(LanguageModel("South African", "af", false, R.drawable.flag_af))
        languagesList.add(LanguageModel("Vietnamese", "vi", false, R.drawable.flag_vi))
        // Reads the system locale rather than the app's, using the locale list on API 24 and above
        // and the single older locale field below it.
        val language = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Resources.getSystem().configuration.locales[0]
        } else {
            Resources.getSystem().configuration.locale
        }.language
        // Find the first entry matching the device language (1-based position)
        var isLangDevice = false
        var pos = 0
        var index = 0
        // index is advanced before the test, so pos is 1-based and 0 means no match. The test is a
        // substring check of the lowercased device code within each entry's code, and only the
        // first hit counts. For example, device language fr reaches French on the fourth pass,
        // giving pos 4 and later removeAt(3).
        for (item in languagesList) {
            index++
            if (item.code.contains(language.lowercase(Locale.getDefault()))) {
                isLangDevice = true
                pos = index
                break
            }
        }
        val code: String
        val name: String
        // When this preference check is true, both the device entry and the saved entry are moved
        // to the front in turn. The saved one ends up at index 0, so it wins over the device
        // language.
        if (SharePrefUtils.language(context)) {
            if (pos > 0) {
                if (isLangDevice) {
                    val tempLanguage = languagesList[pos-1]
                    languagesList.removeAt(pos-1)
                    languagesList.add(0, tempLanguage)
                }
            }
            for (i in languagesList.indices) {
                // Matches by substring and stops at the first hit. If nothing matches, the
                // device-language entry, or English when there is none, stays at index 0 and is
                // selected below.
                if (languagesList[i].code.contains(SystemUtil.getPreLanguage(context))) {
                    languagesList[i].select = true
                    val temp = languagesList[i]
                    languagesList.remove(temp)
                    languagesList.add(0, temp)
                    break
                }
            }
            // Whichever branch ran, index 0 is the entry marked and reported. With no device match
            // and no saved match it is English.
            languagesList[0].select = true
            code = languagesList[0].code
            name = languagesList[0].name
        } else {
            if (pos > 0) {
                if (isLangDevice) {
                    val tempLanguage = languagesList[pos-1]
                    languagesList.removeAt(pos-1)
                    languagesList.add(0, tempLanguage)
                }
            }
            languagesList[0].select = true
            code = languagesList[0].code
            name = languagesList[0].name
        }

        // postValue delivers on the main thread later, so observers receive these after first
        // returns, not during it.
        _langDevice.postValue(language)
        _codeLang.postValue(code)
        _nameLanguage.postValue(name)
        languages.postValue(languagesList)
    }

    fun setSelectedLanguage(language: LanguageModel) {
        // selectedLanguage is set synchronously, so this must run on the main thread. Code and
        // name arrive afterwards through postValue.
        selectedLanguage.value = language
        _codeLang.postValue(language.code)
        _nameLanguage.postValue(language.name)
    }
}
