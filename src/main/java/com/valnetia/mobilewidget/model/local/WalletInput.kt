package com.valnetia.mobilewidget.model.local

import kotlinx.parcelize.Parcelize

/** The step that asks for the destination wallet. */
@Parcelize
object WalletInput : ParcelableBase()
