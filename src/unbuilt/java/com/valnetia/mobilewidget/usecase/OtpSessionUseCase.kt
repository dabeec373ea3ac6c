/*
 * Keeps two private fields, set when the object is constructed: a WalletOptionsUseCase created
 * with 3, and the d value from N.e().repoProvider().
 */
package com.valnetia.mobilewidget.usecase

import com.google.firebase.firestore.pipeline.N

// The rest of OtpSessionUseCase (src/main/java): two fields that none of its functions reads, whose classes
// (the WalletOptionsUseCase kinds, the request state h) are not in the build.
internal class OtpSessionUseCase {
    private val holder = WalletOptionsUseCase(3)

    private val credentialsClient = N.e().repoProvider().d
}
