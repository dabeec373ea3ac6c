/*
 * Represents a text entry in the PolymorphicDto hierarchy, registered under the serial name "text"
 * so polymorphic serialization can tag it with that name. metadata and payload default to null and
 * may be omitted, while role and text are required. equals compares all four fields, and hashCode
 * folds them with multiplier 31, a null field contributing 0.
 */
package zendesk.conversationkit.android.internal.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("text")
internal class TextDto2(val role: String, val metadata: kotlin.collections.Map<String, String?>? = null, val payload: String? = null, val text: String) : PolymorphicDto() {
    override fun toString(): String {
        return "Text(role=${this.role}, metadata=${this.metadata}, payload=${this.payload}, text=${this.text})"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextDto2) return false
        if (this.role != other.role) return false
        if (this.metadata != other.metadata) return false
        if (this.payload != other.payload) return false
        if (this.text != other.text) return false
        return true
    }

    override fun hashCode(): Int {
        val result: Int = this.role.hashCode() * 31
        val metadata: Int = metadata?.hashCode() ?: 0
        val result1: Int = (result + metadata) * 31
        val payload: Int = payload?.hashCode() ?: 0
        val result2: Int = (result1 + payload) * 31
        return result2 + text.hashCode()
    }
}
