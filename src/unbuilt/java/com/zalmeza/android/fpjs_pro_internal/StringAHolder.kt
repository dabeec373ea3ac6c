/*
 * Fetches one StringTable entry once, on first access to this object.
 */
package com.zalmeza.android.fpjs_pro_internal

object StringAHolder {
    val stringA: String = StringTable.stringAKey.get()
}
