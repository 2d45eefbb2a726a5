/*
 * Lets the suspending decryptEntries call be resumed after it suspends. The fields carry that
 * call's state across the suspension, and invokeSuspend hands the resumed result back and
 * re-enters the call. The file-level suppression is what allows extending ContinuationImpl, which
 * the standard library keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of the suspending decryptEntries call; the fields hold its spilled locals.
class DecryptContinuation(e: Continuation<Any?>) : ContinuationImpl(e) {
    var stateA: Any? = null
    var stateB: Any? = null
    var stateC: Any? = null
    var stateDd: Any? = null
    var stateEe: Any? = null
    var stateF: Any? = null
    var stateG: Any? = null
    var stateH: Any? = null
    var stateI: Any? = null
    var stateJ: Any? = null
    var stateKk: Any? = null
    var stateL: Any? = null
    var stateM: Any? = null
    var stateNn: Any? = null
    var stateO: Any? = null
    var stateBoolP = false
    var stateIntQ = 0
    var stateIntR = 0
    var stateS: Any? = null
    var stateIntT = 0
    var stateD: Any? = null
    var stateE: Any? = null
    var stateK: Any? = null
    var stateN: Any? = null
    var stateP: Any? = null
    var stateQ: Any? = null
    var stateR: Any? = null
    var stateT: Any? = null
    var stateV: Any? = null
    var stateW: Any? = null
    var stateX: Any? = null
    var stateY: Any? = null
    var stateZ: Any? = null

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        // The result's raw value, which is either a value or a failure, is stored so the
        // re-entered call can pick it up.
        this.stateS = obj.value
        // The sign bit marks the call as a resumption
        this.stateIntT = this.stateIntT or Int.MIN_VALUE
        // Only the continuation argument carries anything here; decryptEntries reads its locals
        // back from this object's fields rather than from the null parameters.
        return PasswordListKt.decryptEntries(null, null, null, null, null, null, null, null, null, null, null, null, null, this)
    }
}
