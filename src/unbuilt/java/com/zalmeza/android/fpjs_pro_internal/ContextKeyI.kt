/*
 * Decodes THIRD_VALUE_KEY on each call; ResponseMapper2 uses it for thirdValue.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ContextKeyI : () -> String {
    override fun invoke(): String = EncodedStrings.THIRD_VALUE_KEY.encoded.decode()
}
