package com.valnetia.mobilewidget.model.local

import kotlinx.parcelize.Parcelize

/** The step that shows the "make a payment" page. */
@Parcelize
object MakePaymentStep : ParcelableBase()
