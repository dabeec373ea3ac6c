/*
 * Bundles four integer retry settings with a fixed seconds time unit and compares them by value.
 * equals, hashCode and toString all cover the same five properties, so adding a property to one of
 * them without the others breaks the equals/hashCode contract.
 */
package zendesk.conversationkit.android.model

import java.util.concurrent.TimeUnit

internal class RestRetryPolicy internal constructor(
    val regular: Int,
    val aggressive: Int,
    val backoffMultiplier: Int,
    val maxRetries: Int
) {
    /**
     * This is not a constructor parameter, so every instance holds SECONDS and this field never
     * makes two policies differ.
     */
    val timeUnit: TimeUnit = TimeUnit.SECONDS

    override fun toString(): String {
        return "RestRetryPolicy(" +
            "regular=$regular, " +
            "aggressive=$aggressive, " +
            "timeUnit=$timeUnit, " +
            "backoffMultiplier=$backoffMultiplier, " +
            "maxRetries=$maxRetries)"
    }

    override fun hashCode(): Int {
        // Int.hashCode() is the value itself, so regular=2 and aggressive=1 give 2*31+1=63 before
        // timeUnit is mixed in; overflow wraps silently.
        var result = regular.hashCode()
        result = 31 * result + aggressive.hashCode()
        result = 31 * result + timeUnit.hashCode()
        result = 31 * result + backoffMultiplier.hashCode()
        result = 31 * result + maxRetries.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RestRetryPolicy) return false
        return regular == other.regular &&
            aggressive == other.aggressive &&
            timeUnit == other.timeUnit &&
            backoffMultiplier == other.backoffMultiplier &&
            maxRetries == other.maxRetries
    }
}
