package database

/**
 * Only the first five fields are required; every other field defaults to an empty string, null or
 * false, so an entry built from minimal data carries empty values rather than missing ones.
 * ssoRefEntryId holds another entry's ID.
 */
data class KeePassEntryData(
    val title: String,
    val username: String,
    val password: String,
    val url: String,
    val notes: String,
    val appPackageName: String = "", // Android应用包名
    val appName: String = "", // Android关联应用名称
    val email: String = "", // 电子邮件
    val phone: String = "", // 手机号码
    val addressLine: String = "", // 详细街道地址
    val city: String = "", // 城市
    val state: String = "", // 州/省
    val zipCode: String = "", // 邮政编码
    val country: String = "", // 国家/地区
    val creditCardNumber: String = "", // 信用卡号码
    val creditCardHolder: String = "", // 信用卡持有者姓名
    val creditCardExpiry: String = "", // 信用卡有效期
    val creditCardCVV: String = "", // 信用卡CVV安全码
    val sshKeyData: String = "", // SSH密钥/密码 JSON数据
    val monicaLocalId: Long? = null, // 本地ID
    val entryUuid: String? = null, // KeePass 条目UUID
    val groupPath: String? = null, // KeePass 分组路径
    val groupUuid: String? = null, // KeePass 分组UUID
    val isInRecycleBin: Boolean = false, // 是否在KeePass回收站中
    // Login/SSO 类型相关字段
    val loginType: String = "",
    val ssoProvider: String = "",
    val ssoRefEntryId: Long? = null,    // 引用的主密码条目 ID
    val wifiMetadata: String = "",   // WiFi Credential metadata JSON
    val customFields: List<KeePassCustomFieldData> = emptyList() // 自定义字段
)
