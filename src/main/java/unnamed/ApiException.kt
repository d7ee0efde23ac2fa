package unnamed

/** The server's error for a backend call: [message] is the error text the server gave, or the fallback. */
class ApiException(message: String?) : Exception(message)
