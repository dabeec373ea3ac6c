/*
 * Signs in, reads the Google Pay key from the backend, stops the backend and reads the key again.
 * The second read succeeding shows the key is then served from the widget's database without a
 * network call.
 */
package com.valnetia.mobilewidget.repository.impl

import com.valnetia.mobilewidget.WidgetTest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Google Pay key, fetched for a signed-in user and then served from the widget's database. */
@RunWith(RobolectricTestRunner::class)
class GooglePayKeyRepositoryTest : WidgetTest() {
    @Test
    fun theKeyIsFetchedOnceAndThenReadFromTheDatabase() = runBlocking(Dispatchers.IO) {
        signIn(openRequest("EUR", "BTC"))
        assertEquals("gpay-key", container.o.getCachedKey())

        backend.stop()

        assertEquals("gpay-key", container.o.getCachedKey())
    }
}
