/*
 * Implements a set of callback and factory interfaces from several Android libraries in one class,
 * with the integer a selecting behaviour only in zza. zza maps codes to static getter calls, and
 * the companion holds ten preset instances for codes 20 to 29. Most other members return fixed
 * answers or do nothing. Font lookup turns a weight into a sans-serif family name and checks it
 * against default faces through the companion helper h. j compares two counts from a loader
 * object, and r parses the first line read from a data source.
 */
package io.sentry.hints

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock

import androidx.compose.ui.text.font.p
import androidx.core.view.A
import androidx.media3.common.util.G
import androidx.media3.exoplayer.upstream.q

import com.google.android.datatransport.runtime.o
import com.google.android.gms.internal.measurement.zzags
import com.google.android.gms.internal.measurement.zzagy
import com.google.android.gms.measurement.internal.w
import com.google.firebase.crashlytics.internal.model.v0

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.concurrent.Executors

/**
 * The constructor value a is read only by zza; every other method behaves the same whatever a
 * holds.
 */
class k(@JvmField val a: Int) :
    androidx.browser.trusted.b,
    p,
    A,
    androidx.lifecycle.viewmodel.b,
    q<Any?>,
    androidx.media3.exoplayer.upstream.l,
    androidx.media3.extractor.text.j,
    coil.network.f,
    com.google.android.datatransport.runtime.dagger.internal.b<Any?>,
    com.google.android.gms.dynamite.c,
    w<Any?> {

    override fun zza(): Any? {
        // Code 20 reads zzagy.zzb, codes 21 to 28 each call a different zzags getter, and any
        // other value, including the companion's 29, falls through to zzar. Cases 22 and 25
        // convert the getter's result with toInt.
        return when (a) {
            20 -> zzagy.zzb()
            21 -> {
                com.google.android.gms.measurement.internal.G.a
                zzags.zze()
            }
            22 -> {
                com.google.android.gms.measurement.internal.G.a
                zzags.zzan().toInt()
            }
            23 -> {
                com.google.android.gms.measurement.internal.G.a
                zzags.zzaw()
            }
            24 -> {
                com.google.android.gms.measurement.internal.G.a
                zzags.zzC()
            }
            25 -> {
                com.google.android.gms.measurement.internal.G.a
                zzags.zzR().toInt()
            }
            26 -> {
                com.google.android.gms.measurement.internal.G.a
                zzags.zzK()
            }
            27 -> {
                com.google.android.gms.measurement.internal.G.a
                zzags.zzG()
            }
            28 -> {
                com.google.android.gms.measurement.internal.G.a
                zzags.zzH()
            }
            else -> {
                com.google.android.gms.measurement.internal.G.a
                zzags.zzar()
            }
        }
    }

    override fun shutdown() {}

    /**
     * All four arguments are ignored, as they are in e below.
     */
    override fun a(i: Int, i1: Int, i2: Int, z: Boolean) {}

    override fun b(): Boolean = true

    /**
     * Once the flag b.c is set, later calls return early. The outer lock on b.a keeps two callers
     * from both passing the flag check and both computing the time.
     */
    override fun c() {
        synchronized(androidx.media3.exoplayer.util.b.a) {
            val lock = androidx.media3.exoplayer.util.b.b
            synchronized(lock) {
                if (androidx.media3.exoplayer.util.b.c) {
                    return
                }
            }

            // This runs while only the outer lock is held, so code that takes just the inner lock
            // is not blocked during the call.
            val time = androidx.media3.exoplayer.util.b.a()

            synchronized(lock) {
                SystemClock.elapsedRealtime()
                androidx.media3.exoplayer.util.b.d = time
                // The flag is set in the same inner-lock block as d, so a reader that sees the
                // flag under that lock also sees the stored time.
                androidx.media3.exoplayer.util.b.c = true
            }
        }
    }

    override fun d() {}

    override fun e(i: Int, i1: Int, i2: Int, i3: Int) {}

    override fun f(): Bundle {
        val bundle = Bundle()
        bundle.putInt("androidx.browser.trusted.displaymode.KEY_ID", 0)
        return bundle
    }

    /**
     * Returns 1 for every format, including null.
     */
    override fun g(p1: androidx.media3.common.p?): Int {
        return 1
    }

    /**
     * Each call creates a new single-thread executor and wraps it, so no executor is shared
     * between returned objects.
     */
    override fun get(): Any? {
        val singleThreadExecutor = Executors.newSingleThreadExecutor()
        val instance = o(singleThreadExecutor, 0)
        return instance
    }

    override fun i(
        m: androidx.compose.ui.text.font.m,
        k: androidx.compose.ui.text.font.k,
        i: Int
    ): Typeface {
        // The weight bucket comes from integer division, which truncates toward zero. For example,
        // 500 gives 5 and medium, 650 gives 6 and plain sans-serif, and 1000 gives 10 and black.
        // -50 gives 0 and thin, while -150 gives -1 and falls to the else branch.
        val weightValue = k.a_4
        val prefix = when (weightValue / 100) {
            in 0..1 -> "sans-serif-thin"
            in 2..3 -> "sans-serif-light"
            4 -> "sans-serif"
            5 -> "sans-serif-medium"
            6, 7 -> "sans-serif"
            in 8..10 -> "sans-serif-black"
            else -> "sans-serif"
        }

        val stockFont = when {
            prefix.length == 0 -> null
            else -> h(prefix, k, i).let { result ->
                if (result != Typeface.create(Typeface.DEFAULT, v0.y(k, i)) && result != h(null, k, i)) {
                    result
                } else {
                    null
                }
            }
        }

        // Without a distinct named face, the result is plain sans-serif in the requested style.
        return stockFont ?: h("sans-serif", k, i)
    }

    /**
     * The second lookup is called with false when the first returned nonzero, and with true
     * otherwise. c is 0 when both values are 0, -1 when a is at least b, and 1 otherwise. For
     * example, 3 and 5 give 1, 5 and 5 give -1, and 0 and 2 give 1.
     */
    override fun j(context: Context?, s: String?, b: com.google.android.gms.dynamite.b): androidx.media3.container.k {
        val k = androidx.media3.container.k()
        val remoteVersion = b.b(context, s)
        k.a = remoteVersion

        val localVersion: Int
        if (remoteVersion != 0) {
            localVersion = b.a(context, s, false)
            k.b = localVersion
        } else {
            localVersion = b.a(context, s, true)
            k.b = localVersion
        }

        val remote = k.a
        val local = if (remote == 0 && localVersion == 0) {
            0
        } else {
            if (remote >= localVersion) -1 else 1
        }
        k.c = local

        return k
    }

    override fun k(k: androidx.compose.ui.text.font.k, i: Int): Typeface {
        return h(null, k, i)
    }

    /**
     * Throws for every format, including null. m answers false for every format, so callers that
     * check m first never reach this.
     */
    override fun l(p1: androidx.media3.common.p?): androidx.media3.extractor.text.l {
        throw java.lang.IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")
    }

    override fun m(p1: androidx.media3.common.p?): Boolean {
        return false
    }

    /**
     * Only the first line is read. An empty source makes readLine return null, which is passed to
     * G.P as is.
     */
    @Throws(IOException::class)
    override fun r(uri: Uri?, j: androidx.media3.datasource.j): Any? {
        val inputStream = InputStreamReader(j)
        val reader = BufferedReader(inputStream)
        val jsonString = reader.readLine()
        return G.P(jsonString)
    }

    companion object {
        @JvmField
        val b = io.sentry.hints.k(20)

        @JvmField
        val c = io.sentry.hints.k(21)

        @JvmField
        val d = io.sentry.hints.k(22)

        @JvmField
        val e = io.sentry.hints.k(23)

        @JvmField
        val f = io.sentry.hints.k(24)

        @JvmField
        val g = io.sentry.hints.k(25)

        @JvmField
        val h = io.sentry.hints.k(26)

        @JvmField
        val i = io.sentry.hints.k(27)

        @JvmField
        val j = io.sentry.hints.k(28)

        @JvmField
        val k = io.sentry.hints.k(29)

        @JvmStatic
        fun h(
            s: String?,
            k: androidx.compose.ui.text.font.k,
            i: Int
        ): Typeface {
            // Typeface.DEFAULT is returned as is only when i is 0, k equals the d constant and no
            // family is given. Every other case builds the style from v0.y.
            if (i == 0 && k == androidx.compose.ui.text.font.k.d && (s == null || s.length == 0)) {
                return Typeface.DEFAULT
            }

            val y = v0.y(k, i)

            return if (s == null || s.length == 0) {
                Typeface.defaultFromStyle(y)
            } else {
                Typeface.create(s, y)
            }
        }
    }
}
