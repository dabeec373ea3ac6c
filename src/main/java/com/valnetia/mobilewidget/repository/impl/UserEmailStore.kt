/*
 * Keeps the e-mail in a private preferences file named after the environment, so each environment
 * holds its own value.
 */
package com.valnetia.mobilewidget.repository.impl

import android.content.Context
import android.content.SharedPreferences
import com.valnetia.mobilewidget.api.ValnetiaEnvironment

/**
 * The e-mail the user last signed in with, one SharedPreferences file per environment. Sign-in reads
 * it to tell whether the saved tokens still belong to the e-mail given; logout removes it.
 */
internal class UserEmailStore(context: Context, environment: ValnetiaEnvironment) {
    val preferences: SharedPreferences =
        context.getSharedPreferences("shared_pref.user_email_${environment.name}", Context.MODE_PRIVATE)

    fun saveEmail(email: String) {
        // apply() writes to disk asynchronously, and a later save overwrites the same key.
        preferences.edit().putString("key.user_email", email).apply()
    }
}
