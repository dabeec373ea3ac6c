/*
 * Keeps one OTP session as JSON in a private preferences file and mirrors it in sessionFlow.
 * Construction loads any stored value into the flow. Saving and clearing set the flow directly and
 * write with an asynchronous apply. The change listener re-reads the key, so edits to the same
 * file from elsewhere also reach the flow.
 */
package com.valnetia.mobilewidget.repository.impl

import android.content.Context
import android.content.SharedPreferences
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.core.LazyHolder
import com.valnetia.mobilewidget.model.response.OtpSessionData
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Caches the OTP session data in SharedPreferences scoped by environment.
 */
internal class OtpSessionStore(context: Context, environment: ValnetiaEnvironment) :
    SharedPreferences.OnSharedPreferenceChangeListener {
    companion object {
        private const val KEY = "key.otp_session"
    }

    private val json = LazyHolder.json.value

    /**
     * The environment name in the file name keeps, say, SANDBOX and PROD sessions apart.
     */
    private val prefs =
        context
            .getSharedPreferences("shared_pref.otp_session_repo_${environment.name}", Context.MODE_PRIVATE)

    val sessionFlow = MutableStateFlow<OtpSessionData?>(null)

    init {
        prefs.registerOnSharedPreferenceChangeListener(this)
        sessionFlow.value =
            prefs.getString(KEY, null)?.let {
                // Stored text that fails to decode throws here, so construction fails.
                json.decodeFromString(OtpSessionData.serializer(), it)
            }
    }

    /** Clears the cached OTP session. */
    fun clearSession() {
        prefs
            .edit()
            .remove(KEY)
            .apply()
        sessionFlow.value = null
    }

    /** Saves the OTP session to cache. */
    fun saveSession(data: OtpSessionData) {
        // Collectors see the new value at once. The listener later decodes the same value again.
        sessionFlow.value = data

        prefs
            .edit()
            .putString(KEY, json.encodeToString(OtpSessionData.serializer(), data))
            .apply()
    }

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences,
        key: String?,
    ) {
        // Other keys and a null key are ignored, leaving the flow as it was.
        if (key == KEY) {
            sessionFlow.value =
                prefs.getString(KEY, null)
                    ?.let { json.decodeFromString(OtpSessionData.serializer(), it) }
        }
    }
}
