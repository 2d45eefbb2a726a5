// Stand-in for androidx.credentials.providerevents (see IntentHandler.kt): request and response.
package androidx.credentials.providerevents.transfer

import android.net.Uri
import androidx.credentials.provider.CallingAppInfo

class ImportCredentialsRequest(val requestJson: String)

class ProviderImportCredentialsRequest(
    val request: ImportCredentialsRequest,
    val callingAppInfo: CallingAppInfo,
    val uri: Uri,
    val credId: String
)

class ProviderImportCredentialsResponse(val responseJson: String)
