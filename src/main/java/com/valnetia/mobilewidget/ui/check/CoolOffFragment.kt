/*
 * Shows the cool-off hold screen. onBindingReady fills the texts from LocalizedStrings and builds
 * an inline link. onBindingCreated binds the view model and starts three flow collectors through
 * whileStarted. State results and the first true cache value go to ResolveCollector, whose kind
 * argument selects how each is handled.
 */
package com.valnetia.mobilewidget.ui.check

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.color.MaterialColors
import com.valnetia.mobilewidget.core.base.BaseScreenFragment
import com.valnetia.mobilewidget.databinding.CheckBindingBase
import com.valnetia.mobilewidget.localization.LocalizedStrings
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import com.valnetia.mobilewidget.ui.payments.processing.LinkSpan
import xyz.lorvaria.pay.R

class CoolOffFragment : BaseScreenFragment<CheckBindingBase>() {

    // Fragment-scoped view model
    @JvmField
    val sharedViewModel = viewModels<TransactionCheckViewModel>()

    override fun onBindingReady(binding: CheckBindingBase) {
        val type: String
        // Throws ClassCastException if the helper does not hold LocalizedStrings.
        val type2 = deferredHelper.value as LocalizedStrings

        binding.footerText.text = type2.translate("mobsdk.transaction_on_hold_title")
        binding.primaryText.text = type2.translate("mobsdk.transaction_on_hold_based_on_response")

        val movementMethod = LinkMovementMethod()
        val tv = binding.secondaryText
        // This is set before the text so the clickable span built below gets taps, because a
        // TextView passes span clicks on only through a movement method like this.
        tv.movementMethod = movementMethod

        val ctx = requireContext()
        val text = type2.translate("mobsdk.transaction_on_hold_learn_more")
        type = type2.translate("mobsdk.transaction_on_hold_learn_more_clickable")

        val onClick = CheckScreenAction(this, 1)

        // The clickable part between the surrounding text becomes a colored link
        val parts = text.split(type)
        val spannable = when {
            // Example: text "Tap here now" with clickable "here" splits into ["Tap ", " now"], so
            // the link spans 4 until 8. Without a match, the plain text is shown unchanged.
            parts.size >= 2 -> SpannableStringBuilder(parts.first()).apply {
                val start = this.length
                append(type)
                val end = this.length
                // Falls back to 0, a fully transparent color, if the theme lacks the attribute.
                val color = MaterialColors.getColor(ctx, R.attr.valnetiaColorTextPrimary, 0)
                val span = LinkSpan(color, onClick, 0)
                // Exclusive bounds keep the tail appended next from joining the colored link
                // range.
                this.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                this.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                append(SpannableStringBuilder(parts.last()))
            }
            else -> SpannableStringBuilder(text)
        }
        tv.text = spannable

        binding.submitButton.setTitle(type2.translate("mobsdk.cancel"))
    }

    override fun onBindingCreated(binding: CheckBindingBase, savedInstanceState: Bundle?) {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(sharedViewModel.value)

        val click2 = CheckScreenAction(this, 0)
        binding.submitButton.setOnClickListener { click2() }

        // Each whileStarted call is its own coroutine, so the three flows are collected side by
        // side.
        whileStarted {
            sharedViewModel.value.state.collect(ResolveCollector(this@CoolOffFragment, 0))
        }
        whileStarted {
            // Fires only the first time the flag turns true within one collection. Because
            // repeatOnLifecycle reruns the block on each start, a value that is still true then
            // fires again.
            sharedViewModel.value.cache.distinctUntilChanged().filter { it == true }.take(1)
                .collect(ResolveCollector(this@CoolOffFragment, 1))
        }
        // The cool-off time left
        whileStarted {
            sharedViewModel.value.historyRepository.collect { binding.detailText.text = it as String? }
        }
    }

    private fun whileStarted(block: suspend () -> Unit) {
        // repeatOnLifecycle cancels the block when the view drops below STARTED and relaunches it
        // on the next start. The view-lifecycle scope ends everything when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { block() } }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CheckBindingBase {
        return DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_questionnaire_cool_off,
            null,
            false,
            DataBindingUtil.getDefaultComponent()
        )
    }
}
