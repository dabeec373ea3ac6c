/*
 * Receives identity credential results from another process as binder transactions and hands them
 * to a task completion source. The constructor fixes a variant and an optional completer, and both
 * stay the same afterwards. dispatchTransaction reads a Status and then a typed result from the
 * parcel for each code from 1 to 15. Codes 1, 7, 9 and 10 go to x, h, F and l. Each of those four
 * methods passes the status, the result and b to io.sentry.config.a.v0 only when a_4 matches its
 * own variant, and throws UnsupportedOperationException otherwise.
 */
package com.google.android.gms.identitycredentials.internal

import android.os.Parcel

import com.google.android.gms.common.api.Status
import com.google.android.gms.identitycredentials.k
import com.google.android.gms.identitycredentials.l
import com.google.android.gms.identitycredentials.m
import com.google.android.gms.identitycredentials.n
import com.google.android.gms.identitycredentials.o
import com.google.android.gms.identitycredentials.p
import com.google.android.gms.identitycredentials.q
import com.google.android.gms.identitycredentials.r
import com.google.android.gms.identitycredentials.t
import com.google.android.gms.internal.identity_credentials.zzb
import com.google.android.gms.internal.identity_credentials.zzc
import com.google.android.gms.tasks.TaskCompletionSource

/** An implementation of IIdentityCredentialCallbacks that is exposed to other processes. */
class f
/**
 * The variant decides which one of the four callbacks accepts results (0 for F, 1 for h, 2 for x,
 * 3 for l); the completer is stored in b as given.
 */
constructor(
  variant: Int,
  completer: TaskCompletionSource<*>?,
) : zzb("com.google.android.gms.identitycredentials.internal.IIdentityCredentialCallbacks"),
  IIdentityCredentialCallbacks {

  /** Selects the one callback that completes [b]; every other callback is unsupported. */
  @JvmField val a_4: Int = variant
  // May be null; it is handed to io.sentry.config.a.v0 unchanged.
  @JvmField val b: TaskCompletionSource<*>? = completer

  // Reached from transaction code 9; it accepts only when a_4 is 0.
  public override fun F(status: Status, result: com.google.android.gms.identitycredentials.c?) {
    when (a_4) {
      0 -> io.sentry.config.a.v0(status, result, b)
      else -> throw UnsupportedOperationException()
    }
  }

  // Returns true only for codes 1, 7, 9 and 10, after their callback returns. Any code outside 1
  // to 15 returns false without reading data. For example, code 7 on an instance built with
  // variant 1 reaches h and then v0, but on an instance built with variant 0 it reaches h, which
  // throws.
  public override fun dispatchTransaction(code: Int, data: Parcel?, reply: Parcel?, flags: Int): Boolean {
    when (code) {
        1 -> {
          // The status is read before the result, so this order has to match the order in which
          // the sender wrote the parcel.
          val status = zzc.zza(data, Status.CREATOR)
          val result = zzc.zza(data, n.CREATOR)
          enforceNoDataAvail(data)
          x(status, result)
          return true
        }
        // Unsupported codes still read both values and call enforceNoDataAvail before throwing,
        // the same steps as the supported codes.
        2 -> {
          zzc.zza(data, Status.CREATOR)
          zzc.zza(data, r.CREATOR)
          enforceNoDataAvail(data)
          throw UnsupportedOperationException()
        }
        3 -> {
          zzc.zza(data, Status.CREATOR)
          zzc.zza(data, com.google.android.gms.identitycredentials.e.CREATOR)
          enforceNoDataAvail(data)
          throw UnsupportedOperationException()
        }
        4 -> {
          zzc.zza(data, Status.CREATOR)
          zzc.zza(data, o.CREATOR)
          enforceNoDataAvail(data)
          throw UnsupportedOperationException()
        }
        5 -> {
          zzc.zza(data, Status.CREATOR)
          zzc.zza(data, q.CREATOR)
          enforceNoDataAvail(data)
          throw UnsupportedOperationException()
        }
        6 -> {
          zzc.zza(data, Status.CREATOR)
          zzc.zza(data, com.google.android.gms.identitycredentials.h.CREATOR)
          enforceNoDataAvail(data)
          throw UnsupportedOperationException()
        }
        7 -> {
          val status = zzc.zza(data, Status.CREATOR)
          val result = zzc.zza(data, com.google.android.gms.identitycredentials.f.CREATOR)
          enforceNoDataAvail(data)
          h(status, result)
          return true
        }
        8 -> {
          zzc.zza(data, Status.CREATOR)
          zzc.zza(data, p.CREATOR)
          enforceNoDataAvail(data)
          throw UnsupportedOperationException()
        }
        9 -> {
          val status = zzc.zza(data, Status.CREATOR)
          val result = zzc.zza(data, com.google.android.gms.identitycredentials.c.CREATOR)
          enforceNoDataAvail(data)
          F(status, result)
          return true
        }
        10 -> {
          val status = zzc.zza(data, Status.CREATOR)
          val result = zzc.zza(data, t.CREATOR)
          enforceNoDataAvail(data)
          l(status, result)
          return true
        }
        11 -> {
          zzc.zza(data, Status.CREATOR)
          zzc.zza(data, com.google.android.gms.identitycredentials.d.CREATOR)
          enforceNoDataAvail(data)
          throw UnsupportedOperationException()
        }
        12 -> {
          zzc.zza(data, Status.CREATOR)
          zzc.zza(data, m.CREATOR)
          enforceNoDataAvail(data)
          throw UnsupportedOperationException()
        }
        13 -> {
          zzc.zza(data, Status.CREATOR)
          zzc.zza(data, l.CREATOR)
          enforceNoDataAvail(data)
          throw UnsupportedOperationException()
        }
        14 -> {
          zzc.zza(data, Status.CREATOR)
          zzc.zza(data, k.CREATOR)
          enforceNoDataAvail(data)
          throw UnsupportedOperationException()
        }
        15 -> {
          zzc.zza(data, Status.CREATOR)
          zzc.zza(data, com.google.android.gms.identitycredentials.a.CREATOR)
          enforceNoDataAvail(data)
          throw UnsupportedOperationException()
        }
        else -> return false
    }
  }

  // Reached from transaction code 7; it accepts only when a_4 is 1.
  public override fun h(status: Status, result: com.google.android.gms.identitycredentials.f?) {
    when (a_4) {
      1 -> io.sentry.config.a.v0(status, result, b)
      else -> throw UnsupportedOperationException()
    }
  }

  // Reached from transaction code 10; it accepts only when a_4 is 3.
  public override fun l(status: Status, result: t?) {
    when (a_4) {
      3 -> io.sentry.config.a.v0(status, result, b)
      else -> throw UnsupportedOperationException()
    }
  }

  // Reached from transaction code 1; it accepts only when a_4 is 2.
  public override fun x(status: Status, result: n?) {
    when (a_4) {
      2 -> io.sentry.config.a.v0(status, result, b)
      else -> throw UnsupportedOperationException()
    }
  }
}
