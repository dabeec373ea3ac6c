/*
 * Parcelable wrapper that carries the ParcelableItem stored as afterVerification through a Parcel.
 */
package com.valnetia.mobilewidget.model.local

import kotlinx.parcelize.Parcelize

@Parcelize
data class EmailInput(
    val afterVerification: ParcelableItem,
) : ParcelableBase()
