/*
 * Shows the bank-session list and links it to TrustlyPaymentViewModel. The adapter and the parent
 * listener are built lazily by TrustlyLazyFactory. Once the binding exists, three view-scoped
 * coroutines feed the model's flows into BankSessionFlowCollector. Adapter callbacks either set
 * confirmStateFlow or start a TrustlyLaunchBlock in viewModelScope.
 */
package com.valnetia.mobilewidget.ui.trustly

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.valnetia.mobilewidget.core.base.BaseScreenFragment
import com.valnetia.mobilewidget.databinding.TrustlyBinding
import com.valnetia.mobilewidget.model.response.TrustlyBankSession
import kotlinx.coroutines.launch

internal class TrustlyBankSessionsFragment :
    BaseScreenFragment<TrustlyBinding>() {

    /**
     * Reading this the first time throws ClassCastException when neither the parent fragment nor
     * the activity implements TrustlyBankSelectListener.
     */
    val listener = lazy(TrustlyLazyFactory(this, 1))
    val adapter = lazy(TrustlyLazyFactory(this, 0))
    val viewModel: TrustlyPaymentViewModel by viewModels()

    override fun onBindingReady(binding: TrustlyBinding) {
        binding.footer.text = deferredHelper.value
            .translate("mobsdk.choose_your_bank")
    }

    override fun onBindingCreated(binding: TrustlyBinding, savedInstanceState: Bundle?) {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.recycler.adapter = adapter.value as BankListAdapter

        // Each collect suspends, so every flow needs its own launch. Using viewLifecycleOwner
        // stops all three when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.methodsState.collect(BankSessionFlowCollector(this@TrustlyBankSessionsFragment, 0))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow.collect(BankSessionFlowCollector(this@TrustlyBankSessionsFragment, 1))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.resultFlow.collect(BankSessionFlowCollector(this@TrustlyBankSessionsFragment, 2))
        }
    }

    fun onSelected(session: TrustlyBankSession) {
        // Selecting a session only sets this state. Handling the choice is up to whatever observes
        // confirmStateFlow.
        viewModel.confirmStateFlow.value = session
    }

    fun onAdd() {
        // Runs in viewModelScope rather than the view's scope, so it keeps going if the view is
        // destroyed.
        viewModel.viewModelScope.launch { TrustlyLaunchBlock(viewModel, 1).run() }
    }

    fun onPay() {
        viewModel.viewModelScope.launch { TrustlyLaunchBlock(viewModel, 0).run() }
    }

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): TrustlyBinding =
        TrustlyBinding.inflate(inflater)
}
