/*
 * Routes values from the three streams that CardMethodBaseViewModel collects in its constructor
 * back into that view model's fields. Variant 0 handles secondsLive states, variant 1 handles
 * timerLive states and any other variant handles methodsFlow values, all in one emit method
 * switched on the variant fixed at construction. Errors become throwables sent on a channel, which
 * may suspend the collector; other values are written to state flows without suspending.
 */
package com.valnetia.mobilewidget.ui.payments.card_method;

import com.valnetia.mobilewidget.core.ThrowableError;
import com.valnetia.mobilewidget.core.ValueSuccess;
import com.valnetia.mobilewidget.core.ViewState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects flow values for a {@link CardMethodBaseViewModel}; {@code variant} selects the handled stream.
 */
public final class CardMethodCollector implements FlowCollector {
    public final int variant;
    public final CardMethodBaseViewModel viewModel;

    public CardMethodCollector(CardMethodBaseViewModel cardMethodBaseViewModel, int i) {
        this.variant = i;
        this.viewModel = cardMethodBaseViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        CardMethodBaseViewModel cardMethodBaseViewModel = this.viewModel;
        switch (this.variant) {
            case 0: {
                // Any emitted value that is not a ViewState fails here with
                // ClassCastException.
                ViewState cardMethodState = (ViewState) obj;
                // A ThrowableError is unwrapped to its throwable; if send suspends, the
                // COROUTINE_SUSPENDED marker is returned so the collecting coroutine resumes
                // later, otherwise Unit.
                if (cardMethodState instanceof ThrowableError) {
                    Object sent = cardMethodBaseViewModel.sendChannel.send(((ThrowableError) cardMethodState).throwable, continuation);
                    return sent == CoroutineSingletons.COROUTINE_SUSPENDED ? sent : Unit.INSTANCE;
                } else if (cardMethodState instanceof ValueSuccess) {
                    // The value of a ValueSuccess must be a List; it replaces listState, which
                    // drives uiListLive. Any other state is ignored.
                    cardMethodBaseViewModel.listState.setValue((java.util.List) ((ValueSuccess) cardMethodState).value);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ViewState cardMethodState = (ViewState) obj;
                // Same error routing as variant 0 but to resultChannel; a successful timerLive
                // state is dropped.
                if (cardMethodState instanceof ThrowableError) {
                    Object sent = cardMethodBaseViewModel.resultChannel.send(((ThrowableError) cardMethodState).throwable, continuation);
                    return sent == CoroutineSingletons.COROUTINE_SUSPENDED ? sent : Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            default:
                // The value is cast to PaymentState before it is stored.
                cardMethodBaseViewModel.selectedFlow.setValue((PaymentState) obj);
                return Unit.INSTANCE;
        }
    }
}
