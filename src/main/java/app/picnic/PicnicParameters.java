/*
 * Defines twelve fixed Picnic parameter sets as constants, each pairing a lowercase name with an
 * integer code from 1 to 12. The constructor is private, so these constants are the only
 * instances, and with no equals override two references match only when they are the same
 * constant.
 */
package app.picnic;

import org.bouncycastle.crypto.CipherParameters;

public class PicnicParameters implements CipherParameters {

    /**
     * Codes follow declaration order: the six level-prefixed sets take 1 to 6, the three Picnic3
     * sets 7 to 9, and the three full sets 10 to 12.
     */
    public static final PicnicParameters L1_FS = new PicnicParameters("picnicl1fs", 1);
    public static final PicnicParameters L1_UR = new PicnicParameters("picnicl1ur", 2);
    public static final PicnicParameters L3_FS = new PicnicParameters("picnicl3fs", 3);
    public static final PicnicParameters L3_UR = new PicnicParameters("picnicl3ur", 4);
    public static final PicnicParameters L5_FS = new PicnicParameters("picnicl5fs", 5);
    public static final PicnicParameters L5_UR = new PicnicParameters("picnicl5ur", 6);

    public static final PicnicParameters PICNIC3_L1 = new PicnicParameters("picnic3l1", 7);
    public static final PicnicParameters PICNIC3_L3 = new PicnicParameters("picnic3l3", 8);
    public static final PicnicParameters PICNIC3_L5 = new PicnicParameters("picnic3l5", 9);

    public static final PicnicParameters L1_FULL = new PicnicParameters("picnicl1full", 10);
    public static final PicnicParameters L3_FULL = new PicnicParameters("picnicl3full", 11);
    public static final PicnicParameters L5_FULL = new PicnicParameters("picnicl5full", 12);

    private final String name;
    private final int code;

    private PicnicParameters(String name, int code) {

        this.name = name;
        this.code = code;
    }
}
