/*
 * Applies each quote request result to the view model. A success with a quote stores it in the
 * auth repository's state flow, and a success with no quote clears that repository instead. An
 * error first saves the amounts from a quote validation error. It then clears the repository and
 * posts a direction update if the clear returns false. Last, it sends the throwable to the error
 * channel, which may suspend.
 */
package com.valnetia.mobilewidget.ui.quote;

import com.valnetia.mobilewidget.api.ApiException;
import com.valnetia.mobilewidget.core.ThrowableError;
import com.valnetia.mobilewidget.core.ValueSuccess;
import com.valnetia.mobilewidget.core.ViewState;
import com.valnetia.mobilewidget.model.response.Quote;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.I0;

public final class QuoteResultCollector implements FlowCollector {
    public final QuoteViewModel2 viewModel;

    public QuoteResultCollector(QuoteViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        ViewState viewState = (ViewState) value;
        if (viewState instanceof ValueSuccess) {
            QuoteViewModel2 quoteViewModel2 = viewModel;
            Quote quote = (Quote) ((ValueSuccess) viewState).value;
            if (quote == null) {
                quoteViewModel2.authRepository.clear();
            } else {
                I0 stateFlow = (I0) quoteViewModel2.authRepository.stateFlow;
                stateFlow.m(null, quote);
            }
        } else if (viewState instanceof ThrowableError) {
            QuoteViewModel2 quoteViewModel2 = viewModel;
            ThrowableError throwableError = (ThrowableError) viewState;
            Throwable th = throwableError.throwable;
            if (th instanceof ApiException.Server.QuoteValidation) {
                ApiException.Server.QuoteValidation quoteValidationException = (ApiException.Server.QuoteValidation) th;
                // Only a quote validation error carries these amounts; other errors leave the
                // stored responses unchanged.
                quoteViewModel2.quoteResponse = quoteValidationException.getAmountFrom();
                quoteViewModel2.counterQuoteResponse = quoteValidationException.getAmountTo();
            }
            // clear() runs for every error; its boolean result only decides whether directionState
            // is posted.
            if (!quoteViewModel2.authRepository.clear()) {
                quoteViewModel2.directionState.postValue(Unit.INSTANCE);
            }
            // Sending last means the view model's state is updated before an errorChannel reader
            // sees the throwable; a suspended send is returned so emit resumes once the channel
            // accepts it.
            Object sendResult = quoteViewModel2.errorChannel.send(throwableError.throwable, continuation);
            if (sendResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return sendResult;
            }
        }
        return Unit.INSTANCE;
    }
}
