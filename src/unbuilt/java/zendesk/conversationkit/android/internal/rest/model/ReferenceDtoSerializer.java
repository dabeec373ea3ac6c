/*
 * Supplies a KSerializer by returning SurvivingAppUserDtoSerializer.INSTANCE, unchanged.
 */
package zendesk.conversationkit.android.internal.rest.model;

import org.jetbrains.annotations.NotNull;

public final class ReferenceDtoSerializer {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return SurvivingAppUserDtoSerializer.INSTANCE;
    }
}
