/*
 * Invokable wrapper that hands a stored failure for one vault to the view model's failure handler
 * when called.
 */
package app.vault2

internal class RetryFailureAction(
    private val vm: LocalKeePassViewModel,
    private val vaultId: Long,
    private val failure: Exception
) {
    suspend operator fun invoke() {
        vm.handleFailure(vaultId, failure)
    }
}
