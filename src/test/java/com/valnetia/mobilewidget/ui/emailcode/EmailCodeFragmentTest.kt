/*
 * Drives the six-box code screen under Robolectric against the test backend. setUp installs three
 * translations with {email} and {attempts} placeholders, opens a request and creates a code
 * session, so the backend already holds a code for the e-mail when the screen opens. EmailCodeHost
 * records whatever the fragment asks it to open, through either navigator method. This lets the
 * test show that a wrong code opens nothing and the right code opens exactly the action that was
 * handed in.
 */
package com.valnetia.mobilewidget.ui.emailcode

import android.os.Parcel
import androidx.core.os.bundleOf
import com.valnetia.mobilewidget.model.local.ParcelableBase
import com.valnetia.mobilewidget.model.local.ParcelableItem
import com.valnetia.mobilewidget.ui.FragmentHostActivity
import com.valnetia.mobilewidget.ui.ScreenTestWidget
import com.valnetia.mobilewidget.ui.awaitMain
import com.valnetia.mobilewidget.usecase.OtpSessionUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Carries no data: it writes nothing to the parcel, and as an object it compares equal only to
 * itself.
 */
private object AfterCode : ParcelableItem() {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = Unit
}

/** A host of the code screen that keeps what it is asked to open. */
class EmailCodeHost : FragmentHostActivity(), EmailCodeNavigator {
    val opened = mutableListOf<Any>()
    override fun openNextStepFromEmailCode(afterVerificationAction: ParcelableItem) {
        opened += afterVerificationAction
    }

    override fun navigateToStep(nextStep: ParcelableBase, addToBackStack: Boolean, reverseAnimation: Boolean) {
        opened += nextStep
    }
}

/** Sign-in, second step: the code from the e-mail is typed into the six boxes. */
@RunWith(RobolectricTestRunner::class)
class EmailCodeFragmentTest {
    private val email = "anna.smith@mail.example"
    private lateinit var widget: ScreenTestWidget

    @Before
    fun setUp() {
        widget = ScreenTestWidget(
            mapOf(
                "mobsdk.verify_email_description_fmt" to "We sent a code to {email}",
                "mobsdk.verify_email_invalid_code_fmt" to "Wrong code, {attempts} attempts left",
                "mobsdk.verify_email_resend_in" to "New code in",
            )
        ).install()
        widget.openRequest(email)
        // The session is only created here, not confirmed, so the screen opens waiting for a code.
        runBlocking(Dispatchers.IO) { OtpSessionUseCase().createSession(widget.container.d.request.value!!, email) }
    }

    @After
    fun tearDown() = widget.uninstall()

    @Test
    fun aWrongCodeShowsTheAttemptsLeftAndTheRightOneOpensTheNextStep() {
        val host = Robolectric.buildActivity(EmailCodeHost::class.java).setup().get()
        val fragment = EmailCodeFragment().apply {
            arguments = bundleOf("arg.email" to this@EmailCodeFragmentTest.email, "arg.after_verification_action" to AfterCode)
        }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = fragment.binding
        // "New code in 0:" means the resend countdown is running with less than a minute left,
        // which is why resend is hidden.
        awaitMain { binding.timerText.text.startsWith("New code in 0:") }
        assertEquals("We sent a code to $email", binding.subtitleText.text.toString())
        assertFalse(binding.resendText.isShown)

        val code = widget.backend.codeSentTo(email)!!
        // The guess can never equal the real code: if the real code is 111111 the guess is 222222,
        // and otherwise it is 111111.
        binding.pinView.setText(if (code == "111111") "222222" else "111111")
        awaitMain { binding.errorText.text.isNotEmpty() }
        // One wrong code leaves 2 attempts, so a fresh session allows three.
        assertEquals("Wrong code, 2 attempts left", binding.errorText.text.toString())
        assertTrue(host.opened.isEmpty())

        binding.pinView.setText(code)
        awaitMain { host.opened.isNotEmpty() }
        // Only the after-verification action is opened, and no other step.
        assertEquals(listOf(AfterCode), host.opened)
    }
}
