/*
 * Base for serializable button actions, each of which carries a MessageActionType and exposes an
 * id. The serializer for the class and the serializer for its field are both created lazily on
 * first use. writeSelf encodes the action type as element 0 through the lazily built child
 * serializer.
 */
package zendesk.conversationkit.android.model;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

import org.jetbrains.annotations.NotNull;

@Serializable
public abstract class ButtonAction {
    @NotNull
    public static final HookCompanion Companion = new HookCompanion();
    /**
     * In PUBLICATION mode, several threads may each build the serializer, but every caller then
     * sees the one value that was published first.
     */
    public static final Lazy[] childSerializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerLazyInitializer(1))};
    public final MessageActionType actionType;
    public static final Object lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerLazyInitializer(2));

    public ButtonAction(MessageActionType actionType) {
        this.actionType = actionType;
    }

    // Writes the serializable fields of the given action to the encoder.
    public static final void writeSelf(ButtonAction buttonAction, CompositeEncoder output, SerialDescriptor descriptor) {
        output.encodeSerializableElement(descriptor, 0, (KSerializer) childSerializers[0].getValue(), buttonAction.actionType);
    }

    /**
     * The extra int is not stored; the action type is set exactly as in the one-argument
     * constructor.
     */
    public ButtonAction(MessageActionType actionType, int seen) {
        this.actionType = actionType;
    }

    public abstract String getId();
}
