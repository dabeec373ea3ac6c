/*
 * Provider whose get() builds one of two objects from three injected providers. The four-argument
 * constructor sets kind 0, which yields an OkHttpClient with a disk cache. The three-argument
 * constructor sets kind 1, which yields a zendesk.android.settings.internal.e. For kind 0 the same
 * fields must supply a logging interceptor, a header interceptor and a cache directory. Every
 * get() call queries all three providers and builds a new instance.
 */
package zendesk.analyticskit.android.internal.di

import dagger.internal.c
import java.io.File
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class HttpClientFactory : c<Any> {
    @JvmField val kind: Int
    @JvmField val settingsProvider: c<*>
    @JvmField val responseSettingsKsonProvider: c<*>
    @JvmField val dependencyProvider: c<*>

    constructor(settingsProvider: c<*>, responseSettingsKsonProvider: c<*>, dependencyProvider: c<*>) {
        this.kind = 1
        this.settingsProvider = settingsProvider
        this.responseSettingsKsonProvider = responseSettingsKsonProvider
        this.dependencyProvider = dependencyProvider
    }

    /**
     * module only selects kind 0 and is not stored.
     */
    constructor(module: i, settingsProvider: c<*>, responseSettingsKsonProvider: c<*>, dependencyProvider: c<*>) {
        this.kind = 0
        this.settingsProvider = settingsProvider
        this.responseSettingsKsonProvider = responseSettingsKsonProvider
        this.dependencyProvider = dependencyProvider
    }

    override fun get(): Any {
        return when (kind) {
            0 -> {
                val loggingInterceptor = settingsProvider.get() as HttpLoggingInterceptor
                val headerInterceptor = responseSettingsKsonProvider.get() as zendesk.okhttp.b
                val cacheDir = dependencyProvider.get() as File
                OkHttpClient(OkHttpClient.Builder().apply {
                    a(loggingInterceptor)
                    a(headerInterceptor)
                    // The okhttp Cache is capped at 20971520 bytes, which is 20 × 1024 × 1024, or
                    // 20 MiB.
                    k = Cache(cacheDir, 20971520L)
                })
            }
            else -> {
                // Any kind other than 0 ends up here, and a provider yielding a different type
                // throws ClassCastException.
                val settingsService = settingsProvider.get() as zendesk.android.settings.internal.a
                val responseParser = responseSettingsKsonProvider.get() as kotlinx.serialization.json.c
                val httpClient = dependencyProvider.get() as zendesk.android.internal.di.b
                zendesk.android.settings.internal.e(settingsService, responseParser, httpClient)
            }
        }
    }
}
