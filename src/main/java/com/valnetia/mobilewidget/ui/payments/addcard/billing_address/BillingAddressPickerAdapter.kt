/*
 * Adapter for the picker rows. Each row binds one CodeLabelItem, is enabled only when its code
 * equals selectedCode, and reports taps through onItemSelected. The DiffUtil callbacks compare old
 * and new items whenever a new list is submitted.
 */
package com.valnetia.mobilewidget.ui.payments.addcard.billing_address

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.valnetia.mobilewidget.databinding.CardItemBinding
import com.valnetia.mobilewidget.model.local.CodeLabelItem
import xyz.lorvaria.pay.R

class BillingAddressPickerAdapter(
    private val onItemSelected: ((CodeLabelItem) -> Unit),
    private val selectedCode: String?
) : ListAdapter<CodeLabelItem, BillingAddressViewHolder>(ItemDiffCallback) {

    override fun onBindViewHolder(holder: BillingAddressViewHolder, position: Int) {
        getItem(position).let {
            holder.binding.setViewModel(it)
            // With a null selectedCode no row is enabled, because item codes are non-null strings.
            holder.binding.setEnabled(it.code == selectedCode)
        }
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillingAddressViewHolder {
        val binding: CardItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.view_valnetia_billing_address_picker_item,
            parent,
            false
        )
        // The listener reads the binding's item at click time, so a recycled holder reports the
        // row it currently shows rather than the one it was created for.
        binding.root.setOnClickListener {
            onItemSelected(binding.mViewModel!!)
        }
        return BillingAddressViewHolder(binding)
    }

    private object ItemDiffCallback : DiffUtil.ItemCallback<CodeLabelItem>() {
        override fun areItemsTheSame(oldItem: CodeLabelItem, newItem: CodeLabelItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: CodeLabelItem, newItem: CodeLabelItem): Boolean {
            return oldItem.code == newItem.code
        }
    }
}
