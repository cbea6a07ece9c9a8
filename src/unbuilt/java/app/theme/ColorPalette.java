package app.theme;

import graphics.Colors;

/**
 * Each swatch is converted once through Colors.fromArgb when the class loads; getters return the
 * converted long.
 */
public abstract class ColorPalette {

    /**
     * These literals exceed Integer.MAX_VALUE (2147483647), so they must keep the L suffix or
     * compilation fails.
     */
    private static final long swatchA = Colors.fromArgb(4294967295L);
    private static final long swatchB = Colors.fromArgb(4278190080L);
    private static final long swatchC = Colors.fromArgb(4279310103L);
    private static final long swatchD = Colors.fromArgb(4279966491L);
    private static final long swatchE = Colors.fromArgb(4279636498L);
    private static final long swatchF = Colors.fromArgb(4294637040L);
    /**
     * Several swatches hold identical values: A, G, H, K, T and Y; C, J, O and P; M and R; N and
     * Q; L and S. They are separate fields, so changing one leaves its twins unchanged.
     */
    private static final long swatchG = Colors.fromArgb(4294967295L);
    private static final long swatchH = Colors.fromArgb(4294967295L);
    private static final long swatchI = Colors.fromArgb(4293255386L);
    private static final long swatchJ = Colors.fromArgb(4279310103L);
    private static final long swatchK = Colors.fromArgb(4294967295L);
    private static final long swatchL = Colors.fromArgb(4289177511L);
    private static final long swatchM = Colors.fromArgb(4284769380L);
    private static final long swatchN = Colors.fromArgb(4281742902L);
    private static final long swatchO = Colors.fromArgb(4279310103L);
    private static final long swatchP = Colors.fromArgb(4279310103L);
    private static final long swatchQ = Colors.fromArgb(4281742902L);
    private static final long swatchR = Colors.fromArgb(4284769380L);
    private static final long swatchS = Colors.fromArgb(4289177511L);
    private static final long swatchT = Colors.fromArgb(4294967295L);
    private static final long swatchU = Colors.fromArgb(4294704382L);
    private static final long swatchV = Colors.fromArgb(4278190080L);
    private static final long swatchW = Colors.fromArgb(4293386975L);
    private static final long swatchX = Colors.fromArgb(4285097573L);
    private static final long swatchY = Colors.fromArgb(4294967295L);
    private static final long swatchZ = Colors.fromArgb(4294901243L);

    /**
     * CapB and CapC share a value, and CapF equals Z; they are likewise independent fields.
     */
    private static final long swatchCapA = Colors.fromArgb(4294704123L);
    private static final long swatchCapB = Colors.fromArgb(4294309365L);
    private static final long swatchCapC = Colors.fromArgb(4294309365L);
    private static final long swatchCapD = Colors.fromArgb(4294768879L);
    private static final long swatchCapE = Colors.fromArgb(4293783021L);
    private static final long swatchCapF = Colors.fromArgb(4294901243L);
    private static final long swatchCapG = Colors.fromArgb(4292796126L);
    private static final long swatchCapH = Colors.fromArgb(4289967027L);
    private static final long swatchCapI = Colors.fromArgb(4283914071L);
    private static final long swatchCapJ = Colors.fromArgb(4279966491L);
    private static final long swatchCapK = Colors.fromArgb(4279310103L);
    private static final long swatchCapL = Colors.fromArgb(4291951582L);
    private static final long swatchCapM = Colors.fromArgb(4285917359L);
    private static final long swatchCapN = Colors.fromArgb(4280267911L);
    private static final long swatchCapO = Colors.fromArgb(4279206261L);
    private static final long swatchCapP = Colors.fromArgb(4278806631L);
    private static final long swatchCapQ = Colors.fromArgb(4290554623L);
    private static final long swatchCapR = Colors.fromArgb(4288644607L);
    private static final long swatchCapS = Colors.fromArgb(4294953910L);
    private static final long swatchCapT = Colors.fromArgb(4294934089L);

    /**
     * ColorSchemes passes these getters by position, often reusing one swatch in several slots, so
     * changing a value can recolor several roles in both schemes.
     */
    public static final long getSwatchC() { return swatchC; }

    public static final long getSwatchD() { return swatchD; }

    public static final long getSwatchE() { return swatchE; }

    public static final long getSwatchF() { return swatchF; }

    public static final long getSwatchG() { return swatchG; }

    public static final long getSwatchH() { return swatchH; }

    public static final long getSwatchI() { return swatchI; }

    public static final long getSwatchJ() { return swatchJ; }

    public static final long getSwatchK() { return swatchK; }

    public static final long getSwatchM() { return swatchM; }

    public static final long getSwatchN() { return swatchN; }

    public static final long getSwatchO() { return swatchO; }

    public static final long getSwatchP() { return swatchP; }

    public static final long getSwatchS() { return swatchS; }

    public static final long getSwatchT() { return swatchT; }

    public static final long getSwatchU() { return swatchU; }

    public static final long getSwatchV() { return swatchV; }

    public static final long getSwatchW() { return swatchW; }

    public static final long getSwatchX() { return swatchX; }

    public static final long getSwatchY() { return swatchY; }

    public static final long getSwatchCapD() { return swatchCapD; }

    public static final long getSwatchCapI() { return swatchCapI; }

    public static final long getSwatchCapJ() { return swatchCapJ; }

    public static final long getSwatchCapK() { return swatchCapK; }

    public static final long getSwatchCapQ() { return swatchCapQ; }

    public static final long getSwatchCapR() { return swatchCapR; }

    public static final long getSwatchCapS() { return swatchCapS; }

    public static final long getSwatchCapT() { return swatchCapT; }
}
