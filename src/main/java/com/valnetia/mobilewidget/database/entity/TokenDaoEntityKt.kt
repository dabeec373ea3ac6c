/*
 * Maps the stored token row to the Token model and back, converting both expiries between epoch
 * seconds and ZonedDateTime in ResponseMapper.zoneId.
 */
@file:JvmName("TokenDaoEntityKt")

package com.valnetia.mobilewidget.database.entity

import com.valnetia.mobilewidget.model.ResponseMapper
import com.valnetia.mobilewidget.model.response.Token
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

/**
 * Each expiry is read as a UTC wall-clock time and placed in ResponseMapper.zoneId; when that time
 * falls in an overlap, ofLocal takes the earlier offset.
 */
fun TokenDaoEntity.toModel(): Token =
    Token(
        jwt = jwt,
        jwtExpiresAt = ZonedDateTime.ofLocal(LocalDateTime.ofEpochSecond(jwtExpiresAtSeconds, 0, ZoneOffset.UTC), ResponseMapper.zoneId.value, null),
        refreshToken = refreshToken,
        refreshTokenExpiresAt = ZonedDateTime.ofLocal(LocalDateTime.ofEpochSecond(refreshTokenExpiresAtSeconds, 0, ZoneOffset.UTC), ResponseMapper.zoneId.value, null),
        userId = userId
    )
/**
 * id keeps its default of 1, so every mapped token gets the same primary key; fractions of a
 * second are dropped.
 */
fun Token.toDaoEntity(): TokenDaoEntity =
    TokenDaoEntity(
        jwt = jwt,
        jwtExpiresAtSeconds = jwtExpiresAt.toEpochSecond(),
        refreshToken = refreshToken,
        refreshTokenExpiresAtSeconds = refreshTokenExpiresAt.toEpochSecond(),
        userId = userId
    )
