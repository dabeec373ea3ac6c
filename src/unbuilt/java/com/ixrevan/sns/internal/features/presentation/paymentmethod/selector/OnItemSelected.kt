/*
 * Defines the UI event that reports which payment method was picked.
 */
package com.ixrevan.sns.internal.features.presentation.paymentmethod.selector

import com.ixrevan.sns.core.presentation.base.BaseView

internal data class OnItemSelected(val typeKey: String) : BaseView.UiEvent
