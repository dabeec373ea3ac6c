/*
 * Converts a three-field record to and from kotlinx.serialization formats: confirmationSession,
 * email and requestId. The static descriptor fixes the element order, and childSerializers
 * supplies one serializer per element in that order. deserialize nests
 * ConfirmationSessionSerializer.INSTANCE for element 0, so decoding this record also runs that
 * serializer's own loop. Encoding delegates to the model's write method inside beginStructure and
 * endStructure.
 */
package com.valnetia.mobilewidget.model.response;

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

public final class OtpSessionDataSerializer implements GeneratedSerializer {
	/**
	 * Set before the static block runs, so the descriptor receives a non-null serializer.
	 */
	public static final OtpSessionDataSerializer INSTANCE = new OtpSessionDataSerializer();
	public static final PluginGeneratedSerialDescriptor descriptor;

	public OtpSessionDataSerializer() {
	}

	static {
		PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.valnetia.mobilewidget.model.response.OtpSessionData", INSTANCE, 3);
		// All three elements are marked non-optional.
		desc.addElement("confirmationSession", false);
		desc.addElement("email", false);
		desc.addElement("requestId", false);
		descriptor = desc;
	}

	@Override
	public final KSerializer[] childSerializers() {
		StringSerializer stringSerializer = StringSerializer.INSTANCE;
		// Element 0 reuses the confirmation session serializer; elements 1 and 2 share one
		// StringSerializer reference, matching descriptor order.
		return new KSerializer[]{ConfirmationSessionSerializer.INSTANCE, stringSerializer, stringSerializer};
	}

	@Override
	public final Object deserialize(Decoder decoder) {
		PluginGeneratedSerialDescriptor desc = descriptor;
		CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
		ConfirmationSession confirmationSession = null;
		String email = null;
		String requestId = null;
		int reading = 1;
		int bitMask = 0;
		while (reading != 0) {
			// Loops until -1, and index 3 or above throws UnknownFieldException. Example: input
			// with email and requestId but no confirmationSession gives bitMask = 2 | 4 = 6 and
			// leaves confirmationSession null.
			int index = compositeDecoder.decodeElementIndex(desc);
			if (index != -1) {
				if (index != 0) {
					if (index != 1) {
						if (index != 2) {
							throw new UnknownFieldException(index);
						}
						requestId = compositeDecoder.decodeStringElement(desc, 2);
						bitMask |= 4;
					} else {
						email = compositeDecoder.decodeStringElement(desc, 1);
						bitMask |= 2;
					}
				} else {
					// The current value goes in as previousValue, so a repeated key is decoded
					// again with it.
					confirmationSession = (ConfirmationSession) compositeDecoder.decodeSerializableElement(desc, 0, ConfirmationSessionSerializer.INSTANCE, confirmationSession);
					bitMask |= 1;
				}
			} else {
				reading = 0;
			}
		}
		compositeDecoder.endStructure(desc);
		// bitMask is the first constructor argument, with bit n set when element n was read.
		return new OtpSessionData(bitMask, confirmationSession, email, requestId, null);
	}

	@Override
	public final void serialize(Encoder encoder, Object obj) {
		OtpSessionData value = (OtpSessionData) obj;
		PluginGeneratedSerialDescriptor desc = descriptor;
		CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
		OtpSessionData.write$Self$valnetia_mobile_widget_prodRelease(value, compositeEncoder, desc);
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
