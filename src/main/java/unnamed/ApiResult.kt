/*
 * Holds one request outcome: a status with either data or an error. It is built through the
 * companion's three factories.
 */
package unnamed

/** The outcome of a request: its status, the data on success, the error on failure. */
class ApiResult<out T>(
    @JvmField val status: LoadStatus,
    @JvmField val data: T?,
    @JvmField val error: ErrorDetail?,
) {
    /**
     * Two results are equal when status, data and error all match. The hash combines the same
     * three fields, so equal results hash alike.
     */
    override fun equals(other: Any?): Boolean =
        other is ApiResult<*> && status == other.status && data == other.data && error == other.error

    override fun hashCode(): Int = (status.hashCode() * 31 + (data?.hashCode() ?: 0)) * 31 + (error?.hashCode() ?: 0)

    override fun toString(): String = "ApiResult(status=$status, data=$data, error=$error)"

    companion object {
        /** A successful result carrying [data]. */
        @JvmStatic
        fun <T> success(data: T): ApiResult<T> = ApiResult(LoadStatus.SUCCESS, data, null)

        /** A failed result carrying [error]. */
        @JvmStatic
        fun failure(error: ErrorDetail): ApiResult<Nothing> = ApiResult(LoadStatus.ERROR, null, error)

        /** A result that is still loading. */
        @JvmStatic
        fun loading(): ApiResult<Nothing> = ApiResult(LoadStatus.LOADING, null, null)
    }
}
