package raltatix.ru.monica.data.model

enum class PermissionStatus { GRANTED, DENIED, UNAVAILABLE }

/** One permission the app asks for; [id] is the manifest name, or "ACCESSIBILITY" for the service. */
data class PermissionInfo(
    val id: String,
    val name: String,
    val status: PermissionStatus,
)

data class PermissionStats(
    val granted: Int,
    val denied: Int,
    val unavailable: Int,
)
