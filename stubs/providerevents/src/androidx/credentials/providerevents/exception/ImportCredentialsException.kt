// Stand-in for androidx.credentials.providerevents (see IntentHandler.kt): the export errors.
package androidx.credentials.providerevents.exception

abstract class ImportCredentialsException(val type: String, val errorMessage: CharSequence?) :
    Exception(errorMessage?.toString())

class ImportCredentialsCancellationException(errorMessage: CharSequence? = null) :
    ImportCredentialsException(TYPE_PREFIX + "CANCELLATION", errorMessage)

class ImportCredentialsUnknownCallerException(errorMessage: CharSequence? = null) :
    ImportCredentialsException(TYPE_PREFIX + "UNKNOWN_CALLER", errorMessage)

class ImportCredentialsUnknownErrorException(errorMessage: CharSequence? = null) :
    ImportCredentialsException(TYPE_PREFIX + "UNKNOWN", errorMessage)

private const val TYPE_PREFIX = "androidx.credentials.providerevents.exception.TYPE_"
