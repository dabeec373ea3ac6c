/*
 * Shows the payout detail fields in a list fed by the view model's optionsFlow, and passes view
 * model events on to the host, which is the parent fragment or, failing that, the activity. The
 * submit button emits onto submitEvents, and a collector forwards each event to the host's
 * proceedWithPayout with the current sendPayoutResponse. closeEvents end in closeFlow, and
 * submitEnabled drives the host's button state. The collectors run in the view lifecycle scope, so
 * they stop when the view is destroyed and are started again on each new view.
 */
package com.valnetia.mobilewidget.ui.payments.apmpayout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.valnetia.mobilewidget.core.base.BaseScreenFragment
import com.valnetia.mobilewidget.databinding.ApmPayoutBinding
import com.valnetia.mobilewidget.ui.core.SkipLastItemDividerDecoration
import kotlinx.coroutines.launch
import xyz.lorvaria.pay.R

class ApmPayoutDetailsFragment : BaseScreenFragment<ApmPayoutBinding>() {

    internal val viewModel: ApmPayoutViewModel by viewModels()

    /**
     * Lazy because it needs requireContext and viewLifecycleOwner, so it must first be read after
     * the view exists; the localized strings are captured once, when it is first read.
     */
    val optionsAdapter by lazy {
        PayoutOptionsAdapter(
            requireContext(),
            viewLifecycleOwner,
            ::onOptionInputClicked,
            localizedStrings.value
        )
    }

    /**
     * Resolved on first use; throws ClassCastException if the parent fragment (or the activity
     * when there is no parent) does not implement PayoutOptionItem.
     */
    val callback by lazy {
        with(parentFragment ?: activity) {
            (this as? PayoutOptionItem)
                ?: throw ClassCastException(
                    "$this must implement ${PayoutOptionItem::class}"
                )
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ApmPayoutBinding {
        return ApmPayoutBinding.inflate(inflater, container, false)
    }

    override fun onBindingReady(binding: ApmPayoutBinding) {
        binding.run {
            footerText.text = localizedStrings.value.translate("mobsdk.apm_payout_heading")
            submitButton.setTitle(localizedStrings.value.translate("mobsdk.widget_button_continue"))
        }
    }

    override fun onBindingCreated(binding: ApmPayoutBinding, savedInstanceState: Bundle?) {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setApmState(viewModel)
        binding.submitButton.setOnClickListener {
            // The emit runs in the view model's scope, so it is not cancelled along with the
            // view's lifecycle.
            viewModel.viewModelScope.launch { viewModel.submitEvents.emit(Unit) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.closeEvents.collect { callback.closeFlow() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each submit reads sendPayoutResponse at that moment rather than when the view was
            // created.
            viewModel.submitEvents.collect { callback.proceedWithPayout(viewModel.sendPayoutResponse) }
        }
        optionsAdapter.let { adapter ->
            binding.payoutList.adapter = adapter
            binding.payoutList.addItemDecoration(
                SkipLastItemDividerDecoration(
                    requireContext(),
                    R.drawable.divider_valnetia_margin_16
                )
            )
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.optionsFlow.collect { details ->
                optionsAdapter.submitList(details)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.submitEnabled.collect { enabled -> callback.changeButtonState(enabled) }
        }
    }

    // Runs the input check first, then sends the close event
    suspend fun checkInputsAndClose() {
        // The close event is emitted only after isInputGroup returns.
        viewModel.isInputGroup()
        viewModel.viewModelScope.launch { viewModel.closeEvents.emit(Unit) }
    }

    /** A select field opens the host's option picker with the field's options; the option picked becomes its value. */
    fun onOptionInputClicked(item: PaymentDetailsItem) {
        viewLifecycleOwner.lifecycleScope.launch {
            // A field with null options gives the picker an empty list; only the map's values are
            // sent, not its keys.
            SubmitOptionCoroutine(this@ApmPayoutDetailsFragment, item, ArrayList(item.details.options.orEmpty().values)).run()
        }
    }
}
