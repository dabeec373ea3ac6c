/*
 * Collects unrelated static helpers that share no state, except that E and w both use the
 * messaging preferences file. The helpers cover a composer resource lookup, query-string parsing,
 * deep equality, continuation wrapping, date text, trace-header assembly, JSON serializer guards,
 * atomic boxes, JSON conversion and environment-based URL builders. The largest path starts in p,
 * which hands a list of stage maps to l. In l, stage 0 chooses the pipeline source and each later
 * stage chains one operation onto the pipeline returned by the step before. A union stage calls l
 * recursively for its nested list, and p then runs the built pipeline, with optional execute
 * options, and blocks until its task ends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.firebase.firestore.pipeline

// The rest of U (src/main/java holds the card URL builder d): roles merged in from other SDKs (Firestore, Sentry,
// Compose, Zendesk, ...) and the widget's other URL builders, whose callers are not built.

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import com.caverock.androidsvg.Q0
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.common.collect.L0
import com.google.common.collect.Z
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.b0
import com.google.firebase.firestore.c0
import com.google.firestore.v1.Value
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.model.response.C0
import io.sentry.F2
import io.sentry.K0
import io.sentry.O2
import io.sentry.e0
import java.io.IOException
import java.net.URI
import java.net.URISyntaxException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.random.Random
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import org.json.JSONArray
import org.json.JSONObject

object U {
    @JvmStatic
    fun s(resId: Int, composer: androidx.compose.runtime.p): Float {
        // The value read from the composer is cast to Context. A value of any other type throws
        // ClassCastException before the resource lookup runs.
        val resources = (composer.i(androidx.compose.ui.platform.V.b_4) as Context).resources
        return androidx.core.content.res.k.a(resources, resId)
    }

    @JvmStatic
    fun t(s: String): zendesk.android.r? {
        // Parses s as ampersand-separated key=value pairs, so "a=1&channelKey=xyz" gives a channel
        // object built from "xyz". An empty string splits to one empty part with no '=', so no
        // pairs are collected and the result is null.
        val mutableList = ArrayList<Pair<String, String>>()
        // Parts without '=' are dropped. Splitting with limit 2 keeps any later '=' inside the
        // value, so "k=a=b" gives key "k" and value "a=b".
        for (part in s.split("&")) {
            var pair: Pair<String, String>? = null
            if (part.contains("=")) {
                val list = part.split("=", limit = 2)
                pair = Pair(list[0], list[1])
            }
            if (pair != null) {
                mutableList.add(pair)
            }
        }
        // toMap keeps the last pair for a repeated key, so "channelKey=a&channelKey=b" builds the
        // object from "b".
        val channelKey = mutableList.toMap()["channelKey"]
        if (channelKey == null) {
            return null
        }
        return zendesk.android.r(channelKey)
    }

    @JvmStatic
    fun n(a: Any?, b: Any?): Boolean {
        // Each primitive array kind matches only its own kind. A ByteArray against an IntArray, or
        // an array against a list, reaches the final == check and is compared by identity.
        if (a is ByteArray && b is ByteArray) {
            return Arrays.equals(a, b)
        }
        if (a is IntArray && b is IntArray) {
            return Arrays.equals(a, b)
        }
        if (a is LongArray && b is LongArray) {
            return Arrays.equals(a, b)
        }
        if (a is DoubleArray && b is DoubleArray) {
            return Arrays.equals(a, b)
        }
        if (a is Array<*> && b is Array<*>) {
            // Sizes are compared first so that the element-wise check below never indexes past the
            // shorter side.
            if (a.size != b.size) {
                return false
            }
            // Recursing through n lets nested arrays compare by content, so
            // arrayOf(byteArrayOf(1)) equals another arrayOf(byteArrayOf(1)) even though the inner
            // arrays are different objects.
            return a.indices.all { index -> n(a[index], b[index]) }
        }
        if (a is List<*> && b is List<*>) {
            if (a.size != b.size) {
                return false
            }
            // Lists follow the same element-wise rule as object arrays, so a list holding IntArray
            // values compares those arrays by content.
            return a.indices.all { index -> n(a[index], b[index]) }
        }
        // Reached when at most one side is a map, or neither is, so plain equals decides. Nested
        // arrays inside a set are therefore compared by identity.
        if (a !is Map<*, *> || b !is Map<*, *>) {
            return a == b
        }
        // With equal sizes, every key of a being present in b means both maps have the same key
        // set, so no reverse pass is needed.
        if (a.size != b.size) {
            return false
        }
        // containsKey is needed because b[key] is also null for a missing key, so a null value in
        // a would otherwise match a key that b lacks.
        return a.all { (key, value) -> b.containsKey(key) && n(value, b[key]) }
    }

    // Any element in the list is rejected; only an empty or null list yields a copy.
    @JvmStatic
    fun G(list: CopyOnWriteArrayList<*>?): CopyOnWriteArrayList<Any?> {
        val mutableList = ArrayList<Any?>()
        if (list != null) {
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                throw androidx.activity.result.g.l(iterator)
            }
        }
        // The list returned is always a new empty list, because nothing is ever added to
        // mutableList.
        return CopyOnWriteArrayList(mutableList)
    }

    @JvmStatic
    fun u(callback: KeyEvent.Callback?): String? {
        if (callback == null) {
            return null
        }
        // canonicalName is null for local and anonymous classes, hence the simpleName fallback.
        var canonicalName = callback.javaClass.canonicalName
        if (canonicalName == null) {
            canonicalName = callback.javaClass.simpleName
        }
        // For a nested class, canonicalName uses dots, as in Outer.Inner, where the binary name
        // would read Outer$Inner. A local class falls back to just its simple name.
        return canonicalName
    }

    @JvmStatic
    fun C(str: String): String {
        val uri = try {
            URI(str)
        } catch (e: URISyntaxException) {
            // Text that URI cannot parse gives an empty string instead of an exception, so callers
            // must treat "" as the failure value.
            return ""
        }
        val scheme = uri.scheme
        val host = uri.host
        return scheme + "://" + host
    }

    @JvmStatic
    fun v(
        context: Context,
        messagingSettings: zendesk.android.messaging.model.b,
        userLightColors: zendesk.android.internal.di.a,
        userDarkColors: zendesk.android.internal.di.a
    ): zendesk.messaging.android.internal.model.q {
        // The night mode is read from a static field, so the result can differ between calls made
        // with the same arguments if that field changes.
        val nightMode = androidx.appcompat.app.t.b_4
        // A mode of 2 always picks dark and 1 always light, and any other value follows the system
        // UI mode.
        if (nightMode != 2) {
            if (nightMode == 1) {
                // Light colors always pair the g_3 settings with userLightColors. The dark path at
                // the end pairs h with userDarkColors.
                return com.google.firebase.firestore.util.x.s(context, messagingSettings.g_3, userLightColors)
            }
            // Masking with 0x30 keeps only the night bits of the configuration's uiMode and
            // discards the UI type bits.
            val uiMode = context.resources.configuration.uiMode and 0x30
            // Only the night bit pattern 32 picks dark colors here. 0 and 16 both fall to light.
            if (uiMode == 0 || uiMode == 16 || uiMode != 32) {
                return com.google.firebase.firestore.util.x.s(context, messagingSettings.g_3, userLightColors)
            }
        }
        // Reached when the mode is 2, or when the mode is neither 1 nor 2 and the system reports
        // the night pattern 32.
        return com.google.firebase.firestore.util.x.s(context, messagingSettings.h, userDarkColors)
    }

    @JvmStatic
    fun e(aliased: Array<O>, userDataReader: L0): HashMap<Any?, Any?> {
        // Maps each item's alias from e() to its value from d(userDataReader). Two items both
        // named "x" throw even when their values differ, and the item that comes second triggers
        // the error.
        val hashMap = HashMap<Any?, Any?>()
        for (item in aliased) {
            if (hashMap.containsKey(item.e())) {
                throw IllegalArgumentException("Duplicate alias: '" + item.e() + "'")
            }
            // A HashMap keeps no insertion order, so anything reading the result must not depend
            // on the order in which aliases were given.
            hashMap.put(item.e(), item.d(userDataReader))
        }
        return hashMap
    }

    // Builds an unintercepted continuation that runs the function with the given receiver.
    @JvmStatic
    fun m(
        receiver: Continuation<*>,
        completion: Continuation<*>,
        function: Function2<Any?, Continuation<Any?>, Any?>
    ): Continuation<*> {
        // Compiled suspend lambdas extend BaseContinuationImpl and build their own state machine
        // through create.
        if (function is BaseContinuationImpl) {
            return function.create(receiver, completion)
        }
        // Functions that are not compiled suspend lambdas get a wrapper from the intrinsics
        // helpers. The variant without a context is chosen for an empty context; otherwise the
        // completion's context is carried into the wrapper.
        val context = completion.context
        if (context === EmptyCoroutineContext) {
            return kotlin.coroutines.intrinsics.b(completion, receiver, function)
        }
        return kotlin.coroutines.intrinsics.c(completion, context, function, receiver)
    }

    // Wraps the completion in a continuation implementation before invoking the function.
    @JvmStatic
    fun I(
        function: Function2<Any?, Continuation<Any?>, Any?>,
        receiver: Any?,
        completion: Continuation<Any?>
    ): Any? {
        val context = completion.context
        // With an empty context, a wrapper that carries no context is used.
        val wrapped: BaseContinuationImpl = if (context === EmptyCoroutineContext) {
            kotlin.coroutines.intrinsics.d(completion)
        } else {
            kotlin.coroutines.intrinsics.e(completion, context)
        }
        // The function runs at once on the calling thread with the wrapper as its continuation,
        // and whatever it returns is passed back unchanged.
        return function.invoke(receiver, wrapped)
    }

    @JvmStatic
    fun a(hash: Int, s: String): Int {
        return androidx.camera.camera2.pipe.graph.a.c(hash, 31, s)
    }

    @JvmStatic
    fun b(hash: Int, flag: Boolean): Int {
        return androidx.activity.result.g.e(hash, 31, flag)
    }

    @JvmStatic
    fun f(date: Date, locale: Locale, fullMonth: Boolean): String {
        // Both Calendar instances use the default time zone and locale, so the current-year check
        // is made in local time rather than in the formatting locale.
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val instance = Calendar.getInstance()
        instance.setTime(date)
        val year = instance.get(Calendar.YEAR)
        // The pattern that keeps the year is used only for dates outside the current year. With
        // fullMonth false, a date this year uses "MMM dd", and a date from any other year uses
        // "MMM dd, yyyy".
        val str = if (fullMonth) "MMMM dd, yyyy" else "MMM dd, yyyy"
        // A new SimpleDateFormat is made on every call, so no formatter state is shared between
        // threads or calls.
        val simpleDateFormat = SimpleDateFormat(
            if (year == currentYear) (if (fullMonth) "MMMM dd" else "MMM dd") else str,
            locale
        )
        val dateText = simpleDateFormat.format(date)
        return dateText
    }

    @JvmStatic
    fun F(
        scopes: io.sentry.X,
        url: String,
        baggageHeaders: List<String>?,
        span: e0?
    ): com.valnetia.mobilewidget.repository.impl.I? {
        // Returns null unless isTraceSampling is set and c.L accepts the url together with the
        // configured tracePropagationTargets.
        val options = scopes.i()
        var traceparent: dev.fluttercommunity.plus.device_info.b? = null
        if (options.isTraceSampling && c.L(url, options.tracePropagationTargets)) {
            val options2 = scopes.i()
            // A non-null span whose g() is false supplies the trace data directly. Any other case
            // takes the ids from the callback run through scopes.p.
            if (span != null && !span.g()) {
                val spanContext = span.c()
                val trace = span.l(baggageHeaders)
                // The traceparent value is built only when isPropagateTraceparent is on; otherwise
                // the result carries null in that slot.
                if (options2.isPropagateTraceparent) {
                    val propagationContext = span.u()
                    traceparent = dev.fluttercommunity.plus.device_info.b(
                        propagationContext.a_4,
                        propagationContext.b,
                        7,
                        spanContext.c
                    )
                }
                // This return comes before the holder branch, so a usable span never causes the
                // scopes callback to run.
                return com.valnetia.mobilewidget.repository.impl.I(spanContext, trace, 9, traceparent)
            }
            val holder = com.google.common.collect.U(28, '\u0000')
            holder.b_4 = null
            // holder is read as soon as this call returns, so the result depends on the callback
            // storing its value before p returns. A value stored later is never seen.
            scopes.p(io.sentry.android.core.internal.gestures.c(3, holder, options2))
            // If nothing was stored in holder, control falls through to the null return.
            val captured = holder.b_4 as com.valnetia.mobilewidget.repository.impl.I?
            if (captured != null) {
                val trace2 = androidx.emoji2.text.q.b(captured.d as io.sentry.c, baggageHeaders)
                val traceId = captured.b_4 as io.sentry.protocol.v
                val spanId = captured.c_3 as O2
                // The span context here is rebuilt only from the captured trace and span ids, not
                // from any live span.
                val spanContext2 = F2(traceId, spanId, null)
                // traceparent is still null on this path, so without propagation the result
                // carries no traceparent.
                val traceparent2 = if (options2.isPropagateTraceparent) {
                    dev.fluttercommunity.plus.device_info.b(traceId, spanId, 7, null)
                } else {
                    traceparent
                }
                return com.valnetia.mobilewidget.repository.impl.I(spanContext2, trace2, 9, traceparent2)
            }
        }
        return null
    }

    @JvmStatic
    fun g(encoder: Encoder) {
        // Fails fast, so a serializer that needs JSON-specific encoding never runs under another
        // format. The message names the actual encoder class.
        if (encoder !is JsonEncoder) {
            throw IllegalStateException(
                "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got " + encoder::class
            )
        }
    }

    @JvmStatic
    fun h(decoder: Decoder): JsonDecoder {
        // On success the same decoder object is returned, narrowed to JsonDecoder, so callers can
        // use the JSON element API without casting it themselves.
        if (decoder !is JsonDecoder) {
            throw IllegalStateException(
                "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got " + decoder::class
            )
        }
        return decoder
    }

    @JvmStatic
    fun i(initial: Boolean): kotlinx.atomicfu.a {
        val atomic = kotlinx.atomicfu.a()
        // The boolean is stored as 1 for true and 0 for false.
        atomic.a = if (initial) 1 else 0
        return atomic
    }

    @JvmStatic
    fun j(initial: Int): kotlinx.atomicfu.b {
        // Each call builds a fresh box holding the initial value, so two callers never share an
        // instance through these factories.
        val atomic = kotlinx.atomicfu.b()
        atomic.a = initial
        return atomic
    }

    @JvmStatic
    fun k(initial: Any?): kotlinx.atomicfu.d {
        val atomic = kotlinx.atomicfu.d()
        atomic.a = initial
        return atomic
    }

    // Uniformly random value in [0, 127).
    @JvmStatic
    fun A(): UInt {
        val from = 0u
        val until = 127u
        if (until <= from) {
            // Never thrown here, because the constant bounds satisfy until > from. The guard still
            // states the rule that the range must not be empty.
            throw IllegalArgumentException(N.l(from, until).toString())
        }
        // Flipping the sign bit maps unsigned order onto signed order, so a signed nextInt over
        // the flipped bounds, flipped back, is uniform over the unsigned range. For example, 0u
        // becomes Int.MIN_VALUE and 127u becomes Int.MIN_VALUE + 127.
        return (Random.nextInt(from.toInt() xor Int.MIN_VALUE, until.toInt() xor Int.MIN_VALUE) xor Int.MIN_VALUE).toUInt()
    }

    @JvmStatic
    fun q(
        serializer: kotlinx.serialization.internal.b<Any>,
        decoder: kotlinx.serialization.encoding.a,
        klassName: String?
    ): kotlinx.serialization.b<*> {
        val found = serializer.a(decoder, klassName)
        if (found == null) {
            kotlinx.serialization.internal.S.j(klassName, serializer.c())
        }
        return found
    }

    @JvmStatic
    fun r(
        serializer: kotlinx.serialization.internal.b<Any>,
        encoder: Encoder,
        value: Any
    ): kotlinx.serialization.b<*> {
        val found = serializer.b(encoder, value)
        if (found == null) {
            // When d() gives no name, the class's toString is used in the message instead.
            val valueClass = kotlin.jvm.internal.v.a(value.javaClass)
            val baseClass = serializer.c()
            val name = valueClass.d()
            kotlinx.serialization.internal.S.j(if (name == null) valueClass.toString() else name, baseClass)
        }
        return found
    }

    /**
     * Builds a pipeline from a list of stage maps, each holding a "stage" name and usually an
     * "args" map. Index 0 must be a source stage. Every later entry chains one operation onto the
     * current pipeline, and each name check, cast or argument check throws right away. For
     * example, [{stage: collection, args: {path: "users"}}, {stage: limit, args: {limit: 5}}]
     * reads the users collection and keeps 5 results.
     */
    @JvmStatic
    fun l(firestore: FirebaseFirestore, list: List<*>): c0 {
        // An empty list has no source stage to start from, so it is rejected before any parsing
        // happens.
        if (list.isEmpty()) {
            throw IllegalArgumentException("Pipeline must have at least one stage (source).")
        }
        // One parser serves every stage in this list. A nested union builds its own parser through
        // the recursive call.
        val expressionParser = com.google.android.gms.identitycredentials.internal.h(firestore, 25)
        firestore.k_2.M()
        // Index 0 either assigns this or throws, so later stages never read it uninitialized.
        lateinit var pipeline: c0
        // Each iteration replaces pipeline with the value returned by the stage call, so stages
        // apply strictly in list order.
        for (stageIndex in list.indices) {
            // An entry that is not a map throws ClassCastException. A missing "stage" key, or a
            // null value under it, gives the IllegalArgumentException on the next line.
            val stageMap = list[stageIndex] as Map<*, *>
            val stageName = stageMap["stage"] as String?
                ?: throw IllegalArgumentException("Stage must have a 'stage' field")
            val args = stageMap["args"] as Map<*, *>?
            if (stageIndex == 0) {
                // Only the first stage may omit args, and only for "database". Later stages read
                // args with !!, so missing args there fail with a NullPointerException rather than
                // an IllegalArgumentException.
                if (args == null && "database" != stageName) {
                    throw IllegalArgumentException("Stage args must not be null for stage: " + stageName)
                }
                // The database id and user data reader are read once here and handed to the new
                // pipeline, so every later stage builds on this instance's settings.
                val databaseId = firestore.c
                val userDataReader = firestore.h
                when (stageName) {
                    "collection" -> {
                        // A missing path is null and fails the non-null String cast, so the
                        // collection source always needs a path.
                        val path = args!!["path"] as String
                        val collectionRef = firestore.b(path)
                        val options = z.b
                        val refFirestore = collectionRef.b
                        var sameInstance = false
                        // The reference must share this instance's database id and the project id
                        // of its app. Two missing apps count as a match, since both ids are then
                        // null.
                        if (refFirestore.c == databaseId) {
                            val refApp = refFirestore.g_3
                            var refProjectId: String? = null
                            if (refApp != null) {
                                refApp.a()
                                refProjectId = refApp.c_3?.g
                            }
                            val app = firestore.g_3
                            var projectId: String? = null
                            if (app != null) {
                                app.a()
                                projectId = app.c_3?.g
                            }
                            sameInstance = refProjectId == projectId
                        }
                        if (!sameInstance) {
                            throw IllegalArgumentException(
                                "Invalid CollectionReference. The Firestore instance of the CollectionReference must match the Firestore instance of the PipelineSource."
                            )
                        }
                        val collectionPath = com.google.firebase.firestore.model.p.p(collectionRef.a_4.f.c())
                        // The serializer is bound to this instance's database id, which the check
                        // above has already matched against the reference.
                        val serializer = com.google.firebase.firestore.remote.t(databaseId)
                        pipeline = c0(
                            firestore,
                            userDataReader,
                            listOf(com.google.firebase.firestore.pipeline.l(collectionPath, serializer, options))
                        )
                    }

                    "collection_group" -> {
                        // For collection_group, the value under "path" is passed straight through
                        // as the collection id, with no reference built or checked.
                        val collectionId = args!!["path"] as String
                        pipeline = c0(
                            firestore,
                            userDataReader,
                            listOf(com.google.firebase.firestore.pipeline.k(collectionId, z.b))
                        )
                    }

                    "documents" -> {
                        // Every entry must be a map with a "path" string. All references are built
                        // first and checked afterwards, so one reference from another database
                        // fails the whole stage.
                        val documentMaps = args!!["documents"] as List<*>
                        val docs = ArrayList<com.google.firebase.firestore.p>()
                        for (documentMap in documentMaps) {
                            docs.add(firestore.d((documentMap as Map<*, *>)["path"] as String?))
                        }
                        val documents = docs.toTypedArray()
                        for (document in documents) {
                            // Only database ids are compared for documents, unlike the collection
                            // source, which also compares the app's project id.
                            if (document.b.c != databaseId) {
                                throw IllegalArgumentException("Provided document reference is from a different Firestore instance.")
                            }
                        }
                        val paths = ArrayList<com.google.firebase.firestore.model.p>(documents.size)
                        for (document in documents) {
                            paths.add(com.google.firebase.firestore.model.p.p(document.d()))
                        }
                        pipeline = c0(
                            firestore,
                            userDataReader,
                            listOf(com.google.firebase.firestore.pipeline.o(paths.toTypedArray(), z.b))
                        )
                    }

                    "database" -> {
                        pipeline = c0(
                            firestore,
                            userDataReader,
                            listOf(com.google.firebase.firestore.pipeline.m("database", z.b))
                        )
                    }

                    else -> throw IllegalArgumentException(
                        "First stage must be one of: collection, collection_group, documents, database. Got: " + stageName
                    )
                }
            } else {
                when (stageName) {
                    "offset" -> {
                        // A fractional offset is truncated, so 2.9 becomes 2.
                        val offset = (args!!["offset"] as Number).toInt()
                        // The offset number is narrowed with toInt and passed on with no range
                        // check in this method.
                        pipeline = pipeline.b(com.google.firebase.firestore.pipeline.B(offset))
                    }

                    "sample" -> {
                        // Only the exact type "percentage" reads value as a fraction. Any other or
                        // missing type reads value as a document count, truncated with toInt.
                        if ("percentage" == args!!["type"] as String?) {
                            val percentage = (args["value"] as Number).toDouble()
                            pipeline = pipeline.b(L(percentage, K.c))
                        } else {
                            // A value of 10.7 under any type other than "percentage" becomes a
                            // count of 10.
                            val count = (args["value"] as Number).toInt()
                            pipeline = pipeline.b(L(count, K.b))
                        }
                    }

                    "select" -> {
                        val expressions = args!!["expressions"] as List<*>?
                        if (expressions == null || expressions.isEmpty()) {
                            throw IllegalArgumentException("'select' requires at least one expression")
                        }
                        // The first expression is kept apart because f takes one required argument
                        // plus a vararg. Later expressions are parsed with o, not q.
                        val first = expressionParser.q(expressions[0] as Map<*, *>)
                        // A single expression uses the non-vararg call, so no empty array is built
                        // for the common case.
                        if (expressions.size == 1) {
                            pipeline = pipeline.f(first)
                        } else {
                            val rest = Array<Any>(expressions.size - 1) { index ->
                                expressionParser.o(expressions[index + 1] as Map<*, *>)
                            }
                            pipeline = pipeline.f(first, *rest)
                        }
                    }

                    "unnest" -> {
                        // The expression is required. A missing map fails the non-null cast before
                        // index_field is read.
                        val expression = expressionParser.q(args!!["expression"] as Map<*, *>)
                        val indexField = args["index_field"] as String?
                        if (indexField != null) {
                            val defaultOptions = z.b
                            val builder = Value.newBuilder()
                            builder.d()
                            (builder.b as Value).setFieldReferenceValue(indexField)
                            val value = builder.b() as Value
                            val currentOptions = defaultOptions.a
                            // The builder is sized for the existing default options plus the one
                            // key added below.
                            val optionsBuilder = Z.b<String, Value>(currentOptions.f + 1)
                            optionsBuilder.c((currentOptions as Map<String, Value>).entries)
                            optionsBuilder.b("index_field", value)
                            val unnestOptions = com.google.firebase.firestore.pipeline.z(optionsBuilder.a(false))
                            pipeline = pipeline.b(W(expression, unnestOptions))
                        } else {
                            pipeline = pipeline.b(W(expression, z.b))
                        }
                    }

                    "find_nearest" -> {
                        // vector_field is not checked for null here and is handed to p.g exactly
                        // as read.
                        val vectorField = args!!["vector_field"] as String?
                        val vectorValue = args["vector_value"] as List<*>?
                        val distanceMeasureName = args["distance_measure"] as String?
                        val limit = args["limit"] as Number?
                        if (distanceMeasureName == null) {
                            throw IllegalArgumentException("'find_nearest' requires a 'distance_measure' argument")
                        }
                        // Names are case sensitive, and "dotProduct" must keep its capital P.
                        val distanceMeasure = when (distanceMeasureName) {
                            "cosine" -> v.c
                            "dotProduct" -> v.d
                            "euclidean" -> v.b
                            else -> throw IllegalArgumentException(
                                "Unknown distance measure: " + distanceMeasureName + ". Expected: cosine, euclidean, or dotProduct"
                            )
                        }
                        // vector_value is required. A missing list fails with a
                        // NullPointerException, and each element must be a Number.
                        val vector = DoubleArray(vectorValue!!.size)
                        for (index in vectorValue.indices) {
                            vector[index] = (vectorValue[index] as Number).toDouble()
                        }
                        val field = p.g(vectorField)
                        // With a limit, a new options map holds the default entries plus a "limit"
                        // integer value. Without one, the default options are used unchanged.
                        if (limit != null) {
                            val vectorQuery = com.google.firebase.firestore.pipeline.q(
                                com.google.firebase.firestore.model.u.r(vector)
                            )
                            val defaultOptions = z.b
                            // The limit is truncated through toInt before widening, so 10.9
                            // becomes 10.
                            val limitValue = limit.toInt().toLong()
                            val builder = Value.newBuilder()
                            builder.k(limitValue)
                            val value = builder.b() as Value
                            val currentOptions = defaultOptions.a
                            val optionsBuilder = Z.b<String, Value>(currentOptions.f + 1)
                            optionsBuilder.c((currentOptions as Map<String, Value>).entries)
                            optionsBuilder.b("limit", value)
                            val findNearestOptions = com.google.firebase.firestore.pipeline.u(
                                com.google.firebase.firestore.pipeline.z(optionsBuilder.a(false))
                            )
                            val limitedField = p.g(vectorField)
                            pipeline = pipeline.b(
                                com.google.firebase.firestore.pipeline.w(limitedField, vectorQuery, distanceMeasure, findNearestOptions)
                            )
                        } else {
                            val findNearestOptions = com.google.firebase.firestore.pipeline.u(z.b)
                            val vectorQuery = com.google.firebase.firestore.pipeline.q(
                                com.google.firebase.firestore.model.u.r(vector)
                            )
                            pipeline = pipeline.b(
                                com.google.firebase.firestore.pipeline.w(field, vectorQuery, distanceMeasure, findNearestOptions)
                            )
                        }
                    }

                    "sort" -> {
                        val orderings = args!!["orderings"] as List<*>?
                        if (orderings == null || orderings.isEmpty()) {
                            throw IllegalArgumentException("'sort' requires at least one ordering")
                        }
                        val firstOrdering = orderings[0] as Map<*, *>
                        // Sort keys are parsed with o, unlike select, distinct and add_fields,
                        // whose first expression goes through q.
                        val firstExpression = expressionParser.o(firstOrdering["expression"] as Map<*, *>)
                        // Only the exact string "asc" sorts ascending. A missing or differently
                        // cased direction sorts descending.
                        val ascending = "asc" == firstOrdering["order_direction"] as String?
                        val first = if (ascending) {
                            com.google.firebase.firestore.pipeline.D(firstExpression, C.ASCENDING)
                        } else {
                            com.google.firebase.firestore.pipeline.D(firstExpression, C.DESCENDING)
                        }
                        if (orderings.size == 1) {
                            pipeline = pipeline.g(first)
                        } else {
                            // Each later ordering follows the same direction rule as the first, so
                            // one "ASC" among them sorts that key descending.
                            val rest = Array(orderings.size - 1) { index ->
                                val ordering = orderings[index + 1] as Map<*, *>
                                val expression = expressionParser.o(ordering["expression"] as Map<*, *>)
                                if ("asc" == ordering["order_direction"] as String?) {
                                    com.google.firebase.firestore.pipeline.D(expression, C.ASCENDING)
                                } else {
                                    com.google.firebase.firestore.pipeline.D(expression, C.DESCENDING)
                                }
                            }
                            pipeline = pipeline.g(first, *rest)
                        }
                    }

                    "limit" -> {
                        // A fractional limit is truncated by toInt.
                        val limit = (args!!["limit"] as Number).toInt()
                        pipeline = pipeline.b(com.google.firebase.firestore.pipeline.A(limit, z.b))
                    }

                    "union" -> {
                        val unionStages = args!!["pipeline"] as List<*>?
                        if (unionStages == null || unionStages.isEmpty()) {
                            throw IllegalArgumentException("'union' requires a non-empty 'pipeline' argument")
                        }
                        // The nested list is parsed by this same method, so it must begin with its
                        // own source stage and gets the same checks.
                        val other = l(firestore, unionStages)
                        pipeline = pipeline.b(V(other))
                    }

                    "where" -> {
                        // Filter conditions are parsed with n, a separate entry point from the q
                        // and o used for expression lists.
                        val condition = expressionParser.n(args!!["expression"] as Map<*, *>)
                        pipeline = pipeline.b(X(condition, z.b))
                    }

                    "aggregate" -> {
                        val functions = args!!["aggregate_functions"] as List<*>?
                        if (functions == null || functions.isEmpty()) {
                            throw IllegalArgumentException("'aggregate' requires at least one aggregate function")
                        }
                        // The first function is parsed apart from the rest because c.k0 takes one
                        // required argument plus a vararg.
                        val first = expressionParser.g(functions[0] as Map<*, *>)
                        if (functions.size == 1) {
                            pipeline = pipeline.b(c.k0(first))
                        } else {
                            val rest = Array(functions.size - 1) { index ->
                                expressionParser.g(functions[index + 1] as Map<*, *>)
                            }
                            pipeline = pipeline.b(c.k0(first, *rest))
                        }
                    }

                    "distinct" -> {
                        val expressions = args!!["expressions"] as List<*>?
                        if (expressions == null || expressions.isEmpty()) {
                            throw IllegalArgumentException("'distinct' requires at least one expression")
                        }
                        val first = expressionParser.q(expressions[0] as Map<*, *>)
                        if (expressions.size == 1) {
                            pipeline = pipeline.c(first)
                        } else {
                            val rest = Array<Any>(expressions.size - 1) { index ->
                                expressionParser.o(expressions[index + 1] as Map<*, *>)
                            }
                            pipeline = pipeline.c(first, *rest)
                        }
                    }

                    "replace_with" -> {
                        val expression = expressionParser.o(args!!["expression"] as Map<*, *>)
                        // The replacement expression is parsed with o and always paired with I.b;
                        // no args key chooses a different mode.
                        pipeline = pipeline.b(J(expression, I.b))
                    }

                    "remove_fields" -> {
                        val fieldPaths = args!!["field_paths"] as List<*>?
                        if (fieldPaths == null || fieldPaths.isEmpty()) {
                            throw IllegalArgumentException("'remove_fields' requires at least one field path")
                        }
                        // Each field path entry must be a String or null; a number or map in the
                        // list throws ClassCastException.
                        val first = p.g(fieldPaths[0] as String?)
                        if (fieldPaths.size == 1) {
                            pipeline = pipeline.e(first)
                        } else {
                            val rest = Array(fieldPaths.size - 1) { index ->
                                p.g(fieldPaths[index + 1] as String?)
                            }
                            pipeline = pipeline.e(first, *rest)
                        }
                    }

                    "add_fields" -> {
                        val expressions = args!!["expressions"] as List<*>?
                        if (expressions == null || expressions.isEmpty()) {
                            throw IllegalArgumentException("'add_fields' requires at least one expression")
                        }
                        val first = expressionParser.q(expressions[0] as Map<*, *>)
                        if (expressions.size == 1) {
                            pipeline = pipeline.a(first)
                        } else {
                            // Unlike select and distinct, the remaining expressions here are also
                            // parsed with q, the same entry point as the first.
                            val rest = Array(expressions.size - 1) { index ->
                                expressionParser.q(expressions[index + 1] as Map<*, *>)
                            }
                            pipeline = pipeline.a(first, *rest)
                        }
                    }

                    "aggregate_with_options" -> {
                        val aggregateStage = args!!["aggregate_stage"] as Map<*, *>
                        val accumulators = aggregateStage["accumulators"] as List<*>?
                        if (accumulators == null || accumulators.isEmpty()) {
                            throw IllegalArgumentException("AggregateStage must have at least one accumulator")
                        }
                        val size = accumulators.size
                        // Unlike the other list stages, all accumulators are parsed up front into
                        // one array, which is then split into the first item and the rest.
                        val accumulatorArray = Array(size) { index ->
                            expressionParser.g(accumulators[index] as Map<*, *>)
                        }
                        var aggregate: d
                        if (size == 1) {
                            aggregate = c.k0(accumulatorArray[0])
                        } else {
                            // Holds the accumulators after the first, which c.k0 takes as its
                            // vararg.
                            val others = accumulatorArray.copyOfRange(1, size)
                            aggregate = c.k0(accumulatorArray[0], *others)
                        }
                        // Groups are optional. A missing or empty list skips e entirely, and a
                        // present list splits into first and rest like the other stages.
                        val groups = aggregateStage["groups"] as List<*>?
                        if (groups != null && !groups.isEmpty()) {
                            val firstGroup = expressionParser.q(groups[0] as Map<*, *>)
                            if (groups.size == 1) {
                                aggregate = aggregate.e(firstGroup)
                            } else {
                                val otherGroups = Array<Any>(groups.size - 1) { index ->
                                    expressionParser.o(groups[index + 1] as Map<*, *>)
                                }
                                aggregate = aggregate.e(firstGroup, *otherGroups)
                            }
                        }
                        val options = args["options"] as Map<*, *>?
                        val accumulatorMap = aggregate.c
                        val groupMap = aggregate.d
                        // The options are only checked; both branches use the default options.
                        if (options != null && !options.isEmpty()) {
                            pipeline = pipeline.b(com.google.firebase.firestore.pipeline.d(accumulatorMap, groupMap, z.b))
                        } else {
                            pipeline = pipeline.b(com.google.firebase.firestore.pipeline.d(accumulatorMap, groupMap, z.b))
                        }
                    }

                    else -> throw IllegalArgumentException("Unknown pipeline stage: $stageName")
                }
            }
        }
        return pipeline
    }

    @JvmStatic
    fun o(baggage: io.sentry.c?, sampled: Boolean?, sampleRate: Double?, sampleRand: Double?): io.sentry.c {
        // A null baggage is replaced by a new one, so the result is never null, and a passed
        // baggage is changed in place and returned.
        val result = baggage ?: io.sentry.c(K0.a)
        if (result.d == null) {
            val storedRate = result.c
            // The baggage's own stored rate c is preferred over the sampleRate argument when
            // computing the value for d.
            val resolved = N.k(sampled, sampleRand, storedRate ?: sampleRate)
            // The computed value is stored only while f is true. With f false, d stays null, and a
            // later call computes the value again.
            if (result.f) {
                result.d = resolved
            }
        }
        // f is cleared only when g is also set, so later calls leave d untouched.
        if (result.f && result.g) {
            result.f = false
        }
        return result
    }

    @JvmStatic
    fun p(firestore: FirebaseFirestore, list: List<*>, map: Map<*, *>?): b0 {
        // The pipeline is fully built on the calling thread first, so any stage error throws from
        // here before a task is started.
        val pipeline = l(firestore, list)
        val task: Task<*>
        if (map != null && !map.isEmpty()) {
            val defaultOptions = z.b
            var executeOptions: androidx.camera.video.internal.encoder.D =
                com.google.firebase.firestore.Z(defaultOptions)
            val indexMode = map["indexMode"]
            // indexMode matches "recommended" in any letter case, so "RECOMMENDED" also sets
            // index_mode. Any other value, or a non-String, keeps the default options.
            if (indexMode is String && "recommended".equals(indexMode, ignoreCase = true)) {
                val value = com.google.firebase.firestore.model.u.o("recommended")
                val currentOptions = defaultOptions.a
                val optionsBuilder = Z.b<String, Value>(currentOptions.f + 1)
                optionsBuilder.c((currentOptions as Map<String, Value>).entries)
                optionsBuilder.b("index_mode", value)
                val indexOptions = com.google.firebase.firestore.pipeline.z(optionsBuilder.a(false))
                executeOptions = com.google.firebase.firestore.Z(indexOptions)
            }
            // The options object is taken back out of the wrapper through b_4 and cast to z before
            // being passed to execution.
            task = pipeline.d(executeOptions.b_4 as z)
        } else {
            // A null or empty options map passes null rather than the default options object.
            task = pipeline.d(null)
        }
        // Tasks.await blocks until the task ends and throws if called on the main thread. A failed
        // task surfaces as an ExecutionException, and the result is cast to b0.
        return Tasks.await(task) as b0
    }

    @JvmStatic
    fun x(continuation: Continuation<Any?>): Continuation<Any?> {
        // A continuation that is not a ContinuationImpl is returned as it is, without any
        // interception.
        return (continuation as? ContinuationImpl)?.intercepted() ?: continuation
    }

    @JvmStatic
    fun c(): String {
        // The base address follows the configured environment, and the logout path is appended to
        // it. Because the when covers all four enum values, no fallback host exists.
        val url =
            (
                    when (N.e().configuration().a) {
                        ValnetiaEnvironment.SANDBOX -> "https://api.sandbox.valnetia.com"
                        ValnetiaEnvironment.QA -> "https://qa.dev.techhub.cloud"
                        ValnetiaEnvironment.PROD -> "https://api.valnetia.com"
                        ValnetiaEnvironment.DEV -> "https://widget.dev.techhub.cloud"
                    }
            ) + "/public/authentication-service/v1/users/logout"
        return url
    }

    @JvmStatic
    fun y(requestId: String): String {
        // Unlike the logout builder, this one reads the environment property directly rather than
        // going through configuration().
        val url =
            (
                    when (N.e().environment) {
                        ValnetiaEnvironment.SANDBOX -> "https://widget-api.sandbox.valnetia.com"
                        ValnetiaEnvironment.QA -> "https://widget-api-qa.dev.techhub.cloud"
                        ValnetiaEnvironment.PROD -> "https://widget-api.valnetia.com"
                        ValnetiaEnvironment.DEV -> "https://widget-api-widget.dev.techhub.cloud"
                    }
            ) + "/v1/request/" + requestId
        return url
    }

    @JvmStatic
    fun E(context: Context, rpcHolder: Q0, enabled: Boolean) {
        // Below API level 29 the call does nothing, and no preference is read.
        if (Build.VERSION.SDK_INT >= 29) {
            val messagingPrefs = w(context)
            // The request is skipped when the stored flag already equals enabled, so repeated
            // calls with the same value send nothing.
            if (!(messagingPrefs.contains("proxy_retention") &&
                        messagingPrefs.getBoolean("proxy_retention", false) == enabled)
            ) {
                val messenger = rpcHolder.d_3 as com.google.android.gms.cloudmessaging.b
                // Only a service version of at least 241100000 receives the request. Older ones
                // get an already failed task carrying SERVICE_NOT_AVAILABLE.
                val task: Task<*> = if (messenger.c.g() >= 241100000) {
                    val bundle = Bundle()
                    bundle.putBoolean("proxy_retention", enabled)
                    val rpc = com.google.android.gms.cloudmessaging.n.p(messenger.b)
                    // The counter is bumped under the lock on rpc, so concurrent calls get
                    // distinct request ids.
                    val requestId = synchronized(rpc) {
                        rpc.b_4++
                    }
                    rpc.q(com.google.android.gms.cloudmessaging.m(requestId, 4, bundle, 0))
                } else {
                    Tasks.forException<Any>(IOException("SERVICE_NOT_AVAILABLE"))
                }
                // The listener runs only on success and receives enabled and context. A failed
                // task gets no handler here, so the stored flag is not touched by this call.
                task.addOnSuccessListener(
                    androidx.arch.core.executor.a(2),
                    com.google.firebase.appcheck.internal.d(enabled, 2, context)
                )
            }
        }
    }

    @JvmStatic
    fun w(context: Context): SharedPreferences {
        // The application context is preferred, with a fallback to the given one when it is null.
        // Mode 0 is MODE_PRIVATE.
        var applicationContext: Context? = context.applicationContext
        if (applicationContext == null) {
            applicationContext = context
        }
        // E reads and compares the "proxy_retention" key in this same file, so both must keep
        // using this name.
        return applicationContext.getSharedPreferences("com.google.firebase.messaging", 0)
    }

    @JvmStatic
    fun H(obj: Any?): Any? {
        // Turns a value into something JSONObject and JSONArray accept. null becomes
        // JSONObject.NULL, collections and arrays become JSONArray, maps become JSONObject, and
        // primitives and strings pass through.
        if (obj == null) {
            return JSONObject.NULL
        }
        // Existing JSON containers and the NULL sentinel are returned as the same objects, without
        // being walked again.
        if (obj is JSONArray) {
            return obj
        }
        if (obj is JSONObject) {
            return obj
        }
        if (obj == JSONObject.NULL) {
            return obj
        }
        try {
            if (obj is Collection<*>) {
                val jSONArray = JSONArray()
                for (item in obj) {
                    jSONArray.put(H(item))
                }
                return jSONArray
            }
            // Reflection also covers primitive arrays, whose elements come back boxed, so
            // intArrayOf(1, 2) becomes the JSON array [1,2].
            if (obj.javaClass.isArray) {
                val jSONArray = JSONArray()
                val length = java.lang.reflect.Array.getLength(obj)
                for (index in 0 until length) {
                    jSONArray.put(H(java.lang.reflect.Array.get(obj, index)))
                }
                return jSONArray
            }
            if (obj is Map<*, *>) {
                val jSONObject = JSONObject()
                for ((key, value) in obj) {
                    // A non-String key throws ClassCastException, which is caught below, so the
                    // whole map converts to null.
                    jSONObject.put(key as String, H(value))
                }
                return jSONObject
            }
            if (obj is Boolean || obj is Byte || obj is Char || obj is Double ||
                obj is Float || obj is Int || obj is Long || obj is Short
            ) {
                return obj
            }
            if (obj is String) {
                return obj
            }
            // getPackage can be null here, and the resulting exception is also caught and yields
            // null.
            if (obj.javaClass.getPackage().name.startsWith("java.")) {
                // Other java.* types, such as BigDecimal or Date, are stored as their toString
                // text rather than as structured values.
                return obj.toString()
            }
        } catch (exception: Exception) {
        }
        // Types from other packages, and any failure above, give null. Inside a collection such a
        // failure only nulls that element.
        return null
    }
}
