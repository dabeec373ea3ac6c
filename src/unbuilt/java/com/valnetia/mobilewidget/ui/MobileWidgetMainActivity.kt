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
import com.valnetia.mobilewidget.model.local.ApmOrBankPayment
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
import com.valnetia.mobilewidget.ui.payments.apmpayout.ApmPayoutDetailsFragment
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

/**
 * This is the host for every widget step. It implements the fragment callback interfaces so that
 * screens can drive navigation through it. Subclasses decide how add-card results and server
 * responses are handled.
 */
internal abstract class MobileWidgetMainActivity : BaseActivity(ScreenType.MAIN, true),
    QuoteAltOwner,
    EmailInputNavigation,
    EmailCodeNavigator,
    CardMethodHost,
    ProcessingAction,
    WidgetState,
    WidgetEvents,
    QuoteState,
    PaymentMethodItem,
    ZeroHashCallbacks,
    WidgetListener,
    CheckListener,
    CloseWidgetListener,
    ConfirmDetailsListener {

    /**
     * This view model outlives configuration changes, so flow state survives rotation.
     */
    internal val viewModel: MainViewModel by viewModels()

    lateinit var addCardLauncher: ActivityResultLauncher<Any?>

    /**
     * Property initializers run while the activity is being constructed, which satisfies the rule
     * that launchers must be registered before the activity reaches STARTED. Registering later
     * throws IllegalStateException.
     */
    private val checkLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { viewModel.onTransactionCheckResult(it) }
    private val bridgerPayLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { viewModel.onBridgerPayResult(it) }


    final override val edgeToEdgeEnabled: Boolean = true

    final override fun createContentView(): ViewBinding {
        return ScreenBinding.inflate(layoutInflater)
    }

    override fun onMount(binding: ViewBinding, savedInstanceState: Bundle?) {
        setupView(binding as ScreenBinding, savedInstanceState)
    }

    final override fun setupTexts(binding: ViewBinding) {
        val screenBinding = binding as ScreenBinding
        screenBinding.header.poweredByText.text = localizedStrings.getString("mobsdk.widget_powered_by")
        val sheet = screenBinding.sheet
        sheet.totalFeesTitle.text = localizedStrings.getString("mobsdk.widget_total_fees")
        val invoiceId = viewModel.paymentInfo.invoiceId.value
        // The invoice id is read once, when the texts are set. A null id formats with an empty
        // string.
        sheet.invoiceText.text = localizedStrings.formatString("mobsdk.widget_invoice_fmt", invoiceId ?: "")
        sheet.liveChat.text = localizedStrings.getString("mobsdk.widget_live_chat")
        sheet.transactionHistory.text = localizedStrings.getString("mobsdk.transaction_history_title")
        sheet.memoTagTitle.text = localizedStrings.getString("mobsdk.enter_wallet_memo_tag_title")
        sheet.viaText.text = localizedStrings.getString("mobsdk.transaction_details_via")
        sheet.binanceDisclaimer.text =
            localizedStrings.getString("mobsdk.transaction_completed_binance_disclaimer")
        sheet.zeroHashFeeDisclaimer.text = localizedStrings.getString("mobsdk.zero_hash_disclaimer_fee")
        sheet.zeroHashOrdersDisclaimer.text = localizedStrings.getString("mobsdk.zero_hash_disclaimer_orders")
        screenBinding.banner.priceUpdateText.text = localizedStrings.getString("mobsdk.widget_price_will_update")
    }

    final override fun subscribeToWidgetEvents() {
        lifecycleScope.launch {
            // The comparison allows a nullable value, so null and false both leave the activity
            // open.
            N.e().widgetShouldClose.collect { shouldClose ->
                if (shouldClose == true) finish()
            }
        }
    }

    final override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            try {
                // An intent without a step extra leaves the current screen unchanged.
                val step = intent.getParcelableExtra<ParcelableBase>("extra.widget_step")
                if (step != null) {
                    navigateToStep(step)
                }
            } catch (e: Throwable) {
                // A malformed step extra is ignored
            }
        }
    }

    final override fun onStart() {
        super.onStart()
        d.H(this) { viewModel.navigation.collect { navigateToStep(it) } }
        d.H(this) { viewModel.coolOffDialog.collect { showCoolOffDialog() } }
        d.H(this) { viewModel.transactionResult.collect { handleServerResponse(it) } }
        // addCardLauncher is lateinit and is only assigned in setupView. If this runs first, it
        // throws UninitializedPropertyAccessException.
        d.H(this) { viewModel.addCardRequests.collect { addCardLauncher.launch(it) } }
        // Only true values close the widget; false emissions are dropped.
        d.H(this) { viewModel.isCancelled.filter { it }.collect { closeWidget() } }
        d.H(this) { viewModel.bannedState.filter { it }.collect { navigateToStep(BannedStep) } }
        // The primary button is enabled once an invoice id exists. Null ids are filtered out, so
        // this never disables it.
        d.H(this) { viewModel.paymentInfo.invoiceId.filterNotNull().collect { viewModel.setBtnState(true) } }
    }

    open fun setupView(binding: ScreenBinding, savedInstanceState: Bundle?) {
        // This registration happens in setupView rather than in a property initializer, so
        // setupView must run before onStart. The sell-mode flag is read once here, and changing
        // the mode afterwards does not affect this launcher.
        addCardLauncher = registerForActivityResult(
            AddCardContract(viewModel.widgetMode.isSellMode.value),
        ) { handleAddCardEvent(it) }

        binding.lifecycleOwner = this@MobileWidgetMainActivity
        binding.viewModel = viewModel

        val logoText = widgetStyle.title
        val logoRes = widgetStyle.logo
        val logoDrawable = logoRes?.let { getDrawable(it) }
        // With a title, the text is shown, the logo image appears only if the drawable also
        // resolved, and the icon is hidden. Without a title, only the icon is shown. For example,
        // a title with a null logo shows the text alone.
        binding.summary.titleText.isVisible = logoText != null
        binding.summary.logoImage.isVisible = logoText != null && logoDrawable != null
        binding.summary.iconImage.isGone = logoText != null
        if (logoText != null) {
            binding.summary.titleText.text = logoText
            binding.summary.logoImage.setImageDrawable(logoDrawable)
        } else {
            // The logo drawable may be null here, which leaves the icon empty.
            binding.summary.iconImage.setImageDrawable(logoDrawable)
        }

        // Style30 hides the live chat entry.
        if (widgetStyle == WidgetStyle.Style30) {
            binding.sheet.liveChat.visibility = View.GONE
        }
        binding.summary.firstAction.setOnClickListener { viewModel.onInvoiceCopyClick() }
        binding.summary.secondAction.setOnClickListener { viewModel.onWalletCopyClick() }
        binding.root.setOnClickListener { it.hideKeyboard() }
        binding.banner.root.setOnClickListener { viewModel.onLocationVerify() }
        binding.footer.setOnClickListener { it.hideKeyboard() }
        binding.sheet.primaryAction.setOnClickListener { viewModel.onPrimaryActionClick(true) }
        binding.sheet.confirmDetails.setOnClickListener { viewModel.onConfirmDetailsClick() }
        binding.sheet.liveChat.setOnClickListener { viewModel.onLiveChatClick() }
        binding.sheet.transactionHistory.setOnClickListener { viewModel.onTransactionHistoryClick() }

        // A null state means first creation. After recreation the fragment manager restores the
        // screen, so navigating again here would stack a second copy. On first creation the intent
        // must carry extra.widget_step: a missing extra throws IllegalArgumentException, and a
        // non-ParcelableBase extra throws ClassCastException.
        if (savedInstanceState == null) {
            val initialStep =
                requireNotNull(intent.getParcelableExtra<Parcelable>("extra.widget_step"))
            navigateToStep(initialStep as ParcelableBase)
        }

        (supportFragmentManager).run {
            val listener = BindingFragmentPair(binding, this)
            addOnBackStackChangedListener(listener)
        }

        // Any non-null error message closes the whole widget, and null values are skipped.
        d.H(this) { viewModel.errorMessage.filterNotNull().collect { closeWidget() } }
        // The bottom sheet is hidden only while the current step is BannedStep.
        d.H(this) { N.e().currentStep.collect { binding.sheet.root.isVisible = it !is BannedStep } }
        d.H(this) { viewModel.isSummaryVisible.collect { binding.summary.root.isVisible = it } }
        d.H(this) { viewModel.isFooterVisible.collect { binding.footer.isVisible = it } }
        d.H(this) { viewModel.isPriceUpdateVisible.collect { binding.banner.root.isVisible = it } }
        d.H(this) { viewModel.isSheetEnabled.collect { binding.sheet.primaryAction.isEnabled = it } }
        lifecycleScope.launch { viewModel.loadWidget() }
        val headerVisibility = viewModel.isHeaderVisible.asFlow()
        d.H(this) { headerVisibility.collect { binding.header.root.isVisible = it } }
        // Because it is tied to this activity's lifecycle, the callback is active only while the
        // activity is started and is removed when it is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this))
    }

    fun showCoolOffDialog() {
        // The dialog is declared lateinit because the button listeners need a reference to it
        // before show() returns. Clicks can only arrive after the assignment below has run.
        lateinit var dialog: AlertDialog
        // Back and outside taps do not dismiss the dialog, so the user must answer yes or no to
        // continue.
        val builder = MaterialAlertDialogBuilder(this).setCancelable(false)
        val dialogBinding = ViewOnboardingCoolOffDialogBinding.inflate(layoutInflater)
        dialogBinding.title.text = localizedStrings.getString("mobsdk.investment_journey_title")
        dialogBinding.yesButton.text = localizedStrings.getString("mobsdk.investment_journey_yes")
        dialogBinding.yesButton.setOnClickListener {
            dialog.dismiss()
            viewModel.onInvestmentJourneyAnswered(true)
        }
        dialogBinding.noButton.text = localizedStrings.getString("mobsdk.investment_journey_no")
        dialogBinding.noButton.setOnClickListener {
            dialog.dismiss()
            viewModel.onInvestmentJourneyAnswered(false)
        }
        dialog = builder.setView(dialogBinding.root).show()
    }

    /**
     * This does not finish the activity directly. It sets the shared flag, and the collector in
     * subscribeToWidgetEvents calls finish when it sees true.
     */
    final override fun closeWidget() {
        N.e().widgetShouldClose.value = true
    }

    /**
     * By default the screen is replaced without a back stack entry, using the forward animation.
     */
    fun navigateToStep(
        nextStep: ParcelableBase,
        addToBackStack: Boolean = false,
        reverseAnimation: Boolean = false,
    ) {
        // The current step is updated before the when runs. The steps that launch an activity and
        // return early (BridgerPay, PreparedForPaymentStep, SumSubActionStep) therefore still
        // become the current step, even though no fragment is replaced.
        N.e().currentStep.value = nextStep

        val (fragment, tag) = when (nextStep) {
            is EmailInput -> EmailInputFragment().apply {
                arguments = b.d("arg.after_verification_action" to nextStep.afterVerification)
            } to "tag.email_input_fragment"

            is EmailCode -> EmailCodeFragment().apply {
                arguments = b.d(
                    "arg.email" to nextStep.email,
                    "arg.after_verification_action" to nextStep.afterVerification,
                )
            } to "tag.email_code_input_fragment"

            is PaymentMethods -> PaymentMethodsFragment() to "tag.payment_methods_fragment"

            is QuoteCreation -> {
                // The mode is read at navigation time, so the same step opens the sell or buy
                // screen depending on the current mode.
                val quoteFragment = if (viewModel.widgetMode.isSellMode.value) {
                    SellQuoteFragment()
                } else {
                    BuyQuoteFragment()
                }
                quoteFragment.apply {
                    arguments = b.d(
                        "arg.request_id" to nextStep.requestId,
                        "arg.payment_method" to nextStep.paymentMethod,
                    )
                } to "tag.quote_creation_fragment"
            }
            is WalletInput -> WalletFragment() to "tag.wallet_input_fragment"

            is PaymentMethod -> {
                val isSellMode = viewModel.widgetMode.isSellMode.value
                (if (isSellMode) {
                    CardPaymentDetailsSellFragment()
                } else {
                    GooglePayPaymentMethodFragment()
                }).apply {
                    arguments = b.d(
                        "arg.has_payment_error" to nextStep.hasPaymentError,
                        "arg.status_error_key" to nextStep.statusErrorKey,
                        "arg.arg_error_code_key" to nextStep.errorCodeKey,
                    )
                } to "tag.payment_method_fragment"
            }

            is BridgerPay -> {
                val launchIntent = Intent(this, BridgerPayPaymentActivity::class.java)
                bridgerPayLauncher.launch(launchIntent)
                // The fragment replacement is skipped. The outcome is delivered to the view model
                // through bridgerPayLauncher.
                return
            }

            is PaymentProcessing -> PaymentProcessingFragment().apply {
                // These three processing steps share one tag and differ only in the arguments they
                // pass.
                arguments = b.d("arg.invoice_id" to nextStep.invoiceId)
            } to "tag.payment_processing_fragment"

            is GpayProcessing -> PaymentProcessingFragment().apply {
                arguments = b.d("arg.google_pay_card" to nextStep.gpayCard)
            } to "tag.payment_processing_fragment"

            is CardProcessingStep -> PaymentProcessingFragment().apply {
                arguments = b.d(
                    "arg.card_id" to nextStep.cardId,
                    "arg.cvv" to nextStep.cvv,
                )
            } to "tag.payment_processing_fragment"

            is PaymentSuccess -> {
                val explorerUrl = nextStep.explorerUrl
                val isSellMode = viewModel.widgetMode.isSellMode.value
                PaymentProcessingResultFragment().apply {
                    arguments = b.d(
                        "arg.status" to PaymentStatus.SUCCESS,
                        "arg.explorer_url" to explorerUrl,
                        "arg.is_sell_flow" to isSellMode,
                    )
                } to "tag.payment_processing_result_fragment"
            }
            is PaymentRejected -> PaymentProcessingResultFragment().apply {
                arguments = b.d("arg.status" to PaymentStatus.REJECTED)
            } to "tag.payment_processing_result_fragment"

            is PaymentCancelled -> PaymentProcessingResultFragment().apply {
                arguments = b.d("arg.status" to PaymentStatus.CANCELLED)
            } to "tag.payment_processing_result_fragment"

            is ZeroHashAgreement -> {
                (if (nextStep.isPaymentProcessing) {
                    ZeroHashAgreementFragment().apply {
                        arguments = b.d("ARG_PAYMENT_PROCESSING" to true)
                    }
                } else {
                    ZeroHashAgreementFragment()
                }) to "tag.zerohash_confirmation_fragment"
            }


            is PreparedForPaymentStep -> {
                checkLauncher.launch(Intent(this, TransactionCheckActivity::class.java))
                // The result returns through checkLauncher to onTransactionCheckResult. No
                // fragment is shown for this step.
                return
            }
            is SumSubActionStep -> {
                val intent = Intent(this, WebSumSubActivity::class.java)
                checkLauncher.launch(intent)
                return
            }
            is QuestionnaireCoolOffStep -> CoolOffFragment() to "tag.questionnaire_cool_off_fragment"

            is BannedStep -> {
                PaymentProcessingResultFragment().apply {
                    arguments = b.d("arg.status" to PaymentStatus.BANNED)
                } to "tag.make_payment_fragment"
            }
            is MakePaymentStep -> MakePaymentFragment() to "tag.make_payment_fragment"

            is ApmOrBankPayment -> ApmPayoutDetailsFragment() to "tag.non_card_payout_details_fragment"
            is SelectBankMethod -> SelectBankFragment() to "tag.select_your_bank_fragment"
            is TrustlyBankSession -> TrustlyBankSessionsFragment() to "tag.trustly_bank_session_fragment"
            is ConfirmDetails -> ConfirmDetailsFragment() to "tag.confirm_details_fragment"

            is TransactionDetailsStep -> {
                TransactionDetailsFragment().apply {
                    arguments = b.d("tag.arg_card_number" to nextStep.cardNumber)
                } to "tag.transaction_details_fragment"
            }
            is ManualPayment -> ManualPaymentFragment() to "tag.manual_payment_fragment"
            is ManualPaymentWaitingStep -> ManualPaymentWaitingFragment() to "tag.manual_payment_waiting_fragment"
        }
        // The replacement is launched as a coroutine, so it happens after currentStep has already
        // changed. The cast throws ClassCastException for any fragment that is not a
        // BaseScreenFragment.
        lifecycleScope.launch {
            replaceFragment(fragment as BaseScreenFragment, tag, addToBackStack, reverseAnimation)
        }
    }

    /**
     * The event is nullable, so implementations must handle a null result.
     */
    abstract fun handleAddCardEvent(event: AddCardActivityResult?): Unit
    /**
     * The transaction is nullable, so implementations must handle a null result.
     */
    abstract fun handleServerResponse(result: Transaction?): Unit
}
