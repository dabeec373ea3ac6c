package com.ixrevan.fisherman.exception

/** Capture was called after close. */
class FishermanClosedException : IllegalStateException("FishermanSDK instance is closed")

/** The server turned fingerprinting off for this client. */
class FishermanDisabledException : IllegalStateException("Fingerprinting is disabled")

/** The device info could not be loaded from the server. */
class FishermanInitializationException(cause: Throwable) :
    IllegalStateException("FishermanSDK initialization failed", cause)
