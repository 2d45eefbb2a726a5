/*
 * Compares one attachment size against per-source limits and returns a sealed result, so callers
 * branch on Ok, TooLarge or NeedsConfirm instead of catching errors. Only the NeedsConfirm path
 * depends on the caller, through skipSoftLimit.
 */
package attachments

import raltatix.ru.monica.attachments.model.AttachmentSource

/**
 * 附件大小策略（纯函数）。
 */
object AttachmentSizePolicy {

    /**
     * Both limits use binary megabytes: 100 × 1024 × 1024 = 104,857,600 and 256 × 1024 × 1024 =
     * 268,435,456 bytes.
     */
    private const val HARD_LIMIT_BW = 100L * 1024 * 1024
    private const val SOFT_LIMIT_LOCAL = 256L * 1024 * 1024

    /** 结果类型。 */
    sealed class SizeCheckResult {
        data object Ok : SizeCheckResult()
        data class TooLarge(val limitBytes: Long, val actualBytes: Long) : SizeCheckResult()
        data class NeedsConfirm(val softLimitBytes: Long, val actualBytes: Long) : SizeCheckResult()
    }

    /**
     * 检查单个附件大小是否满足 [source] 的策略。
     *
     * - 大小为负时直接返回 [TooLarge]。
     * - LOCAL / KEEPASS：软上限 256 MB。超过且未设置 [skipSoftLimit] 时返回 [NeedsConfirm]，交给上层决策是否继续写入。
     * - MIVERA：硬上限严格 100 MB。超过直接返回 [TooLarge]，不允许绕过。
     */
    fun check(sizeBytes: Long, source: AttachmentSource, skipSoftLimit: Boolean): SizeCheckResult {
        // This check runs before the source is looked at, so a negative size is reported against
        // the 100 MB figure for every source.
        if (sizeBytes < 0L) return SizeCheckResult.TooLarge(HARD_LIMIT_BW, sizeBytes)
        return when (source) {
            AttachmentSource.MIVERA -> {
                if (sizeBytes > HARD_LIMIT_BW) SizeCheckResult.TooLarge(HARD_LIMIT_BW, sizeBytes)
                else SizeCheckResult.Ok
            }
            AttachmentSource.LOCAL, AttachmentSource.KEEPASS -> {
                // The bound is inclusive: exactly 268,435,456 bytes is Ok, and one byte more needs
                // confirmation unless skipSoftLimit is set.
                if (sizeBytes <= SOFT_LIMIT_LOCAL) SizeCheckResult.Ok
                else if (skipSoftLimit) SizeCheckResult.Ok
                else SizeCheckResult.NeedsConfirm(SOFT_LIMIT_LOCAL, sizeBytes)
            }
        }
    }
}
