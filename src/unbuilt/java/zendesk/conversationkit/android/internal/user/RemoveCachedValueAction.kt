/*
 * Suspending action that removes the entry under its fixed key from the store's storage.
 */
package zendesk.conversationkit.android.internal.user

import zendesk.android.internal.usercolors.UserColorsStore

class RemoveCachedValueAction(
    private val store: UserColorsStore,
    private val key: String
) {

    suspend operator fun invoke() {
        store.storage.remove(key)
    }
}
