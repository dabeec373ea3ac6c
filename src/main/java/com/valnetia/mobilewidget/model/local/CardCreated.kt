package com.valnetia.mobilewidget.model.local

import android.os.Parcelable
import com.valnetia.mobilewidget.model.request.entity.PaymentToken
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/** A Google Pay card saved for the invoice, with the wallet's payment token. */
@Parcelize
data class CardCreated(
    val cardId: String,
    val paymentToken: @RawValue PaymentToken?,
    val invoice: String,
) : Parcelable
