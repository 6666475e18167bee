/*
 * Wraps each ChatApi call in BaseRepository's safeApiCall, passing userPreferences along, so
 * callers receive a Resource instead of a raw Response. Each method builds its own request body
 * where one is needed and supplies the token itself.
 */
package com.prilatix.siap.data.network.chat

import com.prilatix.siap.data.local.UserPreferences
import com.prilatix.siap.data.network.BaseRepository
import com.prilatix.siap.data.network.Resource
import javax.inject.Inject

/**
 * accessTokenSync is read inside each block passed to safeApiCall, so every request uses the token
 * stored at that moment.
 */
class ChatRepository @Inject constructor(
    private val api: ChatApi,
    private val userPreferences: UserPreferences
) : BaseRepository() {

    suspend fun getChatMessage(lastId: String): Resource<List<ChatResponseDto>> = safeApiCall({
        api.getChatMessage(lastId, userPreferences.accessTokenSync)
    }, userPreferences)

    suspend fun sendChat(refId: String, message: String): Resource<ChatResponseDto> = safeApiCall({
        val body = ChatRequestDto(refId, message)
        api.sendChat(body, userPreferences.accessTokenSync)
    }, userPreferences)

    /**
     * No message ids are sent; the request carries only the token.
     */
    suspend fun updateReadStatus(): Resource<Unit> = safeApiCall({
        api.updateReadStatus(userPreferences.accessTokenSync)
    }, userPreferences)

    /**
     * id picks the message through the URL path, while refId and message form the replacement
     * body, the same shape that sendChat posts.
     */
    suspend fun editChat(id: String, refId: String, message: String): Resource<Unit> = safeApiCall({
        val body = ChatRequestDto(refId, message)
        api.editChat(id, body, userPreferences.accessTokenSync)
    }, userPreferences)

}
