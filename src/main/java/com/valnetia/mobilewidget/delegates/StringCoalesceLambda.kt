package com.valnetia.mobilewidget.delegates

// Returns the first value when present, otherwise the second
class StringCoalesceLambda(private val variant: Int) : suspend (String?, String?) -> String? {
    /**
     * An empty p1 still wins, since only null falls through.
     */
    override suspend fun invoke(p1: String?, p2: String?): String? =
        p1 ?: p2
}
