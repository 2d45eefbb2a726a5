/*
 * A singleton ProxySelector that sends every non-null URI direct, returning a one-element list
 * holding Proxy.NO_PROXY, and ignores reported connection failures.
 */
package app.proxy;

import kotlin.collections.CollectionsKt;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

public final class NoProxySelector extends ProxySelector {

    public static final NoProxySelector INSTANCE = new NoProxySelector();

    private NoProxySelector() {
    }

    @Override
    public List<Proxy> select(URI uri) {
        // ProxySelector requires select to reject a null URI with IllegalArgumentException, so
        // this check keeps that contract.
        if (uri == null) {
            throw new IllegalArgumentException("uri must not be null");
        }

        return CollectionsKt.listOf(Proxy.NO_PROXY);
    }

    @Override
    public void connectFailed(URI uri, SocketAddress socketAddress, IOException ioException) {
    }
}
