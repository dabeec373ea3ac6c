/*
 * Suspending action that calls clear on the storage held by the given store.
 */
package zendesk.conversationkit.android.internal.user

import zendesk.android.internal.usercolors.UserColorsStore

class ClearCacheAction(private val store: UserColorsStore) {
    suspend operator fun invoke() {
        store.storage.clear()
    }
}
