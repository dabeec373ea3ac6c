/*
 * Runs a delayed check of one download: after DownloadRepository.TIMEOUT_MILLIS it queries the
 * repository's DownloadManager and, for a download that is neither successful nor running, removes
 * it and sends the failure into repository.channel, which reaches collectors through
 * repository.events.
 */
package zendesk.conversationkit.android.internal.attachments

import android.app.DownloadManager
import kotlinx.coroutines.delay
import zendesk.conversationkit.android.internal.AttachmentMessage
import zendesk.conversationkit.android.model.attachments.DownloadAttachmentFailed

/**
 * After the timeout, removes the download and reports a failure unless it has
 * either completed successfully or is still running.
 */
internal class DownloadCompletionJob(
    private val repository: DownloadRepository,
    private val downloadId: Long,
    private val name: String,
    private val extension: String,
    private val path: String,
) {

    suspend fun invoke() {
        delay(DownloadRepository.TIMEOUT_MILLIS)

        val downloadQuery = DownloadManager.Query().setFilterById(downloadId)
        val downloadManager = repository.downloadManager
        downloadManager.query(downloadQuery).use { cursor ->
            if (!cursor.moveToFirst()) {
                // No row for the id, for example after an earlier removal, ends the job without
                // reporting.
                return
            }
            // Success counts here too, so only statuses such as pending, paused or failed lead to
            // removal.
            val inProgress =
                cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)).let { status ->
                    status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_RUNNING
                }
            cursor.close()

            if (!inProgress) {
                downloadManager.remove(downloadId)

                // send suspends until a collector of repository.events takes the message.
                repository.channel.send(
                    AttachmentMessage(DownloadAttachmentFailed(path, name, extension))
                )
            }
        }
    }
}
