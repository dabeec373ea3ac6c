/*
 * Decodes FOURTH_VALUE_KEY on each call; ResponseMapper2 uses it for fourthValue.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ContextKeyD : () -> String {
    override fun invoke(): String = EncodedStrings.FOURTH_VALUE_KEY.encoded.decode()
}
