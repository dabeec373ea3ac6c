/*
 * Holds the author and activity sent together as one serializable request body, with hand-written
 * toString and equals over both fields; hashCode combines the author's hash times 31 with the hash
 * of activity.type only.
 */
package zendesk.conversationkit.android.internal.rest.model

import kotlinx.serialization.Serializable

@Serializable
internal class ActivityDataRequestDto(val author: AuthorDto, val activity: ActivityDataDto) {
    override fun toString(): String {
        return "ActivityDataRequestDto(author=${this.author}, activity=${this.activity})"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivityDataRequestDto) return false
        if (this.author != other.author) return false
        if (this.activity != other.activity) return false
        return true
    }

    override fun hashCode(): Int {
        val result: Int = this.author.hashCode() * 31
        return result + activity.type.hashCode()
    }
}
