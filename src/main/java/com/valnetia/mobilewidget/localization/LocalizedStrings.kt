/*
 * Looks up display text by key in the store's currently loaded strings, then in the companion's
 * defaults, and fills placeholders by position.
 */
package com.valnetia.mobilewidget.localization

import com.valnetia.mobilewidget.localization.repository.LocalizationRepository

/**
 * The widget's texts by translation key, read from the strings that [store] has loaded. A key with
 * no loaded text shows as the key itself.
 */
class LocalizedStrings(val store: LocalizationRepository) {

    /** A placeholder in a formatted text, such as `{count}` or `%s`. */
    val placeholderRegex = lazy { Regex("\\{[^}]*\\}|%[0-9$]*[sd]") }

    fun translate(key: String): String = store.stateFlow.value[key] ?: defaultStrings[key] ?: key

    /**
     * Uses the same lookup order as translate, but a key found nowhere yields defaultValue instead
     * of the key.
     */
    fun translateOrDefault(key: String, defaultValue: String): String =
        store.stateFlow.value[key] ?: defaultStrings[key] ?: defaultValue

    /** Puts [args] into the text's placeholders, in order. */
    fun translateWithArgs(key: String, vararg args: Any?): String {
        var index = 0
        return placeholderRegex.value.replace(translate(key)) {
            // Each match takes the next argument through toString, so null becomes "null". Once
            // the arguments run out, the remaining placeholders stay as written: "{a} of {b}" with
            // ("1") gives "1 of {b}".
            if (index < args.size) args[index++].toString() else it.value
        }
    }

    companion object {
        val defaultStrings: Map<String, String> = emptyMap()
    }
}
