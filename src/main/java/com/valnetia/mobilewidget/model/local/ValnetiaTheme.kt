package com.valnetia.mobilewidget.model.local

/**
 * The theme the widget shows. Its ordinal is what the theme preference stores.
 */
enum class ValnetiaTheme {
    LIGHT,
    DARK,
    SYSTEM_LIGHT,
    SYSTEM_DARK,
}
