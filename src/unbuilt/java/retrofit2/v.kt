/*
 * Continuation that records the value it resumes with and passes itself back into a0.r to
 * continue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package retrofit2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation that re-enters [a0.r] once it resumes. */
class v(
  completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
  var result: Any? = null
  var label = 0

  /**
   * Stores the Result, sets the sign bit of label, then calls a0.r with a null throwable and this
   * continuation.
   */
  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    label = label or Integer.MIN_VALUE
    return a0.r(null, this)
  }
}
