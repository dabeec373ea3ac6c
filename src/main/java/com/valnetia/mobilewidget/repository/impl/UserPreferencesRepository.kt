/*
 * Keeps the signed-in user and the stay-in-app flag in a SharedPreferences file and mirrors both
 * into state flows. The constructor loads the stored values and registers the class as a change
 * listener. After that, writes made through saveUser reach userFlow through
 * onSharedPreferenceChanged rather than directly. clearUser removes the keys and resets userFlow
 * at once. balanceFlow starts as an IpInfo with null fields and is not updated by this class.
 */
package com.valnetia.mobilewidget.repository.impl

import android.content.Context
import android.content.SharedPreferences
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.core.LazyHolder
import com.valnetia.mobilewidget.model.response.IpInfo
import com.valnetia.mobilewidget.model.response.User
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json

internal class UserPreferencesRepository(context: Context, environment: ValnetiaEnvironment) :
    SharedPreferences.OnSharedPreferenceChangeListener {

    private val serializer: Json = LazyHolder.json.value
    /**
     * The environment name is part of the file name, so each environment keeps its own user and
     * flag.
     */
    val preferences = context
        .getSharedPreferences("shared_pref.user_repo_" + environment.name, Context.MODE_PRIVATE)

    val userFlow = MutableStateFlow<User?>(null)
    val balanceFlow = MutableStateFlow(IpInfo(ip = null, country = null))
    val agreedToStayFlow = MutableStateFlow(false)

    init {
        preferences.registerOnSharedPreferenceChangeListener(this)
        // The flow is null when no user is stored. Stored text that is not valid JSON makes
        // decodeFromString throw from the constructor.
        userFlow.value = preferences.getString("key.user", null)
            ?.let { serializer.decodeFromString(User.serializer(), it) }
        agreedToStayFlow.value = preferences.getBoolean("key.user_agreed_to_stay_in_app", false)
    }

    fun saveUser(user: User) {
        // Writes only the JSON. The listener decodes it back into userFlow once SharedPreferences
        // reports the change.
        preferences.edit()
            .putString("key.user", serializer.encodeToString(User.serializer(), user))
            .apply()
    }

    fun clearUser() {
        preferences.edit()
            .remove("key.user")
            .remove("key.userId")
            .remove("key.user_agreed_to_stay_in_app")
            .apply()
        // Set here so the flow is null at once. The listener will also read null for "key.user"
        // after the removal.
        userFlow.value = null
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Changes to other keys, including "key.userId", leave the flows untouched.
        when (key) {
            "key.user" -> {
                val decoded = preferences.getString("key.user", null)
                    ?.let { serializer.decodeFromString(User.serializer(), it) }
                userFlow.value = decoded
            }
            "key.user_agreed_to_stay_in_app" -> {
                agreedToStayFlow.value = preferences.getBoolean("key.user_agreed_to_stay_in_app", false)
            }
        }
    }
}
