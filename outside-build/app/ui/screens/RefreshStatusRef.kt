/*
 * Function object with no arguments that passes its stored checker and status holder to
 * refreshStatus.
 */
package app.ui.screens

import core.AutofillServiceChecker
import s0.a1_2

internal class RefreshStatusRef(
    private val service: AutofillServiceChecker,
    private val status: a1_2<Boolean>
) : () -> Unit {
    override fun invoke() {
        refreshStatus(this.service, this.status)
    }
}
