/*
 * Abstract view model base that runs a document photo capture flow: UI events reach handleIntent
 * and are routed to methods that hand the work to the DocCaptureHelper inside viewModelScope.
 * Those methods cover camera preparation, picked and gallery images, rotation, upload and preview
 * results. In init it attaches itself to the helper as its DocumentsListener and starts document
 * observation, and the helper's callbacks come back through onNothingPicked and onDocumentsPicked.
 * onDocumentsPicked checks bad-photo scores and fires a preview request marked either BLOCKING or
 * OK. A nullable warning state, exposed as warningFlow, drives a bottom sheet whose dismissal
 * replays a wrapped intent.
 */
package com.ixrevan.sns.internal.features.presentation.common

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.presentation.base.BaseContract.ViewEvent
import com.ixrevan.sns.core.presentation.base.BaseView
import com.ixrevan.sns.core.presentation.base.BaseView.UiEvent
import com.ixrevan.sns.core.presentation.base.BaseView.ViewState
import com.ixrevan.sns.internal.core.common.ButtonStyler
import com.ixrevan.sns.internal.features.data.model.common.CompositeResult
import com.ixrevan.sns.internal.features.data.model.common.IdentitySide
import com.ixrevan.sns.internal.features.data.model.common.PickedImage
import com.ixrevan.sns.internal.features.data.repository.common.SdkStateRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.domain.PoaDomainComponent
import com.ixrevan.sns.internal.features.domain.documents.DocumentUploadResult
import com.ixrevan.sns.internal.features.domain.documents.PhotoPreviewWithQuality
import com.ixrevan.sns.internal.features.domain.documents.PickedPhoto
import com.ixrevan.sns.internal.features.domain.documents.PreviewResult
import com.ixrevan.sns.internal.features.domain.utils.Logger2
import com.ixrevan.sns.internal.features.presentation.utils.DocCaptureHelper
import com.ixrevan.sns.internal.features.presentation.utils.DocumentsListener
import com.ixrevan.sns.internal.ml.badphotos.BadPhotosDetector
import com.ixrevan.sns.internal.ml.badphotos.models.BadPhotoResult
import com.ixrevan.sns.internal.ml.core.MlCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.io.File

/**
 * Subclasses supply the hooks for rotation, upload completion or error, processing results and
 * per-photo upload. The base class calls these hooks from its own flows and never from outside
 * them.
 */
internal abstract class ImageDocumentsAwareViewModel(
    dataRepository: SdkStateRepository,
    dynamicRepository: DynamicRepository,
    val documentsController: DocCaptureHelper,
    private val logger: Logger2,
    state: ViewState = ViewState()

) : BaseView(dataRepository, dynamicRepository, state), DocumentsListener {

    object ShowCameraIntent : UiEvent

    object UploadDocumentsIntent : UiEvent

    /**
     * The resultCode decides what onPhotoPickResult does with this event. When compositeResult is
     * present it takes priority over result.
     */
    data class OnImagePicked(val result: PickedImage?, val compositeResult: CompositeResult?, val resultCode: Int) : UiEvent
    data class ShowImageSourcePicker(val viewId: Int) : UiEvent

    sealed class BottomSheetIntent(val intent: UiEvent) {

        /**
         * The intent passed to the parent is always DismissBottomSheet wrapping the given intent.
         * Sending it back through handleIntent closes the sheet and then runs the wrapped intent,
         * if there is one.
         */
        class ShowWarningBottomSheet(val message: CharSequence, val title: CharSequence, intent: UiEvent?) :
            BottomSheetIntent(DismissBottomSheet(intent))
    }

    data class DismissBottomSheet(val childIntent: UiEvent?) : UiEvent
    data class ImageRotationChanged(val file: File, val rotation: Int) : UiEvent

    data class OnPhotoPreviewed(val result: PreviewResult): UiEvent

    data class OnGalleryImagePicked(val appContext: Context, val mimeType: String?, val uri: Uri): UiEvent

    data class ImageSourcePickerEvent(val viewId: Int) : ViewEvent

    data class OnInstructionsShowed(val success: Boolean, val payload: Parcelable?): UiEvent

    data class RequestPhotoPreview(val photo: PhotoPreviewWithQuality): ViewEvent

    object NoImagesEvent : ViewEvent

    /**
     * A null value means no sheet is shown. Only showWarningBottomSheet sets a value and only
     * dismissBottomSheet clears it.
     */
    private val warningState = MutableStateFlow<BottomSheetIntent?>(null)
    val warningFlow: Flow<BottomSheetIntent?> = warningState

    /**
     * attach is called synchronously before the observing coroutine is launched, so this listener
     * is registered before any documents are observed.
     */
    init {
        documentsController.attach(this)
        viewModelScope.launch { documentsController.observeDocuments() }
    }

    fun showWarningBottomSheet(message: CharSequence, title: CharSequence, intent: UiEvent?) {
        logger.debug(TAG, "showWarningBottomSheet, $message")

        warningState.value = BottomSheetIntent.ShowWarningBottomSheet(message, title, intent)
    }

    fun dismissBottomSheet(intent: UiEvent?) {
        logger.debug(TAG, "dismissBottomSheet")

        // The state is cleared before the child intent runs. If that intent synchronously shows
        // another warning, the new value is not wiped out.
        warningState.value = null
        intent?.let { handleIntent(it) }
    }

    /**
     * There are three cases. With no picked images, the source picker event is fired with viewId.
     * If any picked image came from the camera, NoImagesEvent is fired. Otherwise the camera opens
     * without retake.
     */
    fun showImageSourcePicker(viewId: Int): Job {
        return viewModelScope.launch {
            logger.debug(TAG, "showImageSourcePicker")

            if (documentsController.pickedImages.isEmpty()) {
                fireEvent(ImageSourcePickerEvent(viewId))
            } else {
                if (documentsController.pickedImages.any { it.isFromCamera }) {
                    fireEvent(NoImagesEvent)
                } else {
                    showCamera(false)
                }
            }
        }
    }

    open fun uploadDocuments() {
        logger.debug(TAG, "uploadDocuments")

        viewModelScope.launch {
            // The completion and error hooks are passed as function references. Each per-image
            // upload callback is forwarded to the abstract onPhotoPicked.
            documentsController.uploadDocuments(
                ::onDocumentsUploadCompleted,
                ::onDocumentsUploadError,
                object : PoaDomainComponent.UploadListener {
                    override fun onUpload(image: PickedImage, photo: PickedPhoto?, resultCode: Int) {
                        this@ImageDocumentsAwareViewModel.onPhotoPicked(
                            image,
                            photo,
                            resultCode
                        )
                    }
                }
            )
        }
    }

    override fun showCamera(retake: Boolean) {
        logger.debug(TAG, "showCamera, retake=$retake")

        viewModelScope.launch {
            // When prepareCamera returns null, no event is fired and nothing else happens.
            documentsController.prepareCamera(retake)?.let {
                fireEvent(it)
            }
        }
    }

    fun onImageRotationChanged(file: File, rotation: Int) {
        viewModelScope.launch {
            logger.debug(TAG, "imageRotationChanged, $file, $rotation")

            // Both calls run in the same coroutine, so onImageRotated always runs after
            // rotateImage has returned.
            documentsController.rotateImage(file, rotation)
            onImageRotated(file, rotation)
        }
    }

    fun onPreviewShowed(result: PreviewResult) {
        logger.debug(TAG, "onPreviewShowed, result=$result")

        // Error and Success run synchronously. Only Processing launches work.
        when (result) {
            is PreviewResult.Error -> {
                documentsController.reportError(result.error)
            }
            is PreviewResult.Success -> {
                documentsController.storeResult(result.data)

                // Once the last result is stored, the flow ends with NoImagesEvent. Otherwise the
                // camera opens again in retake mode.
                if (result.isLast) {
                    fireEvent(NoImagesEvent)
                } else {
                    showCamera(true)
                }
            }
            is PreviewResult.Processing -> {
                showProgress(true)

                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        // Meta is applied only when both meta and data are non-null. Otherwise
                        // processing is awaited as is.
                        if (result.meta != null && result.data != null) {
                            documentsController.applyMeta(result.data, result.meta)
                        }
                        val documentsResult = documentsController.awaitProcessing(200)
                        // onDocumentsResult runs on the IO dispatcher, not on the main thread.
                        onDocumentsResult(documentsResult, documentsController.pickedImages)
                    } finally {
                        // The finally block hides progress even if applyMeta, awaitProcessing or
                        // onDocumentsResult throws.
                        showProgress(false)
                    }
                }
            }
        }
    }

    /**
     * The payload is fired only when success is true and the payload is also a ViewEvent. Every
     * other combination is logged and ignored.
     */
    open fun onInstructionsShowed(success: Boolean, payload: Parcelable?) {
        logger.debug(TAG, "On instructions showed, success=$success, payload=$payload")

        if (success) {
            if (payload is ViewEvent) {
                fireEvent(payload)
            }
        }
    }

    fun onPhotoPickResult(result: PickedImage?, compositeResult: CompositeResult?, resultCode: Int) {
        logger.debug(TAG, "On photo pick result: $result")

        // Result codes other than RESULT_OK and 100 are ignored. For RESULT_OK, progress is shown
        // here but never hidden here; onNothingPicked and onDocumentsPicked are the methods that
        // hide it.
        when (resultCode) {
            Activity.RESULT_OK -> {
                showProgress(true)

                viewModelScope.launch {
                    if (compositeResult != null) {
                        documentsController.onCompositeResult(compositeResult)
                    } else {
                        documentsController.onSingleResult(result)
                    }
                }
            }
            100 -> viewModelScope.launch {
                documentsController.onCaptureCancelled()
            }
        }
    }

    fun onGalleryImagePicked(appContext: Context, mimeType: String?, uri: Uri) {
        viewModelScope.launch {
            showProgress(true)

            val tempFileUri = ButtonStyler.copyToTempUri(appContext, mimeType, uri)
            logger.debug(TAG, "onGalleryImagePicked: temp file uri - $tempFileUri")

            // The copied file is rejected when the uri is null, its path is null or empty, or its
            // scheme does not start with "file". For example, a content scheme uri fails this
            // check and only hides progress.
            if (tempFileUri?.path.isNullOrEmpty() || !tempFileUri?.scheme.toString().startsWith("file")) {
                showProgress(false)
                return@launch
            }

            try {
                val file = File(tempFileUri.toString().replace("file://", ""))
                // The same file fills both file arguments, the side comes from the helper's
                // current side, and the image is flagged as from the gallery. On success, progress
                // stays visible here.
                documentsController.processPickedImage(
                    PickedImage(
                        file,
                        file,
                        null,
                        null,
                        documentsController.currentSide(),
                        false,
                        null,
                        isFromGallery = true
                    )
                )
            } catch (th: Throwable) {
                // Failures are logged and progress is hidden, never rethrown out of the coroutine.
                logger.error(TAG, th.message.orEmpty(), th)
                showProgress(false)
            }
        }
    }

    override fun handleIntent(intent: UiEvent) {
        logger.debug(TAG, "Intent: $intent")

        // This is a statement-form when, so any UiEvent not listed here is silently ignored.
        when (intent) {
            is ShowCameraIntent -> showCamera(false)
            is ShowImageSourcePicker -> showImageSourcePicker(intent.viewId)
            is UploadDocumentsIntent -> uploadDocuments()
            is OnImagePicked -> onPhotoPickResult(intent.result, intent.compositeResult, intent.resultCode)
            is DismissBottomSheet -> dismissBottomSheet(intent.childIntent)
            is ImageRotationChanged -> onImageRotationChanged(intent.file, intent.rotation)
            is OnPhotoPreviewed -> onPreviewShowed(intent.result)
            is OnInstructionsShowed -> onInstructionsShowed(intent.success, intent.payload)
            is OnGalleryImagePicked -> onGalleryImagePicked(intent.appContext, intent.mimeType, intent.uri)
        }
    }

    abstract fun onPhotoPicked(image: PickedImage, photo: PickedPhoto?, resultCode: Int)

    override fun onNothingPicked(currentResultsEmpty: Boolean) {
        logger.debug(TAG, "onNothingPicked, currentResultsEmpty=$currentResultsEmpty")

        // The only effect is hiding the progress started by a pick or a gallery import.
        showProgress(false)
    }

    /**
     * Declared final, so subclasses cannot change the quality gate. Images are checked in order.
     * The first image that fails fires a BLOCKING preview and ends the method. If none fails, an
     * OK preview is fired for the last document.
     */
    final override suspend fun onDocumentsPicked(result: DocCaptureHelper.Result, documents: List<PickedImage>) {
        logger.debug(TAG, "onDocumentsPicked, $documents")

        showProgress(false)

        val scores = result.scores
        val detector = BadPhotosDetector.instance()

        fun blockedAttemptCounter(image: PickedImage): Int {
            // A null side is counted as Front, and a missing attempts record counts as 0.
            return documentsController.blockedAttempts(image.side ?: IdentitySide.Front)?.count ?: 0
        }

        for (image in documents) {
            // Scores are keyed by absolute file path. An image without a file uses the empty key.
            val key = image.file?.absolutePath.orEmpty()
            // Only successful detector results carry a score; anything else is skipped
            val score = (scores[key] as? MlCore.Result.Success)?.let { (it.value as BadPhotoResult).score } ?: continue
            val attemptCounter = blockedAttemptCounter(image)

            // An image is blocked only when it is blurry and attempts are still within the limit.
            // With a threshold of 0.5 and a limit of 3, a score of 0.3 with 2 attempts blocks, but
            // the same score with 4 attempts passes on.
            if (score < detector.blurThreshold() && attemptCounter <= detector.blockedAttemptsLimit()) {
                val event = RequestPhotoPreview(
                    PhotoPreviewWithQuality(
                        image.file,
                        PhotoPreviewWithQuality.QualityCheckResult.BLOCKING,
                        image.isFromCamera,
                        result.attempts[DocCaptureHelper.keyOf(image)]?.count
                    )
                )

                fireEvent(event)
                logger.debug(TAG, "onDocumentsPicked, has issue with image, score=$score, blockedAttemptCounter=$attemptCounter")
                return
            }
        }

        // Only the last document gets the OK preview, even when several images passed the check.
        val last = documents.last()

        val eventWithQuality = RequestPhotoPreview(
            PhotoPreviewWithQuality(
                last.file,
                PhotoPreviewWithQuality.QualityCheckResult.OK,
                last.isFromCamera,
                result.attempts[DocCaptureHelper.keyOf(last)]?.count
            )
        )

        fireEvent(eventWithQuality)

        logger.debug(TAG, "onDocumentsPicked, no issues with images")
    }

    abstract fun onImageRotated(file: File, rotation: Int)
    /**
     * This hook is given to the helper's upload call as its completion callback and may suspend.
     */
    abstract suspend fun onDocumentsUploadCompleted(result: DocumentUploadResult)
    abstract fun onDocumentsUploadError(throwable: Throwable, type: String?)
    /**
     * This hook is called after Processing previews finish, on the IO dispatcher, together with
     * the helper's current picked images.
     */
    abstract suspend fun onDocumentsResult(result: DocCaptureHelper.Result, documents: List<PickedImage>)

    fun noOp() { /* no op */ }

    companion object {
        /**
         * Every debug and error log in this class uses this tag.
         */
        private const val TAG = "SNSImageDocumentsAwareViewModel"
    }
}
