package com.valnetia.mobilewidget.model.local

import kotlinx.parcelize.Parcelize

/** The step that lists the saved bank sessions. */
@Parcelize
object TrustlyBankSession : ParcelableBase()
