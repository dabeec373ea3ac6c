/*
 * Returns MessageActionSize's lazily cached serializer; the first call creates it and every later
 * call reuses the same one.
 */
package zendesk.conversationkit.android.model;

import org.jetbrains.annotations.NotNull;

public final class PriceCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) MessageActionSize.$cachedSerializer$delegate.getValue();
    }
}
