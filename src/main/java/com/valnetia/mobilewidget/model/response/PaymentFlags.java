/*
 * Immutable holder for six boolean payment options, compared and hashed field by field, so two
 * instances with the same six values are equal and share a hash code.
 */
package com.valnetia.mobilewidget.model.response;

public final class PaymentFlags {

    public final boolean instantPayment;
    public final boolean manualPayment;
    public final boolean oct;
    public final boolean cancellable;
    public final boolean cardEntry;
    public final boolean newFlow;

    public PaymentFlags(boolean instantPayment, boolean manualPayment, boolean oct, boolean cancellable, boolean cardEntry, boolean newFlow) {
        this.instantPayment = instantPayment;
        this.manualPayment = manualPayment;
        this.oct = oct;
        this.cancellable = cancellable;
        this.cardEntry = cardEntry;
        this.newFlow = newFlow;
    }

    @Override
    public int hashCode() {
        // Packs the six flags into an array in declaration order and hashes it. This covers
        // exactly the fields that equals compares, so equal objects always get equal hashes.
        return java.util.Arrays.hashCode(new boolean[]{this.instantPayment, this.manualPayment, this.oct, this.cancellable, this.cardEntry, this.newFlow});
    }

    @Override
    public String toString() {
        // The printed prefix is "Flags(", not the class name, so output reads e.g.
        // Flags(instantPayment=true, manualPayment=false, ..., newFlow=false).
        StringBuilder sb = new StringBuilder("Flags(instantPayment=");
        sb.append(this.instantPayment);
        sb.append(", manualPayment=");
        sb.append(this.manualPayment);
        sb.append(", oct=");
        sb.append(this.oct);
        sb.append(", cancellable=");
        sb.append(this.cancellable);
        sb.append(", cardEntry=");
        sb.append(this.cardEntry);
        sb.append(", newFlow=");
        sb.append(this.newFlow);
        return sb.append(")").toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof is false for null, so equals(null) returns false without a
        // NullPointerException; the class is final, so only PaymentFlags instances get past this
        // check.
        if (!(other instanceof PaymentFlags)) return false;
        PaymentFlags o = (PaymentFlags) other;
        if (this.instantPayment != o.instantPayment) return false;
        if (this.manualPayment != o.manualPayment) return false;
        if (this.oct != o.oct) return false;
        if (this.cancellable != o.cancellable) return false;
        if (this.cardEntry != o.cardEntry) return false;
        return this.newFlow == o.newFlow;
    }
}
