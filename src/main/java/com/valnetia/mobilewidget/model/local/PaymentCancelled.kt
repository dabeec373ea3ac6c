package com.valnetia.mobilewidget.model.local

import kotlinx.parcelize.Parcelize

/** The result step of a cancelled payment. */
@Parcelize
object PaymentCancelled : ParcelableBase()
