/*
 * Wraps one mutable Int in an object that holders of the reference can update.
 */
package androidx.compose.runtime.internal

internal class IntRef {
  @JvmField
  var element = 0
  override fun toString() : String {
    // The hex hash code tells apart instances that hold the same element value.
    return "IntRef(element = $element)@${Integer.toString(hashCode(), 16)}"
  }
}
