/*
 * Returns the device's first listed supported ABI, which Android orders by preference.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Build

internal object SupportedAbis : () -> String {
    private fun primaryAbi(): String = Build.SUPPORTED_ABIS[0]!!

    override fun invoke(): String = primaryAbi()
}
