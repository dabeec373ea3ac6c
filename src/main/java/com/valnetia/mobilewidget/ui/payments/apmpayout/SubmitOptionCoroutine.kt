/*
 * Asks the activity to choose a payout value for one details item and stores the answer back into
 * that item's input; the parent fragment, or else the activity, must implement PayoutOptionItem
 * first.
 */
package com.valnetia.mobilewidget.ui.payments.apmpayout

import com.valnetia.mobilewidget.ui.ValnetiaMainSellActivity

class SubmitOptionCoroutine(
    private val fragment: ApmPayoutDetailsFragment,
    private val item: PaymentDetailsItem,
    private val options: ArrayList<String>,
) {
    suspend fun run() {
        // The parent fragment wins over the activity; the activity must be
        // ValnetiaMainSellActivity, or a ClassCastException is thrown.
        val parent: Any? = fragment.parentFragment ?: fragment.activity
        val host = parent as? PayoutOptionItem
            ?: throw ClassCastException("$parent must implement ${PayoutOptionItem::class}")
        val value = item.inputValue.value
        val activity = fragment.activity as ValnetiaMainSellActivity
        val result = activity.requestPayout(item.details.name, value.orEmpty(), options)
        // A null answer leaves the item's current input untouched.
        if (result != null) {
            item.inputValue.update(result)
        }
    }
}
