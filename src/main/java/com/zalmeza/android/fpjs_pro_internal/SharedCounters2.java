/*
 * Declares two static int counters: sharedSeqA, which starts at 0, and sharedSeqB, which starts at
 * 1.
 */
package com.zalmeza.android.fpjs_pro_internal;

public abstract class SharedCounters2 {
   public static int sharedSeqA, sharedSeqB = 1;
}
