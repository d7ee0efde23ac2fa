/*
 * Models one channel group decoded from JSON, with the key "id" filling groupId; every field has a
 * default, so missing keys still decode.
 */
package tv.evrodor.kartinatv.tv.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Группа телеканалов
 */
@Serializable
data class TVGroup(

    /**
     * Идентификатор группы
     */
    @SerialName("id") val groupId: Int = 0,

    /**
     * Название
     */
    val title: String = "",

    /**
     * Каналы в этой группе
     */
    @SerialName("channels") val channels	: ArrayList<TVChannel> = arrayListOf(),

    ) {
    /**
     * Lists every channel, so the string grows with the size of the group.
     */
    override fun toString(): String {
        return "TVGroup(id=$groupId, title=$title, channels=$channels)"
    }
}
