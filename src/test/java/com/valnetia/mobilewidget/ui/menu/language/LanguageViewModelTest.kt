/*
 * Drives the language view model directly and reads back the texts the localization repository
 * holds after a pick. pick builds and installs a new widget under the given device locale and
 * opens a request. It keeps the widget so that teardown can uninstall it.
 */
package com.valnetia.mobilewidget.ui.menu.language

import com.valnetia.mobilewidget.model.local.LanguageListItem
import com.valnetia.mobilewidget.model.local.ValnetiaLanguage
import com.valnetia.mobilewidget.ui.menu.MenuScreenWidget
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

/** The language picked is stored and the texts load in it; the device's language where the widget has it, else English. */
@RunWith(RobolectricTestRunner::class)
class LanguageViewModelTest {
    /**
     * Nullable, because each test builds its widget inside pick with its own locale.
     */
    private var widget: MenuScreenWidget? = null

    @After
    fun tearDown() {
        widget?.uninstall()
    }

    private fun pick(device: Locale, language: ValnetiaLanguage): Pair<LanguageViewModel, Map<String, String>> {
        val widget = MenuScreenWidget(locale = device).install().also { this.widget = it }
        widget.openRequest()
        val viewModel = LanguageViewModel()
        viewModel.onLanguagePicked(language)
        // The first event from the view model marks the pick as handled.
        widget.awaitMain { viewModel.events.tryReceive().isSuccess }
        return viewModel to widget.container.localizationRepository.stateFlow.value
    }

    @Test
    fun pickedLanguageIsStoredAndItsTextsLoad() {
        val (viewModel, texts) = pick(Locale.ENGLISH, ValnetiaLanguage.GERMAN)
        assertEquals("Kurs fixiert", texts["mobsdk.timer_rate_fixed"])
        // The language list is rebuilt with German marked as selected.
        widget!!.awaitMain { (viewModel.languageItems.value as List<*>?)?.contains(LanguageListItem(ValnetiaLanguage.GERMAN, true)) == true }
        assertEquals(ValnetiaLanguage.GERMAN, widget!!.languageManager().languageFlow.value)
    }

    @Test
    fun systemLanguageFollowsTheDeviceWhereTheWidgetHasIt() {
        // SYSTEM on a German device loads German texts.
        assertEquals("Kurs fixiert", pick(Locale.GERMANY, ValnetiaLanguage.SYSTEM).second["mobsdk.timer_rate_fixed"])
        // SYSTEM resolves to the device language where the widget has it, German here. Dutch falls
        // back to English, and an explicit choice such as French ignores the device.
        assertEquals("de", languageCode(ValnetiaLanguage.SYSTEM, Locale.GERMANY))
        assertEquals("en", languageCode(ValnetiaLanguage.SYSTEM, Locale("nl")))
        assertEquals("fr", languageCode(ValnetiaLanguage.FRENCH, Locale("nl")))
    }
}
