/*
 * Returns the serializer held in the cached lazy delegate of ActionDto.Display, cast to
 * KSerializer, which creates it on the first access.
 */
package zendesk.conversationkit.android.internal.rest.model;

import org.jetbrains.annotations.NotNull;

public final class ViewDtoSerializer {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ActionDto.Display.$cachedSerializer$delegate.getValue();
    }
}
