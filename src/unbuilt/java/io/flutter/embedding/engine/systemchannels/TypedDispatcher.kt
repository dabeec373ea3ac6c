/*
 * Bundles many unrelated roles into one class: the integer kind set by each constructor picks the
 * role, and the untyped slots value and value2 hold whatever that role works on. Every method
 * casts those slots to the types its role expects, so calling a method on an instance built for
 * another role fails with a ClassCastException. Kind 15 logs gRPC frames through
 * java.util.logging, and kind 25 wraps a JSON writer whose write methods return this for chaining.
 * The platform-view methods ask the handler in value first and fall back to value2. Accumulating
 * roles, such as the gRPC attributes builder, collect entries in value and fold them into value2
 * when read.
 */
package io.flutter.embedding.engine.systemchannels

import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import io.sentry.ILogger
import io.sentry.Z0
import io.sentry.Z1
import okio.Buffer
import okio.ByteString
import java.io.IOException
import java.io.Writer
import java.net.MalformedURLException
import java.net.URI
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.EnumMap
import java.util.HashMap
import java.util.IdentityHashMap
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicLong
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Multi-purpose handler; [kind] selects the role an instance plays, and [value] / [value2]
 * hold the objects that role works on.
 */
class TypedDispatcher : io.flutter.plugin.common.c, io.flutter.plugin.common.d, io.flutter.plugin.platform.l, m, androidx.credentials.j, io.noties.markwon.j, ILogger, Z0 {

    /**
     * Holds one static mutable slot that all instances share, so whatever is assigned here is
     * visible process-wide until it is replaced.
     */
    companion object {
        @JvmField
        var sharedMouseHandler: io.flutter.plugin.mouse.a? = null

        /**
         * Caps the dump at 64 bytes, using buffer.b as the size. A 10-byte buffer takes the first
         * branch whole. A 100-byte buffer takes the second branch with minOf giving 64, and "..."
         * marks the cut.
         */
        @JvmStatic
        fun byteStringPreview(buffer: Buffer): String {
            val size = buffer.b
            if (size <= 64L) {
                return buffer.A0().e()
            } else {
                return buffer.B0(minOf(size, 64L).toInt()).e() + "..."
            }
        }

        /**
         * Puts "text" directly, then passes each int pair with its two key names to a helper, so
         * the map carries the text plus the four selection and composing entries.
         */
        @JvmStatic
        fun editingStateMap(text: String?, selectionBase: Int, selectionExtent: Int, composingBase: Int, composingExtent: Int): HashMap<Any?, Any?> {
            val state = HashMap<Any?, Any?>()
            state.put("text", text)
            androidx.datastore.preferences.protobuf.i0.s(selectionBase, state, "selectionBase", selectionExtent, "selectionExtent")
            androidx.datastore.preferences.protobuf.i0.s(composingBase, state, "composingBase", composingExtent, "composingExtent")
            return state
        }
    }

    /**
     * Fixed at construction. Besides the constructor branches, only h, m and toString switch on
     * it; every other method assumes its role from the slot types alone.
     */
    @JvmField
    val kind: Int

    /**
     * Meaning depends on kind. Examples are the Level for kind 15, the pending IdentityHashMap for
     * the attributes builder, or the lazy loader for kind 29.
     */
    @JvmField
    var value: Any? = null

    /**
     * Second slot whose meaning depends on kind, such as the Logger, the JSON writer wrapper, the
     * channel, or the cached bytes for kind 29.
     */
    @JvmField
    var value2: Any? = null

    constructor(kind: Int, v: Any?, v2: Any?) {
        this.kind = kind
        this.value = v
        this.value2 = v2
    }

    /**
     * Same arguments as the three-argument constructor, but v lands in value2 and v2 in value. The
     * Boolean only selects this overload and is never read.
     */
    constructor(kind: Int, v: Any?, v2: Any?, swapped: Boolean) {
        this.kind = kind
        this.value2 = v
        this.value = v2
    }

    /**
     * Leaves both slots null, so any method that casts a slot to a non-null type throws until
     * something assigns it.
     */
    constructor(kind: Int, marker: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 25. value2 wraps the Writer, and value is built from maxDepth. writeObject later hands
     * serialization to that object in value.
     */
    constructor(writer: Writer, maxDepth: Int) {
        kind = 25
        value2 = io.sentry.vendor.gson.stream.c(writer)
        value = com.google.common.collect.U(maxDepth)
    }

    /**
     * Kind 15 sets up the frame logger at Level.FINE under the gRPC OkHttp logger name. Kind 19
     * gets two AtomicLongs, and kind 21 gets the map that registerAdapter fills. Every other kind
     * gets an empty ArrayList in value, which is the list shape flushVideoEvents reads.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            15 -> {
                val level = Level.FINE
                val logger = Logger.getLogger(io.grpc.okhttp.o::class.java.name)
                io.sentry.config.a.t(level, "level")
                value = level
                io.sentry.config.a.t(logger, "logger")
                value2 = logger
            }
            19 -> {
                value2 = AtomicLong()
                value = AtomicLong()
            }
            21 -> value2 = HashMap<Any?, Any?>()
            else -> value = ArrayList<Any?>()
        }
    }

    /**
     * Kind 8. After storing both arguments, it assigns listenerHolder.b an object built from this
     * and 20, so the holder keeps a reference that leads back to this instance.
     */
    constructor(mouseHandler: io.flutter.plugin.mouse.b, listenerHolder: com.google.android.gms.common.api.internal.E) {
        kind = 8
        value2 = mouseHandler
        value = listenerHolder
        listenerHolder.b = com.google.android.gms.maps.model.a(this, 20)
    }

    /**
     * Kind 26. URI.create throws IllegalArgumentException on bad syntax, and toURL throws
     * MalformedURLException on an unknown scheme, which is rethrown as IllegalArgumentException
     * with the cause kept. headers may stay null.
     */
    constructor(url: String, headers: HashMap<*, *>?) {
        kind = 26
        com.google.firebase.messaging.d.g0(url, "url is required")
        try {
            value2 = URI.create(url).toURL()
        } catch (e: MalformedURLException) {
            throw IllegalArgumentException("Failed to compose the Sentry's server URL.", e)
        }
        value = headers
    }

    /**
     * Kind 17. The source must be an instance whose value2 and value hold these two types. value2
     * is taken from the source as is, and value is a new object built from the source's header
     * holder.
     */
    constructor(source: TypedDispatcher) {
        kind = 17
        value2 = source.value2 as io.grpc.okhttp.internal.proxy.a?
        val headers = source.value as com.airbnb.lottie.animation.content.c
        value = com.google.android.gms.maps.model.a(headers)
    }

    /**
     * Kind 7. On API 33 and above it calls a renderer helper with the view before storing
     * anything, then writes this into owner.b_4 so the owner can reach this instance.
     */
    constructor(view: View, inputMethodManager: InputMethodManager, owner: com.google.common.collect.L0) {
        kind = 7
        if (Build.VERSION.SDK_INT >= 33) {
            io.flutter.embedding.engine.renderer.d.i(view)
        }
        value = view
        value2 = inputMethodManager
        owner.b_4 = this
    }

    /**
     * Kind 28. The header goes in value2 and the item list in value, each passed with its message
     * to the same helper before being stored.
     */
    constructor(header: io.sentry.K1, items: List<*>) {
        kind = 28
        com.google.firebase.messaging.d.g0(header, "SentryEnvelopeHeader is required.")
        value2 = header
        com.google.firebase.messaging.d.g0(items, "SentryEnvelope items are required.")
        value = items
    }

    constructor(status: io.grpc.l0, payload: Any?) {
        kind = 13
        io.sentry.config.a.t(status, "status")
        value2 = status
        value = payload
    }

    /**
     * Kind 28 with a single item. It builds the header from the event id and SDK version with a
     * null third argument, and wraps the item in a one-element list sized to fit.
     */
    constructor(eventId: io.sentry.protocol.v, sdkVersion: io.sentry.protocol.t, item: io.sentry.P1) {
        kind = 28
        value2 = io.sentry.K1(eventId, sdkVersion, null)
        val items = ArrayList<Any?>(1)
        items.add(item)
        value = items
    }

    /**
     * Kind 1. It registers a handler built from this and 21 on the "flutter/processtext" channel.
     * Only the PackageManager is kept; the messenger is not stored.
     */
    constructor(messenger: androidx.appcompat.view.k, packageManager: PackageManager) {
        kind = 1
        val handler = com.google.android.gms.common.api.internal.E(this, 21)
        value2 = packageManager
        io.flutter.plugin.common.q(messenger, "flutter/processtext", io.flutter.plugin.common.x.b, null).b(handler)
    }

    constructor(attributes: io.grpc.b) {
        kind = 12
        value2 = attributes
    }

    /**
     * Kind 14. cancelFuture later sets the flag on the state and cancels this future.
     */
    constructor(state: io.grpc.o0, future: ScheduledFuture<*>) {
        kind = 14
        value2 = state
        io.sentry.config.a.t(future, "future")
        value = future
    }

    /**
     * Kind 3 listens on "flutter/textinput" with its own codec; any other kind listens on
     * "flutter/platform_views". In both branches the channel is stored in value2 before the
     * handler is attached.
     */
    constructor(messenger: androidx.appcompat.view.k, kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> {
                val handler = com.google.android.gms.maps.model.a(this, 19)
                val channel = io.flutter.plugin.common.q(messenger, "flutter/textinput", io.flutter.plugin.common.l.a, null)
                value2 = channel
                channel.b(handler)
            }
            else -> {
                val handler = com.google.common.collect.L0(this, 16)
                val channel = io.flutter.plugin.common.q(messenger, "flutter/platform_views", io.flutter.plugin.common.x.b, null)
                value2 = channel
                channel.b(handler)
            }
        }
    }

    /**
     * Kind 29. The loader may be null, in which case loadBytes returns an empty array.
     */
    constructor(loader: Callable<*>?) {
        kind = 29
        value = loader
    }

    /**
     * Caches the loader's result in value2, so a successful load runs only once. If the loader
     * returns null, nothing is cached and the next call runs it again. Exceptions thrown by the
     * loader propagate to the caller.
     */
    @Throws(Exception::class)
    fun loadBytes(): ByteArray {
        if (value2 as ByteArray? == null) {
            val loader = value as Callable<*>?
            if (loader != null) {
                value2 = loader.call() as ByteArray?
            }
        }

        val bytes = value2 as ByteArray?
        if (bytes == null) {
            return byteArrayOf()
        }

        return bytes
    }

    /**
     * Keeps headers as a flat list of name, value, name, value. Any existing entries whose name
     * matches ignoring case are removed, and the new pair is appended at the end. For example,
     * with [Accept, a, ACCEPT, b] and name "accept", index 0 matches twice in a row, both pairs
     * go, and the list becomes [accept, v].
     */
    fun addHeader(name: String, value: String?) {
        run {
            val headers = this.value as com.airbnb.lottie.animation.content.c
            if (name.isEmpty()) {
                throw java.lang.IllegalArgumentException("name is empty")
            }

            // Only chars 32 through 126 pass. A tab (9), DEL (127) or 'é' (233) throws, and the
            // message prints the code with %#04x, so a newline shows as 0x0a.
            for (i in 0 until name.length) {
                val c = name[i]
                if (c.code <= 31 || c.code >= 127) {
                    throw java.lang.IllegalArgumentException(
                        String.format(
                            Locale.US,
                            "Unexpected char %#04x at %d in header name: %s",
                            c.code,
                            i,
                            name
                        )
                    )
                }
            }

            if (value == null) {
                throw java.lang.IllegalArgumentException("value == null")
            }

            // The value gets the same printable-ASCII check, so any non-ASCII text is rejected
            // rather than encoded.
            for (i in 0 until value.length) {
                val c = value[i]
                if (c.code <= 31 || c.code >= 127) {
                    throw java.lang.IllegalArgumentException(
                        java.lang.String.format(
                            Locale.US,
                            "Unexpected char %#04x at %d in header value: %s",
                            c.code,
                            i,
                            value
                        )
                    )
                }
            }

            val namesAndValues = headers.b
            var i = 0

            // Stepping by two keeps i on name positions. After a removal, i -= 2 cancels the
            // increment, so the pair that slid into position i is checked too.
            while (i < namesAndValues.size) {
                if (name.equals(namesAndValues.get(i) as String?, ignoreCase = true)) {
                    namesAndValues.removeAt(i) // name
                    namesAndValues.removeAt(i) // value

                    i -= 2
                }

                i += 2
            }

            namesAndValues.add(name)
            // The trim predicate strips leading and trailing chars at or below space. Since
            // control chars were already rejected, this leaves only spaces to remove.
            namesAndValues.add(value.trim { it <= ' ' })
        }
    }

    /**
     * Kind 15 only. Each log method checks this first, so message strings and previews are built
     * only when the Logger accepts the Level held in value.
     */
    fun isLoggable2(): Boolean {
        return (value2 as Logger).isLoggable(value as Level)
    }

    /**
     * The length field comes from byteCount, while the preview reads the buffer itself. The two
     * can differ if the buffer holds more than byteCount bytes.
     */
    fun logData(
        connection: io.grpc.okhttp.p,
        streamId: Int,
        buffer: Buffer,
        byteCount: Int,
        inFinished: Boolean
    ) {
        if (isLoggable2()) {
            val message = "" +
                    connection +
                    " DATA: streamId=" +
                    streamId +
                    " endStream=" +
                    inFinished +
                    " length=" +
                    byteCount +
                    " bytes=" +
                    byteStringPreview(buffer)
            (value2 as Logger).log(value as Level, message)
        }
    }

    /**
     * The debug bytes are copied into a fresh Buffer only so byteStringPreview can render them.
     * The length shows the full size, while the bytes field stops at 64.
     */
    fun logGoAway(
        connection: io.grpc.okhttp.p,
        lastGoodStreamId: Int,
        errorCode: io.grpc.okhttp.internal.framed.a,
        debugData: ByteString
    ) {
        if (isLoggable2()) {
            val debugDataLength = debugData.d()
            val debugDataBuffer = Buffer()
            debugDataBuffer.D0(debugData)
            val message = "" +
                    connection +
                    " GO_AWAY: lastStreamId=" +
                    lastGoodStreamId +
                    " errorCode=" +
                    errorCode +
                    " length=" +
                    debugDataLength +
                    " bytes=" +
                    byteStringPreview(debugDataBuffer)
            (value2 as Logger).log(value as Level, message)
        }
    }

    /**
     * Despite its name, the buffer parameter is a long, and it is printed as the ping payload. ack
     * is always written as false.
     */
    fun logPing(connection: io.grpc.okhttp.p, buffer: Long) {
        if (isLoggable2()) {
            val message = "" +
                    connection +
                    " PING: ack=false bytes=" +
                    buffer
            (value2 as Logger).log(value as Level, message)
        }
    }

    fun logRstStream(
        connection: io.grpc.okhttp.p,
        streamId: Int,
        errorCode: io.grpc.okhttp.internal.framed.a
    ) {
        if (isLoggable2()) {
            val message = "" +
                    connection +
                    " RST_STREAM: streamId=" +
                    streamId +
                    " errorCode=" +
                    errorCode
            (value2 as Logger).log(value as Level, message)
        }
    }

    /**
     * EnumMap keeps the enum's declaration order in the output. Only settings for which settings.g
     * reports true are included, with each value read from settings.b at the same index.
     */
    fun logSettings(connection: io.grpc.okhttp.p, settings: androidx.compose.runtime.O) {
        if (isLoggable2()) {
            val settingsMap: MutableMap<io.grpc.okhttp.q, Int> =
                EnumMap(io.grpc.okhttp.q::class.java)
            for (setting in io.grpc.okhttp.q.values()) {
                if (settings.g(setting.a())) {
                    settingsMap.put(setting, settings.b[setting.a()])
                }
            }

            val message = "$connection SETTINGS: ack=false settings=$settingsMap"
            (value2 as Logger).log(value as Level, message)
        }
    }

    fun logWindowUpdate(connection: io.grpc.okhttp.p, streamId: Int, windowSizeIncrement: Long) {
        if (isLoggable2()) {
            val message = "" +
                    connection +
                    " WINDOW_UPDATE: streamId=" +
                    streamId +
                    " windowSizeIncrement=" +
                    windowSizeIncrement
            (value2 as Logger).log(value as Level, message)
        }
    }

    /**
     * With no binding in value2, it returns without clearing, so events stay queued for a later
     * flush. Entries of type y go out as a "VideoError" error carrying event.a. Every other entry
     * is cast to s and sent through c, so any other type throws partway through, before the clear.
     */
    fun flushVideoEvents() {
        val eventBinding = value2 as com.google.common.collect.L0? ?: return

        val events = value as ArrayList<Any?>
        for (event in events) {
            if (event is io.flutter.plugins.videoplayer.y) {
                eventBinding.let { eventBinding ->
                    (eventBinding.b_4 as io.flutter.plugin.common.g).b(
                        "VideoError", event.a, null
                    )
                }
            } else {
                (eventBinding.b_4 as io.flutter.plugin.common.g).c(event as io.flutter.plugins.videoplayer.s)
            }
        }

        events.clear()
    }

    /**
     * Stores the name as pending in writer.g, for the next value write to use. A second name
     * before a value throws, and so does calling this when writer.c is 0, which the message treats
     * as closed.
     */
    fun name(name: String?): TypedDispatcher {
        val writer = value2 as io.sentry.vendor.gson.stream.c
        if (name == null) {
            throw NullPointerException("name == null")
        }
        if (writer.g != null) {
            throw IllegalStateException()
        }
        if (writer.c == 0) {
            throw IllegalStateException("JsonWriter is closed.")
        }
        writer.g = name
        return this
    }

    /**
     * Keyed by Class, so registering a second adapter for the same type replaces the first. It
     * returns this so calls can be chained.
     */
    fun registerAdapter(type: Class<*>, adapter: io.noties.markwon.k): TypedDispatcher {
        (value2 as HashMap<Any?, Any?>).put(type, adapter)
        return this
    }

    /**
     * Creates the IdentityHashMap on first use with capacity 1. Keys match by reference, not
     * equals. Entries stay pending until snapshotAttributes folds them in.
     */
    fun putIdentity(key: io.grpc.a, value: Any?) {
        if (this.value as IdentityHashMap<*, *>? == null) {
            this.value = IdentityHashMap<io.grpc.a, Any?>(1)
        }

        (this.value as IdentityHashMap<io.grpc.a, Any?>).put(key, value)
    }

    /**
     * A null or empty separator clears writer.d and sets writer.e to ":". Any other string is
     * stored in d, and e becomes ": " with a trailing space.
     */
    fun setSeparator(separator: String?) {
        val writer = value2 as io.sentry.vendor.gson.stream.c
        if (separator == null || separator.length == 0) {
            writer.d = null
            writer.e = ":"
        } else {
            writer.d = separator
            writer.e = ": "
        }
    }

    @Throws(IOException::class)
    fun writeDouble(value: Double): TypedDispatcher {
        val writer = value2 as io.sentry.vendor.gson.stream.c
        writer.w()
        if (!writer.f && (java.lang.Double.isNaN(value) || java.lang.Double.isInfinite(value))) {
            throw java.lang.IllegalArgumentException("Numeric values must be finite, but was $value")
        }

        writer.e()
        writer.a.append(java.lang.Double.toString(value))
        return this
    }

    @Throws(IOException::class)
    fun writeLong(value: Long): TypedDispatcher {
        val writer = value2 as io.sentry.vendor.gson.stream.c
        writer.w()
        writer.e()
        writer.a.write(java.lang.Long.toString(value))
        return this
    }

    /**
     * Passes this writer, the logger and the object to what the kind-25 constructor built from
     * maxDepth in value.
     */
    @Throws(IOException::class)
    fun writeObject(logger: ILogger?, obj: Any?): TypedDispatcher {
        (value as com.google.common.collect.U).t(this, logger, obj)
        return this
    }

    @Throws(IOException::class)
    fun writeBooleanValue(value: Boolean?): TypedDispatcher? {
        val writer = value2 as io.sentry.vendor.gson.stream.c
        if (value == null) {
            writer.j()
            return this
        }

        val b = value
        writer.w()
        writer.e()
        writer.a.write(if (b) "true" else "false")
        return this
    }

    @Throws(IOException::class)
    fun writeNumberValue(
        value: kotlin.Number?,
    ): TypedDispatcher? {
        val writer = value2 as io.sentry.vendor.gson.stream.c
        if (value == null) {
            writer.j()
            return this
        }

        writer.w()
        var number: String? = value.toString()
        if (!writer.f && (number == "-Infinity" || number == "Infinity" || number == "NaN")) {
            throw java.lang.IllegalArgumentException("Numeric values must be finite, but was $value")
        }

        writer.e()
        writer.a.append(number)
        return this
    }

    @Throws(IOException::class)
    fun writeStringValue(value: kotlin.String?): TypedDispatcher? {
        val writer = value2 as io.sentry.vendor.gson.stream.c
        if (value == null) {
            writer.j()
            return this
        }

        writer.w()
        writer.e()
        writer.s(value)
        return this
    }

    @Throws(IOException::class)
    fun writeBool(value: Boolean): TypedDispatcher {
        val writer = value2 as io.sentry.vendor.gson.stream.c
        writer.w()
        writer.e()
        writer.a.write(if (value) "true" else "false")
        return this
    }

    /**
     * Always goes to value2's w, without asking value whether it owns anything.
     */
    override fun a(j: j) {
        (value2 as io.flutter.plugin.platform.r).w.a(j)
    }

    override fun b(enabled: Boolean) {
        ((value2 as io.flutter.plugin.platform.r).w.b as io.flutter.plugin.platform.r).r = enabled
    }

    /**
     * The same view is set on both handlers, so whichever one a later call reaches sees it.
     */
    override fun c(view: io.flutter.view.l) {
        (value2 as io.flutter.plugin.platform.r).i.a = view
        (value as io.flutter.plugin.platform.q).h.a = view
    }

    /**
     * Routes by ownership. If value's f finds the view id, value's p handles the call; otherwise
     * value2's w does. The same test is used by e, f, k, l, o, p and s.
     */
    override fun d(viewId: Int, action: Int) {
        if ((value as io.flutter.plugin.platform.q).f(viewId) != null) {
            (value as io.flutter.plugin.platform.q).p.d(viewId, action)
        } else {
            (value2 as io.flutter.plugin.platform.r).w.d(viewId, action)
        }
    }

    /**
     * The ownership test uses the message's own view id, field a.
     */
    override fun e(imageResourceMessage: k) {
        if ((value as io.flutter.plugin.platform.q).f(imageResourceMessage.a) != null) {
            (value as io.flutter.plugin.platform.q).p.e(imageResourceMessage)
        } else {
            (value2 as io.flutter.plugin.platform.r).w.e(imageResourceMessage)
        }
    }

    override fun f(id: Int): View? {
        return if ((value as io.flutter.plugin.platform.q).f(id) != null) {
            (value as io.flutter.plugin.platform.q).f(id)
        } else {
            (value2 as io.flutter.plugin.platform.r).f(id)
        }
    }

    /**
     * Forwards only when a wrapped logger exists in value and q accepts the level. Otherwise the
     * call is dropped silently.
     */
    override fun g(level: Z1?, throwable: Throwable?, message: String?, vararg args: Any?) {
        val l = value as ILogger?
        if (l == null || !q(level)) {
            return
        }
        l.g(level, throwable, message, *args)
    }

    /**
     * Kind 2 removes the configuration from the queue held in connection.b_4. Other kinds serve as
     * the reply created in m: they pass the message through the inner channel's d object and give
     * the result to the stored reply.
     */
    override fun h(message: Any?) {
        when (kind) {
            2 -> {
                val connection = value as com.valnetia.mobilewidget.repository.impl.I
                val configuration = value2 as p
                (connection.b_4 as ConcurrentLinkedQueue<Any?>).remove(configuration)
                if (!(connection.b_4 as ConcurrentLinkedQueue<*>).isEmpty()) {
                    Log.e(
                        "SettingsChannel",
                        "The queue becomes empty after removing config generation " + configuration.a
                    )
                }
            }
            else -> {
                val buffer = (((value as TypedDispatcher).value as com.google.crypto.tink.aead.m).d as io.flutter.plugin.common.m).a(message)
                (value2 as io.flutter.embedding.engine.dart.e).a(buffer)
            }
        }
    }

    /**
     * Maps each known credential exception subclass to its own error type, with anything else
     * reported as UNKNOWN, then delivers the error to the callback in value2.
     */
    override fun i(exception: Any?) {
        val error = exception as androidx.credentials.exceptions.n
        val errorType = when (error) {
            is androidx.credentials.exceptions.l -> io.flutter.plugins.googlesignin.h.CANCELED
            is androidx.credentials.exceptions.o -> io.flutter.plugins.googlesignin.h.INTERRUPTED
            is androidx.credentials.exceptions.p -> io.flutter.plugins.googlesignin.h.PROVIDER_CONFIGURATION_ISSUE
            is androidx.credentials.exceptions.r -> io.flutter.plugins.googlesignin.h.UNSUPPORTED
            is androidx.credentials.exceptions.s -> io.flutter.plugins.googlesignin.h.NO_CREDENTIAL
            else -> io.flutter.plugins.googlesignin.h.UNKNOWN
        }
        val f = io.flutter.plugins.googlesignin.f(errorType, error.message, null)
        io.flutter.plugins.googlesignin.x.c(value2 as io.flutter.plugins.firebase.analytics.c, f)
    }

    override fun j(level: Z1?, message: String?, throwable: Throwable?) {
        val l = value as ILogger?
        if (l == null || !q(level)) {
            return
        }
        l.j(level, message, throwable)
    }

    /**
     * Views owned by value are ignored here rather than routed, so only value2's w ever receives
     * this call.
     */
    override fun k(j: l, ack: com.baseflow.permissionhandler.a) {
        if ((value as io.flutter.plugin.platform.q).f(j.a) != null) {
            return
        }
        (value2 as io.flutter.plugin.platform.r).w.k(j, ack)
    }

    /**
     * Returns false for any view owned by value, and asks value2 only for the rest.
     */
    override fun l(id: Int): Boolean {
        return if ((value as io.flutter.plugin.platform.q).f(id) != null) {
            false
        } else {
            (value2 as io.flutter.plugin.platform.r).l(id)
        }
    }

    /**
     * Kind 5 decodes the message and hands it to the handler along with a kind-4 reply that wraps
     * this instance and reply. Other kinds decode a method call and invoke value's onMethodCall.
     */
    override fun m(message: ByteBuffer?, reply: io.flutter.embedding.engine.dart.e) {
        when (kind) {
            5 -> {
                val channel = value as com.google.crypto.tink.aead.m
                try {
                    val decoded = (channel.d as io.flutter.plugin.common.m).b(message)
                    (value2 as io.flutter.plugin.common.b).c(
                        decoded,
                        TypedDispatcher(4, this, reply)
                    )
                } catch (e: java.lang.RuntimeException) {
                    Log.e(
                        "BasicMessageChannel#" + (channel.c_3 as String?),
                        "Failed to handle message",
                        e
                    )
                    // Answering null keeps the sender from waiting forever after the handler
                    // threw.
                    reply.a(null)
                }
            }
            else -> {
                val channel = value2 as io.flutter.plugin.common.q
                // Decoding sits outside the try, so a malformed message propagates instead of
                // producing an error reply.
                val methodCall = channel.c.a(message)
                try {
                    (value as io.flutter.plugin.common.o).onMethodCall(
                        methodCall,
                        io.flutter.embedding.engine.systemchannels.o(1, this, reply)
                    )
                } catch (e: java.lang.RuntimeException) {
                    Log.e("MethodChannel#" + channel.b, "Failed to handle method call", e)
                    // The handler's exception becomes an error envelope holding its message and
                    // stack trace, which is sent back through reply.
                    reply.a(channel.c.d(e.message, Log.getStackTraceString(e)))
                }
            }
        }
    }

    override fun n(level: Z1?, message: String?, vararg args: Any?) {
        val l = value as ILogger?
        if (l == null || !q(level)) {
            return
        }
        l.n(level, message, *args)
    }

    /**
     * Like k, this call is dropped for views owned by value rather than routed.
     */
    override fun o(x: Double, y: Double, viewId: Int) {
        if ((value as io.flutter.plugin.platform.q).f(viewId) != null) {
            return
        }
        (value2 as io.flutter.plugin.platform.r).w.o(x, y, viewId)
    }

    /**
     * Only a custom credential whose type string matches the Google ID token type is unpacked.
     * Every other credential is answered with UNEXPECTED_CREDENTIAL_TYPE. The id and idToken are
     * required: their !! throws inside the try, and the catch wraps it.
     */
    override fun onResult(result: Any?) {
        val credential = (result as androidx.credentials.v).a
        val isCustomCredential = credential is androidx.credentials.s
        val callback = value2 as io.flutter.plugins.firebase.analytics.c
        if (isCustomCredential && (credential.a as String) == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
            (value as io.flutter.plugins.googlesignin.r).d
            var photoUrl: String? = null
            val data = credential.b_4 as Bundle
            val account = try {
                val id = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID")
                val idToken = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN")
                val displayName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME")
                val familyName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME")
                val givenName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME")
                // On API 33 and above the picture URI is read through a helper. Older versions use
                // the deprecated getParcelable overload.
                val profilePictureUri = if (Build.VERSION.SDK_INT >= 33) {
                    androidx.media3.exoplayer.video.z.p(data) as Uri?
                } else {
                    data.getParcelable<Uri>("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI")
                }
                val phoneNumber = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER")
                com.google.android.libraries.identity.googleid.c(
                    id!!,
                    idToken!!,
                    displayName,
                    familyName,
                    givenName,
                    profilePictureUri,
                    phoneNumber
                )
            } catch (e: Exception) {
                throw androidx.media3.exoplayer.audio.u(e)
            }
            // The picture is sent as a string, or as null when the account has none.
            val profilePictureUri = account.g
            if (profilePictureUri != null) {
                photoUrl = profilePictureUri.toString()
            }

            val res = io.flutter.plugins.googlesignin.v(account.d, account.e, account.f, account.h, account.c, photoUrl)
            io.flutter.plugins.googlesignin.x.c(callback, io.flutter.plugins.googlesignin.l(res))
        } else {
            io.flutter.plugins.googlesignin.x.c(
                callback, io.flutter.plugins.googlesignin.f(
                    io.flutter.plugins.googlesignin.h.UNEXPECTED_CREDENTIAL_TYPE,
                    "Unexpected credential type: $credential",
                    null
                )
            )
        }
    }

    override fun p(viewId: Int) {
        if ((value as io.flutter.plugin.platform.q).f(viewId) != null) {
            (value as io.flutter.plugin.platform.q).p.p(viewId)
        } else {
            (value2 as io.flutter.plugin.platform.r).w.p(viewId)
        }
    }

    /**
     * A null level is always rejected, and nothing passes unless debug is enabled in the options.
     * Levels pass from the diagnostic level upward by enum order; for example, an ordinal of 3
     * against a diagnostic ordinal of 1 passes.
     */
    override fun q(level: Z1?): Boolean {
        val options = value2 as io.sentry.z2
        val maxLevel = options.getDiagnosticLevel()
        if (level == null) {
            return false
        } else {
            return options.isDebug && level.ordinal >= maxLevel.ordinal
        }
    }

    /**
     * value2 is handled first, then value.
     */
    override fun r() {
        (value2 as io.flutter.plugin.platform.r).r()
        (value as io.flutter.plugin.platform.q).r()
    }

    override fun s(viewId: Int) {
        if ((value as io.flutter.plugin.platform.q).f(viewId) != null) {
            (value as io.flutter.plugin.platform.q).p.s(viewId)
        } else {
            (value2 as io.flutter.plugin.platform.r).w.s(viewId)
        }
    }

    override fun t(j: j): Long {
        return (value2 as io.flutter.plugin.platform.r).w.t(j)
    }

    /**
     * Only kinds 17 and 23 get a custom format, and every other kind falls back to
     * Object.toString.
     */
    override fun toString(): String {
        return when (kind) {
            17 -> {
                "Request{url=" + (value2 as io.grpc.okhttp.internal.proxy.a?) + "}"
            }
            23 -> "ImageSize{width=" + (value2 as com.airbnb.lottie.animation.keyframe.d?) + ", height=" + (value as com.airbnb.lottie.animation.keyframe.d?) + "}"
            else -> super.toString()
        }
    }

    /**
     * Entries whose d() is false are skipped. When a handler exists for a tag, it takes over and
     * its children are not visited here. Otherwise the method recurses into the children, using an
     * empty list when there are none, so recursion depth follows nesting depth.
     */
    fun applyTagHandlers(cleaners: List<*>) {
        for (item in cleaners) {
            val cleaner = item as io.noties.markwon.html.f
            if (!cleaner.d()) {
                continue
            }
            val tag = cleaner.a
            val context = value as io.noties.markwon.html.k
            val handler = context.D(tag)
            if (handler != null) {
                handler.a(value2 as io.noties.markwon.l, context, cleaner)
                continue
            }
            val children = cleaner.f
            applyTagHandlers(if (children == null) Collections.EMPTY_LIST else Collections.unmodifiableList(children))
        }
    }

    /**
     * When the stack array is full, it doubles; for example, 32 filled slots grow to 64. The
     * method then pushes 3 and writes '{', which is char code 123.
     */
    @Throws(IOException::class)
    fun beginObject(): TypedDispatcher {
        val writer = value2 as io.sentry.vendor.gson.stream.c
        writer.w()
        writer.e()
        val stackSize = writer.c
        val stack = writer.b
        if (stackSize == stack.size) {
            writer.b = Arrays.copyOf(stack, stackSize * 2)
        }

        writer.b[writer.c++] = 3
        writer.a.write(123)
        return this
    }

    // Merges the pending entries over the base attributes, keeping existing keys.
    val snapshotAttributes: io.grpc.b
        get() {
            // After the fold, the merged map becomes the new base and value is cleared, so
            // repeated reads return the same object. A later putIdentity starts a fresh pending
            // map.
            if (value as IdentityHashMap<*, *>? != null) {
                val pending = value as IdentityHashMap<io.grpc.a, Any?>
                for (entry in ((value2 as io.grpc.b).a as Map<*, *>).entries) {
                    if (!pending.containsKey(entry.key as io.grpc.a)) {
                        pending.put(entry.key as io.grpc.a, entry.value)
                    }
                }
                value2 = io.grpc.b(pending)
                value = null
            }
            return value2 as io.grpc.b
        }

    /**
     * Sets the state flag before cancelling, and cancel(false) leaves an already running task
     * uninterrupted.
     */
    fun cancelFuture() {
        (value2 as io.grpc.o0).b = true
        (value as ScheduledFuture<*>).cancel(false)
    }

    /**
     * Passes the same 3 that beginObject pushed, together with the closing '}'.
     */
    @Throws(IOException::class)
    fun endObject(): TypedDispatcher {
        (value2 as io.sentry.vendor.gson.stream.c).f(3, 5, '}')
        return this
    }
}
