/*
 * A serializable holder of an API error's fields. Every field has a default, so JSON lacking a key
 * decodes to null, or to 0 for httpCode. info and inviteLink both return details unchanged.
 */
package unnamed

import kotlinx.serialization.Serializable

/**
 * An error from the API: the message, the HTTP status, the server's own error code, extra details
 * (such as an invite link), dialog texts and a message meant for the user.
 */
@Serializable
class ErrorDetail @JvmOverloads constructor(
    @JvmField val message: String? = null,
    @JvmField val httpCode: Int = 0,
    @JvmField val code: Int? = null,
    @JvmField val details: String? = null,
    @JvmField val texts: ErrorTexts? = null,
    @JvmField val userMessage: String? = null,
) {
    /** The details, under the name some clients read them by. */
    val info: String? get() = details

    /** The details, which for an invite error hold the invite link. */
    val inviteLink: String? get() = details

    /**
     * Only message, httpCode and code appear; details, texts and userMessage are left out of the
     * text.
     */
    override fun toString(): String = "ErrorDetail(message=$message, httpCode=$httpCode, code=$code)"
}
