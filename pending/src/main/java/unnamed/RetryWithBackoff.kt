/*
 * Runs a suspending block with exponential backoff and retries it only after an `IOException`. The
 * block must take the continuation and return either a value or `COROUTINE_SUSPENDED`.
 * `retryWithBackoff` is a resumable state machine stored in a `RetryFrame`. Before each attempt or
 * delay it saves the block, the delay holder and all loop counters there. On resume it restores
 * them and continues at the step in `label`. A failure of any other type, or a failure on the last
 * attempt, reaches the caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.delay

object RetryWithBackoff {
    @JvmStatic
    fun isSuccessful(result: ApiResult<*>): Boolean {
        return result.status == LoadStatus.SUCCESS && result.data != null
    }

    @JvmStatic
    fun retry(block: (Continuation<Any?>) -> Any?, frame: Continuation<Any?>): Any? {
        // With 3 attempts, a 100 ms start and factor 2: attempt 0 fails, waits 100 ms and the
        // delay becomes 200. Attempt 1 fails, waits 200 ms and the delay becomes 400. Attempt 2 is
        // the last attempt and runs with no catch.
        return retryWithBackoff(3, 100L, 2000L, 2.0, block, frame)
    }

    fun retryWithBackoff(
        attempts: Int,
        initialDelay: Long,
        maxDelay: Long,
        factor: Double,
        block: (Continuation<Any?>) -> Any?,
        frame: Continuation<Any?>
    ): Any? {
        val retryFrame: RetryFrame
        // A set sign bit in `label` marks a `RetryFrame` being resumed for this call. Clearing the
        // bit restores the real step. Any other frame is treated as a new call and wrapped in a
        // fresh `RetryFrame`.
        if (frame is RetryFrame && (frame.label and Int.MIN_VALUE) != 0) {
            frame.label -= Int.MIN_VALUE
            retryFrame = frame
        } else {
            retryFrame = RetryFrame(this, frame)
        }
        val result = retryFrame.result
        var totalAttempts = attempts
        var firstDelay = initialDelay
        var delayLimit = maxDelay
        var multiplier = factor
        val currentDelay: LongHolder
        val retryBlock: (Continuation<Any?>) -> Any?
        val lastAttempt: Int
        var attempt: Int
        when (retryFrame.label) {
            0 -> {
                Result<Any?>(result).throwOnFailure()
                currentDelay = LongHolder()
                currentDelay.value = initialDelay
                retryBlock = block
                lastAttempt = attempts - 1
                attempt = 0
            }
            // Resumed after a guarded attempt had suspended. A success is returned, while an
            // `IOException` in the delivered result takes the same wait-then-grow path as the
            // synchronous catch below.
            1 -> {
                val attemptIndex = retryFrame.attemptIndex
                val previous = retryFrame.attempt
                lastAttempt = retryFrame.lastAttempt
                multiplier = retryFrame.factor
                delayLimit = retryFrame.maxDelay
                firstDelay = retryFrame.initialDelay
                totalAttempts = retryFrame.attempts
                currentDelay = retryFrame.delayHolder!!
                retryBlock = retryFrame.block!!
                try {
                    Result<Any?>(result).throwOnFailure()
                    return result
                } catch (e: IOException) {
                    e.toString()
                    DebugLog.log(arrayOf<Any?>())
                    val waitMillis = currentDelay.value
                    retryFrame.block = retryBlock
                    retryFrame.delayHolder = currentDelay
                    retryFrame.attempts = totalAttempts
                    retryFrame.initialDelay = firstDelay
                    retryFrame.maxDelay = delayLimit
                    retryFrame.factor = multiplier
                    retryFrame.lastAttempt = lastAttempt
                    retryFrame.attempt = previous
                    retryFrame.attemptIndex = attemptIndex
                    retryFrame.label = 2
                    if (delay(waitMillis, retryFrame) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val next = (currentDelay.value * multiplier).toLong()
                currentDelay.value = if (next > delayLimit) delayLimit else next
                attempt = previous + 1
            }
            // Resumed after the backoff delay: the delay grows and the next attempt starts.
            2 -> {
                val previous = retryFrame.attempt
                lastAttempt = retryFrame.lastAttempt
                multiplier = retryFrame.factor
                delayLimit = retryFrame.maxDelay
                firstDelay = retryFrame.initialDelay
                totalAttempts = retryFrame.attempts
                currentDelay = retryFrame.delayHolder!!
                retryBlock = retryFrame.block!!
                Result<Any?>(result).throwOnFailure()
                val next = (currentDelay.value * multiplier).toLong()
                currentDelay.value = if (next > delayLimit) delayLimit else next
                attempt = previous + 1
            }
            // Resumed after the final, unguarded attempt, whose result or failure is passed
            // straight through.
            3 -> {
                Result<Any?>(result).throwOnFailure()
                return result
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        while (true) {
            // `lastAttempt` is `attempts - 1`, so with one attempt or fewer the block runs once,
            // unguarded, with no retry.
            if (attempt >= lastAttempt) {
                // Final attempt runs outside the retry handler, so its failure propagates
                retryFrame.block = null
                retryFrame.delayHolder = null
                retryFrame.attempts = totalAttempts
                retryFrame.initialDelay = firstDelay
                retryFrame.maxDelay = delayLimit
                retryFrame.factor = multiplier
                retryFrame.label = 3
                val outcome = retryBlock(retryFrame)
                if (outcome === COROUTINE_SUSPENDED) {
                    break
                }
                return outcome
            }
            // All state is saved before the call, because a suspension leaves this method and the
            // resume path rebuilds everything from the frame.
            try {
                retryFrame.block = retryBlock
                retryFrame.delayHolder = currentDelay
                retryFrame.attempts = totalAttempts
                retryFrame.initialDelay = firstDelay
                retryFrame.maxDelay = delayLimit
                retryFrame.factor = multiplier
                retryFrame.lastAttempt = lastAttempt
                retryFrame.attempt = attempt
                retryFrame.attemptIndex = attempt
                retryFrame.label = 1
                val outcome = retryBlock(retryFrame)
                if (outcome === COROUTINE_SUSPENDED) {
                    break
                }
                return outcome
            } catch (e: IOException) {
                e.toString()
                DebugLog.log(arrayOf<Any?>())
                // The wait uses the current delay, and the delay grows only afterwards, so the
                // first wait is always `initialDelay`.
                val waitMillis = currentDelay.value
                retryFrame.block = retryBlock
                retryFrame.delayHolder = currentDelay
                retryFrame.attempts = totalAttempts
                retryFrame.initialDelay = firstDelay
                retryFrame.maxDelay = delayLimit
                retryFrame.factor = multiplier
                retryFrame.lastAttempt = lastAttempt
                retryFrame.attempt = attempt
                retryFrame.attemptIndex = attempt
                retryFrame.label = 2
                if (delay(waitMillis, retryFrame) === COROUTINE_SUSPENDED) {
                    break
                }
                // The product is truncated to a whole number and then capped: with a 1600 ms delay
                // and factor 2, 3200 becomes the 2000 ms limit.
                var next = (currentDelay.value * multiplier).toLong()
                if (next > delayLimit) {
                    next = delayLimit
                }
                currentDelay.value = next
                attempt++
            }
        }
        return COROUTINE_SUSPENDED
    }
}
