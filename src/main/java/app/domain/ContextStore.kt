package app.domain

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Shared context: a package name and its URL/domain hint.
 */
object ContextStore {
    /**
     * @property packageName Package name the context belongs to.
     * @property url URL/domain hint, may be empty.
     */
    data class ContextState(
        val packageName: String = "",
        val url: String = ""
    )

    /**
     * Collectors see two empty strings until the first update.
     */
    private val _state = MutableStateFlow(ContextState())

    /** Read-only view of shared context state for collectors. */
    val flow: StateFlow<ContextState> = _state.asStateFlow()

    /**
     * Updates shared context state.
     *
     * @param packageName Package name.
     * @param url URL/domain hint, may be empty.
     */
    fun update(packageName: String, url: String) {
        /**
         * StateFlow skips values equal to the current one, so repeating the same pair emits
         * nothing.
         */
        _state.value = ContextState(packageName = packageName, url = url)
    }
}
