/*
 * Binds a list of plain strings to option rows. Each row shows its text, shows the icon only when
 * the text equals selectedValue, and hands the tapped string to listener. The shared DIFF_CALLBACK
 * is cast to a String callback so ListAdapter can diff the strings.
 */
package com.valnetia.mobilewidget.ui.payments.apmpayout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.valnetia.mobilewidget.core.ui.setVisible
import com.valnetia.mobilewidget.databinding.DividerRowBinding
import com.valnetia.mobilewidget.ui.menu.language.ItemDiffCallback
import xyz.lorvaria.pay.R

class ApmPayoutOptionAdapter(
    val listener: (String) -> Unit,
    val selectedValue: String
) : ListAdapter<String, PayoutOptionViewHolder>(@Suppress("UNCHECKED_CAST") (DIFF_CALLBACK as DiffUtil.ItemCallback<String>)) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PayoutOptionViewHolder {
        return PayoutOptionViewHolder(
            DataBindingUtil.inflate<DividerRowBinding>(
                LayoutInflater.from(parent.context),
                R.layout.view_valnetia_apm_payout_option,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: PayoutOptionViewHolder,
        position: Int
    ) {

        val item = getItem(position)
        // For example, with three items only position 2 counts as last.
        val last = itemCount - 1 == position

        with(holder.binding) {

            // Exact string comparison, so a value differing only in case or spacing is not marked.
            iconView.setVisible(selectedValue == item)
            textView.text = item
            rootLayout.setOnClickListener { listener(item) }
            // No divider under the last option
            dividerView.visibility = if (last) View.GONE else View.VISIBLE
            // Applies the data binding now, so the row shows its new values before the
            // RecyclerView lays it out.
            executePendingBindings()
        }
    }

    companion object {

        val DIFF_CALLBACK = ItemDiffCallback(4)
    }
}
