/*
 * Builds and sends one HTTP call to the Valnetia API through the widget's OkHttpClient and turns
 * failures into ApiException values. The constructor fixes the URL, the method, the optional
 * authorization and body, and which optional headers to send. It also reads the client and
 * language manager from the widget at that moment. execute assembles the fixed and device headers,
 * sends the call synchronously and returns the body on a 2xx status. Other statuses go through
 * toApiException, which picks an exception from the status code and the error code parsed from the
 * response body, and checked exceptions leave execute unwrapped through sneakyThrow.
 */
package com.valnetia.mobilewidget.api;

import android.os.Build;

import com.google.firebase.firestore.pipeline.PipelineUtilsKt;
import com.valnetia.mobilewidget.KeysConfig;
import com.valnetia.mobilewidget.LanguageManager;
import com.valnetia.mobilewidget.api.data.ApiError;
import com.valnetia.mobilewidget.api.data.PropertyError;
import com.valnetia.mobilewidget.api.data.QuoteValidationErrorResponse;
import com.valnetia.mobilewidget.core.LazyHolder;
import com.valnetia.mobilewidget.model.ResponseMapper;
import com.valnetia.mobilewidget.model.local.ValnetiaLanguage;
import com.valnetia.mobilewidget.model.local.LanguageCodeParser;
import com.valnetia.mobilewidget.model.response.Amount;


import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * Utility class for HTTP requests to the Valnetia API
 */
public final class ApiRequest {

    /**
     * One JSON instance for the class, taken from LazyHolder when the class loads; toApiException
     * uses it to decode the quote data of a validation error.
     */
    public static final kotlinx.serialization.json.Json json = LazyHolder.json.getValue();
    public final String url;
    public final HttpMethod httpMethod;
    public final String authorization;
    public final RequestBody body;
    public final boolean includeDeviceId;
    public final boolean includeLocale;
    /**
     * Both are taken from the widget in the constructor and kept in final fields, so a request
     * keeps the instances it got then.
     */
    public final LanguageManager languageManager;
    public final OkHttpClient client;

    /**
     * 构造函数
     * @param url 完整的 API URL
     * @param httpMethod HTTP 方法 (GET/POST 等)
     * @param authorization 可选的授权头
     * @param body 可选的请求体
     * @param defaultsMask 默认参数位掩码 (0x4 授权头, 0x8 请求体, 0x10 设备 ID, 0x80 区域设置)
     */
    public ApiRequest(final String url,
                      final HttpMethod httpMethod,
                      final String authorization,
                      final RequestBody body,
                      final int defaultsMask) {
        // Client and language manager are read once here, while the device ID and partner ID are
        // read from the widget again each time execute runs.
        OkHttpClient okHttpClient = PipelineUtilsKt.requireWidget().getOkHttpClient();
        LanguageManager manager = PipelineUtilsKt.requireWidget().languageManager();
        // A set bit means omit: a set 0x4 or 0x8 replaces the passed value with null even when one
        // was given, and a set 0x10 or 0x80 turns a header group off. For example, mask 0x18 keeps
        // authorization and the locale header but sends no body and no device or partner headers,
        // while mask 0 keeps everything.
        String authorizationValue = (defaultsMask & 4) != 0 ? null : authorization;
        RequestBody bodyValue = (defaultsMask & 8) != 0 ? null : body;
        boolean withDeviceId = (defaultsMask & 0x10) == 0;
        boolean withLocale = (defaultsMask & 0x80) == 0;
        this.url = url;
        this.httpMethod = httpMethod;
        this.authorization = authorizationValue;
        this.body = bodyValue;
        includeDeviceId = withDeviceId;
        client = okHttpClient;
        languageManager = manager;
        includeLocale = withLocale;
    }

    /**
     * 执行 HTTP 请求并返回 ResponseBody.
     * 设置所有必要的头、正文，并通过 OkHttpClient 发送请求.
     *
     * @return ResponseBody 如果成功 (2xx)
     * @throws ApiException 如果响应未成功 (转换使用 toApiException())
     * @throws ApiException.Network 对于网络错误 (例如，超时、未知主机)
     * @throws IOException 对于其他 I/O 错误 (上报后重新抛出)
     */
    public final ResponseBody execute() {
        // The outer try makes any Throwable leave through sneakyThrow without being wrapped,
        // including the rethrown IOException and the exception built by toApiException.
        try {
            Request.Builder builder = new Request.Builder();
            builder.url(this.url);
            // Authorization is added only when a value survived the constructor's mask, and it is
            // sent exactly as stored, so any scheme prefix must already be part of it.
            String authorization = this.authorization;
            if (authorization != null) {
                builder.addHeader("Authorization", authorization);
            }
            // These fixed headers go out on every call whatever the mask; only the authorization,
            // locale, device and partner headers vary.
            builder.addHeader("Content-Type", "application/json");
            builder.addHeader("X-SDK-Version", "2.2.30");
            builder.addHeader("X-PB-User-Agent", "pb-widget-sdk/2.2.30 (Android)");
            builder.addHeader("X-API-Version", "2.0");
            builder.addHeader("X-OS-Name", "Android");
            builder.addHeader("X-OS-Version", Build.VERSION.RELEASE);
            String model = Build.MODEL;
            String manufacturer = Build.MANUFACTURER;
            // For example, manufacturer "Google" and model "Pixel 7" give "Google Pixel 7"
            // whenever model does not start with manufacturer (any case). Otherwise the model is sent alone.
            builder.addHeader("X-Device-Model", !StringsKt.startsWith(model, manufacturer, true) ? manufacturer + " " + model : model);
            if (this.includeLocale) {
                LanguageManager languageManager = this.languageManager;
                // The locale falls back in this order: the selected language code, then the device
                // locale mapped through ValnetiaLanguageParser, and finally "en".
                String language2 = ((ValnetiaLanguage) languageManager.getLanguageFlow().getValue()).code();
                if (language2 == null) {
                    String language = languageManager.getLocale().getLanguage();
                    language2 = LanguageCodeParser.fromCode(language).code();
                    if (language2 == null) {
                        language2 = "en";
                    }
                }
                builder.addHeader("X-User-Locale", language2);
            }
            // The partner header is added only when keysConfig exists and carries a non-null
            // partner ID, so a missing config just omits it instead of failing.
            if (this.includeDeviceId) {
                builder.addHeader("X-Device-ID", PipelineUtilsKt.requireWidget().obneRenDeviceId());
                KeysConfig keysConfig = PipelineUtilsKt.requireWidget().keysConfig();
                if (keysConfig != null) {
                    String partnerId = keysConfig.getObneRenParameters().getPartnerId();
                    if (partnerId != null) {
                        builder.addHeader("X-Partner-ID", partnerId);
                    }
                }
            }
            // OkHttp rejects a body on GET and a missing body on methods such as POST with
            // IllegalArgumentException, so the constructor's body bit must suit the HTTP method.
            builder.method(this.httpMethod.toString(), this.body);
            Request request = builder.build();
            try {
                // Blocks the calling thread until the response arrives.
                Response response = client.newCall(request).execute();
                // isSuccessful covers statuses 200 to 299; any other status is converted and
                // thrown, so a body is returned only for 2xx.
                if (!response.isSuccessful()) {
                    throw toApiException(response);
                }
                // On success the body is handed over unread and open, so the caller owns it and
                // must close it.
                ResponseBody responseBody = response.body();
                if (responseBody == null) {
                    throw new IllegalStateException("Response body is empty");
                }
                return responseBody;
            } catch (IOException exception) {
                // Timeouts and unknown hosts become the shared ApiException.Network instance
                // without being reported. Every other IOException is sent to Sentry and rethrown
                // unchanged, including one raised while toApiException reads the error body.
                if (!(exception instanceof SocketTimeoutException) && !(exception instanceof UnknownHostException)) {
                    io.sentry.IHub hub = io.sentry.Sentry.getCurrentHub();
                    hub.captureException(exception, new io.sentry.Hint());
                    throw exception;
                }
                throw ApiException.Network.INSTANCE;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reads the whole error body once and parses it as ApiError, then picks the exception by
     * status code first and by error code within a status. The result is returned, not thrown, and
     * execute throws it. A "session-not-found" code wins over every status.
     */
    public static Throwable toApiException(Response response) throws IOException {
        ResponseBody body = response.body();
        // With no body an IllegalStateException is returned rather than an ApiException, so
        // callers that match on ApiException types will not see it as one.
        if (body == null) {
            return new IllegalStateException("Response body is empty");
        }
        ApiError error = ApiError.parse(body.string());
        String code = error.code;
        if (code.equalsIgnoreCase("session-not-found")) {
            return ApiException.Server.SessionNotFound.INSTANCE;
        }
        List<PropertyError> errors = error.errors;
        String message = error.message;
        int code2 = response.code();
        // For 400 the "expired_session" code is checked before the errors list, so it gives
        // SessionExpired even when property errors are present. Otherwise an absent or empty list
        // gives BadRequest and a non-empty one gives Validation.
        if (code2 == 400) {
            if (code.equalsIgnoreCase("expired_session")) {
                return ApiException.Server.SessionExpired.INSTANCE;
            }
            return (errors == null || errors.isEmpty()) ? ApiException.Server.BadRequest.INSTANCE : new ApiException.Server.Validation(message, errors);
        } else if (code2 == 401) {
            return new ApiException.Server.Unauthorized(message);
        } else {
            if (code2 == 403) {
                if (code.equalsIgnoreCase("user-blocked")) {
                    return new ApiException.Server.Banned(message);
                }
                return new ApiException.Server.Forbidden(message);
            } else if (code2 == 404) {
                return new ApiException.Server.NotFound(message);
            } else {
                if (code2 == 409) {
                    return new ApiException.Server.Conflict(message);
                }
                if (code2 == 451) {
                    return ApiException.Server.ServiceUnavailableLegal.INSTANCE;
                }
                // For 503 the body's status field decides, case-insensitively, between Maintenance
                // and ServiceUnavailable; the error code is not consulted.
                if (code2 == 503) {
                    String status = error.status;
                    return status.equalsIgnoreCase("maintenance") ? ApiException.Server.Maintenance.INSTANCE : ApiException.Server.ServiceUnavailable.INSTANCE;
                }
                else  if (code2 == 504){
                    return new ApiException.Server.GatewayTimeout(message);
                }
                else {
                    // Statuses not handled above fall through to matching on the error code alone.
                    // For example, a 422 with code "wrong-otp" and attempts 2 gives WrongOtp(2),
                    // while attempts 0 or missing gives OtpAttemptsLimit.
                    if (code.equalsIgnoreCase("wrong-otp")) {
                        Integer attempts = error.attempts;
                        return (attempts == null || attempts.intValue() == 0) ? ApiException.Server.OtpAttemptsLimit.INSTANCE : new ApiException.Server.WrongOtp(attempts.intValue());
                    }
                    // A missing canBeResentAfter throws IllegalArgumentException out of this
                    // method instead of returning an exception. A present value is parsed with
                    // ResponseMapper's formatter and zone into a ZonedDateTime, and a value that
                    // does not parse throws a parse error.
                    if (code.equalsIgnoreCase("too-early")) {
                        String canBeResentAfter = error.canBeResentAfter;
                        if (canBeResentAfter == null) {
                            throw new IllegalArgumentException("Required value was null.");
                        }
                        LocalDateTime resendAfter = LocalDateTime.parse(canBeResentAfter, (DateTimeFormatter) ResponseMapper.dateFormatter.getValue());
                        ZoneId zoneId = (ZoneId) ResponseMapper.zoneId.getValue();
                        return new ApiException.Server.ResendCodeTooEarly(ZonedDateTime.ofLocal(resendAfter, zoneId, null));
                    } else if (code.equalsIgnoreCase("auth_requested_payment_creation_error")) {
                        return ApiException.Server.Payment.GPayPaymentCreationError.INSTANCE;
                    } else {
                        if (code.equalsIgnoreCase("payment_creation_error")) {
                            return ApiException.Server.Payment.PaymentCreationError.INSTANCE;
                        }
                        if (code.equalsIgnoreCase("CRYPTOCURRENCY_NOT_AVAILABLE")) {
                            return new ApiException.Server.CurrencyNotAvailable(message);
                        }
                        // Decoding errorDataJson is best effort: any failure is printed and leaves
                        // the quote response null, which falls back to a plain Validation
                        // exception.
                        if (code.equalsIgnoreCase("validation_error")) {
                            QuoteValidationErrorResponse quoteValidationErrorResponse = null;
                            try {
                                kotlinx.serialization.json.Json jsonSerializer = json;
                                String errorDataJson = error.errorDataJson;
                                quoteValidationErrorResponse = jsonSerializer.decodeFromString(QuoteValidationErrorResponse.Companion.serializer(), errorDataJson);
                            } catch (Throwable th) {
                                th.printStackTrace();
                            }
                            // The first property error's message replaces the top-level message
                            // when it has one, and an absent list becomes empty so Validation
                            // never receives null.
                            if (errors != null) {
                                PropertyError firstOrNull = CollectionsKt.firstOrNull(errors);
                                if (firstOrNull != null) {
                                    String message2 = firstOrNull.getMessage();
                                    if (message2 != null) {
                                        message = message2;
                                    }
                                }
                            }
                            if (errors == null) {
                                errors = CollectionsKt.emptyList();
                            }
                            ApiException.Server validationError;
                            if (quoteValidationErrorResponse == null) {
                                validationError = new ApiException.Server.Validation(message, errors);
                            } else {
                                // When the quote data decoded, its amounts are converted with
                                // ResponseMapper.toAmount and carried in QuoteValidation in place
                                // of the property errors.
                                Amount amountFrom = ResponseMapper.toAmount(quoteValidationErrorResponse.getResponse().getAmountFrom());
                                Amount amountTo = ResponseMapper.toAmount(quoteValidationErrorResponse.getResponse().getAmountTo());
                                validationError = new ApiException.Server.QuoteValidation(message, amountFrom, amountTo);
                            }
                            return validationError;
                        } else if (errors == null || errors.isEmpty()) {
                            return new ApiException.Server.Unknown(message);
                        } else {
                            PropertyError firstOrNull2 = CollectionsKt.firstOrNull(errors);
                            if (firstOrNull2 != null) {
                                String message3 = firstOrNull2.getMessage();
                                if (message3 != null) {
                                    message = message3;
                                }
                            }
                            return new ApiException.Server.Validation(message, errors);
                        }
                    }
                }
            }
        }
    }

    // 重新抛出受检异常而无需在方法签名中声明
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. At
        // the call site T is inferred as RuntimeException, which is why execute needs no throws
        // clause, and the declared return value is never produced.
        throw (T) thrown;
    }
}
