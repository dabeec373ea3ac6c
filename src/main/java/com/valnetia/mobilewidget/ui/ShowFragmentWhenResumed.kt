package com.valnetia.mobilewidget.ui

import androidx.lifecycle.withResumed
import com.valnetia.mobilewidget.core.base.BaseScreenFragment

/**
 * Suspends until the host is RESUMED, so the commit never runs after state is saved; cancelling
 * the caller first drops the transaction.
 */
internal suspend fun showFragmentWhenResumed(host: MobileWidgetMainActivity, fragment: BaseScreenFragment<*>, tag: String, addToBackStack: Boolean, reverseAnimation: Boolean) {
    val lifecycle = host.lifecycle
    val block = ShowFragmentLambda(host, fragment, tag, addToBackStack, reverseAnimation)
    // Runs the transaction right away when already resumed, otherwise waits for RESUMED
    lifecycle.withResumed { block() }
}
