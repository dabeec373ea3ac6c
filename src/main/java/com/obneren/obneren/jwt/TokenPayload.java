package com.obneren.obneren.jwt;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TokenPayload {

	/**
	 * The "exp" claim as a date, or null if the token has none.
	 */
	public final Date expiration;

	/**
	 * The list of audiences for this token.
	 */
	public final List<String> audience;

	/**
	 * All of the token's claims, unmodifiable.
	 */
	public final Map<String, ElementClaim> claims;

	/**
	 * Create a TokenPayload with required json information
	 *
	 * @param expiration the expiration date
	 * @param audience the audiences
	 * @param claims the claims
	 */
	public TokenPayload(Date expiration, List<String> audience, HashMap<String, ElementClaim> claims) {
		// expiration is null when the token has no exp claim; no argument is checked here.
		this.expiration = expiration;
		this.audience = audience;
        // The map is wrapped, not copied, so later changes to the passed HashMap still show
        // through claims.
        this.claims = Collections.unmodifiableMap(claims);
	}

}
