/*
 * Turns a list of CardMethodOption items into RecyclerView rows for Google Pay, saved cards,
 * payout cards and a new-card entry. getItemViewType maps each item to a layout id,
 * onCreateViewHolder inflates that same id into a matching holder, and onBindViewHolder sets the
 * item as the binding's view model. Listener and CardMethodBinder setup run once per created
 * holder, while binding runs on every reuse.
 */
package com.valnetia.mobilewidget.ui.payments.card_method

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.databinding.CardMethodBinding2
import com.valnetia.mobilewidget.databinding.CardMethodFormBinding
import com.valnetia.mobilewidget.databinding.ClickableRowBinding
import com.valnetia.mobilewidget.databinding.FragmentCardMethodBinding
import com.valnetia.mobilewidget.localization.LocalizedStrings
import com.valnetia.mobilewidget.ui.menu.language.ItemDiffCallback
import xyz.lorvaria.pay.R

class PaymentMethodsAdapter(
    @JvmField val localeManager: LocalizedStrings,
    @JvmField val onCardSelected: (CardMethodOption) -> Unit,
    @JvmField val onNewCardClicked: () -> Unit,
    @JvmField val focusManager: (() -> Unit)?,
    @JvmField val paymentGraph: ((String, String) -> Unit)?,
    @JvmField val onPayoutSelected: (String) -> Unit,
    @JvmField val cardFormatter: ((String) -> Unit)?,
    @JvmField val isPayout: Boolean,
    @JvmField val onNewCardDefault: () -> String? = { null }
) : ListAdapter<CardMethodOption, CardMethodViewHolder>(DIFF_CALLBACK) {
    // Read once from the theme flow's current value when the adapter is built, so later theme
    // changes do not update this field.
    @JvmField val isDark: Boolean =
        requireWidget().themeManager().themeFlow.value.isDark()

    // The view type is a layout resource id, so each branch inflates viewType itself; a layout
    // added to getItemViewType needs a branch here, or creation throws.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardMethodViewHolder {
        return when (viewType) {
            R.layout.item_valnetia_payments_google_pay -> {
                // CardMethodBinder gets this adapter and a per-layout index (0, 1 or 2) and is
                // applied to the fresh binding before the holder wraps it.
                val binding = DataBindingUtil.inflate<FragmentCardMethodBinding>(
                    LayoutInflater.from(parent.context), viewType, parent, false
                ).also { CardMethodBinder(this, 0).invoke(it) }
                GooglePayViewHolder(binding)
            }

            R.layout.item_valnetia_payments_card -> {
                val binding = DataBindingUtil.inflate<CardMethodFormBinding>(
                    LayoutInflater.from(parent.context), viewType, parent, false
                ).also { CardMethodBinder(this, 1).invoke(it) }
                CardBindingItem(binding)
            }

            R.layout.item_valnetia_payments_new_card -> {
                val binding =
                    DataBindingUtil.inflate<ClickableRowBinding>(
                        LayoutInflater.from(parent.context),
                        viewType,
                        parent,
                        false
                    )
                        .apply {
                            // This row carries no item data, so its title and listener are set
                            // only here and never rebound.
                            titleText.text =
                                localeManager.translate("mobsdk.payment_details_new_card")
                            container.setOnClickListener { onNewCardClicked() }
                        }
                NewCardViewHolder(binding)
            }

            R.layout.item_valnetia_payout_card -> {
                val binding = DataBindingUtil.inflate<CardMethodBinding2>(
                    LayoutInflater.from(parent.context), viewType, parent, false
                ).also { CardMethodBinder(this, 2).invoke(it) }
                PayoutCardViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Unexpected view type: $viewType")
        }
    }

    // Example: a CardItem with isPayout false arrives in a CardBindingItem, so the first safe cast
    // binds it, and the PayoutCardViewHolder cast yields null and is skipped.
    override fun onBindViewHolder(holder: CardMethodViewHolder, position: Int) {
        val vh = holder
        val item = getItem(position)
        when {
            item is CardItem -> {
                (vh as? CardBindingItem)?.binding?.apply {
                    setViewModel(item)
                    // Clears any card number left in the input by the item this recycled holder
                    // showed before.
                    cardNumberInput.editText.setText("")
                }
                (vh as? PayoutCardViewHolder)?.binding?.setViewModel(item)
            }

            // The hard cast holds because getItemViewType gives GooglePayMethod only the Google
            // Pay layout, which onCreateViewHolder wraps in GooglePayViewHolder.
            item is GooglePayMethod -> {
                (vh as GooglePayViewHolder).binding.setViewModel(item)
            }
        }
        // Applies pending binding changes within this bind pass rather than on the next frame;
        // new-card rows reach only this line.
        vh.binding.executePendingBindings()
    }


    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is GooglePayMethod -> R.layout.item_valnetia_payments_google_pay
            is NewCardMethod -> R.layout.item_valnetia_payments_new_card
            is CardItem -> if (isPayout) R.layout.item_valnetia_payout_card else R.layout.item_valnetia_payments_card
            else -> throw IllegalArgumentException("Unexpected item: ${getItem(position)}")
        }
    }


    companion object {
        /**
         * One callback is shared by every adapter instance, and because the cast is unchecked, its
         * comparisons must suit CardMethodOption items at run time.
         */
        @Suppress("UNCHECKED_CAST")
        val DIFF_CALLBACK = ItemDiffCallback(5) as androidx.recyclerview.widget.DiffUtil.ItemCallback<CardMethodOption>
    }
}
