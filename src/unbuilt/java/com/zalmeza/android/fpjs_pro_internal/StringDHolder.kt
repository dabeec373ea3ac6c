/*
 * Holds one StringTable entry, fetched once on first use of the object.
 */
package com.zalmeza.android.fpjs_pro_internal

object StringDHolder {
    val stringD: String = StringTable.stringDKey.get()
}
