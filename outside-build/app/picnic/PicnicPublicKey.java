package app.picnic;

public class PicnicPublicKey extends PicnicKey {

    private final byte[] encoded;

    public PicnicPublicKey(PicnicParameters parameters, byte[] in) {
        super(true, parameters);

        // Key bytes pass through y9.a_2.e both when stored and when returned.
        this.encoded = y9.a_2.e(in);
    }

    public byte[] getEncoded() {
        return y9.a_2.e(encoded);
    }
}
