/*
 * Shows the deposit details of a sell payment and moves on once the transaction leaves the
 * payment-details state. Translated texts fill the labels first. After that, two view-model flows
 * are handed to PaymentTextCollector, and both label rows get a ClickActionListener. Every
 * coroutine runs on the view's lifecycle.
 */
package com.valnetia.mobilewidget.ui.payments.makepayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.valnetia.mobilewidget.core.base.BaseScreenFragment
import androidx.lifecycle.lifecycleScope
import com.valnetia.mobilewidget.databinding.MakePaymentBaseBinding
import com.valnetia.mobilewidget.model.response.TransactionStatus2
import com.valnetia.mobilewidget.model.local.PaymentProcessing
import com.valnetia.mobilewidget.ui.ValnetiaMainSellActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** makePayment screen */
class MakePaymentFragment : BaseScreenFragment<MakePaymentBaseBinding>() {

    private val viewModel by viewModels<MakePaymentViewModel>()

    /**
     * The translated texts are set before either flow can emit. The collectors are told apart by
     * their last argument: 0 for mappedFlow, 1 for cachedFlow.
     */
    override fun onBindingReady(binding: MakePaymentBaseBinding) {
        binding.statusView.text = deferredHelper.value.translate("mobsdk.make_payment_title")
        binding.bottomLabel.titleView.text = deferredHelper.value.translate("mobsdk.make_payment_deposit_title")
        binding.feeView.text = deferredHelper.value.translate("mobsdk.make_payment_redirect")

        launchOnCreate {
            viewModel.mappedFlow.collect(PaymentTextCollector(binding, this@MakePaymentFragment, 0))
        }
        launchOnCreate {
            viewModel.cachedFlow.collect(PaymentTextCollector(binding, this@MakePaymentFragment, 1))
        }
    }

    override fun onBindingCreated(binding: MakePaymentBaseBinding, savedInstanceState: Bundle?) {
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setViewModel(viewModel)
        // A tap on the address or the amount copies it, with the row's tip.
        binding.topLabel.root.setOnClickListener(ClickActionListener(binding.topLabel, this, 0, binding.leftButton))
        // Both rows pass 0 and differ only in their label and button.
        binding.bottomLabel.root.setOnClickListener(ClickActionListener(binding.bottomLabel, this, 0, binding.rightButton))

        launchOnCreate {
            // Once the crypto has come in, the sell host opens the processing of the transaction's invoice
            // (BranchingSuspendLambda kind 20 of the first commit).
            val transaction = viewModel.stateFlow.filterNotNull().first { it.transactionStatus != TransactionStatus2.PAYMENT_DETAILS }
            (requireActivity() as ValnetiaMainSellActivity).navigateToStep(PaymentProcessing(transaction.invoiceId))
        }
    }

    /**
     * The block is cancelled when the view is destroyed.
     */
    private fun launchOnCreate(block: suspend CoroutineScope.() -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch(block = block)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): MakePaymentBaseBinding {
        return MakePaymentBaseBinding.inflate(inflater, container, false)
    }
}
