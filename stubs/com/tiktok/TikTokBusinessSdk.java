// Stand-in for the TikTok Business SDK's com.tiktok.TikTokBusinessSdk (an ad service; the SDK is not served).
// Plain: it sends nothing anywhere, it keeps the initialised state and logs what it is given.
package com.tiktok;

import android.app.Application;
import android.util.Log;

import com.tiktok.appevents.base.TTBaseEvent;

public class TikTokBusinessSdk {
    private static final String TAG = "TikTokBusinessSdk";
    private static volatile boolean initialized;

    public enum LogLevel { NONE, INFO, WARN, DEBUG }

    public interface TTInitCallback {
        void success();

        void fail(int code, String message);
    }

    public static class TTConfig {
        String appId;
        String ttAppId;

        /**
         * The application and access token are dropped here, like every switch below; in the
         * TikTok SDK the config keeps them and the switches turn off the named tracking or change
         * logging.
         */
        public TTConfig(Application application, String accessToken) {
        }

        public TTConfig setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public TTConfig setTTAppId(String ttAppId) {
            this.ttAppId = ttAppId;
            return this;
        }

        public TTConfig disableAutoEnhancedDataPostbackEvent() {
            return this;
        }

        public TTConfig disableAutoIapTrack() {
            return this;
        }

        public TTConfig openDebugMode() {
            return this;
        }

        public TTConfig setLogLevel(LogLevel logLevel) {
            return this;
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initializeSdk(TTConfig config, TTInitCallback callback) {
        initialized = true;
        Log.i(TAG, "initialized for app " + config.appId + ", TikTok app " + config.ttAppId);
        callback.success();
    }

    public static void trackTTEvent(TTBaseEvent event) {
        Log.i(TAG, "event " + event.getEventName());
    }

    public static void identify(String externalId, String externalUserName, String phoneNumber, String email) {
        Log.i(TAG, "identify " + externalId);
    }

    public static void logout() {
        Log.i(TAG, "logout");
    }

    public static void destroy() {
        initialized = false;
    }
}
