package com.valnetia.mobilewidget.model.local

import kotlinx.parcelize.Parcelize

/** What follows a confirmed e-mail code when the sign-in came from the history link: [step] again, then the history. */
@Parcelize
data class TransactionHistoryAction(val step: ParcelableBase) : ParcelableItem()
