/*
 * Decides whether a throwable comes from code under a configured set of class-name prefixes by
 * scanning the stack frames of the throwable and each of its causes.
 */
package com.ixrevan.sns.internal.core.exception;

import java.util.ArrayList;
import java.util.Set;

import kotlin.text.StringsKt;

public final class ExceptionFilter {
    public final Set classNames;

    public ExceptionFilter(Set set) {
        this.classNames = set;
    }

    // Walks the cause chain and checks every stack frame's class name against the configured names.
    public final boolean matchesClassName(Throwable th) {
        ArrayList visited = new ArrayList();
        // The visited list ends the walk if a cause chain loops back on itself; matching is a
        // case-sensitive prefix test, so the name "a.b" also matches a class "a.bc".
        while (th != null && !visited.contains(th)) {
            visited.add(th);
            for (StackTraceElement element : th.getStackTrace()) {
                for (String name : (Set<String>) this.classNames) {
                    if (StringsKt.startsWith(element.getClassName(), name, false)) {
                        return true;
                    }
                }
            }
            th = th.getCause();
        }
        return false;
    }
}
