/*
 * Encodes a payment configuration with the default Json and decodes it back, checking both the
 * exact text and the equality of the result.
 */
package com.valnetia.mobilewidget

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ValnetiaGPayConfigurationTest {

    @Test
    fun configurationTravelsAsJsonWithEnvironmentByName() {
        val configuration = ValnetiaGPayConfiguration(ValnetiaGPayEnvironment.TEST, "LT", "merchant-1", "Lorvaria")

        val json = Json.encodeToString(configuration)

        // Fields appear in constructor order, and the environment appears as its enum name, e.g.
        // TEST.
        assertEquals(
            """{"environment":"TEST","merchantCountry":"LT","merchantId":"merchant-1","merchantName":"Lorvaria"}""",
            json,
        )
        // Decoding the same text must give an equal object.
        assertEquals(configuration, Json.decodeFromString<ValnetiaGPayConfiguration>(json))
        // the app's resources are the ones Robolectric loads
        assertEquals("Lorvaria Pay", RuntimeEnvironment.getApplication().getString(xyz.lorvaria.pay.R.string.app_name))
    }
}
