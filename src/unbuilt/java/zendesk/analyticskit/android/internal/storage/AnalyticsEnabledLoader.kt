package zendesk.analyticskit.android.internal.storage

internal class AnalyticsEnabledLoader(private val storage: AnalyticsStorage) {

    /**
     * If a stored value is not a Boolean, the cast throws instead of falling back.
     */
    fun load(): Boolean =
        storage.storage.b(
            Boolean::class.java,
            AnalyticsStorage.KEY_INTERNAL_ANALYTICS_ENABLEMENT
        ) as Boolean? ?: true // If nothing in store then it is enabled
}
