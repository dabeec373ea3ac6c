/*
 * Serializes FlowActionType as its plain string value and rebuilds it through the companion's get
 * lookup, so the wire form is just that string.
 */
package com.ixrevan.sns.internal.core.data.serializer;

import com.google.firebase.firestore.util.x;
import com.ixrevan.sns.core.data.model.FlowActionType;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class FlowActionTypeSerializer implements KSerializer<FlowActionType> {

    public static final FlowActionTypeSerializer INSTANCE = new FlowActionTypeSerializer();

    /**
     * The descriptor is built by passing this serializer's fully qualified class name to x.a.
     */
    public static final SerialDescriptor descriptor = x.a("com.ixrevan.sns.internal.core.data.serializer.FlowActionTypeSerializer");

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, FlowActionType value) {
        encoder.encodeString(value.getValue());
    }

    @Override
    public FlowActionType deserialize(Decoder decoder) {
        String value = decoder.decodeString();
        // Whatever the lookup returns for an unrecognized string is passed back unchanged.
        return FlowActionType.Companion.get(value);
    }

}
