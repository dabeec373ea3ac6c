/*
 * Decodes FIFTH_VALUE_KEY on each call; ResponseMapper2 uses it for fifthValue.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ContextKeyB : () -> String {
    override fun invoke(): String = EncodedStrings.FIFTH_VALUE_KEY.encoded.decode()
}
