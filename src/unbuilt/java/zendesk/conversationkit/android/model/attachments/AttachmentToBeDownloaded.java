/*
 * A single shared value object with no fields. Any two instances compare equal, which is why the
 * hash code is a fixed constant and the string form is simply the class name.
 */
package zendesk.conversationkit.android.model.attachments;

import com.google.firebase.firestore.pipeline.c;

public final class AttachmentToBeDownloaded extends c {
    public static final AttachmentToBeDownloaded INSTANCE = new AttachmentToBeDownloaded();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any object of this class is equal to this one, because it carries no state to compare.
        if (!(obj instanceof AttachmentToBeDownloaded)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -227429599;
    }

    @Override
    public final String toString() {
        return "AttachmentToBeDownloaded";
    }
}
