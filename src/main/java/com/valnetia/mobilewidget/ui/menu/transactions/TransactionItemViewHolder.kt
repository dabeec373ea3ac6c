/*
 * Holds the PaymentItemBinding of a transaction row in the history list. equals, hashCode and
 * toString all depend only on that binding.
 */
package com.valnetia.mobilewidget.ui.menu.transactions

import androidx.databinding.ViewDataBinding
import com.valnetia.mobilewidget.databinding.PaymentItemBinding

class TransactionItemViewHolder(private val binding: PaymentItemBinding) : TransactionHistoryViewHolder(binding) {
    override fun getBinding(): ViewDataBinding = this.binding
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is TransactionItemViewHolder) {
            return false
        }

        // Holders of different bindings are unequal even when both are transaction rows, which
        // keeps equals consistent with hashCode.
        if (this.binding != other.binding) {
            return false
        }

        return true
    }

    override fun hashCode(): Int = this.binding.hashCode()
    override fun toString(): String = "Transaction(binding=" + this.binding + ')'
}
