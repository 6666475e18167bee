/*
 * Body for both sending and editing a chat: a reference id and the message text.
 */
package com.prilatix.siap.data.network.chat

data class ChatRequestDto(
    var refId: String,
    var message: String,
)
