package mivera.api

/**
 * Receives one line per request and per response; no headers or bodies are passed.
 */
fun interface HttpLogger {
    fun log(message: String)
}
