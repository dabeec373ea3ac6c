/*
 * Saves a token through the container's payment repository and reads it back through a second
 * container built on the same application. The value must therefore come from the stored database,
 * not from memory held by the first container.
 */
package com.valnetia.mobilewidget.dependency

import com.valnetia.mobilewidget.WidgetTest
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.core.SiftActivityTracker
import com.valnetia.mobilewidget.model.defaultZone
import com.valnetia.mobilewidget.model.response.Token
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.ZonedDateTime

/** The widget's storage, through the container as the widget builds it. */
@RunWith(RobolectricTestRunner::class)
class DependencyContainerTest : WidgetTest() {

    @Test
    fun aSavedTokenIsReadBackAfterTheDatabaseIsReopened() = runBlocking(Dispatchers.IO) {
        // Sub-second parts are dropped, so the whole-Token equality below doesn't depend on how
        // finely the times are stored.
        val now = ZonedDateTime.now(defaultZone).withNano(0)
        val token = Token("jwt-1", now.plusMinutes(10), "refresh-1", now.plusDays(1), null)

        container.paymentRepository.saveToken(token)

        // a new container opens the database file again
        val app = RuntimeEnvironment.getApplication()
        val reopened = DependencyContainer(app, SiftActivityTracker(app), ValnetiaEnvironment.SANDBOX)
        assertEquals(token, reopened.paymentRepository.getToken())
    }
}
