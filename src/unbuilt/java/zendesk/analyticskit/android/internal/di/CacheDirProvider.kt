/*
 * Provider whose get() reads messagingSettingsModule.b and, depending on the kind set at
 * construction, returns either a cache subdirectory File or the a_4 field of a model object; the
 * module argument is never stored.
 */
package zendesk.analyticskit.android.internal.di

import android.content.Context
import dagger.internal.c
import java.io.File

class CacheDirProvider(
    module: Any?,
    @JvmField val messagingSettingsModule: androidx.media3.exoplayer.drm.c,
    @JvmField val kind: Int,
) : c<Any> {
    override fun get(): Any {
        return when (kind) {
            0 -> {
                // The File is only a path, and nothing here creates the directory.
                val context = messagingSettingsModule.b as Context
                File(context.cacheDir, "zendesk.analyticskit.android")
            }
            else -> {
                val s = messagingSettingsModule.b as zendesk.android.messaging.model.b
                s.a_4
            }
        }
    }
}
