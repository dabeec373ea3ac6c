/*
 * Reads each ExecutePipelineResponse in a stream and appends one d0 per result document to the
 * shared list c.c. When the stream closes with l.e() true, c.b gets a b0 built from the last
 * execution time and that list. Otherwise c.b gets an exception.
 */
package com.google.firebase.firestore.remote

import com.google.firebase.firestore.a0
import com.google.firebase.firestore.b0
import com.google.firebase.firestore.d0
import com.google.firestore.v1.ExecutePipelineResponse
import com.google.firestore.v1.h0
import com.google.protobuf.l2

import io.grpc.l0

/** Handles pipeline response proto streams and delivers pipeline response objects to the caller. */
public class h(
  @JvmField public val d: j,
  @JvmField public val c: a0,
) : p() {

  /**
   * Each message that has an execution time overwrites this value, so the latest one is used at
   * close.
   */
  @JvmField public var b: com.google.firebase.r? = null

  override fun A(l: l2) {
    val message = l as ExecutePipelineResponse
    if (message.hasExecutionTime()) {
      b = t.g(message.executionTime)
    }

    val results = message.getResultsList()
    for (doc in results) {
      val name = doc.getName()
      val key: com.google.firebase.firestore.model.h? =
        if (h0.i0(name)) {
          null
        } else {
          d.a.c(name)
        }
      val fields = doc.getFieldsMap()

      var createTime: com.google.firebase.r? = null
      if (doc.hasCreateTime()) {
        createTime = t.g(doc.createTime)
      }

      var updateTime: com.google.firebase.r? = null
      if (doc.hasUpdateTime()) {
        updateTime = t.g(doc.updateTime)
      }

      // The list grows across all messages and is handed over whole when the stream closes.
      c.c.add(
        d0(
          c.a,
          key?.let { com.google.firebase.firestore.p(it, c.d.a) },
          fields,
          createTime,
          updateTime,
        )
      )
    }
  }

  override fun z(l: l0) {
    if (l.e()) {
      // b!! throws if no message carried an execution time before a successful close.
      c.b.setResult(b0(b!!, c.c))
    } else {
      val exception = com.google.firebase.firestore.util.A.g(l)
      // UNAUTHENTICATED also calls d.c.a() first, and every failure is passed to c.b.
      if (exception.a_4 == com.google.firebase.firestore.H.UNAUTHENTICATED) {
        d.c.a()
      }
      c.b.setException(exception)
    }
  }
}
