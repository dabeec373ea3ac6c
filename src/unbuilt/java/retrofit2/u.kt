/*
 * Holds a mutable target whose meaning is chosen by kind. get() builds a different dependency from
 * target for each kind. The receipt setters replace target with an updated receipt copy.
 * onResponse and onFailure resume the coroutine continuation held in target. Each constructor
 * fixes kind and seeds target, so callers must pair each kind with the target type its paths cast
 * to.
 */
package retrofit2

import android.content.Context
import android.view.View
import android.widget.TextView
import xyz.lorvaria.pay.ComponentFactory
import xyz.lorvaria.pay.R

/**
 * Shared holder whose behaviour depends on [kind]: a provider for several dependencies,
 * a receipt state builder and a callback that resumes a coroutine.
 */
class u : g, dagger.internal.c {
  @JvmField val kind: Int
  /**
   * Each path casts target to its own type, so calling a member that does not match how target was
   * seeded throws ClassCastException.
   */
  @JvmField var target: Any? = null

  constructor(target: Any?, kind: Int) {
    this.kind = kind
    this.target = target
  }

  /**
   * Each receipt setter passes the current receipt to c.a with one new value and nulls or false
   * elsewhere, then stores the returned receipt back into target.
   */
  fun iconColor(color: Int) {
    target = zendesk.ui.android.conversation.receipt.c.a(
      target as zendesk.ui.android.conversation.receipt.c, null, null,
      false, null, color, false, 47
    )
  }

  fun labelColor(color: Int) {
    target = zendesk.ui.android.conversation.receipt.c.a(
      target as zendesk.ui.android.conversation.receipt.c, null, null,
      false, color, null, false, 55
    )
  }

  fun messageReceiptPosition(messageReceiptPosition: zendesk.ui.android.conversation.receipt.a) {
    target = zendesk.ui.android.conversation.receipt.c.a(
      target as zendesk.ui.android.conversation.receipt.c, null,
      messageReceiptPosition, false, null, null, false, 61
    )
  }

  fun shouldAnimateReceipt(animate: Boolean) {
    target = zendesk.ui.android.conversation.receipt.c.a(
      target as zendesk.ui.android.conversation.receipt.c, null, null,
      false, null, null, animate, 31
    )
  }

  /**
   * Only kinds 1, 2 and 3 have their own branch; any other kind, including 5, 7 and 8, falls to
   * the else branch and casts target to ComponentFactory.
   */
  override fun get(): Any? {
    return when (kind) {
      1 -> {
        val repository = (target as kotlinx.serialization.modules.e).get() as zendesk.analyticskit.android.internal.data.g
        zendesk.analyticskit.android.internal.a(repository)
      }
      // The first two expressions here produce values that are discarded; only the dispatcher read
      // from p.a is passed to j and then to b.
      2 -> {
        (target as zendesk.analyticskit.android.internal.di.b).b
        kotlinx.coroutines.U.a
        val dispatcher = kotlinx.coroutines.internal.p.a
        com.google.firebase.firestore.util.a.j(dispatcher)
        zendesk.android.events.internal.b(dispatcher)
      }
      3 -> (target as ComponentFactory).instance as Context
      else -> {
        val repository = (target as ComponentFactory).get() as zendesk.guidekit.android.internal.data.m
        zendesk.guidekit.android.internal.d(repository)
      }
    }
  }

  override fun onFailure(call: d, t: Throwable) {
    (target as kotlinx.coroutines.n).resumeWith(Result.failure(t))
  }

  /**
   * On success the continuation resumes with response.b and returns, so it is resumed only once;
   * otherwise it resumes with the failure built by n(response).
   */
  override fun onResponse(call: d, response: P) {
    val successful = response.a.h()
    val continuation = target as kotlinx.coroutines.n
    if (successful) {
      continuation.resumeWith(Result.success(response.b))
      return
    }
    continuation.resumeWith(Result.failure(n(response)))
  }

  /**
   * Kind 8 keeps the date timestamp view from the layout, cast to TextView.
   */
  constructor(view: View) {
    kind = 8
    val timestamp: View = view.findViewById(R.id.zuia_conversation_date_timestamp)
    target = timestamp as TextView
  }

  constructor(ioDispatcher: kotlinx.coroutines.A, storage: zendesk.storage.android.b) {
    kind = 5
    target = storage
  }

  /**
   * Kind 7 leaves target null; every other kind starts with a new form l value.
   */
  constructor(kind: Int) {
    this.kind = kind
    when (kind) {
      7 -> {}
      else -> target = zendesk.ui.android.conversation.form.l("", "", 0)
    }
  }
}
