/*
 * Abstract base holding a StatusType payload, with serializers that are built lazily. writeSelf
 * encodes that payload as the only element it writes.
 */
package zendesk.conversationkit.android.model;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public abstract class ErrorModel {

    @NotNull
    public static final ErrorModelCompanion Companion = new ErrorModelCompanion();
    public static final Lazy[] $childSerializers;
    public static final Object lazySerializer$delegate;
    public final StatusType payload;

    static {
        // Both holders use PUBLICATION mode, so concurrent first access may build a serializer
        // more than once, but only one is kept.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        $childSerializers = new Lazy[]{LazyKt.lazy(mode, new SerializerProvider(11))};
        lazySerializer$delegate = LazyKt.lazy(mode, new SerializerProvider(12));
    }

    public ErrorModel(StatusType payload) {
        this.payload = payload;
    }

    public static final void writeSelf(ErrorModel errorModel, kotlinx.serialization.encoding.CompositeEncoder output, kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
        // Resolving the lazy child serializer here means the payload serializer is first created
        // on the first write, not when the class loads.
        output.encodeSerializableElement(descriptor, 0, (kotlinx.serialization.KSerializer) $childSerializers[0].getValue(), errorModel.payload);
    }

    public ErrorModel(StatusType payload, int seen) {
        this.payload = payload;
    }
}
