/*
 * Throwable that keeps a fixed localization key in its own message field, while getMessage() stays
 * null.
 */
package com.valnetia.mobilewidget.core.errors;

/**
 * Entered email is not valid
 */
public final class InvalidEmailError extends Throwable {
    public final String message;
    public InvalidEmailError() {
        super();
        this.message = "mobsdk.enter_email_not_valid";
    }
}
