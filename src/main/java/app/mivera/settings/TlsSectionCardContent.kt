/*
 * Draws the optional TLS section: a heading and hint, a single-line alias field, a taller PEM
 * field, and an mTLS checkbox that reveals client credential fields. Each control reads one of the
 * injected states and writes edits back through private extension wrappers, so the values live
 * with the caller and not in this class. The credential fields are not drawn here but by
 * MiveraLoginFieldsContent, shown inside an AnimatedVisibility that follows mtlsState.
 */
package app.mivera.settings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.OutlinedTextField

internal class TlsSectionCardContent(
    private val certAliasState: MutableState<String>,
    private val certPemState: MutableState<String>,
    private val mtlsState: MutableState<Boolean>,
    private val certPkcs12State: MutableState<String>,
    private val certPasswordState: MutableState<String>,
    private val visibleState: MutableState<Boolean>,
) {
    /**
     * These thin private extensions forward to setCertAlias, setCertPem and setMtls. Each acts on
     * whichever state it is called on, so every onValueChange must call it on its matching state.
     */
    private fun MutableState<String>.setTlsFieldOne(it: String) {
        setCertAlias(it)
    }

    private fun MutableState<String>.setTlsFieldTwo(it: String) {
        setCertPem(it)
    }

    private fun MutableState<Boolean>.setMtlsEnabled(it: Boolean) {
        setMtls(it)
    }

    @Composable
    fun renderTlsSection() {
        // The same full-width modifier serves the column, which adds 12.dp padding on top of it,
        // and the fields and row, which use it plainly or with a minimum height.
        val modifier = Modifier.fillMaxWidth()
        Column(modifier = modifier.padding(12.dp)) {
            Text("高级 TLS（可选）", style = MaterialTheme.typography.titleSmall)
            Spacer(Modifier.height(4.dp))
            Text(
                "默认留空即使用系统证书链，不会改变原有登录行为。",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            Spacer(Modifier.height(12.dp))
            // The alias is read during composition, so an edit to certAliasState recomposes this
            // section.
            val alias = certAliasState.certAlias
            OutlinedTextField(
                value = alias,
                onValueChange = { certAliasState.setTlsFieldOne(it) },
                modifier = modifier,
                label = MiveraLoginLambdas.instance.certAliasLabel,
                singleLine = true,
            )
            Spacer(Modifier.height(8.dp))
            // Unlike the alias field, this one does not pass singleLine = true, and it starts at
            // least 96.dp tall, which leaves room for multi-line PEM text.
            OutlinedTextField(
                value = certPemState.certPem,
                onValueChange = { certPemState.setTlsFieldTwo(it) },
                modifier = modifier.heightIn(min = 96.dp),
                label = MiveraLoginLambdas.instance.certPemLabel,
                placeholder = MiveraLoginLambdas.instance.certPemPlaceholder,
            )
            Spacer(Modifier.height(8.dp))
            Row(
                modifier = modifier,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The checkbox both shows and sets mtlsState. That value also drives the
                // AnimatedVisibility below, so ticking it reveals the credential fields and
                // unticking it animates them out.
                Checkbox(
                    checked = mtlsState.isMtlsEnabled,
                    onCheckedChange = { mtlsState.setMtlsEnabled(it) },
                )
                Text("启用 mTLS（客户端证书）")
            }
            AnimatedVisibility(visible = mtlsState.isMtlsEnabled) {
                // Argument order maps certPkcs12State to the first field, certPasswordState to the
                // masked second field, and visibleState to that field's show/hide toggle.
                MiveraLoginFieldsContent(certPkcs12State, certPasswordState, visibleState).renderCredentialFields()
            }
        }
    }
}
