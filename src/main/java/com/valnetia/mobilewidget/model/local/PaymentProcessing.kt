/*
 * Parcelable wrapper that carries a single invoice id string through a Parcel.
 */
package com.valnetia.mobilewidget.model.local

import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentProcessing(val invoiceId: String) : ParcelableBase()
