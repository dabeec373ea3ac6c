/*
 * Provides suspend setup of a stored instance under a lock, selector-driven providers and temporal
 * queries, and logging helpers. e calls d on the object in p.h, reuses p.i when it is set, and
 * otherwise builds the object graph from a channel key and stores only a success result. get
 * builds its object from a shared JSON value and picks the wrapper by a. b is a temporal query:
 * with a equal to 2 it extracts a month value, and otherwise it hands itself to the temporal. The
 * companion forwards log arguments to every tree and returns the stored instance or a fresh
 * default one.
 */
package io.sentry.internal

import android.content.Context

import dagger.internal.c

import io.sentry.clientreport.g

import java.util.Arrays

import kotlinx.coroutines.H

import okhttp3.MediaType

import org.threeten.bp.chrono.e
import org.threeten.bp.chrono.f
import org.threeten.bp.h
import org.threeten.bp.n
import org.threeten.bp.temporal.l
import org.threeten.bp.temporal.p
import org.threeten.bp.temporal.q

import zendesk.android.internal.d
import zendesk.android.internal.network.j
import zendesk.android.internal.t
import zendesk.android.r
import zendesk.android.s
import zendesk.android.u
import zendesk.android.v

/**
 * The selector a decides the branch taken by get and b. The secondary constructor ignores its
 * argument and fixes a to 10.
 */
class a(@JvmField val a: Int) : p<Any?>, c<Any?> {
    suspend fun e(
        context: Context,
        channelKey: String?,
        options: zendesk.messaging.android.a,
        activateResult: Boolean,
    ): v {
        val mutex = zendesk.android.p.h
        mutex.d()
        // f(null) in the finally block runs on every exit, including the early return and a caught
        // failure, so it always pairs with the d call above.
        try {
            val instance: zendesk.android.p? = zendesk.android.p.i
            if (instance != null) {
                zendesk.logger.a.a
                return u(instance)
            }
            return try {
                // A null channelKey throws here, and the catch below turns that into a failure
                // result instead of letting it escape.
                val config = s.a(r(channelKey!!))
                val dispatcher = kotlinx.coroutines.internal.p.a
                val theme = H.H(dispatcher, zendesk.android.d(2, null)) as zendesk.core.ui.android.internal.app.b
                val scope = zendesk.android.p.g
                val applicationContext = context.applicationContext
                val dependencies = xyz.lorvaria.pay.f(applicationContext, scope, config, theme)
                val pushRegistrar = j()
                val storeFactory = g(7)
                val module = zendesk.android.internal.di.a(dependencies, pushRegistrar, storeFactory)
                val result = t.a_4.a(module, options, activateResult) as v
                // Only a success result is stored, so after a failure p.i stays null and the next
                // call builds again.
                if (result is u) {
                    zendesk.android.p.i = result.a_4 as zendesk.android.p
                }
                result
            } catch (throwable: Throwable) {
                zendesk.android.t(throwable)
            }
        } finally {
            mutex.f(null)
        }
    }

    constructor(h: zendesk.messaging.android.internal.rest.h) : this(10)

    /**
     * a equal to 8 wraps the JSON in the cache object. Any other value, including the secondary
     * constructor's 10, builds a request body typed application/json.
     */
    override fun get(): Any? = when (a) {
        8 -> {
            val json = com.google.firebase.firestore.remote.p.c(com.valnetia.mobilewidget.ui.quote.picker.l(15))
            zendesk.messaging.android.internal.conversationscreen.cache.d(json)
        }

        else -> {
            val json = com.google.firebase.firestore.remote.p.c(com.valnetia.mobilewidget.ui.quote.picker.l(15))
            com.google.firebase.firestore.pipeline.c.O(json, MediaType.Companion.a("application/json"))
        }
    }

    override fun b(temporal: l): Any? = when (a) {
        2 -> if (temporal is n) {
            temporal
        } else {
            var accessor = temporal
            try {
                if (f.a != e.a(accessor)) {
                    // accessor is reassigned before the month lookup, so if that lookup fails the
                    // error message names the converted value. If j0 itself fails, the message
                    // names the original one.
                    accessor = h.j0(accessor)
                }
                n.o(accessor.a(org.threeten.bp.temporal.a.MONTH_OF_YEAR))
            } catch (b1: org.threeten.bp.b) {
                throw org.threeten.bp.b(
                    "Unable to obtain Month from TemporalAccessor: " + accessor + ", type " + accessor.javaClass.name,
                    b1
                )
            }
        }

        else -> temporal.d(this) as q?
    }

    companion object {
        @JvmStatic
        fun a(vararg args: Any?) {
            // Each tree receives its own copy of the arguments, so a tree that changes the array
            // cannot alter what the next tree sees.
            for (tree in timber.log.a.c) {
                val copy = Arrays.copyOf(args, args.size)
                tree.a(*copy)
            }
        }

        @JvmStatic
        fun c(vararg args: Any?) {
            for (tree in timber.log.a.c) {
                val copy = Arrays.copyOf(args, args.size)
                tree.c(*copy)
            }
        }

        // Returns the stored instance, or a fresh one built from the default components when none is stored.
        @JvmStatic
        fun d(): zendesk.android.p {
            // Unlike e, this takes no lock and does not store the fresh instance, so each call
            // made while p.i is null builds a new one.
            val instance = zendesk.android.p.i
            if (instance == null) {
                return zendesk.android.p(
                    zendesk.android.messaging.internal.a.c,
                    zendesk.android.p.g,
                    zendesk.android.events.internal.b(kotlinx.coroutines.internal.p.a),
                    d.a_4,
                    zendesk.android.internal.frontendevents.pageviewevents.a.a,
                )
            }
            return instance
        }
    }
}
