/*
 * Produces one value from an AlternativePaymentDialogFragment on each call, chosen by the variant
 * fixed at construction: the seconds argument, the error locale key argument, or a call to the
 * fragment's M0.
 */
package com.valnetia.mobilewidget.ui.payments.card_method;

import android.os.BaseBundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Reads fragment arguments or dismisses the fragment, depending on {@code variant}.
 */
public final class FragmentArgumentReader implements Function0 {
    public final int variant;
    public final AlternativePaymentDialogFragment fragment;

    public FragmentArgumentReader(AlternativePaymentDialogFragment alternativePaymentDialogFragment, int i) {
        this.variant = i;
        this.fragment = alternativePaymentDialogFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                BaseBundle arguments = this.fragment.getArguments();
                if (arguments != null) {
                    // Bundle.getInt returns 0 for an absent key, so a missing seconds argument
                    // reads as 0, while a missing arguments bundle gives null.
                    return Integer.valueOf(arguments.getInt("arg.seconds"));
                }
                return null;
            }
            case 1: {
                BaseBundle arguments = this.fragment.getArguments();
                if (arguments != null) {
                    // getString returns null for an absent key, the same result as having no
                    // bundle.
                    return arguments.getString("arg.error_locale_key");
                }
                return null;
            }
            default:
                // Every other variant calls M0 with two false flags and returns Unit.
                this.fragment.M0(false, false);
                return Unit.INSTANCE;
        }
    }
}
