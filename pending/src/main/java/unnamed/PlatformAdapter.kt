/*
 * Gathers default implementations for many interfaces, most of them no-ops, constants or
 * pass-throughs. Among them are a bitmap pool that allocates new bitmaps and recycles returned
 * ones, and a crossfade for image targets. It also picks SSL socket adapters for Conscrypt
 * sockets, runs data migrations inside one updateData call and wraps named Firebase components.
 * Companion helpers build byte wrappers from hex or UTF-8 strings and choose a retry for failed
 * HTTP loads; instance methods give retry counts and delays.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.os.Handler

import com.google.firebase.components.ComponentRegistrar

import java.io.ByteArrayInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.Collections
import java.util.concurrent.Executor

import javax.net.ssl.SSLSocket

import kotlin.time.Duration.Companion.minutes

import androidx.appcompat.app.AppCompatActivity
import kotlinx.serialization.encoding.Decoder
open class PlatformAdapter : SocketAdapterFactory, Decoder, Releasable,
        BitmapPool, Handler2, SyncCoordinator2, Callback, Callback2, Interceptor, Interceptor2,
        Closeable, Processor, Target, Mapper2, Listener2 {
    override fun attach(activity: AppCompatActivity) {}

    override fun removeEventListener(listener: Wrapper) {}

    override fun saveFromResponse(httpRequest: HttpRequest, arrayList: List<Any>) {}

    override fun addEventListener(handler: Handler, listener: Wrapper) {}

    override fun maybeThrowError() {}

    /**
     * Nothing is kept for reuse, so get and getDirty allocate a new bitmap on each call.
     */
    override fun put(source: Bitmap) {
        source.recycle()
    }

    override fun readData(
        formatHolder: BufferHolder, buffer: DecoderState, readFlags: Int,
    ): Int {
        buffer.flags = 4
        return -4
    }

    override fun convert(bytes: ByteArray): Any {
        return ByteArrayInputStream(bytes)
    }

    override fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun getDataClass(): Class<*> {
        return InputStream::class.java
    }

    /**
     * The listener's onStart runs as soon as it is added.
     */
    override fun addListener(listener: Wrapper2) {
        listener.onStart()
    }

    override fun removeListener(listener: Wrapper2) {}

    override fun map(value: Long): Long {
        return value
    }

    override fun loadForRequest(httpRequest: HttpRequest): List<Any> {
        return emptyList()
    }

    override fun isReady(): Boolean {
        return true
    }

    /**
     * Each interceptor whose shouldRun accepts the current data gets the output of the previous
     * one. Its clean-up is queued in the same order and runs only after updateData returns, so no
     * clean-up runs if updateData throws.
     */
    open suspend fun runMigrations(
        interceptors: List<RunnableAction>, context: InitDataUpdater,
    ) {
        val cleanUps = ArrayList<suspend () -> Unit>()
        context.updateData { data ->
            var current = data
            for (interceptor in interceptors) {
                if (interceptor.shouldRun(current)) {
                    cleanUps.add { interceptor.cleanUp() }
                    current = interceptor.run(current)
                }
            }
            current
        }
        // Every clean-up runs; later failures are attached to the first one
        var failure: Throwable? = null
        for (cleanUp in cleanUps) {
            try {
                cleanUp()
            } catch (e: Throwable) {
                if (failure == null) {
                    failure = e
                } else {
                    failure.addSuppressed(e)
                }
            }
        }
        // The first failure is thrown only after every queued clean-up has been tried.
        if (failure != null) {
            throw failure
        }
    }

    open fun defaultCallAdapterFactories(executor: Executor): List<Any> {
        return listOf(ExecutorCallAdapter(executor))
    }

    open fun defaultConverterFactories(): List<Any> {
        return Collections.emptyList()
    }

    /**
     * Named components are rebuilt with the same fields plus a ComponentWrapper holding the name
     * and the original entry. Unnamed ones pass through unchanged, and the order is kept.
     */
    open fun processRegistrar(cr: ComponentRegistrar): List<ComponentEntry<*>> {
        val result = ArrayList<ComponentEntry<*>>()
        for (component in cr.components as List<ComponentEntry<*>>) {
            val name = component.name
            if (name != null) {
                result.add(
                    ComponentEntry(
                        name, component.interfaces, component.dependencies,
                        component.instantiation, component.type, ComponentWrapper(name, 0, component),
                        component.publishedEvents
                    )
                )
            } else {
                result.add(component)
            }
        }
        return result
    }

    /**
     * A missing current drawable is replaced by ColorDrawable(0). With crossfade off, the old
     * layer stays drawn while the new one fades in over 300 ms. A non-Drawable data value throws
     * ClassCastException.
     */
    override fun transition(data: Any, view: TargetView): Boolean {
        val drawable = data as Drawable
        val imageView = view.imageView
        val currentDrawable = imageView.getDrawable()
        val firstDrawable = currentDrawable ?: ColorDrawable(0)
        val transitionDrawable = TransitionDrawable(arrayOf(firstDrawable, drawable))
        transitionDrawable.setCrossFadeEnabled(false)

        transitionDrawable.startTransition(300)

        imageView.setImageDrawable(transitionDrawable)
        return true
    }

    /**
     * Walks up the superclass chain until the simple name is OpenSSLSocketImpl. Reaching a null
     * superclass throws AssertionError.
     */
    @Throws(NoSuchMethodException::class)
    override fun create(sslSocket: SSLSocket): SocketAdapter {
        var current: Class<*> = sslSocket::class.java
        val fallback = current
        while (current.simpleName != "OpenSSLSocketImpl") {
            current = current.superclass
                ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $fallback")
        }
        return OpenSslAdapter(current)
    }

    /**
     * Only socket classes in the Play Services Conscrypt package match.
     */
    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return sslSocket::class.java.name.startsWith("com.google.android.gms.org.conscrypt.")
    }

    override fun getTransferListener(): ConnectionSpec? {
        return null
    }

    override fun clearMemory() {}

    override fun getBitrateEstimate(): Long = 0

    override fun skipData(positionUs: Long): Int = 0
    override fun trimMemory(level: Int) {}

    /**
     * Data type 7 gets 6 retries and every other type gets 3.
     */
    open fun getMinimumLoadableRetryCount(dataType: Int) =
        if (dataType == 7) 6 else 3

    /**
     * The cast throws ClassCastException when the error is not an IOException. Any listed
     * exception anywhere in the cause chain returns the sentinel -9223372036854775807 instead of a
     * delay.
     */
    open fun getRetryDelayMsFor(retryState: RetryState): Long {
        var ex: Throwable? = retryState.error as IOException?
        // Errors anywhere in the cause chain that are not worth a retry
        while (ex != null) {
            if (ex is MalformedDataException || ex is FileNotFoundException ||
                ex is InsecureConnectionException || ex is UnexpectedLoaderException ||
                ex is DataSourceFailure && ex.reason == 2008
            ) {
                return -9223372036854775807L
            }
            ex = ex.cause
        }

        // Delay grows by one second per error up to five seconds: errorCount 1 gives 0 ms, 3 gives
        // 2000 ms, and 7 gives min(6000, 5000) = 5000 ms.
        return minOf((retryState.errorCount - 1) * 1000, 5000).toLong()
    }

    companion object {
        /**
         * An odd length is reported and yields null. Otherwise each pair of characters becomes one
         * byte: the first digit's value shifted left by 4, plus the second digit's value.
         */
        fun hexToBytes(hexString: String): ByteArrayWrapper? {
            if (hexString.length % 2 != 0) {
                Assertions.error("Unexpected hex string: $hexString")
                return null
            }
            val result = ByteArray(hexString.length / 2)
            for (i in result.indices) {
                val d1: Int = Preconditions.digit(hexString.get(i * 2)) shl 4
                val d2: Int = Preconditions.digit(hexString.get(i * 2 + 1))
                result[i] = (d1 + d2).toByte()
            }
            return ByteArrayWrapper(result)
        }

        fun fromUtf8String(string: String): ByteArrayWrapper {
            // Kotlin's toByteArray encodes in UTF-8, and the source string is cached in utf8.
            return ByteArrayWrapper(string.toByteArray()).also { it.utf8 = string }
        }

        /**
         * Only HttpStatusException codes 403, 404, 410, 416, 500 and 503 qualify. Other errors
         * return null. With 3 locations and 2 excluded, only one is left, so tracks are checked: 4
         * tracks with 1 excluded leave 3, giving RetryResult(2, 60000).
         */
        fun retryPolicyFor(
            policy: RetryPolicy, retryState: RetryState,
        ): RetryResult? {
            val u = retryState.error as IOException?
            val httpCode = (u as? HttpStatusException)?.statusCode ?: return null
            return when (httpCode) {
                HttpURLConnection.HTTP_FORBIDDEN,
                HttpURLConnection.HTTP_NOT_FOUND,
                HttpURLConnection.HTTP_GONE,
                416,
                HttpURLConnection.HTTP_INTERNAL_ERROR,
                HttpURLConnection.HTTP_UNAVAILABLE -> {
                    if (policy.locationCount - policy.excludedLocationCount > 1) RetryResult(1, 5.minutes.inWholeMilliseconds)
                    else if (policy.trackCount - policy.excludedTrackCount > 1) RetryResult(2, 1.minutes.inWholeMilliseconds)
                    else null
                }

                else -> null
            }
        }
    }
}
