/*
 * Adapts filterSectionContent to a two-argument function. The captured references, callback,
 * initial value, states and context are fixed at construction, and each call forwards them along
 * with its two nullable Int arguments.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class FilterSectionInvoker(val lambdaState: Ref.ObjectRef<*>, val onValue: () -> Unit, val initialValue: Int?, val valueStateA: MutableState<*>, val valueStateB: MutableState<*>, val context: Context) : Function2<Int?, Int?, Any?> {
    override fun invoke(p1: Int?, p2: Int?): Any? {
        return filterSectionContent(this.lambdaState, this.onValue, this.initialValue, this.valueStateA, this.valueStateB, this.context, p1, p2)
    }
}
