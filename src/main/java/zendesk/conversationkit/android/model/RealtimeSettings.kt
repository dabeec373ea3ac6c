/*
 * Holds the connection settings for a realtime channel as a serializable value whose equality
 * covers every constructor property. equals, hashCode and toString are written by hand, so a
 * property added to the constructor must be added to all three, or two settings that differ only
 * in it will compare equal.
 */
package zendesk.conversationkit.android.model

import java.util.concurrent.TimeUnit
import kotlinx.serialization.Serializable

@Serializable
class RealtimeSettings(
    val enabled: Boolean,
    val baseUrl: String,
    val retryInterval: Long,
    val maxConnectionAttempts: Int,
    val connectionDelay: Long,
    val timeUnit: TimeUnit = TimeUnit.SECONDS,
    val appId: String,
    val userId: String
) {
    /**
     * Folds each property in constructor order with the multiplier 31; maxConnectionAttempts is
     * added directly because an Int is its own hash, so 3 attempts adds exactly 3.
     */
    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + baseUrl.hashCode()
        result = 31 * result + retryInterval.hashCode()
        result = 31 * result + maxConnectionAttempts
        result = 31 * result + connectionDelay.hashCode()
        result = 31 * result + timeUnit.hashCode()
        result = 31 * result + appId.hashCode()
        result = 31 * result + userId.hashCode()
        return result
    }

    override fun toString(): String {
        return "RealtimeSettings(enabled=$enabled, baseUrl=$baseUrl, retryInterval=$retryInterval, " +
            "maxConnectionAttempts=$maxConnectionAttempts, connectionDelay=$connectionDelay, " +
            "timeUnit=$timeUnit, appId=$appId, userId=$userId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RealtimeSettings) return false

        if (enabled != other.enabled) return false
        if (baseUrl != other.baseUrl) return false
        if (retryInterval != other.retryInterval) return false
        if (maxConnectionAttempts != other.maxConnectionAttempts) return false
        if (connectionDelay != other.connectionDelay) return false
        if (timeUnit != other.timeUnit) return false
        if (appId != other.appId) return false
        if (userId != other.userId) return false

        return true
    }
}
