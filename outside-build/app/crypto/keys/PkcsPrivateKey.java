/*
 * Private key built from a PrivateKeyInfo. The constructor turns it into a d_2 key plus the D_2
 * value from pkInfo.p(), and fixes the algorithm name from the parsed key. The PKCS#8 encoding is
 * produced from those two on demand and cached, and both equals and hashCode work on that
 * encoding.
 */
package app.crypto.keys;

import Q8.d_2;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;

import l8.D_2;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;

import y9.j_2;

public class PkcsPrivateKey implements PrivateKey, Key {

    /**
     * These four fields are transient, so default Java serialization writes none of them.
     */
    private transient String algorithm;
    private transient byte[] encoded;
    private transient d_2 parsedKey;
    private transient D_2 parameters;

    /**
     * Construct from PrivateKeyInfo object.
     *
     * @param pkInfo keyInfo object
     * @throws IOException on IOException
     */
    public PkcsPrivateKey(final PrivateKeyInfo pkInfo) throws IOException {
        this.parse(pkInfo);
    }

    private void init(final d_2 pk, final D_2 params) {
        this.parameters = params;
        this.parsedKey = pk;
        this.algorithm = j_2.f(pk.b().b());
    }

    private void parse(final PrivateKeyInfo pkInfo) throws IOException {
        // If the converted object is not a d_2, the cast throws ClassCastException and
        // construction fails instead of storing a mismatched key.
        this.init((d_2) e9.a_2.b(pkInfo), pkInfo.p());
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PkcsPrivateKey)) {
            return false;
        }
        final PkcsPrivateKey otherKey = (PkcsPrivateKey) o;
        // Equality rests on the encodings, not on the parsed objects, so comparing two fresh keys
        // builds both encodings.
        return y9.a_2.b(this.getEncoded(), otherKey.getEncoded());
    }

    @Override
    public final String getAlgorithm() {
        return this.algorithm;
    }


    @Override
    public byte[] getEncoded() {
        // The encoding is computed on the first call only and reused after that.
        if (encoded == null) {
            encoded = s9.b_2.b(parsedKey, parameters);
        }
        return y9.a_2.e(encoded);
    }

    @Override
    public String getFormat() {
        return "PKCS#8";
    }

    @Override
    public int hashCode() {
        return y9.a_2.o(this.getEncoded());
    }
}
