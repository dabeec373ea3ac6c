/*
 * A zero-argument function that reads the height in pixels from the host's display metrics on
 * every call.
 */
package com.zalmeza.android.fpjs_pro_internal

import kotlin.jvm.internal.Lambda

internal class ScreenHeightProvider(val host: DisplayHolder) : Lambda<Int>(0), () -> Int {
    val heightPixels: Int
        get() = DisplayHolder.displayMetricsOf(host).heightPixels

    override fun invoke(): Int {
        return heightPixels
    }
}
