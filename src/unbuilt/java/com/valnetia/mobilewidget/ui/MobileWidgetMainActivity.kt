/*
 * Connects the main activity to its view model. onStartLeftOut starts collectors that turn
 * navigation, cool-off, transaction-result, add-card, cancel and invoice flows into screen
 * changes, a dialog, an activity launch and button state. setupViewLeftOut registers click and
 * back-stack listeners on the given ScreenBinding, binds visibility and enabled flows to its views
 * and starts loading the widget, so it needs the binding whose views are on screen.
 * showCoolOffDialog builds a yes/no dialog and reports the answer to the view model. Every
 * collector reads the same view model and writes to views owned by this activity, so all their
 * updates land on one screen.
 */
package com.valnetia.mobilewidget.ui

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.firestore.pipeline.N
import com.google.firebase.messaging.d
import com.valnetia.mobilewidget.CloseWidgetListener
import com.valnetia.mobilewidget.core.base.BackPressCallback
import com.valnetia.mobilewidget.core.base.BaseActivity
import com.valnetia.mobilewidget.core.base.BaseScreenFragment
import com.valnetia.mobilewidget.core.base.ScreenType
import com.valnetia.mobilewidget.core.ui.hideKeyboard
import com.valnetia.mobilewidget.databinding.ScreenBinding
import com.valnetia.mobilewidget.databinding.ViewOnboardingCoolOffDialogBinding
import com.valnetia.mobilewidget.model.local.BannedStep
import com.valnetia.mobilewidget.model.local.BridgerPay
import com.valnetia.mobilewidget.model.local.CardProcessingStep
import com.valnetia.mobilewidget.model.local.ConfirmDetails
import com.valnetia.mobilewidget.model.local.EmailCode
import com.valnetia.mobilewidget.model.local.EmailInput
import com.valnetia.mobilewidget.model.local.GpayProcessing
import com.valnetia.mobilewidget.model.local.MakePaymentStep
import com.valnetia.mobilewidget.model.local.ManualPayment
import com.valnetia.mobilewidget.model.local.ManualPaymentWaitingStep
import com.valnetia.mobilewidget.model.local.ParcelableBase
import com.valnetia.mobilewidget.model.local.PaymentCancelled
import com.valnetia.mobilewidget.model.local.PaymentMethod
import com.valnetia.mobilewidget.model.local.PaymentMethods
import com.valnetia.mobilewidget.model.local.PaymentProcessing
import com.valnetia.mobilewidget.model.local.PaymentRejected
import com.valnetia.mobilewidget.model.local.PaymentSuccess
import com.valnetia.mobilewidget.model.local.PreparedForPaymentStep
import com.valnetia.mobilewidget.model.local.QuestionnaireCoolOffStep
import com.valnetia.mobilewidget.model.local.QuoteCreation
import com.valnetia.mobilewidget.model.local.SelectBankMethod
import com.valnetia.mobilewidget.model.local.SumSubActionStep
import com.valnetia.mobilewidget.model.local.TransactionDetailsStep
import com.valnetia.mobilewidget.model.local.TrustlyBankSession
import com.valnetia.mobilewidget.model.local.WalletInput
import com.valnetia.mobilewidget.model.local.ZeroHashAgreement
import com.valnetia.mobilewidget.model.response.Transaction
import com.valnetia.mobilewidget.ui.check.CheckListener
import com.valnetia.mobilewidget.ui.check.CoolOffFragment
import com.valnetia.mobilewidget.ui.check.TransactionCheckActivity
import com.valnetia.mobilewidget.ui.check.WebSumSubActivity
import com.valnetia.mobilewidget.ui.confirmdetails.ConfirmDetailsFragment
import com.valnetia.mobilewidget.ui.confirmdetails.ConfirmDetailsListener
import com.valnetia.mobilewidget.ui.emailcode.EmailCodeFragment
import com.valnetia.mobilewidget.ui.emailcode.EmailCodeNavigator
import com.valnetia.mobilewidget.ui.emailinput.EmailInputFragment
import com.valnetia.mobilewidget.ui.emailinput.EmailInputNavigation
import com.valnetia.mobilewidget.ui.frictionless.TransactionDetailsFragment
import com.valnetia.mobilewidget.ui.payments.addcard.AddCardActivityResult
import com.valnetia.mobilewidget.ui.payments.addcard.AddCardContract
import com.valnetia.mobilewidget.ui.payments.bridgerpay.BridgerPayPaymentActivity
import com.valnetia.mobilewidget.ui.payments.card_method.CardMethodHost
import com.valnetia.mobilewidget.ui.payments.card_method.CardPaymentDetailsSellFragment
import com.valnetia.mobilewidget.ui.payments.card_method.GooglePayPaymentMethodFragment
import com.valnetia.mobilewidget.ui.payments.makepayment.MakePaymentFragment
import com.valnetia.mobilewidget.ui.payments.manual.ManualPaymentFragment
import com.valnetia.mobilewidget.ui.payments.manual.ManualPaymentWaitingFragment
import com.valnetia.mobilewidget.ui.payments.methods.PaymentMethodItem
import com.valnetia.mobilewidget.ui.payments.methods.PaymentMethodsFragment
import com.valnetia.mobilewidget.ui.payments.processing.PaymentProcessingFragment
import com.valnetia.mobilewidget.ui.payments.processing.PaymentProcessingResultFragment
import com.valnetia.mobilewidget.ui.payments.processing.PaymentStatus
import com.valnetia.mobilewidget.ui.payments.processing.ProcessingAction
import com.valnetia.mobilewidget.ui.quote.BuyQuoteFragment
import com.valnetia.mobilewidget.ui.quote.QuoteAltOwner
import com.valnetia.mobilewidget.ui.quote.QuoteState
import com.valnetia.mobilewidget.ui.quote.SellQuoteFragment
import com.valnetia.mobilewidget.ui.style.WidgetStyle
import com.valnetia.mobilewidget.ui.trustly.SelectBankFragment
import com.valnetia.mobilewidget.ui.trustly.TrustlyBankSessionsFragment
import com.valnetia.mobilewidget.ui.wallet.WalletFragment
import com.valnetia.mobilewidget.ui.zerohash.ZeroHashAgreementFragment
import com.valnetia.mobilewidget.ui.zerohash.ZeroHashCallbacks
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.chromium.support_lib_boundary.util.b

// Parts of MobileWidgetMainActivity (src/main/java/.../ui/MobileWidgetMainActivity.kt) left out of the build, as
// they were. The activity was listed as also being a QuoteAltOwner, which is a quote fragment, not a listener.
// - The view model flows that these collectors read (navigation, coolOffDialog, transactionResult, addCardRequests,
//   isCancelled, isSummaryVisible, isFooterVisible, isPriceUpdateVisible, isSheetEnabled, isHeaderVisible) and the
//   calls loadWidget, setBtnState, onPrimaryActionClick, onConfirmDetailsClick and onInvestmentJourneyAnswered
//   belong to another version of the shell: the loading screen starts the widget and opens the shell at its step,
//   each step's screen hands its transaction on, and the sheet views they drive are not in the first commit's
//   ActionSheetBinding; the screen binding drives the banner and footer frames.
// - errorMessage is the WidgetState LiveData of the sheet (a Boolean that is never null), so collecting it would
//   close the widget at once.
// - The sheet layout has no confirm-details view; BindingFragmentPair is a holder, not a back-stack listener.
// - The cool-off dialog: nothing asks for it and its answer has no handler.
// The click listeners that stand here under other names (back, menu, price timer, live chat) are set through
// ClickHandler in the built activity, and the transaction-history link is built there.
private abstract class MobileWidgetMainActivityLeftOut : MobileWidgetMainActivity() {
    fun onStartLeftOut() {
        // collect handles one value at a time, so steps reach navigateToStep in emission order,
        // and a step emitted during a navigation waits until that navigation finishes.
        d.H(this) { viewModel.navigation.collect { navigateToStep(it) } }
        // The emitted value is ignored and each emission builds a new dialog, so a second emission
        // while one dialog is open puts another dialog on top.
        d.H(this) { viewModel.coolOffDialog.collect { showCoolOffDialog() } }
        // Each transaction result is passed unchanged to handleServerResponse as it arrives.
        d.H(this) { viewModel.transactionResult.collect { handleServerResponse(it) } }
        // addCardLauncher is lateinit and is only assigned in setupView. If this runs first, it
        // throws UninitializedPropertyAccessException.
        d.H(this) { viewModel.addCardRequests.collect { addCardLauncher.launch(it) } }
        // Only true values close the widget; false emissions are dropped.
        d.H(this) { viewModel.isCancelled.filter { it }.collect { closeWidget() } }
        // The primary button is enabled once an invoice id exists. Null ids are filtered out, so
        // this never disables it.
        d.H(this) { viewModel.paymentInfo.invoiceId.filterNotNull().collect { viewModel.setBtnState(true) } }
    }

    fun setupViewLeftOut(binding: ScreenBinding) {
        // onPrimaryActionClick always receives true from this button; no other value is passed
        // here.
        binding.sheet.primaryAction.setOnClickListener { viewModel.onPrimaryActionClick(true) }
        binding.sheet.confirmDetails.setOnClickListener { viewModel.onConfirmDetailsClick() }
        (supportFragmentManager).run {
            // A new listener is added on every call, so running setupViewLeftOut twice leaves two
            // listeners that both react to each back-stack change.
            val listener = BindingFragmentPair(binding, this)
            addOnBackStackChangedListener(listener)
        }

        // Any non-null error message closes the whole widget, and null values are skipped.
        d.H(this) { viewModel.errorMessage.filterNotNull().collect { closeWidget() } }
        // Setting isVisible to false sets View.GONE, so a hidden section takes no layout space.
        d.H(this) { viewModel.isSummaryVisible.collect { binding.summary.root.isVisible = it } }
        // The footer frame is toggled as a whole, together with everything inside it.
        d.H(this) { viewModel.isFooterVisible.collect { binding.footer.isVisible = it } }
        d.H(this) { viewModel.isPriceUpdateVisible.collect { binding.banner.root.isVisible = it } }
        // The button's enabled state always mirrors the latest isSheetEnabled value, overriding
        // anything set on it directly in between.
        d.H(this) { viewModel.isSheetEnabled.collect { binding.sheet.primaryAction.isEnabled = it } }
        // loadWidget runs in lifecycleScope without waiting for the collectors started above, and
        // it is cancelled if the activity is destroyed before it finishes.
        lifecycleScope.launch { viewModel.loadWidget() }
        // isHeaderVisible is LiveData. asFlow lets it be collected like the other flows and first
        // delivers its current value, if one has been set.
        val headerVisibility = viewModel.isHeaderVisible.asFlow()
        // The header follows the LiveData's later values too, not only the first one delivered.
        d.H(this) { headerVisibility.collect { binding.header.root.isVisible = it } }
    }

    /**
     * Must run on the main thread, since it inflates views and shows a dialog.
     */
    fun showCoolOffDialog() {
        // The dialog is declared lateinit because the button listeners need a reference to it
        // before show() returns. Clicks can only arrive after the assignment below has run.
        lateinit var dialog: AlertDialog
        // Back and outside taps do not dismiss the dialog, so the user must answer yes or no to
        // continue.
        val builder = MaterialAlertDialogBuilder(this).setCancelable(false)
        // The layout supplies its own yes and no buttons and the builder gets no positive or
        // negative buttons, so every answer goes through the two listeners below.
        val dialogBinding = ViewOnboardingCoolOffDialogBinding.inflate(layoutInflater)
        // All three texts are looked up by key in localizedStrings each time the dialog is built.
        dialogBinding.title.text = localizedStrings.getString("mobsdk.investment_journey_title")
        dialogBinding.yesButton.text = localizedStrings.getString("mobsdk.investment_journey_yes")
        dialogBinding.yesButton.setOnClickListener {
            // The dialog is gone before onInvestmentJourneyAnswered runs, so whatever that call
            // shows next does not open under this dialog.
            dialog.dismiss()
            viewModel.onInvestmentJourneyAnswered(true)
        }
        dialogBinding.noButton.text = localizedStrings.getString("mobsdk.investment_journey_no")
        dialogBinding.noButton.setOnClickListener {
            dialog.dismiss()
            // A no answer also dismisses first and then reports false, in the same order as the
            // yes button.
            viewModel.onInvestmentJourneyAnswered(false)
        }
        // setView takes the inflated root, so the dialog shows the binding's layout with its texts
        // already set.
        dialog = builder.setView(dialogBinding.root).show()
    }
}
