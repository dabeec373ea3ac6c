/*
 * Abstract base recording a ContentType, which defaults to UNSUPPORTED when no type is given. Its
 * serializer sits in one shared holder that is initialised lazily.
 */
package zendesk.conversationkit.android.model;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public abstract class MessageContent {

    @NotNull
    public static final MessageContentCompanion Companion = new MessageContentCompanion();
    /**
     * The holder is created once at class load, but the serializer inside is only built on first
     * access, in PUBLICATION mode.
     */
    public static final Object supportedLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(24));
    public final ContentType contentType;

    public MessageContent() {
        this.contentType = ContentType.UNSUPPORTED;
    }

    public Boolean isSupported() {
        return null;
    }

    public MessageContent(ContentType contentType) {
        this.contentType = contentType;
    }
}
