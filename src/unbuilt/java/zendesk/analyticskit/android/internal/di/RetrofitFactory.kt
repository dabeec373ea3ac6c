/*
 * Provider that, by kind, builds either an object through retrofit2.S or a cached OkHttpClient
 * from three injected providers whose required types change with kind. For kind 0 they must yield
 * a base URL String, an OkHttpClient and a retrofit2.j, regardless of their field names. For other
 * kinds they must yield a logging interceptor, a header interceptor and a cache directory. Each
 * call builds a new instance.
 */
package zendesk.analyticskit.android.internal.di

import dagger.internal.c
import java.io.File
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.S

class RetrofitFactory(
    module: Any?,
    @JvmField val settingsPropertiesModule: c<*>,
    @JvmField val serviceProvider: c<*>,
    @JvmField val cacheDirProvider: c<*>,
    @JvmField val kind: Int,
) : c<Any> {
    override fun get(): Any {
        return when (kind) {
            0 -> {
                val baseUrl = settingsPropertiesModule.get() as String
                val client = serviceProvider.get() as OkHttpClient
                val converterFactory = cacheDirProvider.get() as retrofit2.j
                S().apply {
                    a(baseUrl)
                    this.a = client
                    this.c.add(converterFactory)
                }.b()
            }
            else -> {
                // Matches HttpClientFactory's kind 0, including the 20971520-byte (20 MiB) cache
                // in cacheDir.
                val loggingInterceptor = settingsPropertiesModule.get() as HttpLoggingInterceptor
                val headerInterceptor = serviceProvider.get() as zendesk.okhttp.b
                val cacheDir = cacheDirProvider.get() as File
                OkHttpClient(OkHttpClient.Builder().apply {
                    a(loggingInterceptor)
                    a(headerInterceptor)
                    k = Cache(cacheDir, 20971520L)
                })
            }
        }
    }
}
