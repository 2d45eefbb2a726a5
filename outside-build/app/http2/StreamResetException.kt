/*
 * An IOException that keeps the ErrorCode a stream was reset with and also puts it in its message.
 */
package app.http2

import java.io.IOException

class StreamResetException(
    @JvmField val errorCode: ErrorCode,
) : IOException("stream was reset: $errorCode")
