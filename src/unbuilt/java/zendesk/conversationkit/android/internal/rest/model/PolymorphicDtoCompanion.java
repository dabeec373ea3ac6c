/*
 * Returns the PolymorphicDto serializer by unwrapping its lazy delegate, which creates the value
 * on the first call.
 */
package zendesk.conversationkit.android.internal.rest.model;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;

public final class PolymorphicDtoCompanion {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((Lazy) PolymorphicDto.serializerDelegate).getValue();
    }
}
