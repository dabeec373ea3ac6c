/*
 * Models a buy button action that kotlinx.serialization encodes and decodes under the "buy" class
 * name. It carries text, a uri, an amount with a currency, and a state. It reports
 * MessageActionType.BUY to its ButtonAction parent and compares by value over all seven
 * properties.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("buy")
class BuyAction internal constructor(
    override val id: String,
    val metadata: Map<String, String> = emptyMap(),
    val text: String,
    val uri: String,
    val amount: Long,
    val currency: String,
    val state: MessageActionBuyState,
) : ButtonAction(MessageActionType.BUY) {

    override fun toString(): String {
        return "Buy(" +
            "id=$id, " +
            "metadata=$metadata, " +
            "text=$text, " +
            "uri=$uri, " +
            "amount=$amount, " +
            "currency=$currency, " +
            "state=$state)"
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + metadata.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + uri.hashCode()
        // Long.hashCode() xors the high and low 32 bits, so a small non-negative amount such as
        // 500 hashes to 500.
        result = 31 * result + amount.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BuyAction) return false
        return id == other.id &&
            metadata == other.metadata &&
            text == other.text &&
            uri == other.uri &&
            amount == other.amount &&
            currency == other.currency &&
            state == other.state
    }
}
