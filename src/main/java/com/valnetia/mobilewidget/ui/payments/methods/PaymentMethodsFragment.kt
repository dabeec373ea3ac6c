/*
 * Shows the payment or payout methods of the current order and reacts to what the user does with
 * them. While the view is at least STARTED, several collectors run side by side: UI state feeds
 * the adapter and error dialogs, method and toast events go to MethodsEventCollector instances,
 * the order's fiat currency is shown, and a change of currency pair asks for the quote again. A
 * tapped method is written into the repository as the selection, and the host activity is moved to
 * the next step. The loading view and the list swap visibility through setLoading, and showError
 * hides the loading view before it opens a dialog.
 */
package com.valnetia.mobilewidget.ui.payments.methods

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.f
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.model.local.ConfirmDetails
import com.valnetia.mobilewidget.model.local.ConfirmDetailsType
import com.valnetia.mobilewidget.model.local.EmailInput
import com.valnetia.mobilewidget.model.response.PaymentMethod
import com.valnetia.mobilewidget.ui.MobileWidgetMainActivity
import com.valnetia.mobilewidget.ui.quote.picker.FiatCurrencyPickerActivity
import com.valnetia.mobilewidget.usecase.QuoteUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import com.valnetia.mobilewidget.core.ErrorResult
import com.valnetia.mobilewidget.core.base.BaseScreenFragment
import com.valnetia.mobilewidget.core.ui.ErrorMessages
import com.valnetia.mobilewidget.core.ui.SwitchAction
import com.valnetia.mobilewidget.databinding.ListScreenBinding
import com.valnetia.mobilewidget.ui.check.ActivityDialogClickListener

class PaymentMethodsFragment : BaseScreenFragment<ListScreenBinding>() {
    val viewModel: PaymentMethodsViewModel by viewModels()

    /**
     * The adapter is built on first use and then shared by the initial binding and every later
     * rebind.
     */
    private val adapter: PaymentMethodsAdapter by lazy {
        SwitchAction(this, 6)() as PaymentMethodsAdapter
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ListScreenBinding = ListScreenBinding.inflate(inflater, container, false).apply {
        // Data-binding expressions observe with the view's lifecycle, so they stop updating once
        // the view is destroyed.
        lifecycleOwner = viewLifecycleOwner
        // Creates the view model before the list is attached.
        this@PaymentMethodsFragment.viewModel

        recyclerView.run {
            // With no item animator, list changes and selection changes are applied without
            // animation.
            itemAnimator = null
            adapter = this@PaymentMethodsFragment.adapter
        }

        // the order's fiat currency row opens the fiat picker
        listContainer.setOnClickListener { startActivity(Intent(requireContext(), FiatCurrencyPickerActivity::class.java)) }
    }

    override fun onBindingReady(binding: ListScreenBinding) = binding.run {
        // The payout mode is read once per bind, so the title reflects its value at that moment.
        val isPayout = viewModel.payoutMode.value

        val payoutText = if (isPayout) {
            "mobsdk.payout_methods_title"
        } else {
            "mobsdk.payment_methods_title"
        }

        with(localizedStrings.value) {
            emptyTitleView.text = translate(payoutText)
            descriptionView.text = translate("mobsdk.payment_methods_currency")
        }

        recyclerView.run {
            // Passing through null makes RecyclerView drop its current views and bind every row
            // again, so rows pick up the freshly set texts and theme values.
            adapter = null
            adapter = this@PaymentMethodsFragment.adapter
        }
    }

    override fun onBindingCreated(
        binding: ListScreenBinding,
        savedInstanceState: Bundle?
    ) {
        launchStarted {
            viewModel.uiState.collect {
                adapter.submitList(it.paymentMethods)
                // When the error has a cause, that cause is shown instead of the wrapping error.
                val widgetInstance = (it.error?.cause ?: it.error)
                widgetInstance?.let {
                    showError(it)
                    // Clearing the error stops the collector from showing the same dialog again
                    // when collection restarts after the screen returns to STARTED.
                    viewModel.resetError()
                }
            }
        }
        launchStarted {
            viewModel.methodsState.collect(MethodsEventCollector(this@PaymentMethodsFragment, 0))
        }
        launchStarted {
            viewModel.toastEvents.collect(MethodsEventCollector(this@PaymentMethodsFragment, 1))
        }
        launchStarted {
            // The order's fiat currency, over the methods.
            val currency = f(2, this@PaymentMethodsFragment, PaymentMethodsFragment::class.java, "setCurrency", "", 0, 9)
            val currencies = requireWidget().repoProvider().currencyRepository
            // In payout mode the shown currency follows toCurrency, otherwise fromCurrency.
            // filterNotNull skips emissions where no fiat entry has a matching currencyCode.
            combine(currencies.fiatCurrencies, if (viewModel.payoutMode.value) currencies.toCurrency else currencies.fromCurrency) { fiats, code ->
                fiats.firstOrNull { it.currencyCode == code }
            }.filterNotNull().collect { currency(it, null) }
        }
        launchStarted {
            // A picked currency: the order's quote is asked again in the new pair, without its method, and the next
            // steps go on with it; its quote data refreshes the methods for the pair.
            val quotes = QuoteUseCase()
            val currencies = requireWidget().repoProvider().currencyRepository
            combine(currencies.fromCurrency.filterNotNull(), currencies.toCurrency.filterNotNull(), ::Pair).collect { (from, to) ->
                val data = quotes.quoteRepository.quoteData.value
                // A quote is requested again only when a quote exists and either side of the pair
                // differs from it; an unchanged pair does nothing.
                if (data != null && (data.currencyCodeFrom != from || data.currencyCodeTo != to)) {
                    // This requires a loaded request, because a null request value throws a
                    // NullPointerException here.
                    val requestId = requireWidget().repoProvider().d.request.value!!.requestId
                    val result = quotes.requote(data.copy(currencyCodeFrom = from, currencyCodeTo = to), requestId)
                    // Only a failed requote reaches the user, as an error dialog; a success needs
                    // no action here.
                    if (result is ErrorResult) showError(result.throwable)
                }
            }
        }
    }

    fun showError(e: Throwable) {
        // The loading view is hidden first so the dialog is not shown over a spinner. The negative
        // button has no listener and only dismisses the dialog.
        binding.frameContainer.isVisible = false
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(ErrorMessages.getErrorTitle(localizedStrings.value, e))
            .setMessage(ErrorMessages.getErrorMessage(localizedStrings.value, e))
            .setPositiveButton(
                localizedStrings.value.translate("mobsdk.widget_button_retry"),
                ActivityDialogClickListener(this, 4)
            )
            .setNegativeButton(
                ErrorMessages.getErrorActionText(localizedStrings.value, e),
                null
            )
            .show()
    }

    fun setLoading(loading: Boolean) {
        // The guard is needed because the binding exists only while the fragment has a view, and
        // setLoading may be called after it is gone.
        if (view != null) binding.run {
            frameContainer.isVisible = loading
            recyclerView.isGone = loading
        }
    }

    /**
     * The tapped method becomes the selected one and the order goes on: to its details when a user is
     * signed in, else to the e-mail sign-in, after which the details follow.
     */
    fun onMethodPicked(method: PaymentMethod) {
        (viewModel.repository.third as MutableStateFlow<PaymentMethod?>).value = method
        // The cast requires the host to be MobileWidgetMainActivity. The navigation runs in the
        // activity's scope, so it is not cancelled when this fragment's view is torn down.
        val host = activity as MobileWidgetMainActivity
        host.lifecycleScope.launch {
            // Having a stored token is what counts as signed in here.
            val signedIn = requireWidget().repoProvider().k.getTokenOrNull() != null
            host.navigateToStep(if (signedIn) ConfirmDetails.INSTANCE else EmailInput(ConfirmDetailsType), true, false)
        }
    }

    private fun launchStarted(block: suspend CoroutineScope.() -> Unit) {
        // The block starts each time the view lifecycle reaches STARTED and is cancelled at
        // STOPPED, so every collector restarts from scratch after the screen returns.
        viewLifecycleOwner.lifecycleScope.launch { viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, block) }
    }
}
