/*
 * Holds only data: a long run of small int constants, each between 0 and 73, and a series of int
 * arrays of large int values, all public static final, with no methods or logic. The constants are
 * small enough to act as zero-based positions into the arrays, but the class never records which
 * constant goes with which array, so each reader makes that pairing. The ints are compile-time
 * constants that the compiler copies into callers. The arrays are built once when the class is
 * initialized and every reader then shares them. The one ordering that matters is the order of
 * entries inside each array, because a position stops meaning the same entry once entries shift.
 */
package app.resources2;

/**
 * Styleable attribute id arrays and the index constants used to read values from them.
 */
public abstract class ResourceIds {
    /**
     * Each of these ints is a constant variable under the Java language rules, so javac copies its
     * value into every class that reads it. A changed number reaches a caller only after that
     * caller is recompiled, and reading one does not initialize this class. As a position, 4 picks
     * the fifth entry: it fits ARR_e, which has 6 entries, but would throw
     * ArrayIndexOutOfBoundsException against ARR_A, which has 4.
     */
    public static final int RES_A0 = 4;
    /**
     * 28 is one below 29, the length of ARR_a, so used with that array it lands on the last entry.
     * With ARR_D, which has 22 entries (positions 0 to 21), the same number is out of range.
     * RES_Y7 carries the same value, so equal numbers here say nothing about which array a
     * constant belongs with.
     */
    public static final int RES_A1 = 28;
    public static final int RES_A2 = 9;
    public static final int RES_A3 = 3;
    public static final int RES_A4 = 11;
    public static final int RES_A6 = 6;
    public static final int RES_A7 = 4;
    /**
     * Values of 56 and above need long arrays, because position 56 exists only in an array of at
     * least 57 entries. ARR_E (127 entries) and ARR_v7 (74) are long enough, while ARR_Y0, at 42
     * entries, tops out at position 41.
     */
    public static final int RES_A8 = 56;
    public static final int RES_B0 = 5;
    public static final int RES_B1 = 29;
    public static final int RES_B2 = 10;
    public static final int RES_B3 = 4;
    public static final int RES_B4 = 12;
    /**
     * A value of 0 reads the first entry, so it works with any array that has at least one. ARR_d
     * and ARR_z are empty, and even position 0 throws on them. Several other constants here also
     * hold 0, among them RES_G, RES_H2 and RES_D4.
     */
    public static final int RES_B5 = 0;
    public static final int RES_B6 = 9;
    public static final int RES_B7 = 5;
    public static final int RES_B8 = 57;
    public static final int RES_C0 = 6;
    public static final int RES_C1 = 30;
    public static final int RES_C2 = 11;
    public static final int RES_C3 = 5;
    public static final int RES_C5 = 1;
    public static final int RES_C6 = 10;
    public static final int RES_C7 = 6;
    public static final int RES_C8 = 58;
    public static final int RES_D0 = 7;
    public static final int RES_D1 = 31;
    public static final int RES_D2 = 12;
    public static final int RES_D3 = 6;
    public static final int RES_D4 = 0;
    public static final int RES_D5 = 2;
    public static final int RES_D7 = 7;
    public static final int RES_D8 = 59;
    public static final int RES_E0 = 8;
    public static final int RES_E1 = 32;
    public static final int RES_E2 = 15;
    public static final int RES_E3 = 7;
    public static final int RES_E4 = 1;
    public static final int RES_E5 = 3;
    public static final int RES_E6 = 2;
    public static final int RES_E7 = 8;
    public static final int RES_E8 = 60;
    public static final int RES_F0 = 9;
    public static final int RES_F1 = 33;
    public static final int RES_F2 = 16;
    public static final int RES_F3 = 8;
    public static final int RES_F4 = 2;
    public static final int RES_F5 = 4;
    public static final int RES_F6 = 3;
    public static final int RES_F7 = 9;
    public static final int RES_F8 = 61;
    /**
     * Declaration order among these ints has no effect, since each one takes its value from its
     * own literal. Lines can be moved or added anywhere without changing any value. The order of
     * entries inside an array is different, because there position decides the value read.
     */
    public static final int RES_G = 0;
    public static final int RES_G0 = 10;
    public static final int RES_G1 = 34;
    public static final int RES_G3 = 9;
    public static final int RES_G4 = 3;
    public static final int RES_G5 = 5;
    public static final int RES_G6 = 4;
    public static final int RES_G7 = 10;
    /**
     * 64 comes right after RES_F8 = 61 in this group, so neighbouring names do not mean
     * neighbouring values. Each constant has to be checked against the length of the array it is
     * used with. For 64 that means at least 65 entries.
     */
    public static final int RES_G8 = 64;
    public static final int RES_H = 1;
    public static final int RES_H0 = 11;
    public static final int RES_H1 = 35;
    public static final int RES_H2 = 0;
    public static final int RES_H3 = 10;
    public static final int RES_H4 = 4;
    public static final int RES_H5 = 6;
    public static final int RES_H6 = 5;
    public static final int RES_H7 = 11;
    public static final int RES_H8 = 65;
    public static final int RES_I = 2;
    public static final int RES_I0 = 12;
    public static final int RES_I1 = 36;
    public static final int RES_I3 = 11;
    public static final int RES_I4 = 6;
    public static final int RES_I5 = 7;
    public static final int RES_I6 = 6;
    public static final int RES_I7 = 12;
    public static final int RES_I8 = 66;
    public static final int RES_J = 3;
    public static final int RES_J0 = 13;
    public static final int RES_J1 = 37;
    public static final int RES_J3 = 12;
    public static final int RES_J4 = 7;
    public static final int RES_J5 = 8;
    public static final int RES_J7 = 13;
    public static final int RES_J8 = 67;
    /**
     * Many constants here hold 4, among them RES_A0, RES_A7, RES_B3 and RES_p. Nothing links them,
     * so renumbering one leaves the others as they are.
     */
    public static final int RES_K = 4;
    public static final int RES_K0 = 14;
    public static final int RES_K1 = 39;
    public static final int RES_K3 = 13;
    public static final int RES_K4 = 8;
    public static final int RES_K5 = 9;
    public static final int RES_K7 = 14;
    public static final int RES_K8 = 68;
    public static final int RES_L = 5;
    public static final int RES_L0 = 15;
    public static final int RES_L1 = 40;
    public static final int RES_L3 = 14;
    public static final int RES_L4 = 9;
    public static final int RES_L5 = 10;
    public static final int RES_L7 = 15;
    public static final int RES_L8 = 69;
    public static final int RES_M = 6;
    public static final int RES_M0 = 16;
    public static final int RES_M1 = 41;
    public static final int RES_M2 = 0;
    public static final int RES_M3 = 15;
    public static final int RES_M4 = 10;
    public static final int RES_M5 = 11;
    public static final int RES_M6 = 0;
    public static final int RES_M7 = 16;
    public static final int RES_M8 = 70;
    public static final int RES_N = 7;
    public static final int RES_N0 = 17;
    public static final int RES_N2 = 1;
    public static final int RES_N3 = 16;
    public static final int RES_N5 = 12;
    public static final int RES_N6 = 1;
    public static final int RES_N7 = 17;
    public static final int RES_N8 = 71;
    public static final int RES_O = 8;
    public static final int RES_O0 = 18;
    public static final int RES_O2 = 2;
    public static final int RES_O3 = 19;
    public static final int RES_O5 = 13;
    public static final int RES_O6 = 2;
    public static final int RES_O7 = 18;
    public static final int RES_O8 = 72;
    public static final int RES_P = 9;
    public static final int RES_P0 = 19;
    public static final int RES_P1 = 0;
    public static final int RES_P3 = 20;
    public static final int RES_P5 = 14;
    public static final int RES_P6 = 3;
    public static final int RES_P7 = 19;
    /**
     * 73 is the largest value among all the int constants in this class. It needs an array of at
     * least 74 entries, so against ARR_S5, which has 36, it would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final int RES_P8 = 73;
    public static final int RES_Q = 10;
    public static final int RES_Q0 = 20;
    public static final int RES_Q1 = 1;
    public static final int RES_Q3 = 21;
    public static final int RES_Q4 = 0;
    public static final int RES_Q5 = 15;
    public static final int RES_Q6 = 4;
    public static final int RES_Q7 = 20;
    public static final int RES_R = 11;
    public static final int RES_R0 = 21;
    public static final int RES_R1 = 2;
    public static final int RES_R4 = 1;
    public static final int RES_R6 = 5;
    public static final int RES_R7 = 21;
    /**
     * The constants ending in 8 do not form a single run. RES_R8, RES_S8 and RES_T8 give 0, 1 and
     * 2, while RES_a8 starts again at 30. Two constants from this group can therefore point at
     * opposite ends of the same array.
     */
    public static final int RES_R8 = 0;
    public static final int RES_S = 12;
    public static final int RES_S0 = 23;
    public static final int RES_S3 = 0;
    public static final int RES_S6 = 6;
    public static final int RES_S7 = 22;
    public static final int RES_S8 = 1;
    public static final int RES_T = 13;
    public static final int RES_T1 = 0;
    public static final int RES_T3 = 1;
    public static final int RES_T4 = 0;
    public static final int RES_T6 = 7;
    public static final int RES_T7 = 23;
    public static final int RES_T8 = 2;
    public static final int RES_U = 14;
    public static final int RES_U1 = 1;
    public static final int RES_U3 = 2;
    public static final int RES_U4 = 1;
    public static final int RES_U6 = 8;
    public static final int RES_U7 = 24;
    public static final int RES_V = 15;
    public static final int RES_V3 = 3;
    public static final int RES_V6 = 9;
    public static final int RES_V7 = 25;
    public static final int RES_W = 16;
    public static final int RES_W0 = 3;
    public static final int RES_W1 = 0;
    public static final int RES_W7 = 26;
    public static final int RES_X = 17;
    public static final int RES_X1 = 1;
    public static final int RES_X3 = 1;
    public static final int RES_X4 = 0;
    public static final int RES_X7 = 27;
    public static final int RES_Y = 18;
    public static final int RES_Y1 = 2;
    public static final int RES_Y3 = 2;
    public static final int RES_Y4 = 1;
    public static final int RES_Y7 = 28;
    public static final int RES_Z = 19;
    public static final int RES_Z0 = 0;
    public static final int RES_Z3 = 3;
    public static final int RES_Z4 = 2;
    public static final int RES_Z5 = 0;
    public static final int RES_Z7 = 29;
    /**
     * RES_a0 and RES_A0 differ only by letter case, which Java treats as two separate fields. They
     * hold different values here: 20 and 4.
     */
    public static final int RES_a0 = 20;
    public static final int RES_a1 = 1;
    public static final int RES_a4 = 4;
    public static final int RES_a8 = 30;
    public static final int RES_b0 = 21;
    public static final int RES_b1 = 3;
    public static final int RES_b4 = 5;
    public static final int RES_b5 = 0;
    public static final int RES_b8 = 31;
    public static final int RES_c0 = 22;
    public static final int RES_c1 = 4;
    public static final int RES_c4 = 7;
    public static final int RES_c5 = 1;
    public static final int RES_c8 = 32;
    public static final int RES_d0 = 23;
    public static final int RES_d1 = 5;
    public static final int RES_d4 = 8;
    public static final int RES_d5 = 2;
    public static final int RES_d8 = 33;
    public static final int RES_e0 = 24;
    public static final int RES_e1 = 6;
    public static final int RES_e3 = 0;
    public static final int RES_e4 = 9;
    public static final int RES_e8 = 34;
    public static final int RES_f0 = 25;
    public static final int RES_f1 = 7;
    public static final int RES_f3 = 1;
    public static final int RES_f4 = 10;
    public static final int RES_f6 = 0;
    public static final int RES_f8 = 35;
    public static final int RES_g0 = 26;
    public static final int RES_g1 = 8;
    public static final int RES_g5 = 0;
    public static final int RES_g7 = 0;
    public static final int RES_g8 = 36;
    public static final int RES_h1 = 9;
    public static final int RES_h4 = 0;
    public static final int RES_h5 = 1;
    public static final int RES_h7 = 1;
    public static final int RES_h8 = 37;
    public static final int RES_i0 = 1;
    public static final int RES_i1 = 10;
    public static final int RES_i3 = 0;
    public static final int RES_i4 = 1;
    public static final int RES_i5 = 2;
    public static final int RES_i7 = 2;
    public static final int RES_i8 = 38;
    public static final int RES_j0 = 2;
    public static final int RES_j1 = 11;
    public static final int RES_j3 = 1;
    public static final int RES_j4 = 2;
    public static final int RES_j5 = 3;
    public static final int RES_j6 = 0;
    public static final int RES_j7 = 3;
    public static final int RES_j8 = 39;
    public static final int RES_k0 = 3;
    public static final int RES_k1 = 12;
    public static final int RES_k3 = 2;
    public static final int RES_k4 = 3;
    public static final int RES_k5 = 4;
    public static final int RES_k6 = 1;
    public static final int RES_k7 = 4;
    public static final int RES_k8 = 40;
    public static final int RES_l = 0;
    public static final int RES_l0 = 4;
    public static final int RES_l1 = 13;
    public static final int RES_l3 = 3;
    public static final int RES_l4 = 4;
    public static final int RES_l6 = 2;
    public static final int RES_l7 = 5;
    public static final int RES_l8 = 41;
    public static final int RES_m = 1;
    public static final int RES_m0 = 5;
    public static final int RES_m1 = 14;
    public static final int RES_m3 = 4;
    public static final int RES_m4 = 5;
    public static final int RES_m6 = 3;
    public static final int RES_m7 = 6;
    public static final int RES_m8 = 42;
    public static final int RES_n = 2;
    public static final int RES_n0 = 6;
    public static final int RES_n1 = 15;
    public static final int RES_n4 = 6;
    public static final int RES_n6 = 4;
    public static final int RES_n7 = 7;
    public static final int RES_n8 = 43;
    public static final int RES_o = 3;
    public static final int RES_o0 = 7;
    public static final int RES_o1 = 16;
    public static final int RES_o2 = 0;
    public static final int RES_o4 = 7;
    public static final int RES_o6 = 5;
    public static final int RES_o7 = 8;
    public static final int RES_o8 = 44;
    public static final int RES_p = 4;
    public static final int RES_p0 = 8;
    public static final int RES_p1 = 17;
    public static final int RES_p2 = 1;
    public static final int RES_p3 = 0;
    public static final int RES_p4 = 8;
    public static final int RES_p6 = 6;
    public static final int RES_p7 = 9;
    public static final int RES_p8 = 45;
    public static final int RES_q = 5;
    public static final int RES_q1 = 18;
    public static final int RES_q3 = 1;
    public static final int RES_q4 = 9;
    public static final int RES_q6 = 7;
    public static final int RES_q7 = 10;
    public static final int RES_q8 = 46;
    public static final int RES_r = 6;
    public static final int RES_r1 = 19;
    public static final int RES_r2 = 0;
    public static final int RES_r3 = 2;
    public static final int RES_r6 = 8;
    public static final int RES_r7 = 15;
    public static final int RES_r8 = 47;
    public static final int RES_s = 7;
    public static final int RES_s0 = 0;
    public static final int RES_s1 = 20;
    public static final int RES_s2 = 1;
    public static final int RES_s3 = 3;
    public static final int RES_s4 = 0;
    public static final int RES_s6 = 9;
    public static final int RES_s7 = 17;
    public static final int RES_s8 = 48;
    public static final int RES_t = 8;
    public static final int RES_t0 = 1;
    public static final int RES_t1 = 21;
    public static final int RES_t2 = 2;
    public static final int RES_t3 = 4;
    public static final int RES_t4 = 1;
    public static final int RES_t8 = 49;
    public static final int RES_u0 = 2;
    public static final int RES_u1 = 22;
    public static final int RES_u2 = 3;
    public static final int RES_u3 = 5;
    public static final int RES_u4 = 2;
    public static final int RES_u6 = 0;
    public static final int RES_u7 = 0;
    public static final int RES_u8 = 50;
    public static final int RES_v1 = 23;
    public static final int RES_v2 = 4;
    public static final int RES_v3 = 6;
    public static final int RES_v4 = 3;
    public static final int RES_v5 = 0;
    public static final int RES_v6 = 1;
    public static final int RES_v8 = 51;
    public static final int RES_w = 0;
    public static final int RES_w0 = 0;
    public static final int RES_w1 = 24;
    public static final int RES_w2 = 5;
    public static final int RES_w4 = 4;
    public static final int RES_w5 = 1;
    public static final int RES_w6 = 2;
    public static final int RES_w7 = 0;
    public static final int RES_w8 = 52;
    public static final int RES_x = 1;
    public static final int RES_x0 = 1;
    public static final int RES_x1 = 25;
    public static final int RES_x2 = 6;
    public static final int RES_x3 = 0;
    public static final int RES_x4 = 5;
    public static final int RES_x5 = 2;
    public static final int RES_x6 = 3;
    public static final int RES_x7 = 1;
    public static final int RES_x8 = 53;
    public static final int RES_y = 2;
    public static final int RES_y0 = 2;
    public static final int RES_y1 = 26;
    public static final int RES_y2 = 7;
    public static final int RES_y3 = 1;
    public static final int RES_y4 = 6;
    public static final int RES_y5 = 3;
    public static final int RES_y6 = 4;
    public static final int RES_y7 = 2;
    public static final int RES_y8 = 54;
    public static final int RES_z0 = 3;
    public static final int RES_z1 = 27;
    public static final int RES_z2 = 8;
    public static final int RES_z3 = 2;
    public static final int RES_z4 = 7;
    public static final int RES_z5 = 4;
    public static final int RES_z6 = 5;
    public static final int RES_z7 = 3;
    public static final int RES_z8 = 55;
    /**
     * Unlike the ints, the arrays are not compile-time constants. They are created when this class
     * is initialized, and every reader then gets the same array object. This one has 29 entries,
     * positions 0 to 28, in ascending order. Putting a value in front of the current first entry
     * would move the last one from position 28 to 29, so any constant used with this array would
     * then read the neighbouring entry.
     */
    public static final int[] ARR_a = {
        2130968672, 2130968679, 2130968680, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954,
        2130968955, 2130969013, 2130969060, 2130969061, 2130969107, 2130969239, 2130969247, 2130969255,
        2130969256, 2130969260, 2130969290, 2130969318, 2130969460, 2130969659, 2130969764, 2130969794,
        2130969795, 2130969968, 2130969972, 2130970122, 2130970136
    };
    /**
     * Only position 0 is valid for a one-entry array. The same value also opens ARR_i2, ARR_c3 and
     * ARR_S5, so position 0 reads it from all four arrays.
     */
    public static final int[] ARR_b = {
        16842931
    };
    /**
     * This single value also appears in ARR_V0, ARR_d2, ARR_g2, ARR_v7 and ARR_V8, at a different
     * position in each. For example, it is at position 3 of ARR_v7 and position 4 of ARR_V8, so a
     * position taken from one of those arrays does not carry over here.
     */
    public static final int[] ARR_c = {
        16843071
    };
    /**
     * With length 0, every index throws ArrayIndexOutOfBoundsException, and a loop over the array
     * runs zero times. It and ARR_z come from separate initializers, so they are distinct objects:
     * == between them is false even though both are empty.
     */
    public static final int[] ARR_d = {
    };
    /**
     * Six entries, positions 0 to 5. Five of them also occur in ARR_a, and the first two sit at
     * the same positions 0 and 1 in both. However, 2130968862 at position 2 has no match in ARR_a,
     * and 2130969239 is at position 3 here but 13 in ARR_a, so positions cannot be swapped between
     * the two arrays.
     */
    public static final int[] ARR_e = {
        2130968672, 2130968679, 2130968862, 2130969239, 2130969972, 2130970136
    };
    public static final int[] ARR_f = {
        2130969141, 2130969296
    };
    /**
     * Eight entries, the first far smaller than the rest. That first value also sits at position 1
     * in both ARR_d7 and ARR_c9.
     */
    public static final int[] ARR_g = {
        16842994, 2130968769, 2130968772, 2130969449, 2130969450, 2130969653, 2130969888, 2130969906
    };
    /**
     * Holds the same six values, in the same order, as ARR_Y6, but the two are separate array
     * objects. Arrays.equals reports them equal, while == reports them different.
     */
    public static final int[] ARR_h = {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    /**
     * Two entries. The second value is also the first entry of ARR_j and the only entry of ARR_Z6.
     */
    public static final int[] ARR_i = {
        16842960, 16843161
    };
    public static final int[] ARR_j = {
        16843161, 16843849, 16843850, 16843851
    };
    /**
     * Nine entries, positions 0 to 8: three small values followed by six large ones. The value at
     * position 3, 2130969107, also occurs in ARR_a, ARR_q0, ARR_l2, ARR_m2, ARR_q2, ARR_w3,
     * ARR_A5, ARR_S5, ARR_g6 and ARR_L6.
     */
    public static final int[] ARR_k = {
        16842964, 16843919, 16844096, 2130969107, 2130969142, 2130969438, 2130969439, 2130969440,
        2130969958
    };
    public static final int[] ARR_u = {
        2130969949, 2130969950, 2130969954, 2130969955
    };
    public static final int[] ARR_v = {
        2130969422, 2130969423, 2130969424
    };
    public static final int[] ARR_z = {
    };
    public static final int[] ARR_A = {
        16843033, 2130969935, 2130970119, 2130970120
    };
    public static final int[] ARR_B = {
        16843074, 2130970109, 2130970110, 2130970111
    };
    /**
     * Seven entries, positions 0 to 6. The first value, 16842804, also opens ARR_D, ARR_Y0,
     * ARR_a5, ARR_g6, ARR_h6, ARR_Q8 and ARR_V8, so position 0 reads that same value from all
     * eight arrays.
     */
    public static final int[] ARR_C = {
        16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };
    /**
     * 22 entries, positions 0 to 21. The last four values are the same four, in the same order,
     * that end ARR_f7. There they sit at positions 15 to 18 instead of 18 to 21.
     */
    public static final int[] ARR_D = {
        16842804, 2130968664, 2130968665, 2130968666, 2130968667, 2130968668, 2130969083, 2130969084,
        2130969085, 2130969086, 2130969088, 2130969089, 2130969090, 2130969091, 2130969111, 2130969176,
        2130969213, 2130969222, 2130969348, 2130969442, 2130970027, 2130970082
    };
    /**
     * 127 entries, positions 0 to 126, in ascending order. Arrays.binarySearch gives correct
     * results on an array only while it stays sorted like this. Every int constant in this class,
     * the largest being 73, falls inside this range, and inserting a value early would push each
     * later entry up one position.
     */
    public static final int[] ARR_E = {
        16842839, 16842926, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585,
        2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968595,
        2130968596, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604,
        2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612,
        2130968613, 2130968614, 2130968620, 2130968627, 2130968628, 2130968629, 2130968630, 2130968662,
        2130968736, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968774, 2130968775,
        2130968804, 2130968815, 2130968875, 2130968876, 2130968877, 2130968879, 2130968880, 2130968881,
        2130968882, 2130968907, 2130968909, 2130968932, 2130968965, 2130969050, 2130969055, 2130969056,
        2130969063, 2130969068, 2130969098, 2130969099, 2130969103, 2130969104, 2130969106, 2130969255,
        2130969275, 2130969445, 2130969446, 2130969447, 2130969448, 2130969451, 2130969452, 2130969453,
        2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969729, 2130969730,
        2130969731, 2130969763, 2130969765, 2130969804, 2130969807, 2130969808, 2130969809, 2130969846,
        2130969853, 2130969855, 2130969856, 2130969923, 2130969924, 2130969987, 2130970050, 2130970052,
        2130970053, 2130970054, 2130970056, 2130970057, 2130970058, 2130970059, 2130970070, 2130970071,
        2130970139, 2130970140, 2130970142, 2130970143, 2130970189, 2130970204, 2130970205, 2130970206,
        2130970207, 2130970208, 2130970209, 2130970210, 2130970211, 2130970212, 2130970213
    };
    public static final int[] ARR_F = {
        2130968660, 2130968673, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968698,
        2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706,
        2130968707, 2130968708, 2130969257, 2130969258, 2130969347, 2130969541, 2130969547, 2130969704,
        2130969707, 2130970187, 2130970188
    };
    /**
     * Nine entries, positions 0 to 8. Its value 2130970154 is at position 6 here but at position
     * 21 in ARR_J6.
     */
    public static final int[] ARR_h0 = {
        16843065, 2130969244, 2130969291, 2130969595, 2130969878, 2130969880, 2130970154, 2130970157,
        2130970162
    };
    /**
     * 17 entries, positions 0 to 16. Positions 3 through 9 hold seven consecutive values, so
     * position 3 reads 2130969160 and position 9 reads 2130969166.
     */
    public static final int[] ARR_q0 = {
        2130968624, 2130968681, 2130969107, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164,
        2130969165, 2130969166, 2130969248, 2130969588, 2130969658, 2130969720, 2130969722, 2130969723,
        2130969819
    };
    /**
     * Five entries. The last two form a pair that recurs in many other arrays; see ARR_S4.
     */
    public static final int[] ARR_r0 = {
        16843072, 2130968938, 2130969312, 2130969864, 2130969872
    };
    /**
     * 24 entries, positions 0 to 23. It contains seven of the eight values of ARR_U2, all except
     * 2130969725. Because of that gap, even the shared values sit at different positions in the
     * two arrays.
     */
    public static final int[] ARR_v0 = {
        16843039, 16843040, 16843840, 2130968681, 2130968717, 2130968718, 2130968719, 2130968720,
        2130968721, 2130968723, 2130968724, 2130968725, 2130968726, 2130969231, 2130969488, 2130969489,
        2130969490, 2130969720, 2130969722, 2130969723, 2130969727, 2130969864, 2130969872, 2130969877
    };
    public static final int[] ARR_T0 = {
        2130968634
    };
    public static final int[] ARR_U0 = {
        2130969803, 2130969875
    };
    /**
     * 13 entries. The values from position 8 on are five of the seven consecutive values that
     * ARR_t6 holds at positions 0 to 6. So 2130968959 is at position 10 here but at position 3 in
     * ARR_t6.
     */
    public static final int[] ARR_V0 = {
        16843071, 16843072, 2130968778, 2130968779, 2130968780, 2130968782, 2130968783, 2130968784,
        2130968956, 2130968957, 2130968959, 2130968960, 2130968962
    };
    public static final int[] ARR_X0 = {
        16843016, 2130968801, 2130968802, 2130968803
    };
    /**
     * 42 entries, positions 0 to 41. Even RES_m8, at 42, is one past its end.
     */
    public static final int[] ARR_Y0 = {
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968807, 2130968808,
        2130968812, 2130968813, 2130968816, 2130968817, 2130968818, 2130968820, 2130968821, 2130968822,
        2130968823, 2130968824, 2130968825, 2130968826, 2130968831, 2130968832, 2130968833, 2130968835,
        2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130968861, 2130969126,
        2130969245, 2130969261, 2130969266, 2130969825, 2130969864, 2130969872, 2130969882, 2130970072,
        2130970087
    };
    /**
     * Seven entries. The two values of ARR_R3 at its positions 2 and 3, 2130969857 and 2130969909,
     * are at positions 4 and 6 here, with 2130969907 between them.
     */
    public static final int[] ARR_N1 = {
        2130968806, 2130968827, 2130968828, 2130968829, 2130969857, 2130969907, 2130969909
    };
    public static final int[] ARR_O1 = {
        2130969292, 2130969294, 2130969295
    };
    public static final int[] ARR_S1 = {
        2130968850, 2130968853
    };
    /**
     * Three entries. The value at position 1 is also the whole of ARR_Y5.
     */
    public static final int[] ARR_V1 = {
        2130968851, 2130969519, 2130969859
    };
    /**
     * 24 entries, positions 0 to 23. Positions 4 through 11 hold eight consecutive values, from
     * 2130969144 to 2130969151.
     */
    public static final int[] ARR_Z1 = {
        2130968866, 2130968867, 2130968868, 2130968963, 2130969144, 2130969145, 2130969146, 2130969147,
        2130969148, 2130969149, 2130969150, 2130969151, 2130969159, 2130969224, 2130969545, 2130969834,
        2130969836, 2130969959, 2130970122, 2130970124, 2130970125, 2130970132, 2130970135, 2130970138
    };
    public static final int[] ARR_a2 = {
        2130969359, 2130969360
    };
    /**
     * Five entries. The first value also opens ARR_S2 and sits at position 2 of ARR_u5.
     */
    public static final int[] ARR_b2 = {
        16843173, 16843551, 16844359, 2130968635, 2130969343
    };
    /**
     * Four entries. The first two match the first two of ARR_C4, while the third, 2130968776, sits
     * at position 5 of ARR_C4 and position 0 of ARR_P4.
     */
    public static final int[] ARR_c2 = {
        16843015, 2130968766, 2130968776, 2130968777
    };
    /**
     * 124 entries, positions 0 to 123. All five values of ARR_X5 and all twelve of ARR_W8 also
     * occur here, in the same relative order but at other positions. For example, 16843551 is at
     * position 1 of ARR_X5 and position 13 here.
     */
    public static final int[] ARR_d2 = {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
        16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968643, 2130968646,
        2130968712, 2130968713, 2130968714, 2130968799, 2130968945, 2130968946, 2130969082, 2130969193,
        2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201,
        2130969202, 2130969203, 2130969204, 2130969205, 2130969207, 2130969208, 2130969209, 2130969210,
        2130969211, 2130969235, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366,
        2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374,
        2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382,
        2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390,
        2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398,
        2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406,
        2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415,
        2130969416, 2130969419, 2130969426, 2130969647, 2130969648, 2130969738, 2130969747, 2130969756,
        2130969798, 2130969799, 2130969800, 2130970165, 2130970167, 2130970169, 2130970194
    };
    /**
     * Starts with the same value as ARR_d2 and shares a long middle run with it. It also holds
     * values near the start, such as 16842965 through 16842969, that ARR_d2 does not, so the
     * shared values fall at different positions in the two arrays.
     */
    public static final int[] ARR_e2 = {
        16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
        16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
        16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968712, 2130968713, 2130968714,
        2130968799, 2130968840, 2130968841, 2130968842, 2130968843, 2130968844, 2130968942, 2130968945,
        2130968946, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199,
        2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969207, 2130969208,
        2130969209, 2130969210, 2130969211, 2130969235, 2130969352, 2130969361, 2130969362, 2130969363,
        2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371,
        2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379,
        2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387,
        2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395,
        2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403,
        2130969404, 2130969405, 2130969406, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412,
        2130969413, 2130969414, 2130969415, 2130969416, 2130969419, 2130969420, 2130969426
    };
    public static final int[] ARR_f2 = {
        2130968948, 2130969752
    };
    /**
     * Close to ARR_d2 but not identical. This array has 16843189 and 16843190, which ARR_d2 lacks,
     * so a position valid for one array does not pick the same value in the other.
     */
    public static final int[] ARR_g2 = {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
        16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
        2130968643, 2130968646, 2130968712, 2130968713, 2130968714, 2130968799, 2130968941, 2130968945,
        2130968946, 2130969047, 2130969082, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197,
        2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205,
        2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969235, 2130969361, 2130969362,
        2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370,
        2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378,
        2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387,
        2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395,
        2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969403, 2130969404,
        2130969405, 2130969406, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413,
        2130969414, 2130969415, 2130969416, 2130969419, 2130969426, 2130969647, 2130969648, 2130969738,
        2130969747, 2130969756, 2130969800, 2130970167, 2130970169
    };
    public static final int[] ARR_h2 = {
        2130969342, 2130969957
    };
    public static final int[] ARR_i2 = {
        16842931, 2130969355, 2130969356, 2130969357, 2130969407, 2130969417, 2130969418
    };
    public static final int[] ARR_j2 = {
        2130968659, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969014,
        2130969015, 2130969016, 2130969590
    };
    public static final int[] ARR_k2 = {
        2130968656, 2130968657, 2130968709, 2130968874, 2130969087, 2130969230, 2130969922, 2130970093
    };
    /**
     * A single entry, so only position 0 is valid. The same value is at position 12 of ARR_a,
     * position 3 of ARR_k and position 1 of ARR_m2.
     */
    public static final int[] ARR_l2 = {
        2130969107
    };
    public static final int[] ARR_m2 = {
        2130968865, 2130969107, 2130969152, 2130969153, 2130969245, 2130969882, 2130969898
    };
    /**
     * Two entries. The first is also the only entry of ARR_G2, so position 0 reads the same value
     * from both arrays, while position 1 exists only here.
     */
    public static final int[] ARR_n2 = {
        2130968715, 2130968716
    };
    /**
     * 17 entries, positions 0 to 16. The first value, 16842766, also opens ARR_R3, ARR_l5, ARR_J6
     * and ARR_v7, and sits at position 1 of ARR_m5.
     */
    public static final int[] ARR_q2 = {
        16842766, 2130968681, 2130968682, 2130968735, 2130969107, 2130969126, 2130969167, 2130969168,
        2130969245, 2130969259, 2130969544, 2130969790, 2130969825, 2130969864, 2130969872, 2130969882,
        2130970179
    };
    public static final int[] ARR_G2 = {
        2130968715
    };
    public static final int[] ARR_I2 = {
        2130969329, 2130969443
    };
    /**
     * Seven consecutive values, so position p reads 2130969214 plus p for p from 0 to 6; for
     * example, position 6 gives 2130969220. Inserting any value would break that arithmetic.
     */
    public static final int[] ARR_J2 = {
        2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220
    };
    /**
     * Ten entries, positions 0 to 9. The value 2130969222 at position 7 also appears in ARR_D at
     * position 19 and in ARR_f7 at position 16.
     */
    public static final int[] ARR_K2 = {
        16844082, 16844083, 16844095, 16844143, 16844144, 2130969212, 2130969221, 2130969222, 2130969223,
        2130970174
    };
    public static final int[] ARR_L2 = {
        16843017, 16843264, 2130969226
    };
    /**
     * Three entries, of which ARR_Q2 keeps the first and the last. So 16842961 is at position 2
     * here but at position 1 in ARR_Q2.
     */
    public static final int[] ARR_P2 = {
        16842755, 16842960, 16842961
    };
    public static final int[] ARR_Q2 = {
        16842755, 16842961
    };
    public static final int[] ARR_R2 = {
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
        16844049, 16844050, 16844051
    };
    public static final int[] ARR_S2 = {
        16843173, 16844052
    };
    /**
     * 14 entries. Positions 5 through 8 hold the consecutive values 2130969276 to 2130969279.
     */
    public static final int[] ARR_T2 = {
        2130968639, 2130968728, 2130968759, 2130968964, 2130968986, 2130969276, 2130969277, 2130969278,
        2130969279, 2130969718, 2130969827, 2130969828, 2130969830, 2130970196
    };
    /**
     * Eight entries. 2130969725, at position 6, is the one value not shared with ARR_v0. ARR_R5
     * holds 2130969720, 2130969725 and 2130969727 at positions 3 to 5.
     */
    public static final int[] ARR_U2 = {
        2130969488, 2130969489, 2130969490, 2130969720, 2130969722, 2130969723, 2130969725, 2130969727
    };
    public static final int[] ARR_V2 = {
        16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
        16843560, 16843770, 16843840, 2130969006, 2130969228, 2130969647, 2130969649, 2130970165, 2130970167,
        2130970169
    };
    /**
     * 21 entries, the same length as ARR_Y2, and the first 16 (positions 0 to 15) are identical in
     * both. At position 16 this array holds 2130970198 while ARR_Y2 holds 2130970197, so the two
     * must not be indexed as if they were the same.
     */
    public static final int[] ARR_W2 = {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130969006, 2130969228, 2130969647, 2130969649, 2130970167, 2130970169, 2130970198,
        2130970199, 2130970200, 2130970201, 2130970202
    };
    public static final int[] ARR_X2 = {
        2130969006, 2130969082, 2130969228, 2130969340, 2130969649, 2130969738, 2130969741, 2130969742,
        2130969743, 2130969744, 2130969910, 2130970167
    };
    public static final int[] ARR_Y2 = {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130969006, 2130969228, 2130969647, 2130969649, 2130970167, 2130970169, 2130970197,
        2130970198, 2130970199, 2130970200, 2130970201
    };
    public static final int[] ARR_Z2 = {
        2130969228, 2130969649, 2130969650, 2130969651, 2130969708, 2130969710, 2130969711, 2130970171,
        2130970172, 2130970173, 2130970191, 2130970192, 2130970193
    };
    /**
     * 76 entries, positions 0 to 75. Every int constant in this class, topping out at 73, falls
     * within its range.
     */
    public static final int[] ARR_a3 = {
        16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
        2130968712, 2130968713, 2130968714, 2130968799, 2130968945, 2130968946, 2130969235, 2130969361,
        2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369,
        2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377,
        2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385,
        2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393,
        2130969394, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402,
        2130969403, 2130969404, 2130969405, 2130969406, 2130969408, 2130969409, 2130969410, 2130969411,
        2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969419, 2130969426, 2130969543,
        2130969550, 2130969594, 2130969600
    };
    public static final int[] ARR_b3 = {
        16842927, 16842948, 16843046, 16843047, 16843048, 2130969061, 2130969066, 2130969586, 2130969881
    };
    public static final int[] ARR_c3 = {
        16842931, 16842996, 16842997, 16843137
    };
    public static final int[] ARR_d3 = {
        2130969289, 2130969293
    };
    public static final int[] ARR_g3 = {
        16843436, 16843437
    };
    public static final int[] ARR_h3 = {
        2130968674, 2130968675, 2130968676, 2130968677, 2130968681
    };
    public static final int[] ARR_n3 = {
        2130969491, 2130969492, 2130969493, 2130969494, 2130969495, 2130969496
    };
    public static final int[] ARR_o3 = {
        16843296, 16843916, 2130969097, 2130969902, 2130969903, 2130969904, 2130969905
    };
    /**
     * 22 entries, positions 0 to 21. Every value of ARR_a9 occurs here, at positions 0, 6 and 7
     * rather than 0, 1 and 2. Positions 1 to 4 hold the four values that open ARR_g4 at its
     * positions 0 to 3.
     */
    public static final int[] ARR_w3 = {
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968681, 2130968682, 2130968974,
        2130969107, 2130969260, 2130969262, 2130969263, 2130969264, 2130969267, 2130969268, 2130969825,
        2130969864, 2130969872, 2130969960, 2130969961, 2130970137
    };
    public static final int[] ARR_R3 = {
        16842766, 2130968805, 2130969857, 2130969909
    };
    public static final int[] ARR_W3 = {
        16843277, 2130968681, 2130969026, 2130969027, 2130969028, 2130969029, 2130969666, 2130969806,
        2130970227, 2130970228, 2130970229
    };
    public static final int[] ARR_g4 = {
        16843191, 16843192, 16843193, 16843194, 2130969310, 2130969322, 2130969323, 2130969330,
        2130969331, 2130969336
    };
    public static final int[] ARR_r4 = {
        16843237, 2130968781, 2130968807, 2130968809, 2130968810, 2130968811, 2130968812, 2130969825,
        2130969864, 2130969872, 2130969951, 2130969960, 2130969961
    };
    public static final int[] ARR_C4 = {
        16843015, 2130968766, 2130968768, 2130968770, 2130968771, 2130968776, 2130968796, 2130968814,
        2130969130, 2130969137, 2130970181
    };
    public static final int[] ARR_N4 = {
        2130969952, 2130969953
    };
    public static final int[] ARR_O4 = {
        2130969062, 2130969064, 2130969065, 2130969067, 2130969349
    };
    /**
     * Two entries, both also in ARR_C4, where they sit at positions 5 and 10. The second is also
     * the whole of ARR_c7.
     */
    public static final int[] ARR_P4 = {
        2130968776, 2130970181
    };
    /**
     * Holds only the pair 2130969864 and 2130969872. The same pair appears together, adjacent and
     * in this order, in ARR_r0, ARR_v0, ARR_Y0, ARR_q2, ARR_w3, ARR_r4, ARR_R5, ARR_S5, ARR_t6,
     * ARR_D6, ARR_L6 and ARR_v7, each time at that array's own positions.
     */
    public static final int[] ARR_S4 = {
        2130969864, 2130969872
    };
    public static final int[] ARR_V4 = {
        2130970096, 2130970097, 2130970098, 2130970099, 2130970158, 2130970159, 2130970160
    };
    /**
     * Three entries that match ARR_a5 at positions 1 and 2 but differ at position 0.
     */
    public static final int[] ARR_W4 = {
        16843958, 16844159, 2130969442
    };
    public static final int[] ARR_a5 = {
        16842804, 16844159, 2130969442
    };
    public static final int[] ARR_e5 = {
        2130968681, 2130968852, 2130969341
    };
    public static final int[] ARR_f5 = {
        2130969461, 2130969463, 2130969658, 2130969969, 2130970123
    };
    /**
     * Six entries. Five of them also appear in ARR_m5, but 16843232 does not. ARR_m5 places the
     * shared values at positions 1, 2, 4, 5 and 6 rather than 0 to 4.
     */
    public static final int[] ARR_l5 = {
        16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };
    public static final int[] ARR_m5 = {
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
        16843235, 16843236, 16843237, 16843375, 2130968593, 2130968615, 2130968617, 2130968638, 2130968949,
        2130969267, 2130969268, 2130969706, 2130969879, 2130970145
    };
    public static final int[] ARR_n5 = {
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969789, 2130969962
    };
    public static final int[] ARR_o5 = {
        2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606
    };
    public static final int[] ARR_p5 = {
        2130968643, 2130968646, 2130969082, 2130969646, 2130969648, 2130969738, 2130969798, 2130969799,
        2130969800, 2130970167
    };
    public static final int[] ARR_q5 = {
        2130969709, 2130969712
    };
    public static final int[] ARR_r5 = {
        2130968652, 2130969003, 2130969352, 2130969607, 2130969647, 2130969884
    };
    public static final int[] ARR_s5 = {
        2130969033, 2130969353
    };
    public static final int[] ARR_t5 = {
        2130970024, 2130970025, 2130970026
    };
    public static final int[] ARR_u5 = {
        16843093, 16843097, 16843173, 2130969487, 2130969864
    };
    public static final int[] ARR_A5 = {
        2130968618, 2130968681, 2130969107, 2130969308, 2130969309, 2130969314, 2130969315, 2130969319,
        2130969320, 2130969321, 2130969333, 2130969334, 2130969335, 2130969336, 2130969346, 2130969587
    };
    public static final int[] ARR_R5 = {
        2130969238, 2130969317, 2130969589, 2130969720, 2130969725, 2130969727, 2130969864, 2130969872
    };
    /**
     * 36 entries, positions 0 to 35. RES_f8 = 35 lands on the last entry, while RES_g8 = 36 would
     * be one past the end.
     */
    public static final int[] ARR_S5 = {
        16842931, 16842964, 16842973, 16843039, 2130968739, 2130969064, 2130969065, 2130969094,
        2130969107, 2130969238, 2130969309, 2130969311, 2130969313, 2130969314, 2130969315, 2130969316,
        2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328,
        2130969332, 2130969334, 2130969336, 2130969337, 2130969587, 2130969864, 2130969872, 2130969963,
        2130969964, 2130969965, 2130969966, 2130970147
    };
    public static final int[] ARR_T5 = {
        2130968847, 2130970022
    };
    /**
     * 19 entries, positions 0 to 18. Positions 11 through 15 hold the consecutive values
     * 2130969930 to 2130969934.
     */
    public static final int[] ARR_U5 = {
        2130968661, 2130969079, 2130969080, 2130969081, 2130969441, 2130969538, 2130969549, 2130969652,
        2130969664, 2130969714, 2130969826, 2130969930, 2130969931, 2130969932, 2130969933, 2130969934,
        2130970149, 2130970150, 2130970151
    };
    public static final int[] ARR_V5 = {
        16843126, 16843465, 2130969717
    };
    public static final int[] ARR_W5 = {
        2130969948
    };
    public static final int[] ARR_X5 = {
        16842972, 16843551, 2130969395, 2130969647, 2130970194
    };
    public static final int[] ARR_Y5 = {
        2130969519
    };
    public static final int[] ARR_a6 = {
        2130969597, 2130970186
    };
    public static final int[] ARR_b6 = {
        2130969719, 2130969726
    };
    public static final int[] ARR_c6 = {
        16842948, 16842987, 16842993, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173,
        2130969354, 2130969823, 2130969921, 2130969936
    };
    public static final int[] ARR_d6 = {
        2130969300
    };
    public static final int[] ARR_e6 = {
        2130968722
    };
    public static final int[] ARR_g6 = {
        16842804, 16843087, 16843088, 2130968681, 2130969035, 2130969039, 2130969107, 2130969225,
        2130969246, 2130969658, 2130969960, 2130969961, 2130970121
    };
    public static final int[] ARR_h6 = {
        16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968644, 2130968645,
        2130968663, 2130968671, 2130968681, 2130968855, 2130968937, 2130969038, 2130969233, 2130969238,
        2130969246, 2130969269, 2130969351, 2130969801, 2130969802, 2130969843, 2130969844, 2130969845,
        2130969967, 2130969976, 2130970180, 2130970195
    };
    /**
     * Ten entries from 2130968969 to 2130968979, with one step of two between positions 4 and 5.
     * Position p reads 2130968969 plus p for p up to 4, and 2130968969 plus p plus 1 after that;
     * for example, position 5 reads 2130968975.
     */
    public static final int[] ARR_i6 = {
        2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968975, 2130968976, 2130968977,
        2130968978, 2130968979
    };
    public static final int[] ARR_t6 = {
        2130968956, 2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130969864,
        2130969872, 2130969960, 2130969961
    };
    public static final int[] ARR_D6 = {
        16843039, 16843040, 16843840, 2130968681, 2130968717, 2130968968, 2130969864, 2130969872
    };
    public static final int[] ARR_J6 = {
        16842766, 16842788, 16843078, 16843486, 16843487, 2130969236, 2130969237, 2130969344, 2130969345,
        2130969599, 2130970094, 2130970095, 2130970100, 2130970101, 2130970102, 2130970106, 2130970107,
        2130970108, 2130970112, 2130970113, 2130970114, 2130970154, 2130970155, 2130970156, 2130970161
    };
    public static final int[] ARR_K6 = {
        2130969918, 2130969919, 2130969920
    };
    public static final int[] ARR_L6 = {
        16843039, 2130968616, 2130968647, 2130968678, 2130968681, 2130968682, 2130969107, 2130969539,
        2130969864, 2130969872
    };
    public static final int[] ARR_W6 = {
        16842930, 16843126, 16843131, 16843362, 2130969764
    };
    /**
     * The second value here also opens ARR_Y8, where it sits at position 0 instead of 1.
     */
    public static final int[] ARR_X6 = {
        16842960, 2130968947
    };
    public static final int[] ARR_Y6 = {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    public static final int[] ARR_Z6 = {
        16843161
    };
    public static final int[] ARR_a7 = {
        2130969040
    };
    public static final int[] ARR_b7 = {
        16843044, 16843045, 16843074, 2130969886, 2130969929, 2130969983, 2130969984, 2130969988,
        2130970103, 2130970104, 2130970105, 2130970153, 2130970163, 2130970164
    };
    public static final int[] ARR_c7 = {
        2130970181
    };
    public static final int[] ARR_d7 = {
        16842754, 16842994, 16843087
    };
    /**
     * 27 entries climbing from 2130969993 to 2130970021, with steps over 2130970015 and
     * 2130970018. Position 21 reads 2130970014, but position 22 reads 2130970016, so beyond 21 a
     * value minus 2130969993 no longer equals its position.
     */
    public static final int[] ARR_e7 = {
        2130969993, 2130969994, 2130969995, 2130969996, 2130969997, 2130969998, 2130969999, 2130970000,
        2130970001, 2130970002, 2130970003, 2130970004, 2130970005, 2130970006, 2130970007, 2130970008,
        2130970009, 2130970010, 2130970011, 2130970012, 2130970013, 2130970014, 2130970016, 2130970017,
        2130970019, 2130970020, 2130970021
    };
    public static final int[] ARR_f7 = {
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
        16843108, 16843692, 16843958, 16843959, 16844144, 16844165, 2130969213, 2130969222, 2130970027,
        2130970082
    };
    public static final int[] ARR_t7 = {
        2130970077
    };
    /**
     * 74 entries, positions 0 to 73, so RES_P8 = 73 reaches exactly the last entry. Appending a
     * value leaves every existing position as it is, but inserting one anywhere before the end
     * shifts all later positions.
     */
    public static final int[] ARR_v7 = {
        16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968745, 2130968746,
        2130968747, 2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754,
        2130968755, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130969004,
        2130969005, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122,
        2130969123, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969138,
        2130969139, 2130969143, 2130969240, 2130969241, 2130969242, 2130969243, 2130969251, 2130969252,
        2130969253, 2130969254, 2130969733, 2130969734, 2130969735, 2130969736, 2130969737, 2130969749,
        2130969750, 2130969751, 2130969786, 2130969787, 2130969788, 2130969864, 2130969872, 2130969940,
        2130969941, 2130969942, 2130969943, 2130969944, 2130969945, 2130969946, 2130969973, 2130969974,
        2130969975
    };
    public static final int[] ARR_Q8 = {
        16842804, 2130969124, 2130969125
    };
    /**
     * 30 entries, positions 0 to 29. The six values 2130968950 to 2130968955 also occur in ARR_a,
     * but at positions 5 to 10 here and 3 to 8 there.
     */
    public static final int[] ARR_U8 = {
        16842927, 16843072, 2130968767, 2130968863, 2130968864, 2130968950, 2130968951, 2130968952,
        2130968953, 2130968954, 2130968955, 2130969460, 2130969462, 2130969540, 2130969587, 2130969656,
        2130969657, 2130969764, 2130969968, 2130969970, 2130969971, 2130970122, 2130970126, 2130970127,
        2130970128, 2130970129, 2130970130, 2130970131, 2130970133, 2130970134
    };
    public static final int[] ARR_V8 = {
        16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968681
    };
    public static final int[] ARR_W8 = {
        16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
        16843770, 16843840, 2130970165
    };
    public static final int[] ARR_X8 = {
        16842960, 2130968669, 2130968943, 2130968944, 2130969101, 2130969353, 2130969644, 2130969738,
        2130969937, 2130970166, 2130970168
    };
    public static final int[] ARR_Y8 = {
        2130968947, 2130969815, 2130969816, 2130969817, 2130969818
    };
    public static final int[] ARR_Z8 = {
        16842752, 16842970, 2130969721, 2130969724, 2130970092
    };
    public static final int[] ARR_a9 = {
        16842964, 2130968681, 2130968682
    };
    /**
     * A single entry. Its value is also at position 0 of ARR_d2, ARR_e2, ARR_g2, ARR_a3 and
     * ARR_c6, and at position 1 of ARR_b3.
     */
    public static final int[] ARR_b9 = {
        16842948
    };
    /**
     * Three entries in ascending order. The first value also opens ARR_i, ARR_X6 and ARR_X8, so
     * position 0 reads the same value from all four arrays.
     */
    public static final int[] ARR_c9 = {
        16842960, 16842994, 16842995
    };
}
