package database

/**
 * Ends an import that can't go on as asked: Cancelled when the file needs a password that wasn't
 * given, WrongPassword when the given one doesn't open it.
 */
sealed class ImportStateException(message: String) : Exception(message) {
    class Cancelled : ImportStateException("需要密码")
    class WrongPassword : ImportStateException("密码错误")
}
