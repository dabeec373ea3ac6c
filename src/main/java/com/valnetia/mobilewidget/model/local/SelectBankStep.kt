package com.valnetia.mobilewidget.model.local

import kotlinx.parcelize.Parcelize

/** Choosing a bank in the bank widget, to add a bank account. */
@Parcelize
object SelectBankStep : ParcelableBase()
