package com.obneren.obneren.jwt;

import java.util.Map;

/**
 * A type token for a map of String keys to String values.
 */
class MapTypeToken extends com.google.gson.reflect.TypeToken<Map<String, String>> {

	/**
	 * Instances exist only to carry the Map<String, String> type argument; the class adds no
	 * state.
	 */
	public MapTypeToken() {}

}
