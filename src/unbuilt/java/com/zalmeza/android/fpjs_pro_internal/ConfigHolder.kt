/*
 * Exposes one string, computed once at first access by ConfigRegistry.Entry.primary.
 */
package com.zalmeza.android.fpjs_pro_internal

object ConfigHolder {
    @JvmField
    val value: String = ConfigRegistry.Entry.primary.setPivotYN16904()
}
