/*
 * kotlinx.serialization serializer that accepts any JSON value as a String and writes a String
 * back. Decoding works only through a JSON decoder: it reads the whole element, returning a
 * primitive's content unquoted and an object or array as its JSON text.
 */
package com.valnetia.mobilewidget.model.local;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonPrimitive;

public final class AnyToStringSerializer implements KSerializer {
    public static final AnyToStringSerializer INSTANCE = new AnyToStringSerializer();
    public static final kotlinx.serialization.internal.Y descriptor = com.google.firebase.firestore.util.x.a("AnyToStringSerializer");

    @Override
    public String deserialize(Decoder decoder) {
        JsonDecoder jsonDecoder = decoder instanceof JsonDecoder ? (JsonDecoder) decoder : null;
        if (jsonDecoder == null) {
            // Other formats are refused because the element tree is available only through
            // JsonDecoder.
            throw new SerializationException("Expected JsonDecoder");
        }
        JsonElement element = jsonDecoder.decodeJsonElement();
        // Primitives yield their raw content, anything else its JSON text
        if (element instanceof JsonPrimitive) {
            return ((JsonPrimitive) element).getContent();
        }
        // Objects and arrays keep their JSON text, e.g. {"a":1} arrives as the string {"a":1},
        // whereas the primitive "abc" arrives as abc.
        return element.toString();
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Always encodes a plain string, so a value read in as object text is written back as a
        // quoted string rather than as an object.
        encoder.encodeString((String) value);
    }
}
