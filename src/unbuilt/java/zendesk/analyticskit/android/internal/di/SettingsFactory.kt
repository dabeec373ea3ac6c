/*
 * get() casts settingsPropertiesModule.b to one of two model types chosen by kind and returns a
 * field of it: a_4 for kind 0 and a for any other kind. The field is read again on each call, and
 * a b of another type throws ClassCastException.
 */
package zendesk.analyticskit.android.internal.di

import dagger.internal.c

/**
 * Provides a value read from the settings object held by [settingsPropertiesModule].
 */
class SettingsFactory(
    module: Any?,
    @JvmField val settingsPropertiesModule: androidx.media3.exoplayer.drm.c,
    @JvmField val kind: Int,
) : c<Any> {
    override fun get(): Any {
        return when (kind) {
            0 -> {
                val s = settingsPropertiesModule.b as zendesk.analyticskit.android.model.d
                s.a_4
            }
            else -> {
                val s = settingsPropertiesModule.b as zendesk.guidekit.android.model.e
                s.a
            }
        }
    }
}
