package database

/**
 * An image file of a secure item (named in its imagePaths), with the bytes a backup carries.
 */
class SecureItemAttachment(
    val path: String,
    val bytes: ByteArray
)
