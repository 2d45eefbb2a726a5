@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines.intrinsics

import jobs.CompletedExceptionally
import jobs.ThrowTimeoutCancellationException
import jobs.UNDEFINED
import jobs.unwrapWith
import scopes.ScopeCoroutine
import scopes.restoreThreadContext
import scopes.updateThreadContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.jvm.internal.probeCoroutineResumed

/**
 * Runs [this] block in the current thread, with the thread context of [completion] installed,
 * and resumes [completion] with its result unless the block suspended.
 */
internal fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(receiver: R, completion: Continuation<T>) {
    // From here on, use the continuation the probe returns rather than completion.
    val actualCompletion = probeCoroutineCreated(completion)
    val result = try {
        val context = actualCompletion.context
        val oldValue = updateThreadContext(context, null)
        try {
            probeCoroutineResumed(actualCompletion)
            startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            // The caller's thread context is restored even if the block throws while it starts.
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A synchronous throw resumes completion with a failure instead of reaching the caller.
        actualCompletion.resumeWith(Result.failure(e))
        return
    }

    // A suspended block resumes completion by itself later.
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(result as T))
    }
}

/**
 * Starts [block] undispatched with this scope coroutine as completion and returns its final
 * state, or [COROUTINE_SUSPENDED] if it has not completed yet.
 */
public fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturn(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        // A synchronous throw becomes a completed-exceptionally state so completeWith handles it.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

    val declaredResult = completeWith(result)
    // UNDEFINED means the coroutine is still waiting to finish, so the caller sees it as
    // suspended.
    if (declaredResult === UNDEFINED) return COROUTINE_SUSPENDED
    if (declaredResult is CompletedExceptionally) throw declaredResult.cause
    return declaredResult.unwrapWith()
}

/**
 * Like [startUndispatchedOrReturn], but a timeout raised by this coroutine itself does not
 * fail it: the block's own result is returned (or its own failure rethrown) instead.
 */
public fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturnIgnoreTimeout(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

    val declaredResult = completeWith(result)
    if (declaredResult === UNDEFINED) return COROUTINE_SUSPENDED
    if (declaredResult is CompletedExceptionally) {
        val cause = declaredResult.cause
        // Only a timeout owned by this coroutine is swallowed. Any other cause is rethrown.
        if (cause !is ThrowTimeoutCancellationException || cause.owner !== this) throw cause
        if (result is CompletedExceptionally) throw result.cause
        return result
    }
    return declaredResult.unwrapWith()
}
