/*
 * Holds a login id and session string, which default to 0 and empty text when absent from the
 * JSON.
 */
package tv.evrodor.kartinatv.vod.ivi.dto

import kotlinx.serialization.Serializable

@Serializable
class IviLoginResult(
    val id: Long = 0,
    val session: String = "",
) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IviLoginResult) return false

        if (id != other.id) return false
        if (session != other.session) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Folds id and then session with the multiplier 31, covering the same two fields that
        // equals compares.
        result = 31 * result + session.hashCode()
        return result
    }

    override fun toString() = "IviLoginResult(id=$id, session=$session)"
}
