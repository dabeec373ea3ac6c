/*
 * Looks up, creates and syncs conversations through a conversation client, keeps per-user form
 * field values and a color string in a store, and also serves as a Task completion listener that
 * starts phone verification. Every field is typed Any? and cast where it is used, so each method
 * needs its fields to already hold the type it casts to; client, for instance, is cast to a
 * conversation client in the suspend methods, to an Executor in postUpdate and to a verifier in
 * onComplete. Client calls return an I: the payload of H is returned, and the throwable held by G
 * is rethrown. syncConversation is the entry point that picks which lookup runs.
 */
package androidx.profileinstaller

import android.app.Activity
import android.content.res.AssetManager
import androidx.activity.q
import androidx.datastore.preferences.protobuf.i0
import com.google.android.gms.internal.firebase_auth_api.zzahs
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.internal.C
import com.google.firebase.auth.internal.E
import com.google.firebase.firestore.pipeline.N
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import zendesk.android.messaging.n
import zendesk.android.messaging.o
import zendesk.conversationkit.android.G
import zendesk.conversationkit.android.H
import zendesk.conversationkit.android.I
import zendesk.conversationkit.android.model.B
import zendesk.conversationkit.android.model.l2
import zendesk.conversationkit.android.model.r
import zendesk.conversationkit.android.model.w
import zendesk.messaging.android.internal.conversationscreen.A0
import zendesk.messaging.android.internal.conversationscreen.b2
import zendesk.messaging.android.internal.conversationscreen.u0

/**
 * Implements OnCompleteListener so an instance can be handed to a Task as its completion callback;
 * see onComplete.
 */
class ConversationSyncHelper : OnCompleteListener<Any?> {

    /**
     * Read only in onComplete, as the phone number passed to verification.
     */
    @JvmField
    var phoneNumber: Any? = null

    /**
     * ensureConversation refuses to create a conversation while this is true, and onComplete
     * passes it on as the force-resending flag.
     */
    @JvmField
    var accessRevoked: Boolean = false

    @JvmField
    var client: Any? = null

    /**
     * Cast to the store in the cache methods, and to a TaskCompletionSource in onComplete.
     */
    @JvmField
    var userColorStore: Any? = null

    /**
     * runOnDispatcher uses this as the coroutine context, and onComplete uses it as FirebaseAuth.
     */
    @JvmField
    var dispatcher: Any? = null

    @JvmField
    var eventTracker: Any? = null

    @JvmField
    var activity: Any? = null

    /**
     * Read as b2 in the conversation methods, and as C callbacks in onComplete.
     */
    @JvmField
    var screenState: Any? = null

    suspend fun sendMessage(): r {
        // Uses field b of the screen state, whereas retrieveMessage uses field a.
        val conversationId = (screenState as b2).b
        return when (val outcome = (client as zendesk.conversationkit.android.b).l(conversationId) as I) {
            is G -> throw outcome.a
            is H -> {
                // The dispatcher step runs before the event is recorded, and only on success.
                runOnDispatcher()
                val message = outcome.a as r
                zendesk.messaging.android.internal.events.a.c(
                    eventTracker as zendesk.messaging.android.internal.events.a,
                    message.a,
                )
                message
            }
        }
    }

    /**
     * Builds UI form objects from the cached form entries of one user: each form is keyed by its
     * id and holds its fields keyed by int id. An empty cache gives an empty map, and
     * LinkedHashMap keeps the cache's iteration order.
     */
    suspend fun loadForms(userId: String): Map<String, zendesk.ui.android.conversation.form.b> {
        val forms = LinkedHashMap<String, zendesk.ui.android.conversation.form.b>()
        val userColorsCache =
            (userColorStore as zendesk.android.internal.usercolors.i).a(userId)
                as zendesk.messaging.android.internal.conversationscreen.cache.g

        for (entry in userColorsCache.c.entries) {
            val formCache = entry.value as zendesk.messaging.android.internal.conversationscreen.cache.j
            val fields = LinkedHashMap<Int, zendesk.ui.android.conversation.form.a>()
            for (fieldEntry in formCache.b.entries) {
                // Keys arrive as Number and are narrowed to Int for the UI field.
                val fieldId = (fieldEntry.key as Number).toInt()
                val fieldValue = fieldEntry.value as String
                fields[fieldId] = zendesk.ui.android.conversation.form.a(fieldId, fieldValue)
            }
            val formId = formCache.a
            forms[formId] = zendesk.ui.android.conversation.form.b(formId, fields)
        }
        return forms
    }

    suspend fun retrieveMessage(messageId: String): r {
        val conversationId = (screenState as b2).a
        return when (
            val outcome = (client as zendesk.conversationkit.android.b).x(conversationId, messageId) as I
        ) {
            is G -> throw outcome.a
            is H -> {
                runOnDispatcher()
                outcome.a as r
            }
        }
    }

    /**
     * Unlike sendMessage and retrieveMessage, this runs no dispatcher step on success.
     */
    suspend fun fetchConversation(conversationId: String): r =
        when (val outcome = (client as zendesk.conversationkit.android.b).i(conversationId) as I) {
            is H -> outcome.a as r
            is G -> throw outcome.a
        }

    /**
     * Returns the stored l2 with no further checks when one exists. Only when none exists does it
     * check the revocation flag and create a new one.
     */
    suspend fun ensureConversation(): l2 {
        val conversationKit = client as zendesk.conversationkit.android.b
        val existingConversation = conversationKit.b() as l2?
        if (existingConversation != null) {
            return existingConversation
        }

        // check throws IllegalStateException, so a revoked user gets no new conversation, though
        // an existing one is still returned above.
        check(!accessRevoked) { "User access has been revoked." }

        zendesk.logger.a.a
        val destinationId = (screenState as b2).b
        return when (val createOutcome = conversationKit.r(destinationId) as I) {
            is H -> {
                runOnDispatcher()
                val flaggedId = findFlaggedId(createOutcome.a as l2)
                val created = createOutcome.a
                // The event is recorded only when both hold: b() of the new l2 is an f, and
                // findFlaggedId found a conversation.
                if ((created as l2).b() is zendesk.conversationkit.android.model.f && flaggedId != null) {
                    zendesk.messaging.android.internal.events.a.c(
                        eventTracker as zendesk.messaging.android.internal.events.a,
                        flaggedId,
                    )
                }
                created
            }
            is G -> {
                val cause = createOutcome.a
                // Any throwable other than f propagates. For f, the stored value is read again,
                // and if it is still null, c.c is thrown.
                if (cause !is zendesk.conversationkit.android.f) {
                    throw cause
                }
                // Creation failed with a recoverable error: fall back to the stored conversation
                conversationKit.b() as l2? ?: throw zendesk.conversationkit.android.c.c
            }
        }
    }

    suspend fun getConversation() =
        ((client as zendesk.conversationkit.android.b).b() as l2?)?.let { N.z(it) }

    /**
     * Failure gives null rather than an exception. On success, conversations with status IDLE are
     * kept and sorted with u0(0), and the id of the first is returned, which is null when none is
     * idle.
     */
    suspend fun findIdleMessage(): String? =
        when (val outcome = (client as zendesk.conversationkit.android.b).u(0, true) as I) {
            is G -> null
            is H -> {
                val conversations = (outcome.a as B).a as Iterable<*>
                val idleConversations = ArrayList<Any?>()
                for (conversation in conversations) {
                    if ((conversation as r).n == w.IDLE) {
                        idleConversations.add(conversation)
                    }
                }
                val first = idleConversations.sortedWith(u0(0)).firstOrNull() as r?
                first?.a
            }
        }

    @Throws(IOException::class)
    fun openAssetStream(assetManager: AssetManager, path: String): FileInputStream? {
        return try {
            assetManager.openFd(path).createInputStream()
        } catch (e: FileNotFoundException) {
            val message = e.message
            // The result is not used; no stream is returned for missing or compressed assets
            message?.contains("compressed")
            null
        }
    }

    /**
     * Reads the cache model, copies it with b replaced by the new string, and writes the copy
     * back. getUserColorsCache reads that same field.
     */
    suspend fun saveUserColor(conversationId: String, userColor: String) {
        val store = userColorStore as zendesk.android.internal.usercolors.i
        val userColorsCache =
            (store.a(conversationId) as zendesk.messaging.android.internal.conversationscreen.cache.g)
                .copy(b = userColor)

        store.c(userColorsCache)
    }

    /**
     * ensureConversation and findIdleMessage always run first, even when conversationId is given,
     * so a revoked user with no stored conversation fails here before any lookup.
     */
    suspend fun syncConversation(
        conversationId: String?,
        hasMessaging: Boolean,
        isFirstMessage: Boolean,
        engine: o,
        isMessagingEnabled: Boolean,
    ): r {
        val user = ensureConversation()
        val messageId = findIdleMessage()
        val restoreFirstMessage = isFirstMessage && !hasMessaging

        if (conversationId != null) {
            return fetchConversation(conversationId)
        }

        val state = screenState as b2
        // Example: isFirstMessage true and hasMessaging false make restoreFirstMessage true, so
        // this branch is taken only when no idle message exists. With hasMessaging true,
        // isFirstMessage alone selects it.
        if (isFirstMessage && !restoreFirstMessage || messageId == null) {
            if (hasMessaging && state.b != null) {
                return sendMessage()
            } else if (!isMessagingEnabled && engine is n && hasMessaging) {
                return sendMessage()
            } else {
                // Without an idle message to use, a flagged conversation of the user is tried
                // next, and sendMessage is the last resort.
                val flaggedId = findFlaggedId(user)
                if (flaggedId != null) {
                    if (state.b != null) {
                        zendesk.logger.a.a
                        return retrieveMessage(flaggedId)
                    } else {
                        zendesk.logger.a.a
                        return fetchConversation(flaggedId)
                    }
                } else {
                    state.a
                    zendesk.logger.a.a
                    return sendMessage()
                }
            }
        } else {
            // When state.b is set, the idle id goes through retrieveMessage instead of
            // fetchConversation.
            if (state.b != null) {
                zendesk.logger.a.a
                return retrieveMessage(messageId)
            } else {
                zendesk.logger.a.a
                return fetchConversation(messageId)
            }
        }
    }

    /**
     * Wraps this instance, the id, the constant 4 and the result in a q and hands it to client as
     * an Executor, so when it runs depends on that executor.
     */
    fun postUpdate(id: Int, result: Serializable) {
        val task = q(this, id, 4, result)
        (client as Executor).execute(task)
    }

    suspend fun getUserColorsCache(userId: String) =
        ((userColorStore as zendesk.android.internal.usercolors.i).a(userId)
            as zendesk.messaging.android.internal.conversationscreen.cache.g).b

    /**
     * Adds or overwrites one field value in the form cache under formKey, creating that form cache
     * when it is absent, then writes a copy of the model back. The same field id written twice
     * keeps the later value.
     */
    suspend fun storeFormField(
        formField: zendesk.ui.android.conversation.form.a,
        activityId: String,
        formKey: String,
    ) {
        val store = userColorStore as zendesk.android.internal.usercolors.i
        val currentCacheModel =
            store.a(activityId) as zendesk.messaging.android.internal.conversationscreen.cache.g
        val currentFormCache = currentCacheModel.c
        var formCache =
            currentFormCache[formKey] as zendesk.messaging.android.internal.conversationscreen.cache.j?
        if (formCache != null) {
            formCache.b[formField.a] = formField.b
        } else {
            formCache = zendesk.messaging.android.internal.conversationscreen.cache.j(formKey)
            formCache.b[formField.a] = formField.b
        }
        currentFormCache[formKey] = formCache

        val updatedCacheModel = currentCacheModel.copy(c = currentFormCache)

        store.c(updatedCacheModel)
    }

    /**
     * Runs the A0 block in the dispatcher's context and suspends until it finishes. Its result is
     * discarded.
     */
    suspend fun runOnDispatcher() {
        @Suppress("UNCHECKED_CAST")
        withContext(
            dispatcher as kotlinx.coroutines.scheduling.f,
            A0(this, null) as suspend CoroutineScope.() -> Any?,
        )
    }

    /**
     * A failed task only logs its exception message, and verification still proceeds with whatever
     * config FirebaseAuth holds.
     */
    override fun onComplete(task: Task<Any?>) {
        if (!task.isSuccessful) {
            i0.A("Failed to initialize reCAPTCHA config: ", task.exception!!.message, "o")
        }
        val firebaseAuth = dispatcher as FirebaseAuth
        val recaptchaConfig = firebaseAuth.m()
        val verifier = client as com.google.firebase.auth.internal.o
        val completionSource = userColorStore as TaskCompletionSource<*>
        val phone = phoneNumber as String?
        val hostActivity = activity as Activity?
        val forceResending = accessRevoked
        val callbacks = screenState as C?
        if (recaptchaConfig != null) {
            val currentConfig = firebaseAuth.m()
            // Phone verification goes through reCAPTCHA only when the phone provider enables it
            val phoneProviderEnabled = synchronized(currentConfig.b) {
                val providerConfig = currentConfig.d as zzahs?
                providerConfig != null && providerConfig.zzc("PHONE_PROVIDER")
            }
            // The listeners settle the completion source asynchronously. Returning here keeps the
            // direct verification call below from also running.
            if (phoneProviderEnabled) {
                firebaseAuth.m().n1(firebaseAuth.b(), false, eventTracker as RecaptchaAction)
                    .addOnSuccessListener(E(verifier, completionSource, 0))
                    .addOnFailureListener(
                        androidx.media3.exoplayer.audio.H(
                            verifier,
                            firebaseAuth,
                            phone,
                            hostActivity,
                            forceResending,
                            callbacks,
                            completionSource,
                        )
                    )
                return
            }
        }
        // Reached when no config exists or the phone provider is not enabled. It starts
        // verification directly with the arguments the failure listener also receives.
        verifier.c(firebaseAuth, phone, hostActivity, forceResending, false, callbacks, completionSource)
    }

    companion object {
        @JvmStatic
        fun findFlaggedId(user: l2): String? {
            val conversation = (user.h as Iterable<*>).firstOrNull { (it as r).f } as r?
            return conversation?.a
        }
    }
}
