/*
 * Runs one of several actions chosen by a_4, and each of them returns Unit. Kind 0 passes b_4,
 * c_3, the composer from p1 and flags from b.n(57) to b.a. Kind 3 is a fold step that writes each
 * element into an array at the position of a shared counter. Kind 4 launches a coroutine in a view
 * model's scope. Any other kind builds a J and passes it to z1.l, and both this branch and kind 4
 * do nothing when b_4 is null.
 */
package androidx.compose.runtime

import androidx.appcompat.widget.u
import androidx.compose.runtime.internal.g
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import zendesk.messaging.android.internal.conversationscreen.J
import zendesk.messaging.android.internal.conversationscreen.e0
import zendesk.messaging.android.internal.conversationscreen.w1
import zendesk.messaging.android.internal.conversationscreen.z1
import zendesk.messaging.android.internal.model.d
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

// Kinds 1 and 2 (the payout card and the payout details of a sell's transaction) stand in the built file of the
// same path (src/main/java).

/** Two-argument callback; [a_4] selects which action runs with the captured [b_4] and [c_3]. */
class y(
    @JvmField val a_4: Int,
    @JvmField val b_4: Any?,
    @JvmField val c_3: Any?
) : Function2<Any?, Any?, Any?> {
    /**
     * This constructor always selects kind 0, and changed is not stored.
     */
    constructor(action: u, block: g, changed: Int) : this(0, action, block)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (a_4) {
            0 -> {
                val composer = p1 as p
                val flags = b.n(57)
                b.a(
                    b_4 as u,
                    c_3 as g,
                    composer,
                    flags
                )
                return Unit
            }
            3 -> {
                // Stores each folded context element at the next index of the array.
                val element = p2 as CoroutineContext.Element
                // Post-increment reads the current index and then advances the shared counter, so
                // three elements fill slots 0, 1 and 2, and an array shorter than the fold makes
                // the store throw ArrayIndexOutOfBoundsException.
                val index = (c_3 as Ref.IntRef).element++
                (b_4 as Array<CoroutineContext?>)[index] = element
                return Unit
            }
            4 -> {
                val displayedField = p1 as zendesk.ui.android.conversation.form.a
                val formId = p2 as String
                (b_4 as String?)?.let { fieldId ->
                    val viewModel = (c_3 as e0).j as z1
                    // The coroutine belongs to viewModelScope, so it is cancelled when that view
                    // model is cleared.
                    viewModel.viewModelScope.launch(
                        block = w1(viewModel, displayedField, fieldId, formId, null)
                            as suspend CoroutineScope.() -> Unit
                    )
                }
                return Unit
            }
            else -> {
                // Every kind other than 0, 3 and 4 arrives here, so p1 must be a list of h and p2
                // a d.
                val fields = p1 as List<zendesk.ui.android.conversation.form.h>
                val formMessageContainer = p2 as d
                (b_4 as String?)?.let { fieldId ->
                    val formEvent = J(fields, formMessageContainer, fieldId)
                    (c_3 as z1).l(formEvent)
                }
                return Unit
            }
        }
    }
}
