/*
 * Decodes EXTRA_KEY afresh on each call and returns the resulting string.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ContextKeyC : () -> String {
    override fun invoke(): String = EncodedStrings.EXTRA_KEY.encoded.decode()
}
