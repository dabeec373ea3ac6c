/*
 * Pairs two timestamp strings, labelled global and subscription.
 */
package com.zalmeza.android.fpjs_pro

internal data class Timestamp(
    val global: String,
    val subscription: String,
)
