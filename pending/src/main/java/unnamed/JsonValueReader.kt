package unnamed

    /**
     * Reads the next value, choosing the reader by the token at the current position.
     */
    public suspend fun JsonReaderHolder.JsonValueReader(scope: RecursionScope, valueModifier: Unit): JsonValue {
        val tokens = lexer as JsonTokenReader
        // Token 1 reads a value with true, 0 with false; 6 starts an object and 8 an array.
        return when (tokens.peekToken().toInt()) {
            1 -> readValue(true)
            0 -> readValue(false)
            6 -> readObject(scope)
            8 -> readArray()
            else -> tokens.fail("Can't begin reading element, unexpected token")
        }
    }
