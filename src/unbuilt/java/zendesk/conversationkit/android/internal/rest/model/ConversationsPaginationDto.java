/*
 * Carries a single pagination flag that tells whether more conversations follow. Unlike the
 * required fields elsewhere, this field is optional, and its value falls back when absent.
 */
package zendesk.conversationkit.android.internal.rest.model;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class ConversationsPaginationDto {

    @NotNull
    public static final ConversationsPaginationDtoCompanion Companion = new ConversationsPaginationDtoCompanion();
    public final boolean hasMore;

    // seenMask flags which fields were present; a missing hasMore defaults to false.
    public ConversationsPaginationDto(int seenMask, boolean hasMore) {
        // Bit 0 decides whether the passed value is used; for example, seenMask 0 with hasMore
        // true still yields false, while seenMask 1 keeps true.
        if ((seenMask & 1) == 0) {
            this.hasMore = false;
        } else {
            this.hasMore = hasMore;
        }
    }

    @NotNull
    @Override
    public final String toString() {
        return androidx.activity.result.g.A(new StringBuilder("ConversationsPaginationDto(hasMore="), this.hasMore, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConversationsPaginationDto)) {
            return false;
        }
        // Compares only hasMore, which matches hashCode.
        return this.hasMore == ((ConversationsPaginationDto) obj).hasMore;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.hasMore);
    }
}
