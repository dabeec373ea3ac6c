/*
 * Single-method callback, passed on at creation, that supplies a new access token.
 */
package com.ixrevan.fisherman

fun interface FishermanTokenExpirationHandler {

    suspend fun getNewToken(): String
}
