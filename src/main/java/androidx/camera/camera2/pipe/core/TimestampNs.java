/*
 * Wraps one long in a value object whose equality and hash depend only on that long.
 */
package androidx.camera.camera2.pipe.core;

public final class TimestampNs {
    public final long value;

    public TimestampNs(long value) {
        this.value = value;
    }

    /**
     * Static so that a caller holding a bare long gets the same text as toString; for example, 5
     * gives TimestampNs(value=5).
     */
    public static String a(long value) {
        return "TimestampNs(value=" + value + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TimestampNs) {
            return this.value == ((TimestampNs) obj).value;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return a(this.value);
    }
}
