package utils

/** The name a KeePass group path shows: its last segment ("Bank/Cards" shows "Cards"). */
fun keePassGroupDisplayName(groupPath: String): String =
    groupPath.split('/').lastOrNull { it.isNotBlank() } ?: groupPath
