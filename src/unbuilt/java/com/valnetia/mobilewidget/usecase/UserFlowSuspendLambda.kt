/*
 * Builds a cold flow: each collection fetches the user for the token's JWT from the api and emits
 * that user once, and an exception from the fetch reaches the collector.
 */
package com.valnetia.mobilewidget.usecase

import com.valnetia.mobilewidget.model.response.Token
import com.valnetia.mobilewidget.model.response.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun UserUseCase.userFlow(token: Token): Flow<User> = flow {
    val user = api.getUser(token.jwt)
    this.emit(user)
}
