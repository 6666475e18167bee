/*
 * One chat message as the server returns it. Timestamps stay as strings, and Serializable lets
 * instances be written with Java serialization.
 */
package com.prilatix.siap.data.network.chat

import java.io.Serializable

data class ChatResponseDto(
    var id : String,
    var refId : String,
    var sentDateTime : String,
    var readDateTime : String,
    var editDateTime : String,
    var deleteDateTime : String,
    var status : String,
    var employeeId : String,
    var message : String,
    var edited : Boolean,
    var deleted : Boolean
) : Serializable
