/*
 * Gathers stand-alone helpers with no shared state: conversions between the Flutter Firestore
 * plugin's message types and Firestore queries, snapshots and sources; structural equality and
 * hashing for arrays, lists and maps; coroutine context element helpers; random id and sample-rand
 * generation; copies of the conversation list screen state; and small string, JSON and header
 * builders. buildQuery and parseQueryFilter work as a pair. parseQueryFilter turns a nested filter
 * map into one filter, and buildQuery applies it before the where list, limits, ordering and
 * cursors, in that order. deepEquals, deepHashCode, doubleEquals and floatEquals form a matched
 * set in which values that deepEquals calls equal get the same deepHashCode.
 */
package com.google.firebase.firestore.pipeline
// The rest of PipelineUtilsKt (src/main/java): helpers merged in from Firestore, its Flutter plugin, the support-chat
// SDK, Sentry and other libraries, and the widget's helpers whose callers are not built yet.

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.Log
import android.util.TypedValue
import android.webkit.MimeTypeMap
import androidx.camera.camera2.pipe.compat.a2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.h0
import com.google.firebase.firestore.i0
import com.google.firebase.firestore.l0
import com.google.firebase.firestore.q0
import com.google.firebase.firestore.r0
import com.valnetia.mobilewidget.widget.ValnetiaWidgetImpl
import io.flutter.plugins.GeneratedPluginRegistrant
import io.sentry.C1
import io.sentry.Z1
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.Locale
import java.util.Objects
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.Credentials
import xyz.lorvaria.pay.R
import zendesk.conversationkit.android.model.l2

/**
 * This returns an empty string, never null, when the URL has no extension or the extension has no
 * known type. Both the lookup key and the result are lowercased with Locale.ROOT so device locale
 * cannot change them.
 */
val Uri.mimeType: String
    get() {
        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(toString())
        val extension = fileExtension.lowercase(Locale.ROOT)
        val mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        // For example, a URL ending in ".PNG" gives the extension "png", and a type is returned
        // only if the platform table knows that extension.
        if (mimeTypeFromExtension != null) {
            return mimeTypeFromExtension.lowercase(Locale.ROOT)
        }
        return ""
    }

/**
 * Works out a delegation flag from the app's manifest meta-data and, on API 29 and above, runs
 * com.google.firebase.messaging.p with that flag and a fresh TaskCompletionSource.
 */
fun setupNotificationDelegation(context: Context) {
    // Once proxy_notification_initialized is true, this returns at once and reads no metadata.
    if (U.w(context).getBoolean("proxy_notification_initialized", false)) {
        return
    }
    // Delegation is enabled unless the manifest meta-data turns it off
    val delegationEnabled = try {
        val applicationContext = context.applicationContext
        val packageManager = applicationContext.packageManager
        if (packageManager != null) {
            // 128 is PackageManager.GET_META_DATA. Without it, applicationInfo.metaData would not
            // be filled in.
            val applicationInfo = packageManager.getApplicationInfo(applicationContext.packageName, 128)
            if (applicationInfo != null) {
                val metaData = applicationInfo.metaData
                // containsKey is checked first, so an explicit false in the manifest is honoured,
                // while a missing key gives true rather than Bundle.getBoolean's default of false.
                if (metaData != null && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                    applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                } else {
                    true
                }
            } else {
                true
            }
        } else {
            true
        }
    } catch (e: PackageManager.NameNotFoundException) {
        true
    }
    // Delegation is only applied on API 29 and above. Older versions get an already completed
    // task.
    if (Build.VERSION.SDK_INT >= 29) {
        val taskCompletionSource = TaskCompletionSource<Void>()
        // run() is called directly, so the work starts on the calling thread before this function
        // continues.
        com.google.firebase.messaging.p(context, delegationEnabled, taskCompletionSource, 0).run()
        taskCompletionSource.task
    } else {
        Tasks.forResult<Void>(null)
    }
}

/**
 * Null rates are accepted only when allowNull is true. Other rates must lie in 0.0–1.0 inclusive,
 * so 1.0 passes and 1.0001 fails.
 */
fun isValidRate(rate: Double?, allowNull: Boolean): Boolean {
    if (rate == null) {
        return allowNull
    }
    // Infinity fails the upper bound, and -0.0 passes because IEEE comparison treats -0.0 >= 0.0
    // as true.
    return !rate.isNaN() && rate >= 0.0 && rate <= 1.0
}

fun updateConversationsListState(
    conversationsListScreenState: zendesk.messaging.android.internal.conversationslistscreen.x,
    conversationsListState: zendesk.messaging.android.internal.conversationslistscreen.Q
): zendesk.messaging.android.internal.conversationslistscreen.x {
    // The copy is made through x.a with the current state first, conversationsListState as the
    // sixth argument and 64511 as the last. Every other argument is null, false or 0.
    val updatedState = zendesk.messaging.android.internal.conversationslistscreen.x.a(
        conversationsListScreenState,
        null, null, null, null, conversationsListState, false, 0, null, null, 0, 64511
    )
    conversationsListState.toString()
    zendesk.logger.a.a
    return updatedState
}

/**
 * An Element is a context that holds only itself, so removing its own key leaves
 * EmptyCoroutineContext and any other key leaves it unchanged.
 */
fun minusContextKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
    // The element is kept unless its key equals the one being removed.
    return if (element.key == key) EmptyCoroutineContext else element
}

/**
 * A null map yields null, not an empty map. Entries with a null key or value are dropped, so the
 * result may be smaller than the input.
 */
fun toConcurrentMap(map: Map<*, *>?): ConcurrentHashMap<Any, Any>? {
    if (map != null) {
        // A new map is built on every call, so later changes to the input map are not seen in the
        // result.
        val concurrentHashMap = ConcurrentHashMap<Any, Any>()
        for (entry in map.entries) {
            val key = entry.key
            val value = entry.value
            // Null keys and values are skipped, ConcurrentHashMap does not accept them
            if (key != null && value != null) {
                concurrentHashMap[key] = value
            }
        }
        return concurrentHashMap
    }
    return null
}

/**
 * Each inner list holds the segments of one field path, in order.
 */
fun toFieldPathList(list: List<List<String>>): ArrayList<com.google.firebase.firestore.u> {
    // The capacity is preset to the input size. Each inner list is spread as varargs into u.b, so
    // an empty inner list passes zero segments.
    val fieldPaths = ArrayList<com.google.firebase.firestore.u>(list.size)
    for (path in list) {
        fieldPaths.add(com.google.firebase.firestore.u.b(*path.toTypedArray()))
    }
    return fieldPaths
}

fun toFirestoreListenSource(source: io.flutter.plugins.firebase.firestore.u): com.google.firebase.firestore.N {
    // Only DEFAULT_SOURCE and CACHE are mapped. Any other constant throws IllegalArgumentException
    // naming the value, rather than falling back to a default.
    return when (source) {
        io.flutter.plugins.firebase.firestore.u.DEFAULT_SOURCE -> com.google.firebase.firestore.N.DEFAULT
        io.flutter.plugins.firebase.firestore.u.CACHE -> com.google.firebase.firestore.N.CACHE
        else -> throw IllegalArgumentException("Unknown ListenSource value: $source")
    }
}

fun toServerTimestampBehavior(behavior: io.flutter.plugins.firebase.firestore.K?): com.google.firebase.firestore.q {
    // A missing behavior defaults to NONE.
    if (behavior == null) {
        return com.google.firebase.firestore.q.NONE
    }
    // The three constants map by name, and the else branch throws for any constant not listed.
    return when (behavior) {
        io.flutter.plugins.firebase.firestore.K.NONE -> com.google.firebase.firestore.q.NONE
        io.flutter.plugins.firebase.firestore.K.ESTIMATE -> com.google.firebase.firestore.q.ESTIMATE
        io.flutter.plugins.firebase.firestore.K.PREVIOUS -> com.google.firebase.firestore.q.PREVIOUS
        else -> throw IllegalArgumentException("Unknown server timestamp behavior: $behavior")
    }
}

fun toGetOptionsSource(source: io.flutter.plugins.firebase.firestore.L): r0 {
    return when (source) {
        io.flutter.plugins.firebase.firestore.L.CACHE -> r0.CACHE
        // SERVER_AND_CACHE maps to the Firestore DEFAULT source, which has no matching name.
        io.flutter.plugins.firebase.firestore.L.SERVER_AND_CACHE -> r0.DEFAULT
        io.flutter.plugins.firebase.firestore.L.SERVER -> r0.SERVER
        else -> throw IllegalArgumentException("Unknown source: $source")
    }
}

/**
 * Starts from firestore.c(path) for a collection group and from firestore.b(path) otherwise. Each
 * later step replaces query with a new value built from the previous one, and the result is null
 * only when an Exception was caught.
 */
fun buildQuery(
    firestore: FirebaseFirestore,
    path: String,
    isCollectionGroup: Boolean,
    parameters: io.flutter.plugins.firebase.firestore.D?
): i0? {
    try {
        var query: i0 = if (isCollectionGroup) firestore.c(path) else firestore.b(path)
        // With no parameters, the base query is returned without filters, limits, ordering or
        // cursors.
        if (parameters == null) {
            return query
        }
        val filters = parameters.i
        if (filters != null) {
            // The filter tree from parameters.i goes through query.j before any where condition,
            // and both kinds of condition are added through the same j call.
            query = query.j(parseQueryFilter(filters))
        }
        val wheres = parameters.a
        // A null wheres list throws here. The catch below turns that into a logged error and a
        // null result.
        Objects.requireNonNull(wheres)
        // Each condition is [fieldPath, operator, value]. An unknown operator is only logged and
        // the condition is skipped, so the query still runs without it.
        for (condition in wheres as List<List<*>>) {
            // A condition with fewer than three items throws IndexOutOfBoundsException, and a
            // first item that is not a u throws ClassCastException. Both are caught below, so the
            // whole result becomes null.
            val fieldPath = condition[0] as com.google.firebase.firestore.u
            // A null operator matches no branch and is logged like an unknown one.
            val operator = condition[1] as String?
            val value = condition[2]
            when (operator) {
                "==" -> query = query.j(
                    com.google.firebase.firestore.C(fieldPath, com.google.firebase.firestore.core.m.EQUAL, value)
                )
                "!=" -> query = query.j(
                    com.google.firebase.firestore.C(fieldPath, com.google.firebase.firestore.core.m.NOT_EQUAL, value)
                )
                "<" -> query = query.j(
                    com.google.firebase.firestore.C(fieldPath, com.google.firebase.firestore.core.m.LESS_THAN, value)
                )
                "<=" -> query = query.j(
                    com.google.firebase.firestore.C(
                        fieldPath,
                        com.google.firebase.firestore.core.m.LESS_THAN_OR_EQUAL,
                        value
                    )
                )
                ">" -> query = query.j(
                    com.google.firebase.firestore.C(fieldPath, com.google.firebase.firestore.core.m.GREATER_THAN, value)
                )
                ">=" -> query = query.j(
                    com.google.firebase.firestore.C(
                        fieldPath,
                        com.google.firebase.firestore.core.m.GREATER_THAN_OR_EQUAL,
                        value
                    )
                )
                "array-contains" -> query = query.j(
                    com.google.firebase.firestore.C(fieldPath, com.google.firebase.firestore.core.m.ARRAY_CONTAINS, value)
                )
                "array-contains-any" -> query = query.j(
                    com.google.firebase.firestore.C(
                        fieldPath,
                        com.google.firebase.firestore.core.m.ARRAY_CONTAINS_ANY,
                        value as List<*>?
                    )
                )
                "in" -> query = query.j(
                    com.google.firebase.firestore.C(fieldPath, com.google.firebase.firestore.core.m.IN, value as List<*>?)
                )
                "not-in" -> query = query.j(
                    com.google.firebase.firestore.C(
                        fieldPath,
                        com.google.firebase.firestore.core.m.NOT_IN,
                        value as List<*>?
                    )
                )
                else -> Log.w(
                    "FLTFirestoreMsgCodec",
                    "An invalid query operator $operator was received but not handled."
                )
            }
        }
        val limit = parameters.c
        if (limit != null) {
            // limit and limitToLast are applied independently when both are set. Each Int is
            // widened to Long before being passed on.
            query = query.d(limit.toLong())
        }
        val limitToLast = parameters.d
        if (limitToLast != null) {
            query = query.e(limitToLast.toLong())
        }
        // When orderBy is null the query is returned here, so startAt, startAfter, endAt and
        // endBefore are never applied without an orderBy list.
        val orderBy = parameters.b ?: return query
        // Each order entry is [fieldPath, descending]. true selects DESCENDING and false selects
        // ASCENDING.
        for (order in orderBy as List<List<*>>) {
            // Entries are applied in list order, so the first entry sorts first. A second item
            // that is not a Boolean throws ClassCastException, which the catch below turns into
            // null.
            query = query.f(
                order[0] as com.google.firebase.firestore.u,
                if (order[1] as Boolean) h0.DESCENDING else h0.ASCENDING
            )
        }
        // Cursors rebuild the core query with a new start or end bound
        val startAt = parameters.e
        if (startAt != null) {
            // The cursor values become an array for query.b. Its first argument is true for
            // startAt and endAt and false for startAfter and endBefore.
            val values = startAt.toTypedArray()
            Objects.requireNonNull(values)
            val bound = query.b(true, "startAt", values)
            val coreQuery = query.a_4
            com.google.firebase.firestore.core.D.l
            // D is rebuilt by position: every field of the current core query is copied except the
            // seventh argument, which takes the new bound. The eighth keeps the existing end bound
            // k_2.
            val updatedQuery = com.google.firebase.firestore.core.D(
                coreQuery.f, coreQuery.g, coreQuery.e, coreQuery.a_4,
                coreQuery.h_2, coreQuery.i, bound, coreQuery.k_2
            )
            // The new i0 reuses query.b from the previous query, so only the core query differs.
            query = i0(updatedQuery, query.b)
        }
        val startAfter = parameters.f
        // startAfter writes the same start slot that startAt wrote. If both are given, only
        // startAfter's bound survives; startAt's bound is discarded.
        if (startAfter != null) {
            val values = startAfter.toTypedArray()
            Objects.requireNonNull(values)
            val bound = query.b(false, "startAfter", values)
            val coreQuery = query.a_4
            com.google.firebase.firestore.core.D.l
            val updatedQuery = com.google.firebase.firestore.core.D(
                coreQuery.f, coreQuery.g, coreQuery.e, coreQuery.a_4,
                coreQuery.h_2, coreQuery.i, bound, coreQuery.k_2
            )
            query = i0(updatedQuery, query.b)
        }
        val endAt = parameters.g
        // endAt keeps the start bound already chosen (coreQuery.j) and replaces only the end slot.
        if (endAt != null) {
            val values = endAt.toTypedArray()
            Objects.requireNonNull(values)
            val bound = query.b(true, "endAt", values)
            val coreQuery = query.a_4
            com.google.firebase.firestore.core.D.l
            val updatedQuery = com.google.firebase.firestore.core.D(
                coreQuery.f, coreQuery.g, coreQuery.e, coreQuery.a_4,
                coreQuery.h_2, coreQuery.i, coreQuery.j, bound
            )
            query = i0(updatedQuery, query.b)
        }
        val endBefore = parameters.h
        // endBefore writes the same end slot as endAt, so when both are given endBefore wins.
        if (endBefore != null) {
            val values = endBefore.toTypedArray()
            Objects.requireNonNull(values)
            val bound = query.b(false, "endBefore", values)
            val coreQuery = query.a_4
            com.google.firebase.firestore.core.D.l
            val updatedQuery = com.google.firebase.firestore.core.D(
                coreQuery.f, coreQuery.g, coreQuery.e, coreQuery.a_4,
                coreQuery.h_2, coreQuery.i, coreQuery.j, bound
            )
            return i0(updatedQuery, query.b)
        }
        return query
    } catch (e: Exception) {
        // Any Exception in parsing, for example a non-list value for "in", "not-in" or
        // "array-contains-any", ends with a logged error and null, never a partial query. An Error
        // thrown by parseQueryFilter is not an Exception and passes through to the caller.
        Log.e(
            "FLTFirestoreMsgCodec",
            "An error occurred while parsing query arguments, this is most likely an error with this SDK.",
            e
        )
        return null
    }
}

/**
 * The identity check returns element alone for an empty context and skips the fold. Otherwise
 * context is folded with element as the starting value and the b(4) combiner, and the result is
 * cast to CoroutineContext.
 */
fun plusCoroutineContext(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext {
    if (context === EmptyCoroutineContext) {
        return element
    }
    return context.fold(
        element,
        androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.b(4)
    ) as CoroutineContext
}

/**
 * A null value is written as JSON null. The key is still present.
 */
fun putJsonString(builder: JsonObjectBuilder, key: String, value: String?) {
    builder.put(key, JsonPrimitive(value))
}

fun registerGeneratedPlugins(engine: io.flutter.embedding.engine.c) {
    // Reflection keeps this working when GeneratedPluginRegistrant has no registerWith. Failure is
    // logged and the engine runs without the plugins.
    try {
        // registerWith is looked up as a static method that takes the engine type, so invoke gets
        // null as its receiver. An exception thrown inside registerWith arrives wrapped by
        // reflection and is caught in the same block.
        GeneratedPluginRegistrant::class.java
            .getDeclaredMethod("registerWith", io.flutter.embedding.engine.c::class.java)
            .invoke(null, engine)
    } catch (e: Exception) {
        Log.e(
            "GeneratedPluginsRegister",
            "Tried to automatically register plugins with FlutterEngine ($engine) but could not find or invoke the GeneratedPluginRegistrant."
        )
        Log.e("GeneratedPluginsRegister", "Received exception while registering", e)
    }
}

/**
 * Either way the returned tag matches the pattern, because the fallback "en-us" does too. For
 * example, "sr-Latn-RS" lowercases to "sr-latn-rs", fails because it has two subtags, and falls
 * back.
 */
fun toSupportedLanguage(languageTag: String): com.google.firebase.appcheck.internal.util.a {
    // Only the exact tags "zh-Hans" and "zh-Hant" are remapped. "zh-hans" is lowercased instead,
    // fails the pattern because its subtag has four letters, and falls back.
    val normalized = if (languageTag == "zh-Hans") {
        "zh-cn"
    } else if (languageTag == "zh-Hant") {
        "zh-tw"
    } else {
        languageTag.lowercase(Locale.ROOT)
    }
    // The match is case-sensitive, so it runs after lowercasing. Examples: "pt-BR" becomes "pt-br"
    // and "es-419" passes.
    if (Regex("[a-z]{2,3}(-[a-z0-9]{2,3})?").matches(normalized)) {
        return com.google.firebase.appcheck.internal.util.a(normalized, 2)
    }
    zendesk.logger.a.a
    // Unsupported tags fall back to US English
    val fallback = Locale.US.toLanguageTag().lowercase(Locale.ROOT)
    // The fallback is "en-us", Locale.US's tag lowercased.
    return com.google.firebase.appcheck.internal.util.a(fallback, 2)
}

/**
 * The change type maps by name, the old and new indexes are widened to Long, and the document is
 * converted with the same server timestamp behavior.
 */
fun toPigeonDocumentChange(
    change: com.google.firebase.firestore.k,
    behavior: com.google.firebase.firestore.q
): io.flutter.plugins.firebase.firestore.w {
    val type = change.a
    val changeType = when (type) {
        com.google.firebase.firestore.j.ADDED -> io.flutter.plugins.firebase.firestore.m.ADDED
        com.google.firebase.firestore.j.MODIFIED -> io.flutter.plugins.firebase.firestore.m.MODIFIED
        com.google.firebase.firestore.j.REMOVED -> io.flutter.plugins.firebase.firestore.m.REMOVED
        else -> throw IllegalArgumentException("Unknown change type: $type")
    }
    // The indexes are copied without range checks, so negative values pass through unchanged.
    val oldIndex = change.c.toLong()
    val newIndex = change.d.toLong()
    val document = toPigeonDocumentSnapshot(change.b, behavior)
    val documentChange = io.flutter.plugins.firebase.firestore.w()
    if (changeType == null) {
        throw IllegalStateException("Nonnull field \"type\" is null.")
    }
    documentChange.a = changeType
    documentChange.b = document
    documentChange.c = oldIndex
    documentChange.d = newIndex
    return documentChange
}

fun toPigeonDocumentSnapshot(
    snapshot: com.google.firebase.firestore.r,
    behavior: com.google.firebase.firestore.q
): io.flutter.plugins.firebase.firestore.y {
    val metadata = toPigeonSnapshotMetadata(snapshot.d)
    val data = snapshot.a(behavior)
    val key = snapshot.b
    // The path comes from the document key's a_4.c(). A null path throws IllegalStateException
    // before any field of the result is set.
    val path = key.a_4.c()
    val documentSnapshot = io.flutter.plugins.firebase.firestore.y()
    if (path == null) {
        throw IllegalStateException("Nonnull field \"path\" is null.")
    }
    documentSnapshot.a = path
    documentSnapshot.b = data
    documentSnapshot.c = metadata
    return documentSnapshot
}

fun toPigeonQuerySnapshot(
    snapshot: l0,
    behavior: com.google.firebase.firestore.q
): io.flutter.plugins.firebase.firestore.E {
    val metadata = toPigeonSnapshotMetadata(snapshot.f_3)
    // Changes and documents keep their snapshot order in lists presized to match. Each element
    // goes through the single-item converter with the same behavior, and an element of another
    // type throws ClassCastException.
    val changes = snapshot.a()
    val documentChanges = ArrayList<io.flutter.plugins.firebase.firestore.w>(changes.size)
    for (change in changes) {
        documentChanges.add(toPigeonDocumentChange(change as com.google.firebase.firestore.k, behavior))
    }
    val documents = snapshot.b()
    val pigeonDocuments = ArrayList<io.flutter.plugins.firebase.firestore.y>(documents.size)
    for (document in documents) {
        pigeonDocuments.add(toPigeonDocumentSnapshot(document as com.google.firebase.firestore.r, behavior))
    }
    val querySnapshot = io.flutter.plugins.firebase.firestore.E()
    querySnapshot.a = pigeonDocuments
    querySnapshot.b = documentChanges
    querySnapshot.c = metadata
    return querySnapshot
}

fun toPigeonSnapshotMetadata(metadata: q0): io.flutter.plugins.firebase.firestore.F {
    // The two flags are copied by position, a to a and b to b, with no other change.
    val hasPendingWrites = metadata.a
    val isFromCache = metadata.b
    val pigeonMetadata = io.flutter.plugins.firebase.firestore.F()
    pigeonMetadata.a = hasPendingWrites
    pigeonMetadata.b = isFromCache
    return pigeonMetadata
}

/**
 * Only O, String and u are accepted. A String goes through p.g, and anything else throws
 * IllegalArgumentException.
 */
fun toSelectable(o: Any): O {
    if (o is O) {
        return o
    }
    if (o is String) {
        return p.g(o)
    }
    if (o !is com.google.firebase.firestore.u) {
        val message = androidx.camera.camera2.pipe.graph.a.g(o, "Unknown Selectable type: ")
        throw IllegalArgumentException(message)
    }
    // A u is unwrapped to its internal field a, which is then passed to t.
    val internalPath = o.a
    return t(internalPath)
}

fun toEntryPointName(entryPoint: zendesk.analyticskit.android.model.s): String {
    // Each subtype maps to a fixed name. A subtype not listed throws NoWhenBranchMatchedException
    // rather than returning a default name.
    return when (entryPoint) {
        is zendesk.analyticskit.android.model.o -> "Default"
        is zendesk.analyticskit.android.model.k -> "ConversationExtension"
        is zendesk.analyticskit.android.model.g -> "Article"
        is zendesk.analyticskit.android.model.n -> "CustomizationAPI"
        is zendesk.analyticskit.android.model.r -> "ShowMessaging"
        else -> throw NoWhenBranchMatchedException()
    }
}

fun findItemById(
    response: com.valnetia.mobilewidget.model.response.G,
    id: String?
): com.valnetia.mobilewidget.model.response.K? {
    for (item in response.e) {
        // Every element of e is cast to K as it is reached, so an element of another type throws
        // before later items are checked.
        val candidate = item as com.valnetia.mobilewidget.model.response.K
        // The first match wins. A null id matches the first item whose a_4 is null.
        if (candidate.a_4 == id) {
            return candidate
        }
    }
    return null
}

fun singleItemId(response: com.valnetia.mobilewidget.model.response.G): String? {
    // An id is returned only when there is exactly one item and its id is not blank. Zero or
    // several items give null.
    val items = response.e.takeIf { it.size == 1 }
    if (items != null) {
        val item = items.firstOrNull() as com.valnetia.mobilewidget.model.response.K?
        if (item != null) {
            val id = item.a_4
            // Whitespace-only ids such as "  " count as blank, so they also give null.
            if (id != null && !id.isBlank()) {
                return id
            }
        }
    }
    return null
}

fun withPlatformTextStyle(style: androidx.compose.ui.text.P): androidx.compose.ui.text.P {
    return androidx.compose.ui.text.P.a(style, 0L, null, 0L, androidx.compose.ui.text.z(true), null, 16252927)
}

fun <T> awaitTask(task: Task<T>, continuation: com.google.firebase.sessions.w): Any? {
    // Already completed tasks are resolved without suspending. A failure is rethrown before
    // cancellation is checked.
    if (task.isComplete) {
        val exception = task.exception
        if (exception != null) {
            throw exception
        }
        if (task.isCanceled) {
            throw CancellationException("Task $task was cancelled normally.")
        }
        return task.result
    }
    // Suspends until the task completes and resumes with its outcome
    val cancellableContinuation = kotlinx.coroutines.n(1, U.x(continuation))
    cancellableContinuation.t()
    // The listener is attached only after the completion check. A task that finishes between the
    // two still reaches the listener, because the Task API calls listeners added to a task that
    // has already completed.
    task.addOnCompleteListener(kotlinx.coroutines.tasks.a.a, kotlinx.coroutines.tasks.b(cancellableContinuation))
    return cancellableContinuation.s()
}

/**
 * A decision whose d_3 is already set is returned as is. Otherwise a new a2 is built with the
 * other four fields copied and only the third slot filled.
 */
fun withBackfilledSampleRand(decision: a2): a2 {
    if (decision.d_3 as Double? != null) {
        return decision
    }
    val sampleRate = decision.c_3 as Double?
    val sampleRand = backfillSampleRand(decision.b as Boolean?, null, sampleRate)
    return a2(
        decision.b as Boolean?,
        decision.c_3 as Double?,
        sampleRand,
        decision.e_3 as Boolean?,
        decision.f_3 as Double?
    )
}

/**
 * An existing sampleRand is returned untouched. A new draw is made only when it is null.
 */
fun backfillSampleRand(sampled: Boolean?, sampleRand: Double?, sampleRate: Double?): Double? {
    if (sampleRand != null) {
        return sampleRand
    }
    val random = io.sentry.util.k.a().c()
    // With a rate and a decision, the draw is mapped into the matching band. For example, with
    // rate 0.25 and a draw of 0.5, a sampled value gives 0.125 and an unsampled value gives
    // 0.75·0.5 + 0.25 = 0.625.
    if (sampleRate != null && sampled != null) {
        // Sampled decisions draw below the rate, unsampled ones at or above it
        if (sampled) {
            return sampleRate * random
        }
        // At the edges, rate 1.0 makes an unsampled decision give exactly 1.0, and rate 0.0 makes
        // a sampled decision give exactly 0.0.
        return (1.0 - sampleRate) * random + sampleRate
    }
    // If either the rate or the sampled flag is null, the raw draw is used without mapping.
    return random
}

fun randomRangeEmptyMessage(from: Comparable<*>, until: Comparable<*>): String {
    // The bracket marks from as included and the parenthesis marks until as excluded. For example,
    // from 5 until 5 gives "Random range is empty: [5, 5).".
    return "Random range is empty: [$from, $until)."
}

fun checkHyphenAt(index: Int, text: String) {
    // index must lie within text. An out-of-range index throws StringIndexOutOfBoundsException
    // before the hyphen check, and otherwise the message names both the index and the character
    // found there.
    if (text[index] != '-') {
        val message = androidx.activity.result.g.B(index, "Expected '-' (hyphen) at index ", ", but was '")
            .append(text[index]).append('\'').toString()
        throw IllegalArgumentException(message.toString())
    }
}

fun updateConversationsList(
    conversationsListScreenState: zendesk.messaging.android.internal.conversationslistscreen.x,
    conversationsList: kotlinx.collections.immutable.b
): zendesk.messaging.android.internal.conversationslistscreen.x {
    // conversationsList is passed as the third argument of x.a, after the state and one null, with
    // 65471 as the last argument. The other arguments are null, false or 0.
    val updatedState = zendesk.messaging.android.internal.conversationslistscreen.x.a(
        conversationsListScreenState,
        null, conversationsList, null, null, null, false, 0, null, null, 0, 65471
    )
    zendesk.logger.a.a
    return updatedState
}

fun updateConversationsListLoaded(
    conversationsListScreenState: zendesk.messaging.android.internal.conversationslistscreen.x,
    conversationsListState: zendesk.messaging.android.internal.conversationslistscreen.Q,
    conversationsList: List<*>,
    canLoadMore: Boolean,
    offset: Int,
    defaultsMask: Int
): zendesk.messaging.android.internal.conversationslistscreen.x {
    // Bit 0x10 of defaultsMask forces the offset to 0. For example, a mask of 0x10 with offset 40
    // yields 0.
    val resolvedOffset = if ((defaultsMask and 0x10) != 0) 0 else offset
    val loadMoreStatus = zendesk.core.ui.android.internal.model.c.NONE
    // The list is converted through p.H before being stored. NONE is passed as the load-more
    // status, and canLoadMore and the resolved offset fill the seventh and eighth arguments.
    val updatedState = zendesk.messaging.android.internal.conversationslistscreen.x.a(
        conversationsListScreenState,
        null, com.google.firebase.firestore.remote.p.H(conversationsList as Iterable<*>), null, null,
        conversationsListState, canLoadMore, resolvedOffset, loadMoreStatus, null, 0,
        50111
    )
    conversationsListState.toString()
    zendesk.logger.a.a
    return updatedState
}

fun deepEquals(first: Any?, second: Any?): Boolean {
    // The identity check covers two nulls and the same instance. After it, a single null side
    // always means unequal.
    if (first === second) {
        return true
    }
    if (first == null || second == null) {
        return false
    }
    // Byte, Int and Long arrays compare with Arrays.equals. Double and Float arrays go element by
    // element through doubleEquals and floatEquals, so NaN matches NaN and the two zeros match.
    if (first is ByteArray && second is ByteArray) {
        return Arrays.equals(first, second)
    }
    if (first is IntArray && second is IntArray) {
        return Arrays.equals(first, second)
    }
    if (first is LongArray && second is LongArray) {
        return Arrays.equals(first, second)
    }
    if (first is DoubleArray && second is DoubleArray) {
        if (first.size == second.size) {
            for (index in first.indices) {
                if (!doubleEquals(first[index], second[index])) {
                    return false
                }
            }
            return true
        }
    } else if (first is FloatArray && second is FloatArray) {
        if (first.size == second.size) {
            for (index in first.indices) {
                if (!floatEquals(first[index], second[index])) {
                    return false
                }
            }
            return true
        }
    } else if (first is Array<*> && second is Array<*>) {
        if (first.size == second.size) {
            for (index in first.indices) {
                if (!deepEquals(first[index], second[index])) {
                    return false
                }
            }
            return true
        }
    } else if (first is List<*> && second is List<*>) {
        if (first.size == second.size) {
            val firstIterator = first.iterator()
            val secondIterator = second.iterator()
            // The sizes already match, so both iterators run out together. Reaching the end means
            // every pair matched, and the first unequal pair leaves the loop and falls through to
            // false.
            do {
                if (!firstIterator.hasNext() || !secondIterator.hasNext()) {
                    return true
                }
            } while (deepEquals(firstIterator.next(), secondIterator.next()))
        }
    } else {
        if (first !is Map<*, *> || second !is Map<*, *>) {
            if (first is Double && second is Double) {
                return doubleEquals(first, second)
            }
            if (first is Float && second is Float) {
                return floatEquals(first, second)
            }
            // Everything else uses equals, so an Int 1 and a Long 1 are unequal, and a Double and
            // a Float holding the same number are unequal too.
            return first == second
        }
        // Maps are equal only with the same size and, for every entry in first, some key in second
        // that is deep-equal and carries a deep-equal value. Key order is ignored.
        if (first.size == second.size) {
            // Keys are matched with deep equality, so a plain lookup is not enough
            for (entry in first.entries) {
                val key = entry.key
                val iterator = second.entries.iterator()
                var otherEntry: Map.Entry<*, *>
                // This is a linear scan of second for each key in first, so comparing two maps of
                // n entries costs up to n² deepEquals calls.
                do {
                    if (!iterator.hasNext()) {
                        return false
                    }
                    otherEntry = iterator.next()
                } while (!deepEquals(key, otherEntry.key))
                if (deepEquals(entry.value, otherEntry.value)) {
                    continue
                }
                return false
            }
            return true
        }
    }
    // Mismatched container kinds end here, as do arrays or lists of different sizes. For example,
    // a List and an Array holding the same items are not equal, and neither are an IntArray and a
    // LongArray.
    return false
}

fun deepHashCode(value: Any?): Int {
    if (value == null) {
        return 0
    }
    // Byte, Int and Long arrays hash with Arrays.hashCode, matching the Arrays.equals branches of
    // deepEquals.
    if (value is ByteArray) {
        return Arrays.hashCode(value)
    }
    if (value is IntArray) {
        return Arrays.hashCode(value)
    }
    if (value is LongArray) {
        return Arrays.hashCode(value)
    }
    // Arrays and lists use the usual 31-based rolling hash starting at 1. For example, [1, 2] of
    // Ints gives (1·31 + 1)·31 + 2 = 994.
    var hash = 1
    if (value is DoubleArray) {
        for (element in value) {
            var number = element
            val scaled = hash * 31
            // Treat -0.0 the same as 0.0
            if (number == 0.0) {
                number = 0.0
            }
            val bits = java.lang.Double.doubleToLongBits(number)
            hash = scaled + (bits xor (bits ushr 32)).toInt()
        }
        return hash
    }
    if (value is FloatArray) {
        for (element in value) {
            var number = element
            val scaled = hash * 31
            if (number == 0.0f) {
                number = 0.0f
            }
            hash = scaled + java.lang.Float.floatToIntBits(number)
        }
        return hash
    }
    if (value is Array<*>) {
        for (element in value) {
            hash = hash * 31 + deepHashCode(element)
        }
        return hash
    }
    if (value is List<*>) {
        val iterator = value.iterator()
        while (iterator.hasNext()) {
            hash = hash * 31 + deepHashCode(iterator.next())
        }
        return hash
    }
    if (value is Map<*, *>) {
        // The map hash is a sum over entries, so it does not depend on iteration order. This
        // matches deepEquals, which ignores key order.
        var mapHash = 0
        for (entry in value.entries) {
            // For example, the Int map {1: 2} hashes to 2 xor (1·31) = 2 xor 31 = 29.
            val keyHash = deepHashCode(entry.key) * 31
            mapHash += deepHashCode(entry.value) xor keyHash
        }
        return mapHash
    }
    if (value is Double) {
        val doubleValue = (value as Number).toDouble()
        // A -0.0 is replaced by 0.0 before taking the bits, so both zeros give the same hash.
        val bits = java.lang.Double.doubleToLongBits(if (doubleValue != 0.0) doubleValue else 0.0)
        return (bits xor (bits ushr 32)).toInt()
    }
    if (value is Float) {
        val floatValue = (value as Number).toFloat()
        return java.lang.Float.floatToIntBits(if (floatValue != 0.0f) floatValue else 0.0f)
    }
    // Strings, boxed integers and other values fall back to their own hashCode, matching the
    // equals fallback in deepEquals.
    return value.hashCode()
}

fun doubleEquals(first: Double, second: Double): Boolean {
    // Both signs of zero count as equal, and NaN equals NaN. Plain == on Doubles treats NaN as
    // unequal to itself. deepHashCode normalises the same way, so values equal here hash alike.
    return (if (first == 0.0) 0.0 else first) == (if (second != 0.0) second else 0.0) ||
        first.isNaN() && second.isNaN()
}

fun applyConversationsListState(
    conversationsListScreenState: zendesk.messaging.android.internal.conversationslistscreen.x,
    conversationsListState: zendesk.messaging.android.internal.conversationslistscreen.Q
): zendesk.messaging.android.internal.conversationslistscreen.x {
    // The work is done entirely by updateConversationsListState, and its copy is returned as is.
    val updatedState = updateConversationsListState(conversationsListScreenState, conversationsListState)
    zendesk.logger.a.a
    return updatedState
}

/**
 * A map holding "fieldPath" is a single comparison. Any other map is a composite whose "queries"
 * are parsed recursively, so nesting depth follows the input.
 */
fun parseQueryFilter(map: Map<String, Any?>): com.google.firebase.firestore.D {
    if (map.containsKey("fieldPath")) {
        // A missing or non-String "op" throws on the cast before any operator is matched. A
        // missing "fieldPath" passes null to C.
        val operator = map["op"] as String
        val fieldPath = map["fieldPath"] as com.google.firebase.firestore.u?
        val value = map["value"]
        // Operators are matched exactly and case-sensitively. Anything else throws Error rather
        // than Exception.
        return when (operator) {
            "not-in" -> com.google.firebase.firestore.C(
                fieldPath,
                com.google.firebase.firestore.core.m.NOT_IN,
                value as List<*>?
            )
            "<" -> com.google.firebase.firestore.C(fieldPath, com.google.firebase.firestore.core.m.LESS_THAN, value)
            ">" -> com.google.firebase.firestore.C(fieldPath, com.google.firebase.firestore.core.m.GREATER_THAN, value)
            "!=" -> com.google.firebase.firestore.C(fieldPath, com.google.firebase.firestore.core.m.NOT_EQUAL, value)
            "<=" -> com.google.firebase.firestore.C(
                fieldPath,
                com.google.firebase.firestore.core.m.LESS_THAN_OR_EQUAL,
                value
            )
            "==" -> com.google.firebase.firestore.C(fieldPath, com.google.firebase.firestore.core.m.EQUAL, value)
            ">=" -> com.google.firebase.firestore.C(
                fieldPath,
                com.google.firebase.firestore.core.m.GREATER_THAN_OR_EQUAL,
                value
            )
            "in" -> com.google.firebase.firestore.C(
                fieldPath,
                com.google.firebase.firestore.core.m.IN,
                value as List<*>?
            )
            "array-contains" -> com.google.firebase.firestore.C(
                fieldPath,
                com.google.firebase.firestore.core.m.ARRAY_CONTAINS,
                value
            )
            "array-contains-any" -> com.google.firebase.firestore.C(
                fieldPath,
                com.google.firebase.firestore.core.m.ARRAY_CONTAINS_ANY,
                value as List<*>?
            )
            else -> throw Error("Invalid operator")
        }
    }
    // Composite filter: combine the nested queries with OR or AND
    val operator = map["op"] as String
    // Every nested map is parsed before the outer operator is checked, so an invalid nested filter
    // throws first even when the outer operator is also invalid.
    val queries = map["queries"] as List<Map<String, Any?>>
    val filters = ArrayList<com.google.firebase.firestore.D>()
    for (query in queries) {
        filters.add(parseQueryFilter(query))
    }
    // Only "OR" and "AND" are accepted as composite operators. An empty "queries" list still
    // builds a composite with no filters.
    if (operator == "OR") {
        // The combined filters keep the order of "queries". The check is case-sensitive, so "or"
        // throws Error rather than building an OR filter.
        val filterArray = filters.toTypedArray()
        return com.google.firebase.firestore.B(Arrays.asList(*filterArray), com.google.firebase.firestore.core.d.OR)
    }
    if (operator != "AND") {
        throw Error("Invalid operator")
    }
    val filterArray = filters.toTypedArray()
    return com.google.firebase.firestore.B(Arrays.asList(*filterArray), com.google.firebase.firestore.core.d.AND)
}

/**
 * This applies the rule of doubleEquals to Float: 0.0f and -0.0f match, and NaN matches NaN.
 */
fun floatEquals(first: Float, second: Float): Boolean {
    return (if (first == 0.0f) 0.0f else first) == (if (second != 0.0f) second else 0.0f) ||
        first.isNaN() && second.isNaN()
}

/**
 * Folding a single element is one call to operation with initial and the element itself.
 */
fun <R> foldElement(element: CoroutineContext.Element, initial: R, operation: (R, CoroutineContext.Element) -> R): R {
    return operation.invoke(initial, element)
}

/**
 * This writes bytes startIndex until endIndex of value, counted from the most significant byte, as
 * two output bytes each starting at offset. For example, startIndex 6 and endIndex 8 write the low
 * 16 bits into four bytes. destination needs room for 2·(endIndex − startIndex) bytes from offset.
 */
fun formatLongHexInto(value: Long, destination: ByteArray, offset: Int, startIndex: Int, endIndex: Int) {
    // A shift of 7 selects bits 56–63. Each step lowers it by one byte.
    var shift = 7 - startIndex
    val lastShift = 8 - endIndex
    var position = offset
    // When endIndex ≤ startIndex nothing is written.
    if (lastShift <= shift) {
        while (true) {
            // shift shl 3 turns a byte index into a bit count, so shift 7 moves the value right by
            // 56. With startIndex 6 and endIndex 8, shift runs from 1 down to lastShift 0.
            val byteValue = ((value shr (shift shl 3)) and 0xffL).toInt()
            // Each entry packs two hex characters, high one in the upper byte
            val hexChars = kotlin.text.d.a[byteValue]
            // The high character is written at position and the low one at position + 1, and
            // position then moves on by two for the next byte.
            val next = position + 1
            destination[position] = (hexChars shr 8).toByte()
            position += 2
            destination[next] = hexChars.toByte()
            if (shift == lastShift) {
                return
            }
            shift--
        }
    }
}

/**
 * The result is 32 characters with no hyphens. It is built from 16 random bytes stamped with
 * version 4 and the RFC 4122 variant.
 */
fun generateSentryId(): String {
    val random = io.sentry.util.k.a()
    val bytes = ByteArray(16)
    random.b(bytes)
    // Set the UUID version 4 and variant bits
    bytes[6] = ((bytes[6].toInt() and 0xf) or 0x40).toByte()
    bytes[8] = ((bytes[8].toInt() and 0x3f) or 0x80).toByte()
    var leastBits = 0L
    var mostBits = 0L
    // Bytes are packed big-endian: bytes 0–7 form mostBits and bytes 8–15 form leastBits.
    for (index in 0 until 8) {
        mostBits = (mostBits shl 8) or (bytes[index].toLong() and 0xffL)
    }
    for (index in 8 until 16) {
        leastBits = (leastBits shl 8) or (bytes[index].toLong() and 0xffL)
    }
    val uuid = UUID(mostBits, leastBits)
    val mostSignificantBits = uuid.mostSignificantBits
    val leastSignificantBits = uuid.leastSignificantBits
    val chars = CharArray(32)
    // n.a receives the whole char array together with mostSignificantBits. Indices 16 to 31 are
    // then filled below from leastSignificantBits.
    io.sentry.util.n.a(chars, mostSignificantBits)
    val digits = io.sentry.util.n.a
    // Characters 16–31 take one digits entry per 4-bit nibble of leastSignificantBits, from the
    // top nibble down. For example, a top nibble of 8 puts digits[8] at index 16.
    chars[16] = digits[((leastSignificantBits ushr 60) and 0xfL).toInt()]
    chars[17] = digits[((leastSignificantBits ushr 56) and 0xfL).toInt()]
    chars[18] = digits[((leastSignificantBits ushr 52) and 0xfL).toInt()]
    chars[19] = digits[((leastSignificantBits ushr 48) and 0xfL).toInt()]
    chars[20] = digits[((leastSignificantBits ushr 44) and 0xfL).toInt()]
    chars[21] = digits[((leastSignificantBits ushr 40) and 0xfL).toInt()]
    chars[22] = digits[((leastSignificantBits ushr 36) and 0xfL).toInt()]
    chars[23] = digits[((leastSignificantBits ushr 32) and 0xfL).toInt()]
    chars[24] = digits[((leastSignificantBits ushr 28) and 0xfL).toInt()]
    chars[25] = digits[((leastSignificantBits ushr 24) and 0xfL).toInt()]
    chars[26] = digits[((leastSignificantBits ushr 20) and 0xfL).toInt()]
    chars[27] = digits[((leastSignificantBits ushr 16) and 0xfL).toInt()]
    chars[28] = digits[((leastSignificantBits ushr 12) and 0xfL).toInt()]
    chars[29] = digits[((leastSignificantBits ushr 8) and 0xfL).toInt()]
    chars[30] = digits[((leastSignificantBits ushr 4) and 0xfL).toInt()]
    chars[31] = digits[(leastSignificantBits and 0xfL).toInt()]
    return String(chars)
}

/**
 * An element matches only its own key, so any other key gives null and no further search is made.
 */
fun getElement(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? {
    if (element.key == key) {
        return element
    }
    return null
}

/**
 * Bearer and Basic credentials are handled. Any other auth type yields an empty header.
 */
fun authorizationHeader(user: l2): String {
    val auth = user.b()
    if (auth is zendesk.conversationkit.android.model.e) {
        return "Bearer " + auth.a
    }
    if (auth is zendesk.conversationkit.android.model.f) {
        val charset = StandardCharsets.ISO_8859_1
        // Credentials.basic Base64-encodes "user.a:auth.a" in ISO-8859-1 and prefixes it with
        // "Basic ".
        return Credentials.basic(user.a, auth.a, charset)
    }
    return ""
}
