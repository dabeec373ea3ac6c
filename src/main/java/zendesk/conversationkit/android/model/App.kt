/*
 * Holds an app's id, status, name and multi-conversation flag with value semantics. Two instances
 * are equal exactly when all four fields match, and hashCode mixes the same four fields, so equal
 * apps hash alike.
 */
package zendesk.conversationkit.android.model

class App internal constructor(
    val id: String,
    val status: String,
    val name: String,
    val isMultiConvoEnabled: Boolean,
) {
    override fun toString(): String {
        return "App(id=$id, status=$status, name=$name, isMultiConvoEnabled=$isMultiConvoEnabled)"
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + name.hashCode()
        // On the JVM a Boolean hashes to 1231 for true and 1237 for false.
        result = 31 * result + isMultiConvoEnabled.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is App) return false
        return id == other.id &&
            status == other.status &&
            name == other.name &&
            isMultiConvoEnabled == other.isMultiConvoEnabled
    }
}
