/*
 * Builds a credential option from a server client id, two flags and a nonce, and keeps the inputs
 * in public fields.
 */
package com.google.android.libraries.identity.googleid

import androidx.credentials.w
import kotlin.collections.v

/** Credential option built from a server client id, two flags and an optional nonce. */
class a
/**
 * The first two superclass arguments come from identical calls to b.V with the same four inputs.
 * autoSelectEnabled is also passed on directly, along with the fixed value 500.
 */
constructor(
  serverClientId: String,
  filterByAuthorized: Boolean,
  autoSelectEnabled: Boolean,
  nonce: String?,
) :
  w(
    com.google.android.gms.common.wrappers.b.V(
      serverClientId,
      filterByAuthorized,
      autoSelectEnabled,
      nonce,
    ),
    com.google.android.gms.common.wrappers.b.V(
      serverClientId,
      filterByAuthorized,
      autoSelectEnabled,
      nonce,
    ),
    autoSelectEnabled,
    v.a,
    500,
  ) {

  @JvmField val f: String = serverClientId
  @JvmField val g: String? = nonce
  @JvmField val h: Boolean = filterByAuthorized
  @JvmField val i: Boolean = autoSelectEnabled

  // Throws IllegalArgumentException for an empty serverClientId. This check runs only after the
  // superclass constructor and both V calls have already run.
  init {
    require(serverClientId.length> 0) {
      "serverClientId should not be empty"
    }
  }
}
