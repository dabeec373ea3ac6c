/*
 * Acts as one function object that switches on a_4 among nine bodies, each casting the four
 * captured fields and the argument to its own types, so a caller must pair a_4 with fields of the
 * matching kinds. Case 0 settles a capture request's deferred or, when the camera was closed,
 * launches f1 with it. Cases 1 to 4 turn credential responses into results or errors posted to a
 * callback executor, or start a HiddenActivity with a PendingIntent. Case 5 keeps per-day date
 * sets and a running count in preferences. Case 6 filters scanned barcodes by a crop window before
 * reporting them, and the last two cases route a message by the type of one of its fields.
 */
package androidx.camera.camera2.impl

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.os.CancellationSignal
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity
import androidx.credentials.playservices.k
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import zendesk.conversationkit.android.model.A1
import zendesk.conversationkit.android.model.I1
import zendesk.conversationkit.android.model.N0
import zendesk.conversationkit.android.model.X0

/**
 * Runs one of several callbacks, chosen by [a_4], over the captured values.
 */
class c1(
    @JvmField val b_4: Any?,
    @JvmField val c_3: Any?,
    @JvmField val d_3: Any?,
    @JvmField val e_3: Any?,
    @JvmField val a_4: Int
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Every value other than 0 to 7 falls to the else branch.
        return when (a_4) {
            0 -> {
                // A null arg means success; any non-null throwable is a failure.
                val throwable = arg as Throwable?
                val request = d_3 as d1
                // Only an ImageCaptureException with ERROR_CAMERA_CLOSED takes this path, and the
                // request's deferred is not completed here; the request goes to f1 whole, with the
                // control in b_4 and the z1 in e_3.
                if (throwable is ImageCaptureException && throwable.imageCaptureError == ImageCapture.ERROR_CAMERA_CLOSED) {
                    val control = b_4 as k1
                    kotlinx.coroutines.H.A(control.b.f, null, null, f1(control, e_3 as z1, request, null), 3)
                } else {
                    val result = request.d
                    // On success the value comes from c_3.getCompleted(), so c_3 is expected to
                    // have finished by the time arg is null.
                    val deferred = c_3 as kotlinx.coroutines.K<*>
                    if (throwable != null) {
                        // A CancellationException goes to o and any other throwable to V, so the
                        // two kinds of failure reach the result by different calls.
                        if (throwable is CancellationException) result.o(throwable) else result.V(throwable)
                    } else {
                        result.G(deferred.getCompleted())
                    }
                }
                Unit
            }
            1 -> {
                val signal = c_3 as CancellationSignal
                val senderExecutor = d_3 as Executor
                val callb = e_3 as androidx.credentials.j
                val response = arg as com.google.android.gms.auth.blockstore.restorecredential.c?
                try {
                    // A null response throws here, and the catch below reports that the same way
                    // as a missing key or a failure building the response.
                    val data: Bundle = response!!.a
                    val jsonString = data.getString("androidx.credentials.BUNDLE_KEY_CREATE_RESTORE_CREDENTIAL_RESPONSE")
                        ?: throw androidx.credentials.exceptions.h("The response bundle did not contain the response data. This should not happen.", 1)
                    val createResponse = androidx.credentials.i(jsonString, data)
                    // The response is posted on senderExecutor only while k.a(signal) returns
                    // false; otherwise it is dropped.
                    if (!k.a(signal)) {
                        senderExecutor.execute(androidx.camera.video.internal.encoder.z(6, callb, createResponse))
                    }
                } catch (e: Exception) {
                    if (!k.a(signal)) {
                        // Any exception from unwrapping or building the response, including the
                        // one thrown for a missing key, reaches callb through d with tag 1.
                        senderExecutor.execute(androidx.credentials.playservices.d(callb, e, 1))
                    }
                }
                Unit
            }
            2 -> {
                val signal = c_3 as CancellationSignal
                val executorRef = d_3 as Executor
                val callRef = e_3 as androidx.credentials.j
                val response = arg as com.google.android.gms.auth.blockstore.restorecredential.e?
                try {
                    // The bundle in response.a is wrapped under the restore-credential type
                    // string; a null response or a failure here lands in the catch.
                    val resultModel = androidx.credentials.v(com.google.android.gms.common.wrappers.b.f("androidx.credentials.TYPE_RESTORE_CREDENTIAL", response!!.a))
                    if (!k.a(signal)) {
                        executorRef.execute(androidx.credentials.playservices.controllers.e(callRef, resultModel, 1))
                    }
                } catch (e: Exception) {
                    if (!k.a(signal)) {
                        // Failures take the same d runnable as case 1, but with 2 as its last
                        // argument.
                        executorRef.execute(androidx.credentials.playservices.d(callRef, e, 2))
                    }
                }
                Unit
            }
            3 -> {
                val result = arg as com.google.android.gms.identitycredentials.f
                // result.a may hold a PendingIntent and result.b_4 credential data; both can be
                // present at once.
                val intentSender: PendingIntent? = result.a
                val signal = b_4 as CancellationSignal
                val executor = d_3 as Executor
                val callback = e_3 as androidx.credentials.j
                val credentialData = result.b_4
                // Outcomes: with both present and the data yielding a g, the activity starts and
                // the response is posted; with only data that yields no g, callback gets b with 9;
                // with only an intent, the activity starts and nothing else is posted.
                if (intentSender != null || credentialData != null) {
                    val controllerHolder = c_3 as androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.d
                    if (intentSender != null) {
                        val launchIntent = Intent(controllerHolder.e, HiddenActivity::class.java)
                        // The intent targets HiddenActivity, is passed with controllerHolder.i and
                        // the tag string to d.a, and carries the PendingIntent as
                        // EXTRA_FLOW_PENDING_INTENT.
                        androidx.credentials.playservices.controllers.d.a(controllerHolder.i, launchIntent, "CREATE_PUBLIC_KEY_CREDENTIAL")
                        launchIntent.putExtra("EXTRA_FLOW_PENDING_INTENT", intentSender)
                        try {
                            controllerHolder.e.startActivity(launchIntent)
                        } catch (e: Exception) {
                            if (!k.a(signal)) {
                                // A failed launch is reported on controllerHolder.g through its
                                // own a runnable, not on the executor captured in d_3.
                                controllerHolder.g.execute(androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.a(controllerHolder, 0))
                            }
                        }
                    }
                    if (credentialData != null) {
                        val responseModel = androidx.media3.common.audio.h.f(credentialData.a, credentialData.b_4)
                        // Only a model of type g is posted and ends the case; any other model
                        // falls through to the intentSender check.
                        if (responseModel is androidx.credentials.g) {
                            if (!k.a(signal)) {
                                executor.execute(androidx.camera.video.internal.encoder.z(15, callback, responseModel))
                            }
                            return Unit
                        }
                    }
                    // With no PendingIntent, credential data that gave no g still produces a
                    // callback, so the caller always hears back on this path unless k.a(signal) is
                    // true.
                    if (intentSender == null) {
                        if (!k.a(signal)) {
                            executor.execute(androidx.credentials.playservices.b(callback, 9))
                        }
                    }
                } else {
                    // With neither a PendingIntent nor credential data, callback gets b with 10.
                    if (!k.a(signal)) {
                        executor.execute(androidx.credentials.playservices.b(callback, 10))
                    }
                }
                Unit
            }
            4 -> {
                val response = arg as com.google.android.gms.identitycredentials.n
                val signal = b_4 as CancellationSignal
                // No launch happens when k.a(signal) is true; as in case 3, the PendingIntent in
                // response.a rides on a HiddenActivity intent, here tagged BEGIN_SIGN_IN, and a
                // successful launch posts nothing.
                if (!k.a(signal)) {
                    val controller = c_3 as androidx.credentials.playservices.controllers.identitycredentials.getcredential.a
                    val launchIntent = Intent(controller.e, HiddenActivity::class.java)
                    androidx.credentials.playservices.controllers.d.a(controller.i, launchIntent, "BEGIN_SIGN_IN")
                    launchIntent.putExtra("EXTRA_FLOW_PENDING_INTENT", response.a)
                    try {
                        controller.e.startActivity(launchIntent)
                    } catch (e: Exception) {
                        // The signal is checked again before posting b with 11 on the d_3
                        // executor.
                        if (!k.a(signal)) {
                            (d_3 as Executor).execute(androidx.credentials.playservices.b(e_3 as androidx.credentials.j, 11))
                        }
                    }
                }
                Unit
            }
            5 -> {
                val storage = b_4 as com.google.firebase.heartbeatinfo.j
                val currentDateStr = c_3 as String
                val storeKey = d_3 as String
                val preferencesKey = e_3 as androidx.datastore.preferences.core.e<Set<String>>
                val prefs = arg as androidx.datastore.preferences.core.b
                // Reads the date last stored under j.d, with an empty string as the default.
                val storedDateStr = org.chromium.support_lib_boundary.util.b.z(prefs, com.google.firebase.heartbeatinfo.j.d, "") as String
                // A repeat on the same date leaves the count under j.c and the j.d date unchanged.
                if (storedDateStr == currentDateStr) {
                    val heartbeat = storage.c(prefs, currentDateStr)
                    // When storage.c gives a record whose a differs from storeKey, storage.d runs
                    // under the storage lock and the date joins the set under preferencesKey.
                    if (heartbeat != null && heartbeat.a != storeKey) {
                        synchronized(storage) {
                            storage.d(prefs, currentDateStr)
                            // The stored set is copied into a new HashSet before adding, so the
                            // value read from prefs is not changed in place; prefs.f writes the
                            // copy.
                            val currentHeartbeats = HashSet(org.chromium.support_lib_boundary.util.b.z(prefs, preferencesKey, HashSet<String>()) as Collection<String>)
                            currentHeartbeats.add(currentDateStr)
                            prefs.f(preferencesKey, currentHeartbeats)
                        }
                    }
                } else {
                    var heartbeatCount = org.chromium.support_lib_boundary.util.b.z(prefs, com.google.firebase.heartbeatinfo.j.c, 0L) as Long
                    // Trims before the count would reach 30: with a count of 29 the oldest date is
                    // removed and the count drops to 28, then the write below stores 29 again.
                    if (heartbeatCount + 1L == 30L) {
                        synchronized(storage) {
                            // The count is read again inside the lock, so the decrement starts
                            // from the value stored when the lock is held.
                            heartbeatCount = org.chromium.support_lib_boundary.util.b.z(prefs, com.google.firebase.heartbeatinfo.j.c, 0L) as Long
                            var oldestPerEnv = ""
                            var oldestDate: String? = null
                            var bucket: Set<String> = HashSet()
                            // Find the oldest stored date over all date sets.
                            for (entry in prefs.a().entries) {
                                val entryValue = entry.value
                                if (entryValue is Set<*>) {
                                    val dateSet = entryValue as Set<String>
                                    for (d in dateSet) {
                                        // Dates are compared as strings, so the lexicographically
                                        // smallest counts as oldest, and on a tie the first seen
                                        // is kept.
                                        if (oldestDate == null || oldestDate.compareTo(d) > 0) {
                                            // Records the name of the key whose set holds the
                                            // oldest date, so that set can be written back under
                                            // it.
                                            oldestPerEnv = (entry.key as androidx.datastore.preferences.core.e<*>).a
                                            oldestDate = d
                                            bucket = dateSet
                                        }
                                    }
                                }
                            }
                            // Removes the oldest date from a copy of its set and writes the copy
                            // back under a key built by f.Q from that key's name.
                            val newSet = HashSet(bucket)
                            newSet.remove(oldestDate)
                            prefs.f(com.google.android.gms.dynamite.f.Q(oldestPerEnv), newSet)
                            heartbeatCount--
                            prefs.e(com.google.firebase.heartbeatinfo.j.c, heartbeatCount)
                        }
                    }
                    // Each new date is added to this key's set, the count rises by one and the
                    // date goes under j.d, so a second call on the same date takes the first
                    // branch.
                    val existingHeartbeats = HashSet(org.chromium.support_lib_boundary.util.b.z(prefs, preferencesKey, HashSet<String>()) as Collection<String>)
                    existingHeartbeats.add(currentDateStr)
                    prefs.f(preferencesKey, existingHeartbeats)
                    prefs.e(com.google.firebase.heartbeatinfo.j.c, heartbeatCount + 1L)
                    prefs.e(com.google.firebase.heartbeatinfo.j.d, currentDateStr)
                }
                null
            }
            6 -> {
                val barcodeList = arg as List<Barcode>
                val mobileScannerInstance = b_4 as dev.steenbakker.mobile_scanner.l
                val scanMode = mobileScannerInstance.r
                val imageProxy = c_3 as ImageProxy

                // Skip the batch when it holds the same raw values as the previous one.
                if (scanMode == dev.steenbakker.mobile_scanner.objects.c.NO_DUPLICATES) {
                    // Barcodes with no raw value are left out, and the rest pass through i0 before
                    // comparison with the last batch kept in l.
                    val scannedBarcodes = barcodeList.mapNotNull { it.rawValue }.i0()
                    if (scannedBarcodes == mobileScannerInstance.l) {
                        imageProxy.close()
                        return Unit
                    }
                    // An empty batch does not overwrite l, so a later repeat of the last nonempty
                    // batch is still skipped.
                    if (scannedBarcodes.isNotEmpty()) {
                        mobileScannerInstance.l = scannedBarcodes
                    }
                }

                val barcodesResult = barcodeList.mapNotNull { barcode ->
                    val crop = mobileScannerInstance.p ?: return@mapNotNull dev.steenbakker.mobile_scanner.t.c(barcode)
                    // When a crop window is set, a barcode without corner points is dropped.
                    val corners = barcode.cornerPoints ?: return@mapNotNull null
                    // Keep the barcode only when all its corners lie inside the scan window.
                    val isInside = try {
                        // Width and height swap at 90 or 270 degrees; a 640x480 image at 90 gives
                        // 480 by 640, and crop 0.25, 0.25, 0.75, 0.75 gives Rect(120, 160, 360,
                        // 480).
                        val rotationDegrees = imageProxy.imageInfo.rotationDegrees
                        val rotatedWidth = if (rotationDegrees % 180 == 0) imageProxy.width else imageProxy.height
                        val rotatedHeight = if (rotationDegrees % 180 == 0) imageProxy.height else imageProxy.width
                        val cropRegion = Rect(
                            (crop[0] * rotatedWidth).roundToInt(),
                            (crop[1] * rotatedHeight).roundToInt(),
                            (crop[2] * rotatedWidth).roundToInt(),
                            (crop[3] * rotatedHeight).roundToInt(),
                        )
                        corners.all {
                            cropRegion.contains(it.x, it.y)
                        }
                    } catch (e: IllegalArgumentException) {
                        // roundToInt throws IllegalArgumentException for a NaN crop value, and
                        // such a barcode is dropped instead of failing the whole batch.
                        false
                    }
                    if (isInside) dev.steenbakker.mobile_scanner.t.c(barcode) else null
                }

                // When no barcode is left, the frame is closed here and nothing is reported.
                if (barcodesResult.isEmpty()) {
                    imageProxy.close()
                    return Unit
                }

                // Sensor rotation falls back to 0 when h_2 or anything along the chain is null,
                // which counts as upright.
                val sensorRotation = mobileScannerInstance.h_2?.c?.cameraInfo?.sensorRotationDegrees ?: 0
                val portraitRotation = sensorRotation % 180 == 0
                val isPreviewRequired = mobileScannerInstance.t
                val bitmapRef = e_3 as Ref.ObjectRef<*>

                // Without a preview, the InputImage size is swapped at 90 or 270 degrees, c_3 gets
                // the barcodes with null in place of an image, and the bitmap and frame are
                // released here.
                if (!isPreviewRequired) {
                    val inputImage = d_3 as InputImage
                    val width = if (portraitRotation) inputImage.width else inputImage.height
                    val height = if (portraitRotation) inputImage.height else inputImage.width
                    mobileScannerInstance.c_3.invoke(barcodesResult, null, width, height)
                    (bitmapRef.element as Bitmap?)?.recycle()
                    imageProxy.close()
                } else {
                    // With a preview, the frame is not closed here; it goes with the bitmap
                    // holder, the scanner and the barcodes to j in a new coroutine.
                    kotlinx.coroutines.H.A(
                        kotlinx.coroutines.H.c(kotlinx.coroutines.scheduling.e.c),
                        null,
                        null,
                        dev.steenbakker.mobile_scanner.j(bitmapRef, imageProxy, mobileScannerInstance, barcodesResult, null),
                        3,
                    )
                }
                Unit
            }
            7 -> {
                // The cast only checks that arg is a String; its value is not used in this case.
                arg as String
                val messageHolder = b_4 as zendesk.messaging.android.internal.model.c
                // An I1 sends the N0's c with IMAGE, false and a value derived from g_3 to the B
                // in d_3; an A1 passes i to the function in c_3; any other type does nothing.
                when (messageHolder.h) {
                    is I1 -> {
                        val uploadRef = e_3 as N0
                        val fileUri = uploadRef.c
                        val type = zendesk.android.messaging.q.IMAGE
                        val src = zendesk.core.ui.android.internal.model.i.a(uploadRef.g_3.value)
                        val device = d_3 as zendesk.messaging.android.internal.B
                        device.a(fileUri, type, false, src)
                    }
                    is A1 -> {
                        val handler = c_3 as (Any?) -> Any?
                        handler.invoke(messageHolder.i)
                    }
                    else -> {}
                }
                Unit
            }
            else -> {
                // Unlike case 7, arg is passed on as the first argument to bridge.a.
                arg as String
                val messageHolder2 = b_4 as zendesk.messaging.android.internal.model.e
                // An I1 takes its content from the X0 in d_3 and sends it through the B in c_3; an
                // A1 hands h to the J in e_3; any other type does nothing.
                when (messageHolder2.g_3) {
                    is I1 -> {
                        val type = zendesk.android.messaging.q.IMAGE
                        val imageContent = d_3 as X0
                        val payload = zendesk.conversationkit.android.model.l1.c(imageContent)
                        val lng = zendesk.core.ui.android.internal.model.i.a(imageContent.l.value)
                        val bridge = c_3 as zendesk.messaging.android.internal.B
                        bridge.a(arg, type, payload, lng)
                    }
                    is A1 -> {
                        val failHandler = e_3 as androidx.camera.camera2.adapter.J
                        failHandler.invoke(messageHolder2.h)
                    }
                    else -> {}
                }
                Unit
            }
        }
    }
}
