/*
 * Base for the buy and sell quote screens. It inflates the quote layout bound to the subclass's
 * view model and hides the amount row that the subclass does not use. While the view is started,
 * it shows errors from the view model's channel and hides them whenever a quote arrives.
 * Subclasses supply the view model, the secondary row and the title. The remaining methods write
 * currencies, a not-found dialog or an error text into this screen.
 */
package com.valnetia.mobilewidget.ui.quote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.valnetia.mobilewidget.api.ApiException
import com.valnetia.mobilewidget.core.base.BaseScreenFragment
import com.valnetia.mobilewidget.databinding.InputFieldBinding
import com.valnetia.mobilewidget.databinding.QuoteBinding
import com.valnetia.mobilewidget.model.request.QuoteDirection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import xyz.lorvaria.pay.R

/**
 * The quote screen: the amount to spend and to receive, each asking for a new quote as it is
 * typed, with the errors of the side that was typed shown under it. Buy and sell differ in the
 * amount row they show. While one is open, the quote poller refreshes the plain quote.
 */
abstract class AbstractQuoteFragment : BaseScreenFragment<QuoteBinding>() {

    /**
     * Must be available before inflateBinding, which binds it into the layout.
     */
    abstract val quoteViewModel: QuoteViewModel

    /** The host, looked up through [QuoteState] (the main activity) on first use. */
    @JvmField
    val hostActivity = lazy(QuoteProviderFunction(this, 1))

    /** The amount row of the equivalent amount; the other row is hidden. */
    abstract fun getSecondaryFieldBinding(binding: QuoteBinding): InputFieldBinding

    /**
     * Called from onBindingReady, before the continue button's title is set.
     */
    abstract fun bindTitle(binding: QuoteBinding)

    /** The error text of each side of the quote. */
    @JvmField
    var errorViews = errorViewsOfBinding()

    /**
     * Lazy because binding exists only once the view does. The two FROM sides share totalText and
     * the two TO sides share feeText, so each pair writes one view.
     */
    private fun errorViewsOfBinding() = lazy {
        mapOf(
            QuoteDirection.FROM to binding.totalText,
            QuoteDirection.FROM_EQUIVALENT to binding.totalText,
            QuoteDirection.TO to binding.feeText,
            QuoteDirection.TO_EQUIVALENT to binding.feeText,
        )
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): QuoteBinding =
        DataBindingUtil.inflate<QuoteBinding>(inflater, R.layout.fragment_valnetia_quote_creation, container, false).apply {
            // Lets the layout's LiveData bindings follow the view's lifecycle.
            lifecycleOwner = viewLifecycleOwner
            setViewModel(quoteViewModel)
        }

    override fun onBindingCreated(viewBinding: QuoteBinding, savedInstanceState: Bundle?) {
        // A new lazy for each view, so the map never keeps text views of a destroyed view. Then,
        // if the secondary row is feeInput, addressInput is hidden; otherwise feeInput is.
        errorViews = errorViewsOfBinding()
        (if (getSecondaryFieldBinding(viewBinding) === viewBinding.feeInput) viewBinding.addressInput else viewBinding.feeInput)
            .root.visibility = View.GONE
        // repeatOnLifecycle starts both collections each time the view is started and cancels them
        // when it stops.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Launched as its own child so it runs beside the quote collection below, which
                // suspends this block. receiveAsFlow gives each error to one collector only.
                launch { quoteViewModel.errorChannel.receiveAsFlow().collect(ErrorCollector(this@AbstractQuoteFragment)) }
                // a quote clears the errors shown for the earlier amounts
                quoteViewModel.quoteState.collect { quote ->
                    if (quote != null) errorViews.value.values.forEach { it.visibility = View.GONE }
                }
            }
        }
    }

    override fun onBindingReady(viewBinding: QuoteBinding) {
        bindTitle(viewBinding)
        viewBinding.submitButton.setTitle(localizedStrings.value.translate("mobsdk.widget_button_continue"))
    }

    /** Writes each currency of [flow] into the form through [QuoteTextCollector] of [kind] while the screen is started. */
    fun showCurrency(binding: QuoteBinding, flow: Flow<Any>, kind: Int) {
        // viewLifecycleOwner throws if there is no view, so this must be called while the view
        // exists. The collection ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect(QuoteTextCollector(binding, kind)) }
        }
    }

    /**
     * The title and button are translated; the message is the exception's own text.
     */
    fun showNotFoundDialog(exception: ApiException.Server.NotFound) {
        val labels = localizedStrings.value
        // requireContext needs the fragment attached.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(labels.translate("mobsdk.widget_error_title"))
            .setMessage(exception.message)
            .setPositiveButton(labels.translate("mobsdk.widget_button_ok")) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    companion object {
        /** Shows the error's message (the general error text when it has none) in [view]. */
        @JvmStatic
        fun showError(fragment: AbstractQuoteFragment, view: MaterialTextView, throwable: Throwable) {
            // A null or blank message falls back to the general text; for example, an empty
            // message shows the translated general error message.
            view.text = throwable.message?.takeIf { it.isNotBlank() }
                ?: fragment.localizedStrings.value.translate("mobsdk.widget_general_error_message")
            // This only shows the view; the quote collection in onBindingCreated hides it again
            // when a quote arrives.
            view.visibility = View.VISIBLE
        }
    }
}
