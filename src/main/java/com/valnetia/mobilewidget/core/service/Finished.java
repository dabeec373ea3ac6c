/*
 * ServiceState that carries two flags. Two Finished values are equal exactly when both flags
 * match, and the hash combines both flags.
 */
package com.valnetia.mobilewidget.core.service;

public final class Finished extends ServiceState {
    public final boolean autoUpdate;
    public final boolean temporal;

    /**
     * The first argument sets temporal and the second sets autoUpdate.
     */
    public Finished(boolean z, boolean z2) {
        this.temporal = z;
        this.autoUpdate = z2;
    }

    @Override
    public String toString() {
        return "Finished(temporal=" + this.temporal + ", autoUpdate=" + this.autoUpdate + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Finished) {
                Finished finished = (Finished) obj;
                if (this.temporal == finished.temporal && this.autoUpdate == finished.autoUpdate) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: with temporal true and autoUpdate false this gives 1237 + 1231 × 31 = 39398.
        return Boolean.hashCode(this.autoUpdate) + (Boolean.hashCode(this.temporal) * 31);
    }
}
