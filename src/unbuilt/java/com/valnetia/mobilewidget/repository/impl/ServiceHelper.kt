/*
 * Lets one object play many unrelated roles: URL launcher, gRPC client-call listener, notification
 * poster, reflective SSLSocket method caller, provider and storage-backed property delegate, each
 * keeping its state in the untyped slots first, second and third. kind is set by the constructor
 * used: 1 from getInstance, 3 for the messaging plugin, 4 for a context, 5 for a client call, 7
 * for sentry parts, 11 for storage providers and 13 for notifications. Methods cast the slots to
 * their role's types without checking kind, so calling one on a helper built for another role
 * throws ClassCastException or NullPointerException; among the methods only get branches on kind.
 * The SSL calls layer invoke, invokeOn and invokeAndUnwrap over findCompatibleMethod, which
 * filters findPublicMethod by return type. The gRPC callbacks a to d post their work to the client
 * call's executor, d by way of closeWithDeadline.
 */
package com.valnetia.mobilewidget.repository.impl

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.app.W
import com.google.common.collect.U
import com.valnetia.mobilewidget.model.response.PaymentMethod
import com.valnetia.mobilewidget.model.response.PaymentMethodsData
import io.flutter.embedding.engine.FlutterJNI
import io.flutter.plugins.urllauncher.WebViewActivity
import io.grpc.a0
import io.grpc.b0
import io.grpc.k0
import io.grpc.l0
import io.sentry.O2
import io.sentry.x0
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executors
import javax.net.ssl.SSLSocket
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.I0
import xyz.lorvaria.pay.R

// The rest of ServiceHelper (src/main/java): the roles merged in from other SDKs (URL launcher, gRPC, Sentry,
// notifications, SSL reflection, storage delegate).
class ServiceHelper(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField var kind: Int,
    @JvmField var third: Any?,
) : io.flutter.plugins.urllauncher.e, io.grpc.internal.v,
    dagger.internal.c<Any?> {
    /**
     * Fills slots by kind: 1 leaves all three null, 2 puts a queue in first, 7 builds the sentry
     * triple, and every other kind fills all three from the same factory call with null.
     */
    constructor(kind: Int) : this(null, null, kind, null) {
        when (kind) {
            // Only kind 7 fills slots here; for every other kind all three stay null, so a method
            // that casts a slot to a non-null type throws NullPointerException on such a helper.
            7 -> {
                first = io.sentry.protocol.v()
                second = O2()
                // Gives the same third as the three-argument sentry constructor given a null
                // context, since U.o gets null as its first argument and null for the rest.
                third = com.google.firebase.firestore.pipeline.U.o(
                    null as io.sentry.c?,
                    null,
                    null,
                    null
                )
            }
        }
    }

    /**
     * Kind 13: first is the context, second may be null when the notification service is
     * unavailable, and third collects every id passed to showNotification.
     */
    constructor(userRepo: dev.fluttercommunity.plus.device_info.b,
        context: Context
    ) : this(
        context,
        context
            .getSystemService(Context.NOTIFICATION_SERVICE)
            as? NotificationManager,
        13,
        ArrayList<Int>()
    ) {
        // The as? cast in the delegation gives null instead of throwing when the service is
        // missing or of another type, so the null check below covers both cases.
        val notificationManager =
            second as NotificationManager?
        if (android.os.Build.VERSION.SDK_INT >=
            android.os.Build.VERSION_CODES.O &&
            notificationManager != null
        ) {
            io.sentry.android.core.internal.util.b
                .p()
            val channel: NotificationChannel =
                io.sentry.android.core.internal.util.b
                    .y()
            io.sentry.android.core.internal.util.b
                .D(channel)
            zendesk.messaging.android.internal.proactivemessaging.a.b(
                channel
            )
            // Android creates no second channel when one with the same id already exists, so
            // building several kind-13 helpers repeats this step without duplicating the channel.
            notificationManager.createNotificationChannel(
                channel
            )
        }
    }

    companion object {
        /**
         * A public JvmField, so code outside can assign or clear it; getInstance only builds a
         * helper while this is null and otherwise returns whatever it holds.
         */
        @JvmField
        var instance: ServiceHelper? = null

        /**
         * Every key and value is cast to String, so any other type throws ClassCastException; null
         * values are stored as null strings.
         */
        fun mapToBundle(map: Map<*, *>): Bundle {
            val bundle = Bundle()
            for (key in map.keys as Set<String>) {
                bundle.putString(key, map[key] as String?)
            }
            return bundle
        }

        /**
         * Built on the first call and reused afterwards; the executor is shared between the loader
         * and third.
         */
        fun getInstance(): ServiceHelper {
            if (instance == null) {
                val isDeferredRetry =
                    com.google.android.gms.measurement.internal.B(
                        24
                    )
                val threadFactory =
                    io.flutter.a(
                        0
                    )
                threadFactory.b = 0
                // A cached pool has no fixed size: it starts threads from threadFactory on demand
                // and reuses idle ones, and this one pool is handed to both the loader and third.
                val executorService =
                    Executors
                        .newCachedThreadPool(
                            threadFactory
                        )
                val jni = FlutterJNI()
                val userRepo =
                    io.flutter.embedding.engine
                        .loader
                        .d()
                userRepo.b = false
                userRepo.e = jni
                userRepo.f = executorService
                // Kind 1: the configured loader goes in first, the B(24) object in second and the
                // executor in third.
                instance =
                    ServiceHelper(
                        userRepo,
                        isDeferredRetry,
                        1,
                        executorService
                    )
            }
            // Non-null here, because it either existed already or was just assigned.
            return instance!!
        }

        // Looks up a public method, walking up to the nearest public class.
        fun findPublicMethod(
            c: Class<*>?,
            name: String?,
            params: Array<Class<*>?>?
        ): Method? {
            var method: Method? =
                null
            if (c != null) {
                try {
                    // A non-public class is skipped for its superclass, and reaching the top of
                    // the hierarchy yields null.
                    if (c.getModifiers() and
                        Modifier.PUBLIC != 0
                    ) {
                        // getMethod searches public methods including inherited ones; a null
                        // params becomes an empty array, so null means looking for a no-argument
                        // method.
                        method =
                            c.getMethod(
                                name,
                                *(params ?: emptyArray())
                            )
                        if (method.modifiers and
                            Modifier.PUBLIC != 0
                        ) {
                            return method
                        }
                    } else {
                        // Each call climbs one superclass, and Object is public, so the climb
                        // stops there at the latest; example: a package-private socket class is
                        // skipped and its public superclass is searched instead.
                        return findPublicMethod(
                            c.superclass,
                            name,
                            params
                        )
                    }
                } catch (ignored: NoSuchMethodException) {
                    // getMethod threw before assigning, so this returns null.
                    return method
                }
            }
            // Reached when c is null, which also ends the climb past Object, or when the method
            // found is not public.
            return null
        }
    }

    /**
     * Kind 4: first is the context and second a com.airbnb.lottie.d built from the same context;
     * third stays null.
     */
    constructor(context: Context) : this(
        context,
        com.airbnb.lottie.d(
            context
        ),
        4,
        null
    )

    /**
     * Kind 3: each helper starts its own single-thread executor in first and a main-looper Handler
     * in second, with the plugin in third.
     */
    constructor(plugin: io.flutter.plugins.firebase.messaging.m) : this(
        Executors.newSingleThreadExecutor(),
        Handler(
            Looper.getMainLooper()
        ),
        3,
        plugin
    )

    /**
     * Kind 5: the listener callbacks a, b, c and d read the client call from third.
     */
    constructor(clientCall: io.grpc.internal.s, context: io.grpc.x) : this(context, null, 5, clientCall)

    /**
     * Kind 7 from given parts: apiKey and dsn go into first and second unchanged, and third is
     * whatever U.o returns for the context.
     */
    constructor(apiKey: io.sentry.protocol.v?, dsn: O2?, context: io.sentry.c?) : this(
        apiKey, dsn, 7,
        com.google.firebase.firestore.pipeline.U.o(
            context,
            null,
            null,
            null
        )
    )

    /**
     * Copies into kind 7; the other's third goes through U.o again instead of being reused as is.
     */
    constructor(other: ServiceHelper) : this(
        other.first as io.sentry.protocol.v?,
        other.second as O2?,
        other.third as io.sentry.c?
    )

    /**
     * Kind 11: the settings provider goes in first, the storage-type provider in second and the
     * context provider in third, the order get reads them in.
     */
    constructor(
        module: io.sentry.util.g,
        settingsProvider: androidx.media3.exoplayer.drm.c,
        storageTypeProvider: dagger.internal.c<*>,
        contextProvider: androidx.media3.exoplayer.drm.c
    ) : this(
        settingsProvider, storageTypeProvider, 11, contextProvider
    )

    /**
     * Kind 11 builds the "zendesk.analyticskit" storage; every other kind takes the second branch,
     * so its slots must hold the types cast there.
     */
    override fun get(): Any? = when (this.kind) {
        11 -> {
            val settings =
                (first as androidx.media3.exoplayer.drm.c).b as zendesk.analyticskit.android.model.d
            val storageType =
                (second as dagger.internal.c<*>).get() as zendesk.storage.android.e
            val context =
                (third as androidx.media3.exoplayer.drm.c).b as Context
            // The storage name is a fixed string, so every kind-11 helper asks for the same
            // storage, differing only in context, storage type and settings.b.
            com.google.firebase.firestore.pipeline.c.P(
                "zendesk.analyticskit",
                context,
                storageType,
                settings.b
            )
        }

        else -> {
            // The cast of second and its javaClass read below build nothing; they make a wrong
            // slot type throw ClassCastException before the dispatcher or repository is used.
            val configuration =
                (first as androidx.media3.exoplayer.drm.c).b as zendesk.conversationkit.android.b
            ((second as zendesk.android.internal.di.c).b as io.sentry.clientreport.g).javaClass
            val dispatcher = kotlinx.coroutines.U.a
            com.google.firebase.firestore.util.a.j(dispatcher)
            val repository =
                (third as kotlinx.serialization.modules.e).get() as zendesk.messaging.android.internal.conversationslistscreen.conversation.e
            val mapper = x0(11)
            zendesk.messaging.android.internal.conversationslistscreen.conversation.p(
                configuration,
                dispatcher,
                repository,
                mapper
            )
        }
    }

    /**
     * A null first accepts any return type; otherwise a method whose return type is not assignable
     * to first is treated as absent.
     */
    fun findCompatibleMethod(sslSocketClass: Class<*>?): Method? {
        // second is the method name and third the parameter types passed to findPublicMethod; the
        // search starts at the given class, and a null class gives null.
        var classHostAdapter =
            findPublicMethod(
                sslSocketClass,
                second as String?,
                third as Array<Class<*>?>?
            )
        if (classHostAdapter != null) {
            val returnType = this.first as Class<*>?
            if (returnType != null &&
                !returnType.isAssignableFrom(
                    classHostAdapter
                        .getReturnType()
                )
            ) {
                // Example: with first set to String::class.java, a method returning Object is
                // rejected here, while one returning String passes; with first null both are kept.
                classHostAdapter = null
            }
        }
        return classHostAdapter
    }

    /**
     * A missing method and IllegalAccessException both become AssertionError;
     * InvocationTargetException reaches the caller unchanged.
     */
    fun invokeOn(socket: SSLSocket, vararg args: Any?): Any? {
        // socket.javaClass is the runtime class, so public methods of the concrete socket class
        // are found even when SSLSocket itself does not declare them.
        val method: Method =
            findCompatibleMethod(
                socket.javaClass
            ) ?: throw AssertionError(
                ("Method " + (second as String?) +
                    " not supported for object " +
                    socket)
            )

        try {
            // Arguments are spread into Method.invoke; a wrong count or type makes it throw
            // IllegalArgumentException, which no catch here handles.
            return method.invoke(socket, *args)
        } catch (e: IllegalAccessException) {
            val err =
                AssertionError(
                    "Unexpectedly could not call: $method"
                )
            err.initCause(e)
            throw err
        }
    }

    /**
     * RuntimeExceptions thrown by the target are rethrown as is; checked exceptions and errors are
     * wrapped as the cause of an AssertionError.
     */
    fun invokeAndUnwrap(socket: SSLSocket, vararg args: Any?): Any? =
        try {
            // The AssertionErrors from invokeOn pass through unchanged, since only
            // InvocationTargetException is caught here.
            this.invokeOn(socket, *args)
        } catch (e: InvocationTargetException) {
            val targetException =
                e.targetException
            if (targetException is RuntimeException) {
                throw (targetException)
            } else {
                val exception =
                    AssertionError(
                        "Unexpected exception"
                    )
                exception.initCause(
                    targetException
                )
                throw (exception)
            }
        }

    // Like invokeOn, but a missing or inaccessible method is ignored.
    operator fun invoke(socket: SSLSocket, vararg args: Any?) {
        // The catch covers only the reflective call; a missing method is silently skipped.
        try {
            // A method filtered out for its return type is skipped the same way as one the class
            // lacks.
            val method = findCompatibleMethod(socket.javaClass)
            if (method != null) {
                try {
                    // InvocationTargetException is not caught by this inner try, so it reaches the
                    // outer catch and is unwrapped as in invokeAndUnwrap.
                    method.invoke(socket, *args)
                } catch (ignored: IllegalAccessException) {
                }
            }
        } catch (e: InvocationTargetException) {
            val targetException =
                e.targetException
            if (targetException is RuntimeException) {
                throw (targetException)
            } else {
                val exception =
                    AssertionError(
                        "Unexpected exception"
                    )
                exception.initCause(
                    targetException
                )
                throw (exception)
            }
        }
    }

    /**
     * Throws when third holds no Activity; returns false only when even WebViewActivity cannot be
     * started.
     */
    fun launchUrl(
        url: String,
        useCustomTab: Boolean,
        webViewOptions: io.flutter.plugins.urllauncher.g,
        browserOptions: io.flutter.plugins.urllauncher.a
    ): Boolean {
        // A null third throws io.flutter.plugins.urllauncher.b, while a value that is not an
        // Activity throws ClassCastException at this cast.
        if ((third as Activity?) == null) {
            throw io.flutter.plugins.urllauncher.b()
        }

        // The map from webViewOptions.c decides the custom-tab check and is also sent, as a
        // Bundle, with whichever intent ends up starting.
        val headers = webViewOptions.c
        val headersBundle: Bundle =
            mapToBundle(
                headers
            )

        var openInCustomTab: Boolean = useCustomTab

        // Custom tabs are used only when every header is one of these.
        if (useCustomTab) {
            // Example: headers {"Accept": "text/html"} keep the custom tab; adding "Authorization"
            // sets openInCustomTab to false, and the first such key ends the loop. With no headers
            // the tab is kept.
            for (key: String in headers.keys as Set<String>) {
                // Locale.US keeps lowercasing independent of the device locale, so "Accept" and
                // "ACCEPT" both match.
                val lowerCaseKey = key.lowercase(Locale.US)
                when (lowerCaseKey) {
                    "accept", "content-language", "content-type", "accept-language" -> {}
                    else -> {
                        openInCustomTab = false
                        break
                    }
                }
            }
        }

        if (openInCustomTab) {
            val uri = Uri.parse(url)
            val activity =
                third as Activity
            val builder =
                androidx.browser.customtabs
                    .l()
            builder.a.putExtra(
                "android.support.customtabs.extra.TITLE_VISIBILITY",
                if (browserOptions.a) 1 else 0
            )

            val customTabsIntent = builder.a()
            // Headers reach the browser through this extra; the WebView fallback uses the same
            // key.
            customTabsIntent.a.putExtra(
                "com.android.browser.headers",
                headersBundle
            )
            // With no activity to handle the tab, control falls through to the in-app WebView.
            try {
                customTabsIntent.a(
                    activity,
                    uri
                )
                return true
            } catch (ignored: ActivityNotFoundException) {
            }
        }

        // Reached when custom tabs were not requested, a header ruled them out, or no activity
        // could open the tab; the URL then opens in WebViewActivity.
        val activity = third as Activity
        val webViewFlag = WebViewActivity.e
        // The WebView intent carries the same headers Bundle as the custom tab, so headers reach
        // the page by either path.
        val intent: Intent =
            Intent(activity, WebViewActivity::class.java)
                .putExtra("url", url)
                .putExtra("enableJavaScript", webViewOptions.a)
                .putExtra("enableDomStorage", webViewOptions.b)
                .putExtra("com.android.browser.headers", headersBundle)

        try {
            (third as Activity).startActivity(
                intent
            )
            return true
        } catch (ignored: ActivityNotFoundException) {
            return false
        }
    }

    /**
     * A CANCELLED status is rewritten with a description of the deadline and fresh metadata when
     * the deadline check passes.
     */
    fun closeWithDeadline(status: l0, metadata: a0) {
        // third must hold the io.grpc.internal.s client call, as set by the kind-5 constructor;
        // its deadline, j and c_3 executor are used below.
        val clientCall = third as io.grpc.internal.s
        var status = status
        var metadata = metadata
        var effectiveDeadline: io.grpc.q? =
            clientCall.i_3.a_4
        clientCall.f_3.javaClass
        if (effectiveDeadline == null) {
            effectiveDeadline = null
        }

        // Example: status code CANCELLED with a deadline whose a() is true becomes the status
        // l0.h.a builds with the deadline description, and metadata is replaced by a new a0; every
        // other status passes through unchanged.
        if (status.a_4 == k0.CANCELLED &&
            effectiveDeadline != null && effectiveDeadline.a()
        ) {
            val descriptionBuilder =
                com.airbnb.lottie
                    .model
                    .animatable
                    .c()
            // clientCall.j.i writes into descriptionBuilder before the message is formed, so the
            // status text includes what it wrote.
            clientCall.j.i(
                descriptionBuilder
            )
            status =
                l0.h.a(
                    "ClientCall was cancelled at or after deadline. $descriptionBuilder"
                )
            metadata = a0()
        }

        io.perfmark.b.b()

        // The q task is built after any rewrite, so it carries the final status and metadata.
        val op =
            io.grpc.internal.q(
                this,
                status,
                metadata
            )
        // The close is posted to the call's executor rather than run on the calling thread.
        clientCall.c_3.execute(
            op
        )
    }

    /**
     * num serves as both the notification id and the PendingIntent request code, so reusing it
     * replaces the earlier notification and intent.
     */
    fun showNotification(num: Int, title: String, body: String, data: Map<String?, String?>) {
        (third as ArrayList<Int>).add(
            num
        )

        // first must be a Context and third an ArrayList<Int>, which only the notification
        // constructor sets up; on other helpers the casts throw.
        val context = first as Context
        val builder =
            androidx.core.app.x(
                context,
                "PROACTIVE_MESSAGING_NOTIFICATION_CHANNEL_ID"
            )

        // Null when data has no CAMPAIGN_ID key; it is then put on the intent as a null String
        // extra.
        val campaignId =
            data["CAMPAIGN_ID"]

        builder.e =
            androidx.core.app.x.c(
                title
            )
        builder.f =
            androidx.core.app.x.c(
                body
            )
        builder.N.icon = R.drawable.zma_default_notification_icon
        builder.B = "msg"
        builder.d(16, true)

        val launchIntent: Intent?
        val conversationKitServiceLocator =
            zendesk.android.p.e
        val bootstrapConfiguration =
            com.google.firebase.firestore.util.a.r()
        // With a configuration from r(), the tap opens the intent messagingscreen.j builds from
        // its a_4; without one it falls back to the app's own launch intent.
        if (bootstrapConfiguration != null) {
            val pushClickConversationEntryPoint =
                zendesk.android.messaging.n()
            val conversationActivityIntent =
                zendesk.messaging.android.internal.messagingscreen.j(
                    context,
                    bootstrapConfiguration.a_4,
                    null as String?,
                    pushClickConversationEntryPoint
                )
            launchIntent =
                conversationActivityIntent.a
            // Clears any flags the conversation intent already carried before it is wrapped.
            launchIntent.setFlags(0)
        } else {
            // Can be null when the package has no launcher activity; the notification is then
            // built without a tap action.
            launchIntent =
                context.packageManager
                    .getLaunchIntentForPackage(
                        context.packageName
                    )
        }

        launchIntent?.putExtra(
            "NOTIFICATION_ID",
            num
        )
        launchIntent?.putExtra(
            "CAMPAIGN_ID",
            campaignId
        )
        // Above API 30 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is added only
        // there.
        val flag =
            if (Build.VERSION.SDK_INT > 30) {
                // FLAG_ONE_SHOT lets the PendingIntent be sent only once, so the tap action fires
                // at most once.
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_ONE_SHOT
            }
        if (launchIntent != null) {
            builder.h =
                PendingIntent.getActivity(
                    context,
                    num,
                    launchIntent,
                    flag
                )
        }

        val notification =
            builder.a()
        val notificationManager =
            W(context)

        // When the user has disabled notifications, nothing is posted, but num is still recorded
        // in third.
        if (notificationManager
                .b
                .areNotificationsEnabled()
        ) {
            notificationManager.a(
                num,
                notification
            )
            return
        }
        val logger = zendesk.logger.a.a
    }

    /**
     * Posts the metadata to the call's executor in a p task, so its handling runs there rather
     * than on the thread calling a; the io.perfmark.b calls bracket the step.
     */
    override fun a(metadata: a0) {
        val clientCall = third as io.grpc.internal.s
        io.perfmark.b.c()

        try {
            val tag = clientCall.b_4
            io.perfmark.b.a()
            io.perfmark.b.b()
            clientCall.c_3.execute(
                io.grpc.internal.p(
                    this,
                    metadata
                )
            )
        } catch (thrown: Throwable) {
            // A failure while closing the trace is attached as suppressed so the original
            // throwable propagates.
            try {
                io.perfmark.b.a_4.javaClass
            } catch (suppressed: Throwable) {
                thrown.addSuppressed(
                    suppressed
                )
            }
            throw thrown
        }
        // This closing step runs on the normal path too; the catch differs only by keeping the
        // original throwable when the step itself throws.
        io.perfmark.b.a_4.javaClass
    }

    override fun b() {
        val clientCall = third as io.grpc.internal.s
        // The call type comes from clientCall.a_4.c_3; a value that is not a b0 throws
        // ClassCastException before any check.
        val type =
            clientCall.a_4.c_3 as b0
        // Readiness events are not forwarded for UNARY and SERVER_STREAMING calls.
        if (type == b0.UNARY || type == b0.SERVER_STREAMING) {
            return
        }

        io.perfmark.b.c()
        try {
            io.perfmark.b.a()
            io.perfmark.b.b()
            // Posts an r task carrying this helper, with the same trace bracketing and
            // suppressed-throwable handling as a.
            clientCall.c_3.execute(
                io.grpc.internal.r(
                    this
                )
            )
        } catch (thrown: Throwable) {
            try {
                io.perfmark.b.a_4.javaClass
            } catch (suppressed: Throwable) {
                thrown.addSuppressed(
                    suppressed
                )
            }
            throw thrown
        }

        io.perfmark.b.a_4.javaClass
    }

    /**
     * Same posting and trace handling as a, with the U input passed to p in place of metadata.
     */
    override fun c(input: U) {
        val clientCall = third as io.grpc.internal.s
        io.perfmark.b.c()
        try {
            val tag = clientCall.b_4
            io.perfmark.b.a()
            io.perfmark.b.b()
            clientCall.c_3.execute(io.grpc.internal.p(this, input))
        } catch (thrown: Throwable) {
            try {
                io.perfmark.b.a_4.javaClass
            } catch (suppressed: Throwable) {
                thrown.addSuppressed(
                    suppressed
                )
            }
            throw thrown
        }
        io.perfmark.b.a_4.javaClass
    }

    /**
     * Closing goes through closeWithDeadline, so deadline cancellations are reported with the
     * rewritten status.
     */
    override fun d(status: l0, rpcProgress: io.grpc.internal.u, trailers: a0) {
        io.perfmark.b.c()
        try {
            val clientCallTracer =
                (third as io.grpc.internal.s).b_4
            io.perfmark.b.a()
            // Unlike a, b and c, no task is built here; closeWithDeadline posts the q task itself.
            closeWithDeadline(status, trailers)
        } catch (thrown: Throwable) {
            try {
                io.perfmark.b.a_4.javaClass
            } catch (suppressed: Throwable) {
                thrown.addSuppressed(
                    suppressed
                )
            }
            throw thrown
        }
        io.perfmark.b.a_4.javaClass
    }


    /**
     * Property delegate: second is the storage key and third the stored class, shared by get and
     * set.
     */
    operator fun setValue(thisRef: Any, property: KProperty<*>, value: Any?) {
        (this.first as zendesk.storage.android.b).a(
            this.second as String,
            this.third as Class<*>,
            value
        )
    }

    /**
     * getValue passes third then second to b, the reverse of the order setValue passes second and
     * third to a, so a read and a write through this helper use the same key and class.
     */
    operator fun getValue(
        thisRef: Any,
        property: KProperty<*>
    ): Any? =
        (this.first as zendesk.storage.android.b).b(
            this.third as Class<*>,
            this.second as String
        )
}
