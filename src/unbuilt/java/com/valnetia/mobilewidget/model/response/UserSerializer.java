/*
 * Converts a six-field user record to and from kotlinx.serialization formats. The static
 * descriptor marks only verified as optional, and childSerializers lists one serializer per
 * descriptor index. deserialize leaves verified false when the input lacks it and reports which
 * elements were read through a bit mask passed to the User constructor. Encoding delegates to
 * User's own write method between beginStructure and endStructure.
 */
package com.valnetia.mobilewidget.model.response;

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

public final class UserSerializer implements GeneratedSerializer {
	/**
	 * Set before the static block, which passes it into the descriptor.
	 */
	public static final UserSerializer INSTANCE = new UserSerializer();
	public static final PluginGeneratedSerialDescriptor descriptor;

	public UserSerializer() {
	}

	static {
		PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.valnetia.mobilewidget.model.response.User", INSTANCE, 6);
		desc.addElement("email", false);
		desc.addElement("firstName", false);
		desc.addElement("lastName", false);
		desc.addElement("country", false);
		desc.addElement("showInvitationPopup", false);
		// true makes verified the only optional element; deserialize starts it at false, so a
		// missing key yields false with bit 32 clear.
		desc.addElement("verified", true);
		descriptor = desc;
	}

	@Override
	public final KSerializer[] childSerializers() {
		StringSerializer stringSerializer = StringSerializer.INSTANCE;
		KSerializer nullableCountry = com.google.firebase.firestore.util.a.x(stringSerializer);
		BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
		// Index 4 pairs with the nullable Boolean read in deserialize, and index 5 is the plain
		// BooleanSerializer for verified; the order must follow the descriptor.
		return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, nullableCountry, com.google.firebase.firestore.util.a.x(booleanSerializer), booleanSerializer};
	}

	@Override
	public final Object deserialize(Decoder decoder) {
		PluginGeneratedSerialDescriptor desc = descriptor;
		CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
		String email = null;
		String firstName = null;
		String lastName = null;
		String country = null;
		// Boxed so it can stay null when absent or explicitly null, unlike the primitive verified.
		Boolean showInvitationPopup = null;
		boolean verified = false;
		int reading = 1;
		int bitMask = 0;
		while (reading != 0) {
			int index = compositeDecoder.decodeElementIndex(desc);
			// Bit n is set for element n. Example: input with email, firstName, lastName and
			// verified only gives 1|2|4|32 = 39 and leaves country and showInvitationPopup null.
			// Any index outside -1..5 throws UnknownFieldException.
			switch (index) {
				case -1:
					reading = 0;
					break;
				case 0:
					email = compositeDecoder.decodeStringElement(desc, 0);
					bitMask |= 1;
					break;
				case 1:
					firstName = compositeDecoder.decodeStringElement(desc, 1);
					bitMask |= 2;
					break;
				case 2:
					lastName = compositeDecoder.decodeStringElement(desc, 2);
					bitMask |= 4;
					break;
				case 3:
					// A nullable read that passes the current value as previousValue; an explicit
					// null still sets bit 8.
					country = (String) compositeDecoder.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, country);
					bitMask |= 8;
					break;
				case 4:
					showInvitationPopup = (Boolean) compositeDecoder.decodeNullableSerializableElement(desc, 4, BooleanSerializer.INSTANCE, showInvitationPopup);
					bitMask |= 16;
					break;
				case 5:
					verified = compositeDecoder.decodeBooleanElement(desc, 5);
					bitMask |= 32;
					break;
				default:
					throw new UnknownFieldException(index);
			}
		}
		compositeDecoder.endStructure(desc);
		// bitMask comes first, then the six values in descriptor order.
		return new User(bitMask, email, firstName, lastName, country, showInvitationPopup, verified, null);
	}

	@Override
	public final void serialize(Encoder encoder, Object obj) {
		User value = (User) obj;
		PluginGeneratedSerialDescriptor desc = descriptor;
		CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
		User.write$Self$valnetia_mobile_widget_prodRelease(value, compositeEncoder, desc);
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
