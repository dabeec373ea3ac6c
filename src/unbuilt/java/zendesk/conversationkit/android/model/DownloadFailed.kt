/*
 * A serializable error status tagged "download_failed" that carries StatusType.DOWNLOAD_FAILED.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("download_failed")
internal class DownloadFailed :
    ErrorModel(StatusType.DOWNLOAD_FAILED) {
    /**
     * This id is the same constant for every instance, so equals and hashCode treat all
     * DownloadFailed objects as equal.
     */
    internal val id: String = "DOWNLOAD_FAILED"

    override fun toString(): String {
        return "DownloadFailed(id=$id)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DownloadFailed) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
