/*
 * Turns a profile lookup into an ApiResult: success yields one map per entry under the registry's
 * name and enabled keys, while failure passes no value and drops the throwable itself.
 */
package com.zalmeza.android.fpjs_pro_internal

object ListResultMapper {
    /**
     * Resolved once when the object is first used, and both the success and failure results are
     * reported under this same key.
     */
    private val instanceKey = ConfigRegistry.PROFILES.key.asString()

    /**
     * Each profile becomes a name/enabled map. Any failure, whatever the throwable, maps to
     * DefaultErrorKind.
     */
    fun mapResult(profiles: Option<List<ProfileEntry>, Throwable>): ApiResult {
        return when (profiles) {
            is Some -> SignalSuccess(
                value2 = profiles.data.map { entry ->
                    mapOf(
                        ConfigRegistry.PROFILE_NAME.key.asString() to entry.name,
                        ConfigRegistry.PROFILE_ENABLED.key.asString() to entry.enabled,
                    )
                },
                instanceKey,
            )

            is None -> SignalFailure(
                instanceKey,
                null,
                SignalError.Kind.DefaultErrorKind,
            )
        }
    }
}
