/*
 * Bottom status with an optional message resource id and a flag for whether to show progress.
 */
package app.ui

internal data class MiveraBottomStatusUiState(
    val messageRes: Int? = null,
    val showProgress: Boolean = false
)
