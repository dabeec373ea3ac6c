/*
 * Converts ValnetiaGPayConfiguration to and from kotlinx.serialization formats as a structure of
 * four named elements: an environment enum and three strings. The static block builds the
 * descriptor that both directions share. deserialize reads elements in whatever order the decoder
 * reports them and records which ones arrived, while serialize hands the writing to the
 * configuration's own generated write$Self method.
 */
package com.valnetia.mobilewidget;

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

/**
 * Serializer for ValnetiaGPayConfiguration. The element indexes handled in deserialize and the slots
 * in childSerializers must follow the order set in the static block.
 */
public final class ValnetiaGPayConfigurationSerializer implements GeneratedSerializer {
    public static final ValnetiaGPayConfigurationSerializer INSTANCE = new ValnetiaGPayConfigurationSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        KSerializer[] childSerializers = ValnetiaGPayConfiguration.$childSerializers;
        // Bit n is set when element n is read. For example, input carrying only environment and
        // merchantId ends with mask 1 | 4 = 5, and the constructor receives this mask together
        // with the values.
        int mask = 0;
        ValnetiaGPayEnvironment environment = null;
        String merchantCountry = null;
        String merchantId = null;
        String merchantName = null;
        boolean decoding = true;
        // Elements may arrive in any order; decodeElementIndex returns -1 once the structure has
        // no more elements, which ends the loop.
        while (decoding) {
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                // Any index other than 0 to 3 throws UnknownFieldException.
                                throw new UnknownFieldException(index);
                            }
                            merchantName = composite.decodeStringElement(serialDescriptor, 3);
                            mask |= 8;
                            continue;
                        }
                        merchantId = composite.decodeStringElement(serialDescriptor, 2);
                        mask |= 4;
                        continue;
                    }
                    merchantCountry = composite.decodeStringElement(serialDescriptor, 1);
                    mask |= 2;
                    continue;
                }
                // Environment is decoded with slot 0 of the configuration's own child serializers,
                // and the current value is passed in as the previous one.
                environment = (ValnetiaGPayEnvironment) composite.decodeSerializableElement(serialDescriptor, 0, childSerializers[0], environment);
                mask |= 1;
                continue;
            }
            decoding = false;
        }
        // The structure is closed only after the loop ends and before the object is built from the
        // collected values.
        composite.endStructure(serialDescriptor);
        return new ValnetiaGPayConfiguration(mask, environment, merchantCountry, merchantId, merchantName, null);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ValnetiaGPayConfiguration configuration = (ValnetiaGPayConfiguration) value;
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        ValnetiaGPayConfiguration.write$Self$valnetia_mobile_widget_prodRelease(configuration, composite, serialDescriptor);
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Slot order must match the descriptor's element order; only the environment slot comes
        // from the configuration class, and the other three are plain string serializers.
        return new KSerializer[]{ValnetiaGPayConfiguration.$childSerializers[0], StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        // All four elements are added with optional set to false, so the descriptor marks each one
        // as required.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.valnetia.mobilewidget.ValnetiaGPayConfiguration", INSTANCE, 4);
        serialDescriptor.addElement("environment", false);
        serialDescriptor.addElement("merchantCountry", false);
        serialDescriptor.addElement("merchantId", false);
        serialDescriptor.addElement("merchantName", false);
        descriptor = serialDescriptor;
    }
}
