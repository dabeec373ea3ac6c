/*
 * Drives the e-mail screen under Robolectric. An invalid address must show an error and open
 * nothing, and a valid one must get a code sent by the backend and open the code step.
 * EmailInputHost records each step the fragment navigates to. The after-verification action passed
 * in as an argument must come back unchanged inside the CardEntry step, together with the e-mail.
 */
package com.valnetia.mobilewidget.ui.emailinput

import android.os.Parcel
import android.widget.TextView
import androidx.core.os.bundleOf
import com.valnetia.mobilewidget.model.local.CardEntry
import com.valnetia.mobilewidget.model.local.ParcelableBase
import com.valnetia.mobilewidget.model.local.ParcelableItem
import com.valnetia.mobilewidget.ui.FragmentHostActivity
import com.valnetia.mobilewidget.ui.ScreenTestWidget
import com.valnetia.mobilewidget.ui.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import xyz.lorvaria.pay.R

/** What the code screen opens afterwards, as the host hands it in. */
private object AfterCode : ParcelableItem() {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = Unit
}

/** A host of the e-mail screen that keeps the steps it is asked to open. */
class EmailInputHost : FragmentHostActivity(), EmailInputNavigation {
    val steps = mutableListOf<ParcelableBase>()
    override fun navigateToStep(nextStep: ParcelableBase, addToBackStack: Boolean, reverseAnimation: Boolean) {
        steps += nextStep
    }
}

/** Sign-in, first step: the e-mail is typed and submitted, and a one-time code goes to it. */
@RunWith(RobolectricTestRunner::class)
class EmailInputFragmentTest {
    private val email = "anna.smith@mail.example"
    private lateinit var widget: ScreenTestWidget

    @Before
    fun setUp() {
        // Only the title is translated; the validation error is expected as its raw key.
        widget = ScreenTestWidget(mapOf("mobsdk.enter_email_title" to "Your e-mail")).install()
        widget.openRequest(email)
    }

    @After
    fun tearDown() = widget.uninstall()

    @Test
    fun submittingTheEmailSendsACodeAndOpensTheCodeStep() {
        val host = Robolectric.buildActivity(EmailInputHost::class.java).setup().get()
        val fragment = EmailInputFragment().apply { arguments = bundleOf("arg.after_verification_action" to AfterCode) }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = fragment.binding
        val title = binding.root.findViewById<TextView>(R.id.email_title)!!
        // The title is filled asynchronously, so the test waits for it before comparing.
        awaitMain { title.text.isNotEmpty() }
        assertEquals("Your e-mail", title.text.toString())

        // An address with no domain part must fail validation, and no step may be opened.
        binding.emailInput.editText.setText("anna.smith")
        // The submit button is a wrapper view, so the click goes to its first child.
        binding.submitButton.getChildAt(0).performClick()
        awaitMain { binding.emailInput.inputLayout.error != null }
        assertEquals("mobsdk.enter_email_not_valid", binding.emailInput.inputLayout.error.toString())

        binding.emailInput.editText.setText(email)
        binding.submitButton.getChildAt(0).performClick()
        awaitMain { host.steps.isNotEmpty() }
        // single() also asserts that only one step was opened, which means the invalid attempt
        // opened none.
        assertEquals(CardEntry(email, AfterCode), host.steps.single())
        // The backend holds a code for the e-mail once the valid address has been submitted.
        assertNotNull(widget.backend.codeSentTo(email))
    }
}
