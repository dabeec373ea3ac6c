/*
 * kotlinx.serialization serializer for BillingAddressState with three required string elements:
 * countryCode, code and label. The static block builds the sole INSTANCE together with its
 * descriptor, and the order of addElement calls defines the indices used by childSerializers and
 * deserialize. deserialize collects values and a bitmask of fields seen, then builds
 * BillingAddressState from them. serialize leaves the field writes to that class's write$Self
 * method, wrapped in beginStructure and endStructure.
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

public final class BillingAddressStateSerializer implements GeneratedSerializer {
    public static final BillingAddressStateSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        BillingAddressStateSerializer billingAddressStateSerializer = new BillingAddressStateSerializer();
        INSTANCE = billingAddressStateSerializer;
        // The 3 gives the element count and has to agree with the three addElement calls below.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.valnetia.mobilewidget.model.local.BillingAddressState", billingAddressStateSerializer, 3);
        // Each element is added with false, meaning required; the order fixes countryCode at 0,
        // code at 1 and label at 2.
        pluginDescriptor.addElement("countryCode", false);
        pluginDescriptor.addElement("code", false);
        pluginDescriptor.addElement("label", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        // Three string serializers, one for each descriptor index 0 to 2.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public BillingAddressState deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        String countryCode = null;
        boolean decoding = true;
        int seenFields = 0;
        String code = null;
        String label = null;
        while (decoding) {
            // Elements may come in any input order; -1 signals that no elements remain.
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                countryCode = composite.decodeStringElement(serialDescriptor, 0);
                // Bits 1, 2 and 4 record countryCode, code and label, so a complete object yields
                // 7, while one missing label yields 3.
                seenFields |= 1;
            } else if (index == 1) {
                code = composite.decodeStringElement(serialDescriptor, 1);
                seenFields |= 2;
            } else if (index == 2) {
                label = composite.decodeStringElement(serialDescriptor, 2);
                seenFields |= 4;
            } else {
                // An index the descriptor does not define ends decoding with
                // UnknownFieldException.
                throw new UnknownFieldException(index);
            }
        }
        // Runs only after the end marker, so the decoder finishes reading the structure before the
        // object is built.
        composite.endStructure(serialDescriptor);
        // The bitmask goes first and the values follow in index order; fields never seen are
        // passed as null.
        return new BillingAddressState(seenFields, countryCode, code, label, null);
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
        BillingAddressState billingAddressState = (BillingAddressState) value;
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        BillingAddressState.write$Self$valnetia_mobile_widget_prodRelease(billingAddressState, composite, serialDescriptor);
        composite.endStructure(serialDescriptor);
    }
}
