package com.valnetia.mobilewidget.model.local

import kotlinx.parcelize.Parcelize

/** The step shown to a user whom the backend has blocked. */
@Parcelize
object BannedStep : ParcelableBase()
