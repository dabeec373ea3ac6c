/*
 * Immutable value holding fourteen timing and retry settings, grouped as blocks of flags, longs
 * and ints plus two trailing flags. equals compares every field in declaration order. hashCode
 * starts from enabledA times 31 and feeds each remaining field, with 31, through helper calls,
 * then adds flagB's hash. toString carries no field values.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class TimingConfig {

    public final boolean enabledA;
    public final long timeoutA;
    public final int retryCount;
    public final int maxRetries;

    public final boolean enabledB;
    public final long timeoutB;
    public final int batchSize;
    public final int priority;

    public final boolean enabledC;
    public final boolean enabledD;

    public final long intervalMs;
    public final int attempts;

    public final boolean flagA;
    public final boolean flagB;

    public TimingConfig(
            boolean enabledA,
            long timeoutA,
            int retryCount,
            int maxRetries,
            boolean enabledB,
            long timeoutB,
            int batchSize,
            int priority,
            boolean enabledC,
            boolean enabledD,
            long intervalMs,
            int attempts,
            boolean flagA,
            boolean flagB
    ) {
        this.enabledA = enabledA;
        this.timeoutA = timeoutA;
        this.retryCount = retryCount;
        this.maxRetries = maxRetries;

        this.enabledB = enabledB;
        this.timeoutB = timeoutB;
        this.batchSize = batchSize;
        this.priority = priority;

        this.enabledC = enabledC;
        this.enabledD = enabledD;

        this.intervalMs = intervalMs;
        this.attempts = attempts;

        this.flagA = flagA;
        this.flagB = flagB;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // instanceof also rejects null, so equals(null) is false.
        if (!(other instanceof TimingConfig)) return false;

        TimingConfig value = (TimingConfig) other;

        // Longs and ints are compared for exact equality, with no tolerance.
        if (this.enabledA != value.enabledA) return false;
        if (this.timeoutA != value.timeoutA) return false;
        if (this.retryCount != value.retryCount) return false;
        if (this.maxRetries != value.maxRetries) return false;

        if (this.enabledB != value.enabledB) return false;
        if (this.timeoutB != value.timeoutB) return false;
        if (this.batchSize != value.batchSize) return false;
        if (this.priority != value.priority) return false;

        if (this.enabledC != value.enabledC) return false;
        if (this.enabledD != value.enabledD) return false;

        if (this.intervalMs != value.intervalMs) return false;
        if (this.attempts != value.attempts) return false;

        if (this.flagA != value.flagA) return false;
        if (this.flagB != value.flagB) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false; for example, enabledA true
        // seeds 1231 * 31 = 38161.
        int seed = Boolean.hashCode(enabledA) * 31;
        int afterTimeoutA = androidx.activity.result.g.f(this.timeoutA, seed, 31);
        int afterRetryCount = androidx.activity.result.g.b(retryCount, afterTimeoutA, 31);
        // The helper order follows field order; reordering it changes every hash value but not
        // equality.
        int afterEnabledB = androidx.activity.result.g.e(androidx.activity.result.g.b(maxRetries, afterRetryCount, 31), 31,
                this.enabledB);
        int afterTimeoutB = androidx.activity.result.g.f(this.timeoutB, afterEnabledB, 31);
        int afterBatchSize = androidx.activity.result.g.b(batchSize, afterTimeoutB, 31);
        int afterEnabledD = androidx.activity.result.g.e(androidx.activity.result.g.e(androidx.activity.result.g.b(priority,
                afterBatchSize, 31), 31, this.enabledC), 31, enabledD);
        int afterIntervalMs = androidx.activity.result.g.f(intervalMs, afterEnabledD, 31);
        int afterFlagA = androidx.activity.result.g.e(androidx.activity.result.g.b(attempts, afterIntervalMs, 31), 31, flagA);
        // flagB is added last, without a further multiply by 31.
        return Boolean.hashCode(flagB) + afterFlagA;
    }

    @Override
    public final String toString() {
        return "";
    }
}
