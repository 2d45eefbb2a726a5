package database

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The empty "folder" facet that marks a new drive item as a folder.
 */
@Serializable
@SerialName("raltatix.ru.monica.utils.FolderCreateFacet")
internal class FolderCreateFacet
