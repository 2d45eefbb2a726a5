/*
 * Runs one autofill fill request as a suspend call and reports the outcome to the Android
 * FillCallback. The service builds the response away from the caller's dispatcher. Success and
 * failure are each logged with the time elapsed since startTime before the callback is answered,
 * and any Exception becomes onFailure.
 */
package raltatix.ru.monica.autofill_ng

import android.os.CancellationSignal
import android.service.autofill.FillCallback
import android.service.autofill.FillRequest
import android.service.autofill.FillResponse
import app.autofill.AutofillLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FillRequestCallbackAction(
    private val requestId: Long,
    private val signal: CancellationSignal,
    private val startTime: Long,
    private val callback: FillCallback,
    private val service: MonicaAutofillServiceNg,
    private val request: FillRequest
) {

    suspend operator fun invoke() {
        try {
            // performFill runs on Dispatchers.Default; a null response is still passed to onSuccess.
            val response: FillResponse? = withContext(Dispatchers.Default) {
                service.performFill(request, signal, requestId)
            }
            // Assumes startTime came from System.currentTimeMillis; for example, a start of 1000
            // and a current time of 1250 give elapsedMs 250.
            val elapsed = System.currentTimeMillis() - startTime
            AutofillLogger.info(
                tag = "AF",
                message = "onFillRequest callback success",
                context = mapOf(
                    "requestId" to requestId,
                    "hasResponse" to (response != null),
                    "cancelled" to signal.isCanceled,
                    "elapsedMs" to elapsed
                )
            )
            // This is reached even when the signal was cancelled, because the cancelled flag is
            // only logged.
            callback.onSuccess(response)
        } catch (e: Exception) {
            val elapsed = System.currentTimeMillis() - startTime
            AutofillLogger.error(
                tag = "AF",
                message = "onFillRequest failed",
                throwable = e,
                context = mapOf("requestId" to requestId, "elapsedMs" to elapsed)
            )
            service.diagnostics.log("AF", "Fill request failed: ${e.message}", e)
            // Uses a fixed text when the exception has no message.
            callback.onFailure(e.message ?: "Autofill failed")
        }
    }
}
