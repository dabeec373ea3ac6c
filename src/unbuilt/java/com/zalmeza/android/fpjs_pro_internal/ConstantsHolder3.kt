/*
 * Resolves one string from ConfigRegistry.constantKey when the object is initialized.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ConstantsHolder3 {
    @JvmField
    val utteranceProgressListener: String = ConfigRegistry.constantKey.text.resolve()

    init {
        // 13 shl 1 is 26, and 26 minus 13 is 13, which is odd, so this never throws.
        if (((13 shl 1) - 13) % 2 == 0) {
            throw NullPointerException()
        }
    }
}
