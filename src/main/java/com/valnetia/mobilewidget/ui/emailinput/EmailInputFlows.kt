/*
 * Validates the trimmed e-mail, waits for the loaded request and asks the verification use case
 * for a valid one-time session. It emits loading, then sends the same result to the one-off events
 * channel and to the collector.
 */
package com.valnetia.mobilewidget.ui.emailinput

import androidx.core.util.PatternsCompat
import com.valnetia.mobilewidget.core.ThrowableError
import com.valnetia.mobilewidget.core.ValueSuccess
import com.valnetia.mobilewidget.core.ViewState
import com.valnetia.mobilewidget.core.ViewStateLoading
import com.valnetia.mobilewidget.core.errors.InvalidEmailError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

// The view model's submit body (its merged lambda classes are not in the tree).

/** Sends a one-time code to the entered e-mail (or keeps a session still valid) and hands on the code step. */
internal suspend fun EmailInputViewModel.submitEmail(collector: FlowCollector<ViewState>) {
    collector.emit(ViewStateLoading.INSTANCE)
    val email = emailInput.value.orEmpty().trim()
    val state = try {
        // A null, empty or malformed address fails here as InvalidEmailError and ends as an error
        // state before any request is read.
        if (!PatternsCompat.EMAIL_ADDRESS.matcher(email).matches()) throw InvalidEmailError()
        val request = requestStore.request.filterNotNull().first()
        ValueSuccess(verificationUseCase.getValidOtpSession(request, email, requireNotNull(afterVerification)))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ThrowableError(e)
    }
    events.send(state)
    collector.emit(state)
}
