/*
 * One collector class serves several quote-fragment flows, with kind choosing the behavior. Kinds
 * 0, 2 and 4 request a new quote and then clear the keyboard-visible, input-focused or
 * rate-editing flag. Kinds 1, 3 and 5 set those same flags. Any other kind treats the value as a
 * ViewState: a success with a value navigates to that step, and an error is shown through a helper
 * using the fragment's localization.
 */
package com.valnetia.mobilewidget.ui.quote;

import android.content.Context;

import com.valnetia.mobilewidget.core.ThrowableError;
import com.valnetia.mobilewidget.core.ValueSuccess;
import com.valnetia.mobilewidget.core.ViewState;
import com.valnetia.mobilewidget.localization.LocalizedStrings;
import com.valnetia.mobilewidget.model.local.ParcelableBase;
import com.valnetia.mobilewidget.ui.MobileWidgetMainActivity;
import com.valnetia.mobilewidget.ui.WidgetListener;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class FragmentEventCollector implements FlowCollector {
    public final int kind;
    public final AbstractQuoteFragment fragment;

    public FragmentEventCollector(AbstractQuoteFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public Object emit(Object it, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // The quote is requested before the flag is cleared, so requestQuote still sees
                // the flag as set.
                fragment.requestQuote();
                fragment.isKeyboardVisible = false;
                return Unit.INSTANCE;

            case 1:
                fragment.isKeyboardVisible = true;
                return Unit.INSTANCE;

            case 2:
                fragment.requestQuote();
                fragment.isInputFocused = false;
                return Unit.INSTANCE;
            case 3:
                fragment.isInputFocused = true;
                return Unit.INSTANCE;
            case 4:
                fragment.requestQuote();
                fragment.isRateEditing = false;
                return Unit.INSTANCE;

            case 5:
                fragment.isRateEditing = true;
                return Unit.INSTANCE;

            default:
                // Only kinds outside 0 to 5 reach this path, and their values must be ViewState
                // instances.
                return emitDefault(it, continuation);
        }
    }

    private Object emitDefault(Object any, Continuation continuation) {
        ViewState state = (ViewState) any;
        if (state instanceof ValueSuccess) {
            ValueSuccess success = (ValueSuccess) state;
            // A success with a null value does nothing.
            if (success.value != null) {
                androidx.fragment.app.O activity = fragment.getActivity();
                WidgetListener widgetListener;
                // If the host activity doesn't implement WidgetListener, the listener stays null
                // and the success is ignored.
                if (activity instanceof WidgetListener) {
                    widgetListener = (WidgetListener) activity;
                } else {
                    widgetListener = null;
                }

                if (widgetListener != null) {
                    // The listener is cast to MobileWidgetMainActivity, so any other
                    // WidgetListener implementation would throw ClassCastException here.
                    MobileWidgetMainActivity.navigateToStep((MobileWidgetMainActivity) widgetListener, (ParcelableBase) success.value, 14);
                }
            }
        } else if (state instanceof ThrowableError) {
            Context context = fragment.getContext();
            // Without an attached context the error is not shown.
            if (context != null) {
                com.google.firebase.firestore.util.a.h(context, ((ThrowableError) state).throwable, (LocalizedStrings) fragment.localization.getValue());
            }
        }
        return Unit.INSTANCE;
    }
}
