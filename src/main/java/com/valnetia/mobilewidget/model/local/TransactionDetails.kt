/*
 * Parcelable holder for one card number string, which may be null.
 */
package com.valnetia.mobilewidget.model.local

import kotlinx.parcelize.Parcelize

@Parcelize
data class TransactionDetails(
    val cardNumber: String?,
) : ParcelableBase()
