/*
 * Converts QuoteValidationErrorResponse, a wrapper with one required element named response, to
 * and from its serialized form. The element's value is a whole QuoteValidationError object, so
 * decoding hands that part of the input to QuoteValidationErrorSerializer. The result, together
 * with a one-bit mask, goes to the wrapper's constructor. Encoding is delegated to
 * QuoteValidationErrorResponse's own writer, between beginStructure and endStructure.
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

public final class QuoteValidationErrorResponseSerializer implements GeneratedSerializer {
    public static final QuoteValidationErrorResponseSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        QuoteValidationErrorResponseSerializer quoteValidationErrorResponseSerializer = new QuoteValidationErrorResponseSerializer();
        INSTANCE = quoteValidationErrorResponseSerializer;
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.valnetia.mobilewidget.api.data.QuoteValidationErrorResponse", quoteValidationErrorResponseSerializer, 1);
        // false marks the element as required. Its index, 0, is the only one that deserialize
        // accepts.
        desc.addElement("response", false);
        descriptor = desc;
    }

    @Override // KSerializer
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        QuoteValidationError quoteValidationError = null;
        boolean running = true;
        // The mask stays 0 if the input has no response key and becomes 1 once the key is read.
        // The constructor receives it to learn whether the field was present.
        int mask = 0;
        while (running) {
            int index = composite.decodeElementIndex(desc);
            if (index == -1) {
                running = false;
            } else if (index != 0) {
                throw new UnknownFieldException(index);
            } else {
                // A repeated response key is decoded again, with the earlier object passed in as
                // the previous value.
                quoteValidationError = (QuoteValidationError) composite.decodeSerializableElement(desc, 0, QuoteValidationErrorSerializer.INSTANCE, quoteValidationError);
                mask |= 1;
            }
        }
        composite.endStructure(desc);
        return new QuoteValidationErrorResponse(mask, quoteValidationError, null);
    }

    @Override // KSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // KSerializer
    public final void serialize(Encoder encoder, Object obj) {
        QuoteValidationErrorResponse quoteValidationErrorResponse = (QuoteValidationErrorResponse) obj;
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        QuoteValidationErrorResponse.write$Self$valnetia_mobile_widget_prodRelease(quoteValidationErrorResponse, composite, desc);
        composite.endStructure(desc);
    }

    @Override // GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override // GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // There is one entry for the single element, and it is the same serializer that
        // deserialize uses.
        return new KSerializer[]{QuoteValidationErrorSerializer.INSTANCE};
    }
}
