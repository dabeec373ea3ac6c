/*
 * Holds the flow bodies of the e-mail code step. verifyCode and resendCode each emit loading and
 * then one success or error state, and a wrong code's remaining attempts are written back into the
 * stored session. countDown re-derives that session's state through countdownAt once a second, so
 * the timer and the attempt count both read the one stored session.
 */
package com.valnetia.mobilewidget.ui.emailcode

import com.valnetia.mobilewidget.api.ApiException
import com.valnetia.mobilewidget.core.ThrowableError
import com.valnetia.mobilewidget.core.TimeProvider
import com.valnetia.mobilewidget.core.ValueSuccess
import com.valnetia.mobilewidget.core.ViewState
import com.valnetia.mobilewidget.core.ViewStateLoading
import com.valnetia.mobilewidget.model.local.EmailCodeCountdown
import com.valnetia.mobilewidget.model.local.EmailCodeStatus
import com.valnetia.mobilewidget.model.response.OtpSessionData
import com.valnetia.mobilewidget.usecase.ConfirmEmailCodeContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filterNotNull
import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime

// The view model's flow bodies (their merged lambda classes are not in the tree).

/** Checks the entered code; a wrong code keeps the attempts the server has left in the session. */
internal suspend fun EmailCodeViewModel.verifyCode(collector: FlowCollector<ViewState>, input: EmailWithCode) {
    collector.emit(ViewStateLoading.INSTANCE)
    val state = try {
        ConfirmEmailCodeContinuation(validateCodeUseCase, input.code, input.email)()
        ValueSuccess(input)
    } catch (e: ApiException) {
        // WrongOtp carries the attempts left and the limit error means none remain. Any other API
        // error gives null and leaves the session as it is.
        val attemptsLeft = when (e) {
            is ApiException.Server.WrongOtp -> e.attempts
            ApiException.Server.OtpAttemptsLimit -> 0
            else -> null
        }
        // With no stored session or a null count nothing is saved; the takeIf makes sure
        // attemptsLeft is set where the !! reads it.
        sessionStore.sessionFlow.value?.takeIf { attemptsLeft != null }?.let {
            sessionStore.saveSession(it.copy(confirmationSession = it.confirmationSession.copy(attempts = attemptsLeft!!)))
        }
        ThrowableError(e)
    } catch (e: Exception) {
        ThrowableError(e)
    }
    collector.emit(state)
}

/** Asks for a new code for the stored session. */
internal suspend fun EmailCodeViewModel.resendCode(collector: FlowCollector<ViewState>) {
    collector.emit(ViewStateLoading.INSTANCE)
    val state = try {
        resendUseCase.refreshSessionKey(sessionStore.sessionFlow.filterNotNull().first())
        ValueSuccess(Unit)
    } catch (e: ApiException) {
        ThrowableError(e)
    } catch (e: Exception) {
        ThrowableError(e)
    }
    collector.emit(state)
}

/** Counts down to the moment a new code may be asked for, once a second, from the stored session. */
internal suspend fun countDown(collector: FlowCollector<EmailCodeCountdown>, session: OtpSessionData) {
    while (true) {
        val countdown = session.countdownAt(TimeProvider.now())
        collector.emit(countdown)
        // Stops once the timer reaches zero, or once the code is out of attempts or expired, so an
        // ended code emits exactly one last state.
        if (countdown.canResend || countdown.status != EmailCodeStatus.STARTED) return
        delay(1000)
    }
}

/** The code's state at [now]: no attempts left, expired, or running with the time left until a resend. */
fun OtpSessionData.countdownAt(now: ZonedDateTime): EmailCodeCountdown {
    val session = confirmationSession
    // Negative times clamp to zero. A resend moment 90 seconds ahead gives 90 and "1:30"; one
    // already passed gives 0, "0:00" and a resend allowed.
    val seconds = maxOf(0L, Duration.between(now, session.canResendAfter).seconds)
    // Attempts are checked first, so a code that is both out of attempts and past its expiry reads
    // LIMIT_EXCEEDED.
    val status = when {
        session.attempts <= 0 -> EmailCodeStatus.LIMIT_EXCEEDED
        now.isAfter(session.expirationTime) -> EmailCodeStatus.EXPIRED
        else -> EmailCodeStatus.STARTED
    }
    return EmailCodeCountdown("%d:%02d".format(seconds / 60, seconds % 60), status, seconds == 0L)
}
