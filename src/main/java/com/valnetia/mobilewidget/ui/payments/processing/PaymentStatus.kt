/*
 * Four outcomes, parcelable so that one can be passed in the result screen's arguments.
 */
package com.valnetia.mobilewidget.ui.payments.processing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The outcome the result screen shows, handed to it under "arg.status". */
@Parcelize
enum class PaymentStatus : Parcelable {
    SUCCESS,
    REJECTED,
    CANCELLED,
    BANNED,
}
