/*
 * Combines three status flags: variant 3 is true only when ready and nothing loads or is pending,
 * other variants when any is set.
 */
package com.valnetia.mobilewidget.ui.check

class FlagCombiner(private val variant: Int) {
  operator fun invoke(loading: Boolean, pending: Boolean, ready: Boolean): Boolean = when (variant) {
    3 -> !loading && !pending && ready
    else -> loading || pending || ready
  }
}
