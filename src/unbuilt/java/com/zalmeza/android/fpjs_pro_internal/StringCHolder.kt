/*
 * Reads one StringTable entry a single time, at object initialization.
 */
package com.zalmeza.android.fpjs_pro_internal

object StringCHolder {
    val stringC: String = StringTable.stringCKey.get()
}
