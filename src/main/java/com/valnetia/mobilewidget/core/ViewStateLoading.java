/*
 * Stateless singleton for the loading view state, which prints as Loading.
 */
package com.valnetia.mobilewidget.core;

public final class ViewStateLoading extends ViewState {
    public static final ViewStateLoading INSTANCE = new ViewStateLoading();
}
