/*
 * Abstract base for content that carries a FieldType and must supply its own label and summary.
 * Its serializers are created lazily on first use and then shared by every caller.
 */
package zendesk.conversationkit.android.model;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;

import zendesk.conversationkit.android.internal.rest.model.SerializerSupplier;

@kotlinx.serialization.Serializable
public abstract class ContentBase {

    @NotNull
    public static final ContentBaseCompanion Companion = new ContentBaseCompanion();
    public static final Lazy[] $childSerializers;
    public static final Object lazySerializer$delegate;
    public final FieldType type;

    static {
        // PUBLICATION mode lets racing threads each run a supplier, but all readers then see the
        // single value that was published first.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        $childSerializers = new Lazy[]{LazyKt.lazy(mode, new SerializerSupplier(18))};
        lazySerializer$delegate = LazyKt.lazy(mode, new SerializerSupplier(19));
    }

    public abstract String getLabel();

    public abstract String getSummary();

    public ContentBase(FieldType fieldType) {
        this.type = fieldType;
    }

    public ContentBase(FieldType fieldType, int seen) {
        this.type = fieldType;
    }
}
