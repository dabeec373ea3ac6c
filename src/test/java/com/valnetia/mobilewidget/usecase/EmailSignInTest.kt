/*
 * Every test first runs signIn, which opens an EUR to BTC request, starts a one-time-code session
 * for the test's e-mail, offers one wrong code and then the code the backend recorded as sent.
 * Each test then checks what that sign-in left behind and drives one follow-up step: a token read,
 * a refresh, a logout or a ban. All calls run inside runBlocking on Dispatchers.IO, so the test
 * thread blocks until each one has finished.
 */
package com.valnetia.mobilewidget.usecase

import com.valnetia.mobilewidget.WidgetTest
import com.valnetia.mobilewidget.api.ApiException
import com.valnetia.mobilewidget.api.WidgetApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** E-mail one-time-code sign-in, its refresh, logout and ban, through the container. */
@RunWith(RobolectricTestRunner::class)
class EmailSignInTest : WidgetTest() {

    private fun signIn() = runBlocking(Dispatchers.IO) {
        val request = openRequest("EUR", "BTC")
        OtpSessionUseCase().createSession(request, email)
        try {
            // The wrong code must raise WrongOtp, so reaching fail means a wrong code was
            // accepted.
            ConfirmEmailCodeContinuation(PaymentMethodUseCase(), "000000", email)()
            fail("a wrong code signs in")
        } catch (e: ApiException.Server.WrongOtp) {
            assertEquals(2, e.attempts)
        }
        // The rejected attempt must leave no token, so any token found later comes from the right
        // code alone.
        assertNull(container.a.getToken())

        // The !! fails the test at once if the backend recorded no code for this e-mail.
        ConfirmEmailCodeContinuation(PaymentMethodUseCase(), backend.codeSentTo(email)!!, email)()
    }

    @Test
    fun theRightCodeStoresTheTokenAfterAWrongOneIsCounted() {
        signIn()
        runBlocking(Dispatchers.IO) {
            val token = container.k.getValidToken()
            assertEquals(email, WidgetApi.getUser(token.jwt).email)
            assertEquals(email, container.f.preferences.getString("key.user_email", null))
        }
    }

    @Test
    fun anExpiredTokenIsRefreshed() {
        signIn()
        runBlocking(Dispatchers.IO) {
            val token = container.a.getToken()!!
            // The copy differs only in an expiry moved one hour back, so the next valid-token
            // request has to go through the refresh.
            val expired = token.copy(jwtExpiresAt = token.jwtExpiresAt.minusHours(1))
            container.a.saveToken(expired)

            val refreshed = container.k.getValidToken()

            // A refresh must hand out a new refresh token and a later expiry, and the stored token
            // must then equal the returned one.
            assertNotEquals(token.refreshToken, refreshed.refreshToken)
            assertTrue(refreshed.jwtExpiresAt.isAfter(expired.jwtExpiresAt))
            assertEquals(refreshed, container.a.getToken())
        }
    }

    @Test
    fun logoutClearsTheSession() {
        signIn()
        runBlocking(Dispatchers.IO) {
            SessionActionContinuation(3, WalletSettingsUseCase())()

            assertNull(container.a.getToken())
            assertNull(container.f.preferences.getString("key.user_email", null))
            assertTrue(shouldClose.value)
        }
    }

    @Test
    fun aBlockedUserRaisesTheBannedFlag() {
        signIn()
        // The block comes after sign-in, so the token is still issued and the ban shows only on
        // the user call.
        backend.blockUser(email)
        runBlocking(Dispatchers.IO) {
            val token = container.k.getValidToken()
            try {
                WidgetApi.getUser(token.jwt)
                fail("a blocked user is served")
            } catch (e: ApiException.Server.Banned) {
            }
            // Catching Banned is not enough: the shared banned flag must also be set.
            assertTrue(banned.value)
        }
    }
}
