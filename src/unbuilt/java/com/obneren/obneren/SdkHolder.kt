/*
 * Bundles many unrelated helpers in one class. Each secondary constructor fixes kind and loads
 * primary, secondary, tertiary and flag with objects of specific types, and each method casts
 * those slots back to the types its own constructor stored. A method called on an instance built
 * by a different constructor therefore fails with a ClassCastException or a NullPointerException.
 * The groups include an extractor output wrapper (kind 4), a disk cache editor (kind 6), counter
 * change tracking (kind 5), credential callbacks (kind 8), lifecycle reporting (kind 16), a
 * key-value writer (kind 12) and a toString builder (kind 11). Some methods lock on this and
 * others on the cache object held in tertiary.
 */
package com.obneren.obneren

import android.app.Application
import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.SparseArray
import android.view.View
import androidx.appcompat.widget.Z0
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.gms.measurement.internal.f0
import com.valnetia.mobilewidget.database.dao.ValueHolder
import okio.Path
import org.json.JSONException
import org.json.JSONObject
import java.util.Arrays
import java.util.Locale
import java.util.Objects
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * Multi-purpose holder whose behaviour depends on [kind]; the three generic slots and the
 * flag are interpreted differently by each constructor and the methods that belong to it.
 */
@Suppress("UNCHECKED_CAST")
open class SdkHolder :
    androidx.media3.extractor.q,
    androidx.credentials.j<androidx.credentials.d, androidx.credentials.exceptions.g> {
    /**
     * Volatile, so a reference written on one thread is seen by readers on other threads.
     */
    companion object {
        @JvmField
        @Volatile
        var sdk: SdkHolder? = null
    }

    /**
     * Only toString reads it, with its own branches for kinds 11 and 13. Kind 13 can only come
     * from the general or the byte constructor, since both take kind as a parameter.
     */
    @JvmField
    val kind: Int

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    @JvmField
    var flag: Boolean = false

    constructor(kind: Int, primary: Any?, secondary: Any?, tertiary: Any?, flag: Boolean) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.flag = flag
    }

    /**
     * Used with the kind 4 constructor. Text tracks get one wrapper per id, kept in the sparse
     * array: calling B(2, 3) twice creates the wrapper around output.B(2, 3) once and returns the
     * cached one the second time, without asking output again.
     */
    override fun B(id: Int, type: Int): androidx.media3.extractor.H {
        val output = primary as androidx.media3.extractor.q
        // 3 is the text track type; every other type goes straight to the wrapped output
        if (type != 3) {
            // Records that at least one non-text track was created; t() checks this before
            // flagging the text wrappers.
            flag = true
            return output.B(id, type)
        }
        val textOutputs = tertiary as SparseArray<androidx.media3.extractor.text.m>
        val existing = textOutputs.get(id)
        if (existing != null) {
            return existing
        }
        val created = androidx.media3.extractor.text.m(
            output.B(id, type),
            secondary as androidx.media3.extractor.text.j,
        )
        textOutputs.put(id, created)
        return created
    }

    /**
     * Goes through addUnconditional, so the entry is a com.google.common.base.l holder, which
     * toString prints even when null values are omitted.
     */
    fun addLong(value: Long, name: String?) {
        addUnconditional(name, value.toString())
    }

    /**
     * Appends to the singly linked list whose sentinel head is primary and whose tail is tertiary.
     * The old tail must be linked before tertiary moves to the new holder. Values added here are
     * skipped by toString when flag is set and the value is null.
     */
    fun addHolder(value: Any?, name: String?) {
        val holder = ValueHolder(17)
        (tertiary as ValueHolder).next = holder
        tertiary = holder
        holder.value = value
        holder.name = name
    }

    fun addBoolean(name: String?, value: Boolean) {
        addUnconditional(name, value.toString())
    }

    fun addUnconditional(name: String?, value: String?) {
        val holder: ValueHolder = com.google.common.base.l(17)
        (tertiary as ValueHolder).next = holder
        tertiary = holder
        holder.value = value
        holder.name = name
    }

    /**
     * Kind 6 only. Under the cache lock, a second call throws because flag is already set.
     * coil.disk.g.e is called only while the entry's g field still refers to this editor, yet the
     * editor is marked closed either way.
     */
    fun complete(success: Boolean) {
        val cache = tertiary as coil.disk.g
        synchronized(cache) {
            if (flag) {
                throw IllegalStateException("editor is closed")
            }
            if ((primary as coil.disk.c).g == this) {
                coil.disk.g.e(cache, this, success)
            }
            flag = true
        }
    }

    // Shifts the bottom margin of the tracked view so that its bottom edge lines up with the parent's.
    fun updateBottomMargin() {
        // Does nothing unless a view and a parent are present and tracking is on. primary caches
        // the view's last screen top, so the margin is only recomputed after the view moves.
        // Example: a view at top 1000 with height 200 ends at 1200, and a parent at 0 with height
        // 1150 ends at 1150, so the overlap is 50 and bottomMargin grows by 50.
        val view = secondary as View?
        if (view != null && (tertiary as CoordinatorLayout?) != null && flag) {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val lastTop = primary as Int?
            if (lastTop == null || location[1] != lastTop) {
                val viewBottom = view.height + location[1]
                primary = location[1]
                val parentLocation = IntArray(2)
                val parent = tertiary as CoordinatorLayout
                parent.getLocationOnScreen(parentLocation)
                val overlap = viewBottom - (parent.height + parentLocation[1])
                if (overlap != 0) {
                    val params = view.layoutParams as CoordinatorLayout.LayoutParams
                    params.bottomMargin += overlap
                    view.layoutParams = params
                }
            }
        }
    }

    /**
     * Kind 6 only, locked on the cache like complete. secondary holds two elements, so an index
     * other than 0 or 1 throws ArrayIndexOutOfBoundsException. When fileSystem.c(path) is false,
     * the result of fileSystem.h(path) goes to coil.util.l.a before the path is returned.
     */
    fun file(index: Int): Path {
        val cache = tertiary as coil.disk.g
        synchronized(cache) {
            if (flag) {
                throw IllegalStateException("editor is closed")
            }
            (secondary as BooleanArray)[index] = true
            val path = (primary as coil.disk.c).d.get(index) as Path
            val fileSystem = cache.p
            if (!fileSystem.c(path)) {
                coil.util.l.a(fileSystem.h(path))
            }
            return path
        }
    }

    // Returns per-slot changes (1: became active, 2: became inactive, 0: unchanged) when a sync is pending.
    fun collectStateChanges(): IntArray? {
        // Kind 5 only. Returns null unless flag is set, and clears flag after one pass. Example:
        // counts [2, 0, 0] with states [false, true, false] give [1, 2, 0] and leave states [true,
        // false, false].
        synchronized(this) {
            if (flag) {
                val counts = primary as LongArray
                var index = 0
                for (count in counts) {
                    val nextIndex = index + 1
                    val active = count > 0L
                    val states = secondary as BooleanArray
                    if (active != states[index]) {
                        (tertiary as IntArray)[index] = if (active) 1 else 2
                    } else {
                        (tertiary as IntArray)[index] = 0
                    }
                    states[index] = active
                    index = nextIndex
                }
                flag = false
                // A clone is returned, so callers cannot alter the buffer that the next call
                // reuses.
                return (tertiary as IntArray).clone()
            }
        }
        return null
    }

    /**
     * Kind 8 only. A restore error with the retry flag set goes back to the handler with the
     * stored request and false, and is neither logged nor reported. Errors of types k and j are
     * reported as restore-credential-unsupported, and all others as android-unhandled plus
     * error.a().
     */
    override fun i(error: androidx.credentials.exceptions.g) {
        val isRestoreError = error is androidx.credentials.exceptions.restorecredential.a
        val callback = primary as com.corbado.passkeys_android.j
        if (isRestoreError && flag) {
            (tertiary as androidx.recyclerview.widget.D).k(secondary as String, false, callback)
            return
        }
        Log.e("MessageHandler", "onError called", error)
        if (error !is androidx.credentials.exceptions.k && error !is androidx.credentials.exceptions.j) {
            callback.a(
                com.corbado.passkeys_android.h(
                    "android-unhandled: " + error.a(),
                    error.message,
                    error.b as CharSequence?,
                ),
            )
            return
        }
        callback.a(
            com.corbado.passkeys_android.h(
                "restore-credential-unsupported",
                "Restore credentials need Google Play services 24.22 or newer.",
                error.message,
            ),
        )
    }

    /**
     * Kind 16 only. primary keeps the last raw state, secondary the last reported state and flag
     * the last focus, so a call that changes neither state nor focus returns at once. When both
     * states are null, only the focus is recorded.
     */
    fun updateLifecycleState(state: io.flutter.embedding.engine.systemchannels.a?, focused: Boolean) {
        val current = primary as io.flutter.embedding.engine.systemchannels.a?
        if (current != state || focused != flag) {
            if (state == null && current == null) {
                flag = focused
                return
            }
            // The state at ordinal 1 is reported as resumed or inactive depending on focus
            val reported: io.flutter.embedding.engine.systemchannels.a? = when (state!!.ordinal) {
                0, 2, 3, 4 -> state
                1 -> if (focused) {
                    io.flutter.embedding.engine.systemchannels.a.RESUMED
                } else {
                    io.flutter.embedding.engine.systemchannels.a.INACTIVE
                }
                else -> null
            }
            // Raw state and focus are saved before the send, but secondary only moves once a
            // message has gone out. Example: a state at ordinal 1 with focus false is reported as
            // INACTIVE and sent as "AppLifecycleState.inactive"; a later focus gain alone switches
            // it to RESUMED.
            primary = state
            flag = focused
            if (reported != (secondary as io.flutter.embedding.engine.systemchannels.a?)) {
                val message = "AppLifecycleState." + reported!!.name.lowercase(Locale.ROOT)
                (tertiary as com.google.crypto.tink.aead.m).B(message, null)
                secondary = reported
            }
        }
    }

    /**
     * Turning tracking off clears the cached top and resets bottomMargin to 0; the trailing
     * updateBottomMargin then does nothing. After such a reset, turning tracking back on always
     * recomputes, because the cached top is null.
     */
    fun setMarginTracking(enabled: Boolean) {
        if (flag && !enabled) {
            primary = null
            val view = secondary as View?
            if (view != null) {
                val params = view.layoutParams as CoordinatorLayout.LayoutParams
                params.bottomMargin = 0
                view.layoutParams = params
            }
        }
        flag = enabled
        updateBottomMargin()
    }

    override fun l(map: androidx.media3.extractor.A) {
        (primary as androidx.media3.extractor.q).l(map)
    }

    /**
     * flag works as a one-shot latch: repeated calls post the task once until something sets flag
     * again.
     */
    fun schedulePending() {
        if (!flag) {
            return
        }
        val task = androidx.activity.o(this, 29)
        (tertiary as androidx.media3.common.util.C).c(task)
        flag = false
    }

    /**
     * Kind 12 only. A false from keys.b returns false and schedules nothing. Otherwise the same
     * keys object is marked as changed under the lock, and a write task is queued.
     */
    fun setKey(key: String?, value: String?): Boolean {
        synchronized(this) {
            val keys = (primary as AtomicMarkableReference<*>).reference as com.google.firebase.crashlytics.internal.metadata.e
            if (!keys.b(key, value)) {
                return false
            }
            val reference = primary as AtomicMarkableReference<com.google.firebase.crashlytics.internal.metadata.e>
            reference.set(reference.reference, true)
        }
        val task = androidx.media3.common.audio.a(this, 20)
        val pending = secondary as AtomicReference<Any?>
        // Only one write task is queued at a time
        do {
            // When the compare-and-set fails because a task is already pending, the loop exits and
            // returns true, leaving the queued task to pick up the change. It retries only if the
            // slot was emptied in the meantime.
            if (pending.compareAndSet(null, task)) {
                ((tertiary as com.google.firebase.crashlytics.internal.persistence.c).d
                    as com.google.firebase.crashlytics.internal.concurrency.d).b.a(task)
                return true
            }
        } while (pending.get() == null)
        return true
    }

    /**
     * Kind 10 only. The store is read once, and after that the cached tertiary is returned, even
     * when it is null.
     */
    fun getValue(): String? {
        if (!flag) {
            flag = true
            tertiary = (primary as f0).G().getString(secondary as String?, null)
        }
        return tertiary as String?
    }

    /**
     * Kind 8 only. A response of type i supplies its c field; any other result is looked up under
     * the bundle key. A missing response, or JSON that fails to parse, is reported through
     * callback.a instead of callback.c.
     */
    override fun onResult(result: androidx.credentials.d) {
        val response: String? = if (result is androidx.credentials.i) {
            result.c
        } else {
            result.b.getString("androidx.credentials.BUNDLE_KEY_CREATE_RESTORE_CREDENTIAL_RESPONSE")
        }
        val callback = primary as com.corbado.passkeys_android.j
        if (response == null) {
            callback.a(
                com.corbado.passkeys_android.h(
                    "android-unhandled: " + result.a,
                    "The restore credential response did not contain a registration response.",
                    null,
                ),
            )
            return
        }
        try {
            callback.c(androidx.recyclerview.widget.D.b(response))
        } catch (e: JSONException) {
            Log.e("MessageHandler", "Error parsing response: " + response, e)
            callback.a(e)
        }
    }

    /**
     * Writes through to the store and updates the cache. If getValue has not run yet, flag is
     * still false, so its first call rereads the store.
     */
    fun setValue(value: String?) {
        val editor = (primary as f0).G().edit()
        editor.putString(secondary as String?, value)
        editor.apply()
        tertiary = value
    }

    /**
     * Only when a non-text track was requested (flag) is field i set on every cached text wrapper.
     */
    override fun t() {
        (primary as androidx.media3.extractor.q).t()
        if (flag) {
            val textOutputs = tertiary as SparseArray<*>
            for (index in 0 until textOutputs.size()) {
                (textOutputs.valueAt(index) as androidx.media3.extractor.text.m).i = true
            }
        }
    }

    /**
     * Kind 11 prints the className, then each holder after the sentinel head. Example: "Foo" with
     * a=1 and b=null, and flag false, gives "Foo{a=1, b=null}". Kind 13 adds the database id and
     * host, and all other kinds use the default.
     */
    override fun toString(): String {
        when (kind) {
            11 -> {
                val omitNullValues = flag
                val builder = StringBuilder(32)
                builder.append(secondary as String?)
                builder.append('{')
                var holder = (primary as ValueHolder).next as ValueHolder?
                var separator = ""
                while (holder != null) {
                    val value = holder.value
                    if (holder is com.google.common.base.l || value != null || !omitNullValues) {
                        builder.append(separator)
                        val name = holder.name as String?
                        if (name != null) {
                            builder.append(name)
                            builder.append('=')
                        }
                        if (value != null && value.javaClass.isArray) {
                            // Arrays are printed by their contents, without the surrounding brackets of the wrapper
                            val text = Arrays.deepToString(arrayOf(value))
                            builder.append(text, 1, text.length - 1)
                        } else {
                            builder.append(value)
                        }
                        separator = ", "
                    }
                    holder = holder.next as ValueHolder?
                }
                return builder.append('}').toString()
            }
            13 -> {
                val builder = StringBuilder("DatabaseInfo(databaseId:")
                    .append(primary as com.google.firebase.firestore.model.f?)
                    .append(" host:")
                return androidx.activity.result.g.u(tertiary as String?, ")", builder)
            }
            else -> return super.toString()
        }
    }

    /**
     * Kind 0. The flag set earlier is overwritten by a case-insensitive check of the key prefix:
     * "SANDBOX_x" gives true. Lifecycle tracking is registered only when the application context
     * is an Application. configStore.c is created lazily before the config request is sent, and a
     * further task is posted on the main looper after 100 ms.
     */
    constructor(context: Context, apiKey: String, environment: String?) {
        kind = 0
        flag = true
        primary = context
        secondary = apiKey
        tertiary = environment
        flag = apiKey.lowercase().startsWith("sandbox")
        if (context.applicationContext is Application) {
            (context.applicationContext as Application).registerActivityLifecycleCallbacks(LifecycleTracker(this))
        }

        val configStore = Z0.a(context)
        configStore.d = apiKey
        com.android.volley.o.a_4 = true
        val request = ConfigRequest(
            "https://sdk.configservice.example/mobile-config/config.json",
            HashMap<String, String>(),
            null,
            com.google.firebase.firestore.core.W(16, configStore, context, false),
            com.google.android.gms.measurement.internal.B(23),
        )
        if ((configStore.c as androidx.camera.camera2.pipe.config.c?) == null) {
            configStore.c = kotlin.math.a.Q(context.applicationContext)
        }
        (configStore.c as androidx.camera.camera2.pipe.config.c).d(request)

        Handler(Looper.getMainLooper()).postDelayed(
            com.google.firebase.auth.K(4, this, context),
            100,
        )
    }

    /**
     * Kind 10: primary is the store and secondary the key for getValue and setValue; the key is
     * passed to K.e before it is stored.
     */
    constructor(store: f0, key: String?) {
        kind = 10
        primary = store
        com.google.android.gms.common.internal.K.e(key)
        secondary = key
    }

    /**
     * Parameter order differs from slot order: the first argument goes to secondary, the second to
     * tertiary and the third to primary.
     */
    constructor(secondary: String?, tertiary: String?, primary: String?, flag: Boolean) {
        kind = 9
        this.secondary = secondary
        this.flag = flag
        this.tertiary = tertiary
        this.primary = primary
    }

    // The byte parameter only distinguishes this overload.
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        // Kind 15 leaves every slot null and flag false, and kind 17 stores fixed defaults. Any
        // other kind gets a fresh lock object, two empty lists and flag true.
        when (kind) {
            15 -> {
            }
            17 -> {
                primary = null
                tertiary = io.sentry.r1.AUTO
                flag = false
                secondary = "manual"
            }
            else -> {
                primary = Any()
                secondary = ArrayList<Any?>()
                tertiary = ArrayList<Any?>()
                flag = true
            }
        }
    }

    /**
     * flag starts true with no state recorded, so a first updateLifecycleState(null, true) changes
     * nothing.
     */
    constructor(messenger: androidx.appcompat.view.k) {
        kind = 16
        val channel = com.google.crypto.tink.aead.m(messenger, "flutter/lifecycle", io.flutter.plugin.common.y.b, null, 22)
        primary = null
        secondary = null
        flag = true
        tertiary = channel
    }

    constructor(output: androidx.media3.extractor.q, factory: androidx.media3.extractor.text.j) {
        kind = 4
        primary = output
        secondary = factory
        // flag starts false and is set by the first non-text track that B creates.
        tertiary = SparseArray<androidx.media3.extractor.text.m>()
    }

    constructor(
        context: Context,
        looper: Looper,
        eventLooper: Looper,
        listener: androidx.media3.exoplayer.B,
        clock: androidx.media3.common.util.A,
    ) {
        kind = 2
        primary = context.applicationContext
        // tertiary is the clock's handler on looper; secondary is built from this instance, a
        // second handler on eventLooper and the listener.
        tertiary = clock.a(looper, null)
        secondary = androidx.media3.common.audio.b(this, clock.a(eventLooper, null), listener)
    }

    /**
     * Both kind 7 constructors leave flag false: the result form keeps the JSON and entry and
     * leaves tertiary null, while the error form keeps only the error in tertiary.
     */
    constructor(result: JSONObject?, entry: com.android.volley.b?) {
        kind = 7
        flag = false
        primary = result
        secondary = entry
        tertiary = null
    }

    constructor(error: com.android.volley.l?) {
        kind = 7
        flag = false
        primary = null
        secondary = null
        tertiary = error
    }

    constructor(className: String?) {
        kind = 11
        // One sentinel is both head and tail, so the list starts empty and toString begins after
        // it.
        val head = ValueHolder(17)
        primary = head
        tertiary = head
        flag = false
        secondary = className
    }

    constructor(owner: com.google.firebase.crashlytics.internal.persistence.c, internal: Boolean) {
        kind = 12
        tertiary = owner
        secondary = AtomicReference<Any?>(null)
        flag = internal
        // The capacity passed to the key container is 8192 when internal is true and 1024
        // otherwise.
        val keys = com.google.firebase.crashlytics.internal.metadata.e(if (internal) 8192 else 1024)
        primary = AtomicMarkableReference(keys, false)
    }

    constructor(
        handler: androidx.recyclerview.widget.D,
        callback: com.corbado.passkeys_android.j,
        retryOnRestoreError: Boolean,
        request: String?,
    ) {
        // retryOnRestoreError decides whether a restore error in i goes back to the handler with
        // request.
        kind = 8
        tertiary = handler
        primary = callback
        flag = retryOnRestoreError
        secondary = request
    }

    /**
     * Three parallel arrays of the same size: counts, last active states and the change buffer
     * that collectStateChanges reuses.
     */
    constructor(size: Int) {
        kind = 5
        primary = LongArray(size)
        secondary = BooleanArray(size)
        tertiary = IntArray(size)
    }

    constructor(cache: coil.disk.g, entry: coil.disk.c) {
        kind = 6
        tertiary = cache
        primary = entry
        // Two slots, one per index that file accepts.
        secondary = BooleanArray(2)
    }

    /**
     * Kind 3. A null skipSpatializer counts as false. Without an audio manager, or when skipping,
     * every slot is null and flag is false.
     */
    constructor(context: Context?, selector: androidx.media3.exoplayer.trackselection.o, skipSpatializer: Boolean?) {
        kind = 3
        val manager: AudioManager? = if (context == null) {
            null
        } else {
            androidx.media3.common.audio.h.q(context)
        }
        if (manager != null && (skipSpatializer == null || !skipSpatializer)) {
            val spatializer = manager.spatializer
            primary = spatializer
            flag = spatializer.immersiveAudioLevel != 0
            val listener = androidx.media3.exoplayer.trackselection.j(selector)
            tertiary = listener
            // The listener runs on the calling thread's looper; requireNonNull throws when that
            // thread has no looper.
            val handler = Handler(Objects.requireNonNull(Looper.myLooper()))
            secondary = handler
            spatializer.addOnSpatializerStateChangedListener(androidx.camera.camera2.impl.f2(handler, 2), listener)
        } else {
            primary = null
            flag = false
            secondary = null
            tertiary = null
        }
    }
}
