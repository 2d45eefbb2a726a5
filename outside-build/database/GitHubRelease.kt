/*
 * Holds one release decoded from JSON, mapping the snake_case tag and page URL keys, and picks the
 * first Android package among its assets.
 */
package database

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * GitHub 发行版信息
 */
@Serializable
@SerialName("raltatix.ru.monica.utils.GitHubRelease")
internal data class GitHubRelease(
    @SerialName("tag_name")
    val tagName: String,
    @SerialName("html_url")
    val htmlUrl: String,
    val name: String? = null,
    val body: String? = null,
    val assets: List<GitHubReleaseAsset> = emptyList()
) {
    fun findApkAsset(): GitHubReleaseAsset? {
        // An asset matches on a case-insensitive .apk name suffix or package-archive content type;
        // a null name falls through to the type check, and no match yields null.
        return assets.firstOrNull { asset ->
            asset.name?.endsWith(".apk", ignoreCase = true) == true ||
                asset.contentType.equals("application/vnd.android.package-archive", ignoreCase = true)
        }
    }
}
