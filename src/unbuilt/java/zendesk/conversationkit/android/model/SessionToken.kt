/*
 * Wraps a session token string so that equality and hashing follow the string alone, which lets
 * equal tokens act as the same map or set key.
 */
package zendesk.conversationkit.android.model

import com.google.firebase.firestore.pipeline.U

internal class SessionToken(internal val value: String) : U() {
    override fun toString(): String {
        return "SessionToken(value=$value)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionToken) return false
        return value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
