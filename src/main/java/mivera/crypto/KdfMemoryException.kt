package mivera.crypto

/**
 * The account's Argon2id memory setting asks for more memory than this process can give.
 */
class KdfMemoryException(message: String, cause: Throwable? = null) : Exception(message, cause)
