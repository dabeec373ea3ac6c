/*
 * Pairs an amount string with a currency code and implements Parcelable by hand. writeToParcel and
 * CREATOR must keep the same field order.
 */
package com.valnetia.mobilewidget.model.response

import android.os.Parcel
import android.os.Parcelable

data class PaymentMethodAmount(
    val amount: String,
    val currencyCode: String
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes amount first, then currencyCode; createFromParcel reads them back in that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(amount)
        writeString(currencyCode)
    }

    /**
     * Joins the two fields with a space, e.g. "10.5" and "EUR" give "10.5 EUR".
     */
    fun getFormattedAmount(): String = "$amount $currencyCode"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodAmount> = object : Parcelable.Creator<PaymentMethodAmount> {
            override fun createFromParcel(source: Parcel): PaymentMethodAmount =
                PaymentMethodAmount(source.readString()!!, source.readString()!!)

            override fun newArray(size: Int): Array<PaymentMethodAmount?> = arrayOfNulls(size)
        }
    }
}
