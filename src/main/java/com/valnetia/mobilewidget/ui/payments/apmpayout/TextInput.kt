/*
 * View holder whose whole row is a ValnetiaInputLayout.
 */
package com.valnetia.mobilewidget.ui.payments.apmpayout

import com.valnetia.mobilewidget.ui.core.ValnetiaInputLayout

data class TextInput(
    val view: ValnetiaInputLayout
) : BasePayoutViewHolder(view)
