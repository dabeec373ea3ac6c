/*
 * Checks the SDK's capture against a local capture server in three cases: a simulated capture with
 * a token refresh, real captures through a fingerprint server, and a fingerprint failure. Each
 * test builds its own SDK through sdk(), and the server is closed after every test.
 */
package com.ixrevan.fisherman

import com.ixrevan.fisherman.exception.FishermanClosedException
import com.ixrevan.fisherman.stub.FishermanServer
import com.zalmeza.android.fpjs_pro.FingerprintException
import com.zalmeza.android.fpjs_pro.UnknownError
import com.zalmeza.android.fpjs_pro.stub.FingerprintServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FishermanSDKTest {

    private val server = FishermanServer(accessToken = "token-1")

    @After
    fun tearDown() = server.close()

    /**
     * By default the token handler throws, so a test that doesn't pass its own handler fails if
     * the SDK asks for a new token.
     */
    private fun sdk(handler: FishermanTokenExpirationHandler = FishermanTokenExpirationHandler { error("no token") }) =
        FishermanSDK.create(RuntimeEnvironment.getApplication(), FishermanConfiguration("token-1", server.url), handler)

    @Test
    fun simulatedCaptureRefreshesTheTokenSavesTheSimulationAndEndsWithClose() {
        server.mode = FishermanServer.Mode.Simulated("visitor-sim", null, listOf("vpn"))
        // The server now accepts only token-2 while the SDK is configured with token-1. The Ok
        // result below therefore shows that the handler's token was used.
        server.accessToken = "token-2"
        val sdk = sdk { "token-2" }

        val result = runBlocking { sdk.capture("order-1") }

        assertEquals(FishermanResult.Ok(FishermanFingerprint("visitor-sim")), result)
        val capture = server.captures.single()
        assertTrue(capture.simulated)
        // Simulated captures are saved with request ids that start with sim-.
        assertTrue(capture.requestId.startsWith("sim-"))

        sdk.close()
        // After close, capture returns an Err carrying FishermanClosedException rather than
        // throwing. It also saves nothing, as the count of 1 below shows.
        val closed = runBlocking { sdk.capture("order-2") } as FishermanResult.Err
        assertTrue(closed.error is FishermanError.Closed && closed.error.throwable is FishermanClosedException)
        assertEquals(1, server.captures.size)
    }

    @Test
    fun realCaptureSendsTheSignalsAndKeepsOneVisitorIdPerDevice() = FingerprintServer("fp-key").use { fingerprints ->
        server.mode = FishermanServer.Mode.Real("fp-key", fingerprints)
        val sdk = sdk()

        val first = runBlocking { sdk.capture("order-1") } as FishermanResult.Ok
        val second = runBlocking { sdk.capture("order-2") } as FishermanResult.Ok

        assertEquals(first.data, second.data)
        // Each capture is saved with its own request id but the same visitor id, and that id
        // matches what the fingerprint server recorded for the request.
        val (a, b) = server.captures
        assertNotEquals(a.requestId, b.requestId)
        assertEquals(listOf(first.data.visitorId, first.data.visitorId), listOf(a.visitorId, b.visitorId))
        assertEquals(a.visitorId, fingerprints.visitorIdOf(a.requestId))
    }

    @Test
    fun aFailedCaptureIsReturnedAndReportedToTheServer() = FingerprintServer("other-key").use { fingerprints ->
        server.mode = FishermanServer.Mode.Real("fp-key", fingerprints)

        val result = runBlocking { sdk().capture("order-1") } as FishermanResult.Err

        val failure = (result.error as FishermanError.FingerprintFailure).throwable as FingerprintException
        assertTrue(failure.error is UnknownError)
        assertEquals("Invalid API key", failure.message)
        // The error log may reach the server after capture has returned, so it is polled every 20
        // ms for up to 10 s.
        val deadline = System.currentTimeMillis() + 10_000
        while (server.serviceLogs.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val log = server.serviceLogs.single()
        assertEquals(listOf("error", "Error during calling fp sdk"), listOf(log.type, log.message))
        assertTrue(log.stacktrace!!.contains("Invalid API key"))
        // A failed capture saves nothing.
        assertTrue(server.captures.isEmpty())
    }
}
