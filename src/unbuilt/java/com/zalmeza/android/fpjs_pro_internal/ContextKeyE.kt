/*
 * Decodes SECOND_NUMBER_KEY on each call; ResponseMapper2 uses it for secondNumber.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ContextKeyE : () -> String {
    override fun invoke(): String = EncodedStrings.SECOND_NUMBER_KEY.encoded.decode()
}
