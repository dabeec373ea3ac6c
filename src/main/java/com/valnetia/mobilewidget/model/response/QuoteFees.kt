/*
 * Groups network, service and total fee amounts with an optional discount; Parcelize generates the
 * Parcelable code.
 */
package com.valnetia.mobilewidget.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuoteFees(
    val networkFee: PaymentMethodAmount,

    val serviceFee: PaymentMethodAmount,

    val totalFee: PaymentMethodAmount,

    val feeDiscount: PaymentMethodAmount?
) : Parcelable
