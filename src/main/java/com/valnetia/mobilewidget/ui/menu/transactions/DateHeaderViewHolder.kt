/*
 * Holds the DateHeaderBinding of a date header row in the transaction history list. Equality, hash
 * code and text form all depend only on that binding.
 */
package com.valnetia.mobilewidget.ui.menu.transactions

import androidx.databinding.ViewDataBinding
import com.valnetia.mobilewidget.databinding.DateHeaderBinding

class DateHeaderViewHolder(private val binding: DateHeaderBinding) : TransactionHistoryViewHolder(binding) {
    override fun getBinding(): ViewDataBinding = this.binding
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is DateHeaderViewHolder) {
            return false
        }

        // Two holders are equal when their bindings are equal under the binding's own equals,
        // which keeps equals consistent with hashCode.
        if (this.binding != other.binding) {
            return false
        }

        return true
    }

    override fun hashCode(): Int = this.binding.hashCode()
    override fun toString(): String = "Date(binding=" + this.binding + ')'
}
