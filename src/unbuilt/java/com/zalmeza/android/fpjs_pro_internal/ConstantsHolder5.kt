/*
 * Holds two mutable counters and a name decoded once at class load.
 */
package com.zalmeza.android.fpjs_pro_internal

object ConstantsHolder5 {
    @JvmField
    var primaryState = 0

    @JvmField
    var secondaryState = 1

    @JvmField
    val name: String = EncodedStrings.HOLDER_NAME.encoded.decode()
}
