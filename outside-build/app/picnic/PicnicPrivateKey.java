package app.picnic;

public class PicnicPrivateKey extends PicnicKey {

    private final byte[] encoded;

    public PicnicPrivateKey(PicnicParameters parameters, byte[] in) {
        super(false, parameters);

        // Key bytes pass through y9.a_2.e both when stored and when returned.
        this.encoded = y9.a_2.e(in);
    }

    public byte[] getEncoded() {
        return y9.a_2.e(encoded);
    }
}
