/*
 * Converts java.util.Date to and from a UTC timestamp string with millisecond precision for
 * kotlinx.serialization, using one shared SimpleDateFormat. Both directions lock that formatter.
 * Decoding never throws for a bad string and returns the current time instead.
 */
package com.ixrevan.sns.internal.core.data.serializer;


import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class DateSerializer implements KSerializer<Date> {

    public static final DateSerializer INSTANCE = new DateSerializer();
    /**
     * Declared as a primitive STRING kind, so formats write the date as a plain string and not as
     * a structured object.
     */
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("DateSerializer", PrimitiveKind.STRING.INSTANCE);

    /**
     * The trailing Z is a quoted literal, not a zone field, so the formatter is set to UTC
     * and UTC applies both ways.
     */
    public static final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

    static {
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Date deserialize(Decoder decoder) {
        String value = decoder.decodeString();
        try {
            Date date;
            // SimpleDateFormat keeps mutable parse state, so calls on the shared instance are
            // serialized; without the lock, concurrent decodes and encodes could corrupt each
            // other's results.
            synchronized (formatter) {
                date = formatter.parse(value);
            }
            return date == null ? new Date() : date;
        } catch (Throwable th) {
            // unparseable values fall back to the current date
        }
        return new Date();
    }

    @Override
    public void serialize(Encoder encoder, Date date) {
        String value;
        synchronized (formatter) {
            value = formatter.format(date);
        }
        encoder.encodeString(value);
    }

}
