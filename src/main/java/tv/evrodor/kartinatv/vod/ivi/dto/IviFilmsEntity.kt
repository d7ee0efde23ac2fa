/*
 * Decodes an IVI films answer whose result always exists after decoding, because a missing key
 * takes the empty FilmsResult.
 */
package tv.evrodor.kartinatv.vod.ivi.dto

import base.IviBaseEntity
import kotlinx.serialization.Serializable

/**
 * The IVI answer to a JSON post to a caller-given url (MobileApiService.postJson): "result", a
 * default FilmsResult when missing. unnamed/FilmsEntity.java is a Java copy of this class.
 */
@Serializable
data class IviFilmsEntity(
    val result: FilmsResult = FilmsResult(),
) : IviBaseEntity()

/**
 * The "result" of [IviFilmsEntity]. No code reads any field of it, so it declares none; the keys
 * the server sends are skipped when decoding.
 */
@Serializable
class FilmsResult {
    /**
     * Any two FilmsResult objects are equal because the class has no state; hashCode 0 matches
     * that, so IviFilmsEntity equality never depends on result.
     */
    override fun equals(other: Any?): Boolean = other is FilmsResult

    override fun hashCode(): Int = 0

    override fun toString(): String = "FilmsResult()"
}
