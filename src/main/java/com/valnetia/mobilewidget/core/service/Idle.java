/*
 * Singleton ServiceState. equals returns true for any Idle and the hash is a constant, so every
 * Idle compares and hashes the same.
 */
package com.valnetia.mobilewidget.core.service;

public final class Idle extends ServiceState {
    public static final Idle instance = new Idle();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Idle)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -874074639;
    }

    @Override
    public String toString() {
        return "Idle";
    }
}
