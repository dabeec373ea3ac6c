/*
 * Holds one string, resolved once when the object is first initialized.
 */
package com.zalmeza.android.fpjs_pro_internal

object StringConstants2 {
    @JvmField
    val pivotKey: String = StringKey.PivotKey.instance.asString()
}
