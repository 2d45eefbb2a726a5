/*
 * Pairs an untyped, nullable result with a flag telling whether it is still being computed.
 */
package app.filter.state

data class VaultV2AsyncComputedValue(
    val value: Any?,
    val isComputing: Boolean
)
