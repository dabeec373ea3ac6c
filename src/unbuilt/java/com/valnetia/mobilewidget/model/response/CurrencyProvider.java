package com.valnetia.mobilewidget.model.response;

/**
 * Implementers supply both accessors. Nothing here relates getCurrency to getCurrencyCode.
 */
public interface CurrencyProvider {

    public abstract String getCurrency();

    public abstract String getCurrencyCode();
}
