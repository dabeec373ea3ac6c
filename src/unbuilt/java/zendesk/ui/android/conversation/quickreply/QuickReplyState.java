/*
 * Unpacks a ConversationHeaderParams pair, casting its first slot to r and its second to
 * QuickReplyActions. A wrong slot type fails at construction.
 */
package zendesk.ui.android.conversation.quickreply;

import androidx.compose.runtime.r;
import zendesk.ui.android.conversation.header.ConversationHeaderParams;

public final class QuickReplyState {

    public final r state;
    public final QuickReplyActions actions;

    public QuickReplyState(ConversationHeaderParams conversationHeaderParams) {
        this.state = (r) conversationHeaderParams.first;
        this.actions = (QuickReplyActions) conversationHeaderParams.second;
    }
}
