/*
 * Carries a payment session's merchant, customer and signature data, both as a Serializable type
 * and as a Parcelable packed by hand. writeToParcel and CREATOR must touch the fields in one
 * shared order, with the customer inline between currency and merchantReference. The six required
 * strings are read back with !!, while the last three may be null.
 */
package com.valnetia.mobilewidget.model.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

@Serializable
data class TrustlySession(
    val merchantId: String,
    val accessId: String,
    val paymentType: String,
    val currency: String,
    val customer: TrustlyCustomer,
    val merchantReference: String,
    val requestSignature: String,
    val notificationUrl: String?,
    val transactionId: String?,
    val authToken: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(merchantId)
        writeString(accessId)
        writeString(paymentType)
        writeString(currency)
        // The customer is written inline, without class info, so it is read back through
        // the creator the parcelize plugin makes for TrustlyCustomer.
        customer.writeToParcel(parcel, flags)
        writeString(merchantReference)
        writeString(requestSignature)
        // writeString takes null, so these last three strings round-trip a null unchanged.
        writeString(notificationUrl)
        writeString(transactionId)
        writeString(authToken)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrustlySession> = object : Parcelable.Creator<TrustlySession> {
            override fun createFromParcel(parcel: Parcel): TrustlySession =
                with(parcel) {
                    // Arguments are read in write order; a field added out of step shifts every
                    // later read.
                    TrustlySession(
                        merchantId = readString()!!,
                        accessId = readString()!!,
                        paymentType = readString()!!,
                        currency = readString()!!,
                        customer = parcelableCreator<TrustlyCustomer>().createFromParcel(this),
                        merchantReference = readString()!!,
                        requestSignature = readString()!!,
                        notificationUrl = readString(),
                        transactionId = readString(),
                        authToken = readString()
                    )
                }

            override fun newArray(size: Int): Array<TrustlySession?> = arrayOfNulls(size)
        }
    }
}
