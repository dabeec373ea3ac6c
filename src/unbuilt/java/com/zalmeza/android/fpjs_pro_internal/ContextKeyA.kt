/*
 * Decodes FIRST_NUMBER_KEY on each call; ResponseMapper2 uses it for firstNumber.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ContextKeyA : () -> String {
    override fun invoke(): String = EncodedStrings.FIRST_NUMBER_KEY.encoded.decode()
}
