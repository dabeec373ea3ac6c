/*
 * Returns the TypedPayloadDto serializer by casting its delegate to Lazy and reading the value,
 * which builds it on the first call.
 */
package zendesk.conversationkit.android.internal.rest.model;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;

public final class TypedPayloadDtoCompanion {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((Lazy) TypedPayloadDto.serializerDelegate).getValue();
    }
}
