/*
 * Tries candidate paths in order against a WebDAV client and reports through shared Ref holders:
 * current is the path being tried, probed is the first that answered, and failure is the last
 * classified error. A successful probe caches the resolved path and ends the loop, and some error
 * kinds end it early.
 */
package database

import android.util.Log
import kotlin.jvm.internal.Ref
import webdavclient.WebDavClient
import webdav.WebDavPathResolver
import webdav.WebDavPathCache
import webdav.WebDavErrorClassifier
import webdav.WebDavErrorKind

private suspend fun WebDavProbeContinuation(
    list: List<String>,
    client: WebDavClient,
    current: Ref.ObjectRef<String>,
    probed: Ref.ObjectRef<String>,
    failure: Ref.ObjectRef<WebDavErrorClassifier.Classification?>,
) {
    for (candidate in list) {
        current.element = candidate
        try {
            client.probe(candidate)
            probed.element = candidate

            // An empty resolved path is not cached, but the probe still counts as a success.
            val trimmed = WebDavPathResolver.resolve(candidate)
            if (trimmed.isNotEmpty()) {
                WebDavPathCache.remember(trimmed)
            }
            return
        } catch (e: Exception) {
            val failureClassified = WebDavErrorClassifier.classify(e)
            Log.w(
                "WebDavHelper",
                "Probe $candidate failed: kind=${failureClassified.kind}, msg=${e.message}"
            )
            // Each failure overwrites the previous one, so after the loop this describes the last
            // candidate tried.
            failure.element = failureClassified
            // 遇到这些错误时立即停止探测。
            if (
                failureClassified.kind == WebDavErrorKind.RateLimited ||
                failureClassified.kind == WebDavErrorKind.AuthFailed ||
                failureClassified.kind == WebDavErrorKind.MethodNotAllowed
            ) {
                // Later candidates stay untried, and probed is left as it was.
                return
            }
        }
    }
}
