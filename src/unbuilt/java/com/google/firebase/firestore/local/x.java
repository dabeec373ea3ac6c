/*
 * Value type holding a URI, an id passed through H.n, a track list, a list of groups and a
 * duration. equals and hashCode are computed over these fields.
 */
package com.google.firebase.firestore.local;

import android.net.Uri;

import androidx.datastore.preferences.protobuf.i0;
import androidx.media3.common.util.G;

import com.google.common.collect.N;
import com.google.common.collect.T;

import org.chromium.support_lib_boundary.util.b;

import java.util.List;
import java.util.Objects;

public final class x {
    public final Uri a;
    public final String b;
    public final List c;
    public final T d;
    public final long e;

    static {
        i0.q(0, 1, 2, 3, 4);
        G.G(5);
        G.G(6);
        G.G(7);
    }

    /**
     * getClass() is called on each element of groups, so any null element throws
     * NullPointerException during construction.
     */
    public x(Uri uri, String id, b config, List tracks, T groups, long duration) {
        this.a = uri;
        this.b = H.n(id);
        this.c = tracks;
        this.d = groups;
        N builder = T.n();
        for (int i = 0; i < groups.size(); i++) {
            ((z) groups.get(i)).getClass();
            builder.b(new z());
        }
        builder.g();
        this.e = duration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof x)) {
            return false;
        }
        x other = (x) o;
        // Field a is dereferenced directly, so it must be non-null, while b may be null. The third
        // clause compares two nulls and is always true.
        return this.a.equals(other.a) && Objects.equals(this.b, other.b) && Objects.equals(null, null) && this.c.equals(other.c) && this.d.equals(other.d) && this.e == other.e;
    }

    @Override
    public int hashCode() {
        // 29791 is 31 cubed and 961 is 31 squared, so the hash follows a 31-based chain in which
        // some positions add zero. The final sum is a long, so e is added in full before the cast
        // to int.
        int hashCode = this.a.hashCode() * 31;
        String str = this.b;
        return (int) ((((((((hashCode + (str == null ? 0 : str.hashCode())) * 29791) + this.c.hashCode()) * 961) + this.d.hashCode()) * 31) * 31L) + this.e);
    }
}
