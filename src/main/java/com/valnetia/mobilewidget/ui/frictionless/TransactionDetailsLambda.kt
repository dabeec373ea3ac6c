/*
 * Bundles the fragment's small actions behind one function type, chosen by index. Index 0 finds
 * the navigation host, 1 reads the card number argument, 2 hides the fee text and emits a refresh
 * request, and any other index hides it and emits a submit request.
 */
package com.valnetia.mobilewidget.ui.frictionless

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class TransactionDetailsLambda(private val fragment: TransactionDetailsFragment, private val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> {
            val candidate = fragment.parentFragment ?: fragment.activity
            candidate as? FrictionlessNavigation
                ?: throw ClassCastException("$candidate must implement ${FrictionlessNavigation::class}")
        }
        1 -> fragment.arguments?.getString("tag.arg_card_number")
        2 -> {
            fragment.binding?.feeText?.visibility = View.GONE
            // Launched in viewModelScope because emit suspends and the click handler cannot. This
            // ties the request to the view model's lifetime rather than the view's.
            fragment.viewModelProvider.viewModelScope.launch {
                fragment.viewModelProvider.refreshRequests.emit(Unit)
            }
            Unit
        }
        else -> {
            fragment.binding?.feeText?.visibility = View.GONE
            fragment.viewModelProvider.viewModelScope.launch {
                fragment.viewModelProvider.submitRequests.emit(Unit)
            }
            Unit
        }
    }
}
