/*
 * Asks the user to accept the Zero Hash agreement before continuing. The agreement text carries
 * tappable links, checkbox changes go to ZeroHashViewHolder, and the continue button calls
 * onSubmitClick on a view model shared with the host. While the view is at least started, each
 * emitted ZeroHashState shows or hides the error subtitle, sets the button's loading state and is
 * passed on to the host. The host is the parent fragment, or the activity when there is no parent.
 * It must implement ZeroHashCallbacks, which onAttach enforces and every later cast relies on.
 */
package com.valnetia.mobilewidget.ui.zerohash

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.firebase.firestore.pipeline.buildZeroHashAgreementText
import com.valnetia.mobilewidget.core.base.BaseScreenFragment
import com.valnetia.mobilewidget.databinding.ButtonLayoutBinding
import kotlinx.coroutines.launch

class ZeroHashAgreementFragment : BaseScreenFragment<ButtonLayoutBinding>() {

    /**
     * Scoped to the parent fragment, or to the activity when the shell shows this screen directly,
     * so both share one view model.
     */
    val viewModel by viewModels<ZeroHashViewModel>(
        ownerProducer = { parentFragment ?: requireActivity() }
    )

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ButtonLayoutBinding {
        return ButtonLayoutBinding.inflate(inflater, container, false).also { binding ->
            binding.lifecycleOwner = viewLifecycleOwner

            // Without a LinkMovementMethod, the clickable spans built in onBindingReady would not
            // react to taps.
            binding.then.title.movementMethod = LinkMovementMethod()
            binding.then.checkbox.setOnCheckedChangeListener(ZeroHashViewHolder(this, binding))

            binding.loadingButton.setOnClickListener {
                viewModel.onSubmitClick()
            }
        }
    }

    override fun onBindingReady(binding: ButtonLayoutBinding) {
        binding.paymentButtonTitle.text = localizedStrings.value
            .translate("mobsdk.zero_hash_confirmation_title")

        binding.withdrawDescription.text = localizedStrings.value
            .translate("mobsdk.zero_hash_confirmation_subtitle")

        binding.loadingButton.setTitle(localizedStrings.value.translate("mobsdk.widget_button_continue"))

        binding.then.subtitle.text = localizedStrings.value.translate("mobsdk.zero_hash_confirmation_error")

        // Both link callbacks forward the tapped URL to the same host method, onLinkClicked.
        binding.then.title.text = buildZeroHashAgreementText(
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

    override fun onBindingCreated(binding: ButtonLayoutBinding, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view lifecycle is at least STARTED. It starts again
            // on each return to STARTED and ends when the view is destroyed, so the views are
            // never updated while the screen is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    binding.then.subtitle.isVisible = state.notAgreed
                    binding.loadingButton.setLoading(state.loading)
                    ((parentFragment ?: activity) as ZeroHashCallbacks).onZeroHashStateChanged(state)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val owner: Any? = parentFragment ?: activity
        // Checking on attach makes a host without ZeroHashCallbacks fail at once with a
        // ClassCastException, instead of at the first state change or link tap.
        if (owner !is ZeroHashCallbacks) {
            throw ClassCastException("$owner must implement " + ZeroHashCallbacks::class)
        }
    }
}
