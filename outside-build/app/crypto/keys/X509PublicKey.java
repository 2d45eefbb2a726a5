/*
 * Public key built from a SubjectPublicKeyInfo. Construction converts the info into an e_2 key and
 * records the algorithm name derived from it. getEncoded builds the X.509 encoding from that key
 * alone on first use and caches it, and equals and hashCode depend only on that encoding.
 */
package app.crypto.keys;

import Q8.e_2;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

import y9.j_2;

/**
 * Public key decoded from a SubjectPublicKeyInfo.
 */
public class X509PublicKey implements PublicKey, Key {

    private transient String algorithm;
    private transient byte[] encoded;
    private transient e_2 parsedKey;

    /**
     * Create from SubjectPublicKeyInfo.
     *
     * @param pkInfo key info object.
     * @throws IOException on parsing error.
     */
    public X509PublicKey(final SubjectPublicKeyInfo pkInfo) throws IOException {
        this.parse(pkInfo);
    }

    /**
     * Stores the decoded key and its algorithm name.
     *
     * @param pk key object.
     */
    private void init(final e_2 pk) {
        this.parsedKey = pk;
        this.algorithm = j_2.f(pk.b().b());
    }

    private void parse(final SubjectPublicKeyInfo pkInfo) throws IOException {
        // If the converted object is not an e_2, the cast throws ClassCastException and the
        // constructor fails.
        this.init((e_2) e9.c_2.a(pkInfo));
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this)
            return true;
        // Only another X509PublicKey or a subclass can match. A key of a different class with the
        // same bytes still compares unequal.
        if (!(o instanceof X509PublicKey))
            return false;
        final X509PublicKey otherKey = (X509PublicKey) o;
        return y9.a_2.b(this.getEncoded(), otherKey.getEncoded());
    }

    @Override
    public final String getAlgorithm() {
        return this.algorithm;
    }

    @Override
    public byte[] getEncoded() {
        if (encoded == null) {
            encoded = s9.b_2.d(parsedKey);
        }
        return y9.a_2.e(encoded);
    }

    @Override
    public String getFormat() {
        return "X.509";
    }

    @Override
    public int hashCode() {
        return y9.a_2.o(this.getEncoded());
    }
}
