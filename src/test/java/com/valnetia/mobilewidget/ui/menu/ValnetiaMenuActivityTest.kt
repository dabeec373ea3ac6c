/*
 * Opens the menu screen over a widget whose texts are the four row labels. The first test checks
 * that the rows show those labels and that the language row starts its selector. The second signs
 * a user in through the widget's own OTP use cases, reading the emailed code from the backend. It
 * then checks that a confirmed logout ends the session and closes the screen.
 */
package com.valnetia.mobilewidget.ui.menu

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.valnetia.mobilewidget.model.local.PaymentMethods
import com.valnetia.mobilewidget.ui.allTexts
import com.valnetia.mobilewidget.ui.menu.language.LanguageSelectorActivity
import com.valnetia.mobilewidget.usecase.ConfirmEmailCodeContinuation
import com.valnetia.mobilewidget.usecase.OtpSessionUseCase
import com.valnetia.mobilewidget.usecase.PaymentMethodUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ValnetiaMenuActivityTest {
    /**
     * Each label differs from its key, so a matching row shows that the translation was used and
     * not the raw key.
     */
    private val texts = mapOf(
        "mobsdk.menu_terms" to "Terms", "mobsdk.language_title" to "Language", "mobsdk.theme_title" to "Theme",
        "mobsdk.widget_button_logout" to "Log out",
    )
    private val widget = MenuScreenWidget(texts).install()

    @After
    fun tearDown() = widget.uninstall()

    /**
     * The menu is opened with its current-step extra, set here to PaymentMethods.
     */
    private fun openMenu() = Robolectric.buildActivity(
        ValnetiaMenuActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ValnetiaMenuActivity::class.java).putExtra("arg.current_step", PaymentMethods),
    ).setup().get()

    @Test
    fun rowsShowTheirTextsAndLanguageOpensItsScreen() {
        val activity = openMenu()
        val content = activity.requireContentView()
        val rows = listOf(content.termsItem, content.languageItem, content.themeItem, content.logoutItem)
        // The first text of each row is its label.
        assertEquals(listOf("Terms", "Language", "Theme", "Log out"), rows.map { it.allTexts().first() })
        content.languageItem.performClick()
        assertEquals(LanguageSelectorActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun confirmedLogoutClearsTheSessionAndCloses() {
        val email = "anna.smith@mail.example"
        // Runs on IO, away from the main thread. The session must be created first so that the
        // backend has sent a code, which codeSentTo then returns for the confirmation.
        runBlocking(Dispatchers.IO) {
            OtpSessionUseCase().createSession(widget.openRequest(), email)
            ConfirmEmailCodeContinuation(PaymentMethodUseCase(), widget.backend.codeSentTo(email)!!, email)()
        }
        val activity = openMenu()
        val content = activity.requireContentView()
        // The logout row becomes visible once the screen has loaded the signed-in user, so the
        // test waits for it before reading the identifier.
        widget.awaitMain { content.logoutItem.visibility == View.VISIBLE }
        assertEquals(email, content.userIdentifier.text.toString())
        content.logoutItem.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        widget.awaitMain { activity.isFinishing }
        // A confirmed logout leaves no stored token and no user in the flow.
        assertNull(runBlocking { widget.container.a.getToken() })
        assertNull(widget.container.j.userFlow.value)
    }
}
