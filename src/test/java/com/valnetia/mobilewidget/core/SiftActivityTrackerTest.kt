/*
 * Checks that the activity tracker reports a widget screen as alive between the activity's
 * creation and destruction callbacks. The test drives those callbacks by hand on a bare activity.
 * The tracker's flags change off the calling thread, so each check polls with waitFor before
 * asserting.
 */
package com.valnetia.mobilewidget.core

import com.valnetia.mobilewidget.WidgetTest
import com.valnetia.mobilewidget.ui.payments.challenge.PaymentChallengeActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The tracker tells whether any widget screen is alive, which a restart of the widget waits on. */
@RunWith(RobolectricTestRunner::class)
class SiftActivityTrackerTest : WidgetTest() {
    /**
     * Polls every 10 ms for up to five seconds and returns either way, leaving the asserts that
     * follow to report a timeout.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < deadline) Thread.sleep(10)
    }

    @Test
    fun aScreenIsAliveFromItsCreationToItsDestruction() {
        val tracker = SiftActivityTracker(RuntimeEnvironment.getApplication())
        val screen = PaymentChallengeActivity()
        // the tracker starts with the widget, well before its first screen
        Thread.sleep(300)

        tracker.onActivityCreated(screen, null)
        waitFor { tracker.cacheState.value && tracker.configState.value }
        assertTrue(tracker.cacheState.value)
        assertTrue(tracker.configState.value)

        tracker.onActivityDestroyed(screen)
        // Only cacheState is expected to drop on destruction; configState is not checked again.
        waitFor { !tracker.cacheState.value }
        assertFalse(tracker.cacheState.value)
    }
}
