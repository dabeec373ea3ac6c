/*
 * Caches a single StringTable entry, read when the object first initializes.
 */
package com.zalmeza.android.fpjs_pro_internal

object StringBHolder {
    val stringB: String = StringTable.stringBKey.get()
}
