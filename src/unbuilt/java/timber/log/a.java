package timber.log;

import java.util.ArrayList;

public abstract class a {
    public static final io.sentry.internal.a a = new io.sentry.internal.a(4);

    static {
        // Created and discarded; the instance is never stored
        new ThreadLocal<>();
    }

    public static final ArrayList b = new ArrayList();

    /**
     * Volatile, so a reassigned array is seen by other threads without locking.
     */
    public static volatile io.sentry.internal.a[] c = new io.sentry.internal.a[0];

}
