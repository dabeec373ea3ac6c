/*
 * Stateless singleton for the loading UI state, which prints as Loading.
 */
package com.valnetia.mobilewidget.core;

public final class UiStateLoading extends UiState {
    public static final UiStateLoading INSTANCE = new UiStateLoading();
}
