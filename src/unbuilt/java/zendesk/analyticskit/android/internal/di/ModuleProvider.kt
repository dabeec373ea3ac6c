/*
 * Multi-purpose object whose behaviour is chosen by kind, while its single value field holds
 * whatever that kind needs. get() returns either existing objects or newly built ones, including
 * an OkHttpClient carrying default headers. b and e use value as a JSON format, and a sets a
 * drawable as a toolbar logo. Every method casts value without checking, so each constructor must
 * be paired with the methods that match what it stores.
 */
package zendesk.analyticskit.android.internal.di

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import com.google.android.material.appbar.MaterialToolbar
import com.google.firebase.firestore.remote.p
import dagger.internal.c
import kotlinx.serialization.json.t
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import xyz.lorvaria.pay.CoreModule
import xyz.lorvaria.pay.R
import zendesk.ui.android.conversation.waittimebanner.r

class ModuleProvider : c<Any>, zendesk.storage.android.a, coil.target.b {
    // Selects what get() provides and how value is used.
    @JvmField val kind: Int
    /**
     * Holds whatever the chosen kind needs; no method here reassigns it after construction.
     */
    @JvmField var value: Any?

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    /**
     * module is ignored, and the provider itself becomes value.
     */
    constructor(module: Any?, provider: c<*>?, kind: Int) {
        this.kind = kind
        this.value = provider
    }

    constructor(anchorView: View) {
        this.kind = 9
        val titleView: TextView = anchorView.findViewById(R.id.zuia_conversation_title)
        this.value = titleView
    }

    constructor() {
        this.kind = 8
        this.value = r(zendesk.ui.android.conversation.waittimebanner.t.a, 0, 0, 0)
    }

    constructor(jsonPlatformModule: t) {
        this.kind = 4
        this.value = jsonPlatformModule
    }

    /**
     * c and d ignore their drawable; only a acts on one.
     */
    override fun c(value: Drawable?) {}

    override fun d(value: Drawable?) {}

    /**
     * Throws ClassCastException unless value is a MaterialToolbar.
     */
    override fun a(result: Drawable) {
        (value as MaterialToolbar).setLogo(result)
    }

    /**
     * Resolves a serializer for cls through p.C and decodes json with it. Any Exception, including
     * one from a value that is not a t, yields null instead of propagating.
     */
    override fun b(cls: Class<*>, json: String): Any? = try {
        val jsonFormat: kotlinx.serialization.json.c = value as t
        jsonFormat.b(json, p.C(jsonFormat.b, cls) as kotlinx.serialization.b<Any?>)
    } catch (e: Exception) {
        null
    }

    /**
     * Unlike b, nothing is caught here, so a failure in p.C or a non-t value throws to the caller.
     */
    override fun e(type: Class<*>, `object`: Any?): String {
        val jsonFormat: kotlinx.serialization.json.c = value as t
        return jsonFormat.d(p.C(jsonFormat.b, type) as kotlinx.serialization.b<Any?>, `object`)
    }

    /**
     * Kinds 1, 2 and 5 return an existing object after passing it to
     * com.google.firebase.firestore.util.a.j. Kinds 0 and 3 and the fallback build a new object on
     * every call.
     */
    override fun get(): Any {
        when (kind) {
            0 -> {
                val storage = (value as io.sentry.hints.j).get() as zendesk.analyticskit.android.internal.storage.f
                return zendesk.storage.android.d(storage)
            }
            1 -> {
                val app = (value as CoreModule).app as zendesk.core.android.internal.app.a
                com.google.firebase.firestore.util.a.j(app)
                return app
            }
            2 -> {
                val scope = (value as CoreModule).coroutineScope as kotlinx.coroutines.internal.d
                com.google.firebase.firestore.util.a.j(scope)
                return scope
            }
            3 -> {
                return zendesk.android.internal.frontendevents.analyticsevents.model.c(2)
            }
            5 -> {
                val dispatcher = kotlinx.coroutines.internal.p.a
                com.google.firebase.firestore.util.a.j(dispatcher)
                return dispatcher
            }
            else -> {
                // Builds the messaging REST client with the default request headers.
                val restConfig = (value as zendesk.android.internal.di.c).get() as zendesk.messaging.android.internal.rest.g
                val builder = OkHttpClient.Builder()
                // Only the Accept-Language object depends on restConfig; the other five are built
                // from the constants 1 and null.
                val headers = setOf(
                    "Accept" to zendesk.messaging.android.internal.rest.a(1, null),
                    "Content-Type" to zendesk.messaging.android.internal.rest.b(1, null),
                    "Accept-Language" to zendesk.messaging.android.internal.rest.c(restConfig, null),
                    "User-Agent" to zendesk.messaging.android.internal.rest.d(1, null),
                    "X-Zendesk-Client" to zendesk.messaging.android.internal.rest.e(1, null),
                    "X-Zendesk-Client-Version" to zendesk.messaging.android.internal.rest.f(1, null),
                )
                // The loop keeps array order, so the header interceptor is handed to builder.a
                // before restConfig.b.
                val interceptors = arrayOf<Interceptor>(zendesk.okhttp.b(headers), restConfig.b)
                for (interceptor in interceptors) {
                    builder.a(interceptor)
                }
                return OkHttpClient(builder)
            }
        }
    }
}
