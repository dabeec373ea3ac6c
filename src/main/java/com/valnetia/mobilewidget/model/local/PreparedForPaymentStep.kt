package com.valnetia.mobilewidget.model.local

import kotlinx.parcelize.Parcelize

/** The step that runs the transaction checks before the payment. */
@Parcelize
object PreparedForPaymentStep : ParcelableBase()
