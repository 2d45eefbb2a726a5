/*
 * Key factory for six identifiers handed to its s9.a_2 superclass. The hooks a and b wrap decoded
 * private and public key info in PkcsPrivateKey and X509PublicKey. The spec and translate methods
 * accept only those two classes. engineGetKeySpec builds a PKCS#8 or X.509 spec from the key's own
 * encoding, and engineTranslateKey returns a supported key unchanged rather than converting it.
 */
package app.crypto.keys;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashSet;
import java.util.Set;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

public class PkcsKeyFactory extends s9.a_2 {

    /**
     * The static block fills this once, before any constructor can run, and every instance shares
     * it. Because it is a HashSet, equal identifiers would collapse into one entry.
     */
    private static final Set SUPPORTED_OIDS = new HashSet<>();

    static {
        SUPPORTED_OIDS.add(m8.a_2.u1);
        SUPPORTED_OIDS.add(m8.a_2.v1);
        SUPPORTED_OIDS.add(m8.a_2.w1);
        SUPPORTED_OIDS.add(m8.a_2.x1);
        SUPPORTED_OIDS.add(m8.a_2.y1);
        SUPPORTED_OIDS.add(m8.a_2.z1);
    }

    public PkcsKeyFactory() {
        super(SUPPORTED_OIDS);
    }

    @Override
    public PrivateKey a(final PrivateKeyInfo keyInfo) throws IOException {
        return new PkcsPrivateKey(keyInfo);
    }

    @Override
    public PublicKey b(final SubjectPublicKeyInfo keyInfo) throws IOException {
        return new X509PublicKey(keyInfo);
    }

    @Override
    public final KeySpec engineGetKeySpec(final Key key, final Class keySpecClass) throws InvalidKeySpecException {

        // A supported key asked for the wrong spec class falls out of its branch to the final
        // throw. For example, a PkcsPrivateKey asked for X509EncodedKeySpec.class ends in "Unknown
        // key specification", while any other key class fails at once. isAssignableFrom also
        // admits subclasses of the spec types.
        if (key instanceof PkcsPrivateKey) {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(keySpecClass)) {
                return new PKCS8EncodedKeySpec(key.getEncoded());
            }
        } else if (key instanceof X509PublicKey) {
            if (X509EncodedKeySpec.class.isAssignableFrom(keySpecClass)) {
                return new X509EncodedKeySpec(key.getEncoded());
            }
        } else {
            throw new InvalidKeySpecException("Unsupported key type: " + key.getClass() + ".");
        }

        throw new InvalidKeySpecException("Unknown key specification: " + keySpecClass + ".");
    }

    @Override
    public final Key engineTranslateKey(final Key key) throws InvalidKeyException {

        // A key of any other class is rejected rather than rebuilt from its encoding.
        if (!(key instanceof PkcsPrivateKey) && !(key instanceof X509PublicKey)) {
            throw new InvalidKeyException("Unsupported key type");
        }

        return key;
    }

}
