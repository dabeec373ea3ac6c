/*
 * Drives the identity SDK launcher under Robolectric against the test widget's backend. setUp
 * opens a request, creates a one-time-code session and confirms it with the code the backend
 * recorded, so a signed-in auth token exists before any launch. The test then launches twice with
 * an empty access token: once with the real auth token and once with one the backend refuses.
 * Success and failure callbacks are counted in atomic counters, so the main-thread waits see them
 * from whatever thread they arrive on.
 */
package com.valnetia.mobilewidget.ui.check

import com.ixrevan.sns.core.data.model.SNSSDKState
import com.valnetia.mobilewidget.SumsubLauncher
import com.valnetia.mobilewidget.model.local.SumSubTokenWithEmail
import com.valnetia.mobilewidget.model.response.SumSubToken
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
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/** The identity SDK's launch: a missing access token is renewed from the backend with the auth token, and the completion is reported. */
@RunWith(RobolectricTestRunner::class)
class SumsubLauncherTest {
    private val email = "anna.smith@mail.example"
    private lateinit var widget: ScreenTestWidget

    @Before
    fun setUp() {
        widget = ScreenTestWidget().install()
        widget.openRequest(email)
        // Session creation and code confirmation run on the IO dispatcher and block until done, so
        // each test starts only after the sign-in has finished.
        runBlocking(Dispatchers.IO) {
            OtpSessionUseCase().createSession(widget.container.d.request.value!!, email)
            ConfirmEmailCodeContinuation(PaymentMethodUseCase(), widget.backend.codeSentTo(email)!!, email)()
        }
    }

    @After
    fun tearDown() = widget.uninstall()

    @Test
    fun renewsTheTokenFromTheBackendAndReportsTheCompletion() {
        val activity = Robolectric.buildActivity(FragmentHostActivity::class.java).setup().get()
        val passed = AtomicInteger()
        val failed = AtomicInteger()
        // Each launch passes empty strings as the first two token fields, so the launcher has to
        // fetch an access token itself.
        fun launch(authToken: String) = SumsubLauncher().apply {
            launch(activity, SumSubTokenWithEmail(SumSubToken("", "", "liveness"), email, Locale.ENGLISH, authToken), { passed.incrementAndGet(); Unit }, { failed.incrementAndGet(); Unit })
        }

        // The JWT comes from the token store that the confirmation in setUp filled, and the !!
        // fails the test if setUp did not sign in.
        val launcher = launch(runBlocking { widget.container.k.getTokenOrNull()!!.jwt })
        awaitMain { launcher.sdk.state == SNSSDKState.Ready }
        // Reaching Ready while the backend holds a check token for the e-mail shows that the
        // renewal went through the backend.
        assertNotNull(widget.backend.checkTokenOf(email))
        // Dismissing the ready SDK is what leads to the success callback counted below.
        launcher.sdk.dismiss()
        awaitMain { passed.get() == 1 }

        // An auth token the backend refuses gives no access token: the SDK breaks off and the launch fails.
        val refused = launch("not-a-token")
        awaitMain { failed.get() == 1 }
        assertEquals(SNSSDKState.Failed.Unauthorized, refused.sdk.state)
        // passed stays at 1, so the refused launch never called the success callback.
        assertEquals(1, passed.get())
    }
}
