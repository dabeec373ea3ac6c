/*
 * Supplies this model's serializer by returning the shared FailedSerializer instance on every
 * call.
 */
package zendesk.conversationkit.android.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TypeSerializerCompanion {
    @NotNull
    public final KSerializer serializer() {
        return FailedSerializer.instance;
    }
}
