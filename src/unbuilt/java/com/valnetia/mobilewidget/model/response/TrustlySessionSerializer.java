/*
 * Converts a ten-field session record, with a nested customer object and three nullable strings,
 * to and from kotlinx.serialization formats. The static descriptor fixes indices 0 to 9, and
 * childSerializers, the decode switch and serialize all follow that order. Adding or moving a
 * field therefore means updating all four places together. Unlike the other generated serializers
 * shown, serialize writes every element itself instead of calling a model write method.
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

public final class TrustlySessionSerializer implements GeneratedSerializer {
	/**
	 * Set before the static block, which passes it into the descriptor.
	 */
	public static final TrustlySessionSerializer INSTANCE = new TrustlySessionSerializer();
	public static final PluginGeneratedSerialDescriptor descriptor;

	public TrustlySessionSerializer() {
	}

	static {
		// The element count of 10 must equal the number of addElement calls below.
		PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.valnetia.mobilewidget.model.response.TrustlySession", INSTANCE, 10);
		// Every element is marked non-optional, including the three that deserialize reads as
		// nullable.
		desc.addElement("merchantId", false);
		desc.addElement("accessId", false);
		desc.addElement("paymentType", false);
		desc.addElement("currency", false);
		desc.addElement("customer", false);
		desc.addElement("merchantReference", false);
		desc.addElement("requestSignature", false);
		desc.addElement("notificationUrl", false);
		desc.addElement("transactionId", false);
		desc.addElement("authToken", false);
		descriptor = desc;
	}

	@Override
	public final KSerializer[] childSerializers() {
		StringSerializer stringSerializer = StringSerializer.INSTANCE;
		// Positions 7 to 9 of the returned array hold the serializers for notificationUrl,
		// transactionId and authToken, the elements deserialize and serialize treat as nullable.
		KSerializer nullableNotificationUrl = com.google.firebase.firestore.util.a.x(stringSerializer);
		KSerializer nullableTransactionId = com.google.firebase.firestore.util.a.x(stringSerializer);
		KSerializer nullableAuthToken = com.google.firebase.firestore.util.a.x(stringSerializer);
		// Order follows the descriptor indices: strings at 0 to 3, the customer serializer at 4,
		// strings at 5 and 6, then the three nullable entries.
		return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, TrustlyCustomerSerializer.INSTANCE, stringSerializer, stringSerializer, nullableNotificationUrl, nullableTransactionId, nullableAuthToken};
	}

	@Override
	public final Object deserialize(Decoder decoder) {
		PluginGeneratedSerialDescriptor desc = descriptor;
		CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
		String merchantId = null;
		String accessId = null;
		String paymentType = null;
		String currency = null;
		TrustlyCustomer customer = null;
		String merchantReference = null;
		String requestSignature = null;
		String notificationUrl = null;
		String transactionId = null;
		String authToken = null;
		// reading stays 1 until decodeElementIndex reports -1.
		int reading = 1;
		int bitMask = 0;
		while (reading != 0) {
			int index = compositeDecoder.decodeElementIndex(desc);
			// Each case sets bit 1 << index, so index 4 sets 16 and index 9 sets 512; an input
			// with all ten keys ends with 1023. Any index outside -1..9 throws
			// UnknownFieldException.
			switch (index) {
				case -1:
					reading = 0;
					break;
				case 0:
					merchantId = compositeDecoder.decodeStringElement(desc, 0);
					bitMask |= 1;
					break;
				case 1:
					accessId = compositeDecoder.decodeStringElement(desc, 1);
					bitMask |= 2;
					break;
				case 2:
					paymentType = compositeDecoder.decodeStringElement(desc, 2);
					bitMask |= 4;
					break;
				case 3:
					currency = compositeDecoder.decodeStringElement(desc, 3);
					bitMask |= 8;
					break;
				case 4:
					// The current customer goes in as previousValue, so a repeated key is decoded
					// again with it.
					customer = (TrustlyCustomer) compositeDecoder.decodeSerializableElement(desc, 4, TrustlyCustomerSerializer.INSTANCE, customer);
					bitMask |= 16;
					break;
				case 5:
					merchantReference = compositeDecoder.decodeStringElement(desc, 5);
					bitMask |= 32;
					break;
				case 6:
					requestSignature = compositeDecoder.decodeStringElement(desc, 6);
					bitMask |= 64;
					break;
				case 7:
					// An explicit null in the input yields null here but still sets bit 128, so
					// the mask marks that the key was present, not that it was non-null.
					notificationUrl = (String) compositeDecoder.decodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, notificationUrl);
					bitMask |= 128;
					break;
				case 8:
					transactionId = (String) compositeDecoder.decodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, transactionId);
					bitMask |= 256;
					break;
				case 9:
					authToken = (String) compositeDecoder.decodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, authToken);
					bitMask |= 512;
					break;
				default:
					throw new UnknownFieldException(index);
			}
		}
		compositeDecoder.endStructure(desc);
		// All ten values follow bitMask in descriptor order.
		return new TrustlySession(bitMask, merchantId, accessId, paymentType, currency, customer, merchantReference, requestSignature, notificationUrl, transactionId, authToken);
	}

	@Override
	public final void serialize(Encoder encoder, Object obj) {
		TrustlySession value = (TrustlySession) obj;
		PluginGeneratedSerialDescriptor desc = descriptor;
		CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
		// Writes elements strictly in index order 0 to 9, each exactly once, so output order
		// matches the descriptor whatever order the input had.
		compositeEncoder.encodeStringElement(desc, 0, value.merchantId);
		compositeEncoder.encodeStringElement(desc, 1, value.accessId);
		compositeEncoder.encodeStringElement(desc, 2, value.paymentType);
		compositeEncoder.encodeStringElement(desc, 3, value.currency);
		compositeEncoder.encodeSerializableElement(desc, 4, TrustlyCustomerSerializer.INSTANCE, value.customer);
		compositeEncoder.encodeStringElement(desc, 5, value.merchantReference);
		compositeEncoder.encodeStringElement(desc, 6, value.requestSignature);
		StringSerializer stringSerializer = StringSerializer.INSTANCE;
		// The nullable values are passed to the encoder even when null, and the encoder decides
		// how a null is written.
		compositeEncoder.encodeNullableSerializableElement(desc, 7, stringSerializer, value.notificationUrl);
		compositeEncoder.encodeNullableSerializableElement(desc, 8, stringSerializer, value.transactionId);
		compositeEncoder.encodeNullableSerializableElement(desc, 9, stringSerializer, value.authToken);
		// Closes the structure after all ten elements are written.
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
