package com.valnetia.mobilewidget.ui.payments.card_method

import com.google.firebase.messaging.d
import com.valnetia.mobilewidget.api.interceptor.SuspendBlock
import com.valnetia.mobilewidget.model.local.NoneState
import com.valnetia.mobilewidget.model.local.PaymentCancelled
import com.valnetia.mobilewidget.model.response.TxStatus
import com.valnetia.mobilewidget.ui.ValnetiaMainSellActivity

// Lines of CardPaymentDetailsSellFragment.kt (src/main/java) left out: the transaction-status follow-up (the merged
// suspend lambda SuspendBlock 18 that feeds resolveTxStatus, and the card state reload it awaits), over view-model
// members and use cases that are not in the build.

    /**
     * Lazy cast, so it throws ClassCastException on first use if the host activity is not
     * ValnetiaMainSellActivity.
     */
    private val sellActivity by lazy { requireActivity() as ValnetiaMainSellActivity }

        d.I(this, SuspendBlock(this, null, 18))

    /**
     * Any failure, including one from loadCardState, is logged and swallowed, so the current step
     * stays on screen.
     */
    suspend fun resolveTxStatus(txStatus: TxStatus) {
        try {
            // Statuses not listed here leave the screen as it is
            val step = when (txStatus.ordinal) {
                // Matching is by ordinal, so reordering TxStatus constants changes which statuses
                // cancel, reset or reload.
                3, 7 -> PaymentCancelled
                4 -> NoneState
                // Suspends while the card state reloads, then navigates to its data.
                9 -> sellViewModel.loadCardState().data
                else -> return
            }
            sellActivity.navigateToStep(step)
        } catch (e: Throwable) {
            com.google.firebase.firestore.pipeline.N.g("CardPaymentDetailsSellFragment: Failed to resolve tx status", e)
        }
    }
