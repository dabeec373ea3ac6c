/*
 * Converts ValnetiaMobileWidgetInternal.InitializationData to and from kotlinx.serialization
 * formats as six named elements, two required and four optional. The static block builds the
 * descriptor. deserialize loops over the reported indexes, fills local values and a presence mask,
 * then passes both to the class's constructor. serialize delegates writing to the class's
 * generated write$Self method, and the gpayConfig element is read through
 * ValnetiaGPayConfigurationSerializer.
 */
package com.valnetia.mobilewidget;

import com.valnetia.mobilewidget.api.ValnetiaEnvironment;
import com.valnetia.mobilewidget.api.ValnetiaThemes;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for ValnetiaMobileWidgetInternal.InitializationData with six elements. The switch cases
 * must stay aligned with the order added in the static block.
 */
public final class ValnetiaMobileWidgetInitializationDataSerializer implements GeneratedSerializer {
    public static final ValnetiaMobileWidgetInitializationDataSerializer INSTANCE = new ValnetiaMobileWidgetInitializationDataSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        KSerializer[] childSerializers = ValnetiaMobileWidgetInternal.InitializationData.$childSerializers;
        // Bit n marks element n as read. For example, input with only environment, requestId and
        // singleUser yields 1 | 2 | 8 = 11, and the other locals keep their starting null or
        // false.
        int mask = 0;
        boolean singleUser = false;
        ValnetiaEnvironment environment = null;
        String requestId = null;
        String oneTimeToken = null;
        ValnetiaGPayConfiguration gpayConfig = null;
        ValnetiaThemes theme = null;
        boolean decoding = true;
        while (decoding) {
            int index = composite.decodeElementIndex(serialDescriptor);
            // Index -1 ends the loop once the decoder has no more elements; elements may arrive in
            // any order.
            switch (index) {
                case -1:
                    decoding = false;
                    continue;
                case 0:
                    environment = (ValnetiaEnvironment) composite.decodeSerializableElement(serialDescriptor, 0, childSerializers[0], environment);
                    mask |= 1;
                    continue;
                case 1:
                    requestId = composite.decodeStringElement(serialDescriptor, 1);
                    mask |= 2;
                    continue;
                case 2:
                    // oneTimeToken and gpayConfig are decoded as nullable, so an explicit null in
                    // the input is accepted and still sets that element's bit.
                    oneTimeToken = (String) composite.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, oneTimeToken);
                    mask |= 4;
                    continue;
                case 3:
                    singleUser = composite.decodeBooleanElement(serialDescriptor, 3);
                    mask |= 8;
                    continue;
                case 4:
                    gpayConfig = (ValnetiaGPayConfiguration) composite.decodeNullableSerializableElement(serialDescriptor, 4, ValnetiaGPayConfigurationSerializer.INSTANCE, gpayConfig);
                    mask |= 16;
                    continue;
                case 5:
                    // Theme uses slot 5 of the class's child serializers, the same way environment
                    // uses slot 0.
                    theme = (ValnetiaThemes) composite.decodeSerializableElement(serialDescriptor, 5, childSerializers[5], theme);
                    mask |= 32;
                    continue;
                default:
                    // Any index outside 0 to 5 throws UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(serialDescriptor);
        return new ValnetiaMobileWidgetInternal.InitializationData(mask, environment, requestId, oneTimeToken, singleUser, gpayConfig, theme, null);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ValnetiaMobileWidgetInternal.InitializationData data = (ValnetiaMobileWidgetInternal.InitializationData) value;
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        ValnetiaMobileWidgetInternal.InitializationData.write$Self$valnetia_mobile_widget_prodRelease(data, composite, serialDescriptor);
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] childSerializers = ValnetiaMobileWidgetInternal.InitializationData.$childSerializers;
        // Position n must hold the serializer for element n; slots 0 and 5 come from the class's
        // own array, as they do in deserialize.
        return new KSerializer[]{childSerializers[0], StringSerializer.INSTANCE, com.google.firebase.firestore.util.a.x(StringSerializer.INSTANCE), BooleanSerializer.INSTANCE, com.google.firebase.firestore.util.a.x(ValnetiaGPayConfigurationSerializer.INSTANCE), childSerializers[5]};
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
        // Environment and requestId are added as required, and the four later elements are
        // optional, so input may omit them.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.valnetia.mobilewidget.ValnetiaMobileWidgetInternal.InitializationData", INSTANCE, 6);
        serialDescriptor.addElement("environment", false);
        serialDescriptor.addElement("requestId", false);
        serialDescriptor.addElement("oneTimeToken", true);
        serialDescriptor.addElement("singleUser", true);
        serialDescriptor.addElement("gpayConfig", true);
        serialDescriptor.addElement("theme", true);
        descriptor = serialDescriptor;
    }
}
