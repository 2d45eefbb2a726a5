/*
 * Plain data record describing one KeePass group and where it sits.
 */
package database

data class KeePassGroupInfo(
    val name: String,
    val path: String,
    val uuid: String?,
    val depth: Int,
    val displayPath: String
)
