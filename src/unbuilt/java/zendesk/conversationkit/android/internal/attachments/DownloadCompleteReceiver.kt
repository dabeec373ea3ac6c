/*
 * Converts DownloadManager completion broadcasts into AttachmentMessage events. onReceive looks up
 * the download by the id in the intent, reads its status and title, derives a name and extension
 * from the title, and sends a success or failure message into a private channel. The channel is a
 * rendezvous channel, so each send suspends until a collector of events takes it, and the sends
 * therefore run in coroutines launched on coroutineScope. Because events comes from consumeAsFlow,
 * it can be collected only once.
 */
package zendesk.conversationkit.android.internal.attachments

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Environment
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import zendesk.conversationkit.android.internal.AttachmentMessage
import zendesk.conversationkit.android.model.attachments.DownloadAttachmentFailed
import zendesk.conversationkit.android.model.attachments.DownloadAttachmentSuccess

internal class DownloadCompleteReceiver(
    private val coroutineScope: CoroutineScope
) : BroadcastReceiver() {
    private val channel = Channel<AttachmentMessage>()
    val events: Flow<AttachmentMessage> = channel.consumeAsFlow()

    private lateinit var downloadManager: DownloadManager
    private var isRegistered: Boolean = false

    override fun onReceive(context: Context, intent: Intent?) {
        downloadManager = context.getSystemService(DownloadManager::class.java)

        if (intent != null) {
            val extraId = DownloadManager.EXTRA_DOWNLOAD_ID
            // A missing extra gives -1; when the query finds no row, moveToFirst fails and
            // onReceive returns without sending anything.
            val downloadId = intent.getLongExtra(extraId, -1)
            val downloadQuery = DownloadManager.Query().setFilterById(downloadId)

            downloadManager.query(downloadQuery).use { cursor ->
                if (!cursor.moveToFirst()) return
                val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                val filename = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE))
                cursor.close()

                // The title is made of '_'-separated parts; pick the second-to-last part and the last part without its suffix.
                val name = filename.substringBeforeLast("_").substringAfterLast("_")
                // For the title "f_invoice_pdf.bin", name is "invoice" and extension is "pdf";
                // with no '_' in the title, name is the whole title and extension is the title
                // before its last '.'.
                val extension = filename.substringAfterLast("_").substringBeforeLast(".")

                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    val uri = File(
                        context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                        filename
                    )
                    // A successful download whose file is not found under its title in the app's
                    // external Documents directory sends nothing.
                    if (uri.exists()) {
                        coroutineScope.launch {
                            channel.send(
                                AttachmentMessage(
                                    DownloadAttachmentSuccess(
                                        uri,
                                        filename.toLocalFileName(),
                                        name,
                                        extension
                                    )
                                )
                            )
                        }
                    }
                } else {
                    // Any status other than successful, including pending or paused, is reported
                    // as a failure.
                    coroutineScope.launch {
                        channel.send(
                            AttachmentMessage(
                                DownloadAttachmentFailed(
                                    filename.toLocalFileName(),
                                    name,
                                    extension
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Drops the last two '_'-parts and keeps the last '.' suffix, so "f_invoice_pdf.bin"
         * becomes "f.bin".
         */
        private fun String.toLocalFileName() = "${this.substringBeforeLast('_').substringBeforeLast('_')}.${this.substringAfterLast('.')}"
    }
}
