/*
 * Pairs a process name with a start time. It also offers a static uid lookup that reuses a cached
 * value between refreshes. getStartTime steps the static parity and step counters modulo 128
 * before it returns the stored time.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class ProcessIdentity {
    public static int uidCallCount;
    public static int cachedUid;
    public static int parity;
    public static int step = 1;
    public final String name;
    public final long startTime;

    public ProcessIdentity(String name, long startTime) {
        this.name = name;
        this.startTime = startTime;
    }

    // refreshes the cached uid only once per 9254268 calls
    public static int getUid() {
        int count = uidCallCount;
        // The modulo is taken before the increment, so the very first call (count 0) reads
        // Process.myUid and callers never see the initial 0 in cachedUid.
        int n = count % 9254268;
        uidCallCount = count + 1;
        if (n != 0) {
            return cachedUid;
        }
        return cachedUid = android.os.Process.myUid();
    }

    public final long getStartTime() {
        int n = (step + 69) % 128;
        parity = n;
        // ((n | 7) << 1) - (n ^ 7) equals n + 7, so from step 1, n is 70, m is 77, step becomes
        // 77, and the odd m lets the start time be returned.
        int m = ((n | 7) << 1) - (n ^ 7);
        step = m % 128;
        if (m % 2 == 0) {
            throw null;
        }
        return startTime;
    }
}
