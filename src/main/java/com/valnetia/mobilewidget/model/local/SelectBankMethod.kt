package com.valnetia.mobilewidget.model.local

import kotlinx.parcelize.Parcelize

/** The step where the user picks a bank for a bank payment. */
@Parcelize
object SelectBankMethod : ParcelableBase()
