/*
 * Asks the auth service to send the two-factor email for a pending login and returns its Result
 * unchanged, using the public vault when the server URL is null or blank.
 */
package mivera.repository

import mivera.api.DeviceInfo
import mivera.sync.AuthResult
import kotlinx.coroutines.CoroutineScope

internal class CredentialFetchCoroutine(
    private val serverUrl: String?,
    private val repo: MiveraRepository,
    private val providers: AuthResult.TwoFactorRequired,
    private val device: DeviceInfo,
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<Unit> {
        val vaultUrl = serverUrl?.takeIf { it.isNotBlank() } ?: "https://vault.mivera.com"
        return repo.authService.sendTwoFactorEmail(providers, vaultUrl, null)
    }
}
