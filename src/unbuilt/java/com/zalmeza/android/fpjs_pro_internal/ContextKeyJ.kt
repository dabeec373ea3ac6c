/*
 * Decodes SECOND_VALUE_KEY on each call; ResponseMapper2 uses it for secondValue.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ContextKeyJ : () -> String {
    override fun invoke(): String = EncodedStrings.SECOND_VALUE_KEY.encoded.decode()
}
