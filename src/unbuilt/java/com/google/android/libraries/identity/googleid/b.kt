/*
 * Builds a credential option from a server client id, a nonce and a hosted domain, and keeps all
 * three in public fields.
 */
package com.google.android.libraries.identity.googleid

import androidx.credentials.w
import com.google.android.gms.dynamite.f
import kotlin.collections.v

/** Credential option built from a server client id and two optional strings. */
class b
/**
 * Passes true where class a passes its autoSelectEnabled flag, and passes 2000 where a passes 500.
 */
constructor(
  serverClientId: String,
  nonce: String?,
  hostedDomain: String?,
) :
  w(
    f.V(serverClientId, nonce, hostedDomain),
    f.V(serverClientId, nonce, hostedDomain),
    true,
    v.a,
    2000,
  ) {

  @JvmField val f_3: String = serverClientId
  @JvmField val g: String? = nonce
  @JvmField val h: String? = hostedDomain

  // An empty serverClientId throws IllegalArgumentException after f.V has already been called
  // twice.
  init {
    require(serverClientId.length > 0) { "serverClientId should not be empty" }
  }
}
