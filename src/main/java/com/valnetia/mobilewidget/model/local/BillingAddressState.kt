/*
 * State or region entry linked to its country through countryCode, serializable, parcelable and
 * kept by @Keep, with code and label from CodeLabelItem.
 */
package com.valnetia.mobilewidget.model.local

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
@Keep
data class BillingAddressState(
    val countryCode: String,
    override val code: String,
    override val label: String,
) : CodeLabelItem, Parcelable
