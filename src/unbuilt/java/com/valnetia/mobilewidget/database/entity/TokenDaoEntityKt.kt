@file:JvmName("TokenDaoEntityKt")

package com.valnetia.mobilewidget.database.entity

import com.valnetia.mobilewidget.model.ResponseMapper
import com.valnetia.mobilewidget.model.response.Token
import org.threeten.bp.A
import org.threeten.bp.D
import org.threeten.bp.j

/**
 * Both expiries are rebuilt the same way, with ResponseMapper.zoneId rather than a zone stored in
 * the row.
 */
fun TokenDaoEntity.toModel(): Token =
    Token(
        jwt = jwt,
        jwtExpiresAt = D.l0(j.m0(jwtExpiresAtSeconds, 0, A.f), ResponseMapper.zoneId, null),
        refreshToken = refreshToken,
        refreshTokenExpiresAt = D.l0(j.m0(refreshTokenExpiresAtSeconds, 0, A.f), ResponseMapper.zoneId, null),
        userId = userId
    )
/**
 * userId is copied as is, and null is kept.
 */
fun Token.toDaoEntity(): TokenDaoEntity =
    TokenDaoEntity(
        jwt = jwt,
        jwtExpiresAtSeconds = jwtExpiresAt.h0(),
        refreshToken = refreshToken,
        refreshTokenExpiresAtSeconds = refreshTokenExpiresAt.h0(),
        userId = userId
    )
