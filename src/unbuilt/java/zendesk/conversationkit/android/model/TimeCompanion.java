/*
 * Returns the shared FieldOptionSerializer instance on every call and holds no state of its own.
 */
package zendesk.conversationkit.android.model;

import org.jetbrains.annotations.NotNull;

public final class TimeCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return FieldOptionSerializer.instance;
    }
}
