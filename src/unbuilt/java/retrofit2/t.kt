package retrofit2

import kotlin.jvm.internal.Lambda

/** Cancels [call] whenever it is invoked, whatever the cause. */
class t(
  @JvmField val call: d,
  @JvmField val kind: Int
) : Lambda<Unit>(1), (Throwable?) -> Unit {
  override fun invoke(cause: Throwable?) {
    // Every branch cancels the call, so neither kind nor cause changes the outcome.
    when (kind) {
      0 -> call.cancel()
      1 -> call.cancel()
      else -> call.cancel()
    }
  }
}
