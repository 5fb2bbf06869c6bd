/*
 * Lets OkHttp verify and order a server's certificate chain through Android's
 * X509TrustManagerExtensions, which returns the chain it trusted for the given host. A failure is
 * rethrown as SSLPeerUnverifiedException, with the original CertificateException kept as the
 * cause.
 */
package max

import okhttp3.internal.tls.CertificateChainCleaner

import android.net.http.X509TrustManagerExtensions
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

class TrustManagerChainCleaner(val trustManager: X509TrustManager, val trustExtensions: X509TrustManagerExtensions) : CertificateChainCleaner() {
    override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {
        try {
            @Suppress("UNCHECKED_CAST")
            val certificates = (chain as List<X509Certificate>).toTypedArray()
            // Passes RSA as the auth type for every connection.
            return trustExtensions.checkServerTrusted(certificates, "RSA", hostname)
        } catch (ce: CertificateException) {
            val e: Throwable = SSLPeerUnverifiedException(ce.message)
            e.initCause(ce)
            throw e
        }
    }

    /**
     * Two cleaners are equal only when they wrap the same trustManager instance, and hashCode uses
     * that instance's identity hash so it agrees with equals.
     */
    override fun equals(other: Any?): Boolean {
        return other is TrustManagerChainCleaner && other.trustManager === trustManager
    }

    override fun hashCode(): Int {
        return System.identityHashCode(trustManager)
    }
}
