package com.valnetia.mobilewidget.ui.check

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.camera.camera2.pipe.compat.a2
import androidx.databinding.DataBindingUtil
import com.valnetia.mobilewidget.api.interceptor.BranchingSuspendLambda
import com.valnetia.mobilewidget.core.base.BaseScreenFragment
import com.valnetia.mobilewidget.databinding.CheckBindingBase
import com.valnetia.mobilewidget.localization.LocalizedStrings
import com.valnetia.mobilewidget.repository.impl.MappingFlow
import com.valnetia.mobilewidget.ui.payments.processing.LinkSpan
import xyz.lorvaria.pay.R

class CoolOffFragment : BaseScreenFragment<CheckBindingBase>() {

    // Fragment-scoped view model built from the owner, store, factory and extras producers
    private val vmProducer: androidx.compose.foundation.b = androidx.compose.foundation.b(this, 23)
    /**
     * NONE skips locking, so concurrent first access from several threads is undefined.
     */
    private val owner = lazy(LazyThreadSafetyMode.NONE, androidx.compose.foundation.b(vmProducer, 24))
    /**
     * The store comes from kind 0 and the creation extras from kind 1, both using the same lazily
     * resolved owner.
     */
    val sharedViewModel = a2(
        TransactionCheckViewModel::class,
        ViewModelStoreLambda(owner, 0),
        androidx.compose.foundation.m(9, this, owner),
        ViewModelStoreLambda(owner, 1),
    )

    override fun onBindingReady(binding: CheckBindingBase) {
        val type: String
        val type2 = deferredHelper.value as LocalizedStrings

        binding.titleText.text = type2.translate("mobsdk.transaction_on_hold_title")
        binding.bodyText.text = type2.translate("mobsdk.transaction_on_hold_based_on_response")

        val movementMethod = LinkMovementMethod()
        val tv = binding.learnMoreText
        // Taps on link spans in this TextView are dispatched only through a movement method.
        tv.movementMethod = movementMethod

        val ctx = requireContext()
        val text = type2.translate("mobsdk.transaction_on_hold_learn_more")
        type = type2.translate("mobsdk.transaction_on_hold_learn_more_clickable")

        val onClick = CheckScreenAction(this, 1)

        // The clickable part between the surrounding text becomes a colored link
        val parts = text.split(type)
        // For example, "Read more here." split on "more" gives ["Read ", " here."]. If the phrase
        // is missing, one part remains and the text stays plain. If it occurs twice, the middle
        // part is dropped.
        val spannable = when {
            parts.size >= 2 -> SpannableStringBuilder(parts.first()).apply {
                val start = this.length
                append(type)
                val end = this.length
                val color = com.google.firebase.firestore.remote.p.d(ctx, R.attr.valnetiaColorTextPrimary)
                val span = LinkSpan(color, onClick, 0)
                // EXCLUSIVE_EXCLUSIVE keeps the last part, appended afterwards, outside both
                // spans.
                this.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                this.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                append(SpannableStringBuilder(parts.last()))
            }
            else -> SpannableStringBuilder(text)
        }
        tv.text = spannable

        binding.toolbar.setTitle(type2.translate("mobsdk.cancel"))
    }

    override fun onBindingCreated(binding: CheckBindingBase, savedInstanceState: Bundle?) {
        // Lets LiveData-bound layout expressions update with, and stop at, the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = sharedViewModel.value as TransactionCheckViewModel

        val click2 = CheckScreenAction(this, 0)
        binding.toolbar.setOnClickListener(click2)

        com.google.firebase.messaging.d.I(this) {
            (sharedViewModel.value as TransactionCheckViewModel).state.flow
                .collect(ResolveCollector(this@CoolOffFragment, 0))
        }
        // Every emission on this flow opens the loading screen, whatever its value.
        com.google.firebase.messaging.d.I(this) {
            kotlinx.coroutines.flow.u.I(
                MappingFlow(
                    kotlinx.coroutines.flow.u.r((sharedViewModel.value as TransactionCheckViewModel).cache),
                    3
                ),
                1
            ).collect(ResolveCollector(this@CoolOffFragment, 1))
        }
        com.google.firebase.messaging.d.I(this, BranchingSuspendLambda(this, binding, null, 5))
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CheckBindingBase {
        // No parent and no attach. The fragment machinery adds the returned root view itself.
        return DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_questionnaire_cool_off,
            null,
            false,
            DataBindingUtil.getDefaultComponent()
        )
    }
}
