/*
 * Defines the callbacks a stream uses to report events by stream id: a reset carrying an
 * ErrorCode, request headers, response headers with an end-of-input flag, and data that is read
 * from a BufferedSource. Every callback except rstStream returns a Boolean. NoOpListener accepts
 * each event and discards data.
 */
package app.http2

import okio.BufferedSource

interface StreamListener {
    fun rstStream(streamId: Int, errorCode: ErrorCode)

    fun onRequestHeaders(streamId: Int, requestHeaders: List<Header>): Boolean

    fun onResponseHeaders(streamId: Int, responseHeaders: List<Header>, inFinished: Boolean): Boolean

    fun onData(streamId: Int, source: BufferedSource, byteCount: Int, inFinished: Boolean): Boolean

    companion object {
        @JvmField
        val NoOpListener: StreamListener = object : StreamListener {
            override fun rstStream(streamId: Int, errorCode: ErrorCode) {
                // No-op.
            }

            override fun onRequestHeaders(streamId: Int, requestHeaders: List<Header>): Boolean {
                return true
            }

            override fun onResponseHeaders(streamId: Int, responseHeaders: List<Header>, inFinished: Boolean): Boolean {
                return true
            }

            override fun onData(streamId: Int, source: BufferedSource, byteCount: Int, inFinished: Boolean): Boolean {
                // The payload still sits in the shared source, so the listener skips exactly
                // byteCount bytes; reading then goes on after this payload.
                source.skip(byteCount.toLong())
                return true
            }
        }
    }
}
