/*
 * Parcelable marker without fields, shared through INSTANCE. Its parcel form is one int: written
 * on the way out, consumed on the way in, after which the shared INSTANCE is returned. Equality is
 * by type only.
 */
package com.valnetia.mobilewidget.model.local;

import android.os.Parcel;

import org.jetbrains.annotations.NotNull;

public final class ManualPaymentWaiting extends ParcelableBase {
    public static final ManualPaymentWaiting INSTANCE = new ManualPaymentWaiting();
    @NotNull
    public static final Creator<ManualPaymentWaiting> CREATOR = new Creator<ManualPaymentWaiting>() {
        @Override
        public ManualPaymentWaiting createFromParcel(Parcel parcel) {
            // Discards the int that writeToParcel wrote; skipping this read would shift every
            // later read from the same parcel.
            parcel.readInt();
            return INSTANCE;
        }

        @Override
        public ManualPaymentWaiting[] newArray(int size) {
            return new ManualPaymentWaiting[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ManualPaymentWaiting;
    }

    @Override
    public int hashCode() {
        return -2117024872;
    }

    @Override
    public String toString() {
        return "ManualPaymentWaiting";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the single placeholder int that createFromParcel reads and discards.
        parcel.writeInt(1);
    }
}
