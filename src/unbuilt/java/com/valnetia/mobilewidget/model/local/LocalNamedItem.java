package com.valnetia.mobilewidget.model.local;

import com.valnetia.mobilewidget.model.response.CurrencyProvider;

/**
 * A currency provider that also exposes a name.
 */
public interface LocalNamedItem extends CurrencyProvider {
    String getName();
}
