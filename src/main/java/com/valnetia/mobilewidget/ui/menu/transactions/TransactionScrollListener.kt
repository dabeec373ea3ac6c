package com.valnetia.mobilewidget.ui.menu.transactions

import android.view.KeyEvent
import androidx.recyclerview.widget.RecyclerView
import com.valnetia.mobilewidget.databinding.TransactionsBinding

/**
 * The constructor picks the behaviour. Mode 0 pages the transaction list. (Mode 1, the support
 * chat's message log, stands in the file of the same path under src/unbuilt.)
 */
class TransactionScrollListener : RecyclerView.OnScrollListener {
    val mode: Int
    val owner: KeyEvent.Callback
    val target: Any

    constructor(target: TransactionsBinding, owner: TransactionHistoryActivity) {
        this.mode = 0
        this.target = target
        this.owner = owner
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (mode) {
            // Bottom of the list reached while idle
            0 -> {
                val binding = this.target as TransactionsBinding
                // canScrollVertically(1) is false when nothing remains below. The IDLE check makes
                // it fire only when scrolling stops, not when a drag or fling starts at the
                // bottom.
                if (!binding.transactionsList.canScrollVertically(1) &&
                    newState == RecyclerView.SCROLL_STATE_IDLE
                ) {
                    val owner = this.owner as TransactionHistoryActivity
                    (owner.transactionHistoryViewModel.value as TransactionHistoryViewModel).requestRefresh()
                }
            }
        }
    }

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int,
    ) {
        when (mode) {
            // The transaction list needs no per-pixel handling. Paging happens in
            // onScrollStateChanged.
            0 -> Unit
        }
    }
}
