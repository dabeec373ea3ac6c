package com.valnetia.mobilewidget.ui.loading;

import io.sentry.E;
import io.sentry.R1;
import io.sentry.protocol.B;
import io.sentry.protocol.u;
import io.sentry.z;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/** Keeps only events whose exception has a stack frame from the widget's own package. */
public final class ValnetiaFrameFilterProcessor implements z {
    @Override // io.sentry.z
    public final R1 f(R1 event, E hint) {
        ArrayList c = event.c();
        if (c != null) {
            u uVar = (u) CollectionsKt.J(c);
            if (uVar != null) {
                B b = uVar.e;
                if (b != null) {
                    Iterable iterable = b.a_4;
                    if (iterable != null) {
                        ArrayList arrayList = new ArrayList(CollectionsKt.A(iterable));
                        Iterator it = iterable.iterator();
                        while (it.hasNext()) {
                            arrayList.add(((io.sentry.protocol.z) it.next()).f);
                        }
                        // An empty frame list drops the event as well.
                        if (!arrayList.isEmpty()) {
                            Iterator it2 = arrayList.iterator();
                            while (it2.hasNext()) {
                                String str = (String) it2.next();
                                // Null frame values never match. The first frame that StringsKt.b0
                                // accepts against the widget package keeps the event.
                                if (str != null && StringsKt.b0(str, "com.valnetia.mobilewidget", false)) {
                                    return event;
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is the default outcome for every event without a matching frame.
        return null;
    }
}
