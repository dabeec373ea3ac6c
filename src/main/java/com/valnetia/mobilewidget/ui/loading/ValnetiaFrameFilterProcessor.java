/*
 * Filters error events for Sentry. process returns the event unchanged when the first exception's
 * stack trace has a frame whose module starts with com.valnetia.mobilewidget, and returns null
 * otherwise, which drops the event. Events without exceptions, a stack trace or frames are dropped
 * as well.
 */
package com.valnetia.mobilewidget.ui.loading;

import io.sentry.EventProcessor;
import io.sentry.Hint;
import io.sentry.SentryEvent;
import io.sentry.protocol.SentryException;
import io.sentry.protocol.SentryStackFrame;
import io.sentry.protocol.SentryStackTrace;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/** Keeps only events whose exception has a stack frame from the widget's own package. */
public final class ValnetiaFrameFilterProcessor implements EventProcessor {
    @Override // io.sentry.EventProcessor
    public final SentryEvent process(SentryEvent event, Hint hint) {
        List<SentryException> c = event.getExceptions();
        if (c != null) {
            // Only the first exception is checked, so later exceptions in the list are ignored
            // even if they hold widget frames.
            SentryException uVar = (SentryException) CollectionsKt.firstOrNull(c);
            if (uVar != null) {
                SentryStackTrace b = uVar.getStacktrace();
                if (b != null) {
                    Iterable<SentryStackFrame> iterable = b.getFrames();
                    if (iterable != null) {
                        // The modules are copied into a list first, sized from the frames
                        // collection or to 10 when its size is unknown.
                        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        Iterator it = iterable.iterator();
                        while (it.hasNext()) {
                            arrayList.add(((SentryStackFrame) it.next()).getModule());
                        }
                        if (!arrayList.isEmpty()) {
                            Iterator it2 = arrayList.iterator();
                            while (it2.hasNext()) {
                                String str = (String) it2.next();
                                // Null frame values never match. The first frame that starts with
                                // the widget package keeps the event.
                                if (str != null && StringsKt.startsWith(str, "com.valnetia.mobilewidget", false)) {
                                    return event;
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, an event whose frames come only from android or java modules reaches this
        // point and is dropped.
        return null;
    }
}
