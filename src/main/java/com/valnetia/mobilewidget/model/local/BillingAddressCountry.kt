/*
 * Country entry with a code and label, serializable, parcelable and kept from shrinking by @Keep.
 */
package com.valnetia.mobilewidget.model.local

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
@Keep
data class BillingAddressCountry(
    override val code: String,
    override val label: String,
) : CodeLabelItem, Parcelable
