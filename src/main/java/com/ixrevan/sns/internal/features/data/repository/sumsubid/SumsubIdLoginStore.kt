/*
 * Contract for persisting login state: the email is saved on its own, the login flags are saved
 * together, and both are read back as one LoginData.
 */
package com.ixrevan.sns.internal.features.data.repository.sumsubid

internal interface SumsubIdLoginStore {

    /**
     * The defaults describe a logged-out state with no email, no docs and no token.
     */
    data class LoginData(
        val email: String? = null,
        val isLoggedIn: Boolean = false,
        val hasDocs: Boolean = false,
        val token: String? = null,
    )

    fun clearLoginData()

    fun saveEmail(email: String)

    fun saveLoginState(isLoggedIn: Boolean, token: String?, hasDocs: Boolean)

    fun getLoginData(): LoginData

}
