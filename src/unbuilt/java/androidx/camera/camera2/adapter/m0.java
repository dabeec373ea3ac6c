/*
 * Immutable zoom state holding the current, minimum and maximum zoom ratios, plus an optional
 * linear zoom d that takes priority when set. Equality, hash and text form use only the three
 * ratios, never d.
 */
package androidx.camera.camera2.adapter;

import androidx.camera.core.ZoomState;

public final class m0 implements ZoomState {
    /**
     * When non-null, getLinearZoom returns this value directly instead of computing one.
     */
    public Float d;
    public final float a_4;
    public final float b;
    public final float c;

    public m0(float zoomRatio, float minZoomRatio, float maxZoomRatio) {
        this.a_4 = zoomRatio;
        this.b = minZoomRatio;
        this.c = maxZoomRatio;
    }

    @Override
    public final float getZoomRatio() {
        return this.a_4;
    }

    @Override
    public final float getMinZoomRatio() {
        return this.b;
    }

    @Override
    public final float getMaxZoomRatio() {
        return this.c;
    }

    @Override
    public final float getLinearZoom() {
        if (this.d != null) {
            return this.d.floatValue();
        }
        // These checks run before the division and return 0 or 1 for boundary cases.
        if (_COROUTINE.a.Q(this.b - this.c) || _COROUTINE.a.Q(this.a_4)) {
            return 0.0f;
        }
        if (_COROUTINE.a.Q(this.a_4 - this.c)) {
            return 1.0f;
        }
        if (_COROUTINE.a.Q(this.a_4 - this.b)) {
            return 0.0f;
        }
        // Linear zoom is computed on inverse ratios, so it runs evenly in field of view rather
        // than in ratio. Example: min 1, max 4, ratio 2 gives (1 - 0.5) / (1 - 0.25) = 0.667,
        // which D receives with the limits 0 and 1.
        return io.sentry.config.a.D(((1.0f / this.b) - (1.0f / this.a_4)) / ((1.0f / this.b) - (1.0f / this.c)), 0.0f, 1.0f);
    }

    @Override
    public final int hashCode() {
        // Hash starts from the zoom ratio times 31, then folds in the minimum and maximum; d is
        // left out, matching equals.
        int result = androidx.activity.result.g.a(Float.hashCode(this.a_4) * 31, this.b, 31);
        return Float.hashCode(this.c) + result;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof m0)) {
            return false;
        }
        m0 other = (m0) that;
        // Float.compare treats two NaN values as equal and 0.0 and -0.0 as different, unlike ==.
        if (Float.compare(this.a_4, other.a_4) != 0) {
            return false;
        }
        if (Float.compare(this.b, other.b) != 0) {
            return false;
        }
        return Float.compare(this.c, other.c) == 0;
    }

    @Override
    public final String toString() {
        return androidx.activity.result.g.v(new StringBuilder("ZoomValue(zoomRatio=").append(this.a_4)
                .append(", minZoomRatio=").append(this.b).append(", maxZoomRatio="), this.c, ')');
    }
}
