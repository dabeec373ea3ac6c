/*
 * Converts ApiErrorData to and from its serialized form with kotlinx.serialization. The static
 * descriptor fixes five elements in order (attempts, canBeResentAfter, message, errors, status).
 * That order gives the indices used by deserialize, by childSerializers and by ApiErrorData's own
 * writer. Decoding reads elements by index in whatever order the input gives, records each one
 * seen in a bit mask, and passes the values and the mask to ApiErrorData's constructor. Encoding
 * is delegated entirely to ApiErrorData.
 */
package com.valnetia.mobilewidget.api.data;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class ApiErrorDataSerializer implements GeneratedSerializer {
    public static final ApiErrorDataSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        ApiErrorDataSerializer apiErrorDataSerializer = new ApiErrorDataSerializer();
        INSTANCE = apiErrorDataSerializer;
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.valnetia.mobilewidget.api.data.ApiErrorData", apiErrorDataSerializer, 5);
        desc.addElement("attempts", false);
        desc.addElement("canBeResentAfter", false);
        // The second argument marks an element as optional, and only message and status are marked
        // this way; the other three are reported as required by the descriptor.
        desc.addElement("message", true);
        desc.addElement("errors", false);
        desc.addElement("status", true);
        descriptor = desc;
    }

    @Override // KSerializer
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        KSerializer[] childSerializers = ApiErrorData.$childSerializers;
        Integer attempts = null;
        String message = null;
        String canBeResentAfter = null;
        List errors = null;
        String status = null;
        boolean running = true;
        // Bit i is set once element i is read. For input holding only attempts and errors, the
        // mask ends as 1 | 8 = 9, which tells the constructor which fields came from the input.
        int mask = 0;
        while (running) {
            int index = composite.decodeElementIndex(desc);
            // -1 is the decoder's signal that the structure has no more elements.
            if (index == -1) {
                running = false;
            } else if (index == 0) {
                // The current value is passed back in, so a key repeated in the input is decoded
                // again over the earlier result.
                attempts = (Integer) composite.decodeNullableSerializableElement(desc, 0, IntSerializer.INSTANCE, attempts);
                mask |= 1;
            } else if (index == 1) {
                canBeResentAfter = (String) composite.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, canBeResentAfter);
                mask |= 2;
            } else if (index == 2) {
                message = composite.decodeStringElement(desc, 2);
                mask |= 4;
            } else if (index == 3) {
                errors = (List) composite.decodeNullableSerializableElement(desc, 3, childSerializers[3], errors);
                mask |= 8;
            } else if (index != 4) {
                // An index outside 0..4 cannot be mapped to a field, so decoding stops with an
                // error.
                throw new UnknownFieldException(index);
            } else {
                status = (String) composite.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, status);
                mask |= 16;
            }
        }
        composite.endStructure(desc);
        return new ApiErrorData(mask, attempts, canBeResentAfter, message, errors, status, null);
    }

    @Override // KSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // KSerializer
    public final void serialize(Encoder encoder, Object obj) {
        ApiErrorData apiErrorData = (ApiErrorData) obj;
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        ApiErrorData.write$Self$valnetia_mobile_widget_prodRelease(apiErrorData, composite, desc);
        composite.endStructure(desc);
    }

    @Override // GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override // GeneratedSerializer
    public final KSerializer[] childSerializers() {
        KSerializer[] childSerializers = ApiErrorData.$childSerializers;
        // The entries must follow the descriptor's order. message is the only entry given as a
        // plain StringSerializer, which matches its non-nullable decodeStringElement call in
        // deserialize.
        return new KSerializer[]{com.google.firebase.firestore.util.a.x(IntSerializer.INSTANCE), com.google.firebase.firestore.util.a.x(StringSerializer.INSTANCE), StringSerializer.INSTANCE, com.google.firebase.firestore.util.a.x(childSerializers[3]), com.google.firebase.firestore.util.a.x(StringSerializer.INSTANCE)};
    }
}
