/*
 * Wraps one save request as a suspend call that hands it straight to the service's performSave.
 */
package raltatix.ru.monica.autofill_ng

import android.service.autofill.SaveRequest

internal class SaveRequestSuspendAction(
    private val service: MonicaAutofillServiceNg,
    private val request: SaveRequest
) {

    suspend operator fun invoke() = service.performSave(request)
}
