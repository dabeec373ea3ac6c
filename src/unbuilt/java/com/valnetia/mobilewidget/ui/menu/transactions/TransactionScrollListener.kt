// Part of com/valnetia/mobilewidget/ui/menu/transactions/TransactionScrollListener.kt (src/main/java) kept aside as it is:
// mode 1, which tracks the support chat's MessageLogView (absent), in an AtomicInteger that starts at IDLE.
import android.view.View
import java.util.concurrent.atomic.AtomicInteger
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView

    /**
     * Sets mode 1 and stores the view and a fresh scroll-state counter in owner and target, which
     * the handlers below cast back to MessageLogView and AtomicInteger.
     */
    constructor(target: MessageLogView) {
        this.mode = 1
        this.owner = target
        this.target = AtomicInteger(RecyclerView.SCROLL_STATE_IDLE)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // With only an else branch, every mode runs the message log handling below.
        when (mode) {
            // Tracks the scroll state transitions of the message log
            else -> {
                val clientScrollDirection = this.target as AtomicInteger
                // Any change away from IDLE is taken here. From a busy state only DRAGGING to
                // SETTLING and a return to IDLE are accepted, so SETTLING to DRAGGING is ignored.
                clientScrollDirection.compareAndSet(RecyclerView.SCROLL_STATE_IDLE, newState)
                // Example: IDLE then DRAGGING is taken by the first compareAndSet, so the DRAGGING
                // branch finds no IDLE and does nothing; SETTLING then moves DRAGGING to SETTLING,
                // and the final IDLE moves SETTLING back to IDLE.
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE ->
                        if (!clientScrollDirection.compareAndSet(RecyclerView.SCROLL_STATE_SETTLING, newState)) {
                            // Reached when a drag ends without settling, which moves DRAGGING
                            // straight to IDLE.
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

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (mode) {
            else -> {
                // Both casts throw ClassCastException if the listener holds other owner or target
                // types.
                val owner = this.owner as MessageLogView
                val clientScrollDirection = this.target as AtomicInteger
                // Offsets are accumulated only while a drag or settle is being tracked.
                if (clientScrollDirection.get() == RecyclerView.SCROLL_STATE_IDLE) {
                    // This early return skips every owner update below, not only the offset sum.
                    return
                }

                // dy is positive when scrolling toward later items, so the total grows downward.
                owner.g.getAndAdd(dy)
                owner.e.i.invoke(owner.f.Y0() == 0)
                MessageLogView.e(owner)
                // The check runs on every tracked scroll event that meets it, and leaves owner.i
                // true afterwards.
                if (owner.j.get() == owner.f.b1() && owner.b.visibility == View.VISIBLE) {
                    owner.b.b(zendesk.messaging.android.internal.conversationscreen.messagelog.e(owner, 4))
                    owner.i = true
                }
            }
        }
    }
