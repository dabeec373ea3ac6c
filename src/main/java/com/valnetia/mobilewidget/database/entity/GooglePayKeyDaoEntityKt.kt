/*
 * Maps the stored Google Pay key row to the GooglePayKey model and back, converting the expiry
 * between epoch seconds and ZonedDateTime.
 */
@file:JvmName("GooglePayKeyDaoEntityKt")

package com.valnetia.mobilewidget.database.entity

import com.valnetia.mobilewidget.model.ResponseMapper
import com.valnetia.mobilewidget.model.response.GooglePayKey
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

/**
 * The seconds become a UTC wall-clock time, and that time is then placed in ResponseMapper.zoneId;
 * for example, 0 gives 1970-01-01T00:00 in that zone.
 */
fun GooglePayKeyDaoEntity.toModel(): GooglePayKey =
    GooglePayKey(
        key = key,
        expiresAt = ZonedDateTime.ofLocal(LocalDateTime.ofEpochSecond(expiresAtSeconds, 0, ZoneOffset.UTC), ResponseMapper.zoneId.value, null)
    )

/**
 * id keeps its default of 1, and toEpochSecond drops any fraction of a second.
 */
fun GooglePayKey.toDaoEntity(): GooglePayKeyDaoEntity =
    GooglePayKeyDaoEntity(
        key = key,
        expiresAtSeconds = expiresAt.toEpochSecond()
    )
