/*
 * Handles taps for MobileWidgetMainActivity, with one instance per action kind fixed at
 * construction. Depending on clickKind, it opens live chat, signals readiness, opens the menu with
 * the current step, or shows one of three dialog fragments. Each dialog is shown only when no
 * fragment with the same tag is already in the supportFragmentManager, so repeated taps do not
 * stack duplicates. The fees case reads the view model's widgetDelegates and the settings
 * repository before deciding whether there is anything to show.
 */
package com.valnetia.mobilewidget.ui

import android.content.Intent
import android.view.View
import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.model.response.PaymentMethodAmount
import com.valnetia.mobilewidget.model.response.Quote
import com.valnetia.mobilewidget.model.response.QuoteFees
import com.valnetia.mobilewidget.model.response.Transaction
import com.valnetia.mobilewidget.ui.dialog.FeesDescriptionDialog
import com.valnetia.mobilewidget.ui.dialog.GbWarningDialog
import com.valnetia.mobilewidget.ui.dialog.TemporaryPriceDialog
import com.valnetia.mobilewidget.ui.livechat.ValnetiaLiveChatActivity
import com.valnetia.mobilewidget.ui.menu.ValnetiaMenuActivity
import androidx.core.os.bundleOf
import com.valnetia.mobilewidget.model.response.PaymentMethod
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * clickKind picks the action below; any value above 5 shows the GB warning dialog. Kind 1 (the tooltip
 * answer) is in src/unbuilt.
 */
internal class ClickHandler(private val activity: MobileWidgetMainActivity, private val clickKind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.clickKind) {
            0 -> {
                // If keysConfig() or its zendeskKey is null, the tap does nothing; otherwise the
                // key is passed on as extra.chat_key.
                val chatKey = requireWidget().keysConfig()?.zendeskKey
                if (chatKey != null) {
                    val intent = Intent(this.activity, ValnetiaLiveChatActivity::class.java)
                    intent.putExtra("extra.chat_key", chatKey)
                    this.activity.startActivity(intent)
                }
            }
            2 -> {
                this.activity.onReady()
            }
            3 -> {
                // The step is read at tap time, not when the handler was built, and the menu is
                // told not to open transaction history.
                val value = requireWidget().currentStep.value
                val intent = Intent(this.activity, ValnetiaMenuActivity::class.java)
                intent.putExtra("arg.current_step", value)
                intent.putExtra("arg.should_open_tx_history", false)
                this.activity.startActivity(intent)
            }
            4 -> {
                val dialog = TemporaryPriceDialog()
                val supportFragmentManager = this.activity.getSupportFragmentManager()
                if (supportFragmentManager.findFragmentByTag("tag.quote_timer_description_dialog_fragment") == null) {
                    dialog.show(supportFragmentManager, "tag.quote_timer_description_dialog_fragment")
                }
            }
            5 -> {
                val viewModel2 = this.activity.viewModel
                val widgetDelegates = viewModel2.widgetDelegates
                // Fees come from the first source present: the transaction in
                // widgetDelegates.user, otherwise the quote entry for the selected payment method.
                val transaction = widgetDelegates.user.value as Transaction?
                val selectedPaymentMethod = (requireWidget().repoProvider().settingsRepository.second as MutableStateFlow<PaymentMethod?>).value
                val userFees: QuoteFees?
                if (transaction != null) {
                    // A transaction's feesInCrypto wins over its plain fees, and all three amounts
                    // are rebuilt with that fee set's currency; the fourth QuoteFees argument is
                    // left null.
                    val fees = transaction.feesInCrypto ?: transaction.fees
                    val currency = fees.currency
                    userFees = QuoteFees(PaymentMethodAmount(fees.networkFee, currency), PaymentMethodAmount(fees.serviceFee, currency), PaymentMethodAmount(fees.totalFee, currency), null)
                } else if (selectedPaymentMethod != null) {
                    // If there is a selected method but no quote yet, no fees are found.
                    val widgetQuote = widgetDelegates.limits.value as Quote?
                    if (widgetQuote == null) {
                        userFees = null
                    } else {
                        // The match uses the paymentMethod field; if the quote has no entry for
                        // the selected method, userFees stays null. For a matching entry,
                        // feesInCrypto is preferred over fees.
                        val element = widgetQuote.paymentMethods.firstOrNull { it.paymentMethod == selectedPaymentMethod.paymentMethod }
                        userFees = element?.let { it.feesInCrypto ?: it.fees }
                    }
                } else {
                    userFees = null
                }
                // When no fees were found, the tap shows nothing at all.
                if (userFees != null) {
                    val f = FeesDescriptionDialog()
                    f.setArguments(bundleOf(Pair("arg.fees", userFees)))
                    val supportFragmentManager = this.activity.getSupportFragmentManager()
                    if (supportFragmentManager.findFragmentByTag("tag.fees_description_dialog_fragment") == null) {
                        f.show(supportFragmentManager, "tag.fees_description_dialog_fragment")
                    }
                }
            }
            else -> {
                val dialog = GbWarningDialog()
                val supportFragmentManager = this.activity.getSupportFragmentManager()
                if (supportFragmentManager.findFragmentByTag("tag.gb_warning_dialog_fragment") == null) {
                    dialog.show(supportFragmentManager, "tag.gb_warning_dialog_fragment")
                }
            }
        }
    }
}
