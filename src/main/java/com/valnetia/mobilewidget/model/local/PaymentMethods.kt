package com.valnetia.mobilewidget.model.local

import kotlinx.parcelize.Parcelize

/** The step that shows the payment methods; the widget's step until the request is loaded. */
@Parcelize
object PaymentMethods : ParcelableBase()
