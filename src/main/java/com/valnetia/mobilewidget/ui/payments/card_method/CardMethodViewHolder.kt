/*
 * Base of the card-method list's view holders, each built on a data binding.
 */
package com.valnetia.mobilewidget.ui.payments.card_method

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class CardMethodViewHolder(binding: ViewDataBinding) :
    // The binding's root view becomes this holder's item view.
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Subclasses expose their binding here; the constructor's binding only supplies the item view.
     */
    abstract val binding: ViewDataBinding
}
