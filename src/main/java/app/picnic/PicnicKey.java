/*
 * Base Picnic key that stores its parameter set and passes BouncyCastle a private-key flag.
 */
package app.picnic;

public abstract class PicnicKey extends org.bouncycastle.crypto.params.AsymmetricKeyParameter {

    final PicnicParameters parameters;

    public PicnicKey(boolean isPublicKey, PicnicParameters parameters) {
        // The superclass flag means private, so it is the negation of isPublicKey.
        super(!isPublicKey);

        this.parameters = parameters;
    }

    public PicnicParameters getParameters() {
        return parameters;
    }
}
