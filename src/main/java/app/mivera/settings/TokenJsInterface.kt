/*
 * Exposes onToken and onError to page JavaScript. onToken trims the payload, so "  abc " reaches
 * onSuccess as "abc", and a null or blank payload fails with "empty token".
 */
package app.mivera.settings

import android.webkit.JavascriptInterface

class TokenJsInterface(
    private val onSuccess: (String?) -> Unit,
    private val onFailure: (String) -> Unit,
) {
    @JavascriptInterface
    fun onToken(payload: String?) {
        val t = payload?.trim().orEmpty()
        if (t.isNotBlank()) {
            onSuccess(t)
        } else {
            onFailure("empty token")
        }
    }

    @JavascriptInterface
    fun onError(message: String?) {
        // A null message becomes "unknown error".
        onFailure(message ?: "unknown error")
    }
}
