/*
 * Packs several DI provider roles into one class: each constructor records a kind and fills four
 * untyped slots, arg1 to arg4, and later calls read those slots back by casting them to the types
 * that kind stored. The storage factories expect the kind 3 layout, which is a Context, a scope
 * and the integration id; createConversationKitStorage needs only the Context and the id. get()
 * switches on kind: it builds m for kind 4, zendesk.messaging.android.internal.c for kind 5 and s
 * for every other kind. No method checks kind before casting, so calling one on an instance of
 * another kind fails at the first cast that does not match.
 */
package xyz.lorvaria.pay

import android.content.Context
import kotlinx.coroutines.E
import zendesk.android.internal.usercolors.i
import zendesk.conversationkit.android.internal.app.t
import zendesk.conversationkit.android.internal.l0
import zendesk.core.ui.android.internal.model.j
import zendesk.guidekit.android.internal.data.m
import zendesk.guidekit.android.internal.di.module.h
import zendesk.messaging.android.internal.analytics.s

// The rest of ComponentFactory (xyz/lorvaria/pay/ComponentFactory.kt in src/main/java): the zendesk DI roles
// (kinds 1 to 8) that the shrinker merged into it, kept out of the build with the zendesk SDK.
class ComponentFactory : InstallReferrerStateListener, dagger.internal.c<Any> {
    constructor(
        conversationKit: zendesk.conversationkit.android.b,
        messaging: zendesk.android.messaging.a,
        featureFlagManager: zendesk.core.android.internal.app.a,
        settings: zendesk.android.messaging.model.b,
    ) {
        kind = 1; arg1 = conversationKit; arg2 = messaging; arg3 = featureFlagManager; arg4 = settings
    }

    constructor(
        context: Context?,
        mainScope: kotlinx.coroutines.internal.d,
        componentConfig: zendesk.android.internal.di.b,
        processLifecycleEventObserver: zendesk.core.ui.android.internal.app.b,
    ) {
        kind = 2; arg1 = context; arg2 = mainScope; arg3 = componentConfig; arg4 = processLifecycleEventObserver
    }

    constructor(context: Context?, identifier: String?, json: kotlinx.serialization.json.t?) {
        kind = 7
        // Kind 7 fixes arg2 itself instead of taking it as a parameter.
        val dispatcher = kotlinx.coroutines.scheduling.e.c
        arg1 = context; arg2 = dispatcher; arg3 = identifier; arg4 = json
    }

    /**
     * This constructor is told apart from the kind 7 one by the type of its second parameter; here
     * integrationId and json are non-null.
     */
    constructor(
        context: Context?,
        moduleCoroutineScope: zendesk.analyticskit.android.internal.di.b?,
        integrationId: String,
        json: kotlinx.serialization.json.t,
    ) {
        kind = 3; arg1 = context; arg2 = moduleCoroutineScope; arg3 = integrationId; arg4 = json
    }

    /**
     * Kind 8 takes no arguments and fills all four slots with fixed defaults.
     */
    constructor() {
        kind = 8
        arg1 = androidx.camera.core.processing.concurrent.b(1)
        arg2 = zendesk.ui.android.conversation.actionbutton.b(0)
        arg3 = androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.b(23)
        arg4 = zendesk.ui.android.conversation.actionbutton.d(
            "", null, true, null, null, null, null, false,
            zendesk.core.ui.android.internal.model.e.FULL, null, j.BOT,
        )
    }

    fun createAppStorage(appId: String): t {
        // Storage name is per app id, e.g. appId "abc" gives "zendesk.conversationkit.app.abc".
        val storageName = "zendesk.conversationkit.app.$appId"
        // Needs the kind 3 layout: arg1 a Context, arg2 the scope, arg3 the integration id; any
        // other layout fails these casts.
        val storageType = zendesk.storage.android.d(arg2 as zendesk.analyticskit.android.internal.di.b)
        // The storage call takes the name, the Context, the type and the integration id in that
        // order; the other two storage methods differ from this only in the name and the type.
        val storage = com.google.firebase.firestore.pipeline.c.P(storageName, arg1 as Context, storageType, arg3 as String)
        return t(storage)
    }

    fun createConversationKitStorage(): l0 {
        // Unlike the other two storages, this uses a fixed storage type and a shared name, and
        // never reads arg2.
        val storageType = zendesk.storage.android.c.a
        val storage = com.google.firebase.firestore.pipeline.c.P(
            "zendesk.conversationkit", arg1 as Context, storageType, arg3 as String
        )
        return l0(storage)
    }

    /**
     * Uses the same kind 3 layout as createAppStorage, but the name is fixed instead of being
     * built from an app id.
     */
    fun createProactiveMessagingStorage(): i {
        val storageType = zendesk.storage.android.d(arg2 as zendesk.analyticskit.android.internal.di.b)
        val storage = com.google.firebase.firestore.pipeline.c.P(
            "zendesk.conversationkit.proactivemessaging", arg1 as Context, storageType, arg3 as String
        )
        return i(storage, 1)
    }

    override fun get(): Any {
        // Only kinds 4 and 5 have their own branch; every other kind builds s and casts arg1 to a
        // provider.
        return when (kind) {
            // Resolves both providers on every call, so each get() builds a new m.
            4 -> m(
                (arg1 as dagger.internal.c<*>).get() as zendesk.guidekit.android.internal.rest.b,
                (arg2 as dagger.internal.c<*>).get() as zendesk.guidekit.android.internal.rest.a,
                zendesk.guidekit.android.internal.data.c(0),
                zendesk.guidekit.android.internal.data.c(1),
                (arg3 as androidx.media3.exoplayer.drm.c).b as zendesk.guidekit.android.model.e,
                (arg4 as androidx.media3.exoplayer.drm.c).b as E,
            )
            // Builds a new object on every call; the result of arg4's get() is cast to a non-null
            // Boolean, so a null result throws.
            5 -> zendesk.messaging.android.internal.c(
                (arg1 as androidx.media3.exoplayer.drm.c).b as Context,
                (arg2 as zendesk.android.internal.network.i).get() as zendesk.core.ui.android.internal.local.a,
                (arg3 as dev.fluttercommunity.plus.device_info.b).get()
                    as zendesk.messaging.android.internal.conversationslistscreen.conversation.f,
                (arg4 as h).get() as Boolean,
            )
            else -> s(
                (arg1 as dagger.internal.c<*>).get() as zendesk.analyticskit.android.internal.a,
                (arg2 as androidx.media3.exoplayer.drm.c).b as zendesk.conversationkit.android.b,
                (arg3 as zendesk.android.internal.network.i).get() as zendesk.core.ui.android.internal.local.a,
                (arg4 as androidx.media3.exoplayer.drm.c).b as zendesk.android.messaging.model.b,
            )
        }
    }
}
