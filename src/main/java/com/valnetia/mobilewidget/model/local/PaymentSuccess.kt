/*
 * The result step of a successful payment, carrying an optional explorerUrl.
 */
package com.valnetia.mobilewidget.model.local

import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentSuccess(val explorerUrl: String?) : ParcelableBase()
