/*
 * Routes a click to one action on the add-card activity, chosen by the integer id fixed at
 * construction rather than by the clicked view. Ids 0 and 2 open other screens, 3 closes the
 * activity, 4 and 5 launch billing-address pickers for country and state, 1 shows a fees dialog,
 * and any other id shows a warning dialog. Each action reads current values from the activity's
 * view model at click time, so the listener keeps no state of its own.
 */
package com.valnetia.mobilewidget.ui.payments.addcard

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.ui.dialog.FeesDescriptionDialog
import com.valnetia.mobilewidget.ui.dialog.GbWarningDialog
import com.valnetia.mobilewidget.ui.livechat.ValnetiaLiveChatActivity
import com.valnetia.mobilewidget.ui.menu.transactions.TransactionHistoryActivity
import com.valnetia.mobilewidget.ui.payments.addcard.billing_address.BillingAddressField
import com.valnetia.mobilewidget.ui.payments.addcard.billing_address.BillingAddressPickerParams

internal class AddCardClickListener(private val activity: AddCardActivity, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (id) {
            0 -> {
                activity.startActivity(Intent(activity, TransactionHistoryActivity::class.java))
            }
            1 -> {
                // Nothing happens when no card is set, or when the current quote lists no payment
                // method matching the card's.
                val card = activity.viewModel.cardStateFlow.value
                if (card != null) {
                    val method = activity.viewModel.quoteFlow.value?.paymentMethods?.firstOrNull {
                        it.paymentMethod == card.paymentMethod
                    }
                    method?.let {
                        // Crypto fees are preferred, and the plain fees are used only when
                        // feesInCrypto is null.
                        val fees = it.feesInCrypto ?: it.fees
                        val feesDialog = FeesDescriptionDialog().apply {
                            arguments = bundleOf("arg.fees" to fees)
                        }
                        val fm = activity.supportFragmentManager
                        // The tag check keeps repeated taps from stacking a second fees dialog
                        // while one is already attached.
                        if (fm.findFragmentByTag("tag.fees_description_dialog_fragment") == null) {
                            feesDialog.show(fm, "tag.fees_description_dialog_fragment")
                        }
                    }
                }
            }
            2 -> {
                // Chat opens only when the widget's keys config supplies a key; a null config or
                // key makes the tap do nothing.
                val key = requireWidget().keysConfig()?.zendeskKey
                if (key != null) {
                    val intent = Intent(activity, ValnetiaLiveChatActivity::class.java)
                    intent.putExtra("extra.chat_key", key)
                    activity.startActivity(intent)
                }
            }
            3 -> {
                activity.finish()
            }
            4 -> {
                // The country picker gets the currently chosen country code, or null when none is
                // chosen, and no state list.
                activity.cardResultLauncher.launch(
                    BillingAddressPickerParams(
                        type = BillingAddressField.COUNTRY,
                        selectedCode = activity.viewModel.cardDataSource.value?.code,
                        statesForCountry = null,
                    )
                )
            }
            5 -> {
                // The state picker gets the chosen country's code so it can list that country's
                // states, with the chosen state preselected.
                activity.pickerResultLauncher.launch(
                    BillingAddressPickerParams(
                        type = BillingAddressField.STATE,
                        selectedCode = activity.viewModel.cardCheckSource.value?.code,
                        statesForCountry = activity.viewModel.cardDataSource.value?.code,
                    )
                )
            }
            else -> {
                val warningDialog = GbWarningDialog()
                val fm = activity.supportFragmentManager
                // This is the same duplicate guard as the fees dialog, under its own tag.
                if (fm.findFragmentByTag("tag.gb_warning_dialog_fragment") == null) {
                    warningDialog.show(fm, "tag.gb_warning_dialog_fragment")
                }
            }
        }
    }
}
