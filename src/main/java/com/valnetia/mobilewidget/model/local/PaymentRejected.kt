package com.valnetia.mobilewidget.model.local

import kotlinx.parcelize.Parcelize

/** The result step of a rejected payment. */
@Parcelize
object PaymentRejected : ParcelableBase()
