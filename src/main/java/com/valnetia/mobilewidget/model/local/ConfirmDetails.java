/*
 * Stateless Parcelable marker exposed as one shared INSTANCE. Writing puts a single int into the
 * parcel, and reading consumes that int and hands back the same INSTANCE, so identity survives a
 * round trip. Equality is by type alone.
 */
package com.valnetia.mobilewidget.model.local;

import android.os.Parcel;

import org.jetbrains.annotations.NotNull;

public final class ConfirmDetails extends ParcelableBase {
    public static final ConfirmDetails INSTANCE = new ConfirmDetails();
    @NotNull
    public static final Creator<ConfirmDetails> CREATOR = new Creator<ConfirmDetails>() {
        @Override
        public ConfirmDetails createFromParcel(Parcel parcel) {
            // Consumes the int that writeToParcel wrote so the parcel position stays aligned for
            // whatever is read next; its value is ignored.
            parcel.readInt();
            return INSTANCE;
        }

        @Override
        public ConfirmDetails[] newArray(int size) {
            return new ConfirmDetails[size];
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
        return obj instanceof ConfirmDetails;
    }

    @Override
    public int hashCode() {
        // A fixed constant, which keeps hashCode consistent with equals treating every instance as
        // equal.
        return 436672621;
    }

    @Override
    public String toString() {
        return "ConfirmDetails";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(1);
    }
}
