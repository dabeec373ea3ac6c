/*
 * Declares a sealed hierarchy whose nested object Companion is one subtype; the companion object
 * is named SealedCompanion, so Companion names the nested object.
 */
package com.zalmeza.android.fpjs_pro_internal

internal sealed class SealedBase2 {

    companion object SealedCompanion

    object Companion : SealedBase2()
}
