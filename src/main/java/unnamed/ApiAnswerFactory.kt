package unnamed

import kotlinx.serialization.json.JsonPrimitive

/** Builds the answer of a call whose successful response carried no body. */
object ApiAnswerFactory {
    /** The answer holding [text] as a JSON string. */
    @JvmStatic
    fun fromText(text: String): JsonPrimitive = JsonPrimitive(text)
}
