/*
 * Unpacks a ConversationHeaderParams pair into a quick-reply selection callback from its first
 * slot and QuickReplyOptions from its second. Each slot is cast, so a mismatched type fails at
 * construction.
 */
package zendesk.ui.android.conversation.quickreply;

import kotlin.jvm.functions.Function1;
import zendesk.ui.android.conversation.header.ConversationHeaderParams;

public final class QuickReplyHandlers {

    public final Function1 onSelected;
    public final QuickReplyOptions callbacks;

    public QuickReplyHandlers(ConversationHeaderParams conversationHeaderParams) {
        this.onSelected = (Function1) conversationHeaderParams.first;
        this.callbacks = (QuickReplyOptions) conversationHeaderParams.second;
    }
}
