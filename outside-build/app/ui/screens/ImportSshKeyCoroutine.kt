/*
 * Builds an SSH key from the spec and the text read from state, catching any thrown exception into
 * a Result.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import ssh.SshKeyGenerator

internal fun importSshKeyCoroutine(
    key: SshKeyGenerator.KeySpec,
    state: MutableState<String>
) = runCatching {
    SshKeyGenerator.generate(key, readPortText(state))
}
