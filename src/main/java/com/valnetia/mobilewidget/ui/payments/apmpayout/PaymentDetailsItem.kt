/*
 * One payout field: its server description, its editable current value, and the holder of its
 * validation error.
 */
package com.valnetia.mobilewidget.ui.payments.apmpayout

import androidx.lifecycle.MutableLiveData
import com.valnetia.mobilewidget.core.ui.MutableValue
import com.valnetia.mobilewidget.model.response.PaymentDetails

data class PaymentDetailsItem(
    val details: PaymentDetails,
    val inputValue: MutableValue<String>,
    val validationError: MutableLiveData<*>
)
