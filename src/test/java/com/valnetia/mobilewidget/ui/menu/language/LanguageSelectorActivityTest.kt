/*
 * Opens the language selector with a current request and only the title translated. It taps the
 * German row and expects German texts in the localization repository and the screen to finish.
 */
package com.valnetia.mobilewidget.ui.menu.language

import com.valnetia.mobilewidget.ui.allTexts
import com.valnetia.mobilewidget.ui.menu.MenuScreenWidget
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LanguageSelectorActivityTest {
    private val widget = MenuScreenWidget(mapOf("mobsdk.language_title" to "Language")).install()

    @After
    fun tearDown() = widget.uninstall()

    @Test
    fun tappedLanguageLoadsItsTextsAndCloses() {
        widget.openRequest()
        val activity = Robolectric.buildActivity(LanguageSelectorActivity::class.java).setup().get()
        val list = activity.requireContentView().languageList
        // The list fills asynchronously, and more than two children means the languages have
        // arrived.
        widget.awaitMain { list.childCount > 2 }
        // With no window the list is measured and laid out by hand, so that its rows exist as
        // children that can be clicked.
        list.measure(0, 0); list.layout(0, 0, 320, 2000)
        assertEquals("Language", activity.requireContentView().title.text.toString())
        val german = (0 until list.childCount).map { list.getChildAt(it) }.first { "Deutsch" in it.allTexts() }
        german.performClick()
        widget.awaitMain { activity.isFinishing }
        // A German text for a key the widget was not given shows that the texts were fetched in
        // the picked language.
        assertEquals("Kurs fixiert", widget.container.localizationRepository.stateFlow.value["mobsdk.timer_rate_fixed"])
        assertTrue(activity.isFinishing)
    }
}
