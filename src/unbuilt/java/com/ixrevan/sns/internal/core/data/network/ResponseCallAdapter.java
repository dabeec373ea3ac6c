/*
 * Retrofit call adapter that reports a fixed response type and wraps each Call in a new
 * CallWrapper. Every wrapper receives the same converter and error mapper held here.
 */
package com.ixrevan.sns.internal.core.data.network;

import com.ixrevan.sns.internal.core.common.ResponseErrorMapper;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.k;

public final class ResponseCallAdapter implements CallAdapter {
    public final k converter;
    public final ResponseErrorMapper errorMapper;
    public final Type responseType;

    public ResponseCallAdapter(Type type, k converter2, ResponseErrorMapper responseErrorMapper) {
        this.responseType = type;
        this.converter = converter2;
        this.errorMapper = responseErrorMapper;
    }

    @Override
    public Call adapt(Call retrofitCall) {
        return new CallWrapper(retrofitCall, this.converter, this.errorMapper);
    }

    @Override
    public Type responseType() {
        return this.responseType;
    }
}
