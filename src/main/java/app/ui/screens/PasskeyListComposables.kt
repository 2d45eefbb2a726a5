/*
 * Holds fourteen Compose content lambdas as stored values, and each one forwards to the content
 * function of the PasskeyListLambda object with the same number. A lambda that receives a scope
 * passes its receiver on as the explicit scope argument, so the target function gets the same
 * ColumnScope or RowScope its caller supplied.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * The lambdas are created once, when the object is initialized, and every read returns that same
 * instance.
 */
internal object PasskeyListComposables {

    /**
     * The plain values take no arguments, and the others take a scope.
     */
    val composableLambda1: @Composable () -> Unit = { PasskeyListLambda1.content() }

    val composableLambda2: @Composable () -> Unit = { PasskeyListLambda2.content() }

    val composableLambda3: @Composable () -> Unit = { PasskeyListLambda3.content() }

    val composableLambda4: @Composable () -> Unit = { PasskeyListLambda4.content() }

    /**
     * This is the only ColumnScope slot, and its target body draws nothing, so a column given this
     * lambda shows no content.
     */
    val composableLambda5: @Composable ColumnScope.() -> Unit = { PasskeyListLambda5.content(this) }

    val composableLambda6: @Composable () -> Unit = { PasskeyListLambda6.content() }

    val composableLambda7: @Composable () -> Unit = { PasskeyListLambda7.content() }

    val composableLambda8: @Composable () -> Unit = { PasskeyListLambda8.content() }

    /**
     * Lambdas 9 to 14 all take a RowScope. The targets of 9 to 12 show only a text label, while 13
     * and 14 show an icon, a spacer and a label.
     */
    val composableLambda9: @Composable RowScope.() -> Unit = { PasskeyListLambda9.content(this) }

    val composableLambda10: @Composable RowScope.() -> Unit = { PasskeyListLambda10.content(this) }

    val composableLambda11: @Composable RowScope.() -> Unit = { PasskeyListLambda11.content(this) }

    val composableLambda12: @Composable RowScope.() -> Unit = { PasskeyListLambda12.content(this) }

    val composableLambda13: @Composable RowScope.() -> Unit = { PasskeyListLambda13.content(this) }

    val composableLambda14: @Composable RowScope.() -> Unit = { PasskeyListLambda14.content(this) }

}
