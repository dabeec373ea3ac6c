/*
 * Decodes FIRST_VALUE_KEY on each call; ResponseMapper2 uses it for firstValue.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ContextKeyH : () -> String {
    override fun invoke(): String = EncodedStrings.FIRST_VALUE_KEY.encoded.decode()
}
