/*
 * Turns a Gson JSON tree into a TokenPayload. Anything that is not a JSON object is rejected with
 * an exception. The exp member becomes a Date, the aud member becomes a list of strings, and every
 * member is wrapped as an ElementClaim in a claims map. getDateClaim is static, so other code can
 * convert any seconds-based member the same way.
 */
package com.obneren.obneren.jwt;

import com.google.gson.internal.i;
import com.google.gson.internal.j;
import com.google.gson.internal.l;
import com.google.gson.m;
import com.google.gson.n;
import com.google.gson.p;
import com.google.gson.q;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class JWTDeserializer implements m {

	public JWTDeserializer() {}

	@Override
	public final TokenPayload a(n json) {
		final String exceptionMessage = "The token's payload had an invalid JSON format.";

		// A p element, or anything that is not a q object, ends parsing with this exception before
		// any member is read.
		if (json instanceof p || !(json instanceof q)) {
			throw new androidx.compose.ui.res.e(exceptionMessage);
		}

		if (!(json instanceof q)) {
			throw new IllegalStateException("Not a JSON Object: " + json);
		}

		q objectMap = (q) json;
		l members = objectMap.a;
		String issuer = members.containsKey("iss") ? ((n) members.get("iss")).b() : null;
		String subject = members.containsKey("sub") ? ((n) members.get("sub")).b() : null;
		Date expiresAt = getDateClaim(objectMap, "exp");
		Date notBefore = getDateClaim(objectMap, "nbf");
		Date issuedAt = getDateClaim(objectMap, "iat");
		String jwtId = members.containsKey("jti") ? ((n) members.get("jti")).b() : null;
		// A missing aud gives an empty list and an array gives one string per element. Any other
		// value becomes a one-element list.
		List<String> audience = Collections.emptyList();
		if (members.containsKey("aud")) {
			n audElement = (n) members.get("aud");
			if (audElement instanceof com.google.gson.l) {
				audience = toStringList((com.google.gson.l) audElement);
			} else {
				audience = Collections.singletonList(audElement.b());
			}
		}

		// Every member, including exp and aud, also appears here under its own name, so the
		// payload can look up any claim.
		HashMap<String, ElementClaim> claims = new HashMap<>();
		Iterator iterator = ((j) members.entrySet()).iterator();
		while (((i) iterator).hasNext()) {
			Map.Entry entry = ((i) iterator).b();
			claims.put((String) entry.getKey(), new ElementClaim((n) entry.getValue()));
		}

		return new TokenPayload(expiresAt, audience, claims);
	}

	/**
	 * The element order is kept, and the list is sized to the array up front.
	 */
	private List<String> toStringList(com.google.gson.l array) {
		ArrayList elements = array.a;
		List<String> list = new ArrayList<>(elements.size());
		for (int i = 0; i < elements.size(); i++) {
			list.add(((n) elements.get(i)).b());
		}
		return list;
	}

	/**
	 * This returns null when the member is absent. Otherwise the member's a() value is taken as
	 * seconds, so a value of 90 gives a Date 90000 ms after the epoch.
	 */
	public static Date getDateClaim(q objectMap, String name) {
		l members = objectMap.a;
		if (!members.containsKey(name)) {
			return null;
		}

		long ms = ((n) members.get(name)).a() * 1000L;
		return new Date(ms);
	}

}
