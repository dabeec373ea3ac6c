/*
 * kotlinx.serialization serializer for PaymentDdcData with three elements: event as a plain
 * string, fingerprint read through AnyToStringSerializer so that any JSON value becomes text, and
 * a nullable pspName that also accepts the JSON key psp_name. Unlike the billing serializers, both
 * directions are spelled out here. deserialize gathers the values plus a seen-field bitmask, and
 * serialize encodes the three properties in index order.
 */
package com.valnetia.mobilewidget.model.local;

import com.valnetia.mobilewidget.api.data.JsonNamesImpl;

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

public final class PaymentDdcDataSerializer implements GeneratedSerializer {
    public static final PaymentDdcDataSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PaymentDdcDataSerializer paymentDdcDataSerializer = new PaymentDdcDataSerializer();
        INSTANCE = paymentDdcDataSerializer;
        // Three elements; the count has to match the addElement calls that follow.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.valnetia.mobilewidget.model.local.PaymentDdcData", paymentDdcDataSerializer, 3);
        pluginDescriptor.addElement("event", false);
        pluginDescriptor.addElement("fingerprint", false);
        pluginDescriptor.addElement("pspName", false);
        // pushAnnotation attaches to the element added most recently, pspName, so JSON input may
        // name that key psp_name as an alternative.
        pluginDescriptor.pushAnnotation(new JsonNamesImpl(new String[]{"psp_name"}, 1));
        descriptor = pluginDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer nullableString = com.google.firebase.firestore.util.a.x(stringSerializer);
        // The array order must match the descriptor indices: 0 event, 1 fingerprint, 2 pspName.
        return new KSerializer[]{stringSerializer, AnyToStringSerializer.INSTANCE, nullableString};
    }

    @Override
    public PaymentDdcData deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        String event = null;
        boolean decoding = true;
        int seenFields = 0;
        String fingerprint = null;
        String pspName = null;
        while (decoding) {
            // Keys may arrive in any order; -1 ends the loop.
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                event = composite.decodeStringElement(serialDescriptor, 0);
                seenFields |= 1;
            } else if (index == 1) {
                // Uses AnyToStringSerializer, so a fingerprint sent as a JSON object is stored as
                // its JSON text, and a number as its digits.
                fingerprint = (String) composite.decodeSerializableElement(serialDescriptor, 1, AnyToStringSerializer.INSTANCE, fingerprint);
                seenFields |= 2;
            } else if (index == 2) {
                // A JSON null leaves pspName null but still sets bit 4, so a null value counts as
                // seen.
                pspName = (String) composite.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, pspName);
                seenFields |= 4;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(serialDescriptor);
        // The argument order differs from the billing constructors: values come first and the
        // bitmask last. With all three fields present, seenFields is 7.
        return new PaymentDdcData(event, fingerprint, pspName, seenFields);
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
        PaymentDdcData paymentDdcData = (PaymentDdcData) value;
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // Each encode names its descriptor index, which has to agree with the addElement order in
        // the static block.
        composite.encodeStringElement(serialDescriptor, 0, paymentDdcData.event);
        // The fingerprint is written as a JSON string even if it was read from an object, because
        // AnyToStringSerializer encodes text.
        composite.encodeSerializableElement(serialDescriptor, 1, AnyToStringSerializer.INSTANCE, paymentDdcData.fingerprint);
        // The nullable variant is used because pspName can be null, for example after it was
        // decoded from a JSON null.
        composite.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, paymentDdcData.pspName);
        composite.endStructure(serialDescriptor);
    }
}
