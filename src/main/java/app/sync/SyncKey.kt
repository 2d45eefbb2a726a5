/*
 * Wraps a non-blank sync identifier, throwing IllegalArgumentException when blank; toString yields
 * the raw string.
 */
package app.sync

/**
 * 同步请求标识，用于状态追踪。
 */
data class SyncKey(val value: String) {
    init {
        require(value.isNotBlank()) { "SyncKey cannot be blank" }
    }

    override fun toString(): String = value

    companion object {
        fun of(value: String): SyncKey = SyncKey(value)
    }
}
