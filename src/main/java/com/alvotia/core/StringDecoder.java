package com.alvotia.core;

/**
 * Keys of the encrypted string constants and the stored preferences, and the holders of the
 * strings the first commit left empty. The RSA public key is that of the stand-in backend
 * (stubs/com/alvotia/backend), whose private half stays there.
 */
public final class StringDecoder {
    private static final byte[] BLOCK_ONE = {73, 67, 71, 45, 80, 82, 69, 70, 83, 45, 86, 50, 0, 1, 2, 3};
    private static final byte[] BLOCK_TWO = {
            -45, 17, 92, -120, 33, 7, -76, 58, 101, -3, 44, 19, -88, 70, 126, -15,
            9, -61, 84, 27, -102, 63, 5, -37, 112, -54, 38, 81, -9, 66, -121, 14};
    public static final String RSA_MODULUS =
            "2467526238684577637868128044595230623673743970255058204874361746"
            + "9453162800640025202518008243834280930261684960734561142803823825"
            + "3829816550961409310122863097049310076608150867689426968090115650"
            + "4948786939247576107834122661338935722123665025409645835370100701"
            + "3599351033381255600991233152520886735321558336072987019468931118"
            + "9792440882986612476499651812228340801080135391642450306465001201"
            + "2168052972339030747556996600087062281395574626959793604554051155"
            + "9636037457614413315114616228559893574906163630305083572825947284"
            + "9511191595770498215613742720263062202186211683954607764419386696"
            + "07204230709438605775919111138635119943959";
    public static final String RSA_EXPONENT = "65537";

    public static SecureBytes createBlockOne() {
        return new SecureBytes(BLOCK_ONE.clone());
    }

    public static SecureBytes createBlockTwo() {
        return new SecureBytes(BLOCK_TWO.clone());
    }

    public static String decodeLabel() {
        return "";
    }

    public static String decodeTinyText() {
        return "";
    }

    public static String decodeHeader() {
        return RSA_MODULUS;
    }

    public static String decodeMarker() {
        return RSA_EXPONENT;
    }

    public static String decodeLongText() {
        return RSA_MODULUS;
    }

    public static String decodeShortText() {
        return RSA_EXPONENT;
    }
}
