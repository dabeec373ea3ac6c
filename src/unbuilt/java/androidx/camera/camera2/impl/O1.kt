@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.camera.camera2.impl

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class O1(private val owner: Q1, completion: ContinuationImpl) : ContinuationImpl(completion) {
    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The high bit tells the owner that this is a resumption, not a fresh call.
        this.state = this.state or Integer.MIN_VALUE
        // Re-enters the owner with placeholder arguments; on resumption it reads its progress from
        // this object instead.
        return this.owner.r(null, null, this)
    }
}
