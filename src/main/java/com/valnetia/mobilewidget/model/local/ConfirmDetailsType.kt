package com.valnetia.mobilewidget.model.local

import kotlinx.parcelize.Parcelize

/** What follows a confirmed e-mail code when the sign-in came from a picked method: the order's details. */
@Parcelize
object ConfirmDetailsType : ParcelableItem()
