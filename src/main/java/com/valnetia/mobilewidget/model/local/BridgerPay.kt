package com.valnetia.mobilewidget.model.local

import kotlinx.parcelize.Parcelize

/** The step that opens the web cashier; the shell launches its activity. */
@Parcelize
object BridgerPay : ParcelableBase()
