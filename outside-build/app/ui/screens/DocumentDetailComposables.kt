package app.ui.screens

import L.r1_2
import app.monica.content.ResourceIds
import androidx.compose.runtime.Composable
import h0.a_2
import k0.l_2
import n0.J4_2
import n0.jc
import n0.X3_2
import r1.f_2

/**
 * Each lambda is held in a val, so the same instance is reused on every recomposition.
 */
internal object DocumentDetailComposables {
    val lambda1: @Composable () -> Unit = { X3_2.e(
        l_2.a(a_2.a.a()),
        f_2.a(ResourceIds.documentDetailIconDescription))}
    /**
     * Only the confirm label passes a color. The dismiss label passes none.
     */
    val lambda2: @Composable r1_2.() -> Unit = { jc.j(f_2.a(ResourceIds.documentDetailConfirm), color = J4_2.a.a().E())}
    val lambda3: @Composable r1_2.() -> Unit = { jc.j(f_2.a(ResourceIds.documentDetailDismiss))}
    val lambda4: @Composable () -> Unit = { jc.j(f_2.a(ResourceIds.documentDetailDialogTitle))}
}
