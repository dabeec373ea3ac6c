/*
 * Contract for reporting an asynchronous outcome as either a result object or an exception.
 */
package com.dorsalin.fluttersecurestorage;

public interface ResultCallback {
    void onSuccess(Object result);
    void onError(Exception e);
}
