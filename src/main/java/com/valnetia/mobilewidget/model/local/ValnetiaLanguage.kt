/*
 * Lists the languages the widget offers, each with a two-letter code for lookups and a title
 * written in that language for the picker.
 */
package com.valnetia.mobilewidget.model.local

/**
 * A language the widget can show. SYSTEM follows the device and has no code of its own.
 */
enum class ValnetiaLanguage(private val code: String?) {
    SYSTEM(null),
    ENGLISH("en"),
    GERMAN("de"),
    SPANISH("es"),
    FRENCH("fr"),
    ITALIAN("it"),
    KOREAN("ko"),
    PORTUGUESE("pt"),
    RUSSIAN("ru");

    /**
     * Null only for SYSTEM; every other entry returns its two-letter code.
     */
    fun code(): String? = code

    /** The name the language picker shows, in the language itself. */
    fun title(): String = when (this) {
        SYSTEM -> "System"
        ENGLISH -> "English"
        GERMAN -> "Deutsch"
        SPANISH -> "Español"
        FRENCH -> "Français"
        ITALIAN -> "Italiano"
        KOREAN -> "한국어"
        PORTUGUESE -> "Português"
        RUSSIAN -> "Русский"
    }
}
