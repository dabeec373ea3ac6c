package com.valnetia.mobilewidget.model.local

import kotlinx.parcelize.Parcelize

/** The e-mail code step: the e-mail the code went to, and the step that follows a confirmed code. */
@Parcelize
data class CardEntry(
    val email: String,
    val afterVerification: ParcelableItem,
) : ParcelableBase()
