/*
 * Hosts device data collection inside a parent PaymentProcessingFragment2. It shares a
 * DdcViewModel scoped to that parent and runs two channel collectors on the view lifecycle. It
 * then sets the card id in the view model.
 */
package com.valnetia.mobilewidget.ui.payments.ddc

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.valnetia.mobilewidget.core.base.BaseScreenFragment
import com.valnetia.mobilewidget.databinding.WebViewFrameBinding
import com.valnetia.mobilewidget.ui.payments.processing.PaymentProcessingFragment2
import kotlinx.coroutines.launch

public class DdcFragment : BaseScreenFragment<WebViewFrameBinding>() {

    lateinit var parentListener: PaymentProcessingFragment2

    /**
     * The view model is scoped to the parent fragment, so the parent and this fragment use the
     * same instance and its channels.
     */
    internal val viewModel: DdcViewModel by viewModels(ownerProducer = { requireParentFragment() })

    public override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is tried first, then the activity. If neither is a
        // PaymentProcessingFragment2, attach fails with ClassCastException.
        val parent = parentFragment ?: activity
        this.parentListener = parent as? PaymentProcessingFragment2
            ?: throw ClassCastException("$parent must implement ${PaymentProcessingFragment2::class}")
    }

    public override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WebViewFrameBinding {
        return WebViewFrameBinding.inflate(inflater, container, false)
    }

    public override fun onBindingCreated(binding: WebViewFrameBinding, savedInstanceState: Bundle?) {
        binding.lifecycleOwner = viewLifecycleOwner
        // Both collectors run in the view lifecycle scope and are cancelled when the fragment's
        // view is destroyed. They are started before the card id is set below.
        viewLifecycleOwner.lifecycleScope.launch { collectDdcFlow(0) }
        viewLifecycleOwner.lifecycleScope.launch { collectDdcFlow(1) }
        viewModel.liveData.value = requireNotNull(requireArguments().getString("arg.card_id"))
    }

    public override fun onBindingReady(binding: WebViewFrameBinding) = Unit
}
