/*
 * Base of view states that can be success, error or loading, with toString printing each one in a
 * tagged form.
 */
package com.valnetia.mobilewidget.core;

import kotlin.NoWhenBranchMatchedException;

public abstract class ViewState {

    /**
     * One shared Placeholder, created when the class is loaded.
     */
    public static final Placeholder empty = new Placeholder();

    @Override
    public String toString() {
        String str;
        if (this instanceof ValueSuccess) {
           str = "Success[data=" + ((ValueSuccess) this).value + "]";
        } else if (this instanceof ThrowableError) {
            // An IOException with message x prints as Error[exception=java.io.IOException: x].
            str = "Error[exception=" + ((ThrowableError) this).throwable + "]";
        } else {
            if (!(this instanceof ViewStateLoading)) {
                // Any subclass other than the three handled ones throws this exception.
                throw new NoWhenBranchMatchedException();
            }
            str = "Loading";
        }
        return str;
    }
}
