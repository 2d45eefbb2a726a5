package raltatix.ru.monica.data

/**
 * KeePass 操作可用性数据类
 */
data class KeePassOperationAvailability(
    val canOperate: Boolean,                 // 是否可以进行有意义的操作
    val reason: KeePassSyncState? = null     // 如果不可操作，原因是什么
)
