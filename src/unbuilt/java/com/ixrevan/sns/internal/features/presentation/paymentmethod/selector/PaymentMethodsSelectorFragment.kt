/*
 * Shows a list of payment methods as card-style radio buttons, drawn from the view model's state,
 * and reports user picks back to the view model as events. The view model answers a pick with
 * ItemSelectedEvent, which makes this fragment open bank-card instructions under requestKey. When
 * the instructions screen returns a result under that key, the fragment moves on to
 * BankCardUploadFragment. currentItems caches the last rendered list, so the buttons are rebuilt
 * only when keys or labels change.
 */
package com.ixrevan.sns.internal.features.presentation.paymentmethod.selector

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.fragment.app.viewModels
import androidx.transition.TransitionManager
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.base.BaseSelectorFragment
import com.ixrevan.sns.core.presentation.base.BaseViewModel
import com.ixrevan.sns.core.presentation.helper.SNSColorHelper
import com.ixrevan.sns.core.presentation.helper.SNSThemeHelper
import com.ixrevan.sns.core.theme.SNSMetricElement
import com.ixrevan.sns.core.widget.SNSCardRadioButton
import com.ixrevan.sns.databinding.PaymentMethodSelectorBinding
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.parcelable
import com.ixrevan.sns.internal.core.presentation.intro.IntroScene
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.InstructionsNavigationParams
import com.ixrevan.sns.internal.features.data.model.common.PhotosAmount
import com.ixrevan.sns.internal.features.presentation.paymentmethod.upload.BankCardUploadFragment
import kotlinx.parcelize.Parcelize

internal class PaymentMethodsSelectorFragment : BaseSelectorFragment<PaymentMethodSelectorBinding, PaymentMethodsSelectorViewModel.PaymentMethodsViewState, PaymentMethodsSelectorViewModel>() {

    companion object {
        /**
         * The Document is stored under "ARGS_DOCUMENT", which is the key the lazy document
         * property reads back.
         */
        fun newInstance(document: Document): PaymentMethodsSelectorFragment {
            return PaymentMethodsSelectorFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("ARGS_DOCUMENT", document)
                }
            }
        }
    }

    /**
     * Carries photosAmount through the instructions flow, so the result handler can pass it to the
     * upload screen.
     */
    @Parcelize
    data class BankCardInstructionsPayload(val photosAmount: PhotosAmount) : Parcelable

    override val screen: Screen = Screen.PaymentMethodsSelectorScreen
    override val idDocSetType: String = "PAYMENT_METHODS"

    /**
     * Holds the items behind the current radio buttons; renderItems compares against it to decide
     * whether to rebuild.
     */
    private var currentItems: List<PaymentMethodsSelectorViewModel.PaymentMethodItem>? = null

    private val document: Document by lazy {
        // Throws if the fragment was made without newInstance, because the view model factory and
        // navigation both need the document.
        arguments?.parcelable("ARGS_DOCUMENT", Document::class.java, null) ?: error("Document argument is required")
    }

    private val requestKey: String
        get() = "instructions_request_key_${idDocSetType}_${PaymentMethodsSelectorFragment::class.simpleName}"

    override fun inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup): PaymentMethodSelectorBinding {
        return PaymentMethodSelectorBinding.inflate(layoutInflater, parent, false)
    }

    override val viewModel by viewModels<PaymentMethodsSelectorViewModel> { PaymentMethodsSelectorViewModelFactory(document, this, serviceLocator, arguments) }

    override fun handleEvent(event: BaseViewModel.ViewEvent) {
        when (event) {
            is PaymentMethodsSelectorViewModel.ItemSelectedEvent -> sendBankCardInstructions(event.photosAmount)
            else -> super.handleEvent(event)
        }
    }

    private fun observeInstructionsResult() {
        // The listener sits on the activity's fragment manager and is bound to viewLifecycleOwner,
        // so it exists only while a view does. That is why it is registered from onViewCreated.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            requestKey,
            viewLifecycleOwner
        ) { _, bundle ->
            if (isValid(bundle)) {
                val payload = bundle.parcelable("payload", BankCardInstructionsPayload::class.java, null)
                // A bundle that passes isValid but has no payload gives no navigation.
                if (payload != null) {
                    navigateTo(BankCardUploadFragment.newInstance(document, payload.photosAmount), "SNSBankCardUploadFragment")
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the cache makes the next view's empty radio group get rebuilt. Otherwise
        // matching keys would skip the rebuild and leave the group blank.
        currentItems = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.onEvent(OnResume)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            SNSThemeHelper
                .currentTheme()
                ?.let { theme -> SNSThemeHelper.metricValue(theme, SNSMetricElement.SECTION_HEADER_ALIGNMENT) }
                ?.let { style -> SNSColorHelper.applyStyle(title, style) }

            continueButton.setOnClickListener { viewModel.onEvent(OnContinueClicked) }
        }

        observeInstructionsResult()
    }

    override fun render(viewState: PaymentMethodsSelectorViewModel.PaymentMethodsViewState, savedInstanceState: Bundle?) {
        binding?.apply {
            title.text = viewState.title
            sectionTitle.text = viewState.sectionTitle
            continueButton.text = viewState.continueText
            continueButton.isEnabled = viewState.continueEnabled

            // Buttons must exist before checkSelectedItem, which finds them by their tags.
            renderItems(viewState.items)
            checkSelectedItem(viewState.items)
        }
    }

    fun checkSelectedItem(items: List<PaymentMethodsSelectorViewModel.PaymentMethodItem>) {
        binding?.radioGroup?.let { radioGroup ->
            val selectedKey = items.find { it.isSelected }?.key
            // Scans the children and keeps the id of the last button whose tagged key matches the
            // selected key. It yields View.NO_ID when nothing is selected, and checking that id
            // clears the group.
            val targetViewId = (0 until radioGroup.childCount).fold(View.NO_ID) { id, index ->
                val itemView = radioGroup.getChildAt(index)
                val item = itemView.tag as? PaymentMethodsSelectorViewModel.PaymentMethodItem
                if (item != null && item.key == selectedKey) itemView.id else id
            }

            // Skipping a redundant check keeps checked-change listeners from firing again, since a
            // check would resend OnItemSelected.
            if (radioGroup.checkedRadioButtonId != targetViewId) {
                radioGroup.check(targetViewId)
            }
        }
    }

    fun sendBankCardInstructions(photosAmount: PhotosAmount) {
        // Does nothing when appListener is null.
        appListener?.openInstructions(
            requestKey = requestKey,
            params = InstructionsNavigationParams(
                idDocSetType = "PAYMENT_METHODS",
                introSceneName = IntroScene.PAYMENT_METHOD_BANK_CARD.sceneName,
                analyticsExtras = mapOf("paymentMethod" to "bankCard")
            ),
            payload = BankCardInstructionsPayload(photosAmount)
        )
    }

    fun renderItems(items: List<PaymentMethodsSelectorViewModel.PaymentMethodItem>) {
        binding?.radioGroup?.let { radioGroup ->
            // Rebuild the radio buttons only when the keys or labels change
            val oldKeys = currentItems?.map { it.key to it.label.toString() }?.toList()
            val newKeys = items.map { it.key to it.label.toString() }

            if (oldKeys != newKeys) {
                // After a skipped rebuild the old tags stay in place. This is harmless because
                // only their keys are read.
                currentItems = items

                // With a null transition, the default one is used, which animates the removal and
                // re-adding below.
                TransitionManager.beginDelayedTransition(radioGroup, null)
                radioGroup.removeAllViews()

                items.forEach { item ->
                    addItemView(
                        radioGroup = radioGroup,
                        view = item.createView().apply {
                            tag = item
                            setOnCheckedChangeListener { _, isChecked ->
                                if (isChecked) {
                                    viewModel.onEvent(OnItemSelected(item.key))
                                }
                            }
                        }
                    )
                }
            }
        }

    }

    fun PaymentMethodsSelectorViewModel.PaymentMethodItem.createView(): SNSCardRadioButton {
        // requireContext means this may only run while the fragment is attached.
        return SNSCardRadioButton(requireContext(), viewElement = SNSMetricElement.DOCUMENT_TYPE_CARD_STYLE).apply {
            text = label
        }
    }

    private fun addItemView(radioGroup: RadioGroup, view: View) {
        radioGroup.addView(view, createLayoutParams())
    }

    private fun createLayoutParams(): RadioGroup.LayoutParams {
        // Each child gets fresh params: full width, content height, and a small bottom margin as
        // spacing.
        return RadioGroup.LayoutParams(
            RadioGroup.LayoutParams.MATCH_PARENT,
            RadioGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(
                0,
                0,
                0,
                resources.getDimensionPixelSize(R.dimen.sns_margin_small)
            )
        }
    }
}
