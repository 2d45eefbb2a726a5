/*
 * Draws the content of a OneDrive open button from a shared key-file state. When the state read
 * from uiState is InProgress, it shows an element sized 18 with stroke width 2, an 8-sized
 * element, and then the in-progress label. Any other state shows only the plain open label.
 */
package app.ui.screens

import I1.h_2
import L.r1_2
import L.u1_2
import L.x1_2
import L0.m_2
import app.monica.content.ResourceIds
import app.vault2.LocalVaultManager
import androidx.compose.runtime.Composable
import n0.G7_2
import n0.J4_2
import n0.jc
import r1.f_2
import s0.F2_2

private class MdbxOneDriveOpenButtonContent(
    private val uiState: F2_2<*>
) {
    @Composable
    fun r1_2.content() {
        // The state is read on every composition so the label follows its changes.
        when (currentUiState(uiState)) {
            is LocalVaultManager.KeyFileUiState.InProgress -> {
                G7_2.v(
                    modifier = u1_2.q(m_2.a_5, h_2.j(18)),
                    color = J4_2.a.a().M(),
                    strokeWidth = h_2.j(2)
                )
                x1_2.a(modifier = u1_2.v(m_2.a_5, h_2.j(8)))
                jc.j(f_2.a(ResourceIds.oneDriveOpenInProgress))
            }
            else -> {
                // Every state except InProgress reaches this branch.
                jc.j(f_2.a(ResourceIds.oneDriveOpen))
            }
        }
    }
}
