/*
 * Declares an abstract serializable base whose serializer is built on first use through a shared
 * lazy holder. The companion reads that holder.
 */
package zendesk.conversationkit.android.internal.rest.model;

import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public abstract class PolymorphicDto {

    @NotNull
    public static final PolymorphicDtoCompanion Companion = new PolymorphicDtoCompanion();
    // Lazily created serializer for this type hierarchy.
    public static final Object serializerDelegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(26));
}
