/*
 * Builds and shows a Material dialog asking to cancel a manual payment. All four of its texts are
 * translated from fixed localization keys.
 */
package com.valnetia.mobilewidget.ui.payments.manual

import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.valnetia.mobilewidget.localization.LocalizedStrings

/** Asks whether to cancel the transaction; [onConfirm] runs on yes. */
fun showCancelConfirmation(
    fragment: Fragment,
    localization: LocalizedStrings,
    onConfirm: () -> Unit
) {
    // The fragment must be attached, since requireContext throws otherwise. Yes runs onConfirm and
    // the dialog closes by itself; no only dismisses it.
    MaterialAlertDialogBuilder(fragment.requireContext())
        .setTitle(localization.translate("mobsdk.manual_payment_cancel_alert_title"))
        .setMessage(localization.translate("mobsdk.manual_payment_cancel_alert_description"))
        .setPositiveButton(
            localization.translate("mobsdk.manual_payment_cancel_alert_confirm_button")
        ) { _, _ -> onConfirm() }
        .setNegativeButton(
            localization.translate("mobsdk.manual_payment_cancel_alert_cancel_button")
        ) { dialog, _ -> dialog.dismiss() }.show()
}
