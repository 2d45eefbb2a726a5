/*
 * Works as an (M0_2) -> Unit block. Each call reads readElevation(cardSettings) anew, hands it to
 * scope.A1, and passes that result to scope.l.
 */
package app.ui.screens

import T0.M0_2
import s0.F2_2

internal class GraphicsLayerTranslation(private val cardSettings: F2_2) : (M0_2) -> Unit {
    fun applyTranslation(scope: M0_2) {
        val cardStyle = readElevation(cardSettings)
        val elevation = scope.A1(cardStyle)
        scope.l(elevation)
    }

    override fun invoke(scope: M0_2) {
        applyTranslation(scope)
    }
}
