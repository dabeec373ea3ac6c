/*
 * Holds customer details with a required integer id and email, and is marked for both kotlinx
 * serialization and Parcelable transfer.
 */
package com.valnetia.mobilewidget.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class TrustlyCustomer(
    val externalId: Int,

    val email: String,

    val address: String?,

    val phone: String?,

    val name: String?,
) : Parcelable
