/*
 * Holds the agreement screen state. The fragment shows the error subtitle from notAgreed and the
 * button spinner from loading.
 */
package com.valnetia.mobilewidget.ui.zerohash

data class ZeroHashState(
    val loading: Boolean,
    val confirmed: Boolean,
    val confirmationError: Throwable?,
    val notAgreed: Boolean
)
