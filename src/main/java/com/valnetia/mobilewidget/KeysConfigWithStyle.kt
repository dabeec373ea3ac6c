/*
 * Bundles a KeysConfig and a WidgetStyle into one internal value.
 */
package com.valnetia.mobilewidget

import com.valnetia.mobilewidget.ui.style.WidgetStyle

internal data class KeysConfigWithStyle(
    val keys: KeysConfig,
    val style: WidgetStyle
)
