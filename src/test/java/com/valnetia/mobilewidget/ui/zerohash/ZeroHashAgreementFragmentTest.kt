/*
 * Tests the zero-hash terms screen. setUp installs a widget with the consent error text, opens a
 * request and signs the buyer in with the emailed code, so the acceptance can reach the backend.
 * The fragment reports each state through ZeroHashCallbacks to ZeroHashHost, which collects them.
 * The test therefore waits on the latest state rather than on the views.
 */
package com.valnetia.mobilewidget.ui.zerohash

import android.view.View
import com.valnetia.mobilewidget.ui.FragmentHostActivity
import com.valnetia.mobilewidget.ui.ScreenTestWidget
import com.valnetia.mobilewidget.ui.awaitMain
import com.valnetia.mobilewidget.usecase.ConfirmEmailCodeContinuation
import com.valnetia.mobilewidget.usecase.OtpSessionUseCase
import com.valnetia.mobilewidget.usecase.PaymentMethodUseCase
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

/** A host of the agreement screen, as the shell is, that keeps the states it is handed. */
class ZeroHashHost : FragmentHostActivity(), ZeroHashCallbacks {
    /**
     * Kept in call order, so last() is the screen's current state.
     */
    val states = mutableListOf<ZeroHashState>()
    /**
     * Links are not followed here.
     */
    override fun onLinkClicked(url: String) = Unit
    override fun onZeroHashStateChanged(state: ZeroHashState) {
        states += state
    }
}

/** The zero-hash terms: continuing needs the tick, then the acceptance goes to the backend. */
@RunWith(RobolectricTestRunner::class)
class ZeroHashAgreementFragmentTest {
    private val email = "anna.smith@mail.example"
    private lateinit var widget: ScreenTestWidget

    @Before
    fun setUp() {
        widget = ScreenTestWidget(mapOf("mobsdk.zero_hash_confirmation_error" to "Please agree first")).install()
        widget.openRequest(email)
        runBlocking(Dispatchers.IO) {
            OtpSessionUseCase().createSession(widget.container.d.request.value!!, email)
            ConfirmEmailCodeContinuation(PaymentMethodUseCase(), widget.backend.codeSentTo(email)!!, email)()
        }
    }

    @After
    fun tearDown() = widget.uninstall()

    @Test
    fun continuingWithoutTheTickShowsTheErrorAndWithItAcceptsTheTerms() {
        val host = Robolectric.buildActivity(ZeroHashHost::class.java).setup().get()
        val fragment = ZeroHashAgreementFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = fragment.binding
        // The first reported state shows the screen is ready before the button is tapped.
        awaitMain { host.states.isNotEmpty() }

        binding.loadingButton.getChildAt(0).performClick()
        // Without the tick the state turns notAgreed, the error shows under the checkbox and the
        // backend holds no acceptance.
        awaitMain { host.states.last().notAgreed }
        assertEquals(View.VISIBLE, binding.then.subtitle.visibility)
        assertEquals("Please agree first", binding.then.subtitle.text.toString())
        assertFalse(widget.backend.acceptedZeroHashTerms(email))

        binding.then.checkbox.performClick()
        // Ticking hides the error at once.
        assertEquals(View.GONE, binding.then.subtitle.visibility)
        binding.loadingButton.getChildAt(0).performClick()
        // Once the state is confirmed, the backend holds the acceptance for this email.
        awaitMain { host.states.last().confirmed }
        assertTrue(widget.backend.acceptedZeroHashTerms(email))
    }
}
