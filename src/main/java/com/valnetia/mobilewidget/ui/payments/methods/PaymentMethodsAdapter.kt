/*
 * Binds each row of a list of payment methods. The adapter inflates one data-bound row layout per
 * holder and, on each bind, fills it from a PaymentMethodItem, its method and its optional quote.
 * Rows are recycled, so every bind resets the views it touches: the selection background, the
 * icons, the texts, the quote amounts and the label chips, which are rebuilt each time. Icons load
 * asynchronously through the widget's SVG image loader, and texts come from the LocalizedStrings
 * passed in. Lists submitted to this ListAdapter are diffed with DIFF_CALLBACK before rows are
 * rebound.
 */
package com.valnetia.mobilewidget.ui.payments.methods

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import coil.request.ImageRequest
import androidx.core.content.ContextCompat
import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.model.response.PaymentMethod
import com.valnetia.mobilewidget.databinding.ItemPaymentMethodBinding
import com.valnetia.mobilewidget.databinding.TitleBinding
import com.valnetia.mobilewidget.localization.LocalizedStrings
import com.valnetia.mobilewidget.model.local.PaymentMethodItem
import com.valnetia.mobilewidget.ui.confirmdetails.ConfirmDetailsClickListener
import com.valnetia.mobilewidget.ui.menu.language.ItemDiffCallback
import xyz.lorvaria.pay.R

/**
 * DIFF_CALLBACK is cast unchecked to an item callback for PaymentMethodItem. The compact flag
 * hides the network label and chip on rows that show payment networks.
 */
class PaymentMethodsAdapter(
    @JvmField val onItemClick: (PaymentMethod) -> Unit,
    val localizer: LocalizedStrings,
    val context: Context,
    val compact: Boolean,
) : ListAdapter<PaymentMethodItem, MethodViewHolder>(@Suppress("UNCHECKED_CAST") (DIFF_CALLBACK as DiffUtil.ItemCallback<PaymentMethodItem>)) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MethodViewHolder = MethodViewHolder(
        DataBindingUtil.inflate<ItemPaymentMethodBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_valnetia_payment_method,
            parent,
            false
        )
    )

    override fun onBindViewHolder(
        holder: MethodViewHolder,
        position: Int
    ) = holder.binding.run {
        val item = getItem(position)
        val quote = item.quoteMethod

        with(item) {
            rowView.setOnClickListener(ConfirmDetailsClickListener(9, this@PaymentMethodsAdapter, method))

            // A selected row takes the theme's valnetiaColorSurface, and any other row takes the
            // resolved background attribute. The resolved value's data is then used directly as
            // the row colour.
            val selectedAttr = if (selected) R.attr.valnetiaColorSurface else android.R.attr.background
            val selectedTypedValue = TypedValue()
            context.theme.resolveAttribute(selectedAttr, selectedTypedValue, true)

            rowView.setBackgroundColor(selectedTypedValue.data)

            // Coil loads the method's iconUrl into iconView off the main thread; the request only
            // targets the view and does not block the bind.
            requireWidget().svgImageLoader
                .enqueue(ImageRequest.Builder(iconView.context).data(method.iconUrl).target(iconView).build())

            // Only methods whose lowercased paymentMethod contains the checked text get the
            // second, theme-dependent logo; a null paymentMethod counts as no match.
            val isTrustly = method.paymentMethod?.lowercase()?.contains("trustly") == true
            if (isTrustly) {
                val isDarkTheme = requireWidget().themeManager().themeFlow.value.isDark()
                val trustlyLogoUrl = "https://paywithmybank.com/assets/icon_trustly-136x82/icon_trustly-136x82-1_" +
                        (if (isDarkTheme) "dark" else "light") + "_en-US.svg"

                requireWidget().svgImageLoader
                    .enqueue(ImageRequest.Builder(svgIconView.context).data(trustlyLogoUrl).target(svgIconView).build())
            } else {
                // Clearing is needed because the holder may be reused from a matching row, whose
                // logo would otherwise stay visible.
                svgIconView.setImageDrawable(null)
            }

            nameView.text = method.displayName

            val feeNum = method.fees
            val min = method.minAmount
            // A percent fee gets "%" and a fixed fee gets the minimum amount's currency code with
            // no space. For example, 2.5 percent shows "Fee 2.5%" and 1 in EUR shows "Fee 1EUR".
            val unit = if (feeNum.isPercent) "%" else min.currencyCode
            feeView.text =
                "Fee ${feeNum.amount}$unit"

            // Without a quote the row shows the fee and no divider; with a quote the fee is hidden
            // and the divider is decided below.
            dividerView.isGone = quote == null
            feeView.isVisible = quote == null

            quote?.let {
                val amountTo = it.amountTo.amount
                val amountFrom = it.amountFrom.amount

                // The divider shows only when both amounts parse to nonzero, so an amountTo of "0"
                // hides it even though a quote exists.
                dividerView.isVisible = amountTo.toDouble() != 0.0 && amountFrom.toDouble() != 0.0
                amountToView.text = amountTo
                amountToCurrencyView.text = it.amountTo.currencyCode
                amountLabelView.text = localizer.translate("mobsdk.payment_method_value_for")
                amountFromView.text = amountFrom
                amountFromCurrencyView.text = it.amountFrom.currencyCode
            }

            val max = method.maxAmount
            // The description is filled with the minimum and maximum amounts, each followed by its
            // currency code, in that order.
            descriptionView.text = localizer.translateWithArgs(
                "mobsdk.payment_methods_description_fmt",
                min.amount,
                min.currencyCode,
                max.amount,
                max.currencyCode,
            )
            networksTitleView.isVisible = showPaymentNetworks
            // When payment networks are not shown, the label and chip keep whatever visibility an
            // earlier bind gave them.
            if (showPaymentNetworks) {
                networkLabelView.isVisible = !compact
                networkChipView.isVisible = !compact
            }

            // Old chips are removed first because a recycled container still holds the previous
            // row's labels.
            labelsContainer.removeAllViews()
            labelsContainer.isVisible = method.labels.isNotEmpty()
            method.labels.forEach {
                val labelContext = labelsContainer.context
                val labelView = TitleBinding.inflate(
                    LayoutInflater.from(labelContext)
                ).title

                // Color.parseColor throws IllegalArgumentException when colorHex is not a colour
                // it can parse, and that failure ends this bind.
                val color = Color.parseColor(it.colorHex)
                val label = it.label
                val localizationKey = "mobsdk.payment-methods.labels.$label"
                // A missing translation comes back as the key itself; fall back to the raw label then.
                val localized = localizer.translate(localizationKey).takeIf { text ->
                    text != localizationKey
                }

                labelView.text = localized ?: label
                labelView.setTextColor(color)

                // mutate() gives this chip its own copy of the drawable's state, so setting the
                // stroke does not recolour other chips that use the same resource. If the drawable
                // is not a GradientDrawable, the cast yields null and the chip gets no background.
                labelView.background = (ContextCompat.getDrawable(
                    labelContext,
                    R.drawable.bg_valnetia_success_outline
                )?.mutate() as? GradientDrawable)?.also { drawable ->
                    val strokeWidth =
                        (1 * Resources.getSystem().displayMetrics.density).toInt()
                    drawable.setStroke(strokeWidth, color)
                }
                labelsContainer.addView(labelView)
            }
        }
    }

    companion object {
        val DIFF_CALLBACK = ItemDiffCallback(3)
    }
}
