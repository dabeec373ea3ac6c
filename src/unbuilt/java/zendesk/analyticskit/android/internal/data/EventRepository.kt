/*
 * Buffers analytics events in storage and uploads them through AnalyticsService in batches of ten.
 * Each trackEvent call stores the new event, rereads all stored events, splits them into chunks,
 * converts each chunk to the internal wire model and sends only the full chunks. Storage access
 * and sending share one mutex, so the calls run one at a time. A sent chunk is converted back to
 * domain events and removed from storage. A failed chunk stays stored and is chunked again on the
 * next call.
 */
package zendesk.analyticskit.android.internal.data

import com.google.firebase.firestore.pipeline.N
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.UUID
import zendesk.analyticskit.android.internal.model.EventDto
import zendesk.analyticskit.android.internal.model.EventValueEnvelope
import zendesk.analyticskit.android.internal.model.ValueDto
import zendesk.analyticskit.android.model.AnalyticsEvent
import zendesk.analyticskit.android.model.AnalyticsSettings
import zendesk.analyticskit.android.model.ArticleType
import zendesk.analyticskit.android.model.ConversationExtensionType
import zendesk.analyticskit.android.model.CustomizationApiType
import zendesk.analyticskit.android.model.DefaultValueType
import zendesk.analyticskit.android.model.EventDetails
import zendesk.analyticskit.android.model.EventHeader
import zendesk.analyticskit.android.model.ShowMessagingType
import zendesk.analyticskit.android.internal.storage.AnalyticsStorage

internal class EventRepository(
    private val analyticsSettings: AnalyticsSettings,
    private val analyticsService: AnalyticsService,
    private val analyticsStorage: AnalyticsStorage,
    private val coroutineScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Generated once per repository instance and sent as the client parameter of every request, so
     * all batches from one instance carry the same value.
     */
    private val sessionId = UUID.randomUUID().toString()
    private val mutex = Mutex()
    /**
     * Takes the same lock as trackEvent, so clearing cannot fall between the read, the send and
     * the removal of one cycle.
     */
    internal suspend fun clearEvents() = mutex.withLock {
        analyticsStorage.clearEvents()
    }

    internal suspend fun trackEvent(newEvent: AnalyticsEvent) {
        var events: List<AnalyticsEvent>
        // The lock stays held through the network calls in sendBatches, so a second trackEvent
        // waits for it, and two calls cannot read and send the same stored events.
        mutex.withLock {
            analyticsStorage.addEvent(newEvent)

            // Reads every stored event, including ones left by earlier calls and failed sends, not
            // just the new one.
            events = analyticsStorage.getEvents()
            sendBatches(events, force = false)
        }
    }

    private suspend fun sendBatches(
        events: List<AnalyticsEvent>,
        force: Boolean
    ) {
        // Example: 23 stored events give chunks of 10, 10 and 3. With force false the first two
        // are sent, and the 3 stay in storage until later events fill that chunk.
        val sendingBatch = events.chunked(MAX_BATCH_SIZE).map { batch ->
            batch.toSdkResideModel()
        }

        sendingBatch.filter {
            // do not send (and wait for more to come in) unless enough events are waiting, or we are forced to send
            (it.events.size >= MAX_BATCH_SIZE || force)
        }.forEach { batch ->
            sendBatch(batch)
                .onSuccess {
                    analyticsStorage.removeEvents(it.events.toDomainModels())
                }
                .onFailure {
                    // Nothing is removed here, so this chunk's events stay stored and are sent
                    // again on the next trackEvent.
                    alog.v(message = it.message)

                    // We can only get here if the call failed - maybe we could add the events to the queue for sending later
                }
        }
    }

    private suspend fun sendBatch(
        batch: zendesk.analyticskit.android.internal.model.AnalyticsEvent
    ): Result<zendesk.analyticskit.android.internal.model.AnalyticsEvent> {
        // The request runs on ioDispatcher, and runCatching turns any exception into a failed
        // Result instead of throwing it into sendBatches.
        return withContext(ioDispatcher) {
            runCatching {
                analyticsService.sendEvents(sessionId, batch)
                // Returns the same batch on success, so the caller removes exactly the events that
                // were sent.
                batch
            }
        }
    }

    companion object {
        private const val MAX_BATCH_SIZE = 10
    }
}

private fun List<AnalyticsEvent>.toSdkResideModel(): zendesk.analyticskit.android.internal.model.AnalyticsEvent =
    zendesk.analyticskit.android.internal.model.AnalyticsEvent(map { it.toDto() })

/**
 * Every branch copies the common detail fields, and each non-default value type adds its own
 * field, such as articleId for ArticleType.
 */
private fun AnalyticsEvent.toDto(): EventDto {
    val details = header.value
    val valueType = details.valueType
    val typeName = N.U(valueType)
    val value = when (valueType) {
        DefaultValueType -> ValueDto(
            typeName = typeName,
            origin = details.origin,
            destination = details.destination,
            isEnabled = details.isEnabled,
            isVisible = details.isVisible,
            isAutomatic = details.isAutomatic,
            label = details.label,
            locale = details.locale,
            referrer = details.referrer
        )
        is ArticleType -> ValueDto(
            typeName = typeName,
            origin = details.origin,
            destination = details.destination,
            isEnabled = details.isEnabled,
            isVisible = details.isVisible,
            isAutomatic = details.isAutomatic,
            label = details.label,
            locale = details.locale,
            referrer = details.referrer,
            articleId = valueType.articleId
        )
        is ConversationExtensionType -> ValueDto(
            typeName = typeName,
            origin = details.origin,
            destination = details.destination,
            isEnabled = details.isEnabled,
            isVisible = details.isVisible,
            isAutomatic = details.isAutomatic,
            label = details.label,
            locale = details.locale,
            referrer = details.referrer,
            conversationExtensionId = valueType.extensionId,
            conversationExtensionName = valueType.extensionName
        )
        is CustomizationApiType -> ValueDto(
            typeName = typeName,
            origin = details.origin,
            destination = details.destination,
            isEnabled = details.isEnabled,
            isVisible = details.isVisible,
            isAutomatic = details.isAutomatic,
            label = details.label,
            locale = details.locale,
            referrer = details.referrer,
            customizationId = valueType.customizationId
        )
        is ShowMessagingType -> ValueDto(
            typeName = typeName,
            origin = details.origin,
            destination = details.destination,
            isEnabled = details.isEnabled,
            isVisible = details.isVisible,
            isAutomatic = details.isAutomatic,
            label = details.label,
            locale = details.locale,
            referrer = details.referrer,
            showMessagingSource = valueType.source
        )
    }
    // The event's own fields pass through unchanged, and the header's type, category and version
    // are wrapped with the built value in an EventValueEnvelope.
    return EventDto(
        id,
        name,
        timestamp,
        platform,
        sdkVersion,
        osVersion,
        deviceModel,
        EventValueEnvelope(header.type, header.category, header.version, value)
    )
}

private fun List<EventDto>.toDomainModels(): List<AnalyticsEvent> = map { it.toDomainModel() }

/**
 * Reverses toDto: the stored typeName string picks the value type, and a missing type-specific
 * field becomes an empty string. For example, an "Article" value with a null articleId yields
 * ArticleType("").
 */
private fun EventDto.toDomainModel(): AnalyticsEvent {
    val value = header.value
    // unknown type names fall back to the default value type
    val valueType = when (value.typeName) {
        "Default" -> DefaultValueType
        "Article" -> ArticleType(value.articleId ?: "")
        "ConversationExtension" -> ConversationExtensionType(
            value.conversationExtensionId ?: "",
            value.conversationExtensionName ?: ""
        )
        "CustomizationAPI" -> CustomizationApiType(value.customizationId ?: "")
        "ShowMessaging" -> ShowMessagingType(value.showMessagingSource ?: "")
        else -> DefaultValueType
    }
    // The common detail fields are passed in positional order with the chosen value type last, so
    // this order must match the EventDetails constructor.
    val details = EventDetails(
        value.origin,
        value.destination,
        value.isEnabled,
        value.isVisible,
        value.isAutomatic,
        value.label,
        value.locale,
        value.referrer,
        valueType
    )
    return AnalyticsEvent(
        id,
        name,
        timestamp,
        platform,
        sdkVersion,
        osVersion,
        deviceModel,
        EventHeader(header.type, header.category, header.version, details)
    )
}
