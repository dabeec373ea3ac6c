/*
 * Names four themes, two of them tied to the system setting.
 */
package com.valnetia.mobilewidget.model.local

/**
 * The theme the widget shows. Its ordinal is what the theme preference stores.
 */
enum class ValnetiaTheme {
    LIGHT,
    DARK,
    SYSTEM_LIGHT,
    SYSTEM_DARK;

    /**
     * SYSTEM_DARK counts as dark too, and isLight is just the negation, so LIGHT and SYSTEM_LIGHT
     * are light.
     */
    fun isDark() = this == DARK || this == SYSTEM_DARK

    fun isLight() = !isDark()

    companion object {
        @Suppress("UNCHECKED_CAST")
        val byValue = ThemeIndex().themeMap as Map<Int, ValnetiaTheme>
    }
}
