/*
 * Packs several unrelated roles into one class. Each constructor sets the variant number that
 * chooses the role, and the role keeps its state in the untyped first, second and third slots. The
 * roles are: a Markwon plugin registry (configurePlugin and requirePlugin); a keyboard event
 * manager that offers key events to Flutter responders and falls back to the text input or a
 * re-dispatch to the root view (handleEvent and dispatchUnhandledEvent); a Flutter event-channel
 * handler (m); a Zendesk message-status builder; an option table writer; and a provider whose
 * get() builds objects from stored providers. The slots are plain mutable fields with no locking,
 * and only m uses an atomic reference.
 */
package com.valnetia.mobilewidget.usecase

import android.content.Context
import android.text.InputType
import android.text.Selection
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import io.sentry.U2
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.HashSet
import java.util.concurrent.atomic.AtomicReference
import okhttp3.OkHttpClient
import xyz.lorvaria.pay.R
import zendesk.conversationkit.android.model.A1
import zendesk.conversationkit.android.model.C1
import zendesk.conversationkit.android.model.F1
import zendesk.conversationkit.android.model.I1
import zendesk.conversationkit.android.model.N1
import zendesk.conversationkit.android.model.u1
import zendesk.conversationkit.android.model.x1

/**
 * Объект с несколькими вариантами поведения, выбираемыми по [variant].
 * Поля [first], [second] и [third] хранят зависимости текущего варианта.
 */
@Suppress("UNCHECKED_CAST")
// The rest of LanguageSelectionUseCase (src/main/java): the roles merged in from other SDKs (Flutter channels,
// Markwon, gRPC, Zendesk, Retrofit).
class LanguageSelectionUseCase : io.flutter.plugin.common.d, io.noties.markwon.g, kotlinx.coroutines.selects.c,
    dagger.internal.c<Any> {

    /**
     * Selects which constructor's dependencies live in first, second and third and which branch
     * get() takes. Every method casts these fields to the types its constructor stored, so calling
     * a method meant for another variant throws ClassCastException.
     */
    @JvmField
    val variant: Int

    /**
     * Holds the registered plugin list for variant 6, the responder array for 1, the stream
     * handler for 2, the resources object for 12 and the options for 7; setAddresses also
     * overwrites it.
     */
    @JvmField
    var first: Any? = null

    /**
     * Holds the configured plugin list for 6, the set of re-dispatched events for 1, the
     * active-sink reference for 2, the settings for 12 and the rate for 7.
     */
    @JvmField
    var second: Any? = null

    /**
     * Holds the pending-plugin set for 6, the view for 1, the channel for 2, and for 12 the object
     * buildMessageStatus invokes as its clock; it is also the option table that putOption reads
     * and grows.
     */
    @JvmField
    var third: Any? = null

    /**
     * Only variant is set: flag is not stored, and all three slots start null.
     */
    constructor(variant: Int, flag: Boolean) {
        this.variant = variant
    }

    /**
     * owner is not stored. The slots get the layout that get()'s default branch reads: first is
     * the drm.c whose b is read as a String, and second and third are the providers.
     */
    constructor(
        owner: Any?,
        source: androidx.media3.exoplayer.drm.c,
        secondProvider: dagger.internal.c<*>,
        thirdProvider: dagger.internal.c<*>,
        variant: Int,
    ) {
        this.variant = variant
        first = source
        second = secondProvider
        third = thirdProvider
    }

    /**
     * Stores every slot as passed. variant is the third parameter and third the fourth, so
     * positional calls must follow that order.
     */
    constructor(first: Any?, second: Any?, variant: Int, third: Any?) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(variant: Int) {
        this.variant = variant
        // Only variant 15 fills the slots here, and any other value leaves all three null.
        when (variant) {
            15 -> {
                first = zendesk.guidekit.android.internal.rest.model.g(26)
                second = zendesk.guidekit.android.internal.rest.model.g(27)
                third = zendesk.ui.android.common.buttonbanner.b(
                    null, "", false, null, null, null, null, null,
                    false
                )
            }
        }
    }

    /**
     * second is presized to hold every plugin. third holds plugins whose configure() is still
     * running and is used to detect dependency cycles.
     */
    constructor(plugins: ArrayList<io.noties.markwon.h>) {
        variant = 6
        // first is the caller's list itself, not a copy, so later changes to it change what
        // requirePlugin searches.
        first = plugins
        second = ArrayList<io.noties.markwon.h>(plugins.size)
        third = HashSet<io.noties.markwon.h>(3)
    }

    constructor(resources: androidx.media3.exoplayer.image.b, settings: com.obneren.obneren.e) {
        // Gives buildMessageStatus its layout: first supplies the Context, second the time-format
        // flag and locale provider, and third the object invoked as the clock.
        variant = 12
        val placeholder = zendesk.guidekit.android.internal.rest.model.g(12)
        first = resources
        second = settings
        third = placeholder
    }

    constructor(options: U2, rate: Double?) {
        variant = 7
        first = options
        // rate is stored as given, null included.
        second = rate
        third = Collections.EMPTY_MAP
    }

    /**
     * The responder order in first is the order each key event is offered to them. second holds
     * events this object re-dispatches itself.
     */
    constructor(view: io.flutter.embedding.android.I) {
        variant = 1
        second = HashSet<KeyEvent>()
        third = view
        val flutterView = view as io.flutter.embedding.android.y
        // Exactly two responders are installed, the G one before the W one, both on the same
        // binaryMessenger, so each new event reaching handleEvent is offered to both in that
        // order.
        first = arrayOf<io.flutter.embedding.android.H>(
            io.flutter.embedding.android.G(flutterView.binaryMessenger),
            com.google.firebase.firestore.core.W(
                com.google.android.gms.identitycredentials.internal.h(flutterView.binaryMessenger)
            ),
        )
        // This assignment comes after all three slots are set, so whatever later reads b_4 of the
        // new U gets a fully built object.
        com.google.common.collect.U(flutterView.binaryMessenger).b_4 = this
    }

    constructor(job: kotlinx.coroutines.A0, registration: kotlin.jvm.functions.c) {
        variant = 10
        first = job
        second = registration
        third = kotlinx.coroutines.selects.i.a
    }

    constructor(channel: io.flutter.plugin.common.i, handler: io.flutter.plugin.common.h) {
        variant = 2
        // Gives m its layout: third supplies the name and codec, first the handler, and second the
        // current sink.
        third = channel
        // Starts empty, meaning no event stream is active until "listen" arrives.
        second = AtomicReference<io.flutter.plugin.common.g?>(null)
        first = handler
    }

    /**
     * Записывает значение под ключом [io.grpc.M.c] в таблицу опций,
     * расширяя таблицу на одну строку, если ключа ещё нет.
     */
    fun putOption(value: io.grpc.L) {
        // The key is always io.grpc.M.c, so the table never holds more than one row for it,
        // however often putOption runs.
        val key = io.grpc.M.c
        // Linear scan of a table of [key, value] rows. index becomes -1 when the key is absent.
        var index = 0
        while (true) {
            // third is cast again on every pass and must be a two-column table. An empty table
            // sets index to -1 on the first pass, and the table then grows to one row.
            val options = third as Array<Array<Any?>>
            if (index >= options.size) {
                index = -1
                break
            }
            if (key == options[index][0]) {
                break
            }
            index++
        }
        if (index == -1) {
            val options = third as Array<Array<Any?>>
            // Grows by exactly one row per new key. For example, 3 rows without the key become 4
            // and the value goes into row 3. An existing key is overwritten in place and the table
            // does not grow.
            val grown = java.lang.reflect.Array.newInstance(Any::class.java, options.size + 1, 2) as Array<Array<Any?>>
            System.arraycopy(options, 0, grown, 0, options.size)
            third = grown
            index = grown.size - 1
        }
        (third as Array<Array<Any?>>)[index] = arrayOf<Any?>(key, value)
    }

    /**
     * Настраивает плагин и добавляет его в список настроенных.
     * Плагины ядра ставятся в начало списка.
     */
    fun configurePlugin(plugin: io.noties.markwon.h) {
        val configured = second as ArrayList<io.noties.markwon.h>
        // Already-configured plugins are skipped, so repeated calls and shared dependencies are
        // no-ops.
        if (!configured.contains(plugin)) {
            val pending = third as HashSet<io.noties.markwon.h>
            // A plugin that is reached again while its own configure() is still running closes a
            // cycle. Without this check the calls would recurse until the stack overflows.
            if (pending.contains(plugin)) {
                throw IllegalStateException("Cyclic dependency chain found: $pending")
            }
            pending.add(plugin)
            // configure receives this, so a plugin can call requirePlugin, which configures a
            // missing dependency; that dependency is added to the list before the plugin that
            // asked for it.
            plugin.configure(this)
            // This removal is skipped if configure throws, so the plugin stays pending and a later
            // call for it reports a cycle.
            pending.remove(plugin)
            // Checked again because configure() runs with this object and may have caused the
            // plugin to be added.
            if (!configured.contains(plugin)) {
                // Core plugins go to the front of the list so they come before every other plugin.
                if (io.noties.markwon.core.b::class.java.isAssignableFrom(plugin.javaClass)) {
                    // For example, with [A, B] configured, a core plugin C gives [C, A, B], and a
                    // plain plugin D then gives [C, A, B, D]. A later core plugin goes in front of
                    // C.
                    configured.add(0, plugin)
                    return
                }
                configured.add(plugin)
                return
            }
        }
    }

    /**
     * Подпись и иконка статуса сообщения в зависимости от направления и состояния отправки.
     */
    fun buildMessageStatus(
        message: zendesk.conversationkit.android.model.Z,
        direction: zendesk.core.ui.android.internal.model.f,
    ): zendesk.messaging.android.internal.model.n {
        // The clock is invoked on each call, so recency is measured at the time the label is
        // built.
        val now = zendesk.core.android.internal.a.b((third as () -> Date).invoke())
        val received = message.e
        // Сообщения не старше минуты получают относительную подпись
        val isRecent = now - zendesk.core.android.internal.a.b(received) <= 60000L
        val settings = second as com.obneren.obneren.e
        val resources = first as androidx.media3.exoplayer.image.b
        val timeFormatFlag = settings.b_4
        val localeProvider = settings.c_3 as zendesk.core.ui.android.internal.local.a
        val context: Context = resources.a_4
        val status = message.c
        // Any direction other than OUTBOUND takes the second branch.
        val label: String = if (direction == zendesk.core.ui.android.internal.model.f.OUTBOUND) {
            // Status checks come before the recency check, so a sending or failed message never
            // shows a "sent" label.
            when {
                status is F1 -> context.getString(R.string.zuia_conversation_message_label_sending)
                // Only CONTENT_TOO_LARGE gets the size-limit text, and every other A1 reason gets
                // the tap-to-retry label.
                status is A1 -> if (status.d == C1.CONTENT_TOO_LARGE) {
                    // 50 is passed as the format argument of the size-limit message.
                    context.getString(R.string.zuia_exceeds_max_file_size, 50)
                } else {
                    context.getString(R.string.zuia_conversation_message_label_tap_to_retry)
                }
                status is x1 -> context.getString(R.string.zuia_conversation_message_label_downloading)
                status is u1 -> context.getString(R.string.zuia_conversation_message_label_download_failed)
                // A status not matched above, such as I1, reaches the time checks: the relative
                // label when isRecent, otherwise the absolute label with the formatted time.
                isRecent -> context.getString(R.string.zuia_conversation_message_label_sent_relative)
                else -> context.getString(
                    R.string.zuia_conversation_message_label_sent_absolute,
                    zendesk.core.android.internal.a.a(received, localeProvider.a(), timeFormatFlag)
                )
            }
        } else {
            when {
                // Inbound failures get an error label only for forms and form responses. Other
                // failed inbound messages fall through to the time label.
                status is A1 && (message.g.a_4 == N1.FORM || message.g.a_4 == N1.FORM_RESPONSE) ->
                    context.getString(R.string.zma_form_submission_error)
                // F1 and I1 are not matched on this side, so inbound sending or sent messages show
                // only a time or the just-now label.
                status is x1 -> context.getString(R.string.zuia_conversation_message_label_downloading)
                status is u1 -> context.getString(R.string.zuia_conversation_message_label_download_failed)
                isRecent -> context.getString(R.string.zuia_conversation_message_label_just_now)
                else -> zendesk.core.android.internal.a.a(received, localeProvider.a(), timeFormatFlag)
            }
        }
        // This when has no else branch, so every status type needs its own arm here.
        val icon = when (status) {
            is x1 -> zendesk.messaging.android.internal.model.p.NO_ICON
            is F1 -> zendesk.messaging.android.internal.model.p.TAIL_SENDING
            is I1 -> zendesk.messaging.android.internal.model.p.TAIL_SENT
            is A1, is u1 -> zendesk.messaging.android.internal.model.p.FAILED
        }
        // The icon depends only on status, so an inbound non-form A1 message pairs a time or
        // just-now label with the FAILED icon.
        return zendesk.messaging.android.internal.model.n(label, icon)
    }

    /**
     * Передаёт событие клавиатуры всем обработчикам.
     * Возвращает false для события, которое было отправлено повторно этим же объектом.
     */
    fun handleEvent(event: KeyEvent): Boolean {
        // An event this object re-dispatched has come back through the view hierarchy. Returning
        // false lets it continue, and it is not handled a second time.
        val removed = (second as HashSet<KeyEvent>).remove(event)
        if (removed) {
            return false
        }
        val responders = first as Array<io.flutter.embedding.android.H>
        if (responders.size > 0) {
            // A new tracker is made for every event, so answers about one event never count toward
            // another.
            val tracker = com.google.android.gms.common.api.internal.x()
            tracker.d = this
            // The tracker is told how many responders will answer. Each responder gets its own
            // callback object that points to the shared tracker.
            tracker.a = responders.size
            // With the two responders of the variant-1 constructor, a has just been set to 2, and
            // the loop below creates two callbacks.
            tracker.b = false
            tracker.c = event
            for (responder in responders) {
                val callback = androidx.appcompat.app.S()
                callback.b_4 = tracker
                callback.a_4 = false
                // Responders are called in array order, and handleEvent returns true without
                // waiting for their answers.
                responder.i(event, callback)
            }
        } else {
            // With no responders the event goes straight to the fallback path.
            dispatchUnhandledEvent(event)
        }
        return true
    }

    /**
     * Отдаёт необработанное событие полю ввода, а если оно его не приняло,
     * повторно отправляет событие корневому view.
     */
    fun dispatchUnhandledEvent(event: KeyEvent) {
        // A null view makes this method do nothing, not even the re-dispatch.
        val view = third as io.flutter.embedding.android.I?
        if (view != null) {
            val textInput = (view as io.flutter.embedding.android.y).m
            // When the input is not accepting text, or it has no connection, handled stays false
            // and the event goes straight to the re-dispatch.
            val acceptingText = textInput.b.isAcceptingText()
            var handled = false
            if (acceptingText) {
                val connection: InputConnection? = textInput.j
                if (connection != null) {
                    // Only the Flutter editing connection gets key-by-key handling here. Any other
                    // connection receives the raw event.
                    if (connection is io.flutter.plugin.editing.c) {
                        // Only key-down is handled. Key-up events stay unhandled and are
                        // re-dispatched below.
                        if (event.action == KeyEvent.ACTION_DOWN) {
                            if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                                // Left and right move the selection horizontally. Shift extends
                                // the selection instead of collapsing it.
                                handled = connection.d(true, event.isShiftPressed)
                            } else if (event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                                handled = connection.d(false, event.isShiftPressed)
                            } else if (event.keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                                // Up and down use e with the same true and false order as d uses
                                // for left and right.
                                handled = connection.e(true, event.isShiftPressed)
                            } else if (event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                                handled = connection.e(false, event.isShiftPressed)
                            } else {
                                val editorInfo: EditorInfo = connection.e
                                // Enter in a single-line field triggers the field's IME action. In
                                // a multi-line field it falls through and is inserted as text.
                                if ((event.keyCode == KeyEvent.KEYCODE_ENTER || event.keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER)
                                    && (editorInfo.inputType and InputType.TYPE_TEXT_FLAG_MULTI_LINE) == 0
                                ) {
                                    // Only the action bits of imeOptions are passed, and handled
                                    // becomes true whatever performEditorAction returns.
                                    connection.performEditorAction(editorInfo.imeOptions and EditorInfo.IME_MASK_ACTION)
                                    handled = true
                                } else {
                                    val text: SpannableStringBuilder = connection.d
                                    val selectionStart = Selection.getSelectionStart(text)
                                    val selectionEnd = Selection.getSelectionEnd(text)
                                    // getUnicodeChar applies the event's own meta state, so shift
                                    // produces the shifted character.
                                    val unicodeChar = event.unicodeChar
                                    // A negative bound means the text has no selection. A
                                    // unicodeChar of 0 means the key produces no character.
                                    if (selectionStart >= 0 && selectionEnd >= 0 && unicodeChar != 0) {
                                        // The selection may be reversed. For example, start 5 and
                                        // end 2 deletes 2..5, inserts at 2 and leaves the cursor
                                        // at 3.
                                        val min = Math.min(selectionStart, selectionEnd)
                                        val max = Math.max(selectionStart, selectionEnd)
                                        // The batch makes the delete, insert and cursor move reach
                                        // the input method as one update.
                                        connection.beginBatchEdit()
                                        if (min != max) {
                                            text.delete(min, max)
                                        }
                                        text.insert(min, unicodeChar.toChar().toString())
                                        val cursor = min + 1
                                        connection.setSelection(cursor, cursor)
                                        connection.endBatchEdit()
                                        handled = true
                                    }
                                }
                            }
                        }
                    } else {
                        // Any other connection decides for itself, and its return value becomes
                        // handled.
                        handled = connection.sendKeyEvent(event)
                    }
                }
            }
            if (!handled) {
                val redispatched = second as HashSet<KeyEvent>
                // Added before dispatching so that handleEvent recognises the event when it comes
                // back and returns false.
                redispatched.add(event)
                // dispatchKeyEvent runs synchronously, so if the event reaches handleEvent it does
                // so before this call returns.
                view.rootView.dispatchKeyEvent(event)
                // If the event is still in the set, it never came back to handleEvent during
                // dispatch.
                if (redispatched.remove(event)) {
                    Log.w("KeyboardManager", "A redispatched key event was consumed before reaching KeyboardManager")
                }
            }
        }
    }

    /**
     * Находит плагин заданного типа среди настроенных, при необходимости настраивает его,
     * и применяет к нему [action].
     */
    fun requirePlugin(type: Class<*>, action: io.noties.markwon.f<io.noties.markwon.h>) {
        // plugin is non-null at action.apply on every path, because a miss in both lists throws.
        var plugin: io.noties.markwon.h? = null
        // Configured plugins are searched first. The first match by assignable type wins, so list
        // order decides which plugin is used.
        for (candidate in second as ArrayList<io.noties.markwon.h>) {
            if (type.isAssignableFrom(candidate.javaClass)) {
                plugin = candidate
                break
            }
        }
        if (plugin == null) {
            val plugins = first as ArrayList<io.noties.markwon.h>
            var found: io.noties.markwon.h? = null
            // If the match here is the plugin whose configure() is still running, configurePlugin
            // throws the cycle error instead of handing it back.
            for (candidate in plugins) {
                if (type.isAssignableFrom(candidate.javaClass)) {
                    found = candidate
                    break
                }
            }
            if (found == null) {
                // The requested type must be among the registered plugins. Otherwise this throws
                // instead of returning null.
                throw IllegalStateException("Requested plugin is not added: " + type.name + ", plugins: " + plugins)
            }
            // A plugin found among the registered ones is configured on demand before the action
            // runs.
            configurePlugin(found)
            plugin = found
        }
        // If configurePlugin throws, action is never called.
        action.apply(plugin)
    }

    /**
     * Overwrites first whichever constructor built the object, replacing that variant's own state
     * in that slot.
     */
    fun setAddresses(addresses: List<*>) {
        io.sentry.config.a.n("addrs is empty", !addresses.isEmpty())
        // The argument is copied and wrapped, so later changes to the caller's list do not show up
        // here.
        first = Collections.unmodifiableList(ArrayList(addresses))
    }

    override fun get(): Any {
        when (variant) {
            // The three get() results are discarded, and a new object is returned on every call.
            11 -> {
                (first as dagger.internal.c<*>).get()
                (second as io.sentry.hints.j).get()
                (third as dagger.internal.c<*>).get()
                return zendesk.android.internal.frontendevents.pageviewevents.a()
            }
            // first and third must be drm.c holders whose b is a Context and a messaging settings
            // object, and only second is a provider.
            13 -> {
                val context = (first as androidx.media3.exoplayer.drm.c).b as Context
                val storageType = (second as dagger.internal.c<*>).get() as zendesk.storage.android.e
                val messagingSettings = (third as androidx.media3.exoplayer.drm.c).b as zendesk.android.messaging.model.b
                return com.google.firebase.firestore.pipeline.c.P(
                    "zendesk.messaging.android.internal.conversationslistscreen",
                    context, storageType, messagingSettings.a_4
                )
            }
            else -> {
                // Every variant other than 11 and 13 lands in this branch, including the plugin,
                // keyboard and channel roles.
                val baseUrl = (first as androidx.media3.exoplayer.drm.c).b as String
                val client = (second as dagger.internal.c<*>).get() as OkHttpClient
                val converterFactory = (third as dagger.internal.c<*>).get() as retrofit2.j
                // The base URL, client and converter factory come from the providers on every
                // get() call, so each call builds a new instance.
                val builder = retrofit2.S()
                builder.a(baseUrl)
                builder.a = client
                builder.c.add(converterFactory)
                return builder.b()
            }
        }
    }

    /**
     * Обрабатывает команды "listen" и "cancel" канала событий.
     */
    override fun m(buffer: ByteBuffer, reply: io.flutter.embedding.engine.dart.e) {
        val channel = third as io.flutter.plugin.common.i
        // The method name is decoded with the channel's own codec, the same codec used to encode
        // every reply below except the plain null one.
        val method = channel.c.a(buffer).a
        val isListen = method == "listen"
        val activeSink = second as AtomicReference<io.flutter.plugin.common.g?>
        val name = channel.b
        val codec = channel.c
        val handler = first as io.flutter.plugin.common.h
        if (isListen) {
            // The sink wraps this object and becomes active before the handler receives it.
            val sink = io.flutter.plugin.common.g(this)
            // A new "listen" replaces the active sink. The previous stream is cancelled first, and
            // a failure there is only logged and does not stop the new stream.
            if (activeSink.getAndSet(sink) != null) {
                try {
                    handler.onCancel()
                } catch (e: RuntimeException) {
                    Log.e("EventChannel#$name", "Failed to close existing event stream", e)
                }
            }
            try {
                handler.a(sink)
                // The success reply is sent only after handler.a returns. If it throws a
                // RuntimeException, the reply is an encoded error with the exception message.
                reply.a(codec.c(null))
            } catch (e: RuntimeException) {
                // On a failed start the sink is cleared, so a later "cancel" replies "No active
                // stream to cancel".
                activeSink.set(null)
                Log.e("EventChannel#$name", "Failed to open event stream", e)
                reply.a(codec.e("error", e.message, null))
            }
        } else {
            if (method != "cancel") {
                // Methods other than "listen" and "cancel" get a null reply.
                reply.a(null)
                return
            }
            // getAndSet ensures only one "cancel" finds the active sink and calls onCancel.
            if (activeSink.getAndSet(null) != null) {
                try {
                    handler.onCancel()
                    // The sink is cleared before onCancel runs, so it stays cleared even when
                    // onCancel throws and the reply is an error.
                    reply.a(codec.c(null))
                } catch (e: RuntimeException) {
                    Log.e("EventChannel#$name", "Failed to close event stream", e)
                    reply.a(codec.e("error", e.message, null))
                }
            } else {
                // A cancel with no active stream, including a second cancel in a row, gets an
                // error reply rather than null.
                reply.a(codec.e("error", "No active stream to cancel", null))
            }
        }
    }
}
