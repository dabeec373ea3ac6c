/*
 * Returns the serializer held in MessageActionBuyState's lazy delegate, which is built on first
 * access and reused on later calls.
 */
package zendesk.conversationkit.android.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ExposedSerializerCompanion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) MessageActionBuyState.$cachedSerializer$delegate.getValue();
    }
}
