/*
 * Instance methods read value through a cast, so each constructor must be paired with the methods
 * that expect its value's type; a mismatch fails with ClassCastException. A Layout value answers
 * line-geometry queries and picks a dominant text color. A list value acts as a stack of
 * containers that parse fills from a token reader into nested maps and lists. Other values let the
 * class turn a throwable chain into a deque of exception records, resume a coroutine from a
 * retrofit callback, run metadata suspend jobs on tracking.b, or index entries into a map.
 */
package io.sentry

import android.text.Layout
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import java.util.ArrayDeque
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.withContext
import okhttp3.Request
import xyz.lorvaria.pay.R
import zendesk.conversationkit.android.internal.metadata.k

/**
 * value is mutable and shared by every instance method, while kind is fixed at construction; among
 * the methods shown, only get() branches on it, and the secondary constructors pass fixed kinds
 * such as 10 and 15.
 */
class x0(
    @JvmField var value: Any?,
    @JvmField val kind: Int,
) :
    io.sentry.android.replay.util.i,
    retrofit2.Callback<Any?>,
    dagger.internal.c<Any>
{

    companion object {
        /**
         * Kinds 3, 11, 13 and 14 get specific fresh objects; any other kind gets an empty
         * ArrayList, the shape that peek, pop, popAndAttach, addView and parse cast value to. Kind
         * 11 gives the map that indexEntries fills.
         */
        private fun initialValue(kind: Int): Any = when (kind) {
            3 -> io.sentry.transport.o()
            11 -> LinkedHashMap<Any?, Any?>()
            13 -> zendesk.ui.android.conversation.avatar.b(null, null, null, 31)
            14 -> zendesk.ui.android.conversation.receipt.c()
            else -> ArrayList<Any?>()
        }

        /**
         * Builds one exception record. Example: java.lang.IllegalStateException gets type
         * IllegalStateException and c set to java.lang; a class without a package keeps its full
         * name and a null c.
         */
        @JvmStatic
        fun buildSentryException(
            exception: Throwable,
            mechanism: io.sentry.protocol.m?,
            threadId: Long?,
            stackFrames: List<io.sentry.protocol.A>?,
            snapshot: Boolean,
        ): io.sentry.protocol.u {
            val packageName = exception.javaClass.getPackage()
            val javaExceptionType = exception.javaClass.name
            val sentryException = io.sentry.protocol.u()
            val errorMessage = exception.message
            val errorType = if (packageName != null) {
                javaExceptionType.replace(packageName.name + ".", "")
            } else {
                javaExceptionType
            }
            val currentPackageName = packageName?.name
            // Null or empty frames leave e unset rather than attaching an empty trace, and the c
            // flag on the trace is set only when snapshot is true.
            if (stackFrames != null && stackFrames.isNotEmpty()) {
                val stacktrace = io.sentry.protocol.B(stackFrames)
                if (snapshot) {
                    stacktrace.c = true
                }
                sentryException.e = stacktrace
            }
            sentryException.d = threadId
            sentryException.a_4 = errorType
            sentryException.f = mechanism
            sentryException.c = currentPackageName
            sentryException.b = errorMessage
            return sentryException
        }
    }

    /**
     * The first argument is discarded; the provider becomes value, which get() later casts
     * according to kind.
     */
    constructor(ignored: Any?, provider: dagger.internal.c<*>, kind: Int) : this(provider, kind)

    /**
     * Kind 10 marks value as the tracking object that runMetadataJob, clearMetadata, buildExtras,
     * saveFields and saveTags cast back to.
     */
    constructor(tracking: k, marker: kotlin.collections.builders.c?) : this(tracking, 10)

    /**
     * The same kind chooses both the starting object from initialValue and the branch get() takes
     * later.
     */
    constructor(kind: Int) : this(initialValue(kind), kind)

    /**
     * findViewById returns null when no view with that id is in the hierarchy, so value may be
     * null.
     */
    constructor(view: View) : this(view.findViewById<View>(R.id.zuia_conversation_divider), 15)

    /**
     * The Layout delegates pass a zero-based line index straight through; b ignores line and
     * measures the horizontal position of offset alone.
     */
    override fun a(line: Int): Int = (value as Layout).getLineTop(line)

    override fun b(line: Int, offset: Int): Float = (value as Layout).getPrimaryHorizontal(offset)

    override fun c(line: Int): Int = (value as Layout).getLineBottom(line)

    override fun d(line: Int): Int = (value as Layout).getLineStart(line)

    override fun f(): Int = (value as Layout).lineCount

    // Color of the longest foreground-colored span, made fully opaque
    override fun g(): Int? {
        val w = value as Layout
        if (w.text !is Spanned) return null
        val spans = (w.text as Spanned)
            .getSpans(0, w.text.length, ForegroundColorSpan::class.java)
        // Starting below any real length lets the first span with known bounds win even at length
        // zero; a later span replaces it only when strictly longer, so ties keep the earlier span
        // in getSpans order.
        var maxLength = Int.MIN_VALUE
        var color: Int? = null
        for (span in spans) {
            val spanStart = (w.text as Spanned).getSpanStart(span)
            val spanEnd = (w.text as Spanned).getSpanEnd(span)
            // A bound of -1 means the span is not attached to the text, so that span is skipped.
            if (spanStart != -1 && spanEnd != -1) {
                val length = spanEnd - spanStart
                if (length > maxLength) {
                    color = span.foregroundColor
                    maxLength = length
                }
            }
        }
        if (color != null) {
            // Example: a span color 0x00FF0000 is returned as 0xFFFF0000, with the RGB bits kept
            // and the alpha byte set.
            return color or -0x1000000
        }
        return null
    }

    override fun h(line: Int): Int = (value as Layout).getLineVisibleEnd(line)

    override fun j(line: Int): Int = (value as Layout).getEllipsisCount(line)

    /**
     * Kind 7 builds a header set from the provider's locale object and passes it to
     * zendesk.okhttp.b. Kind 8 reads e_3, passes it to com.google.firebase.firestore.util.a.j and
     * returns that same object. Any other kind wraps a cache object from value.
     */
    override fun get(): Any = when (kind) {
        7 -> {
            val localeProvider =
                (value as zendesk.android.internal.network.i).get() as zendesk.core.ui.android.internal.local.a
            val headers = setOf(
                Pair("Accept", zendesk.analyticskit.android.internal.di.c(1, null)),
                Pair("Content-Type", zendesk.analyticskit.android.internal.di.d(1, null)),
                Pair("Accept-Language", zendesk.analyticskit.android.internal.di.e(localeProvider, null)),
                Pair("User-Agent", zendesk.analyticskit.android.internal.di.f(1, null)),
                Pair("X-Zendesk-Client", zendesk.analyticskit.android.internal.di.g(1, null)),
                Pair("X-Zendesk-Client-Version", zendesk.analyticskit.android.internal.di.h(1, null)),
            )
            zendesk.okhttp.b(headers)
        }
        8 -> {
            val config = (value as xyz.lorvaria.pay.f).e_3 as zendesk.android.messaging.model.b
            com.google.firebase.firestore.util.a.j(config)
            config
        }
        else -> {
            val cache = (value as io.sentry.internal.a).get() as
                zendesk.messaging.android.internal.conversationscreen.cache.d
            zendesk.storage.android.d(cache)
        }
    }

    // Walks the cause chain (and suppressed exceptions) and queues one entry per throwable
    fun captureChain(
        throwable: Throwable?,
        idCounter: AtomicInteger,
        processedThrowables: HashSet<Throwable>,
        sentryExceptions: ArrayDeque<io.sentry.protocol.u>,
        defaultType: String?
    ) {
        var current = throwable
        // parentId is read before any increment. Example: a counter at 0 gives the first record
        // parent 0 and id 1, and its cause parent 1 and id 2. A counter at -1 leaves the first
        // record without a parent and gives it id 0.
        var parentId = idCounter.get()
        var type = defaultType
        // add returns false for a throwable already seen, which ends cause cycles and skips
        // throwables shared between suppressed and cause branches.
        while (current != null && processedThrowables.add(current)) {
            // Only the first throwable of a call keeps defaultType, such as "suppressed"; type
            // resets to null at the loop end, so each cause defaults to "chained".
            if (type == null) {
                type = "chained"
            }
            val mechanism: io.sentry.protocol.m
            val exception: Throwable
            val thread: Thread
            val snapshot: Boolean
            // A throwable of type io.sentry.exception.a supplies its own mechanism, inner
            // throwable, thread and snapshot flag. Any other throwable gets a fresh mechanism and
            // the current thread.
            if (current is io.sentry.exception.a) {
                mechanism = current.a
                exception = current.b
                thread = current.c
                snapshot = current.d_3
            } else {
                mechanism = io.sentry.protocol.m()
                exception = current
                thread = Thread.currentThread()
                snapshot = false
            }
            // The second argument is true only when mechanism.d is exactly Boolean.FALSE; null
            // counts as false.
            val stackFrames = (value as com.google.common.collect.U).k(
                exception.stackTrace,
                java.lang.Boolean.FALSE == mechanism.d
            )
            // addFirst puts later records ahead of earlier ones, so the outermost throwable ends
            // up last, with its suppressed records and causes queued in front of it.
            sentryExceptions.addFirst(
                buildSentryException(exception, mechanism, thread.id, stackFrames, snapshot)
            )
            val mechanismType = mechanism.a_4
            // A type already set on a supplied mechanism is kept.
            if (mechanismType == null) {
                mechanism.a_4 = type
            }
            if (idCounter.get() >= 0) {
                mechanism.i = parentId
            }
            parentId = idCounter.incrementAndGet()
            mechanism.h = parentId
            // Suppressed throwables recurse after the counter has advanced, so each takes this
            // record's id as its parent.
            val suppressed = exception.suppressed
            if (suppressed != null && suppressed.isNotEmpty()) {
                for (suppressedThrowable in suppressed) {
                    captureChain(
                        suppressedThrowable,
                        idCounter,
                        processedThrowables,
                        sentryExceptions,
                        "suppressed"
                    )
                }
            }
            // The loop follows the unwrapped exception's cause, while processedThrowables holds
            // the object that was passed in.
            current = exception.cause
            type = null
        }
    }

    /**
     * Returns null on an empty stack instead of throwing; otherwise the result of g.m(1, stack) is
     * cast to s0.
     */
    fun peek(): s0? {
        val stack = value as ArrayList<Any?>
        if (stack.isEmpty()) {
            return null
        }
        return androidx.activity.result.g.m(1, stack) as s0
    }

    /**
     * Popping an empty stack does nothing; otherwise only the last element is removed.
     */
    fun pop() {
        val stack = value as ArrayList<Any?>
        if (stack.isEmpty()) {
            return
        }

        stack.removeAt(stack.size - 1)
    }

    // Closes the current container and attaches it to its parent; true once only the root is left
    fun popAndAttach(): Boolean {
        val stack = value as ArrayList<Any?>

        // A lone root entry stays in place so the finished value remains on the stack, and true
        // tells parse to stop.
        if (stack.size == 1) {
            return true
        }

        // The finished container comes off first, so the next peek sees the entry that encloses
        // it.
        val completed = peek()
        pop()

        // Under a pending key, the key is popped too and the value is stored in the keyed
        // container below under name.a. Under a list container, the value is appended and the list
        // stays open.
        if (peek() is v0) {
            val name = peek() as v0?
            pop()
            val parent = peek() as u0?
            if (name != null && completed != null && parent != null) {
                parent.a[name.a] = completed.value
            }
        } else if (peek() is t0) {
            val name = peek() as t0?
            if (completed != null && name != null) {
                name.a.add(completed.value)
            }
        }

        return false
    }

    fun addView(entry: r0): Boolean {
        val element = entry.f()

        // With an empty stack, the value becomes the root wrapped in w0 and true ends parsing. A
        // null element with an empty stack is dropped, and parsing continues.
        if (peek() == null && element != null) {
            val root =
                w0(element)
            (value as ArrayList<Any?>).add(root)

            return true
        }

        // Otherwise the value fills a pending key, which is then popped, or is appended to an open
        // list.
        if (peek() is v0) {
            val name = peek() as v0
            pop()
            val parent = peek() as u0
            parent.a[name.a] = element
        } else if (peek() is t0) {
            val parent = peek() as t0
            parent.a.add(element)
        }

        return false
    }

    // Consumes tokens one at a time until the root value is complete
    fun parse(reader: y0) {
        // Dispatch uses the token's ordinal. Ordinals 0 and 2 call the reader's matching method
        // and push a list or keyed container. Ordinals 1 and 3 consume the token and close the top
        // container. Ordinal 4 pushes a pending key read by V(). Ordinals 5 to 8 add one value.
        // Ordinal 9 stops.
        val token = (reader.b_4 as io.sentry.vendor.gson.stream.a).r0().ordinal
        val stack = value as ArrayList<Any?>
        val jsonReader = reader.b_4 as io.sentry.vendor.gson.stream.a
        val done: Boolean = when (token) {
            0 -> {
                reader.e()
                stack.add(t0())
                false
            }
            1 -> {
                reader.h()
                popAndAttach()
            }
            2 -> {
                reader.f()
                stack.add(u0())
                false
            }
            3 -> {
                reader.j()
                popAndAttach()
            }
            4 -> {
                stack.add(v0(jsonReader.V()))
                false
            }
            5 -> addView(p0(reader, 0))
            6 -> addView(com.google.firebase.firestore.local.T(26, this, reader))
            7 -> addView(p0(reader, 1))
            8 -> {
                // Ordinal 8 consumes its token with h0 before adding the value produced by p(14).
                jsonReader.h0()
                addView(io.flutter.plugins.firebase.firestore.p(14))
            }
            9 -> true
            else -> false
        }
        // Parsing recurses until a step reports done: a closed root, a root scalar, or ordinal 9.
        // An unlisted ordinal just reads the next token.
        if (!done) {
            parse(reader)
        }
    }

    /**
     * Each metadata method builds a block from tracking and runs it on tracking.b with
     * withContext, suspending until that block finishes.
     */
    suspend fun runMetadataJob() {
        val tracking = value as k
        val result = zendesk.conversationkit.android.internal.metadata.e(tracking, null)
        withContext(tracking.b, result)
    }

    suspend fun clearMetadata() {
        val tracking = value as k
        val result = zendesk.conversationkit.android.internal.metadata.f(tracking, null)
        withContext(tracking.b, result)
    }

    /**
     * Fields and tags are read in two separate withContext calls on one dispatcher. Example:
     * fields {"123": "a"} and tags ["x", "y"] give {"zen:ticket_field:123": "a",
     * "zen:ticket:tags": "x,y"}. Both being null or empty gives null, not an empty map.
     */
    suspend fun buildExtras(): Map<String, Any?>? {
        val tracking = value as k
        val dispatcher = tracking.b
        val fields = withContext(dispatcher, zendesk.conversationkit.android.internal.metadata.g(tracking, null)) as Map<String, Any?>?
        val rawTags = withContext(dispatcher, zendesk.conversationkit.android.internal.metadata.h(tracking, null)) as List<String>?
        val extras = LinkedHashMap<String, Any?>()
        if (!fields.isNullOrEmpty()) {
            val prefix = "zen:ticket_field:"
            val newKeysMap = LinkedHashMap<String, Any?>()
            val entries = fields.entries
            val iterator = entries.iterator()
            while (iterator.hasNext()) {
                val (key, value) = iterator.next()
                val newKey = String.format("%s%s", prefix, key)
                newKeysMap[newKey] = value
            }
            extras.putAll(newKeysMap)
        }

        if (!rawTags.isNullOrEmpty()) {
            val prefix = "zen:ticket:tags"
            val list = mutableListOf<String>()
            val iterator = rawTags.iterator()
            while (iterator.hasNext()) {
                val rawTag = iterator.next()
                val formatted = rawTag
                list += formatted
            }
            extras.putAll(mapOf(prefix to list.joinToString(",")))
        }
        if (extras.isEmpty()) return null
        return extras
    }

    /**
     * Returns true once any built value differs from the snapshot's value under the same key. A
     * null snapshot counts as changed for every non-null built value. Keys present only in
     * snapshot are not checked.
     */
    suspend fun hasChanged(snapshot: Map<String, Any?>?): Boolean {
        val current = buildExtras() ?: return false
        if (current.isEmpty()) return false
        for ((key, value) in current) {
            if (snapshot?.get(key) != value) return true
        }
        return false
    }

    suspend fun saveFields(fields: Map<String, String>) {
        val tracking = value as k
        val result = zendesk.conversationkit.android.internal.metadata.i(tracking, fields, null)
        withContext(tracking.b, result)
    }

    suspend fun saveTags(tags: List<String>) {
        val tracking = value as k
        val result = zendesk.conversationkit.android.internal.metadata.j(tracking, tags, null)
        withContext(tracking.b, result)
    }

    /**
     * value must be the continuation awaiting this call; a transport failure resumes it with the
     * throwable.
     */
    override fun onFailure(call: retrofit2.Call<Any?>, throwable: Throwable) {
        val continuation = value as kotlinx.coroutines.n<Any?>
        continuation.resumeWith(Result.failure(throwable))
    }

    /**
     * response.a.h() decides success. A successful call with a null body fails with a message
     * naming the service class and method from the request's invocation tag. A non-success
     * response resumes with an HttpException that wraps the response.
     */
    override fun onResponse(call: retrofit2.Call<Any?>, response: retrofit2.Response<Any?>) {
        val okResponse = response.a
        val continuation = value as kotlinx.coroutines.n<Any?>
        if (okResponse.h()) {
            val body = response.b
            if (body == null) {
                val request: Request = call.request()
                val invocation = retrofit2.s::class.java.cast(request.e[retrofit2.s::class.java])!!

                val serviceClassName = invocation.a.name
                val methodName = invocation.c.name

                val detailMessage = "Response from " + serviceClassName + "." + methodName + " was null but response body type was declared as non-null"
                val nullPointerException = kotlin.g(detailMessage)
                continuation.resumeWith(Result.failure(nullPointerException))
                return
            }
            continuation.resumeWith(Result.success(body))
            return
        }
        val exception = retrofit2.HttpException(response)
        continuation.resumeWith(Result.failure(exception))
    }

    /**
     * Entries are keyed by it.b(). A repeated key keeps the later entry, and the key stays at the
     * insertion position where it was first added.
     */
    fun indexEntries(conversationEntries: List<zendesk.core.ui.android.internal.model.d>) {
        conversationEntries.forEach {
            (value as LinkedHashMap<Any?, Any?>).put(it.b(), it)
        }
    }
}
