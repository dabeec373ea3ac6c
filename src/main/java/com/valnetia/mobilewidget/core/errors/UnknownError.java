/*
 * Throwable with no fields or message; callers can tell it apart only by its type.
 */
package com.valnetia.mobilewidget.core.errors;

public final class UnknownError extends Throwable{
}
