/*
 * Wraps the WaitTimeData stored under the serial key "data"; equality, hashing and the string form
 * all depend only on that single value.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class WaitTimeDataResponse(
    @SerialName("data") internal val waitTimeData: WaitTimeData
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WaitTimeDataResponse) return false
        if (this.waitTimeData != other.waitTimeData) return false
        return true
    }

    override fun hashCode(): Int = waitTimeData.hashCode()

    override fun toString(): String = "WaitTimeDataResponse(waitTimeData=$waitTimeData)"
}
