package com.valnetia.mobilewidget.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.Y;

/**
 * Encodes org.threeten.bp.D values as strings and parses them back using formatter h.
 */
public final class ZonedDateTimeSerializer implements KSerializer {

    public static final ZonedDateTimeSerializer INSTANCE = new ZonedDateTimeSerializer();
    public static final Y descriptor = com.google.firebase.firestore.util.x.a("ZonedDateTime");

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // A value that is not an org.threeten.bp.D fails here with ClassCastException. The text
        // written must match what deserialize parses.
        String value = ((org.threeten.bp.D) obj).toString();

        encoder.encodeString(value);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        String text = decoder.o();

        org.threeten.bp.format.b formatter = org.threeten.bp.format.b.h;

        com.google.firebase.messaging.d.h0(formatter, "formatter");
        return formatter.b(text, org.threeten.bp.D.e);
    }
}
