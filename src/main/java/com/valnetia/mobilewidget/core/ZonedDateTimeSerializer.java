package com.valnetia.mobilewidget.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * Encodes org.threeten.bp.ZonedDateTime values as strings and parses them back using formatter ISO_ZONED_DATE_TIME.
 */
public final class ZonedDateTimeSerializer implements KSerializer<ZonedDateTime> {

    public static final ZonedDateTimeSerializer INSTANCE = new ZonedDateTimeSerializer();
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("ZonedDateTime", PrimitiveKind.STRING.INSTANCE);

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, ZonedDateTime obj) {
        // A value that is not an org.threeten.bp.ZonedDateTime fails here with ClassCastException. The text
        // written must match what deserialize parses.
        String value = obj.toString();

        encoder.encodeString(value);
    }

    @Override
    public final ZonedDateTime deserialize(Decoder decoder) {
        String text = decoder.decodeString();

        DateTimeFormatter formatter = DateTimeFormatter.ISO_ZONED_DATE_TIME;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(formatter, "formatter");
        return formatter.parse(text, ZonedDateTime.FROM);
    }
}
