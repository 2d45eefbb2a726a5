package database

/**
 * KeePass 条目解析上下文
 * 将条目列表与归一化 UUID 索引放在同一个对象中。
 */
data class KeePassEntryResolutionContext(
    val entries: List<KeePassEntryData>,
    val entriesByNormalizedUuid: Map<String, KeePassEntryData>
)
