/*
 * Parcelable marker with no state and one shared INSTANCE. Parcelling writes one int, and
 * unparcelling reads it back and returns INSTANCE, never a new object. Every ManualPayment counts
 * as equal.
 */
package com.valnetia.mobilewidget.model.local;

import android.os.Parcel;

import org.jetbrains.annotations.NotNull;

public final class ManualPayment extends ParcelableBase {
    public static final ManualPayment INSTANCE = new ManualPayment();
    @NotNull
    public static final Creator<ManualPayment> CREATOR = new Creator<ManualPayment>() {
        @Override
        public ManualPayment createFromParcel(Parcel parcel) {
            // Reads the single int written by writeToParcel so the parcel position stays aligned;
            // the value itself does not matter.
            parcel.readInt();
            return INSTANCE;
        }

        @Override
        public ManualPayment[] newArray(int size) {
            return new ManualPayment[size];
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
        return obj instanceof ManualPayment;
    }

    @Override
    public int hashCode() {
        return 1642192117;
    }

    @Override
    public String toString() {
        return "ManualPayment";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The one int written here is exactly what createFromParcel consumes; the two must change
        // together.
        parcel.writeInt(1);
    }
}
