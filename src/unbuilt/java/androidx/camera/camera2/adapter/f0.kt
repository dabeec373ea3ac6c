/*
 * Packs many unrelated zero-argument actions into one function object. The constructor stores a
 * branch number and two operands, and invoke picks the branch and casts the operands to the types
 * that branch needs. The branches cover camera stream and frame-rate checks, video resolution
 * selection, writing a capture rate and a track to a muxer, scans over Compose runtime data, and
 * forwarding errors to executors. Others decode images, build the Room database, create serializer
 * descriptors, and make several callback or unregister calls. The branches share no state: each
 * call reads only a_4, b_4 and c_3, which never change after construction, so one instance can be
 * invoked any number of times.
 */
package androidx.camera.camera2.adapter

import android.app.ActivityManager
import android.content.Context
import android.graphics.ImageDecoder
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.MediaFormat
import android.net.Uri
import android.os.Build
import android.util.Range
import android.util.Size
import androidx.appcompat.widget.Z0
import androidx.camera.camera2.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.camera2.pipe.compat.V0
import androidx.camera.core.DynamicRange
import androidx.camera.core.impl.SurfaceConfig
import androidx.compose.runtime.A0
import androidx.compose.runtime.E0
import com.valnetia.mobilewidget.NetworkObserver
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.database.ValnetiaDatabase
import com.valnetia.mobilewidget.dependency.DependencyContainer
import com.valnetia.mobilewidget.model.local.LocalTransaction
import com.valnetia.mobilewidget.ui.check.TransactionCheckActivity
import com.valnetia.mobilewidget.ui.dialog.LinkDialogFragment
import com.valnetia.mobilewidget.ui.payments.processing.PaymentProcessingDialogFragment
import com.valnetia.mobilewidget.ui.payments.processing.PaymentProcessingFragment
import com.valnetia.mobilewidget.ui.quote.QuoteLambda
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.BitSet
import java.util.Collections
import java.util.Date
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref
import kotlin.text.Regex
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import okio.buffer
import zendesk.conversationkit.android.internal.M0
import zendesk.conversationkit.android.internal.Q0
import zendesk.conversationkit.android.model.A1
import zendesk.conversationkit.android.model.v0

/**
 * Runs one of several small actions, selected by [a_4], on the captured values [b_4] and [c_3].
 */
class f0(
    @JvmField val a_4: Int,
    @JvmField val b_4: Any?,
    @JvmField val c_3: Any?,
): () -> Any? {

    /**
     * Selects action 25, with the client as b_4 and the list as c_3.
     */
    constructor(list: List<*>, client: M0) : this(25, client, list)

    /**
     * The result depends on a_4. It is Unit for branches that only act, and otherwise a Boolean, a
     * Range, a track id, a list, a map, a descriptor, a drawable or the database.
     */
    override fun invoke(): Any? {
        // Each branch casts b_4 and c_3 to the types it expects. A mismatch with a_4 throws
        // ClassCastException.
        return when (a_4) {
            // Branch 0 answers whether every SurfaceConfig in c_3 has its stream use case among
            // those the camera advertises.
            0 -> {
                val supportsStreamConfig_Api35 = (b_4 as l0).a
                @Suppress("UNCHECKED_CAST")
                val combination = c_3 as List<SurfaceConfig>
                // Supported only when the camera advertises every stream use case of the combination
                var supported = false
                // Below API 33 this always yields false. It is also false when the key is absent
                // or the array is empty. An empty combination with a non-empty array yields true.
                if (Build.VERSION.SDK_INT >= 33) {
                    // The characteristic is read through d on the Z held in field a of b_4.
                    val availableUseCases =
                        (supportsStreamConfig_Api35 as androidx.camera.camera2.pipe.compat.Z)
                            .d(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES) as LongArray?
                    if (availableUseCases != null && availableUseCases.isNotEmpty()) {
                        // Copying the array into a HashSet makes each lookup below constant-time
                        // rather than a scan of the array.
                        val capabilitySet =
                            HashSet<Long>().apply {
                                availableUseCases.forEach { add(it) }
                            }
                        // For example, advertised use cases {1, 4} and a combination using 1 and 4
                        // give true. Adding a config whose use case is 3 gives false.
                        supported = combination.all { surfaceConfig ->
                            capabilitySet.contains(surfaceConfig.streamUseCase.value)
                        }
                    }
                }
                supported
            }
            // Branch 1 picks, from the camera's advertised target frame-rate ranges, the one whose
            // upper bound is 30 fps and whose lower bound is lowest.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val availableFpsRanges = (b_4 as androidx.camera.camera2.pipe.compat.Z)
                    .d(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES) as Array<Range<Int>>?
                val quirk = c_3 as AeFpsRangeLegacyQuirk
                var bestFpsRange: Range<Int>? = null
                // With no ranges reported, or an empty array, the result is null.
                if (availableFpsRanges.isNullOrEmpty()) return bestFpsRange
                // For example, ranges [15, 30], [30000, 30000] and [7, 30] become [15, 30], [30,
                // 30] and [7, 30]. [7, 30] is chosen because its lower bound is the smallest.
                for (fpsRange in availableFpsRanges) {
                    var upper = fpsRange.upper
                    var lower = fpsRange.lower
                    // Values of 1000 or more are taken to be in units of 1/1000 fps and are scaled down.
                    if (upper >= 1000) {
                        // For example, a reported range of [15000, 30000] becomes [15, 30], while
                        // [15, 30] is left unchanged.
                        upper /= 1000
                    }
                    // Each bound is scaled on its own, so only a bound of 1000 or more changes.
                    if (lower >= 1000) {
                        lower /= 1000
                    }

                    val updatedFpsRange = Range(lower, upper)
                    // Find the range with the lowest lower bound whose upper bound is 30
                    if (updatedFpsRange.upper != null &&
                        updatedFpsRange.upper == 30 &&
                        (
                                bestFpsRange == null ||
                                        updatedFpsRange.lower < bestFpsRange.lower
                                )
                    ) {
                        // A later range replaces the current choice only with a strictly smaller
                        // lower bound, which is why the first of several equal ranges is kept.
                        bestFpsRange = updatedFpsRange
                    }
                }
                // Only ranges whose scaled upper bound is exactly 30 are considered. If several
                // share the lowest lower bound, the first one wins. If none reach 30, the result
                // is null.
                bestFpsRange
            }
            2 -> {
                (b_4 as I).invoke(c_3 as androidx.camera.camera2.pipe.compat.c)
                Unit
            }
            // Branches 3 to 5 remove the availability callback c_3 from a CameraManager. Branch 4
            // reaches the manager through field c of b_4, and the other two use b_4 itself.
            3 -> (b_4 as CameraManager).unregisterAvailabilityCallback(c_3 as androidx.camera.camera2.pipe.compat.E)
            4 -> (b_4 as androidx.camera.camera2.pipe.compat.e0).c.unregisterAvailabilityCallback(c_3 as androidx.camera.camera2.pipe.compat.a0)
            5 -> (b_4 as CameraManager).unregisterAvailabilityCallback(c_3 as androidx.camera.camera2.pipe.compat.a0)
            // Branch 6 builds the video capabilities result. It combines the dynamic ranges that
            // both the camera and the codec support with, for each quality, the first listed size
            // that both the camera and the encoder accept.
            6 -> {
                val results_inputs_Api31 = c_3 as androidx.camera.video.r
                val encoderProfileHelper = results_inputs_Api31.b
                b_4 as androidx.camera.video.internal.encoder.H
                // A null from H.a ends the branch with a q() built without arguments.
                val encoderInfo = androidx.camera.video.internal.encoder.H.a(encoderProfileHelper)
                    ?: return androidx.camera.video.q()
                val cameraInfo = results_inputs_Api31.c
                val supportedDynamicRanges = cameraInfo.supportedDynamicRanges
                // Every early exit returns an empty q(), the same result as finding no usable
                // resolution.
                if (supportedDynamicRanges.isEmpty()) {
                    return androidx.camera.video.q()
                }
                // mime is the same field b that was read above as encoderProfileHelper. Here it is
                // the key into each profile map.
                val mime = results_inputs_Api31.b

                // Dynamic ranges for which the codec has at least one profile for this mime type
                val codecDynamicRanges = LinkedHashSet<DynamicRange>()
                @Suppress("UNCHECKED_CAST")
                val profilesByRange = androidx.camera.video.internal.config.f.g.value
                        as Map<DynamicRange, androidx.camera.video.internal.config.h>
                // A dynamic range is kept when any of its profile maps lists at least one profile
                // under mime. The collected profiles are used only for this check.
                for ((dynamicRange, profiles) in profilesByRange) {
                    val matchingProfiles = ArrayList<Any?>()
                    for (profileMap in profiles.a.values) {
                        val mimeProfiles = (profileMap as Map<*, *>)[mime] as Set<*>?
                        if (mimeProfiles != null) {
                            matchingProfiles.addAll(mimeProfiles)
                        }
                    }
                    if (matchingProfiles.isNotEmpty()) {
                        codecDynamicRanges.add(dynamicRange)
                    }
                }

                // intersect keeps the iteration order of the camera's supported ranges and drops
                // any range the codec has no profile for.
                val candidateDynamicRanges = supportedDynamicRanges.intersect(codecDynamicRanges)
                if (candidateDynamicRanges.isEmpty()) {
                    return androidx.camera.video.q()
                }

                // The camera's resolutions are copied into a HashSet, so each candidate size is
                // checked in constant time.
                val supportedSizes = cameraInfo.getSupportedResolutions(34).toHashSet()
                // Only entries of type f in s.i are treated as qualities. Anything else in that
                // list is dropped.
                val qualities = ArrayList(androidx.camera.video.s.i as List<*>)
                    .filterIsInstance<androidx.camera.video.f>()
                // For each quality, pick the first typical size that the camera and the encoder both support
                val supportedResolutions =
                    qualities.mapNotNull { quality ->
                        @Suppress("UNCHECKED_CAST")
                        (quality.m as List<Size>).find { resolution ->
                            supportedSizes.contains(resolution) && encoderInfo.m(
                                resolution.width,
                                resolution.height
                            )
                        }?.let { resolution ->
                            quality to resolution
                        }
                    }.toMap()

                // For example, if a quality lists 1920x1080 and then 1280x720, and the camera
                // lacks 1920x1080, it maps to 1280x720 provided m accepts 1280 by 720. Qualities
                // with no matching size are left out, and when none match, the result equals the
                // earlier empty cases.
                if (supportedResolutions.isEmpty()) androidx.camera.video.q()
                else androidx.camera.video.q(supportedResolutions, candidateDynamicRanges)
            }
            // Branch 7 adds a video track described by the MediaFormat c_3 to the muxer held in
            // the config of b_4. It writes the capture rate as a metadata entry first when one is
            // present, and returns the new track's id.
            7 -> {
                val metadata = c_3 as MediaFormat
                val videoOutputConfig_Api22_29 = (b_4 as androidx.camera.camera2.config.c).c_3 as Z0
                // The flag a_4 on the output config must be false before a track is added here.
                io.sentry.config.a.B(!videoOutputConfig_Api22_29.a_4)
                try {
                    // -Float.MAX_VALUE marks an absent "capture-rate" key, so the metadata entry
                    // is written only when the format carries the key.
                    val captureRate = androidx.media3.common.util.a.j(metadata, "capture-rate", -Float.MAX_VALUE)
                    val muxer = videoOutputConfig_Api22_29.d as androidx.media3.muxer.e
                    // Create custom metadata
                    if (captureRate != -Float.MAX_VALUE) {
                        // The float's bits are written most significant byte first. For example,
                        // 30f has bits 0x41F00000, giving the bytes 41 F0 00 00.
                        val intBits = java.lang.Float.floatToIntBits(captureRate)
                        val valueBytes = byteArrayOf(
                            (intBits shr 24).toByte(),
                            (intBits shr 16).toByte(),
                            (intBits shr 8).toByte(),
                            intBits.toByte()
                        )
                        muxer.e(androidx.media3.container.b("com.android.capture.fps", valueBytes, 0, 23))
                    }
                    // The track is built from a format derived from the MediaFormat, so keys the
                    // muxer does not understand do not reach the track.
                    val trackFormat = androidx.media3.common.util.a.d(metadata)
                    // Track ids come from a counter on the muxer that is bumped on every call, so
                    // each added track gets the next id.
                    val trackId = muxer.f
                    muxer.f = trackId + 1
                    val tracks = muxer.c
                    // The track gets the id just reserved, the derived format and tracks.c, and is
                    // then added to both tracks.d and muxer.d.
                    val track = androidx.media3.muxer.h(trackId, trackFormat, tracks.c)
                    val sortedTracks = tracks.d
                    sortedTracks.add(track)
                    // The sorted list is re-sorted after every insertion, so it stays ordered
                    // however tracks are added.
                    Collections.sort(sortedTracks, androidx.compose.runtime.q(22))
                    // muxer.d keeps insertion order, unlike the sorted list above, so the two
                    // lists can order the same tracks differently.
                    muxer.d.add(track)
                    trackId
                } catch (e: androidx.media3.muxer.g) {
                    // The muxer's checked exception is rethrown unchecked, because invoke declares
                    // no exceptions.
                    throw RuntimeException(e)
                }
            }
            // Branch 8 passes every live value of the hashed collection b_4 to v on c_3 by walking
            // its metadata words, and returns Unit.
            8 -> {
                val hybridList = b_4 as androidx.collection.J<*>
                val values = hybridList.b

                val group = hybridList.a_4
                // last is the index of the final metadata word visited. An array of fewer than two
                // words makes it negative, so nothing is visited.
                val last = group.size - 2
                if (last >= 0) {
                    var index = 0
                    while (true) {
                        var slot = group[index]
                        // Skip metadata words in which every slot is empty or deleted
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // The last metadata word holds only 7 slots, so it is scanned with 7
                            // instead of 8: when index < last, (index - last) is negative, its
                            // inverse is non-negative and shifting by 31 gives 0, so to = 8; when
                            // index == last, the inverse of 0 is -1, shifting gives 1, and to = 7.
                            val to = 8 - ((index - last).inv() ushr 31)
                            for (slotIndex in 0 until to) {
                                // A slot whose low byte is below 128 has its high bit clear and
                                // holds a live entry; empty and deleted slots have the high bit
                                // set and are skipped.
                                if ((slot and 0xffL) < 128L) {
                                    // Each metadata word covers 8 slots, so word 2, slot 3 maps to
                                    // value index 2 * 8 + 3 = 19.
                                    val valueIndex = (index shl 3) + slotIndex
                                    (c_3 as androidx.compose.runtime.x).v(values[valueIndex])
                                }
                                // Shifting right by 8 moves the next slot's byte into the low
                                // position. shr keeps the sign bit, but only the low byte is ever
                                // tested.
                                slot = slot shr 8
                            }

                            // A partial scan happens only on the last word, so the loop ends
                            // there.
                            if (to != 8) break
                        }
                        // Full words carry on until index reaches last, so every word from 0 to
                        // last is visited once.
                        if (index == last) break
                        index++
                    }
                }
                Unit
            }
            // Branch 9 finds where c_3 sits in a composition's data and returns the chain of data
            // from that group up to the root. It matches a group key first and then any slot of
            // that group. The result is an empty list when B_2 is false or nothing matches.
            9 -> {
                val local = (b_4 as androidx.compose.runtime.tooling.c).a
                if (!local.B_2) return emptyList<Any?>()
                val composition = local.c
                // b() opens a reader on the composition. The finally below closes it.
                val reader = composition.b()

                // Search for a group whose key, or one of whose slots, holds the value
                var inspector: androidx.compose.runtime.tooling.h? = null
                try {
                    var group = 0
                    // Groups are visited in index order. Within a group the key is checked before
                    // any slot, so the earliest match wins.
                    search@ while (group < composition.b) {
                        if (reader.j(group)) {
                            val key = reader.l(group)
                            // Matching is by identity, either on the value itself or on an A0
                            // whose field a is that value.
                            if (key === c_3 || (key as? A0)?.a === c_3) {
                                inspector = androidx.compose.runtime.tooling.h(group, null)
                                break@search
                            }
                        }
                        val groups = reader.b
                        val slotsStart = E0.c(group, groups)
                        val next = group + 1
                        // A group's slots run up to the slot start stored at entry next * 5 + 4 of
                        // the next group. For the last group they run up to reader.e.
                        val slotCount = (if (next < reader.c) groups[next * 5 + 4] else reader.e) - slotsStart
                        // For example, if this group's slots start at 10 and the next group's
                        // stored start is 14, slotCount is 4 and slots 0 to 3 are read.
                        for (slot in 0 until slotCount) {
                            val data = reader.g(group, slot)
                            if (data === c_3 || (data as? A0)?.a === c_3) {
                                inspector = androidx.compose.runtime.tooling.h(group, slot)
                                break@search
                            }
                        }
                        group = next
                    }
                } finally {
                    // The reader is closed on every path, including a match that breaks out early
                    // and any exception.
                    reader.c()
                }
                val found = inspector ?: return emptyList<Any?>()

                // Walk from the found group up through its parents, collecting each step
                var group = found.a
                // B_2 is checked again so that nothing is collected when the flag no longer holds.
                val resultList: List<Any?> = if (local.B_2) {
                    // A second reader is opened for the upward walk and closed in the finally
                    // below, separately from the search reader.
                    val root = composition.b()
                    try {
                        val builder: androidx.camera.video.internal.encoder.D = androidx.compose.runtime.tooling.i(root)
                        var parent = root.o(group)
                        var anchor = root.a(group)
                        // The first recorded data is the matched slot index, or null when the
                        // match was on the group key.
                        var data: Any? = found.b
                        // The walk stops once a parent index is negative. Each step records the
                        // data for the current group, then moves up one level, carrying the
                        // child's anchor as the next data.
                        while (group >= 0) {
                            root.a.g(group)
                            builder.w(null, data)
                            if (parent >= 0) {
                                val parentAnchor = root.a(parent)
                                val grandParent = root.o(parent)
                                data = anchor
                                anchor = parentAnchor
                                group = parent
                                parent = grandParent
                            } else {
                                group = parent
                                data = anchor
                            }
                        }
                        @Suppress("UNCHECKED_CAST")
                        builder.b_4 as ArrayList<Any?>
                    } finally {
                        root.c()
                    }
                } else {
                    emptyList()
                }
                // The result is returned as a new list.
                resultList.plus(emptyList<Any?>())
            }
            // Branch 10 runs a b built from c_3 on the executor b_4 and returns Unit without
            // waiting for it.
            10 -> {
                val outcomeData2 = c_3 as androidx.credentials.j

                val exception = androidx.credentials.playservices.b(outcomeData2, 8)
                (b_4 as Executor).execute(exception)
                Unit
            }
            // Branches 11 and 12 differ only in the callback type, the getter used for its
            // executor, and the number passed to z.
            11 -> {
                val callback2 = b_4 as androidx.credentials.playservices.controllers.identityauth.beginsignin.c
                val executor = callback2.f()
                val exception = c_3 as androidx.credentials.v

                // The error is handed to the callback on the callback's own executor.
                executor.execute(androidx.camera.video.internal.encoder.z(8, callback2, exception))
                Unit
            }
            12 -> {
                val callback2 = b_4 as androidx.credentials.playservices.controllers.identityauth.getsigninintent.b
                val executor = callback2.g()
                val exception = c_3 as androidx.credentials.v

                // The error is handed to the callback on the callback's own executor.
                executor.execute(androidx.camera.video.internal.encoder.z(13, callback2, exception))
                Unit
            }
            // Branch 13 decodes a drawable with ImageDecoder from the source in init. ref, init
            // and c_3 go to the header listener y. The decoded drawable is the branch's result.
            13 -> {
                val result = c_3 as kotlin.jvm.internal.r

                val ref = Ref.ObjectRef<ImageDecoder>()
                val init = b_4 as coil.decode.B
                var source: coil.decode.C = init.a_4
                // j() is read here only to compare the leading bytes. Rewrapping calls j() on the
                // source again.
                val bufferedSource = source.j()
                // A source starting with either of the two signatures in coil.decode.t is
                // rewrapped through coil.decode.s before decoding.
                if (
                    bufferedSource.rangeEquals(0L, coil.decode.t.b)
                    || bufferedSource.rangeEquals(0L, coil.decode.t.a)
                ) {
                    // source is reassigned, so both the decode and the finally below use the
                    // rewrapped F.
                    source = coil.decode.F(
                        coil.decode.s(source.j()).buffer(),
                        coil.decode.D(init.b.a, 1),
                        null
                    )
                }

                try {
                    ImageDecoder.decodeDrawable(init.b(source), coil.decode.y(ref, init, result))
                } finally {
                    // The decoder is closed only if the header callback stored one in ref. The
                    // source is closed whether or not decoding succeeds.
                    ref.element?.close()
                    source.close()
                }
            }
            // Branch 14 creates ValnetiaDatabase: it fills the configuration V0, loads the
            // generated _Impl class by reflection, and then checks that the supplied
            // auto-migration specs and type converters match exactly those the database requires.
            14 -> {
                // Name, passphrase and factory are built in src/main/java/androidx/camera/camera2/adapter/f0.kt;
                // this is the inlined copy of Room's builder that followed them.
                val migrationList = ArrayList<Any?>()
                val typeConvertersList = ArrayList<Any>()
                val autoMigrationSpecs = ArrayList<Any>()
                val journalMode = androidx.room.q.AUTOMATIC

                val migrationContainer = androidx.room.r(0)
                val migrationsNotRequiredFrom = mutableSetOf<Int>()

                val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                // With AUTOMATIC, write-ahead logging is chosen only when an ActivityManager
                // exists and the device is not low-RAM. Otherwise TRUNCATE is used.
                val resolvedJournalMode =
                    if (journalMode != androidx.room.q.AUTOMATIC)
                        journalMode
                    else
                        if (activityManager != null && !activityManager.isLowRamDevice) {
                            androidx.room.q.WRITE_AHEAD_LOGGING
                        }
                        else
                            androidx.room.q.TRUNCATE


                // The configuration is filled field by field. f receives it below, and its f_3 is
                // read again to set write-ahead logging.
                val androidSqlite_29 = V0()
                androidSqlite_29.a_4 = context
                androidSqlite_29.b = name
                androidSqlite_29.c_3 = factory
                androidSqlite_29.d = migrationContainer
                androidSqlite_29.e = migrationList
                androidSqlite_29.f_3 = resolvedJournalMode
                androidSqlite_29.g_3 = typeConvertersList
                androidSqlite_29.h_2 = autoMigrationSpecs

                val fullPackage = ValnetiaDatabase::class.java.getPackage()!!.name
                // For a class a.b.Outer.Inner in package a.b this yields "Outer_Inner_Impl", which
                // is then loaded as "a.b.Outer_Inner_Impl".
                val name_ = ValnetiaDatabase::class.java.canonicalName!!
                        .let { name ->
                            (if (fullPackage.isEmpty()) {
                                name
                            } else {
                                name.substring(fullPackage.length + 1)
                            })
                                .replace('.', '_')
                        }
                        .let { "${it}_Impl" }
                // The generated implementation is created reflectively through its no-argument
                // constructor. Each lookup or access failure is rethrown as a RuntimeException
                // naming the class.
                return (try {
                    // Passing true runs the generated class's static initialisers on load. The
                    // loader of ValnetiaDatabase is used to resolve the class.
                    Class.forName(
                        if (fullPackage.isEmpty()) {
                            name_
                        } else {
                            "$fullPackage.$name_"
                        },
                        true,
                        ValnetiaDatabase::class.java.classLoader
                    ).getDeclaredConstructor().newInstance()
                } catch (e: ClassNotFoundException) {
                    throw RuntimeException(
                        "Cannot find implementation for ${ValnetiaDatabase::class.java.canonicalName}. $name_ does not exist"
                    )
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(
                        "Cannot access the constructor ${ValnetiaDatabase::class.java.canonicalName}"
                    )
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to create an instance of ${ValnetiaDatabase::class.java.canonicalName}"
                    )
                } as ValnetiaDatabase).apply {
                    // d is assigned from f applied to the configuration before any check runs, so
                    // a failing check still leaves d set on the discarded instance.
                    d = f(androidSqlite_29)

                    val requiredAutoMigrationSpecs = i()
                    val usedSpecIndices = BitSet() // Indices of autoMigrationSpecs matched with a spec requested by the database
                    // Pass 1: iterate over auto migration specs required by the database to ensure the
                    //   configuration contains them and if so, keep track of them
                    @Suppress("UNCHECKED_CAST")
                    for (clazz in requiredAutoMigrationSpecs as Set<Class<*>>) {
                        var providedSpecIndex = -1 // -1 means not found
                        // Specs are searched from the end of the list, so when several match, the
                        // one added last is used.
                        for (specIndex in autoMigrationSpecs.indices.reversed()) {
                            if (clazz.isAssignableFrom(autoMigrationSpecs[specIndex].javaClass)) {
                                usedSpecIndices.set(specIndex)
                                providedSpecIndex = specIndex
                                break
                            }
                        }
                        if (providedSpecIndex < 0) {
                            throw IllegalArgumentException(
                                "A required auto migration spec (${clazz.canonicalName}) is missing in the"
                                        + " database configuration."
                            )
                        }
                        // The spec is stored under the required class, so a lookup by that class
                        // returns the matching spec chosen above.
                        g[clazz] = autoMigrationSpecs[providedSpecIndex]
                    }

                    // Pass 2: are there any extra auto migration specs we don't need?
                    autoMigrationSpecs.indices.forEach { specIndex ->
                        if (!usedSpecIndices[specIndex]) {
                            throw IllegalArgumentException(
                                "Unexpected auto migration specs found. " +
                                        "Annotate AutoMigrationSpec implementation with " +
                                        "@ProvidedAutoMigrationSpec annotation or remove this " +
                                        "spec from the builder."
                            )
                        }
                    }
                    // The auto-migrations come from g applied to the spec map just filled. The
                    // first one left over is turned into the thrown exception by l.
                    val autoMigrations = this.g(this.g).iterator()
                    // If any auto-migration remains after the specs are registered, construction
                    // fails with the first one.
                    if (autoMigrations.hasNext()) {
                        throw androidx.activity.result.g.l(autoMigrations)
                    }
                    ValnetiaDatabase.n(androidx.room.u::class.java, h()) as androidx.room.u?
                    ValnetiaDatabase.n(androidx.room.a::class.java, h()) as androidx.room.a?
                    h().setWriteAheadLoggingEnabled(androidSqlite_29.f_3 == androidx.room.q.WRITE_AHEAD_LOGGING)
                    f = migrationList
                    b = androidx.arch.core.executor.b.c
                    c = androidx.room.x()

                    val requiredTypeConverters = j()
                    val usedConverterIndices = BitSet()
                    @Suppress("UNCHECKED_CAST")
                    for ((converterClass, providedClassList) in requiredTypeConverters as Map<Class<*>, List<Class<*>>>) {
                        // A required class may list several provided classes, and each one must be
                        // matched separately.
                        for (providedClass in providedClassList) {
                            var providedConverterIndex = -1 // -1 means not found
                            // As with the specs, the converter added last wins when several are
                            // assignable to the required class.
                            for (converterIndex in typeConvertersList.indices.reversed()) {
                                if (providedClass.isAssignableFrom(typeConvertersList[converterIndex].javaClass)) {
                                    usedConverterIndices.set(converterIndex)
                                    providedConverterIndex = converterIndex
                                    break
                                }
                            }
                            if (providedConverterIndex < 0) {
                                throw IllegalArgumentException(
                                    "A required type converter (${providedClass}) for" +
                                            " ${converterClass.canonicalName} is missing in the database" +
                                            " configuration."
                                )
                            }
                            // Converters are stored under the provided class, not under
                            // converterClass.
                            k[providedClass] = typeConvertersList[providedConverterIndex]
                        }
                    }
                    // Every provided converter must match a required one, or construction fails.
                    typeConvertersList.indices.reversed().forEach { converterIndex ->
                        if (!usedConverterIndices[converterIndex]) {
                            throw IllegalArgumentException(
                                "Unexpected type converter ${typeConvertersList[converterIndex]}. " +
                                        "Annotate TypeConverter class with @ProvidedTypeConverter " +
                                        "annotation or remove this converter from the builder."
                            )
                        }
                    }
                }

            }
            // Branch 15 removes the network callback c_3 from the observer's ConnectivityManager.
            // The platform throws IllegalArgumentException for a callback that is not registered.
            15 -> (b_4 as NetworkObserver).connectivityManager.unregisterNetworkCallback(c_3 as coil.network.g)
            // Branch 16 shows the transaction c_3 on the activity b_4 and returns Unit.
            16 -> {
                (b_4 as TransactionCheckActivity).showTransaction(c_3 as LocalTransaction)
                Unit
            }
            // Branches 18 and 19 both call y.l with a fragment and a string, but the operands sit
            // in swapped slots. Branch 19 does nothing when its string is null.
            18 -> {
                com.google.firebase.firestore.util.y.l(b_4 as PaymentProcessingFragment, c_3 as String)
                Unit
            }
            19 -> {
                (b_4 as String?)?.let {
                    com.google.firebase.firestore.util.y.l(c_3 as PaymentProcessingDialogFragment, it)
                }
                Unit
            }
            // Branch 20 searches c_3 with b_4 converted to a Pattern and wraps the first match,
            // together with the input, in k.
            20 -> {
                val input = c_3 as String
                (b_4 as Regex).toPattern().matcher(input).run {
                    // find(0) searches from the start of the input. The result is null when
                    // nothing matches.
                    if (find(0)) kotlin.text.k(this, input) else null
                }
            }
            // Branches 21 and 23 both build a descriptor named b_4 through x.k with no type
            // parameters. They differ in the kind passed and in the builder given as the last
            // argument.
            21 -> com.google.firebase.firestore.util.x.k(
                b_4 as String,
                kotlinx.serialization.descriptors.c.c,
                emptyArray<kotlinx.serialization.descriptors.g>(),
                kotlinx.serialization.f(c_3 as kotlinx.serialization.g, 0)
            )
            // Branch 22 returns the descriptor already held in field c of the serializer b_4.
            // Otherwise it builds one named c_3 that has one element per enum constant, added by
            // name with false.
            22 -> {
                val serializer = b_4 as kotlinx.serialization.a
                var descriptor: kotlinx.serialization.internal.U? = serializer.c as kotlinx.serialization.internal.u?
                if (descriptor == null) {
                    @Suppress("UNCHECKED_CAST")
                    val values = serializer.b as Array<Enum<*>>
                    val created = kotlinx.serialization.internal.u(c_3 as String?, values.size)
                    for (value in values) {
                        created.k(value.name, false)
                    }
                    descriptor = created
                }
                descriptor
            }
            23 -> com.google.firebase.firestore.util.x.k(
                b_4 as String,
                kotlinx.serialization.descriptors.k.e,
                emptyArray<kotlinx.serialization.descriptors.g>(),
                QuoteLambda(c_3 as kotlinx.serialization.a, 13)
            )
            // Branch 24 builds a map from each alternative JSON name to the index of the element
            // of b_4 that declares it, under the Json configuration c_3.
            24 -> {
                // Maps every alternative JSON name to the index of the element declaring it
                val names = LinkedHashMap<String, Int>()
                val json = c_3 as kotlinx.serialization.json.c
                val descriptor = b_4 as kotlinx.serialization.descriptors.g
                kotlinx.serialization.json.internal.m.p(descriptor, json)
                val elementCount = descriptor.f()
                for (i in 0 until elementCount) {
                    // An element with more than one names annotation is treated as having none,
                    // because singleOrNull returns null for it.
                    val jsonNames = (descriptor.h(i) as Iterable<*>)
                        .filterIsInstance<kotlinx.serialization.json.w>()
                        .singleOrNull()
                    val alternativeNames = jsonNames?.names
                    if (alternativeNames != null) {
                        for (name in alternativeNames) {
                            // The label only changes the wording of the error: "enum value" for
                            // enum descriptors and "property" otherwise.
                            val declaration =
                                if (descriptor.e() == kotlinx.serialization.descriptors.j.b) "enum value" else "property"
                            // An alternative name may belong to only one element. A repeat, even
                            // within the same element, throws.
                            if (names.containsKey(name)) {
                                throw kotlinx.serialization.l(
                                    "The suggested name '$name' for $declaration ${descriptor.g(i)} is already one of the names for $declaration ${descriptor.g(names.getValue(name))} in $descriptor"
                                )
                            }
                            // For example, element 0 with names a and b, and element 2 with name
                            // c, give {a=0, b=0, c=2}.
                            names[name] = i
                        }
                    }
                }
                // When no element declares alternative names, the result is an empty map rather
                // than the builder.
                if (names.isEmpty()) emptyMap<String, Int>() else names
            }
            // Branch 25 calls o with the list c_3 and the field a of b_4.
            25 -> (b_4 as M0).run {
                zendesk.conversationkit.android.o(c_3 as List<*>, a)
            }
            // Branch 26 calls t with the fields g_3, k and l of b_4 and the field b of the image
            // c_3.
            26 -> (b_4 as v0).run {
                val cachedImage = c_3 as Q0

                zendesk.conversationkit.android.t(g_3, k, cachedImage.b, l)
            }
            27 -> {
                (b_4 as zendesk.conversationkit.android.b).e(c_3 as zendesk.android.internal.m)
                Unit
            }
            // Branch 28 creates a temporary JPEG file in the cache directory and gets a content
            // URI for it. It reports the URI through c, starts the launcher g_3 with it, and
            // stores c_3 in h.
            28 -> {
                val launcherHost = b_4 as zendesk.messaging.android.internal.b
                val context = launcherHost.e
                // The time stamp uses the default locale, so the file name's digits follow the
                // device's locale settings.
                val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
                // The file name starts with "JPEG_" plus the local time stamp, and the file is
                // placed in the cache directory. createTempFile has already created it, so
                // createNewFile only returns false.
                val file = File.createTempFile(String.format("JPEG_%s_", timestamp), ".jpg", context.cacheDir)
                file.createNewFile()
                file.deleteOnExit()
                // Create a URI that can be used for the camera intent
                val authority = androidx.camera.camera2.pipe.graph.a.k(context.packageName, ".zendesk.messaging.provider")
                // The URI is obtained through the application context and an authority built from
                // the package name, rather than from a plain file path.
                val fileUri = androidx.core.content.c.getUriForFile(context.applicationContext, authority, file)
                // Nothing is stored or launched when no URI is produced.
                if (fileUri != null) {
                    launcherHost.i = fileUri
                    launcherHost.c.invoke(listOf(fileUri))
                    // By this point the URI has already been stored and reported through c. A
                    // missing launcher then throws after those side effects.
                    val cameraLauncher = launcherHost.g_3
                        ?: throw UninitializedPropertyAccessException(
                            "lateinit property cameraLauncher has not been initialized"
                        )
                    cameraLauncher.a(fileUri)
                    // h is set only after the launcher has been started, and only when a URI was
                    // produced.
                    launcherHost.h = c_3 as zendesk.messaging.android.internal.conversationscreen.T
                }
                Unit
            }
            else -> {
                // Every a_4 without its own case, including 17 and anything from 29 upward, ends
                // here and expects a message in b_4 and a callback in c_3.
                val message = b_4 as zendesk.messaging.android.internal.model.c
                // The callback runs only for messages whose h is an A1. Other messages are
                // ignored.
                if (message.h is A1) {
                    @Suppress("UNCHECKED_CAST")
                    (c_3 as (zendesk.conversationkit.android.model.Z) -> Any?).invoke(message.i)
                }
                Unit
            }
        }
    }
}
