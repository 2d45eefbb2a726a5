// Stand-in for androidx.credentials.providerevents (not served by the registries this project
// uses): only the members the app calls. The system's provider selector starts the export
// activity with the extras below; the response is written to the content uri it gives.
package androidx.credentials.providerevents

import android.content.Context
import android.content.Intent
import android.content.pm.SigningInfo
import android.net.Uri
import androidx.credentials.provider.CallingAppInfo
import androidx.credentials.providerevents.exception.ImportCredentialsException
import androidx.credentials.providerevents.transfer.ImportCredentialsRequest
import androidx.credentials.providerevents.transfer.ProviderImportCredentialsRequest
import androidx.credentials.providerevents.transfer.ProviderImportCredentialsResponse

object IntentHandler {
    const val EXTRA_REQUEST_JSON = "androidx.credentials.providerevents.extra.REQUEST_JSON"
    const val EXTRA_CALLING_PACKAGE = "androidx.credentials.providerevents.extra.CALLING_PACKAGE"
    const val EXTRA_SIGNING_INFO = "androidx.credentials.providerevents.extra.SIGNING_INFO"
    const val EXTRA_URI = "androidx.credentials.providerevents.extra.URI"
    const val EXTRA_CREDENTIAL_ID = "androidx.credentials.providerevents.extra.CREDENTIAL_ID"
    const val EXTRA_RESPONSE_WRITTEN = "androidx.credentials.providerevents.extra.RESPONSE_WRITTEN"
    const val EXTRA_ERROR_TYPE = "androidx.credentials.providerevents.extra.ERROR_TYPE"
    const val EXTRA_ERROR_MESSAGE = "androidx.credentials.providerevents.extra.ERROR_MESSAGE"

    @JvmStatic
    fun retrieveProviderImportCredentialsRequest(intent: Intent): ProviderImportCredentialsRequest? {
        val json = intent.getStringExtra(EXTRA_REQUEST_JSON) ?: return null
        val packageName = intent.getStringExtra(EXTRA_CALLING_PACKAGE) ?: return null
        val uri = intent.getParcelableExtra(EXTRA_URI, Uri::class.java) ?: return null
        val signingInfo = intent.getParcelableExtra(EXTRA_SIGNING_INFO, SigningInfo::class.java) ?: SigningInfo()
        return ProviderImportCredentialsRequest(
            ImportCredentialsRequest(json),
            CallingAppInfo(packageName, signingInfo),
            uri,
            intent.getStringExtra(EXTRA_CREDENTIAL_ID).orEmpty()
        )
    }

    @JvmStatic
    fun setImportCredentialsResponse(context: Context, uri: Uri, intent: Intent, response: ProviderImportCredentialsResponse) {
        val stream = context.contentResolver.openOutputStream(uri) ?: error("Cannot open $uri")
        stream.use { it.write(response.responseJson.toByteArray(Charsets.UTF_8)) }
        intent.putExtra(EXTRA_RESPONSE_WRITTEN, true)
    }

    @JvmStatic
    fun setImportCredentialsException(intent: Intent, exception: ImportCredentialsException) {
        intent.putExtra(EXTRA_ERROR_TYPE, exception.type)
        intent.putExtra(EXTRA_ERROR_MESSAGE, exception.errorMessage?.toString())
    }
}
