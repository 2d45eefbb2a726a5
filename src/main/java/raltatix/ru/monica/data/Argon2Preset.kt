/*
 * Defines the selectable Argon2id memory presets, each pairing a display label and description
 * with a memory cost in megabytes, plus a lookup by enum name.
 */
package raltatix.ru.monica.data

enum class Argon2Preset(
    val label: String,
    val memoryMb: Int,
    val description: String
) {
    POWER(
        label = "Power",
        memoryMb = 256,
        description = "Maximum security, 256MB Argon2id"
    ),
    MULTI(
        label = "Multi",
        memoryMb = 64,
        description = "Balanced security, 64MB Argon2id (Recommended)"
    ),
    SKY(
        label = "Sky",
        memoryMb = 8,
        description = "Fast mode, 8MB Argon2id"
    );

    companion object {
        fun fromName(name: String): Argon2Preset {
            // Matching ignores case, and any unknown name falls back to MULTI, so "power" gives
            // POWER while "turbo" gives MULTI.
            return entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: MULTI
        }
    }
}
