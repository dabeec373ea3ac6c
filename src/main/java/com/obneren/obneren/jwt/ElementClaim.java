package com.obneren.obneren.jwt;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public final class ElementClaim extends Claim {

	public final JsonElement element;

	public ElementClaim(JsonElement element) {
		this.element = element;
	}

	@Override
	public final Long asLong() {
		// Only an element of type JsonPrimitive gives a number; any other element, including null, gives null.
		if (!(element instanceof JsonPrimitive)) {
			return null;
		}

		return element.getAsLong();
	}

}
