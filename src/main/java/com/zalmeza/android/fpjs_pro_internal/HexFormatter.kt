/*
 * Formats one byte as two lowercase hex digits, so -1 becomes ff.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object HexFormatter : (Byte) -> CharSequence {

    override fun invoke(byte: Byte) = "%02x".format(byte)
}
