/*
 * Suspend function object returning the language tag of the locale from localeProvider.a(), via
 * toLanguageTag, for example "en-US".
 */
package zendesk.analyticskit.android.internal.di

class LocaleTagLambda(
    private val localeProvider: zendesk.core.ui.android.internal.local.a
) : suspend () -> String {
    override suspend operator fun invoke(): String {
        val ret = localeProvider.a().toLanguageTag()
        return ret
    }
}
