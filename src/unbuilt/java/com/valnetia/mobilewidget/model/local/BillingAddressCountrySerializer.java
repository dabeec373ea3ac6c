/*
 * kotlinx.serialization serializer for BillingAddressCountry with two required string elements,
 * code and label. A static block creates the single INSTANCE and its descriptor, and the element
 * order there sets the indices used everywhere else. deserialize loops over element indices
 * supplied by the decoder, notes each field it sees in a bitmask and passes both to the
 * BillingAddressCountry constructor. serialize hands the property writes to that class's
 * write$Self method between beginStructure and endStructure.
 */
package com.valnetia.mobilewidget.model.local;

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

public final class BillingAddressCountrySerializer implements GeneratedSerializer {
    public static final BillingAddressCountrySerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        BillingAddressCountrySerializer billingAddressCountrySerializer = new BillingAddressCountrySerializer();
        INSTANCE = billingAddressCountrySerializer;
        // The 2 is the element count and must match the number of addElement calls that follow.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.valnetia.mobilewidget.model.local.BillingAddressCountry", billingAddressCountrySerializer, 2);
        // false marks the element as required; adding code first and label second fixes them at
        // indices 0 and 1.
        pluginDescriptor.addElement("code", false);
        pluginDescriptor.addElement("label", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        // One serializer per element, in descriptor index order.
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public BillingAddressCountry deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        String code = null;
        boolean decoding = true;
        int seenFields = 0;
        String label = null;
        while (decoding) {
            // The decoder reports elements in whatever order the input has them and returns -1
            // when the structure is done, so the loop keeps going until that sentinel.
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                code = composite.decodeStringElement(serialDescriptor, 0);
                // Bit 1 stands for code and bit 2 for label, so an object with both fields gives
                // seenFields 3.
                seenFields |= 1;
            } else if (index == 1) {
                label = composite.decodeStringElement(serialDescriptor, 1);
                seenFields |= 2;
            } else {
                // Any index beyond the descriptor's two elements is rejected.
                throw new UnknownFieldException(index);
            }
        }
        // Closes the structure only after the loop has seen the end marker, so the decoder has
        // consumed the entire object.
        composite.endStructure(serialDescriptor);
        // The constructor gets the bitmask alongside the values; a field that never appeared
        // arrives as null with its bit clear.
        return new BillingAddressCountry(seenFields, code, label, null);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        BillingAddressCountry billingAddressCountry = (BillingAddressCountry) value;
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        BillingAddressCountry.write$Self$valnetia_mobile_widget_prodRelease(billingAddressCountry, composite, serialDescriptor);
        composite.endStructure(serialDescriptor);
    }
}
