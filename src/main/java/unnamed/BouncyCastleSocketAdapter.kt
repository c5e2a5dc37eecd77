package unnamed

import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket

/**
 * Support the BouncyCastle TLS implementation.
 */
class BouncyCastleSocketAdapter : SocketAdapter {

    override fun supportsSocket(sslSocket: SSLSocket): Boolean {
        return sslSocket is BCSSLSocket
    }

    /**
     * An empty ALPN result is reported as null, the same as no negotiation.
     */
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
        when (val protocol = (sslSocket as BCSSLSocket).applicationProtocol) {
            null, "" -> null
            else -> protocol
        }

    override fun isAvailable() = BcProviderInfo.available

    override fun configureProtocols(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // Sockets from other implementations are left unchanged.
        if (supportsSocket(sslSocket)) {
            (sslSocket as BCSSLSocket).let {
                // The parameters are modified and then assigned back, so the new ALPN list reaches
                // the socket.
                it.parameters = it.parameters.apply {
                    applicationProtocols = AlpnProtocolMapper.mapper.toProtocolNames(protocols)
                        .toTypedArray()
                }
            }
        }
    }

    companion object {
        val FACTORY: SocketAdapterProvider.Factory = object : SocketAdapterProvider.Factory {
            override fun matchesSocket(sslSocket: SSLSocket): Boolean {
                // Unlike supportsSocket, this also requires the provider to be available.
                return BcProviderInfo.available && sslSocket is BCSSLSocket
            }


            override fun create(sslSocket: SSLSocket): SocketAdapter {
                // The adapter holds no state, so a new one is returned whatever the socket.
                return BouncyCastleSocketAdapter()
            }
        }
    }
}
