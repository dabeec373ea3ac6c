/*
 * Holds the app's DownloadManager and a failure channel for timeout jobs, and merges that channel
 * with the receiver's completion events into one events flow.
 */
package zendesk.conversationkit.android.internal.attachments

import android.app.DownloadManager
import android.content.Context
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.merge
import zendesk.conversationkit.android.internal.AttachmentMessage

internal class DownloadRepository(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    downloadCompleteReceiver: DownloadCompleteReceiver
) {
    val channel = Channel<AttachmentMessage>()
    /**
     * Both sources come from consumeAsFlow, so events can be collected only once.
     */
    val events = merge(channel.consumeAsFlow(), downloadCompleteReceiver.events)

    val downloadManager = context.getSystemService(DownloadManager::class.java)

    companion object {
        // One minute, 60000 ms, which DownloadCompletionJob waits before its check.
        val TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(1)
    }
}
