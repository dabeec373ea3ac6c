/*
 * Converts tokens to and from DAO entities around a DAO that stores them.
 */
package com.valnetia.mobilewidget.repository.impl

import com.valnetia.mobilewidget.database.dao.TokenDao
import com.valnetia.mobilewidget.database.entity.toDaoEntity
import com.valnetia.mobilewidget.database.entity.toModel
import com.valnetia.mobilewidget.model.response.Token
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The signed-in user's tokens, kept as the one row of the widget's database. */
class TokenRepository(private val tokenDao: TokenDao) {
    suspend fun saveToken(token: Token) = tokenDao.insert(token.toDaoEntity())

    /**
     * Takes the first stored row, or returns null when the table is empty.
     */
    suspend fun getToken(): Token? = tokenDao.findFirst()?.toModel()

    /**
     * Only clearing switches to the IO dispatcher here; saving and reading run in the caller's
     * context.
     */
    suspend fun clearToken() = withContext(Dispatchers.IO) { tokenDao.clearAll() }
}
