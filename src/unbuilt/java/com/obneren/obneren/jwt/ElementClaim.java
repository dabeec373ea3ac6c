package com.obneren.obneren.jwt;

import com.google.gson.n;
import com.google.gson.s;

public final class ElementClaim extends Claim {

	public final n element;

	public ElementClaim(n element) {
		this.element = element;
	}

	@Override
	public final Long asLong() {
		// Only an element of type s gives a number; any other element, including null, gives null.
		if (!(element instanceof s)) {
			return null;
		}

		return element.a();
	}

}
