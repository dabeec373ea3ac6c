/*
 * Decodes SIXTH_VALUE_KEY on each call; ResponseMapper2 uses it for sixthValue.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ContextKeyG : () -> String {
    override fun invoke(): String = EncodedStrings.SIXTH_VALUE_KEY.encoded.decode()
}
