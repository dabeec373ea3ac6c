/*
 * Defines an abstract serializable base that carries a discriminator string for its subtypes. Its
 * serializer is created lazily and reached through the companion.
 */
package zendesk.conversationkit.android.internal.rest.model;

import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public abstract class TypedPayloadDto {

    @NotNull
    public static final TypedPayloadDtoCompanion Companion = new TypedPayloadDtoCompanion();
    // Lazily created serializer for this type hierarchy.
    public static final Object serializerDelegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(24));
    /**
     * Set by both constructors exactly as passed, with no null check, and never changed
     * afterwards.
     */
    public final String discriminator;

    public TypedPayloadDto(String discriminator) {
        this.discriminator = discriminator;
    }

    /**
     * Takes a presence mask alongside the discriminator for the deserialization path.
     */
    public TypedPayloadDto(String discriminator, int seenMask) {
        this.discriminator = discriminator;
    }
}
