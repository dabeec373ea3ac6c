package com.valnetia.mobilewidget.model.local

import kotlinx.parcelize.Parcelize

/** The step that opens identity verification in the web SDK. */
@Parcelize
object SumSubActionStep : ParcelableBase()
