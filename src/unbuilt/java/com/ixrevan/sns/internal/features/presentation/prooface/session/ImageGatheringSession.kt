/*
 * Runs the image-gathering phase of a 3D liveness check. `run` waits for the camera preview to
 * start, then starts face detection. It suspends until segmenter progress reaches 1, then
 * publishes a frame snapshot built from the last converted bitmap. Finally it waits for the
 * segmenter to be ready and for a Completed repository result before it stops detection. Camera
 * frames enter through `onFrame`, and detection results drive the segmenter and the progress
 * state. Repository results enter through `handleResult` and are relayed through a shared flow.
 * The observable `state` combines detection, answer type, frame snapshot and segmenter readiness.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session

import android.graphics.Bitmap
import android.graphics.RectF
import androidx.camera.core.ImageProxy
import com.ixrevan.sns.internal.core.common.BitmapHolder
import com.ixrevan.sns.internal.core.common.collectIn
import com.ixrevan.sns.internal.core.domain.facedetector.FaceDetector
import com.ixrevan.sns.internal.features.data.model.common.AnswerType
import com.ixrevan.sns.internal.features.data.network.prooface.Liveness3dFaceRepository
import com.ixrevan.sns.internal.features.presentation.prooface.SNSLiveness3dFaceViewModel
import com.ixrevan.sns.internal.features.presentation.prooface.utils.BitmapConverter
import com.ixrevan.sns.internal.features.presentation.prooface.utils.FrameAnalyzer
import com.ixrevan.sns.internal.features.presentation.prooface.utils.Logger
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.timeout

internal class ImageGatheringSession(
    private val scope: CoroutineScope,
    private val frameAnalyzer: FrameAnalyzer,
    private val faceDetector: FaceDetector,
    private val segmenter: Segmenter,
    private val bitmapConverter: BitmapConverter,
    private val errorHandler: ErrorHandler,
    private val livenessFlow: Flow<SNSLiveness3dFaceViewModel.Event>
) : LivenessSession {

    private companion object {
        /**
         * Upper limit on how long the camera preview may take to report that it has started;
         * `observeLivenessTimeout` fails after this with no start event.
         */
        val captureTimeout: Duration = 20.seconds
    }

    /**
     * Turns each camera proxy into an ARGB_8888 bitmap for the detector, and is cleared at the end
     * of `run`.
     */
    private val bitmapHolder = BitmapHolder(Bitmap.Config.ARGB_8888)
    /**
     * Has no replay or buffer, so a result emitted before `run` starts collecting is dropped
     * rather than queued.
     */
    private val livenessResults =
        MutableSharedFlow<Liveness3dFaceRepository.LivenessRepositoryResult>()

    private val faceDetectionState = MutableStateFlow<DetectionState>(DetectionState.NoFace)
    private val progressState = MutableStateFlow<Segmenter.SegmentState>(Segmenter.SegmentState.Progress(0f))
    private val answerTypeState = MutableStateFlow<AnswerType>(AnswerType.Ignored)
    private val frameState = MutableStateFlow<FrameState?>(null)
    private val segmentResultState = MutableStateFlow<Unit?>(null)

    private val stateFlow = combine(
        faceDetectionState,
        answerTypeState,
        frameState,
        segmenter.readyFlow
    ) { detectState, answer, frame, ready ->
        frame?.copy(isReady = ready) ?: SessionSnapshot(detectState, answer)
    }.stateIn(scope, SharingStarted.Eagerly, SessionSnapshot(DetectionState.NoFace, AnswerType.Ignored))

    private var lastBitmap: Bitmap? = null

    override val state = stateFlow

    suspend fun run() {
        Logger.log("ImageGathering phase: started")
        // Subscribed before any waiting so that results arriving during the phase reach
        // `handleLivenessRepositoryMessageInternal`.
        livenessResults.collectIn(scope, ::handleLivenessRepositoryMessageInternal)
        observeLivenessTimeout()
        faceDetector.start()
        awaitFullProgress()
        // A non-null frame switches the combined state from the snapshot to this frame. The null
        // `lastBitmap` case occurs if no progress step ever triggered a conversion.
        frameState.value = FrameState(lastBitmap, false)
        segmenter.awaitReady()
        awaitSegmentResultReady()
        faceDetector.stop()
        bitmapHolder.clear()
        Logger.log("ImageGathering phase: finished")
    }

    private suspend fun awaitSegmentResultReady() {
        segmentResultState.first { it != null }
    }

    override suspend fun handleResult(result: Liveness3dFaceRepository.LivenessRepositoryResult) {
        livenessResults.emit(result)
    }

    private fun handleLivenessRepositoryMessageInternal(result: Liveness3dFaceRepository.LivenessRepositoryResult) {
        // Applies to every result kind, including the ignored ones.
        segmenter.reset()
        when (result) {
            is Liveness3dFaceRepository.LivenessRepositoryResult.Response -> {
                // A response with no answer, or an answer that `AnswerType.from` does not map,
                // leaves the answer type unchanged.
                val type = result.response?.answer?.let { AnswerType.from(it) }
                if (type != null) {
                    scope.launch { answerTypeState.value = type }
                }
            }

            is Liveness3dFaceRepository.LivenessRepositoryResult.Completed -> {
                // Releases `awaitSegmentResultReady`, which lets `run` finish.
                scope.launch { segmentResultState.value = Unit }
            }

            else -> Unit
        }
    }

    private suspend fun awaitFullProgress() {
        // The cast holds because only Progress states are ever stored here. Completion needs
        // exactly 1f.
        progressState.first { (it as Segmenter.SegmentState.Progress).progress == 1f }
    }

    // Waits until the camera preview has started, failing once the capture timeout elapses.
    private suspend fun observeLivenessTimeout() {
        livenessFlow
            .filterIsInstance<SNSLiveness3dFaceViewModel.Event.CameraPreview>()
            .filter { it.isStarted }
            .timeout(captureTimeout)
            .catch { e ->
                if (e is TimeoutCancellationException) {
                    val error = Defaults("Camera preview init timeout.", cause = e)
                    Logger.error("ImageGathering phase: Camera preview init timeout.", e)
                    throw error
                }
                throw e
            }
            .first()
    }

    /**
     * The analyzer decides whether to run detection for this proxy, and detection reports
     * asynchronously to `onDetectionResult`. The method returns true regardless of the outcome.
     */
    override fun onFrame(proxy: ImageProxy, faceBounds: RectF, progress: Float): Boolean {
        frameAnalyzer.analyze(proxy) {
            faceDetector.detect(bitmapHolder.get(proxy), faceBounds, ::onDetectionResult)
        }
        return true
    }

    private fun onDetectionResult(result: FaceDetector.Result) {
        // Any exception from mapping, segmenting or offering goes to the error handler instead of
        // propagating.
        runCatching {
            faceDetectionState.value = when (result) {
                is FaceDetector.Result.NoFace -> DetectionState.NoFace
                is FaceDetector.Result.TooManyFaces -> DetectionState.TooManyFaces
                is FaceDetector.Result.NotInCapturingBox -> DetectionState.NotInCapturingBox
                is FaceDetector.Result.Face -> DetectionState.FaceRecognized
            }

            if (result is FaceDetector.Result.Face) {
                sendSegmentResult(result)
            } else {
                // A bitmap the segmenter refuses is recycled here. A face bitmap is not recycled
                // in this method.
                if (!segmenter.offer(result.bitmap)) {
                    result.bitmap.recycle()
                }
            }
        }.onFailure(errorHandler::handle)
    }

    private fun sendSegmentResult(result: FaceDetector.Result.Face) {
        val state = segmenter.segment(result)
        Logger.log("ImageGathering phase: sendSegmentResult: $state")
        when (state) {
            is Segmenter.SegmentState.Progress -> {
                // `lastBitmap` is replaced only at steps the policy selects, so it holds the most
                // recent selected face.
                if (ProgressPolicy.shouldConvert(state)) {
                    lastBitmap = bitmapConverter.convert(result.bitmap)
                }
                scope.launch { progressState.value = state }
            }

            // These states leave `progressState` untouched, so they never complete
            // `awaitFullProgress`.
            Segmenter.SegmentState.Idle,
            Segmenter.SegmentState.Done,
            Segmenter.SegmentState.Failed -> Unit
        }
    }

    /**
     * UI-facing detection status, mapped one-to-one from the detector's result kinds in
     * `onDetectionResult`.
     */
    sealed interface DetectionState {
        data object NoFace : DetectionState
        data object TooManyFaces : DetectionState
        data object NotInCapturingBox : DetectionState
        data object FaceRecognized : DetectionState
    }
}
