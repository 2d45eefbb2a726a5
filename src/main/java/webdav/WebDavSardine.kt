/*
 * Adapts Sardine for Android in two ways. Https connections open a plain socket and layer the
 * platform's default TLS socket over it, with hostname checking on. Each overridden operation also
 * normalizes its URL through OkHttp's HttpUrl before delegating.
 */
package webdav

import com.github.sardine.DavResource
import com.github.sardine.impl.SardineImpl
import com.github.sardine.impl.io.ContentLengthInputStream
import java.net.InetSocketAddress
import java.net.Socket
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.apache.http.HttpHost
import org.apache.http.conn.socket.ConnectionSocketFactory
import org.apache.http.conn.socket.LayeredConnectionSocketFactory
import org.apache.http.protocol.HttpContext

/**
 * Sardine with https sockets from the platform's SSLSocketFactory: Android's boot class path holds
 * an older org.apache.http.conn.ssl, which HttpClient's own SSLConnectionSocketFactory cannot load
 * against. URLs are taken as typed (spaces and other characters unescaped) and escaped here.
 */
class WebDavSardine : SardineImpl() {
    override fun createDefaultSecureSocketFactory(): ConnectionSocketFactory = PlatformTlsSocketFactory

    override fun list(url: String, depth: Int): List<DavResource> = super.list(escaped(url), depth)

    override fun exists(url: String): Boolean = super.exists(escaped(url))

    override fun get(url: String): ContentLengthInputStream = super.get(escaped(url))

    override fun put(url: String, data: ByteArray, contentType: String?) = super.put(escaped(url), data, contentType)

    override fun createDirectory(url: String) = super.createDirectory(escaped(url))

    /**
     * toHttpUrl throws IllegalArgumentException for text that is not an http or https URL;
     * otherwise it returns the canonical percent-encoded form, so a space in a path becomes %20.
     */
    private fun escaped(url: String): String = url.toHttpUrl().toString()
}

private object PlatformTlsSocketFactory : LayeredConnectionSocketFactory {
    override fun createSocket(context: HttpContext?): Socket = Socket()

    override fun connectSocket(
        connectTimeout: Int,
        socket: Socket?,
        host: HttpHost,
        remoteAddress: InetSocketAddress,
        localAddress: InetSocketAddress?,
        context: HttpContext?
    ): Socket {
        // A socket passed in by HttpClient is reused; a new unconnected socket is made only when
        // none is given.
        val plain = socket ?: createSocket(context)
        localAddress?.let { plain.bind(it) }
        plain.connect(remoteAddress, connectTimeout)
        // The host name, not the resolved address, is passed on so that SNI and the certificate
        // check use the name the caller asked for.
        return createLayeredSocket(plain, host.hostName, remoteAddress.port, context)
    }

    override fun createLayeredSocket(socket: Socket, target: String, port: Int, context: HttpContext?): Socket {
        // autoClose is true: closing the TLS socket also closes the plain socket under it.
        val tls = (SSLSocketFactory.getDefault() as SSLSocketFactory).createSocket(socket, target, port, true) as SSLSocket
        // The HTTPS endpoint identification algorithm makes the handshake check the server
        // certificate against the host name, which a bare SSLSocket from this factory does not do
        // on its own.
        tls.sslParameters = tls.sslParameters.apply { endpointIdentificationAlgorithm = "HTTPS" }
        // The handshake is forced here, so a certificate or protocol failure is thrown from
        // connectSocket rather than on the first read.
        tls.startHandshake()
        return tls
    }
}
