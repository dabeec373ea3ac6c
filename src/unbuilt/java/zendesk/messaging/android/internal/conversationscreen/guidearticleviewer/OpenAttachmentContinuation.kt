/*
 * Opens an attachment by sending its url to the host as an OpenUrlEvent.
 */
package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer

internal suspend fun openAttachmentContinuation(viewModel: GuideArticleViewModel, action: OpenAttachment) {
    viewModel.eventChannel.send(OpenUrlEvent(action.attachment.url))
}
