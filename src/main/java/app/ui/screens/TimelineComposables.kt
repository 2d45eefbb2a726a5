/*
 * Holds one composable lambda per TimelineLambdaN renderer, and each val does nothing but forward
 * to that object's render function. Callers can then pass a ready-made content slot instead of
 * writing a new lambda at each use site. Because these are vals of an object, they are created
 * once, when TimelineComposables is first accessed. Every later read of lambda1 through lambda34
 * therefore returns the same function instance across recompositions. There are two shapes:
 * lambdas that take no arguments, and lambdas that take a RowScope and hand it straight on to
 * render.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Composable lambdas reused by the timeline screen.
internal object TimelineComposables {
    val lambda1: @Composable () -> Unit = @Composable { TimelineLambda1.render() }
    val lambda2: @Composable () -> Unit = @Composable { TimelineLambda2.render() }
    val lambda3: @Composable () -> Unit = @Composable { TimelineLambda3.render() }
    val lambda4: @Composable () -> Unit = @Composable { TimelineLambda4.render() }
    val lambda5: @Composable () -> Unit = @Composable { TimelineLambda5.render() }
    val lambda6: @Composable () -> Unit = @Composable { TimelineLambda6.render() }
    val lambda7: @Composable () -> Unit = @Composable { TimelineLambda7.render() }
    /**
     * RowScope form: the slot supplies the scope as it, which is passed unchanged to render. If a
     * renderer's signature changes, the type of the matching val here must change with it.
     */
    val lambda8: @Composable (RowScope) -> Unit = @Composable { TimelineLambda8.render(it) }
    val lambda9: @Composable (RowScope) -> Unit = @Composable { TimelineLambda9.render(it) }
    val lambda10: @Composable (RowScope) -> Unit = @Composable { TimelineLambda10.render(it) }
    val lambda11: @Composable () -> Unit = @Composable { TimelineLambda11.render() }
    val lambda12: @Composable () -> Unit = @Composable { TimelineLambda12.render() }
    val lambda13: @Composable () -> Unit = @Composable { TimelineLambda13.render() }
    val lambda14: @Composable (RowScope) -> Unit = @Composable { TimelineLambda14.render(it) }
    val lambda15: @Composable () -> Unit = @Composable { TimelineLambda15.render() }
    val lambda16: @Composable () -> Unit = @Composable { TimelineLambda16.render() }
    val lambda17: @Composable () -> Unit = @Composable { TimelineLambda17.render() }
    val lambda18: @Composable () -> Unit = @Composable { TimelineLambda18.render() }
    val lambda19: @Composable () -> Unit = @Composable { TimelineLambda19.render() }
    val lambda20: @Composable () -> Unit = @Composable { TimelineLambda20.render() }
    val lambda21: @Composable () -> Unit = @Composable { TimelineLambda21.render() }
    val lambda22: @Composable () -> Unit = @Composable { TimelineLambda22.render() }
    val lambda23: @Composable () -> Unit = @Composable { TimelineLambda23.render() }
    val lambda24: @Composable (RowScope) -> Unit = @Composable { TimelineLambda24.render(it) }
    val lambda25: @Composable (RowScope) -> Unit = @Composable { TimelineLambda25.render(it) }
    val lambda26: @Composable (RowScope) -> Unit = @Composable { TimelineLambda26.render(it) }
    val lambda27: @Composable () -> Unit = @Composable { TimelineLambda27.render() }
    val lambda28: @Composable () -> Unit = @Composable { TimelineLambda28.render() }
    val lambda29: @Composable (RowScope) -> Unit = @Composable { TimelineLambda29.render(it) }
    val lambda30: @Composable (RowScope) -> Unit = @Composable { TimelineLambda30.render(it) }
    val lambda31: @Composable (RowScope) -> Unit = @Composable { TimelineLambda31.render(it) }
    val lambda32: @Composable (RowScope) -> Unit = @Composable { TimelineLambda32.render(it) }
    val lambda33: @Composable () -> Unit = @Composable { TimelineLambda33.render() }
    val lambda34: @Composable (RowScope) -> Unit = @Composable { TimelineLambda34.render(it) }
}
