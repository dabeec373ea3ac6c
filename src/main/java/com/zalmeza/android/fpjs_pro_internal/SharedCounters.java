/*
 * Declares two static int counters: slotIndex, which starts at 1, and slotCount, which starts at
 * 0.
 */
package com.zalmeza.android.fpjs_pro_internal;

public abstract class SharedCounters {
   public static int slotIndex = 1, slotCount;
}
