/*
 * Checks that ValnetiaWidgetManager, whose widget and initialized flag are process-wide, restarts
 * a widget from saved start data when a loading screen opens with no widget. The test starts a
 * widget, discards it and opens the loading screen. It then waits for a new widget and for the
 * loading screen that widget launches.
 */
package com.valnetia.mobilewidget

import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.api.ValnetiaThemes
import com.valnetia.mobilewidget.ui.loading.ValnetiaLoadingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ValnetiaWidgetManagerTest {

    /**
     * The manager's state outlives the test, so it is reset for the next one.
     */
    @After
    fun stopWidget() {
        ValnetiaWidgetManager.widget?.cancelCoroutines()
        ValnetiaWidgetManager.widget = null
        ValnetiaWidgetManager.initialized = false
    }

    @Test
    fun `a screen opened without a widget starts the widget again from the stored start data`() {
        val application = RuntimeEnvironment.getApplication()
        // Clears the flag first in case an earlier test left it set.
        ValnetiaWidgetManager.initialized = false
        ValnetiaWidgetManager.initialize(application, ValnetiaEnvironment.SANDBOX, "request-1", "token-1", false, ValnetiaThemes.DARK)
        val first = ValnetiaWidgetManager.widget
        // Consumes the launch from the first start, so the wait below sees only the restart's
        // launch.
        shadowOf(application).nextStartedActivity
        // the process died: the widget is gone, the stored start data is not
        first.cancelCoroutines()
        ValnetiaWidgetManager.widget = null
        ValnetiaWidgetManager.initialized = false

        // Creating the loading screen with no widget must trigger the restart; the screen is
        // destroyed right away.
        Robolectric.buildActivity(ValnetiaLoadingActivity::class.java).create().destroy()

        // One 10 s deadline covers both waits, because the restart happens off the test thread.
        val deadline = System.currentTimeMillis() + 10_000
        while (ValnetiaWidgetManager.widget == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val restarted = ValnetiaWidgetManager.widget
        assertNotSame(first, restarted)
        assertEquals(ValnetiaThemes.DARK, restarted.theme)
        while (shadowOf(application).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val intent = shadowOf(application).nextStartedActivity
        assertEquals(ValnetiaLoadingActivity::class.java.name, intent.component?.className)
        // The restarted launch carries the request id from the first initialize.
        assertEquals("request-1", intent.getStringExtra("extra.request_id"))
    }
}
