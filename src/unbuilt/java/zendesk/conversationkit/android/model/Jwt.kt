/*
 * Wraps a token string with equality and hashing based on that string. toString masks the string
 * as ***, so printing the object never shows the value.
 */
package zendesk.conversationkit.android.model

import com.google.firebase.firestore.pipeline.U

class Jwt internal constructor(internal val value: String) : U() {
    override fun toString(): String {
        return "Jwt(value=***)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Jwt) return false
        return value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
