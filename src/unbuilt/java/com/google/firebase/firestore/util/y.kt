/*
 * Gathers static helpers on the companion of an abstract temporal accessor, whose only field a_4
 * selects how hashCode and toString behave. The largest group moves secure-storage preferences
 * through a backup cycle. v copies values to _BACKUP keys and tracks a status string in the
 * preferences held by W, while A, y, x and z remove originals, backups, the status key and
 * _MIGRATED markers. Another group sizes, shapes and binds conversation cells from message content
 * and direction, with X deciding whether the avatar, label and receipt show. The rest format and
 * parse Sentry timestamps, turn HTTP exchanges into Sentry events, parse unsigned numbers, compare
 * nested collections deeply and map REST responses into conversation models.
 */
package com.google.firebase.firestore.util

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.google.firebase.firestore.core.W

import io.sentry.ILogger
import io.sentry.R1
import io.sentry.X
import io.sentry.Z1
import io.sentry.exception.SentryHttpClientException

import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.ParseException
import java.text.ParsePosition
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import kotlinx.coroutines.channels.B
import kotlinx.coroutines.n0

import okhttp3.Headers
import okhttp3.Request
import okhttp3.Response

import xyz.lorvaria.pay.R

import zendesk.conversationkit.android.internal.s1
import zendesk.conversationkit.android.model.G0
import zendesk.conversationkit.android.model.K0
import zendesk.conversationkit.android.model.L1
import zendesk.conversationkit.android.model.N0
import zendesk.conversationkit.android.model.Q0
import zendesk.conversationkit.android.model.U0
import zendesk.conversationkit.android.model.X0
import zendesk.conversationkit.android.model.a1
import zendesk.conversationkit.android.model.b2
import zendesk.conversationkit.android.model.d1
import zendesk.conversationkit.android.model.e1
import zendesk.conversationkit.android.model.g0
import zendesk.conversationkit.android.model.i2
import zendesk.conversationkit.android.model.l2
import zendesk.conversationkit.android.model.m0
import zendesk.conversationkit.android.model.p0
import zendesk.conversationkit.android.model.v0
import zendesk.conversationkit.android.model.w0
import zendesk.ui.android.conversation.avatar.AvatarImageView
import zendesk.ui.android.conversation.receipt.MessageReceiptView

/**
 * Abstract temporal accessor whose only state is the tag a_4. The tag is read solely by hashCode
 * and toString below, where 14 switches both to the subclass's simple name; a, c and d never
 * consult it.
 */
abstract class y(@JvmField val a_4: Int) : org.threeten.bp.temporal.l {

    /**
     * The flag is ignored: every instance made this way carries tag 15, which takes the default
     * hashCode and toString paths.
     */
    constructor(flag: Boolean) : this(15)

    override fun a(field: org.threeten.bp.temporal.n): Int {
        // The receiver c(field) is evaluated before h(field), so an unsupported field of type a
        // throws from c without h being called. Otherwise the raw value from h is passed, with the
        // field, to the a method of the range that c returned.
        return c(field).a(h(field), field)
    }

    override fun c(field: org.threeten.bp.temporal.n): org.threeten.bp.temporal.s {
        // Fields of type a are answered here from e() only when e accepts them; any other field
        // type is asked for its own range through c(this).
        if (field is org.threeten.bp.temporal.a) {
            if (!e(field)) {
                throw org.threeten.bp.temporal.r("Unsupported field: $field")
            }
            return field.e()
        }
        return field.c(this)
    }

    override fun <R> d(query: org.threeten.bp.temporal.p<R>): R? {
        // Three queries, o.a, o.b and o.c, are answered with null without consulting the query.
        // Every other query computes its result from this object via b.
        if (query !== org.threeten.bp.temporal.o.a && query !== org.threeten.bp.temporal.o.b &&
            query !== org.threeten.bp.temporal.o.c
        ) {
            return query.b(this)
        }
        return null
    }

    // Type 14 is identified by its simple class name.
    override fun hashCode(): Int =
        when (a_4) {
            // Hashing the toString result keeps hashCode in step with toString for tag 14, so two
            // tag-14 instances of the same subclass hash alike.
            14 -> toString().hashCode()
            else -> super.hashCode()
        }

    override fun toString(): String =
        when (a_4) {
            // simpleName is null for anonymous classes, so the !! makes tag 14 on an anonymous
            // subclass throw NullPointerException.
            14 -> this::class.simpleName!!
            else -> super.toString()
        }

    companion object {
        /**
         * Prunes originals after a migration pass. In dataPreferences, each non-backup key
         * containing keyPart is removed unless key + "_MIGRATED" exists in one of the two status
         * files of statusStore. keyPreferences loses every non-backup key when N finds no marker
         * for keyPart. Keys ending in _BACKUP are never touched, so backups made by v survive.
         * Example: with a marker app_token_MIGRATED present, app_token stays while an unmarked
         * app_pin is removed.
         */
        @JvmStatic
        fun A(dataPreferences: SharedPreferences, keyPreferences: SharedPreferences, statusStore: W, keyPart: String) {
            // Removals are collected in one editor and applied by a single commit after the loop,
            // so the map returned by all is not changed while it is being iterated; the boolean
            // from commit is ignored.
            val editor = dataPreferences.edit()
            for (entry in dataPreferences.all.entries) {
                val key = entry.key
                if (!key.endsWith("_BACKUP") && key.contains(keyPart)) {
                    val migratedKey = key + "_MIGRATED"
                    // The marker is looked up in both b_4 and c_3, whereas N below scans only b_4.
                    // A marker present only in c_3 therefore keeps its data key, yet does not stop
                    // the key preferences from being cleared.
                    if (!(statusStore.b_4 as SharedPreferences).contains(migratedKey) &&
                        !(statusStore.c_3 as SharedPreferences).contains(migratedKey)
                    ) {
                        editor.remove(key)
                    }
                }
            }
            editor.commit()
            if (!N(statusStore, keyPart)) {
                val editor2 = keyPreferences.edit()
                for (entry in keyPreferences.all.entries) {
                    val key = entry.key
                    if (!key.endsWith("_BACKUP")) {
                        editor2.remove(key)
                    }
                }
                editor2.commit()
            }
        }

        @JvmStatic
        fun B(value: Double): BigDecimal {
            // Truncates toward zero at six decimals. valueOf goes through the double's shortest
            // decimal string, so 0.1 stays 0.1. Example: 1.23456789 gives 1.234567 and -1.23456789
            // gives -1.234567; NaN or an infinity throws NumberFormatException.
            return BigDecimal.valueOf(value).setScale(6, RoundingMode.DOWN)
        }

        @JvmStatic
        fun C(view: View, parentView: ViewGroup) {
            val dimensionPixelSize = view.resources.getDimensionPixelSize(R.dimen.zuia_default_expanded_touch_area)
            val dimensionPixelSize2 = view.resources.getDimensionPixelSize(R.dimen.zuia_default_expanded_touch_area)
            val dimensionPixelSize3 = view.resources.getDimensionPixelSize(R.dimen.zuia_default_expanded_touch_area)
            val dimensionPixelSize4 = view.resources.getDimensionPixelSize(R.dimen.zuia_default_expanded_touch_area)
            // post queues f on the parent's message queue, so the work runs after the current call
            // returns rather than inline. All four sizes come from the same dimension resource.
            parentView.post(zendesk.ui.android.internal.f(view, dimensionPixelSize, dimensionPixelSize3, dimensionPixelSize4, dimensionPixelSize2, parentView))
        }

        @JvmStatic
        fun E(content: e1, context: Context): ArrayList<zendesk.ui.android.conversation.actionbutton.a>? {
            // Only a1 and X0 content can carry buttons: a1 contributes its d list and X0 its h
            // list, both through Z. Every other content type yields null rather than an empty
            // list.
            if (content is a1) {
                return Z(context, content.d)
            }
            if (content is X0) {
                return Z(context, content.h)
            }
            return null
        }

        @JvmStatic
        fun F(
            shape: zendesk.core.ui.android.internal.model.h,
            direction: zendesk.core.ui.android.internal.model.f
        ): Int {
            // Each of the four shapes maps to one drawable per direction; any direction other than
            // INBOUND falls through to the outbound set.
            if (direction == zendesk.core.ui.android.internal.model.f.INBOUND) {
                return when (shape) {
                    zendesk.core.ui.android.internal.model.h.STANDALONE -> R.drawable.zuia_message_cell_inbound_shape_single
                    zendesk.core.ui.android.internal.model.h.GROUP_TOP -> R.drawable.zuia_message_cell_inbound_shape_top
                    zendesk.core.ui.android.internal.model.h.GROUP_MIDDLE -> R.drawable.zuia_message_cell_inbound_shape_middle
                    zendesk.core.ui.android.internal.model.h.GROUP_BOTTOM -> R.drawable.zuia_message_cell_inbound_shape_bottom
                }
            }
            return when (shape) {
                zendesk.core.ui.android.internal.model.h.STANDALONE -> R.drawable.zuia_message_cell_outbound_shape_single
                zendesk.core.ui.android.internal.model.h.GROUP_TOP -> R.drawable.zuia_message_cell_outbound_shape_top
                zendesk.core.ui.android.internal.model.h.GROUP_MIDDLE -> R.drawable.zuia_message_cell_outbound_shape_middle
                zendesk.core.ui.android.internal.model.h.GROUP_BOTTOM -> R.drawable.zuia_message_cell_outbound_shape_bottom
            }
        }

        @JvmStatic
        fun G(): Date {
            // The calendar is built in the zone held by a.a_4, but a Date stores only the instant,
            // so the result is the current time whatever that zone is.
            return Calendar.getInstance(io.sentry.vendor.gson.internal.bind.util.a.a_4).time
        }

        @JvmStatic
        fun H(millis: Long): Date {
            // Converts epoch milliseconds to a Date; the calendar's zone does not alter the
            // instant, so 0 gives the epoch itself.
            val calendar = Calendar.getInstance(io.sentry.vendor.gson.internal.bind.util.a.a_4)
            calendar.timeInMillis = millis
            return calendar.time
        }

        @JvmStatic
        fun I(timestamp: String): Date {
            try {
                // Parsing starts at index 0. A ParseException becomes an IllegalArgumentException
                // carrying the input, and the original exception is not attached as its cause.
                return io.sentry.vendor.gson.internal.bind.util.a.c(timestamp, ParsePosition(0))
            } catch (e: ParseException) {
                throw IllegalArgumentException("timestamp is not ISO format $timestamp")
            }
        }

        @JvmStatic
        fun J(timestamp: String): Date {
            try {
                // Treats the string as seconds with an optional fraction. Digits past the third
                // decimal are cut toward zero, then the point moves three places to give
                // milliseconds. Example: "1700000000.123456" becomes 1700000000.123, then
                // 1700000000123 ms. toLong keeps only the low 64 bits of a value too large for a
                // Long.
                return H(BigDecimal(timestamp).setScale(3, RoundingMode.DOWN).movePointRight(3).toLong())
            } catch (e: NumberFormatException) {
                throw IllegalArgumentException("timestamp is not millis format $timestamp")
            }
        }

        @JvmStatic
        fun K(scopes: X, headers: Headers): LinkedHashMap<String, String>? {
            // Returns null, not an empty map, when the options forbid sending default PII.
            if (!scopes.i().isSendDefaultPii()) {
                return null
            }
            val map = LinkedHashMap<String, String>()
            val size = headers.size
            for (index in 0 until size) {
                val name = headers.b(index)
                val upperCase = name.uppercase(Locale.ROOT)
                // Headers on the sensitive list are left out.
                if (!io.sentry.util.b.a.contains(upperCase)) {
                    // Keys keep the header's original case, so names differing only in case become
                    // separate entries. A repeated name overwrites the earlier value but keeps its
                    // first position in the LinkedHashMap.
                    map[name] = headers.d(index)
                }
            }
            return map
        }

        @JvmStatic
        fun L(
            shape: zendesk.core.ui.android.internal.model.h,
            direction: zendesk.core.ui.android.internal.model.f
        ): zendesk.ui.android.conversation.imagecell.b {
            // Same shape and direction split as F, but it yields the image-cell enum b instead of
            // a drawable resource; non-INBOUND directions take the OUTBOUND_ values.
            if (direction == zendesk.core.ui.android.internal.model.f.INBOUND) {
                return when (shape) {
                    zendesk.core.ui.android.internal.model.h.STANDALONE -> zendesk.ui.android.conversation.imagecell.b.INBOUND_SINGLE
                    zendesk.core.ui.android.internal.model.h.GROUP_TOP -> zendesk.ui.android.conversation.imagecell.b.INBOUND_TOP
                    zendesk.core.ui.android.internal.model.h.GROUP_MIDDLE -> zendesk.ui.android.conversation.imagecell.b.INBOUND_MIDDLE
                    zendesk.core.ui.android.internal.model.h.GROUP_BOTTOM -> zendesk.ui.android.conversation.imagecell.b.INBOUND_BOTTOM
                }
            }
            return when (shape) {
                zendesk.core.ui.android.internal.model.h.STANDALONE -> zendesk.ui.android.conversation.imagecell.b.OUTBOUND_SINGLE
                zendesk.core.ui.android.internal.model.h.GROUP_TOP -> zendesk.ui.android.conversation.imagecell.b.OUTBOUND_TOP
                zendesk.core.ui.android.internal.model.h.GROUP_MIDDLE -> zendesk.ui.android.conversation.imagecell.b.OUTBOUND_MIDDLE
                zendesk.core.ui.android.internal.model.h.GROUP_BOTTOM -> zendesk.ui.android.conversation.imagecell.b.OUTBOUND_BOTTOM
            }
        }

        @JvmStatic
        fun M(date: Date): String {
            val timeZone = io.sentry.vendor.gson.internal.bind.util.a.a_4
            // The get codes are Calendar fields: 1 year, 2 month (zero-based, hence the +1), 5 day
            // of month, 11 hour of day, 12 minute, 13 second, 14 millisecond.
            val calendar = GregorianCalendar(timeZone, Locale.US)
            calendar.time = date
            // The widths 4, 2, 2, 2, 2, 2 and 3 plus six separators make 23 characters, with 1
            // more for Z or 6 for a +hh:mm suffix. This is only a capacity hint, decided from
            // rawOffset, while the suffix below uses the offset at this date.
            val sb = StringBuilder(23 + if (timeZone.rawOffset == 0) 1 else 6)
            io.sentry.vendor.gson.internal.bind.util.a.b(sb, calendar.get(1), 4)
            sb.append('-')
            io.sentry.vendor.gson.internal.bind.util.a.b(sb, calendar.get(2) + 1, 2)
            sb.append('-')
            io.sentry.vendor.gson.internal.bind.util.a.b(sb, calendar.get(5), 2)
            sb.append('T')
            io.sentry.vendor.gson.internal.bind.util.a.b(sb, calendar.get(11), 2)
            sb.append(':')
            io.sentry.vendor.gson.internal.bind.util.a.b(sb, calendar.get(12), 2)
            sb.append(':')
            io.sentry.vendor.gson.internal.bind.util.a.b(sb, calendar.get(13), 2)
            sb.append('.')
            io.sentry.vendor.gson.internal.bind.util.a.b(sb, calendar.get(14), 3)
            // Example: an offset of -19800000 ms gives -330 minutes, then hours 5 and minutes 30
            // after abs, with the sign taken from offset, so the suffix is -05:30. A zero offset
            // at this instant writes Z instead.
            val offset = timeZone.getOffset(calendar.timeInMillis)
            if (offset != 0) {
                val offsetMinutes = offset / 60000
                val hours = Math.abs(offsetMinutes / 60)
                val minutes = Math.abs(offsetMinutes % 60)
                sb.append(if (offset >= 0) '+' else '-')
                io.sentry.vendor.gson.internal.bind.util.a.b(sb, hours, 2)
                sb.append(':')
                io.sentry.vendor.gson.internal.bind.util.a.b(sb, minutes, 2)
            } else {
                sb.append('Z')
            }
            return sb.toString()
        }

        @JvmStatic
        fun N(statusStore: W, keyPart: String): Boolean {
            // Returns true as soon as any key in the b_4 preferences both ends with _MIGRATED and
            // contains keyPart. c_3 is not consulted, and an empty file gives false.
            for (entry in (statusStore.b_4 as SharedPreferences).all.entries) {
                val key = entry.key
                if (key.endsWith("_MIGRATED") && key.contains(keyPart)) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun O(context: Context): Boolean {
            val applicationContext = context.applicationContext
            val metaData: Bundle? = try {
                // Flag 128 is PackageManager.GET_META_DATA, needed for metaData to be filled. A
                // missing package is logged and, like an app with no meta-data or without this
                // key, yields false.
                applicationContext.packageManager.getApplicationInfo(applicationContext.packageName, 128).metaData
            } catch (e: PackageManager.NameNotFoundException) {
                Log.e("ContentSizingFlag", "Could not get metadata")
                null
            }
            return if (metaData != null) metaData.getBoolean("io.flutter.embedding.android.EnableContentSizing", false) else false
        }

        @JvmStatic
        fun P(session: zendesk.conversationkit.android.internal.user.j): Boolean {
            val currentTimeMillis = System.currentTimeMillis()
            val expiresAt = session.b
            // expiresAt is multiplied by 1000 before the comparison, so it is read as epoch
            // seconds against the millisecond clock. Null means never expired, and the exact
            // boundary millisecond is not yet expired. Example: expiresAt 1700000000 expires once
            // the clock passes 1700000000000.
            return expiresAt != null && currentTimeMillis > expiresAt * 1000L
        }

        @JvmStatic
        fun Q(view: View, viewId: Int): Lazy<*> {
            // Nothing is looked up when Q is called. The initializer g(view, viewId, 1) runs on
            // the first access of value, and the lazy, in its default synchronized mode, caches
            // the result.
            return lazy(zendesk.messaging.android.internal.conversationscreen.messagelog.g(view, viewId, 1))
        }

        @JvmStatic
        fun R(expectedType: Class<*>, hint: Any?, logger: ILogger) {
            // Logs at DEBUG that the hint is not of expectedType, naming the hint's canonical
            // class, or the word Hint when the hint is null. canonicalName may itself be null for
            // local or anonymous classes.
            logger.n(
                Z1.DEBUG, "%s is not %s",
                if (hint != null) hint.javaClass.canonicalName else "Hint",
                expectedType.canonicalName
            )
        }

        @JvmStatic
        fun S(view: View, strokeColor: Int, cornerRadius: Float, fillColor: Int, defaults: Int) {
            // defaults is a bit mask. Bit 2 swaps cornerRadius for the zuia_message_cell_radius
            // dimension, and bit 8 swaps fillColor for transparent; other bits are ignored.
            // Example: defaults 10 uses both resources, while 0 uses both arguments.
            val radius = if ((defaults and 2) != 0) view.resources.getDimension(R.dimen.zuia_message_cell_radius) else cornerRadius
            val strokeWidth = view.resources.getDimension(R.dimen.zuia_divider_size)
            val fill = if ((defaults and 8) != 0) view.context.getColor(R.color.zuia_color_transparent) else fillColor
            // A new shape drawable is built on each call and set as the background, replacing any
            // previous one; the stroke width always comes from zuia_divider_size.
            val shape = com.google.android.material.shape.g.c(view.context, 0.0f, null)
            shape.m(ColorStateList.valueOf(fill))
            shape.q(strokeWidth)
            shape.p(ColorStateList.valueOf(strokeColor))
            shape.k(radius)
            view.background = shape
        }

        @JvmStatic
        @Throws(IOException::class)
        fun T(reader: Reader): String {
            val stringWriter = StringWriter()
            // Copies the reader into a string in 8192-character chunks until read reports end of
            // stream with -1. The reader is left open, and an IOException from read propagates.
            val buffer = CharArray(8192)
            var read = reader.read(buffer)
            while (read >= 0) {
                stringWriter.write(buffer, 0, read)
                read = reader.read(buffer)
            }
            return stringWriter.toString()
        }

        @JvmStatic
        fun U(
            avatarView: AvatarImageView,
            avatarUrl: String?,
            messageContent: e1,
            messageSize: zendesk.messaging.android.internal.model.o,
            messageDirection: zendesk.core.ui.android.internal.model.f,
            messagingTheme: zendesk.messaging.android.internal.model.q
        ) {
            // Visibility codes are View constants: 0 VISIBLE, 4 INVISIBLE, 8 GONE. The checks run
            // in order: content rejected by X hides the avatar, FULL_WIDTH messages hide it, and a
            // non-null URL binds and shows it. Without a URL, inbound cells keep the avatar's
            // space invisible, while other directions collapse it.
            avatarView.visibility = if (X(messageContent)) 0 else 8
            if (!X(messageContent)) {
                return
            }
            if (zendesk.messaging.android.internal.model.o.FULL_WIDTH == messageSize) {
                avatarView.visibility = 8
                return
            }
            if (avatarUrl != null) {
                avatarView.b(androidx.camera.camera2.adapter.G(23, avatarUrl, messagingTheme))
                avatarView.visibility = 0
                return
            }
            avatarView.visibility = if (messageDirection == zendesk.core.ui.android.internal.model.f.INBOUND) 4 else 8
        }

        @JvmStatic
        fun V(
            labelView: TextView,
            label: String?,
            messageContent: e1,
            messagingTheme: zendesk.messaging.android.internal.model.q
        ) {
            // The label shows only when X accepts the content and label is neither null nor empty.
            // When X rejects the content, the text and color are left as they were.
            labelView.visibility = if (X(messageContent)) 0 else 8
            if (X(messageContent)) {
                labelView.text = label
                labelView.visibility = if (label != null && label.length != 0) 0 else 8
                labelView.setTextColor(com.google.firebase.firestore.remote.G.f(0.65f, messagingTheme.l))
            }
        }

        @JvmStatic
        fun W(
            receiptView: MessageReceiptView,
            receipt: zendesk.messaging.android.internal.model.n?,
            direction: zendesk.core.ui.android.internal.model.f,
            status: L1,
            primaryFlag: Boolean,
            secondaryFlag: Boolean,
            messageContent: e1,
            messagingTheme: zendesk.messaging.android.internal.model.q
        ) {
            receiptView.visibility = if (X(messageContent)) 0 else 8
            if (X(messageContent)) {
                // A null receipt hides the view even when X accepts the content. Otherwise the
                // view is bound from the theme, receipt, both flags, direction and status, and
                // made visible.
                if (receipt == null) {
                    receiptView.visibility = 8
                    return
                }
                receiptView.b(
                    zendesk.messaging.android.internal.conversationscreen.delegates.a(
                        messagingTheme, receipt, primaryFlag, direction, status, secondaryFlag, 0
                    )
                )
                receiptView.visibility = 0
                // The cast requires FrameLayout.LayoutParams, otherwise it throws
                // ClassCastException. 8388611 and 8388613 are Gravity.START and Gravity.END, so
                // inbound receipts align to the start and outbound ones to the end; reassigning
                // layoutParams requests a new layout.
                val layoutParams = receiptView.layoutParams as FrameLayout.LayoutParams
                layoutParams.gravity = when (direction) {
                    zendesk.core.ui.android.internal.model.f.INBOUND -> 8388611
                    zendesk.core.ui.android.internal.model.f.OUTBOUND -> 8388613
                }
                receiptView.layoutParams = layoutParams
            }
        }

        // False only for text content that is non-empty and carries a p0 action.
        @JvmStatic
        fun X(content: e1): Boolean {
            // Non-a1 content reaches the return with an empty text and no actions, so it gives
            // true. For a1, the result is false only when c is null or empty and d holds at least
            // one p0; a non-empty text, or a d with no p0, gives true.
            val textContent = content as? a1
            val text = textContent?.c
            val isTextEmpty = (text ?: "").length == 0
            val actions = textContent?.d
            val hasButtonlessAction = if (actions != null) actions.filterIsInstance<p0>().isNotEmpty() else false
            return !isTextEmpty || !hasButtonlessAction
        }

        @JvmStatic
        fun Y(article: zendesk.guidekit.android.internal.rest.model.p): zendesk.guidekit.android.model.a {
            // Copies fields b, c and d of the REST article into the model a, in that order.
            return zendesk.guidekit.android.model.a(article.b, article.c, article.d)
        }

        @JvmStatic
        fun Z(context: Context, actions: List<w0>?): ArrayList<zendesk.ui.android.conversation.actionbutton.a>? {
            // A null list gives null, while an empty list gives an empty ArrayList. p0 actions
            // produce no button, so the result can be shorter than the input.
            if (actions == null) {
                return null
            }
            val buttons = ArrayList<zendesk.ui.android.conversation.actionbutton.a>()
            for (action in actions) {
                // Only g0, v0 and m0 map to their own buttons. Any other action type is not
                // dropped but shown as a button labelled with the zuia_option_not_supported
                // string.
                val button: zendesk.ui.android.conversation.actionbutton.a? = when (action) {
                    is p0 -> null
                    is g0 -> {
                        val size = zendesk.core.ui.android.internal.model.i.a(action.i.value)
                        zendesk.ui.android.conversation.actionbutton.a(
                            action.f, action.g_3, null, "LINK_MESSAGE_ACTION", null, null, size, 236
                        )
                    }
                    is v0 -> {
                        // valueOf matches k by constant name and throws IllegalArgumentException
                        // when e has no constant with that name.
                        val presentation = zendesk.core.ui.android.internal.model.e.valueOf(action.k.name)
                        val size = zendesk.core.ui.android.internal.model.i.a(action.l.value)
                        zendesk.ui.android.conversation.actionbutton.a(
                            action.f, action.g_3, action.h, "WEBVIEW_MESSAGE_ACTION", null, presentation, size, 104
                        )
                    }
                    is m0 -> zendesk.ui.android.conversation.actionbutton.a(
                        action.f, null, null, null, action.d, null, null, 478
                    )
                    else -> zendesk.ui.android.conversation.actionbutton.a(
                        context.getString(R.string.zuia_option_not_supported), null, null, null, null, null, null, 502
                    )
                }
                if (button != null) {
                    buttons.add(button)
                }
            }
            return buttons
        }

        // Parses a decimal unsigned integer, returning null when it is malformed or overflows.
        @JvmStatic
        fun a0(text: String): UInt? {
            com.google.firebase.firestore.util.a.l(10)
            val length = text.length
            if (length == 0) {
                return null
            }
            // A leading character below '0' must be '+' followed by at least one more character.
            // So "-5" and "+" give null, "+42" gives 42, and leading zeros are accepted.
            val first = text[0]
            var index: Int
            if (first < '0') {
                index = 1
                if (length == 1 || first != '+') {
                    return null
                }
            } else {
                index = 0
            }
            val radix = 10u
            var result = 0u
            // UInt.MAX_VALUE / 36
            var limitBeforeMul = 119304647u
            while (index < length) {
                // Character.digit with radix 10 also accepts non-ASCII decimal digits, such as
                // full-width ones, and returns -1 for anything else, which ends the parse with
                // null.
                val digit = Character.digit(text[index].code, 10)
                if (digit < 0) {
                    return null
                }
                // The cheap bound is checked first. On the first excess it is raised once to
                // UInt.MAX_VALUE / 10 = 429496729 and rechecked, and any later excess returns
                // null. The final addition is caught by wraparound: "4294967296" reaches
                // 4294967290 + 6, which wraps below 4294967290 and gives null, while "4294967295"
                // returns UInt.MAX_VALUE.
                if (result > limitBeforeMul) {
                    if (limitBeforeMul != 119304647u) {
                        return null
                    }
                    limitBeforeMul = UInt.MAX_VALUE / radix
                    if (result > limitBeforeMul) {
                        return null
                    }
                }
                val beforeAdding = result * radix
                result = beforeAdding + digit.toUInt()
                if (result < beforeAdding) {
                    return null
                }
                index++
            }
            return result
        }

        // Parses a decimal unsigned long, returning null when it is malformed or overflows.
        @JvmStatic
        fun b0(text: String): ULong? {
            com.google.firebase.firestore.util.a.l(10)
            val length = text.length
            if (length == 0) {
                return null
            }
            val first = text[0]
            var index: Int
            // Same sign and digit rules as a0, but over ULong. The bound rises to ULong.MAX_VALUE
            // / 10 = 1844674407370955161 on the first excess, so "18446744073709551615" parses,
            // while "18446744073709551616" wraps and gives null.
            if (first < '0') {
                if (length == 1 || first != '+') {
                    return null
                }
                index = 1
            } else {
                index = 0
            }
            val radix: ULong = 10uL
            var result: ULong = 0uL
            // ULong.MAX_VALUE / 36
            var limitBeforeMul: ULong = 512409557603043100uL
            while (index < length) {
                val digit = Character.digit(text[index].code, 10)
                if (digit < 0) {
                    return null
                }
                if (result > limitBeforeMul) {
                    if (limitBeforeMul != 512409557603043100uL) {
                        return null
                    }
                    limitBeforeMul = ULong.MAX_VALUE / radix
                    if (result > limitBeforeMul) {
                        return null
                    }
                }
                val beforeAdding = result * radix
                // digit is non-negative here, so converting it through UInt to ULong keeps its
                // value.
                result = beforeAdding + digit.toUInt().toULong()
                if (result < beforeAdding) {
                    return null
                }
                index++
            }
            return result
        }

        @JvmStatic
        fun c0(
            response: zendesk.conversationkit.android.internal.rest.model.o,
            appId: String,
            authenticationType: com.google.firebase.firestore.pipeline.U
        ): l2 {
            val user = response.d
            val userId = user.a
            // Each entry of response.b is converted by p.G with the user's a as id and response.e.
            // Below, settings.a feeds b2 together with appId and that id, and settings.b.a feeds
            // i2.
            val conversations = response.b.map {
                com.google.firebase.firestore.remote.p.G(it, userId, response.e, 28)
            }
            val settings = response.a
            val config = settings.a
            val realtimeSettings = b2(config.a_4, config.b, config.c, config.d, config.e, appId, userId)
            val typingSettings = i2(settings.b.a)
            // At most one token is set. An e type passes its a as authToken, an f type passes its
            // a as storedToken, and any other type leaves both null.
            val authToken = (authenticationType as? zendesk.conversationkit.android.model.e)?.a
            val storedToken = (authenticationType as? zendesk.conversationkit.android.model.f)?.a
            val hasMore = response.c.a
            return l2(
                userId, user.b, user.c, user.d, user.e, user.f, user.g_3, conversations,
                realtimeSettings, typingSettings, storedToken, authToken, hasMore
            )
        }

        @JvmStatic
        fun d0(response: zendesk.conversationkit.android.internal.rest.model.o, appId: String): l2 {
            // A non-null response.f is wrapped in f and lands in c0's storedToken slot. Null uses
            // the shared g.a value, for which c0 sets neither token.
            val token = response.f
            return c0(
                response, appId,
                if (token != null) zendesk.conversationkit.android.model.f(token) else zendesk.conversationkit.android.model.g.a
            )
        }

        // Converts an unsigned 64-bit value to a double.
        @JvmStatic
        fun e0(value: Long): Double {
            // The top 53 bits, shifted down by 11, convert to double exactly and are scaled back
            // by 2048; then the low 11 bits are added, so rounding happens only in that last
            // addition. Example: -1L, read as 2^64 - 1, gives (2^53 - 1) * 2048 + 2047, which
            // rounds to 1.8446744073709552E19. Small values such as 5 come out as 5.0.
            return (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)
        }

        @JvmStatic
        fun f0(error: Throwable): ArrayList<Any?> {
            // Always returns three entries. Errors of type t supply their a, message and b. Any
            // other throwable gives its toString, its simple class name, and one text joining the
            // cause and the full stack trace.
            val details = ArrayList<Any?>(3)
            if (error is io.flutter.plugins.firebase.firestore.t) {
                details.add(error.a)
                details.add(error.message)
                details.add(error.b)
                return details
            }
            details.add(error.toString())
            details.add(error.javaClass.simpleName)
            details.add("Cause: " + error.cause + ", Stacktrace: " + Log.getStackTraceString(error))
            return details
        }

        @JvmStatic
        fun l(fragment: com.valnetia.mobilewidget.core.base.i, url: String) {
            // Uri.parse does not validate the string, and when no app handles the ACTION_VIEW
            // intent, startActivity throws ActivityNotFoundException.
            fragment.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
        }

        @JvmStatic
        fun m(view: View, labelId: Int, actionId: Int, color: Int, defaultDrawable: Drawable) {
            // Replaces any existing accessibility delegate on the view with g, built from labelId,
            // actionId, color and defaultDrawable.
            view.setAccessibilityDelegate(zendesk.ui.android.internal.g(view, labelId, actionId, color, defaultDrawable))
        }

        @JvmStatic
        fun n(drawableRes: Int, strokeWidthRes: Int, strokeColor: Int, view: View): GradientDrawable {
            val gradientDrawable = view.context.getDrawable(drawableRes) as GradientDrawable
            // mutate gives this drawable its own state, so setting the stroke does not change
            // other drawables loaded from the same resource. The cast throws ClassCastException if
            // drawableRes is not a GradientDrawable.
            gradientDrawable.mutate()
            gradientDrawable.setStroke(view.resources.getDimensionPixelSize(strokeWidthRes), strokeColor)
            return gradientDrawable
        }

        @JvmStatic
        fun o(
            group: ViewGroup,
            content: e1,
            direction: zendesk.core.ui.android.internal.model.f,
            contentView: LinearLayout
        ) {
            val smallSpacing = group.resources.getDimensionPixelSize(R.dimen.zuia_horizontal_spacing_small)
            val inboundMarginEnd = group.resources.getDimensionPixelSize(R.dimen.zma_cell_inbound_margin_end)
            val outboundMarginEnd = group.resources.getDimensionPixelSize(R.dimen.zma_cell_outbound_margin_end)
            // The minimum width is set for every content type, before any branch returns.
            group.minimumWidth = group.resources.getDimensionPixelSize(R.dimen.zma_message_cell_min_width)
            val isFile = content is N0
            // A file counts as known when its f, lower-cased with Locale.ROOT, is in s1.a. Files
            // outside that set fall through to the wrap-content branch at the end.
            val isKnownFileName = if (content is N0) {
                s1.a.contains(content.f.lowercase(Locale.ROOT))
            } else {
                false
            }
            // Branch order decides the result, and -1 and -2 are MATCH_PARENT and WRAP_CONTENT. Q0
            // and U0 fill the width with a small end margin, and G0 fills it with no margins. X0
            // and known files fill it with direction margins, while K0, other files, a1 and d1
            // wrap their content. Any other type returns with the group's layout params unchanged.
            if (content is Q0 || content is U0) {
                val layoutParams = LinearLayout.LayoutParams(-1, -2)
                layoutParams.marginEnd = smallSpacing
                group.layoutParams = layoutParams
                return
            }
            if (content is G0) {
                group.layoutParams = LinearLayout.LayoutParams(-1, -2)
                return
            }
            if (content is X0 || isKnownFileName) {
                val layoutParams = LinearLayout.LayoutParams(-1, -2)
                if (direction == zendesk.core.ui.android.internal.model.f.INBOUND) {
                    layoutParams.marginEnd = inboundMarginEnd
                } else {
                    // Outbound cells take zma_cell_outbound_margin_end as their start margin and
                    // the small spacing as their end margin.
                    layoutParams.marginStart = outboundMarginEnd
                    layoutParams.marginEnd = smallSpacing
                }
                group.layoutParams = layoutParams
                return
            }
            if (content !is K0 && !isFile && content !is a1 && content !is d1) {
                return
            }
            val layoutParams = LinearLayout.LayoutParams(-2, -2)
            if (direction == zendesk.core.ui.android.internal.model.f.INBOUND) {
                layoutParams.marginEnd = inboundMarginEnd
            } else {
                layoutParams.marginStart = outboundMarginEnd
                layoutParams.marginEnd = smallSpacing
            }
            group.layoutParams = layoutParams
            // Only this wrap-content branch sets contentView's gravity: 8388613 (Gravity.END) for
            // outbound, 8388611 (Gravity.START) otherwise. Earlier branches leave it unchanged.
            contentView.gravity = if (direction == zendesk.core.ui.android.internal.model.f.OUTBOUND) 8388613 else 8388611
        }

        @JvmStatic
        fun p(itemView: View, position: zendesk.core.ui.android.internal.model.g) {
            val smallSpacing = itemView.resources.getDimensionPixelSize(R.dimen.zuia_vertical_spacing_small)
            val largeSpacing = itemView.resources.getDimensionPixelSize(R.dimen.zuia_vertical_spacing_large)
            // Standalone and group-bottom rows get the large bottom padding, so the larger gap
            // follows the last row of a group; top and middle rows get the small one. Start, top
            // and end padding are reset to 0.
            val padding = when (position) {
                zendesk.core.ui.android.internal.model.g.STANDALONE,
                zendesk.core.ui.android.internal.model.g.GROUP_BOTTOM -> largeSpacing
                zendesk.core.ui.android.internal.model.g.GROUP_TOP,
                zendesk.core.ui.android.internal.model.g.GROUP_MIDDLE -> smallSpacing
            }
            itemView.setPaddingRelative(0, 0, 0, padding)
        }

        // Suspends until the channel is closed, then runs the given block.
        @JvmStatic
        suspend fun q(channel: B, onClose: () -> Unit) {
            // The context element stored under n0.a must be this very channel object. Otherwise
            // the call fails at once, before any suspension and without running onClose.
            if (coroutineContext[n0.a] !== channel) {
                throw IllegalStateException("awaitClose() can only be invoked from the producer context")
            }
            try {
                // The lambda's value, from cancellable.s(), tells the coroutine machinery whether
                // to suspend or to continue at once. The handler S(cancellable, 1) is registered
                // on the channel through Z before s is read.
                suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                    val cancellable = kotlinx.coroutines.n(1, com.google.firebase.firestore.pipeline.U.x(continuation))
                    cancellable.t()
                    (channel as kotlinx.coroutines.channels.q).Z(androidx.camera.camera2.impl.S(cancellable, 1))
                    cancellable.s()
                }
            } finally {
                // onClose runs in finally, so it fires on normal resumption and also when the wait
                // ends with an exception such as cancellation.
                onClose()
            }
        }

        @JvmStatic
        fun r(scopes: X, request: Request, response: Response) {
            // Builds a Sentry error event for one HTTP exchange and hands it to scopes.u. The
            // exception carries a mechanism named SentryOkHttpInterceptor and the response's
            // status code, and the hint keeps the raw request and response under fixed keys.
            val urlDetails = com.google.firebase.firestore.remote.p.B(request.a.i)
            val mechanism = io.sentry.protocol.m()
            mechanism.a_4 = "SentryOkHttpInterceptor"
            val statusCode = response.d
            val exception = SentryHttpClientException("HTTP Client Error with status code: $statusCode")
            val mechanismException = io.sentry.exception.a(mechanism, exception, Thread.currentThread(), true)
            val event = R1(mechanismException)
            val hint = io.sentry.E()
            hint.d("okHttp:request", request)
            hint.d("okHttp:response", response)
            val sentryRequest = io.sentry.protocol.p()
            sentryRequest.a_4 = urlDetails.b as String?
            sentryRequest.c = urlDetails.c_3 as String?
            sentryRequest.j = urlDetails.d as String?
            val sendDefaultPii = scopes.i().isSendDefaultPii()
            // Cookie and Set-Cookie values are copied only when default PII is allowed. K repeats
            // that check for the other headers and returns null otherwise, so no header data is
            // attached without it.
            val requestHeaders = request.c
            sentryRequest.e = if (sendDefaultPii) requestHeaders.a("Cookie") else null
            sentryRequest.b = request.b
            sentryRequest.f = com.google.firebase.firestore.pipeline.N.F(K(scopes, requestHeaders))
            val requestBody = request.d
            val requestSize: Long? = if (requestBody != null) requestBody.contentLength() else null
            val setRequestSize = androidx.collection.O(sentryRequest, 25)
            // -1 is OkHttp's value for an unknown content length, so the size setter runs only
            // when a body exists and its length is known. The response size below follows the same
            // rule through f().
            if (requestSize != null && requestSize != -1L) {
                setRequestSize.invoke(requestSize)
            }
            val sentryResponse = io.sentry.protocol.r()
            val sendDefaultPii2 = scopes.i().isSendDefaultPii()
            val responseHeaders = response.f
            sentryResponse.a_4 = if (sendDefaultPii2) responseHeaders.a("Set-Cookie") else null
            sentryResponse.b = com.google.firebase.firestore.pipeline.N.F(K(scopes, responseHeaders))
            sentryResponse.c = statusCode
            val responseBody = response.g
            val responseSize: Long? = if (responseBody != null) responseBody.f() else null
            val setResponseSize = androidx.collection.O(sentryResponse, 26)
            if (responseSize != null && responseSize != -1L) {
                setResponseSize.invoke(responseSize)
            }
            // The request section is assigned directly, while the response goes through event.b.s.
            // Both are filled before scopes.u receives the event with its hint.
            event.d_3 = sentryRequest
            event.b.s(sentryResponse)
            scopes.u(event, hint)
        }

        @JvmStatic
        fun t(condition: Boolean, format: String, vararg args: Any?) {
            // String.format runs only when the condition fails. A format that does not match args
            // throws from String.format instead of producing the message.
            if (!condition) {
                throw IllegalArgumentException(String.format(format, *args))
            }
        }

        @JvmStatic
        fun u(value: Any?, message: String) {
            // Throws NullPointerException with message when value is null and returns nothing
            // otherwise.
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun v(
            dataPreferences: SharedPreferences,
            keyPreferences: SharedPreferences,
            statusStore: W,
            options: com.dorsalin.fluttersecurestorage.g,
            keyPart: String
        ) {
            val statusPreferences = statusStore.b_4 as SharedPreferences
            // The status comes from b_4 and falls back to c_3 only when b_4 has none. complete or
            // deleted ends the call without touching anything.
            var status = statusPreferences.getString("FlutterSecureStorageBackupStatus", null)
            if (status == null) {
                status = (statusStore.c_3 as SharedPreferences).getString("FlutterSecureStorageBackupStatus", null)
            }
            if ("complete" == status || "deleted" == status) {
                return
            }
            if ("started" == status) {
                // A started status is treated as an interrupted run, so y drops every backup for
                // keyPart before copying again.
                Log.w("MigrationBackup", "Found incomplete backup (status: started), deleting and restarting")
                y(dataPreferences, keyPreferences, keyPart)
            }
            Log.i("MigrationBackup", "Starting backup creation (rename operation)...")
            // The status is written only when options.f is true. With it false, no status is
            // stored, so every call copies again and overwrites earlier backups.
            if (options.f) {
                statusPreferences.edit().putString("FlutterSecureStorageBackupStatus", "started").commit()
            }
            val editor = dataPreferences.edit()
            var keyCount = 0
            var dataCount = 0
            for (entry in dataPreferences.all.entries) {
                val key = entry.key
                // Only String values are copied; other types are skipped and not counted. Keys
                // already ending in _BACKUP are skipped, so a rerun never makes _BACKUP_BACKUP
                // keys. Example: app_token is copied to app_token_BACKUP with the same value, and
                // the original stays.
                if (entry.value is String && key.contains(keyPart) && !key.endsWith("_BACKUP")) {
                    editor.putString(key + "_BACKUP", entry.value as String)
                    dataCount++
                }
            }
            // A failed commit throws before complete is written, leaving the status at started, so
            // the next call deletes the partial backups and retries.
            if (!editor.commit()) {
                throw RuntimeException("Failed to copy encrypted data to backup")
            }
            val editor2 = keyPreferences.edit()
            // Unlike the data pass, the key preferences are copied without a keyPart filter.
            for (entry in keyPreferences.all.entries) {
                val key = entry.key
                if (entry.value is String && !key.endsWith("_BACKUP")) {
                    editor2.putString(key + "_BACKUP", entry.value as String)
                    keyCount++
                }
            }
            if (!editor2.commit()) {
                throw RuntimeException("Failed to copy wrapped keys to backup")
            }
            if (options.f) {
                statusPreferences.edit().putString("FlutterSecureStorageBackupStatus", "complete").commit()
            }
            Log.i(
                "MigrationBackup",
                "Backup complete: " + dataCount + " data items, " + keyCount +
                    " wrapped keys, 0 ESP items - originals preserved until migration succeeds"
            )
        }

        @JvmStatic
        fun w(first: Any?, second: Any?): Boolean {
            // Deep equality: the four listed primitive array kinds compare by content, object
            // arrays and lists compare element by element through w, and maps compare by size,
            // then key by key. Example: two lists each holding byteArrayOf(1, 2) are equal here,
            // although == on those lists is false.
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
                return Arrays.equals(first, second)
            }
            // An Array never matches a List, and arrays of different primitive kinds never match
            // each other. Such pairs, and primitive arrays of other kinds such as FloatArray,
            // reach the final == check.
            if (first is Array<*> && second is Array<*>) {
                if (first.size != second.size) {
                    return false
                }
                for (index in first.indices) {
                    if (!w(first[index], second[index])) {
                        return false
                    }
                }
                return true
            }
            if (first is List<*> && second is List<*>) {
                if (first.size != second.size) {
                    return false
                }
                for (index in first.indices) {
                    if (!w(first[index], second[index])) {
                        return false
                    }
                }
                return true
            }
            if (first !is Map<*, *> || second !is Map<*, *>) {
                return first == second
            }
            @Suppress("UNCHECKED_CAST")
            val secondMap = second as Map<Any?, Any?>
            if (first.size != secondMap.size) {
                return false
            }
            if (!first.isEmpty()) {
                for (entry in first.entries) {
                    // containsKey is checked first, so a missing key is not confused with a key
                    // mapped to null. Keys are matched by the map's own lookup, not by w.
                    if (!secondMap.containsKey(entry.key) || !w(entry.value, secondMap[entry.key])) {
                        return false
                    }
                }
            }
            return true
        }

        @JvmStatic
        fun x(dataPreferences: SharedPreferences, keyPreferences: SharedPreferences, statusStore: W, keyPart: String) {
            // Drops every backup via y, then removes the status key from b_4 only. A status kept
            // in c_3 is still found by v's fallback afterwards.
            y(dataPreferences, keyPreferences, keyPart)
            (statusStore.b_4 as SharedPreferences).edit().remove("FlutterSecureStorageBackupStatus").commit()
        }

        @JvmStatic
        fun y(dataPreferences: SharedPreferences, keyPreferences: SharedPreferences, keyPart: String) {
            // Data backups are removed only when their key contains keyPart, but every _BACKUP key
            // in keyPreferences is removed regardless of keyPart; commit results are ignored.
            val editor = dataPreferences.edit()
            for (entry in dataPreferences.all.entries) {
                val key = entry.key
                if (key.endsWith("_BACKUP") && key.contains(keyPart)) {
                    editor.remove(key)
                }
            }
            editor.commit()
            val editor2 = keyPreferences.edit()
            for (entry in keyPreferences.all.entries) {
                val key = entry.key
                if (key.endsWith("_BACKUP")) {
                    editor2.remove(key)
                }
            }
            editor2.commit()
        }

        @JvmStatic
        fun z(statusStore: W, keyPart: String) {
            // Removes the _MIGRATED markers for keyPart from b_4 only. After this, N returns false
            // for keyPart, so a later A clears keyPreferences and drops every matching data key
            // whose marker is not in c_3.
            val statusPreferences = statusStore.b_4 as SharedPreferences
            val editor = statusPreferences.edit()
            for (entry in statusPreferences.all.entries) {
                val key = entry.key
                if (key.endsWith("_MIGRATED") && key.contains(keyPart)) {
                    editor.remove(key)
                }
            }
            editor.commit()
        }
    }
}
