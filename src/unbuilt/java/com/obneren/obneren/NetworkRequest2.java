/*
 * A network request carrying a URL, headers, an optional JSON body, listener objects and a retry
 * policy. The constructor uses method 0 without a body and 1 with one. getCacheKey, getBody and
 * compareTo by sequence serve the queue that owns the request. After a response arrives,
 * parseNetworkResponse turns the bytes into a JSONObject result, and deliverResponse either
 * releases requests waiting on the same cache key or passes this request to the dispatcher. finish
 * removes the request from its queue and logs markers when the static flag n.c is set.
 */
package com.obneren.obneren;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.w;
import androidx.media3.common.G;
import androidx.media3.common.util.q;

import com.android.volley.i;
import com.android.volley.j;
import com.android.volley.k;
import com.android.volley.n;
import com.android.volley.o;
import com.google.firebase.messaging.s;
import com.google.firestore.v1.h0;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkRequest2 implements Comparable {
    /**
     * This field is created only when n.c is set at construction and is null otherwise. addMarker
     * and finish touch it only under that same flag.
     */
    public final n markerLog;
    /**
     * Reads of canceled and responseDispatcher synchronize on this lock.
     */
    public final Object lock;
    public final int method;
    public final String url;
    public final j errorListener;
    /**
     * This holds the hash code of the URL's host, or 0 when the URL is empty or has no host.
     * toString prints it in hex.
     */
    public final int urlHash;
    public final Object syncLock;
    public final k listener;
    public final String body;
    public final boolean shouldCache = true;
    public boolean canceled = false;
    public com.android.volley.b cacheEntry = null;

    /**
     * The tag is recorded together with the current thread id, but only when n.c is set.
     */
    public final void addMarker(String tag) {
        if (n.c) {
            final long threadId = Thread.currentThread().getId();
            markerLog.a(threadId, tag);
        }
    }

    /**
     * Queue bookkeeping runs only when requestQueue has been assigned. Marker logging depends only
     * on n.c.
     */
    public final void finish(final String tag) {
        androidx.camera.camera2.pipe.config.c queue = requestQueue;
        if (queue != null) {
            // Remove this request from the queue's in-flight set.
            synchronized ((HashSet) queue.b_4) {
                ((HashSet) queue.b_4).remove(this);
            }
            // The queue's listener list is expected to be empty here.
            synchronized ((ArrayList) queue.j_3) {
                Iterator iterator = ((ArrayList) queue.j_3).iterator();
                // A non-empty list always ends in an exception. A null first element hits throw
                // null, which raises NullPointerException, and any other element raises
                // ClassCastException. queue.e() is reached only with an empty list.
                if (iterator.hasNext()) {
                    if (iterator.next() == null) {
                        throw null;
                    }
                    throw new ClassCastException();
                }
            }
            // The queue is notified after the request has left the in-flight set.
            queue.e();
        }

        if (n.c) {
            final long threadId = Thread.currentThread().getId();
            if (Looper.myLooper() != Looper.getMainLooper()) {
                // If we finish marking off of the main thread, we need to
                // actually do it on the main thread to ensure correct ordering.
                Handler mainThread = new Handler(Looper.getMainLooper());
                mainThread.post(
                        new com.android.volley.h(
                        this, tag, threadId));
            } else {
                markerLog.a(threadId, tag);
                // The final tag is added before the whole marker log is closed with this request's
                // description.
                markerLog.b(toString());
            }
        }
    }

    /**
     * This returns the UTF-8 bytes of the JSON text, or null for a request without a body. For
     * example, a body of {} gives two bytes.
     */
    public final byte[] getBody() {
        String body = this.body;
        if (body == null) {
            return null;
        }
        try {
            return body.getBytes("utf-8");
        } catch (UnsupportedEncodingException unused) {
            Log.wtf(
                    "Volley",
                    o.a("Unsupported Encoding while trying to get the bytes of %s using %s", body, "utf-8"));
            return null;
        }
    }

    /**
     * Ordering is by ascending sequence, so sequence must be set on both requests or unboxing
     * throws NullPointerException.
     */
    @Override
    public final int compareTo(Object other) {
        NetworkRequest2 other2 = (NetworkRequest2) other;
        final int left = this.sequence;
        final int right = other2.sequence;
        return left - right;
    }

    /**
     * Methods 0 and -1 use the URL alone as the key. For method 1 the key is "1-" followed by the
     * URL, so keys stay apart when the URL is the same but the method differs.
     */
    public final String getCacheKey() {
        String preUrl = this.url;
        return method != 0 && method != -1
                ? Integer.toString(method) + "-" + preUrl
                : preUrl;
    }

    public Integer sequence;
    public androidx.camera.camera2.pipe.config.c requestQueue;

    public s responseDispatcher;
    public final HashMap headers;
    public final boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    public final void notifyQueue() {
        androidx.camera.camera2.pipe.config.c queue = requestQueue;
        if (queue != null) {
            queue.e();
        }
    }

    /**
     * The dispatcher is read under lock, and y(this) is called outside the lock.
     */
    public final void notifyQueueFinished() {
        s delivery;
        synchronized (lock) {
            delivery = responseDispatcher;
        }

        if (delivery != null) {
            delivery.y(this);
        }
    }

    public final void deliverResponse(ObnerenHolder response) {
        s delivery;
        synchronized (lock) {
            delivery = responseDispatcher;
        }

        if (delivery != null) {
            // A cache entry that has not expired releases the requests waiting on the same key.
            com.android.volley.b entry = (com.android.volley.b) response.cacheEntry;
            // The entry still counts as valid when its field e is equal to the current time in
            // milliseconds.
            if (entry != null && entry.e >= System.currentTimeMillis()) {
                final String cacheKey = this.getCacheKey();
                List waitingRequests;
                // The waiting list is removed under the dispatcher's monitor, so only one caller
                // can take it for a given key.
                synchronized (delivery) {
                    waitingRequests = (List) ((HashMap) delivery.b_4).remove(cacheKey);
                }
                if (waitingRequests != null) {
                    if (o.a_4)
                        o.c("Releasing %d waiting requests for cacheKey=%s.", waitingRequests.size(), cacheKey);
                    // Process all queued up requests. They won't be considered as in flight, but
                    // that's not a problem as the cache has been primed by 'request'.
                    for (NetworkRequest2 waiting : (List<NetworkRequest2>) waitingRequests) {
                        ((w) delivery.c_3).w(waiting, response, null);
                    }
                }
                // When the cached entry is still valid, this request is not also passed to y.
                return;
            }
            // This path is taken when the response has no cache entry or its entry has expired.
            delivery.y(this);
        }
    }

    public NetworkRequest2(String url, HashMap headers, JSONObject body, k listener, j errorListener) {
        this.markerLog = n.c ? new n() : null;
        this.lock = new Object();

        // set the method
        int method = body == null ? 0 : 1;

        this.method = method;
        this.url = url;
        this.errorListener = errorListener;

        // Each request gets its own retry-policy object, with field a_4 set to 2500.
        G retryPolicy = new G();
        retryPolicy.a_4 = 2500;
        this.retryPolicy = retryPolicy;

        int urlHashCode = 0;
        // An empty URL, or one whose parsed form has no host, leaves the hash at 0.
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                String host = uri.getHost();
                if (host != null) {
                    urlHashCode = host.hashCode();
                }
            }
        }
        this.urlHash = urlHashCode;
        this.syncLock = new Object();

        this.listener = listener;
        // The body is kept as JSON text, and getBody encodes it later.
        this.body = body == null ? null : body.toString();
        this.headers = headers;
    }

    /**
     * The charset comes from h0.Z applied to the response's header map. When the decoded text is
     * not valid JSON but is not empty, for example OK, the result wraps it as {"data":"OK"}. Empty
     * text, or an unsupported encoding, yields an error holder instead.
     */
    public final ObnerenHolder parseNetworkResponse(q response) {
        String jsonString = null;

        try {
            jsonString =
                    new String((byte[]) response.c, h0.Z((Map) response.d));

            JSONObject jsonObject = new JSONObject(jsonString);

            return new ObnerenHolder(jsonObject, h0.Y(response));
        } catch (UnsupportedEncodingException e) {
            return new ObnerenHolder(new com.android.volley.a(e));
        } catch (JSONException je) {
            if (!TextUtils.isEmpty(jsonString)) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put( "data", jsonString );
                    return new ObnerenHolder(jsonObject, h0.Y(response));
                } catch (JSONException e2) {
                    return new ObnerenHolder(new com.android.volley.a(je));
                }
            } else {
                return new ObnerenHolder(new com.android.volley.a(je));
            }
        }
    }

    public final G retryPolicy;

    @Override
    public final String toString() {
        // For example, a urlHash of 255 gives "0xff". The output begins with "[ ] ", ends with
        // NORMAL, a space and the sequence, and a null sequence prints as null.
        String str = "0x" + Integer.toHexString(this.urlHash);
        StringBuilder sb = new StringBuilder("[ ] ");
        synchronized (lock) {}
        androidx.camera.camera2.pipe.graph.a.C(sb, url, " ", str, " ");
        return sb.append(i.NORMAL).append(" ").append(sequence).toString();
    }
}
