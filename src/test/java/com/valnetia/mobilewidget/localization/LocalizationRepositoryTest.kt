/*
 * Loads the same translation path twice with two language codes and checks one key in each result.
 * This shows that the language code, not the path, decides which translations the repository
 * publishes.
 */
package com.valnetia.mobilewidget.localization

import com.valnetia.mobilewidget.WidgetTest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The translation file the widget web serves, loaded for the user's language into the container. */
@RunWith(RobolectricTestRunner::class)
class LocalizationRepositoryTest : WidgetTest() {
    @Test
    fun translationsLoadForTheLanguageAsked() = runBlocking(Dispatchers.IO) {
        val repository = container.localizationRepository
        repository.loadLocalization("/translations/widget_en.json", "en")
        // Kept before the second load and still English afterwards, so a load publishes a new map
        // instead of changing the old one.
        val english = repository.stateFlow.value
        repository.loadLocalization("/translations/widget_en.json", "de")

        assertEquals("Rate fixed", english["mobsdk.timer_rate_fixed"])
        assertEquals("Kurs fixiert", repository.stateFlow.value["mobsdk.timer_rate_fixed"])
    }
}
