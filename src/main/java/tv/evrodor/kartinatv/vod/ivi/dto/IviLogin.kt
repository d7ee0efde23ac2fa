/*
 * Wraps a login response as a BaseResponse holding an IviLoginResult under "result", which
 * defaults to an empty result; equality and hashing compare only that result.
 */
package tv.evrodor.kartinatv.vod.ivi.dto

import kotlinx.serialization.Serializable
import response.BaseResponse

@Serializable
class IviLogin(
    val result: IviLoginResult = IviLoginResult()
) : BaseResponse() {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IviLogin) return false

        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        return result.hashCode()
    }

    override fun toString() = "IviLogin(result=$result)"
}
