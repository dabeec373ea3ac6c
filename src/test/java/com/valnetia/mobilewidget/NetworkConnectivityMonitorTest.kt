/*
 * Simulates losing and regaining a network by calling the callbacks registered with the shadow
 * ConnectivityManager, and watches the monitor's connected flag follow. The widget comes from
 * WidgetTest's per-test setup.
 */
package com.valnetia.mobilewidget

import android.net.ConnectivityManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

/** The widget's connectivity state follows the network callbacks of the system. */
@RunWith(RobolectricTestRunner::class)
class NetworkConnectivityMonitorTest : WidgetTest() {
    /**
     * Returns after 5 s even if condition never holds, leaving the failure to the assertion that
     * follows.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < deadline) Thread.sleep(10)
    }

    @Test
    fun aLostAndRegainedNetworkIsReported() {
        val app = RuntimeEnvironment.getApplication()
        val monitor = widget.connectivityManager()
        val callbacks = shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks
        // Registration may happen off the test thread, so the test waits until a callback exists.
        waitFor { callbacks.isNotEmpty() }

        callbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        waitFor { !monitor.connected.value }
        assertFalse(monitor.connected.value)

        callbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(2)) }
        waitFor { monitor.connected.value }
        assertTrue(monitor.connected.value)
    }
}
