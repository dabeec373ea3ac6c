/*
 * Three theme options, kept from R8 renaming by @Keep.
 */
package com.valnetia.mobilewidget.api

import androidx.annotation.Keep

@Keep
enum class ValnetiaThemes {
    SYSTEM,
    DARK,
    LIGHT,
}
