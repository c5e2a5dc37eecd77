/*
 * Lets OkHttp negotiate ALPN on sockets from the BouncyCastle JSSE provider.
 * configureTlsExtensions writes the wanted protocol names into a BCSSLSocket's parameters, and
 * getSelectedProtocol reads back the protocol that was agreed. The companion factory lets a
 * DeferredSocketAdapter build this adapter only once it meets a BouncyCastle socket while the
 * provider is available.
 */
package unnamed

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import org.bouncycastle.jsse.BCSSLSocket

/**
 * Support the BouncyCastle TLS implementation.
 */
class BouncyCastleSocketAdapter : SocketAdapter {

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return sslSocket is BCSSLSocket
    }

    /**
     * The cast is unchecked, so callers must pass only sockets that matchesSocket accepted, or a
     * ClassCastException is thrown.
     */
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
        when (val protocol = (sslSocket as BCSSLSocket).applicationProtocol) {
            // Both null and the empty string mean no protocol was agreed, and both are reported as
            // null.
            null, "" -> null
            else -> protocol
        }

    override fun isSupported() = BouncyCastlePlatform.isSupported

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // Sockets from other providers are left untouched, with no error.
        if (matchesSocket(sslSocket)) {
            (sslSocket as BCSSLSocket).let {
                // The parameters are read, their applicationProtocols are set, and the object is
                // assigned back through the setter so the socket gets the change.
                it.parameters = it.parameters.apply {
                    // For example, [HTTP_2, HTTP_1_1] becomes the ALPN names ["h2", "http/1.1"].
                    applicationProtocols = Platform.alpnProtocolNames(protocols)
                        .toTypedArray()
                }
            }
        }
    }

    companion object {
        val FACTORY: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {
            override fun matchesSocket(sslSocket: SSLSocket): Boolean {
                // Unlike the adapter's matchesSocket, this also requires the provider to be available.
                return BouncyCastlePlatform.isSupported && sslSocket is BCSSLSocket
            }


            // The socket argument is not used; the adapter holds no state, so each call returns an
            // equivalent new instance.
            override fun create(sslSocket: SSLSocket): SocketAdapter {
                return BouncyCastleSocketAdapter()
            }
        }
    }
}
