/*
 * Mirrors a language code stored in private SharedPreferences into a MutableStateFlow holding the
 * result of LanguageCodeParser.fromCode. The flow is seeded from the stored value at construction.
 * The listener registered in init re-parses the value whenever that key changes, so collectors see
 * writes made anywhere in the process.
 */
package com.valnetia.mobilewidget

import android.content.Context
import android.content.SharedPreferences
import com.valnetia.mobilewidget.model.local.LanguageCodeParser
import com.valnetia.mobilewidget.model.local.ValnetiaLanguage
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Locale

class LanguageManager(
    context: Context,
    val locale: Locale
) : SharedPreferences.OnSharedPreferenceChangeListener {

    val languages = ValnetiaLanguage.values().toList()

    val preferences =
        context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)

    val languageFlow = MutableStateFlow(
        LanguageCodeParser.fromCode(preferences.getString(KEY_LANGUAGE, null))
    )

    init {
        // SharedPreferences holds its listeners weakly, so updates stop arriving once this manager
        // is no longer referenced.
        preferences.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == KEY_LANGUAGE) {
            languageFlow.value = LanguageCodeParser.fromCode(
                preferences.getString(KEY_LANGUAGE, null)
            )
        }
    }

    companion object {
        private const val SHARED_PREF_NAME = "shared_pref.language_manager"
        private const val KEY_LANGUAGE = "key.language"
    }
}
