/*
 * Opens the theme selector on a widget that starts in the light theme. It checks the title, the
 * dark row's label and which row carries the mark. It then taps the dark row and expects the theme
 * manager to hold DARK and the screen to finish.
 */
package com.valnetia.mobilewidget.ui.menu.theme

import android.os.Looper
import com.valnetia.mobilewidget.model.local.ValnetiaTheme
import com.valnetia.mobilewidget.ui.menu.MenuScreenWidget
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.view.View

@RunWith(RobolectricTestRunner::class)
class ThemeSelectorActivityTest {
    private val widget = MenuScreenWidget(mapOf("mobsdk.theme_dark_theme" to "Dark", "mobsdk.theme_title" to "Theme")).install()

    @After
    fun tearDown() = widget.uninstall()

    @Test
    fun darkRowStoresTheDarkThemeAndCloses() {
        val activity = Robolectric.buildActivity(ThemeSelectorActivity::class.java).setup().get()
        // Idling the main looper runs the posted work, so the rows are bound before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        val rows = activity.requireContentView()
        assertEquals("Theme", rows.titleView.text.toString())
        // The first row is the dark theme and the second the light one.
        assertEquals("Dark", rows.firstButton.label.text.toString())
        // The light theme the widget starts with is marked.
        assertEquals(View.VISIBLE, rows.secondButton.icon.visibility)
        assertEquals(View.GONE, rows.firstButton.icon.visibility)

        rows.firstButton.rootLayout.performClick()

        // This is read right after the click with no waiting, so the theme must be stored
        // synchronously on the main thread.
        assertEquals(ValnetiaTheme.DARK, widget.themeManager().themeFlow.value)
        assertTrue(activity.isFinishing)
    }
}
