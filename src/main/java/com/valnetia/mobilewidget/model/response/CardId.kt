/*
 * Pairs a card id with its cvc and carries both across a Parcel.
 */
package com.valnetia.mobilewidget.model.response

import android.os.Parcel
import android.os.Parcelable

internal data class CardId(
    val id: String,
    val cvc: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(cvc)
    }

    companion object CREATOR : Parcelable.Creator<CardId> {
        /**
         * Reads id then cvc, the order writeToParcel writes them; a null string makes !! throw.
         */
        override fun createFromParcel(parcel: Parcel): CardId =
            with(parcel) { CardId(readString()!!, readString()!!) }

        override fun newArray(size: Int): Array<CardId?> = arrayOfNulls(size)
    }
}
