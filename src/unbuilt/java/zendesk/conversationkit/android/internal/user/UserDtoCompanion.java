/*
 * Returns the shared JwtUnifiedSerializer instance as the serializer handed out for UserDto.
 */
package zendesk.conversationkit.android.internal.user;

import org.jetbrains.annotations.NotNull;

public final class UserDtoCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return JwtUnifiedSerializer.INSTANCE;
    }
}
