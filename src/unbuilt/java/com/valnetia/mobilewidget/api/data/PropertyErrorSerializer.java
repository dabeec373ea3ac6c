/*
 * Converts PropertyError to and from its serialized form with kotlinx.serialization. It uses two
 * required string elements, message at index 0 and propertyPath at index 1. The descriptor also
 * lets JSON input give the second element under the name property_path. Decoding collects the
 * strings and a bit mask of which ones were seen, then passes both to PropertyError's constructor.
 * Encoding is delegated to PropertyError's own writer.
 */
package com.valnetia.mobilewidget.api.data;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class PropertyErrorSerializer implements GeneratedSerializer {
    public static final PropertyErrorSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PropertyErrorSerializer propertyErrorSerializer = new PropertyErrorSerializer();
        INSTANCE = propertyErrorSerializer;
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.valnetia.mobilewidget.api.data.PropertyError", propertyErrorSerializer, 2);
        desc.addElement("message", false);
        desc.addElement("propertyPath", false);
        // pushAnnotation attaches to the most recently added element, so this call must come after
        // the propertyPath entry. A Json decoder that honours alternative names then reads
        // {"message":"m","property_path":"a.b"} with a.b at index 1.
        desc.pushAnnotation(new JsonNamesImpl(new String[]{"property_path"}, 0));
        descriptor = desc;
    }

    @Override // KSerializer
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        String message = null;
        String propertyPath = null;
        boolean running = true;
        // Bit 1 marks message and bit 2 marks propertyPath. Input with both gives 3, and input
        // with only message gives 1.
        int mask = 0;
        while (running) {
            int index = composite.decodeElementIndex(desc);
            if (index == -1) {
                running = false;
            } else if (index == 0) {
                message = composite.decodeStringElement(desc, 0);
                mask |= 1;
            } else if (index != 1) {
                // Any index beyond 1 has no field, so decoding fails.
                throw new UnknownFieldException(index);
            } else {
                propertyPath = composite.decodeStringElement(desc, 1);
                mask |= 2;
            }
        }
        composite.endStructure(desc);
        return new PropertyError(mask, message, propertyPath, null);
    }

    @Override // KSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // KSerializer
    public final void serialize(Encoder encoder, Object obj) {
        PropertyError propertyError = (PropertyError) obj;
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        PropertyError.write$Self$valnetia_mobile_widget_prodRelease(propertyError, composite, desc);
        composite.endStructure(desc);
    }

    @Override // GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override // GeneratedSerializer
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Both elements use the same serializer, in descriptor order. Neither is nullable, which
        // matches the decodeStringElement calls above.
        return new KSerializer[]{stringSerializer, stringSerializer};
    }
}
