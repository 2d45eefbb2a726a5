package app.picnic;

public class PicnicPrivateKey extends PicnicKey {

    private final byte[] encoded;

    public PicnicPrivateKey(PicnicParameters parameters, byte[] in) {
        super(false, parameters);

        // Key bytes pass through Arrays.clone both when stored and when returned.
        this.encoded = org.bouncycastle.util.Arrays.clone(in);
    }

    public byte[] getEncoded() {
        return org.bouncycastle.util.Arrays.clone(encoded);
    }
}
