package com.valnetia.mobilewidget.model.local

import kotlinx.parcelize.Parcelize

/** No step: the flow on screen is over (a cancelled transaction, a check left). */
@Parcelize
object NoneState : ParcelableBase()
