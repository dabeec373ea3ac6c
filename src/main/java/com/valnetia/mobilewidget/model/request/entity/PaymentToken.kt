/*
 * Bundles a PaymentSignatures value with protocol version, signature and signed message strings,
 * serializable by kotlinx and as a Parcelable. The nested signatures are flattened into the same
 * parcel ahead of the three strings, so writeToParcel and Creator must keep one field order.
 */
package com.valnetia.mobilewidget.model.request.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PaymentToken(
    val intermediateSigningKey: PaymentSignatures,
    val protocolVersion: String,
    val signature: String,
    val signedMessage: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the nested list and key first with no type marker, so the reader must call
        // PaymentSignatures.CREATOR directly.
        intermediateSigningKey.writeToParcel(parcel, flags)
        parcel.writeString(protocolVersion)
        parcel.writeString(signature)
        parcel.writeString(signedMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PaymentToken> {
        override fun createFromParcel(parcel: Parcel): PaymentToken {
            return PaymentToken(
                PaymentSignatures.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PaymentToken?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentToken> = Creator()
    }

}
