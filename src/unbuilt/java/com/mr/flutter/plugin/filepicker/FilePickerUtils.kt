/*
 * Maps file-picker type names to MIME patterns and keeps picker state in a private preferences
 * file, so a pick that finishes after its request is gone can still be recovered. saveLostResult
 * stores the picked files and drops the pending request in one edit, and getLostResult hands that
 * result back once and deletes it. jsonToMap and unwrapJson turn stored org.json trees back into
 * plain maps and lists.
 */
package com.mr.flutter.plugin.filepicker

import android.content.Context
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object FilePickerUtils {

	const val PREFS_NAME = "flutter_file_picker_lost_data"
	const val KEY_PENDING_REQUEST = "pending_request"
	const val KEY_LOST_RESULT = "lost_result"

	@JvmField
	var storage: com.dorsalin.fluttersecurestorage.i? = null
	@JvmField
	var enabled = false

	fun mapFileType(type: String): String? = when (type) {
		"any" -> "*/*"
		"audio" -> "audio/*"
		"image" -> "image/*"
		"video" -> "video/*"
		"media" -> "media"
		"dir" -> "dir"
		"custom" -> "*/*"
		else -> null
	}

	// ── Lost-data persistence helpers ──

	@Suppress("UNCHECKED_CAST")
	fun getPendingRequest(context: Context): PendingRequest? {
		// A missing key gives null, and so do malformed JSON or a missing "type", both caught
		// below; compressionQuality falls back to 0 and safOptions stays null when absent.
		val json = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
			.getString(KEY_PENDING_REQUEST, null) ?: return null
		return try {
			val obj = JSONObject(json)
			val type = obj.getString("type")
			val compressionQuality = obj.optInt("compressionQuality", 0)
			val safOptions = obj.optJSONObject("androidSafOptions")?.let(::jsonToMap)
			PendingRequest(type, compressionQuality, safOptions)
		} catch (_: Exception) {
			null
		}
	}

	fun saveLostResult(context: Context, files: ArrayList<PickedFile>) {
		val json = JSONObject().apply {
			put("files", JSONArray(files.map { JSONObject(it.toMap()) }))
		}.toString()
		// The result is stored and the pending request removed through one editor, so both changes
		// are applied together.
		context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
			.edit()
			.putString(KEY_LOST_RESULT, json)
			.remove(KEY_PENDING_REQUEST)
			.apply()
	}

	@Suppress("UNCHECKED_CAST")
	fun getLostResult(context: Context): HashMap<String, Any?>? {
		val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
		val json = prefs.getString(KEY_LOST_RESULT, null) ?: return null
		// The entry is removed before parsing, so a result, even a malformed one, is returned at
		// most once.
		prefs.edit().remove(KEY_LOST_RESULT).apply()
		return try {
			jsonToMap(JSONObject(json))
		} catch (_: Exception) {
			null
		}
	}

	@Throws(JSONException::class)
	fun jsonToMap(obj: JSONObject): HashMap<String, Any?> {
		val map = HashMap<String, Any?>()
		for (key in obj.keys()) {
			map[key] = unwrapJson(obj.get(key))
		}
		return map
	}

	@Throws(JSONException::class)
	fun unwrapJson(value: Any?): Any? {
		// Works recursively: {"a":[1,{"b":null}]} becomes a map with a = a list holding 1 and a
		// map with b = null.
		if (value == JSONObject.NULL) return null
		if (value is JSONObject) return jsonToMap(value)
		if (value is JSONArray) return (0 until value.length()).map { unwrapJson(value.get(it)) }
		return value
	}
}
