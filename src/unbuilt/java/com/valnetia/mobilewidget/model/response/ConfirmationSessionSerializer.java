/*
 * Converts a four-field confirmation session to and from any kotlinx.serialization format. One
 * shared INSTANCE owns a descriptor built in the static block, and childSerializers, deserialize
 * and the model's write method all depend on its element order: sessionId, expirationTime,
 * canResendAfter, attempts. Decoding accepts elements in whatever order the decoder yields them
 * and records each one in a bit mask before building the object. Encoding hands the value to the
 * model's write method between beginStructure and endStructure.
 */
package com.valnetia.mobilewidget.model.response;

import com.valnetia.mobilewidget.core.ZonedDateTimeSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class ConfirmationSessionSerializer implements GeneratedSerializer {
	/**
	 * Static initializers run in textual order, so this is set before the static block below
	 * passes INSTANCE into the descriptor.
	 */
	public static final ConfirmationSessionSerializer INSTANCE = new ConfirmationSessionSerializer();
	public static final PluginGeneratedSerialDescriptor descriptor;

	public ConfirmationSessionSerializer() {
	}

	static {
		// The count of 4 must equal the number of addElement calls; the indices 0 to 3 assigned
		// here are the ones the decode branches test.
		PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.valnetia.mobilewidget.model.response.ConfirmationSession", INSTANCE, 4);
		// false marks each of the four elements as non-optional.
		desc.addElement("sessionId", false);
		desc.addElement("expirationTime", false);
		desc.addElement("canResendAfter", false);
		desc.addElement("attempts", false);
		descriptor = desc;
	}

	@Override
	public final KSerializer[] childSerializers() {
		// Array order must follow the descriptor indices: a string at 0, ZonedDateTimeSerializer
		// for the dates at 1 and 2, an int at 3.
		return new KSerializer[]{StringSerializer.INSTANCE, ZonedDateTimeSerializer.INSTANCE, ZonedDateTimeSerializer.INSTANCE, IntSerializer.INSTANCE};
	}

	@Override
	public final Object deserialize(Decoder decoder) {
		PluginGeneratedSerialDescriptor desc = descriptor;
		CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
		String sessionId = null;
		org.threeten.bp.D expirationTime = null;
		org.threeten.bp.D canResendAfter = null;
		// Elements missing from the input keep these starting values; the bit mask, not these
		// values, records what was actually read.
		int attempts = 0;
		int reading = 1;
		int bitMask = 0;
		// decodeElementIndex returns -1 once the structure is exhausted, which ends the loop, and
		// any index outside 0..3 throws UnknownFieldException. Example: input holding only
		// sessionId and attempts leaves bitMask = 1 | 8 = 9.
		while (reading != 0) {
			int index = compositeDecoder.decodeElementIndex(desc);
			if (index != -1) {
				if (index != 0) {
					if (index != 1) {
						if (index != 2) {
							if (index != 3) {
								throw new UnknownFieldException(index);
							}
							attempts = compositeDecoder.decodeIntElement(desc, 3);
							bitMask |= 8;
						} else {
							// The current value is passed as previousValue, so a repeated key is
							// decoded again with it.
							canResendAfter = (org.threeten.bp.D) compositeDecoder.decodeSerializableElement(desc, 2, ZonedDateTimeSerializer.INSTANCE, canResendAfter);
							bitMask |= 4;
						}
					} else {
						expirationTime = (org.threeten.bp.D) compositeDecoder.decodeSerializableElement(desc, 1, ZonedDateTimeSerializer.INSTANCE, expirationTime);
						bitMask |= 2;
					}
				} else {
					sessionId = compositeDecoder.decodeStringElement(desc, 0);
					bitMask |= 1;
				}
			} else {
				reading = 0;
			}
		}
		// Closes the structure only after the loop has consumed every element.
		compositeDecoder.endStructure(desc);
		// bitMask is the first constructor argument, with bit n set when element n was decoded.
		return new ConfirmationSession(bitMask, sessionId, expirationTime, canResendAfter, attempts, null);
	}

	@Override
	public final void serialize(Encoder encoder, Object obj) {
		ConfirmationSession value = (ConfirmationSession) obj;
		PluginGeneratedSerialDescriptor desc = descriptor;
		CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
		ConfirmationSession.write$Self$valnetia_mobile_widget_prodRelease(value, compositeEncoder, desc);
		compositeEncoder.endStructure(desc);
	}

	@Override
	public final KSerializer[] typeParametersSerializers() {
		return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}

}
