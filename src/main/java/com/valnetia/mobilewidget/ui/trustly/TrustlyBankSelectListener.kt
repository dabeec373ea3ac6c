/*
 * Lets the saved bank sessions screen hand its host the next step; by default the step neither
 * joins the back stack nor animates in reverse.
 */
package com.valnetia.mobilewidget.ui.trustly

import com.valnetia.mobilewidget.model.local.ParcelableBase

/** The host of the saved bank sessions screen, which shows the step that paying or adding an account leads to. */
interface TrustlyBankSelectListener {
    fun navigateToStep(nextStep: ParcelableBase, addToBackStack: Boolean = false, reverseAnimation: Boolean = false)
}
