/*
 * Hosts the widget's payment flow as a sequence of step screens, one visible at a time. Every step
 * value sent to navigateToStep first becomes the widget's current step. It is then shown as a
 * tagged fragment, started as a separate activity for a result, or only recorded. Steps arrive
 * from the launch intent on first creation, from onNewIntent, from the callback interfaces the
 * fragments call, from the view model's banned-state flow and from its history channel. The
 * widget-wide currentStep and widgetShouldClose values are shared with the rest of the widget.
 * Concrete subclasses decide what to do with add-card results and server transactions.
 */
package com.valnetia.mobilewidget.ui

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import android.net.Uri
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.CloseWidgetListener
import com.valnetia.mobilewidget.core.base.BackPressCallback
import com.valnetia.mobilewidget.core.base.BaseActivity
import com.valnetia.mobilewidget.core.base.BaseScreenFragment
import com.valnetia.mobilewidget.core.base.ScreenType
import com.valnetia.mobilewidget.core.ui.hideKeyboard
import com.valnetia.mobilewidget.databinding.ScreenBinding
import com.valnetia.mobilewidget.model.local.BannedStep
import com.valnetia.mobilewidget.model.local.BridgerPay
import com.valnetia.mobilewidget.model.local.CardProcessingStep
import com.valnetia.mobilewidget.model.local.ConfirmDetails
import com.valnetia.mobilewidget.model.local.ConfirmDetailsType
import com.valnetia.mobilewidget.model.local.CardEntry
import com.valnetia.mobilewidget.model.local.EmailInput
import com.valnetia.mobilewidget.model.local.GpayProcessing
import com.valnetia.mobilewidget.model.local.MakePaymentStep
import com.valnetia.mobilewidget.model.local.ManualPayment
import com.valnetia.mobilewidget.model.local.ManualPaymentWaiting
import com.valnetia.mobilewidget.model.local.NonCardSellPayoutDetails
import com.valnetia.mobilewidget.model.local.ParcelableBase
import com.valnetia.mobilewidget.model.local.ParcelableItem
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
import com.valnetia.mobilewidget.model.local.TransactionDetails
import com.valnetia.mobilewidget.model.local.TransactionHistoryAction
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
import com.valnetia.mobilewidget.ui.confirmdetails.ConfirmDetailsUiState
import com.valnetia.mobilewidget.ui.emailcode.EmailCodeFragment
import com.valnetia.mobilewidget.ui.emailcode.EmailCodeNavigator
import com.valnetia.mobilewidget.ui.emailinput.EmailInputFragment
import com.valnetia.mobilewidget.ui.emailinput.EmailInputNavigation
import com.valnetia.mobilewidget.ui.frictionless.TransactionDetailsFragment
import com.valnetia.mobilewidget.ui.menu.transactions.TransactionHistoryActivity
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
import com.valnetia.mobilewidget.ui.payments.processing.PaymentProcessingFragment2
import com.valnetia.mobilewidget.ui.payments.processing.PaymentProcessingListener
import com.valnetia.mobilewidget.ui.payments.processing.PaymentProcessingResultFragment
import com.valnetia.mobilewidget.ui.payments.processing.PaymentStatus
import com.valnetia.mobilewidget.ui.payments.processing.ProcessingAction
import com.valnetia.mobilewidget.ui.quote.BuyQuoteFragment
import com.valnetia.mobilewidget.ui.quote.QuoteState
import com.valnetia.mobilewidget.ui.quote.SellQuoteFragment
import com.valnetia.mobilewidget.ui.style.WidgetStyle
import com.valnetia.mobilewidget.ui.trustly.SelectBankFragment
import com.valnetia.mobilewidget.ui.trustly.TrustlyBankSessionsFragment
import com.valnetia.mobilewidget.ui.wallet.WalletFragment
import com.valnetia.mobilewidget.ui.zerohash.ZeroHashAgreementFragment
import com.valnetia.mobilewidget.ui.zerohash.ZeroHashCallbacks
import com.valnetia.mobilewidget.ui.zerohash.ZeroHashState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import androidx.core.os.bundleOf
import xyz.lorvaria.pay.R

/**
 * Abstract base built on the main screen type; it implements each navigation and listener
 * interface itself, so every hosted fragment calls back into this one activity rather than into
 * separate handlers.
 */
internal abstract class MobileWidgetMainActivity : BaseActivity<ScreenBinding>(ScreenType.MAIN, true),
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
    PaymentProcessingListener,
    ConfirmDetailsListener {

    /**
     * Scoped to this activity through viewModels(), so it survives configuration changes, and the
     * layout binding reads the same instance.
     */
    internal val viewModel: MainViewModel by viewModels()

    /**
     * Assigned only in setupView; calling onAddNewCard before setupView has run throws
     * UninitializedPropertyAccessException. The contract captures the sell-mode value read at
     * registration, so a later mode change does not alter the launcher.
     */
    lateinit var addCardLauncher: ActivityResultLauncher<Any?>

    /**
     * Registered as a property initializer, which runs during construction and so meets the rule
     * that launchers be registered before the activity is started. Both the transaction-check and
     * the SumSub activities report back here, and their results reach the same handler with number
     * 0.
     */
    private val checkLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { ActivityResultHandler(this, 0).onActivityResult(it) }
    /**
     * Started only for the BridgerPay step; its result goes to the same handler class as the check
     * launcher but with number 1.
     */
    val bridgerPayLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { ActivityResultHandler(this, 1).onActivityResult(it) }


    val edgeToEdgeEnabled: Boolean = true

    final override fun createContentView(): ScreenBinding {
        return ScreenBinding.inflate(layoutInflater)
    }

    /**
     * Forwards to the open setupView, so subclasses extend the setup there while createContentView
     * and onViewBound stay final.
     */
    override fun bindContent(binding: ScreenBinding, savedInstanceState: Bundle?) {
        setupView(binding, savedInstanceState)
    }

    /**
     * Reading sessionLazy.value forces the localized strings at bind time. Every text here is set
     * once, so a later change of language or invoice is not reflected.
     */
    final override fun onViewBound(binding: ScreenBinding) {
        val screenBinding = binding
        val localizedStrings = sessionLazy.value
        screenBinding.header.subtitleView.text = localizedStrings.translate("mobsdk.widget_powered_by")
        val sheet = screenBinding.sheet
        sheet.cancelButton.text = localizedStrings.translate("mobsdk.widget_total_fees")
        val invoiceId = viewModel.paymentInfo.invoiceId.value
        // A null invoice id is formatted as an empty string, so before the invoice is known the
        // row shows the format text with an empty argument.
        sheet.errorText.text = localizedStrings.translateWithArgs("mobsdk.widget_invoice_fmt", invoiceId ?: "")
        sheet.extraText.text = localizedStrings.translate("mobsdk.widget_live_chat")
        // requireViewById throws IllegalArgumentException if the sheet layout has no view with
        // this id, rather than returning null.
        sheet.root.requireViewById<TextView>(R.id.transaction_history).text = localizedStrings.translate("mobsdk.transaction_history_title")
        sheet.subtitleView.text = localizedStrings.translate("mobsdk.enter_wallet_memo_tag_title")
        sheet.hintTitle.text = localizedStrings.translate("mobsdk.transaction_details_via")
        sheet.confirmButton.text =
            localizedStrings.translate("mobsdk.transaction_completed_binance_disclaimer")
        sheet.footerText.text = localizedStrings.translate("mobsdk.zero_hash_disclaimer_fee")
        sheet.footerTitle.text = localizedStrings.translate("mobsdk.zero_hash_disclaimer_orders")
        screenBinding.banner.withdrawDescription.text = localizedStrings.translate("mobsdk.widget_price_will_update")
    }

    /**
     * The collector runs in lifecycleScope until the activity is destroyed and is not paused while
     * stopped. Only true finishes the activity; false and null are ignored. Each call adds another
     * collector.
     */
    fun subscribeToWidgetEvents() {
        lifecycleScope.launch {
            requireWidget().widgetShouldClose.collect { shouldClose ->
                if (shouldClose == true) finish()
            }
        }
    }

    /**
     * Handles a new step for an already running activity; an intent without the extra changes
     * nothing.
     */
    final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent != null) {
            try {
                // A failure while unparcelling the extra is caught below, so a bad extra never
                // crashes the running activity.
                val step = intent.getParcelableExtra<ParcelableBase>("extra.widget_step")
                if (step != null) {
                    navigateToStep(step)
                }
            } catch (e: Throwable) {
                // A malformed step extra is ignored
            }
        }
    }

    /**
     * Guards the banned-state collector so it is registered once per activity instance, although
     * onStart runs on every return to the foreground.
     */
    private var bannedCollectorAdded = false

    final override fun onStart() {
        super.onStart()
        // collectWhileStarted already restarts its block on each start, so without this flag each
        // onStart would stack one more loop and BannedStep would be opened several times for one
        // emission.
        if (!bannedCollectorAdded) {
            bannedCollectorAdded = true
            // filter { it } lets only true through; each true that is received opens the banned
            // result screen.
            collectWhileStarted { viewModel.bannedState.filter { it }.collect { navigateToStep(BannedStep) } }
        }
    }

    /** Runs [block] while the activity is started, again on each start. */
    private fun collectWhileStarted(block: suspend CoroutineScope.() -> Unit) {
        // repeatOnLifecycle cancels the block when the activity stops and relaunches it on the
        // next start; the outer coroutine lasts until lifecycleScope is cancelled on destroy.
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED, block) }
    }

    /** Back: the step screens get the press first, then the back stack, then the exit question. */
    override fun onReady() {
        // Each call launches a new collector coroutine; onBackFromConfirmDetails calls this again.
        lifecycleScope.launch { MainBackPressCollector(this@MobileWidgetMainActivity, 1).collectBackPress() }
    }

    /**
     * Called once the email code is verified, with the action that was pending before sign-in.
     */
    override fun openNextStepFromEmailCode(afterVerificationAction: ParcelableItem) {
        // Signed in from the history link: the step it was tapped on again, and the history over it.
        if (afterVerificationAction is TransactionHistoryAction) {
            // The step carried by the history action is shown first, so the history activity opens
            // over it and the step is visible again when the history is closed.
            navigateToStep(afterVerificationAction.step)
            startActivity(Intent(this, TransactionHistoryActivity::class.java))
            return
        }
        // Signed in: the code screen leaves the back stack and the order's details or the payment methods follow.
        supportFragmentManager.popBackStack()
        // Example: an action that is a ConfirmDetailsType opens ConfirmDetails.INSTANCE; any other
        // action, such as a plain item, opens PaymentMethods.
        navigateToStep(if (afterVerificationAction is ConfirmDetailsType) ConfirmDetails.INSTANCE else PaymentMethods)
    }

    /** The zero-hash terms are asked for before the payment goes on. */
    override fun onAcceptanceRequired() {
        lifecycleScope.launch { LoadingLauncher(this@MobileWidgetMainActivity, 1).launch() }
    }

    override fun onAddNewCard() {
        // The add-card contract takes an Any? input and null is passed; the result returns through
        // the callback registered in setupView to handleAddCardEvent.
        addCardLauncher.launch(null)
    }

    override fun onBackFromConfirmDetails() {
        onReady()
    }

    /** A confirmed transaction goes on as the server answered it. */
    override fun onConfirmDetailsSuccess(
        transactionId: String?, clientTransactionId: String?, callbackUrl: String?,
        fundingWalletAddress: String?, fundingWalletTag: String?, fundingAmount: String?,
        fundingCurrencyCode: String?, fundingNetwork: String?, fundingEstimatedTime: String?,
    ) {
        // All the parameters are ignored; the transaction is read from the repository instead and
        // may be null, which handleServerResponse accepts.
        handleServerResponse(requireWidget().repoProvider().whiteLabelAuth.transaction.value)
    }

    override fun onConfirmDetailsError(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /** The confirm-details screen shows its own state. */
    override fun onConfirmDetailsStateChanged(state: ConfirmDetailsUiState?) {
    }

    override fun onLinkClicked(url: String) {
        // startActivity throws ActivityNotFoundException when no installed app can view the URL.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Acts only when the terms are confirmed and a transaction exists; otherwise nothing happens.
     */
    override fun onZeroHashStateChanged(state: ZeroHashState) {
        val transaction = requireWidget().repoProvider().whiteLabelAuth.transaction.value
        if (state.confirmed && transaction != null) {
            // Example: with the current step ZeroHashAgreement(isPaymentProcessing = true),
            // processing opens for the transaction's invoice. With any other current step the safe
            // cast gives null, null == true is false, and the transaction goes to
            // handleServerResponse.
            if ((requireWidget().currentStep.value as? ZeroHashAgreement)?.isPaymentProcessing == true) {
                navigateToStep(PaymentProcessing(transaction.invoiceId))
            } else {
                handleServerResponse(transaction)
            }
        }
    }

    open fun setupView(binding: ScreenBinding, savedInstanceState: Bundle?) {
        // Registering here means setupView must run before the activity reaches STARTED; AndroidX
        // throws IllegalStateException for later registration.
        addCardLauncher = registerForActivityResult(
            AddCardContract(viewModel.widgetMode.isSellMode.value),
        ) { handleAddCardEvent(it as AddCardActivityResult?) }

        // Lifecycle owner lets LiveData expressions in the layout update the views and stop
        // observing when the activity is destroyed.
        binding.lifecycleOwner = this@MobileWidgetMainActivity
        binding.setViewModel(viewModel)

        val logoText = widgetStyle.title
        val logoRes = widgetStyle.logo
        val logoDrawable = logoRes?.let { getDrawable(it) }
        // Example: title "Pay" with a logo resource shows the title and the logo and hides the
        // icon. Title null with a logo shows the logo in the icon view and hides the title and
        // logo views. A null logo resource leaves a null drawable in the chosen view.
        binding.summary.titleText.isVisible = logoText != null
        binding.summary.logoImage.isVisible = logoText != null && logoDrawable != null
        binding.summary.iconImage.isGone = logoText != null
        if (logoText != null) {
            binding.summary.titleText.text = logoText
            binding.summary.logoImage.setImageDrawable(logoDrawable)
        } else {
            binding.summary.iconImage.setImageDrawable(logoDrawable)
        }

        // In Style30 the live-chat text is hidden, and with it the click target set on it below.
        if (widgetStyle == WidgetStyle.Style30) {
            binding.sheet.extraText.visibility = View.GONE
        }
        // The same ClickHandler class serves several views; the number passed beside the activity
        // tells the actions apart.
        binding.summary.firstAction.setOnClickListener(ClickHandler(this, 2))
        binding.summary.secondAction.setOnClickListener(ClickHandler(this, 3))
        // Taps on empty background close the soft keyboard.
        binding.root.setOnClickListener { hideKeyboard(it) }
        binding.banner.root.setOnClickListener(ClickHandler(this, 4))
        binding.footer.root.setOnClickListener { hideKeyboard(it) }
        binding.sheet.extraText.setOnClickListener(ClickHandler(this, 0))
        binding.sheet.root.requireViewById<View>(R.id.transaction_history).setOnClickListener { viewModel.onTransactionHistoryClick() }
        // The fees row, its title and info icon: the fee breakdown.
        binding.sheet.chipsLayout.setOnClickListener(ClickHandler(this, 5))

        // Only on first creation; after recreation the fragment manager restores the shown
        // fragments, and navigating again would add a second screen.
        if (savedInstanceState == null) {
            val initialStep =
                requireNotNull(intent.getParcelableExtra<Parcelable>("extra.widget_step"))
            navigateToStep(initialStep as ParcelableBase)
        }

        // The sheet is hidden while the banned screen is the current step and shown again for any
        // other step.
        collectWhileStarted { requireWidget().currentStep.collect { binding.sheet.root.isVisible = it !is BannedStep } }
        // As ScreenStateCollector's last kind: no step opens the history, a step (the sign-in) is shown.
        collectWhileStarted {
            // receiveAsFlow can be collected again after each restart, and each channel element
            // reaches only one collector, so an event is handled once.
            viewModel.historyChannel.receiveAsFlow().collect { step ->
                if (step == null) startActivity(Intent(this@MobileWidgetMainActivity, TransactionHistoryActivity::class.java))
                else navigateToStep(step)
            }
        }
        // Tied to this activity as owner, the callback is active only while the activity is
        // started and is removed on destroy.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 1))
    }

    final override fun closeWidget() {
        // Only raises the shared flag; the activity finishes in the collector started by
        // subscribeToWidgetEvents.
        requireWidget().widgetShouldClose.value = true
    }

    /**
     * Shorthand that replaces the screen without adding a back-stack entry and with the forward
     * animation.
     */
    fun navigateToStep(nextStep: ParcelableBase) = navigateToStep(nextStep, false, false)

    override fun navigateToStep(
        nextStep: ParcelableBase,
        addToBackStack: Boolean,
        reverseAnimation: Boolean,
    ) {
        // Set before the mapping, so every step becomes current, including those that start an
        // activity or have no screen and return early.
        requireWidget().currentStep.value = nextStep

        // Each branch yields the fragment with its arguments and a tag; several steps share one
        // tag, such as the three processing variants.
        val (fragment, tag) = when (nextStep) {
            is EmailInput -> EmailInputFragment().apply {
                arguments = bundleOf("arg.after_verification_action" to nextStep.afterVerification)
            } to "tag.email_input_fragment"

            is CardEntry -> EmailCodeFragment().apply {
                arguments = bundleOf(
                    "arg.email" to nextStep.email,
                    "arg.after_verification_action" to nextStep.afterVerification,
                )
            } to "tag.email_code_input_fragment"

            is PaymentMethods -> PaymentMethodsFragment() to "tag.payment_methods_fragment"

            is QuoteCreation -> {
                // The quote screen is chosen by the sell mode at navigation time, and both
                // variants get the same argument keys.
                val quoteFragment = if (viewModel.widgetMode.isSellMode.value) {
                    SellQuoteFragment()
                } else {
                    BuyQuoteFragment()
                }
                quoteFragment.apply {
                    arguments = bundleOf(
                        "arg.request_id" to nextStep.requestId,
                        "arg.payment_method" to nextStep.paymentMethod,
                    )
                } to "tag.quote_creation_fragment"
            }
            is WalletInput -> WalletFragment() to "tag.wallet_input_fragment"

            is PaymentMethod -> {
                // In sell mode the card payout form is shown, otherwise the Google Pay method
                // screen, each with the same three error arguments.
                val isSellMode = viewModel.widgetMode.isSellMode.value
                (if (isSellMode) {
                    CardPaymentDetailsSellFragment()
                } else {
                    GooglePayPaymentMethodFragment()
                }).apply {
                    arguments = bundleOf(
                        "arg.has_payment_error" to nextStep.hasPaymentError,
                        "arg.status_error_key" to nextStep.statusErrorKey,
                        "arg.arg_error_code_key" to nextStep.errorCodeKey,
                    )
                } to "tag.payment_method_fragment"
            }

            is BridgerPay -> {
                val launchIntent = Intent(this, BridgerPayPaymentActivity::class.java)
                // The BridgerPay step runs in its own activity; the return skips the fragment
                // transaction, and the result comes back through bridgerPayLauncher.
                bridgerPayLauncher.launch(launchIntent)
                return
            }

            is PaymentProcessing -> PaymentProcessingFragment2().apply {
                // The three processing steps share one fragment class and tag and differ only in
                // their arguments: an invoice id, a Google Pay card, or a card id with its CVV.
                arguments = bundleOf("arg.invoice_id" to nextStep.invoiceId)
            } to "tag.payment_processing_fragment"

            is GpayProcessing -> PaymentProcessingFragment2().apply {
                arguments = bundleOf("arg.google_pay_card" to nextStep.gpayCard)
            } to "tag.payment_processing_fragment"

            is CardProcessingStep -> PaymentProcessingFragment2().apply {
                arguments = bundleOf(
                    "arg.card_id" to nextStep.cardId,
                    "arg.cvv" to nextStep.cvv,
                )
            } to "tag.payment_processing_fragment"

            is PaymentSuccess -> {
                val explorerUrl = nextStep.explorerUrl
                val isSellMode = viewModel.widgetMode.isSellMode.value
                PaymentProcessingResultFragment().apply {
                    // Success also carries the explorer URL and whether this was a sell, so the
                    // result screen can vary between buy and sell.
                    arguments = bundleOf(
                        "arg.status" to PaymentStatus.SUCCESS,
                        "arg.explorer_url" to explorerUrl,
                        "arg.is_sell_flow" to isSellMode,
                    )
                } to "tag.payment_processing_result_fragment"
            }
            is PaymentRejected -> PaymentProcessingResultFragment().apply {
                arguments = bundleOf("arg.status" to PaymentStatus.REJECTED)
            } to "tag.payment_processing_result_fragment"

            is PaymentCancelled -> PaymentProcessingResultFragment().apply {
                arguments = bundleOf("arg.status" to PaymentStatus.CANCELLED)
            } to "tag.payment_processing_result_fragment"

            is ZeroHashAgreement -> {
                (if (nextStep.isPaymentProcessing) {
                    ZeroHashAgreementFragment().apply {
                        arguments = bundleOf("ARG_PAYMENT_PROCESSING" to true)
                    }
                } else {
                    ZeroHashAgreementFragment()
                }) to "tag.zerohash_confirmation_fragment"
            }


            is PreparedForPaymentStep -> {
                // Both check steps use checkLauncher, so their results reach the same handler and
                // are told apart only inside it.
                checkLauncher.launch(Intent(this, TransactionCheckActivity::class.java))
                return
            }
            is SumSubActionStep -> {
                val intent = Intent(this, WebSumSubActivity::class.java)
                checkLauncher.launch(intent)
                return
            }
            is QuestionnaireCoolOffStep -> CoolOffFragment() to "tag.questionnaire_cool_off_fragment"

            is BannedStep -> {
                // The banned screen reuses the result fragment with BANNED status and shares the
                // make-payment tag with MakePaymentStep.
                PaymentProcessingResultFragment().apply {
                    arguments = bundleOf("arg.status" to PaymentStatus.BANNED)
                } to "tag.make_payment_fragment"
            }
            is MakePaymentStep -> MakePaymentFragment() to "tag.make_payment_fragment"

            is SelectBankMethod -> SelectBankFragment() to "tag.select_your_bank_fragment"
            is TrustlyBankSession -> TrustlyBankSessionsFragment() to "tag.trustly_bank_session_fragment"
            is ConfirmDetails -> ConfirmDetailsFragment() to "tag.confirm_details_fragment"

            is TransactionDetails -> {
                TransactionDetailsFragment().apply {
                    // The card number is stored under this bundle key, which the details fragment
                    // must read back unchanged.
                    arguments = bundleOf("tag.arg_card_number" to nextStep.cardNumber)
                } to "tag.transaction_details_fragment"
            }
            is ManualPayment -> ManualPaymentFragment() to "tag.manual_payment_fragment"
            is ManualPaymentWaiting -> ManualPaymentWaitingFragment() to "tag.manual_payment_waiting_fragment"
            is NonCardSellPayoutDetails -> ApmPayoutDetailsFragment() to "tag.non_card_payout_details_fragment"
            // NoneState and the other steps without a screen only become the current step.
            else -> return
        }
        // The transaction runs in a coroutine, so it happens after navigateToStep returns and
        // after currentStep has already changed. A mapped fragment that is not a
        // BaseScreenFragment fails the cast with ClassCastException.
        lifecycleScope.launch {
            showFragmentWhenResumed(this@MobileWidgetMainActivity, fragment as BaseScreenFragment<*>, tag, addToBackStack, reverseAnimation)
        }
    }

    /**
     * Receives the add-card launcher's result, cast to AddCardActivityResult; a null result
     * arrives as null.
     */
    abstract fun handleAddCardEvent(event: AddCardActivityResult?): Unit
    /**
     * Called from onConfirmDetailsSuccess and onZeroHashStateChanged with the repository's current
     * transaction, which can be null from the first caller.
     */
    abstract fun handleServerResponse(result: Transaction?): Unit
}
