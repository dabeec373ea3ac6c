/*
 * Carries a title and a nullable timestamp, built only through the constructor that checks the
 * mask.
 */
package zendesk.conversationkit.android.internal.user;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class UserDto {

    @NotNull
    public static final UserDtoCompanion Companion = new UserDtoCompanion();
    public final String title;

    public final Long timestamp;

    public UserDto(int seen, String title, Long timestamp) {
        // Both low bits must be set. For example, seen=1 gives 1&3=1, which fails using the
        // JwtUnifiedSerializer descriptor.
        if (3 != (seen & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, JwtUnifiedSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.title = title;
        this.timestamp = timestamp;
    }
}
