package raltatix.ru.monica.data

/**
 * Number of passwords at each strength level.
 */
data class PasswordStrengthDistribution(
    val weak: Int = 0,
    val medium: Int = 0,
    val strong: Int = 0,
    val veryStrong: Int = 0
) {
    /**
     * Computed on each access, so it always matches the four counts.
     */
    val total: Int
        get() = weak + medium + strong + veryStrong
}
