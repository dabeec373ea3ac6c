/*
 * Supplies a KSerializer by returning YearlyDtoSerializer.INSTANCE unchanged.
 */
package zendesk.conversationkit.android.internal.rest.model;

import org.jetbrains.annotations.NotNull;

public final class ZipDtoSerializer {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return YearlyDtoSerializer.INSTANCE;
    }
}
