/*
 * Base of UI states whose toString prints a success state with its value or prints the word
 * Loading.
 */
package com.valnetia.mobilewidget.core;

import kotlin.NoWhenBranchMatchedException;

public abstract class UiState {

    @Override
    public String toString() {
        Object value;
        String valueString;

        UiState obj = this;
        if (obj instanceof UnitSuccess) {
            value = ((UnitSuccess) obj).getValue();
            valueString = "data";
        } else {
            if (!(obj instanceof UiStateLoading)) {
                // Any subclass other than UnitSuccess and UiStateLoading throws this exception.
                throw new NoWhenBranchMatchedException();
            }

            valueString = "Loading";
            return valueString;
        }

        // A UnitSuccess holding 42 prints as Success[data=42].
        return "Success[" + valueString + "=" + value + "]";
    }
}
