package app.vault2

/**
 * One field that differs between two versions of a vault object; null stands for a field the
 * version lacks.
 */
data class MdbxFieldChange(
    val field: String,
    val oldValue: String?,
    val newValue: String?
)
