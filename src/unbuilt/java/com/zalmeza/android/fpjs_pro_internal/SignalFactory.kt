/*
 * Builds a SignalCollector from a Context by gathering system services and helper components. Each
 * service (ContentResolver, SensorManager, InputManager, ActivityManager, StatFs) is fetched by
 * passing a probe object to a static method that ReflectionCache looks up under one id and that is
 * then invoked reflectively. The result is cast with as?, so an unexpected type becomes null.
 * dispatch turns its integer arguments into a selector through i0.c and i0.e and builds the
 * component for that selector. create calls dispatch for the sensor, input and camera parts, and
 * branch 5 of dispatch calls dispatch again for its provider and fallback. seed and cursor are
 * shared mutable counters that these paths rewrite.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.app.ActivityManager
import android.content.ContentResolver
import android.content.Context
import android.graphics.Color
import android.hardware.SensorManager
import android.hardware.input.InputManager
import android.os.StatFs
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

object SignalFactory {
    /**
     * Shared counter written by several branches of dispatch and by create, each time reduced with
     * % 128.
     */
    @JvmField
    var seed = 0

    /**
     * Starts at 1. Most seed updates read it, and branch 5 of dispatch and the end of create
     * rewrite it.
     */
    @JvmField
    var cursor = 1

    init {
        if (39 % 2 == 0) {
            throw NullPointerException()
        }
    }

    // Derives a selector from the opaque arguments and builds the matching component.
    @JvmStatic
    fun dispatch(args: Array<Any?>, noise: Int, drift: Int, key: Int, salt: Int, offset: Int, bias: Int): Any {
        // The masks are bitwise functions of key, salt and offset. keySaltMask is key and not
        // salt. mixedMask keeps bits that are set in key and salt but not in offset, or clear in
        // all three. crossMask keeps bits clear in both salt and key, or set in offset but clear
        // in salt or key.
        val notKey = key.inv()
        val keySaltMask = (notKey or salt).inv()
        val mixedMask = (notKey or salt.inv() or offset).inv() or (offset or key or salt).inv()
        val notOffset = offset.inv()
        val crossMask = (salt or key).inv() or ((notOffset or salt).inv() or (notOffset or key).inv())
        // stage and selector come from i0.c and i0.e, which mix these masks with noise, drift and
        // bias. Any selector outside 1..5 gives a FallbackIdSource.
        val stage = androidx.datastore.preferences.protobuf.i0.c(bias, 1466394737, 1698977638 * noise + (offset + key + drift))
        val selector = androidx.datastore.preferences.protobuf.i0.e(
            stage,
            -429457408,
            -2013897159 * bias + (552005654 * noise + (-1787955639 * drift + (crossMask * 441 + (mixedMask * -441
                + (keySaltMask * -441 + (key * -1787955198 + (offset * -1787956080 - 1478154965))))))),
            -402587648,
            925827072 * stage + (1859780608 * bias + (1553727488 * noise + (-1183186944 * drift + (67104753 * crossMask
                + (-67104753 * mixedMask + (keySaltMask * -67104753 + (-1116082190 * key + (-1250291696 * offset - 490274816))))))))
        )

        return when (selector) {
            1 -> {
                // args[0] must be a Context. A missing element or another type throws.
                val context = args[0] as Context
                val probe = DeviceIdSnapshotProvider(context)
                val result: Any?
                try {
                    // Every service fetch in this object uses the same cache id and method
                    // signature. The method is loaded only when the lookup misses.
                    var method = ReflectionCache.lookup(315472261)
                    if (method == null) {
                        val uptime = SystemClock.uptimeMillis()
                        // These three load arguments come from platform calls on fixed zero or
                        // empty inputs, and they are evaluated only on a cache miss.
                        val first = 1501 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)
                        val second = 52 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                        val uptimeAgain = SystemClock.uptimeMillis()
                        val marker = (1 - (if (uptimeAgain < 0L) -1 else if (uptimeAgain == 0L) 0 else 1)).toChar()
                        method = ReflectionCache.load(
                            first, second, marker, 1656238538, "setPivotYN16904",
                            arrayOf<Class<*>>(
                                java.lang.Long.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE,
                                Function0::class.java, java.lang.Integer.TYPE, Any::class.java
                            )
                        )
                    }
                    // The static method takes (long, boolean, boolean, Function0, int, Object), so
                    // the probe fills the Function0 slot. The cause of a failed invocation is
                    // rethrown so that callers see the original exception.
                    result = (method as Method).invoke(null, 0L, false, false, probe, 7, null)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // as? maps null or any non-ContentResolver result to null, so DeviceIdProvider may
                // receive null.
                val resolver = result as? ContentResolver
                DeviceIdProvider(resolver)
            }
            2 -> {
                val context = args[0] as Context
                val probe = SensorProbe(context)
                val result: Any?
                try {
                    var method = ReflectionCache.lookup(315472261)
                    if (method == null) {
                        val packed = ExpandableListView.getPackedPositionForGroup(0)
                        val first = 1500 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
                        val second = 52 - View.resolveSize(0, 0)
                        val marker = (Color.rgb(0, 0, 0) + 16777216).toChar()
                        method = ReflectionCache.load(
                            first, second, marker, 1656238538, "setPivotYN16904",
                            arrayOf<Class<*>>(
                                java.lang.Long.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE,
                                Function0::class.java, java.lang.Integer.TYPE, Any::class.java
                            )
                        )
                    }
                    result = (method as Method).invoke(null, 0L, false, false, probe, 7, null)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // A result that is not a SensorManager reaches SensorManagerHolder as null instead
                // of throwing.
                val manager = result as? SensorManager
                SensorManagerHolder(manager)
            }
            3 -> {
                val context = args[0] as Context
                val probe = InputManagerProbe(context)
                val result: Any?
                try {
                    var method = ReflectionCache.lookup(315472261)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                        val first = (if (fraction > 0.0F) 1 else if (fraction == 0.0F) 0 else -1) + 1500
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val second = 52 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                        val marker = TextUtils.getOffsetBefore("", 0).toChar()
                        method = ReflectionCache.load(
                            first, second, marker, 1656238538, "setPivotYN16904",
                            arrayOf<Class<*>>(
                                java.lang.Long.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE,
                                Function0::class.java, java.lang.Integer.TYPE, Any::class.java
                            )
                        )
                    }
                    result = (method as Method).invoke(null, 0L, false, false, probe, 7, null)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // A result that is not an InputManager reaches InputManagerHolder as null.
                val manager = result as? InputManager
                InputManagerHolder(manager)
            }
            4 -> {
                val collector = CameraInfoCollector(0)
                val current = cursor
                // (c xor 7) + ((c and 7) shl 1) equals c + 7, because xor adds without carries and
                // the shifted and adds them back. Cursor 1 gives seed 8.
                val next = (current xor 7) + ((current and 7) shl 1)
                seed = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                collector
            }
            5 -> {
                val context = args[0] as Context
                val idArgs = arrayOf<Any?>(context)
                val idSalt = OpaquePredicate.nextValue()
                val idDrift = OpaquePredicate.nextValue()
                // This cast throws ClassCastException unless the nested dispatch returns a
                // DeviceIdProvider, and only branch 1 builds one, so these arguments have to
                // resolve to branch 1.
                val deviceIdProvider = dispatch(
                    idArgs, OpaquePredicate.nextValue(), idDrift, 463118356, idSalt, -463118355,
                    OpaquePredicate.nextValue()
                ) as DeviceIdProvider
                // The ContentResolver for ResolverReader is fetched through its own probe, with
                // the same reflective call.
                val probe = ResolverProbe(context)
                val result: Any?
                try {
                    var method = ReflectionCache.lookup(315472261)
                    if (method == null) {
                        val elapsed = SystemClock.elapsedRealtimeNanos()
                        val first = (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 1499
                        val second = 51 - TextUtils.lastIndexOf("", '0', 0)
                        val marker = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                        method = ReflectionCache.load(
                            first, second, marker, 1656238538, "setPivotYN16904",
                            arrayOf<Class<*>>(
                                java.lang.Long.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE,
                                Function0::class.java, java.lang.Integer.TYPE, Any::class.java
                            )
                        )
                    }
                    result = (method as Method).invoke(null, 0L, false, false, probe, 7, null)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val resolver = result as? ContentResolver
                val reader = ResolverReader(resolver)
                val fallbackArgs = arrayOf<Any?>()
                val fallbackSalt = OpaquePredicate.nextValue()
                val fallbackDrift = OpaquePredicate.nextValue()
                // Only the else branch returns a FallbackIdSource, so the cast needs this selector
                // to fall outside 1..5. That branch reads no args.
                val fallback = dispatch(
                    fallbackArgs, OpaquePredicate.nextValue(), fallbackDrift, 1198362379, fallbackSalt, -1198362379,
                    OpaquePredicate.nextValue()
                ) as FallbackIdSource
                val collector = DeviceIdCollector(deviceIdProvider, reader, fallback)
                val current = seed
                // ((c or 0x37) shl 1) - (c xor 0x37) equals c + 55. Seed 8 gives cursor 63.
                val next = ((current or 0x37) shl 1) - (current xor 0x37)
                cursor = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                collector
            }
            else -> {
                val fallback = FallbackIdSource(0)
                // Adding 119 and reducing % 128 is the same as subtracting 9 mod 128. Cursor 1
                // gives seed 120.
                seed = (cursor + 119) % 128
                fallback
            }
        }
    }

    /**
     * Builds the components in a fixed order and passes all eight to SignalCollector. The nested
     * dispatch calls must land on branches 2, 3 and 4, or their casts throw ClassCastException.
     */
    @JvmStatic
    fun create(context: Context): SignalCollector {
        val configStore = ConfigStore(0)
        val current = cursor
        // This is cursor + 3, written as xor plus shifted and. Cursor 1 gives seed 4.
        seed = ((current xor 3) + ((current and 3) shl 1)) % 128

        val activityProbe = ActivityManagerProbe(context)
        val activityResult: Any?
        try {
            var method = ReflectionCache.lookup(315472261)
            if (method == null) {
                val packed = ExpandableListView.getPackedPositionForGroup(0)
                val first = 1500 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
                val second = 52 - TextUtils.getOffsetBefore("", 0)
                val marker = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                method = ReflectionCache.load(
                    first, second, marker, 1656238538, "setPivotYN16904",
                    arrayOf<Class<*>>(
                        java.lang.Long.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE,
                        Function0::class.java, java.lang.Integer.TYPE, Any::class.java
                    )
                )
            }
            activityResult = (method as Method).invoke(null, 0L, false, false, activityProbe, 7, null)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The ActivityManager and the root StatFs go into AndroidIdStore, and a probe that returns
        // another type leaves null there.
        val activityManager = activityResult as? ActivityManager

        val rootResult: Any?
        try {
            var method = ReflectionCache.lookup(315472261)
            if (method == null) {
                val first = 1499 - TextUtils.indexOf("", '0', 0)
                val second = MotionEvent.axisFromString("") + 53
                val marker = Color.alpha(0).toChar()
                method = ReflectionCache.load(
                    first, second, marker, 1656238538, "setPivotYN16904",
                    arrayOf<Class<*>>(
                        java.lang.Long.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE,
                        Function0::class.java, java.lang.Integer.TYPE, Any::class.java
                    )
                )
            }
            // RootStatFsProbe is passed as an existing instance and takes no Context, unlike
            // DataStatFsProbe.
            rootResult = (method as Method).invoke(null, 0L, false, false, RootStatFsProbe, 7, null)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val rootStatFs = rootResult as? StatFs

        val dataProbe = DataStatFsProbe(context)
        val dataResult: Any?
        try {
            var method = ReflectionCache.lookup(315472261)
            if (method == null) {
                val first = 1500 - View.MeasureSpec.makeMeasureSpec(0, 0)
                val second = Color.rgb(0, 0, 0) + 16777268
                val marker = (android.os.Process.myTid() shr 22).toChar()
                method = ReflectionCache.load(
                    first, second, marker, 1656238538, "setPivotYN16904",
                    arrayOf<Class<*>>(
                        java.lang.Long.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE,
                        Function0::class.java, java.lang.Integer.TYPE, Any::class.java
                    )
                )
            }
            dataResult = (method as Method).invoke(null, 0L, false, false, dataProbe, 7, null)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val dataStatFs = dataResult as? StatFs

        val androidIdStore = AndroidIdStore(activityManager, rootStatFs)

        val sensorArgs = arrayOf<Any?>(context)
        val sensorSalt = OpaquePredicate.nextValue()
        val sensorDrift = OpaquePredicate.nextValue()
        // This key and offset pair must select branch 2, or the SensorManagerHolder cast throws.
        val sensorManagerHolder = dispatch(
            sensorArgs, OpaquePredicate.nextValue(), sensorDrift, -702055656, sensorSalt, 702055658,
            OpaquePredicate.nextValue()
        ) as SensorManagerHolder

        val inputArgs = arrayOf<Any?>(context)
        val inputSalt = OpaquePredicate.nextValue()
        val inputDrift = OpaquePredicate.nextValue()
        // This pair must select branch 3, the only branch that returns an InputManagerHolder.
        val inputManagerHolder = dispatch(
            inputArgs, OpaquePredicate.nextValue(), inputDrift, 1917195221, inputSalt, -1917195218,
            OpaquePredicate.nextValue()
        ) as InputManagerHolder

        val stringDecoder = StringDecoder(context)
        OpaquePredicate.nextValue()
        OpaquePredicate.nextValue()

        val cameraArgs = arrayOf<Any?>()
        val cameraSalt = OpaquePredicate.nextValue()
        val cameraDrift = OpaquePredicate.nextValue()
        // This pair must select branch 4. Empty args are enough because that branch reads none.
        val cameraInfoCollector = dispatch(
            cameraArgs, OpaquePredicate.nextValue(), cameraDrift, 1850986577, cameraSalt, -1850986573,
            OpaquePredicate.nextValue()
        ) as CameraInfoCollector

        // A second ActivityManager is fetched through ActivityManagerSnapshotProvider for
        // ActivityManagerHolder, apart from the one given to AndroidIdStore.
        val snapshotProvider = ActivityManagerSnapshotProvider(context)
        val snapshotResult: Any?
        try {
            var method = ReflectionCache.lookup(315472261)
            if (method == null) {
                val first = 1500 - (KeyEvent.getMaxKeyCode() shr 16)
                val second = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 52
                val marker = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                method = ReflectionCache.load(
                    first, second, marker, 1656238538, "setPivotYN16904",
                    arrayOf<Class<*>>(
                        java.lang.Long.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE,
                        Function0::class.java, java.lang.Integer.TYPE, Any::class.java
                    )
                )
            }
            snapshotResult = (method as Method).invoke(null, 0L, false, false, snapshotProvider, 7, null)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val snapshotManager = snapshotResult as? ActivityManager
        val activityManagerHolder = ActivityManagerHolder(snapshotManager)
        val defaultSource = DefaultSource(0)

        val latest = cursor
        // ((c or 0x73) shl 1) - (c xor 0x73) is c + 115. With cursor 1 this sets seed to 116, and
        // adding 85 then sets cursor to 201 % 128 = 73.
        val state = (((latest or 0x73) shl 1) - (latest xor 0x73)) % 128
        seed = state
        val collector = SignalCollector(
            configStore, androidIdStore, sensorManagerHolder, inputManagerHolder, stringDecoder,
            cameraInfoCollector, activityManagerHolder, defaultSource
        )
        val next = state + 85
        cursor = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return collector
    }
}
