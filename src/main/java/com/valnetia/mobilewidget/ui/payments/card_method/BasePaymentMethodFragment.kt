/*
 * Shared screen for choosing a saved payment card: subclasses supply the view model, adapter and
 * texts, and this class wires them into one card-list layout. On attach the host, the parent
 * fragment if there is one and otherwise the activity, must implement both CardMethodHost and
 * WidgetEvents. onCreate seeds the view model's methodsFlow from the fragment arguments,
 * inflateBinding builds the list, onBindingReady fills in the texts, and onBindingCreated launches
 * the collectors and wires the pay button. Adapter callbacks come back through onMethodSelected,
 * onAddNewCard and onDeleteCard, which write view-model flows, call the host or open dialogs, and
 * lifecycle-bound work goes through launchStarted.
 */
package com.valnetia.mobilewidget.ui.payments.card_method

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.valnetia.mobilewidget.core.base.BaseScreenFragment
import com.valnetia.mobilewidget.core.ui.ErrorMessages
import com.valnetia.mobilewidget.databinding.CardMethodBinding
import com.valnetia.mobilewidget.ui.WidgetEvents
import com.valnetia.mobilewidget.ui.check.ConfirmClickListener
import com.valnetia.mobilewidget.ui.core.ScrollFocusClearTouchListener
import com.valnetia.mobilewidget.ui.core.SkipLastItemDividerDecoration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import xyz.lorvaria.pay.R

abstract class BasePaymentMethodFragment : BaseScreenFragment<CardMethodBinding>() {

    abstract fun getViewModel(): CardMethodBaseViewModel
    abstract fun getAdapter(): PaymentMethodsAdapter
    open fun onExtraSetup() = Unit
    abstract fun getContinueButtonText(): String
    abstract fun getAcknowledgeText(): String
    abstract fun getTitleText(): String

    lateinit var parentListener: CardMethodHost
    lateinit var hostListener: WidgetEvents

    /**
     * Throws ClassCastException when the host lacks either interface; with neither a parent
     * fragment nor an activity the host is null and the message names null. Both lateinit
     * listeners are set only here, so reading them before onAttach throws.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        val host = parentFragment ?: activity

        parentListener = host as? CardMethodHost
            ?: throw ClassCastException("$host must implement ${CardMethodHost::class}")

        hostListener = host as? WidgetEvents
            ?: throw ClassCastException("$host must implement ${WidgetEvents::class}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = getViewModel()

        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments; a missing flag counts as no error.
        val isErrorResult = requireArguments().getBoolean(ARG_PAYMENT_ERROR, false)
        // The error-code key wins over the status key, and with neither present the key stays
        // null.
        val errorKey = requireArguments().getString(ARG_ERROR_CODE_KEY)
            ?: requireArguments().getString(ARG_STATUS_ERROR_KEY)

        viewModel.methodsFlow.value = PaymentState(isErrorResult, errorKey)
    }

    final override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CardMethodBinding {
        val binding =
            DataBindingUtil.inflate<CardMethodBinding>(
                inflater,
                R.layout.fragment_valnetia_card_payment_method,
                container,
                false
            )
        // Binds the layout to the view lifecycle rather than the fragment's, so its observers stop
        // when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(getViewModel())

        val focusClearingListener = ScrollFocusClearTouchListener()
        focusClearingListener.activePointerId = -1
        // The same listener object receives both the list's touch events and its scroll events.
        binding.cardList.addOnItemTouchListener(focusClearingListener)
        binding.cardList.addOnScrollListener(focusClearingListener)
        // With no item animator, row updates redraw at once without change animations.
        binding.cardList.itemAnimator = null
        binding.cardList.adapter = getAdapter()
        binding.cardList.addItemDecoration(
            SkipLastItemDividerDecoration(
                requireContext(),
                R.drawable.divider_valnetia_payment_methods
            )
        )

        return binding
    }

    final override fun onBindingReady(binding: CardMethodBinding) {
        binding.secondsText.text = getTitleText()
        binding.submitButton.setTitle(getContinueButtonText())
        binding.linkText.text = getAcknowledgeText()
        // Detaching and reattaching the same adapter makes the list drop its rows and rebind every
        // one of them.
        binding.cardList.adapter = null
        binding.cardList.adapter = getAdapter()
    }

    /**
     * The registration order is kept as written.
     */
    override fun onBindingCreated(binding: CardMethodBinding, savedInstanceState: Bundle?) {
        launchStarted { CardMethodStateCollector(0, this@BasePaymentMethodFragment).collectState() }
        launchStarted { CardMethodStartCollector(this@BasePaymentMethodFragment, binding, 0).start() }
        launchStarted { CardMethodStateCollector(1, this@BasePaymentMethodFragment).collectState() }
        launchStarted { CardMethodStateCollector(2, this@BasePaymentMethodFragment).collectState() }
        launchStarted { CardMethodStartCollector(this@BasePaymentMethodFragment, binding, 1).start() }
        launchStarted { CardMethodStateCollector(3, this@BasePaymentMethodFragment).collectState() }
        // The pay button first asks for the transaction's relevant payment method (the shrunk click
        // listener kind 3 and StateCollectorCoroutine kind 0 are absent).
        binding.submitButton.setOnClickListener { getViewModel().viewModelScope.launch { getViewModel().requestChannel.send(Unit) } }
        launchStarted { CardMethodStateCollector(5, this@BasePaymentMethodFragment).collectState() }
    }

    /**
     * Retry reruns block; the negative button has no listener and only dismisses. All three texts
     * are derived from the exception using the localization held at the moment of the call.
     */
    fun showRetryDialog(exception: Throwable, block: () -> Unit) {
        val localization = localizedStrings.value
        val errorTitle = ErrorMessages.getErrorTitle(localization, exception)
        val errorMessage = ErrorMessages.getErrorMessage(localization, exception)
        val errorAction = ErrorMessages.getErrorActionText(localization, exception)
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(errorTitle)
            .setMessage(errorMessage)
            .setPositiveButton(localization.translate("mobsdk.widget_button_retry")) { _, _ ->
                block()
            }
            .setNegativeButton(errorAction, null)
            .show()
    }

    /**
     * The card is removed only through the confirm listener; cancel just dismisses and the card
     * stays.
     */
    fun showRemoveCardDialog(cardId: String) {
        val localization = localizedStrings.value
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(localization.translate("mobsdk.payment_details_remove_card_alert_title"))
            .setMessage(localization.translate("mobsdk.payment_details_remove_card_alert_description"))
            .setPositiveButton(
                localization.translate("mobsdk.widget_button_remove"),
                ConfirmClickListener(1, this, cardId)
            )
            .setNegativeButton(localization.translate("mobsdk.widget_button_cancel"), null)
            .show()
    }

    /** Loads the saved cards again. */
    fun retry() {
        // Emitted in the view model's scope, so the reload request outlives the view.
        getViewModel().viewModelScope.launch { getViewModel().refreshTrigger.emit(Unit) }
    }

    /** A tapped saved card becomes the selected one; the list marks it. */
    fun onMethodSelected(method: CardMethodOption) {
        getViewModel().itemFlow.value = method.type
    }

    /** The host opens the add-card screen. */
    fun onAddNewCard() {
        parentListener.onAddNewCard()
    }

    fun onDeleteCard(cardId: String) {
        showRemoveCardDialog(cardId)
    }

    /**
     * Each call starts a coroutine whose block is cancelled when the view drops below STARTED and
     * runs again from the start when it returns. viewLifecycleOwner throws before the view exists,
     * so call this only after the view is created.
     */
    protected fun launchStarted(block: suspend CoroutineScope.() -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch { viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, block) }
    }

    companion object {
        private const val TAG_ALTERNATIVE_DIALOG = "tag.AlternativePaymentFragment"
        /**
         * Argument keys read in onCreate to build the initial PaymentState.
         */
        const val ARG_PAYMENT_ERROR = "arg.has_payment_error"
        const val ARG_ERROR_CODE_KEY = "arg.arg_error_code_key"
        const val ARG_STATUS_ERROR_KEY = "arg.status_error_key"
    }
}
