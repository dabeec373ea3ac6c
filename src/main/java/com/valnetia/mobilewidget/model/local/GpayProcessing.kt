/*
 * Parcelable wrapper that carries one CardCreated value, kept as gpayCard, through a Parcel.
 */
package com.valnetia.mobilewidget.model.local

import kotlinx.parcelize.Parcelize

@Parcelize
data class GpayProcessing(val gpayCard: CardCreated) : ParcelableBase()
