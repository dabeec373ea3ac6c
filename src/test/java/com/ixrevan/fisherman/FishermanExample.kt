/*
 * Runs one capture end to end against local fingerprint and capture servers that share the key
 * fp-key. It prints the result instead of asserting on it.
 */
package com.ixrevan.fisherman

import com.ixrevan.fisherman.stub.FishermanServer
import com.zalmeza.android.fpjs_pro.stub.FingerprintServer
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The fingerprint client library as its caller uses it (README: "The fingerprint client library"); surefire runs it
 * only when asked for by name. The servers are the stand-ins, started in Real mode.
 */
@RunWith(RobolectricTestRunner::class)
class FishermanExample {

    @Test
    fun capture() = FingerprintServer("fp-key").use { fingerprints ->
        FishermanServer(accessToken = "token-1").use { server ->
            server.mode = FishermanServer.Mode.Real("fp-key", fingerprints)

            // The last argument supplies a token whenever one is needed; it always returns
            // token-1, the token the server accepts.
            val sdk = FishermanSDK.create(
                RuntimeEnvironment.getApplication(),
                FishermanConfiguration(accessToken = "token-1", baseUrl = server.url),
            ) { "token-1" }
            // capture suspends, so runBlocking waits for it on the test thread.
            val result = runBlocking { sdk.capture("order-1") }
            println(result)
            sdk.close()
        }
    }
}
