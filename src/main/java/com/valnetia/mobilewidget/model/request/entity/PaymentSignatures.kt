/*
 * Pairs a list of signature strings with a signed key, serializable with kotlinx and passable
 * between Android components as a Parcelable.
 */
package com.valnetia.mobilewidget.model.request.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PaymentSignatures(
    val signatures: MutableList<String>,
    val signedKey: String
) : Parcelable {

    /**
     * The write order here is the order Creator reads back, and PaymentToken embeds these two
     * entries inline in its own parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(signatures)
        parcel.writeString(signedKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PaymentSignatures> {
        override fun createFromParcel(parcel: Parcel): PaymentSignatures {
            // Either read throws NullPointerException if that value was written as null.
            return PaymentSignatures(
                parcel.createStringArrayList()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PaymentSignatures?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentSignatures> = Creator()
    }

}
