package com.valnetia.mobilewidget.ui.menu.transactions

import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valnetia.mobilewidget.databinding.TransactionsBinding
import java.util.concurrent.atomic.AtomicInteger
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView

/**
 * The constructor picks the behaviour. Mode 0 pages the transaction list. Mode 1 tracks a message
 * log's scroll state in an AtomicInteger that starts at IDLE.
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

    constructor(target: MessageLogView) {
        this.mode = 1
        this.owner = target
        this.target = AtomicInteger(RecyclerView.SCROLL_STATE_IDLE)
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

            // Tracks the scroll state transitions of the message log
            else -> {
                val clientScrollDirection = this.target as AtomicInteger
                // Any change away from IDLE is taken here. From a busy state only DRAGGING to
                // SETTLING and a return to IDLE are accepted, so SETTLING to DRAGGING is ignored.
                clientScrollDirection.compareAndSet(RecyclerView.SCROLL_STATE_IDLE, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE ->
                        if (!clientScrollDirection.compareAndSet(RecyclerView.SCROLL_STATE_SETTLING, newState)) {
                            clientScrollDirection.compareAndSet(RecyclerView.SCROLL_STATE_DRAGGING, newState)
                        }

                    RecyclerView.SCROLL_STATE_DRAGGING ->
                        clientScrollDirection.compareAndSet(
                            RecyclerView.SCROLL_STATE_IDLE,
                            newState
                        )

                    RecyclerView.SCROLL_STATE_SETTLING ->
                        clientScrollDirection.compareAndSet(RecyclerView.SCROLL_STATE_DRAGGING, newState)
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
            else -> {
                val owner = this.owner as MessageLogView
                val clientScrollDirection = this.target as AtomicInteger
                // Offsets are accumulated only while a drag or settle is being tracked.
                if (clientScrollDirection.get() == RecyclerView.SCROLL_STATE_IDLE) {
                    return
                }

                // dy is positive when scrolling toward later items, so the total grows downward.
                owner.g.getAndAdd(dy)
                owner.e.i.invoke(owner.f.Y0() == 0)
                MessageLogView.e(owner)
                if (owner.j.get() == owner.f.b1() && owner.b.visibility == View.VISIBLE) {
                    owner.b.b(zendesk.messaging.android.internal.conversationscreen.messagelog.e(owner, 4))
                    owner.i = true
                }
            }
        }
    }
}
