/*
 * Applies quote-screen flow values to the views, with mode choosing the branch: mode 0 styles the
 * currency input from a QuoteUiState, and any other mode moves the keyboard for a focus Boolean.
 * Styling takes accent and label colours from the view model's widget style and theme, then sets
 * label text, tint and stroke by state type. Focus handling reads the view model's current
 * direction to pick the amount, secondary or memo field.
 */
package com.valnetia.mobilewidget.ui.quote

import android.util.TypedValue
import android.view.View
import androidx.core.app.d
import com.valnetia.mobilewidget.core.ui.hideKeyboard
import com.valnetia.mobilewidget.core.ui.showKeyboard
import com.valnetia.mobilewidget.databinding.QuoteBinding
import com.valnetia.mobilewidget.model.request.QuoteDirection
import com.valnetia.mobilewidget.ui.style.WidgetStyle
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import xyz.lorvaria.pay.R

class FieldStyleCollector(
    private val binding: QuoteBinding,
    private val fragment: AbstractQuoteFragment,
    private val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            // The casts throw if the flow emits a value of another type for this mode.
            0 -> styleField(value as QuoteUiState)
            else -> setFocus(value as Boolean)
        }
    }

    suspend fun setFocus(hasFocus: Boolean) {
        // Direction is read before the delay, so a change during the 250 ms wait is not seen.
        val nextFocus = fragment.quoteViewModel.directionFlow.value

        if (!hasFocus) {
            // When hasFocus is false, wait before showing the keyboard
            delay(250)
        }
        fragment.run {
            // With focus, the keyboard is hidden from all three fields, whichever holds it.
            if (hasFocus) {
                binding.amountInput.hideKeyboard()
                binding.memoInput.hideKeyboard()

                getSecondaryFieldBinding(binding).root.hideKeyboard()
            } else {
                // Without focus, the field matching the direction gets the keyboard with its
                // cursor at the end of its text; TO_EQUIVALENT or any other direction leaves the
                // keyboard closed.
                if (nextFocus == QuoteDirection.FROM) {
                    binding.amountInput.showKeyboard()
                    binding.amountInput.setSelection(binding.amountInput.length())
                } else if (nextFocus == QuoteDirection.FROM_EQUIVALENT) {
                    val amountInput = getSecondaryFieldBinding(binding).inputField
                    amountInput.showKeyboard()
                    amountInput.setSelection(amountInput.length())
                } else if (nextFocus == QuoteDirection.TO) {
                    binding.memoInput.showKeyboard()
                    binding.memoInput.setSelection(binding.memoInput.length())
                }
            }
        }
    }

    private fun styleField(valnetiaUiState: QuoteUiState) {
        binding.run {
            val field = currencyInput
            // Only HiddenState hides the field; every other state, including ones not styled
            // below, shows it.
            field.root.visibility = if (valnetiaUiState is HiddenState) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // Resource id of the accent tint: Style33 and Style36 take it from a theme attribute,
            // while Style37 and the rest use fixed colours.
            val accentColor = when (fragment.quoteViewModel.widgetStyle) {
                is WidgetStyle.Style33, is WidgetStyle.Style36 -> {
                    val typedValue = TypedValue()
                    fragment.requireContext().theme.resolveAttribute(R.attr.valnetiaColorPrimaryButton, typedValue, true)
                    typedValue.resourceId
                }
                is WidgetStyle.Style37 -> R.color.style37_promo_color
                else -> R.color.valnetia_icon_promo
            }
            val labelTextColorId = if (fragment.quoteViewModel.widgetStyle is WidgetStyle.Style33) {
                val typedValue = TypedValue()
                fragment.requireContext().theme.resolveAttribute(R.attr.valnetiaColorIconPrimaryInverted, typedValue, true)
                typedValue.resourceId
            } else {
                R.color.valnetia_on_primary
            }
            val labelTextColor = fragment.requireContext().getColor(labelTextColorId)

            // The label colour is set for every state, hidden or not, before the state-specific
            // text.
            field.label.setTextColor(labelTextColor)
            val inputLayout = field.inputLayout

            // States other than error, bonus and promo code keep the previous label text, tint and
            // stroke.
            when (valnetiaUiState) {
                is ErrorState -> {
                    field.label.text = valnetiaUiState.message
                    fragment.applyBackgroundTint(field, R.color.valnetia_danger)
                    // The stroke colour list is applied only when this call returns non-null.
                    d.c(fragment.requireContext(), R.color.valnetia_promo_error_text_input_color)?.let {
                        inputLayout.setBoxStrokeColorStateList(it)
                    }
                }
                is BonusState -> {
                    fragment.applyBackgroundTint(field, accentColor)
                    val amount = valnetiaUiState.amount
                    val text = fragment.deferredHelper.value.translate("mobsdk.bonus")
                    // Label reads amount, currency code, then the translated bonus text, e.g. "10
                    // USD" followed by the translation.
                    field.label.text = "${amount.amount} ${amount.currencyCode} $text"
                    d.c(fragment.requireContext(), R.color.valnetia_filled_text_input_box_stroke_color)?.let {
                        inputLayout.setBoxStrokeColorStateList(it)
                    }
                }
                is PromoCodeState -> {
                    field.label.text = fragment.deferredHelper.value.translate("mobsdk.promo_code")
                    fragment.applyBackgroundTint(field, accentColor)
                    d.c(fragment.requireContext(), R.color.valnetia_promo_text_input_color)?.let {
                        inputLayout.setBoxStrokeColorStateList(it)
                    }
                }
                else -> Unit
            }
        }
    }
}
