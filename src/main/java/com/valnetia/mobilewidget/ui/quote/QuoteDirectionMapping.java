/*
 * Builds a table from QuoteDirection ordinals to the case numbers 1, 2 and 3 used by switches over
 * that enum; ordinals not set here stay 0.
 */
package com.valnetia.mobilewidget.ui.quote;

import com.valnetia.mobilewidget.model.request.QuoteDirection;

public abstract class QuoteDirectionMapping {
    // Ordinal lookup table used by switches over QuoteDirection
    public static final int[] $SwitchMap$com$valnetia$mobilewidget$model$request$QuoteDirection;

    static {
        int[] mapping = new int[QuoteDirection.values().length];
        try {
            // Each entry is guarded on its own, so a constant absent at run time leaves its slot
            // at 0 instead of failing class initialization.
            mapping[QuoteDirection.FROM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[QuoteDirection.FROM_EQUIVALENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[QuoteDirection.TO_EQUIVALENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$valnetia$mobilewidget$model$request$QuoteDirection = mapping;
    }
}
