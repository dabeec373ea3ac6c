/*
 * Tests the one-time-code rules against EmailCodeViewModel directly, with no screen. startSession
 * opens a EUR/BTC request, creates a session and only then builds the view model. The await helper
 * polls a value and idles the main looper between reads, so that results posted to the main thread
 * become visible. The first test uses up the attempts with wrong codes. The second checks the
 * resend countdown, and computes later instants through countdownAt instead of waiting for them.
 */
package com.valnetia.mobilewidget.ui.emailcode

import android.os.Looper
import com.valnetia.mobilewidget.WidgetTest
import com.valnetia.mobilewidget.api.ApiException
import com.valnetia.mobilewidget.core.ThrowableError
import com.valnetia.mobilewidget.core.ValueSuccess
import com.valnetia.mobilewidget.core.TimeProvider
import com.valnetia.mobilewidget.model.local.EmailCodeStatus
import com.valnetia.mobilewidget.usecase.OtpSessionUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The one-time code rules: attempts left after wrong codes, and the countdown to a resend. */
@RunWith(RobolectricTestRunner::class)
class EmailCodeRulesTest : WidgetTest() {

    /**
     * Polls up to 500 times with 10 ms sleeps, so roughly five seconds, and the error message
     * shows the last value it read.
     */
    private fun <T> await(read: () -> T, done: (T) -> Boolean): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            read().let { if (done(it)) return it }
            Thread.sleep(10)
        }
        error("not reached: ${read()}")
    }

    private fun startSession(): EmailCodeViewModel {
        runBlocking(Dispatchers.IO) { OtpSessionUseCase().createSession(openRequest("EUR", "BTC"), email) }
        // The view model is created only after the blocking createSession call has returned.
        return EmailCodeViewModel()
    }

    @Test
    fun wrongCodesCountDownTheAttemptsUntilTheLimit() {
        val viewModel = startSession()
        val code = backend.codeSentTo(email)!!
        val wrong = if (code == "111111") "222222" else "111111"
        // Three wrong codes in all: the first leaves 2 attempts, the second leaves 1, and the
        // third one below hits the limit.
        for (left in 2 downTo 1) {
            viewModel.codeInput.value = EmailWithCode(email, wrong)
            await({ viewModel.codeState.value }) { it == ThrowableError(ApiException.Server.WrongOtp(left)) }
            // The attempt count kept in the stored session must match the count carried by the
            // error.
            assertEquals(left, viewModel.sessionStore.sessionFlow.value!!.confirmationSession.attempts)
        }
        viewModel.codeInput.value = EmailWithCode(email, wrong)
        await({ viewModel.codeState.value }) { it == ThrowableError(ApiException.Server.OtpAttemptsLimit) }
        // Hitting the limit turns the countdown to LIMIT_EXCEEDED, and at that point no new code
        // can be requested.
        val countdown = await({ viewModel.retryFlow.value }) { it?.status == EmailCodeStatus.LIMIT_EXCEEDED }
        assertFalse(countdown!!.canResend)
    }

    @Test
    fun aNewCodeWaitsForTheCountdown() {
        val viewModel = startSession()
        val countdown = await({ viewModel.retryFlow.value }) { it != null }!!
        assertEquals(EmailCodeStatus.STARTED, countdown.status)
        // Accepts 0:30 down to 0:27 to allow for the seconds that pass between creating the
        // session and this read.
        assertTrue(countdown.toString(), countdown.timeLeft in setOf("0:30", "0:29", "0:28", "0:27"))
        assertFalse(viewModel.retryState.value)

        viewModel.onResendClick()
        // Asking for a new code while the countdown runs fails with ResendCodeTooEarly.
        val early = await({ viewModel.resendState.value }) { it is ThrowableError }
        assertTrue(early.toString(), (early as ThrowableError).throwable is ApiException.Server.ResendCodeTooEarly)

        val session = viewModel.sessionStore.sessionFlow.value!!
        // countdownAt evaluates the session at a given instant, so 31 seconds ahead the 30-second
        // wait is over without the test sleeping.
        val later = session.countdownAt(TimeProvider.now().plusSeconds(31))
        assertEquals("0:00", later.timeLeft)
        assertTrue(later.canResend)
        // At 11 minutes the code itself has expired, not only the wait.
        assertEquals(EmailCodeStatus.EXPIRED, session.countdownAt(TimeProvider.now().plusMinutes(11)).status)

        // The original code is still accepted after the early resend was refused.
        viewModel.codeInput.value = EmailWithCode(email, backend.codeSentTo(email)!!)
        await({ viewModel.codeState.value }) { it is ValueSuccess }
    }
}
