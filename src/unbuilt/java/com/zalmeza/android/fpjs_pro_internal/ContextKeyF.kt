/*
 * Decodes FIRST_TEXT_KEY on each call; ResponseMapper2 uses it for firstText.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ContextKeyF : () -> String {
    override fun invoke(): String = EncodedStrings.FIRST_TEXT_KEY.encoded.decode()
}
