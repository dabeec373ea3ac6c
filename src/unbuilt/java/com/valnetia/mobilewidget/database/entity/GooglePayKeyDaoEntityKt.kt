@file:JvmName("GooglePayKeyDaoEntityKt")

package com.valnetia.mobilewidget.database.entity

import com.valnetia.mobilewidget.model.ResponseMapper
import com.valnetia.mobilewidget.model.response.GooglePayKey
import org.threeten.bp.A
import org.threeten.bp.D
import org.threeten.bp.j

/**
 * ResponseMapper.zoneId is applied on every read, so the stored row keeps only seconds, not a
 * zone.
 */
fun GooglePayKeyDaoEntity.toModel(): GooglePayKey =
    GooglePayKey(
        key = key,
        expiresAt = D.l0(j.m0(expiresAtSeconds, 0, A.f), ResponseMapper.zoneId, null)
    )

fun GooglePayKey.toDaoEntity(): GooglePayKeyDaoEntity =
    GooglePayKeyDaoEntity(
        key = key,
        expiresAtSeconds = expiresAt.h0()
    )
