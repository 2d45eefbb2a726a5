package mivera.api

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * Builds the OkHttp client every Mivera request goes through: the header profile's User-Agent,
 * a Referer of the server's origin where the profile sends one, and a line per exchange to the
 * options' logger.
 */
object HttpClientFactory {

    fun createClient(
        serverUrl: String,
        headerProfile: ServerUrlResolver.ClientHeaderProfile = ServerUrlResolver.ClientHeaderProfile.DESKTOP,
        options: ClientOptions = ClientOptions(),
    ): OkHttpClient {
        val referer = ServerUrlResolver.originOf(serverUrl)?.takeIf { headerProfile.sendsReferer }
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val builder = chain.request().newBuilder()
                    .header("User-Agent", ServerUrlResolver.userAgentVersion(headerProfile))
                if (referer != null) builder.header("Referer", "$referer/")
                val request = builder.build()
                val logger = options.httpLogger
                logger?.log("--> ${request.method} ${request.url.encodedPath}")
                val startedAt = System.currentTimeMillis()
                val response = chain.proceed(request)
                logger?.log("<-- ${response.code} ${request.url.encodedPath} (${System.currentTimeMillis() - startedAt}ms)")
                response
            }
            .build()
    }
}
