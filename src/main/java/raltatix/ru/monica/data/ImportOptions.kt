package raltatix.ru.monica.data

import android.net.Uri
import app.media.AegisImporter

/**
 * One import from a file: the format key the import screen chose, the file's password (kdbx,
 * encrypted ZIP), a KeePass key file, and what happens to columns no entry field takes.
 */
data class ImportOptions(
    val format: String,
    val password: String? = null,
    val keyFileUri: Uri? = null,
    val convertOption: AegisImporter.ConvertOption = AegisImporter.ConvertOption.DROP
)
