/*
 * Converts QuoteValidationError, a pair of amounts named amountFrom and amountTo, to and from its
 * serialized form with kotlinx.serialization. Both elements are required, and both are decoded
 * with AmountEntity's generated serializer in whatever order they appear in the input. Each
 * element read sets its bit in a mask, which goes to QuoteValidationError's constructor along with
 * the two values. Encoding is delegated to QuoteValidationError's own writer.
 */
package com.valnetia.mobilewidget.api.data;

import com.valnetia.mobilewidget.model.response.entity.AmountEntity;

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

public final class QuoteValidationErrorSerializer implements GeneratedSerializer {
    public static final QuoteValidationErrorSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        QuoteValidationErrorSerializer quoteValidationErrorSerializer = new QuoteValidationErrorSerializer();
        INSTANCE = quoteValidationErrorSerializer;
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.valnetia.mobilewidget.api.data.QuoteValidationError", quoteValidationErrorSerializer, 2);
        // The order of elements fixes their indices: amountFrom is 0 and amountTo is 1, both in
        // deserialize and in childSerializers.
        desc.addElement("amountFrom", false);
        desc.addElement("amountTo", false);
        descriptor = desc;
    }

    @Override // KSerializer
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        boolean running = true;
        // Bit 1 marks amountFrom and bit 2 marks amountTo. Input holding only amountTo gives mask
        // 2, and amountFrom reaches the constructor as null.
        int mask = 0;
        AmountEntity amountFrom = null;
        AmountEntity amountTo = null;
        while (running) {
            int index = composite.decodeElementIndex(desc);
            if (index == -1) {
                running = false;
            } else if (index == 0) {
                // The earlier value is passed back in, so a key seen twice is decoded again over
                // the first result.
                amountFrom = (AmountEntity) composite.decodeSerializableElement(desc, 0, AmountEntity.$serializer.INSTANCE, amountFrom);
                mask |= 1;
            } else if (index != 1) {
                // Only indices 0 and 1 exist, so any other index stops decoding with an error.
                throw new UnknownFieldException(index);
            } else {
                amountTo = (AmountEntity) composite.decodeSerializableElement(desc, 1, AmountEntity.$serializer.INSTANCE, amountTo);
                mask |= 2;
            }
        }
        composite.endStructure(desc);
        return new QuoteValidationError(mask, amountFrom, amountTo, null);
    }

    @Override // KSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // KSerializer
    public final void serialize(Encoder encoder, Object obj) {
        QuoteValidationError quoteValidationError = (QuoteValidationError) obj;
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        QuoteValidationError.write$Self$valnetia_mobile_widget_prodRelease(quoteValidationError, composite, desc);
        composite.endStructure(desc);
    }

    @Override // GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override // GeneratedSerializer
    public final KSerializer[] childSerializers() {
        AmountEntity.$serializer amountSerializer = AmountEntity.$serializer.INSTANCE;
        // A single shared instance serves both elements, and neither is wrapped as nullable.
        return new KSerializer[]{amountSerializer, amountSerializer};
    }
}
