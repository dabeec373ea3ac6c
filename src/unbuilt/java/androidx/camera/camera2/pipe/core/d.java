/*
 * Puts many unrelated orderings behind one Comparator class and picks the one to use by the
 * integer a fixed at construction. Each case casts its arguments to the type it expects, so other
 * types throw ClassCastException. Shared instances exist for modes 7, 9 and 11, and any mode
 * outside 0 to 27 falls to the default branch.
 */
package androidx.camera.camera2.pipe.core;

import android.view.View;

import androidx.core.view.X;
import androidx.recyclerview.widget.B;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.K;

import java.util.Comparator;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.Pair;

import zendesk.conversationkit.android.model.Z;

public final class d implements Comparator {
    /**
     * Shared instances: b orders Scope objects, c_3 orders entries by a and then m(), and d orders
     * Long values ascending.
     */
    public static final d b = new d(7);
    public static final d c_3 = new d(9);
    public static final d d = new d(11);
    public final int a;

    public d(int i) {
        this.a = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                // Mode 0 passes only the first String of each Pair to c.K; the second components
                // are ignored.
                return com.google.firebase.firestore.pipeline.c.K((String) ((Pair) obj).getFirst(),
                        (String) ((Pair) obj2).getFirst());
            case 1:
                androidx.constraintlayout.core.h firstConstraint = (androidx.constraintlayout.core.h) obj;
                androidx.constraintlayout.core.h secondConstraint = (androidx.constraintlayout.core.h) obj2;
                // Mode 1, like mode 3 below, orders by an int field through subtraction.
                return firstConstraint.b - secondConstraint.b;
            case 2:
                View view = (View) obj;
                View view2 = (View) obj2;
                WeakHashMap weakHashMap = X.a;
                float z = view.getZ();
                float z2 = view2.getZ();
                // Higher Z sorts first: Z 4 against Z 2 returns -1, and equal elevations tie at 0.
                if (z > z2) {
                    return -1;
                }
                if (z < z2) {
                    return 1;
                }
                return 0;
            case 3:
                androidx.recyclerview.widget.q firstRecyclerEntry = (androidx.recyclerview.widget.q) obj;
                androidx.recyclerview.widget.q secondRecyclerEntry = (androidx.recyclerview.widget.q) obj2;
                return firstRecyclerEntry.a - secondRecyclerEntry.a;
            case 4:
                B firstItem = (B) obj;
                B secondItem = (B) obj2;
                RecyclerView recyclerView = firstItem.d;
                // Items with a non-null RecyclerView d come first, then those with a set, then
                // larger b, then smaller c. For example, with both attached and both a set, b 5
                // against b 3 gives -2, so the b 5 item leads.
                if ((recyclerView == null) != (secondItem.d == null)) {
                    return recyclerView == null ? 1 : -1;
                } else if (firstItem.a != secondItem.a) {
                    return !firstItem.a ? 1 : -1;
                } else {
                    int i = secondItem.b - firstItem.b;
                    if (i != 0) {
                        return i;
                    }
                    int i2 = firstItem.c - secondItem.c;
                    if (i2 != 0) {
                        return i2;
                    }
                    return 0;
                }
            case 5:
                int[] firstArray = (int[]) obj;
                int[] secondArray = (int[]) obj2;
                // Only element 0 counts, so an empty array throws ArrayIndexOutOfBoundsException.
                return firstArray[0] - secondArray[0];
            case 6:
                byte[] firstBytes = (byte[]) obj;
                byte[] secondBytes = (byte[]) obj2;
                // Shorter arrays come first; contents are never looked at, so equal lengths tie.
                return firstBytes.length - secondBytes.length;
            case 7:
                // Modes 7 and 8 give the same result, comparing Scope.b_4 with compareTo; mode 7
                // just reads the second argument first.
                Scope scope = (Scope) obj2;
                return ((Scope) obj).b_4.compareTo(scope.b_4);
            case 8:
                Scope firstScope = (Scope) obj;
                Scope secondScope = (Scope) obj2;
                return firstScope.b_4.compareTo(secondScope.b_4);
            case 9:
                com.google.android.gms.common.d secondEntry = (com.google.android.gms.common.d) obj2;
                com.google.android.gms.common.d firstEntry = (com.google.android.gms.common.d) obj;
                // Entries with unequal a are ordered by a's compareTo; only when a is equal does
                // the Long from m() decide.
                if (!firstEntry.a.equals(secondEntry.a)) {
                    return firstEntry.a.compareTo(secondEntry.a);
                }
                return Long.compare(firstEntry.m(), secondEntry.m());
            case 10:
                com.google.android.gms.location.b firstLocation = (com.google.android.gms.location.b) obj;
                com.google.android.gms.location.b secondLocation = (com.google.android.gms.location.b) obj2;
                // Both arguments go to K.h before any field is read.
                K.h(firstLocation);
                K.h(secondLocation);
                int firstPrimary = firstLocation.a;
                int secondPrimary = secondLocation.a;
                // Compared with < rather than subtraction, by a first and b_4 second; for example,
                // (1,5) sorts before (1,7).
                if (firstPrimary != secondPrimary) {
                    return firstPrimary < secondPrimary ? -1 : 1;
                }
                int firstSecondary = firstLocation.b_4;
                int secondSecondary = secondLocation.b_4;
                if (firstSecondary == secondSecondary) {
                    return 0;
                }
                return firstSecondary < secondSecondary ? -1 : 1;
            case 11:
                Long l = (Long) obj2;
                // Unboxing means a null element throws NullPointerException.
                return Long.compare(((Long) obj).longValue(), l.longValue());
            case 12:
                View view3 = (View) obj;
                View view4 = (View) obj2;
                // Views with a smaller top coordinate sort first.
                return view3.getTop() - view4.getTop();
            case 13:
                // Uses the elements' natural ordering, so they must be mutually Comparable.
                return ((Comparable) obj).compareTo((Comparable) obj2);
            case 14:
                // Both d flags are negated before being passed to c.K.
                return com.google.firebase.firestore.pipeline.c.K(!((com.valnetia.mobilewidget.model.local.n) obj).d,
                        !((com.valnetia.mobilewidget.model.local.n) obj2).d);
            case 15:
                // Uses the currency code of each element's a.
                return com.google.firebase.firestore.pipeline.c.K(((com.valnetia.mobilewidget.ui.quote.picker.u) obj).a
                        .getCurrencyCode(), ((com.valnetia.mobilewidget.ui.quote.picker.u) obj2).a.getCurrencyCode());
            case 16:
                return com.google.firebase.firestore.pipeline.c.K(((io.sentry.android.replay.j) obj).b,
                        ((io.sentry.android.replay.j) obj2).b);
            case 17:
                // Modes 17 and 18 run the same code on the b field of io.sentry.rrweb.b.
                return com.google.firebase.firestore.pipeline.c.K(((io.sentry.rrweb.b) obj).b, ((io.sentry.rrweb.b) obj2).b);
            case 18:
                return com.google.firebase.firestore.pipeline.c.K(((io.sentry.rrweb.b) obj).b, ((io.sentry.rrweb.b) obj2).b);
            case 19:
                return com.google.firebase.firestore.pipeline.c.K(((okio.internal.g) obj).a, ((okio.internal.g) obj2).a);
            case 20:
                String str = (String) obj;
                String str2 = (String) obj2;
                // Shorter strings come first, and equal lengths fall back to String order; for
                // example, "ab" sorts before "abc", and "ab" before "ac".
                return str.length() == str2.length() ? str.compareTo(str2) : str.length() - str2.length();
            case 21:
                String str3 = (String) obj;
                String str4 = (String) obj2;
                // Reverses mode 20 on length, so longer strings come first, but ties still use
                // ascending String order; for example, "abc" sorts before "ab", and "ab" before
                // "ac".
                int length = str4.length() - str3.length();
                if (length == 0) {
                    return str3.compareTo(str4);
                }
                return length;
            case 22:
                // Map entries with longer String keys come first; keys of equal length tie at 0,
                // so only a stable sort keeps their earlier order.
                return ((String) ((Map.Entry) obj2).getKey()).length() - ((String) ((Map.Entry) obj).getKey()).length();
            case 23:
                // Modes 23 and 24 are the same, passing each Z's b() to c.K.
                return com.google.firebase.firestore.pipeline.c.K(((Z) obj).b(), ((Z) obj2).b());
            case 24:
                return com.google.firebase.firestore.pipeline.c.K(((Z) obj).b(), ((Z) obj2).b());
            case 25:
                // Modes 25 to 27 and the default pass the second argument's a() first, which swaps
                // the order used by the other c.K cases.
                return com.google.firebase.firestore.pipeline.c.K(((zendesk.core.ui.android.internal.model.d) obj2).a(),
                        ((zendesk.core.ui.android.internal.model.d) obj).a());
            case 26:
                return com.google.firebase.firestore.pipeline.c.K(((zendesk.core.ui.android.internal.model.d) obj2).a(),
                        ((zendesk.core.ui.android.internal.model.d) obj).a());
            case 27:
                return com.google.firebase.firestore.pipeline.c.K(((zendesk.core.ui.android.internal.model.d) obj2).a(),
                        ((zendesk.core.ui.android.internal.model.d) obj).a());
            default:
                return com.google.firebase.firestore.pipeline.c.K(((zendesk.core.ui.android.internal.model.d) obj2).a(),
                        ((zendesk.core.ui.android.internal.model.d) obj).a());
        }
    }
}
