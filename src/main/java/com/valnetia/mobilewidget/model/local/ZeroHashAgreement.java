/*
 * Parcelable value with one flag, isPaymentProcessing, which is written as a single int (1 or 0)
 * and rebuilt from that int. Unlike the marker singletons, each unparcel creates a new instance.
 * Equality and hashCode both rest on the flag alone.
 */
package com.valnetia.mobilewidget.model.local;

import android.os.Parcel;

import org.jetbrains.annotations.NotNull;

public final class ZeroHashAgreement extends ParcelableBase {
    @NotNull
    public static final Creator<ZeroHashAgreement> CREATOR = new Creator<ZeroHashAgreement>() {
        @Override
        public ZeroHashAgreement createFromParcel(Parcel parcel) {
            // Any nonzero int reads as true, so only 0 maps back to false; a parcel holding 1
            // yields isPaymentProcessing true.
            return new ZeroHashAgreement(parcel.readInt() != 0);
        }

        @Override
        public ZeroHashAgreement[] newArray(int size) {
            return new ZeroHashAgreement[size];
        }
    };
    public final boolean isPaymentProcessing;

    public ZeroHashAgreement(boolean isPaymentProcessing) {
        this.isPaymentProcessing = isPaymentProcessing;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZeroHashAgreement)) {
            return false;
        }
        return this.isPaymentProcessing == ((ZeroHashAgreement) obj).isPaymentProcessing;
    }

    @Override
    public int hashCode() {
        // Uses the flag's own hash, consistent with equals comparing only the flag.
        return Boolean.hashCode(this.isPaymentProcessing);
    }

    @Override
    public String toString() {
        return "ZeroHashAgreement(isPaymentProcessing=" + this.isPaymentProcessing + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This must remain the only write, mirroring the single readInt in CREATOR.
        parcel.writeInt(this.isPaymentProcessing ? 1 : 0);
    }
}
