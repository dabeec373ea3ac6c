/*
 * Immutable pair of a max and a remaining count, compared, hashed and printed by both fields.
 */
package com.valnetia.mobilewidget.ui.payments.card_method;

public final class RunningState extends CardMethodStateBase {
    public final int max;
    public final int remaining;

    public RunningState(int max, int remaining) {
        this.max = max;
        this.remaining = remaining;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RunningState)) {
            return false;
        }
        RunningState runningState = (RunningState) obj;
        return this.max == runningState.max && this.remaining == runningState.remaining;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so max 3 with remaining 1 hashes to 3 * 31 +
        // 1 = 94.
        return Integer.hashCode(this.remaining) + (Integer.hashCode(this.max) * 31);
    }

    @Override
    public final String toString() {
        // The same values print as Running(max=3, remaining=1).
        StringBuilder sb = new StringBuilder("Running(max=");
        sb.append(this.max);
        sb.append(", remaining=");
        return sb.append(this.remaining).append(")").toString();
    }
}
