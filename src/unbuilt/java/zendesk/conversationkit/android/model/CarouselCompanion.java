/*
 * Returns StatusType's lazily cached serializer; the first call creates it and later calls reuse
 * it.
 */
package zendesk.conversationkit.android.model;

import org.jetbrains.annotations.NotNull;

public final class CarouselCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) StatusType.$cachedSerializer$delegate.getValue();
    }
}
