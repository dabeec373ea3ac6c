/*
 * Parcelable marker carrying no data, with a single shared INSTANCE. One int goes into the parcel
 * on write, and on read that int is consumed and INSTANCE is returned, so callers can compare
 * results by reference or with equals.
 */
package com.valnetia.mobilewidget.model.local;

import android.os.Parcel;

import org.jetbrains.annotations.NotNull;

public final class NonCardSellPayoutDetails extends ParcelableBase {
    public static final NonCardSellPayoutDetails INSTANCE = new NonCardSellPayoutDetails();
    @NotNull
    public static final Creator<NonCardSellPayoutDetails> CREATOR = new Creator<NonCardSellPayoutDetails>() {
        @Override
        public NonCardSellPayoutDetails createFromParcel(Parcel parcel) {
            // Keeps the parcel position in step with writeToParcel by reading its one int, whose
            // value is not used.
            parcel.readInt();
            return INSTANCE;
        }

        @Override
        public NonCardSellPayoutDetails[] newArray(int size) {
            return new NonCardSellPayoutDetails[size];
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
        // Any NonCardSellPayoutDetails is equal to any other, matching the fixed hashCode below.
        return obj instanceof NonCardSellPayoutDetails;
    }

    @Override
    public int hashCode() {
        return 1193841880;
    }

    @Override
    public String toString() {
        return "NonCardSellPayoutDetails";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(1);
    }
}
