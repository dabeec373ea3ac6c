/*
 * Google Pay entry in the payment method list, with type "google-pay" and a selected flag set at
 * construction.
 */
package com.valnetia.mobilewidget.ui.payments.card_method;

public final class GooglePayMethod extends CardMethodOption {
    public final boolean selected;

    /**
     * Unselected by default.
     */
    public GooglePayMethod() {
        super("google-pay");
        this.selected = false;
    }

    @Override
    public final String toString() {
        return "GooglePay(selected=" + this.selected + ")";
    }

    public GooglePayMethod(boolean selected) {
        super("google-pay");
        this.selected = selected;
    }

    /**
     * Equality and hashCode use only selected, so any two unselected instances are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GooglePayMethod)) {
            return false;
        }
        return this.selected == ((GooglePayMethod) obj).selected;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.selected);
    }
}
