/*
 * Base of a result that holds either a value or an error.
 */
package com.valnetia.mobilewidget.core;

public abstract class Outcome {

    /**
     * getOrThrow returns this cast to ValueResult. Any non-error subclass that is not a
     * ValueResult fails with ClassCastException.
     */
    public final ValueResult getOrThrow() {
        if (this instanceof ErrorResult) {
            // sneakyThrow never returns; the throw keyword is only there to satisfy the compiler.
            throw Outcome.<RuntimeException>sneakyThrow(((ErrorResult) this).getThrowable());
        } else {
            return (ValueResult) this;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
