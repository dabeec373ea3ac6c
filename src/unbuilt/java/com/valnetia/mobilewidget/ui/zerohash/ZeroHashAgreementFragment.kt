package com.valnetia.mobilewidget.ui.zerohash

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.firebase.firestore.pipeline.N
import com.valnetia.mobilewidget.core.base.BaseScreenFragment
import com.valnetia.mobilewidget.databinding.FragmentValnetiaZeroHashAgreementBinding

class ZeroHashAgreementFragment : BaseScreenFragment<FragmentValnetiaZeroHashAgreementBinding>() {

    /**
     * Scoped to the parent fragment, so both share one view model. requireParentFragment throws if
     * this fragment is not nested.
     */
    private val viewModel by viewModels<ZeroHashViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentValnetiaZeroHashAgreementBinding {
        return FragmentValnetiaZeroHashAgreementBinding.inflate(inflater, container, false).also { binding ->
            binding.lifecycleOwner = viewLifecycleOwner

            // Without a movement method, links in the title text do not respond to taps.
            binding.tooltip.title.movementMethod = LinkMovementMethod()
            binding.tooltip.checkbox.listeners.add(ZeroHashViewHolder(this, binding))

            binding.submitButton.setOnClickListener {
                viewModel.onSubmitClick()
            }
        }
    }

    override fun onBindingReady(binding: FragmentValnetiaZeroHashAgreementBinding) {
        binding.titleText.text = localizedStrings.value
            .translate("mobsdk.zero_hash_confirmation_title")

        binding.subtitleText.text = localizedStrings.value
            .translate("mobsdk.zero_hash_confirmation_subtitle")

        binding.submitButton.setTitle(localizedStrings.value.translate("mobsdk.widget_button_continue"))

        binding.tooltip.subtitle.text = localizedStrings.value.translate("mobsdk.zero_hash_confirmation_error")

        // Both link callbacks send the URL to the same owner.
        binding.tooltip.title.text = N.b(
            localizedStrings.value,
            requireContext(),
            { url ->
                ((parentFragment ?: activity) as ZeroHashCallbacks).onLinkClicked(url)
            },
            { url ->
                ((parentFragment ?: activity) as ZeroHashCallbacks).onLinkClicked(url)
            }
        )
    }

    override fun onBindingCreated(binding: FragmentValnetiaZeroHashAgreementBinding, savedInstanceState: Bundle?) {
        com.google.firebase.messaging.d.I(this) {
            // Every state the view model emits is forwarded to the owner.
            viewModel.state.collect { state ->
                ((parentFragment ?: activity) as ZeroHashCallbacks).onZeroHashStateChanged(state)
            }
        }
    }

    /**
     * Fails at attach time, so the later casts to ZeroHashCallbacks cannot fail. The parent
     * fragment is checked before the activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val owner: Any? = parentFragment ?: activity
        if (owner !is ZeroHashCallbacks) {
            throw ClassCastException("$owner must implement " + ZeroHashCallbacks::class)
        }
    }
}
