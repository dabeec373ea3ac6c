/*
 * Throwable holding the CardValidation request it refers to; its detail message stays null.
 */
package com.valnetia.mobilewidget.core.errors;

import com.valnetia.mobilewidget.model.request.CardValidation;

public final class RequestError extends Throwable{
    public final CardValidation request;

    public RequestError(CardValidation request) {
        this.request = request;
    }
}
