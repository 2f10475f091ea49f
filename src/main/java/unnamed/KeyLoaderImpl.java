/*
 * Turns a 256-byte key into the 64 int words w0 to w63 of a shared CipherState, then runs a long
 * straight-line network of AND, AND-NOT, OR and XOR steps over those words. Every intermediate is
 * kept in the state's t fields. Network results are XORed back into chosen w words, and later
 * steps read several of those rewritten words, so the order of the steps carries meaning.
 * KeyLoaderImpl only holds the CipherState reference it was built with. loadKey does all the work
 * and leaves both the rewritten words and the scratch t fields on that shared object.
 */
package unnamed;

/**
 * Instances can be built only through the private constructor, so code outside this class body
 * cannot create one directly. Each instance acts on exactly one CipherState and keeps no data of
 * its own.
 */
final class KeyLoaderImpl implements BlockTransform {
    /**
     * Every read and write in loadKey goes through this reference, scratch values included. Two
     * loaders or two threads working on the same CipherState would therefore overwrite each
     * other's words, so calls on one state must not overlap.
     */
    private final CipherState state;

    /**
     * Stores the reference as given, without a null check. A null state only shows up later, as a
     * NullPointerException on the first assignment in loadKey.
     */
    private KeyLoaderImpl(final CipherState state) {
        this.state = state;
    }

    /**
     * Requires key to be non-null and at least 256 bytes long. Only indices 0 to 255 are read, so
     * longer arrays are accepted and their tail is ignored. Words are assigned one statement at a
     * time, so a short array fails partway. With a 10-byte key, w0 and w1 are already assigned
     * when reading key[10] for w2 throws ArrayIndexOutOfBoundsException, and the network below
     * never runs.
     */
    @Override
    public final void loadKey(final byte[] key, final byte[] iv) {
        // Unpack the 256-byte input into 64 little-endian words.
        state.w0 = (key[  0] & 0xff) | (key[  1] & 0xff) << 8 | (key[  2] & 0xff) << 16 | (key[  3] & 0xff) << 24;
        // Each byte is masked with 0xff before shifting because Java bytes are signed. A byte 0x80
        // widens to 0xFFFFFF80, and without the mask those high ones would be ORed over the upper
        // bytes of the word. Byte 4n lands in bits 0 to 7 and byte 4n+3 in bits 24 to 31. Values
        // 0x04, 0x05, 0x06, 0x07 at indices 4 to 7 give w1 = 0x07060504.
        state.w1 = (key[  4] & 0xff) | (key[  5] & 0xff) << 8 | (key[  6] & 0xff) << 16 | (key[  7] & 0xff) << 24;
        state.w2 = (key[  8] & 0xff) | (key[  9] & 0xff) << 8 | (key[ 10] & 0xff) << 16 | (key[ 11] & 0xff) << 24;
        state.w3 = (key[ 12] & 0xff) | (key[ 13] & 0xff) << 8 | (key[ 14] & 0xff) << 16 | (key[ 15] & 0xff) << 24;
        state.w4 = (key[ 16] & 0xff) | (key[ 17] & 0xff) << 8 | (key[ 18] & 0xff) << 16 | (key[ 19] & 0xff) << 24;
        state.w5 = (key[ 20] & 0xff) | (key[ 21] & 0xff) << 8 | (key[ 22] & 0xff) << 16 | (key[ 23] & 0xff) << 24;
        state.w6 = (key[ 24] & 0xff) | (key[ 25] & 0xff) << 8 | (key[ 26] & 0xff) << 16 | (key[ 27] & 0xff) << 24;
        state.w7 = (key[ 28] & 0xff) | (key[ 29] & 0xff) << 8 | (key[ 30] & 0xff) << 16 | (key[ 31] & 0xff) << 24;
        state.w8 = (key[ 32] & 0xff) | (key[ 33] & 0xff) << 8 | (key[ 34] & 0xff) << 16 | (key[ 35] & 0xff) << 24;
        state.w9 = (key[ 36] & 0xff) | (key[ 37] & 0xff) << 8 | (key[ 38] & 0xff) << 16 | (key[ 39] & 0xff) << 24;
        state.w10 = (key[ 40] & 0xff) | (key[ 41] & 0xff) << 8 | (key[ 42] & 0xff) << 16 | (key[ 43] & 0xff) << 24;
        state.w11 = (key[ 44] & 0xff) | (key[ 45] & 0xff) << 8 | (key[ 46] & 0xff) << 16 | (key[ 47] & 0xff) << 24;
        state.w12 = (key[ 48] & 0xff) | (key[ 49] & 0xff) << 8 | (key[ 50] & 0xff) << 16 | (key[ 51] & 0xff) << 24;
        state.w13 = (key[ 52] & 0xff) | (key[ 53] & 0xff) << 8 | (key[ 54] & 0xff) << 16 | (key[ 55] & 0xff) << 24;
        state.w14 = (key[ 56] & 0xff) | (key[ 57] & 0xff) << 8 | (key[ 58] & 0xff) << 16 | (key[ 59] & 0xff) << 24;
        state.w15 = (key[ 60] & 0xff) | (key[ 61] & 0xff) << 8 | (key[ 62] & 0xff) << 16 | (key[ 63] & 0xff) << 24;
        // Word n always reads indices 4n to 4n+3; here n is 16, so the word is built from indices
        // 64 to 67.
        state.w16 = (key[ 64] & 0xff) | (key[ 65] & 0xff) << 8 | (key[ 66] & 0xff) << 16 | (key[ 67] & 0xff) << 24;
        state.w17 = (key[ 68] & 0xff) | (key[ 69] & 0xff) << 8 | (key[ 70] & 0xff) << 16 | (key[ 71] & 0xff) << 24;
        state.w18 = (key[ 72] & 0xff) | (key[ 73] & 0xff) << 8 | (key[ 74] & 0xff) << 16 | (key[ 75] & 0xff) << 24;
        state.w19 = (key[ 76] & 0xff) | (key[ 77] & 0xff) << 8 | (key[ 78] & 0xff) << 16 | (key[ 79] & 0xff) << 24;
        state.w20 = (key[ 80] & 0xff) | (key[ 81] & 0xff) << 8 | (key[ 82] & 0xff) << 16 | (key[ 83] & 0xff) << 24;
        state.w21 = (key[ 84] & 0xff) | (key[ 85] & 0xff) << 8 | (key[ 86] & 0xff) << 16 | (key[ 87] & 0xff) << 24;
        state.w22 = (key[ 88] & 0xff) | (key[ 89] & 0xff) << 8 | (key[ 90] & 0xff) << 16 | (key[ 91] & 0xff) << 24;
        state.w23 = (key[ 92] & 0xff) | (key[ 93] & 0xff) << 8 | (key[ 94] & 0xff) << 16 | (key[ 95] & 0xff) << 24;
        state.w24 = (key[ 96] & 0xff) | (key[ 97] & 0xff) << 8 | (key[ 98] & 0xff) << 16 | (key[ 99] & 0xff) << 24;
        state.w25 = (key[100] & 0xff) | (key[101] & 0xff) << 8 | (key[102] & 0xff) << 16 | (key[103] & 0xff) << 24;
        state.w26 = (key[104] & 0xff) | (key[105] & 0xff) << 8 | (key[106] & 0xff) << 16 | (key[107] & 0xff) << 24;
        state.w27 = (key[108] & 0xff) | (key[109] & 0xff) << 8 | (key[110] & 0xff) << 16 | (key[111] & 0xff) << 24;
        state.w28 = (key[112] & 0xff) | (key[113] & 0xff) << 8 | (key[114] & 0xff) << 16 | (key[115] & 0xff) << 24;
        state.w29 = (key[116] & 0xff) | (key[117] & 0xff) << 8 | (key[118] & 0xff) << 16 | (key[119] & 0xff) << 24;
        state.w30 = (key[120] & 0xff) | (key[121] & 0xff) << 8 | (key[122] & 0xff) << 16 | (key[123] & 0xff) << 24;
        // When the top byte is 0x80 or more, shifting it by 24 sets bit 31 and the word comes out
        // negative. Every later step uses only bitwise operators, so the sign has no arithmetic
        // effect.
        state.w31 = (key[124] & 0xff) | (key[125] & 0xff) << 8 | (key[126] & 0xff) << 16 | (key[127] & 0xff) << 24;
        state.w32 = (key[128] & 0xff) | (key[129] & 0xff) << 8 | (key[130] & 0xff) << 16 | (key[131] & 0xff) << 24;
        state.w33 = (key[132] & 0xff) | (key[133] & 0xff) << 8 | (key[134] & 0xff) << 16 | (key[135] & 0xff) << 24;
        state.w34 = (key[136] & 0xff) | (key[137] & 0xff) << 8 | (key[138] & 0xff) << 16 | (key[139] & 0xff) << 24;
        state.w35 = (key[140] & 0xff) | (key[141] & 0xff) << 8 | (key[142] & 0xff) << 16 | (key[143] & 0xff) << 24;
        state.w36 = (key[144] & 0xff) | (key[145] & 0xff) << 8 | (key[146] & 0xff) << 16 | (key[147] & 0xff) << 24;
        state.w37 = (key[148] & 0xff) | (key[149] & 0xff) << 8 | (key[150] & 0xff) << 16 | (key[151] & 0xff) << 24;
        state.w38 = (key[152] & 0xff) | (key[153] & 0xff) << 8 | (key[154] & 0xff) << 16 | (key[155] & 0xff) << 24;
        state.w39 = (key[156] & 0xff) | (key[157] & 0xff) << 8 | (key[158] & 0xff) << 16 | (key[159] & 0xff) << 24;
        state.w40 = (key[160] & 0xff) | (key[161] & 0xff) << 8 | (key[162] & 0xff) << 16 | (key[163] & 0xff) << 24;
        state.w41 = (key[164] & 0xff) | (key[165] & 0xff) << 8 | (key[166] & 0xff) << 16 | (key[167] & 0xff) << 24;
        state.w42 = (key[168] & 0xff) | (key[169] & 0xff) << 8 | (key[170] & 0xff) << 16 | (key[171] & 0xff) << 24;
        state.w43 = (key[172] & 0xff) | (key[173] & 0xff) << 8 | (key[174] & 0xff) << 16 | (key[175] & 0xff) << 24;
        state.w44 = (key[176] & 0xff) | (key[177] & 0xff) << 8 | (key[178] & 0xff) << 16 | (key[179] & 0xff) << 24;
        state.w45 = (key[180] & 0xff) | (key[181] & 0xff) << 8 | (key[182] & 0xff) << 16 | (key[183] & 0xff) << 24;
        state.w46 = (key[184] & 0xff) | (key[185] & 0xff) << 8 | (key[186] & 0xff) << 16 | (key[187] & 0xff) << 24;
        state.w47 = (key[188] & 0xff) | (key[189] & 0xff) << 8 | (key[190] & 0xff) << 16 | (key[191] & 0xff) << 24;
        state.w48 = (key[192] & 0xff) | (key[193] & 0xff) << 8 | (key[194] & 0xff) << 16 | (key[195] & 0xff) << 24;
        state.w49 = (key[196] & 0xff) | (key[197] & 0xff) << 8 | (key[198] & 0xff) << 16 | (key[199] & 0xff) << 24;
        state.w50 = (key[200] & 0xff) | (key[201] & 0xff) << 8 | (key[202] & 0xff) << 16 | (key[203] & 0xff) << 24;
        state.w51 = (key[204] & 0xff) | (key[205] & 0xff) << 8 | (key[206] & 0xff) << 16 | (key[207] & 0xff) << 24;
        state.w52 = (key[208] & 0xff) | (key[209] & 0xff) << 8 | (key[210] & 0xff) << 16 | (key[211] & 0xff) << 24;
        state.w53 = (key[212] & 0xff) | (key[213] & 0xff) << 8 | (key[214] & 0xff) << 16 | (key[215] & 0xff) << 24;
        state.w54 = (key[216] & 0xff) | (key[217] & 0xff) << 8 | (key[218] & 0xff) << 16 | (key[219] & 0xff) << 24;
        state.w55 = (key[220] & 0xff) | (key[221] & 0xff) << 8 | (key[222] & 0xff) << 16 | (key[223] & 0xff) << 24;
        state.w56 = (key[224] & 0xff) | (key[225] & 0xff) << 8 | (key[226] & 0xff) << 16 | (key[227] & 0xff) << 24;
        state.w57 = (key[228] & 0xff) | (key[229] & 0xff) << 8 | (key[230] & 0xff) << 16 | (key[231] & 0xff) << 24;
        state.w58 = (key[232] & 0xff) | (key[233] & 0xff) << 8 | (key[234] & 0xff) << 16 | (key[235] & 0xff) << 24;
        state.w59 = (key[236] & 0xff) | (key[237] & 0xff) << 8 | (key[238] & 0xff) << 16 | (key[239] & 0xff) << 24;
        state.w60 = (key[240] & 0xff) | (key[241] & 0xff) << 8 | (key[242] & 0xff) << 16 | (key[243] & 0xff) << 24;
        state.w61 = (key[244] & 0xff) | (key[245] & 0xff) << 8 | (key[246] & 0xff) << 16 | (key[247] & 0xff) << 24;
        state.w62 = (key[248] & 0xff) | (key[249] & 0xff) << 8 | (key[250] & 0xff) << 16 | (key[251] & 0xff) << 24;
        // Index 255 is the highest one read. A 255-byte array gets through w0 to w62 and fails
        // only on this statement.
        state.w63 = (key[252] & 0xff) | (key[253] & 0xff) << 8 | (key[254] & 0xff) << 16 | (key[255] & 0xff) << 24;

        // Bitsliced boolean network over the state words; the second argument is not used.
        state.t1 = state.w47 & state.w39;
        // After this line t1 holds w39 AND NOT w47. With w39 = 1100 and w47 = 1010 in four lanes,
        // the AND gives 1000 and XOR with w39 leaves 0100. Each bit position of a word is its own
        // lane, so every statement evaluates the same gate in all 32 lanes at once.
        state.t1 = state.w39 ^ state.t1;
        // The AND is computed again into t2 because t1 no longer holds it. t2 keeps this value
        // until t20 is XORed into it further down.
        state.t2 = state.w47 & state.w39;
        state.t3 = state.w47 & ~state.w39;
        state.t4 = state.w41 & state.w33;
        state.t5 = state.w49 & state.t4;
        state.t6 = state.w33 & ~state.w41;
        // t7 ends as w33 AND w41. t6 holds the lanes where w33 is set and w41 is clear, and
        // removing those from w33 leaves only the lanes where both are set. For example, w33 =
        // 1100 and w41 = 1010 give t6 = 0100 and t7 = 1000.
        state.t7 = state.w33 & ~state.t6;
        state.t8 = state.w41 ^ state.w33;
        state.t9 = state.w41 & ~state.w33;
        // t9 and w33 never share a set lane, so this OR equals w33 OR w41. With the numbers above,
        // t9 = 0010 and 1100 | 0010 = 1110.
        state.t10 = state.w33 | state.t9;
        state.t11 = state.w39 & ~state.w31;
        state.t12 = state.w47 & state.t11;
        // t3 is rewritten from its own earlier value, w47 AND NOT w39, and the new t11. The step
        // that first set t3 must stay before this one.
        state.t3 = state.t11 ^ state.t3;
        state.t13 = state.w47 & state.t11;
        state.t14 = state.w47 & ~state.w31;
        state.t14 = state.t11 ^ state.t14;
        state.t15 = state.w47 & ~state.w31;
        state.t16 = state.w39 | state.w31;
        state.t17 = state.w47 & ~state.t16;
        state.t18 = state.w47 & state.t16;
        state.t19 = state.w47 & ~state.w31;
        state.t19 = state.w39 ^ state.t19;
        state.t20 = state.w39 ^ state.w31;
        state.t21 = state.w47 & state.t20;
        state.t21 = state.t20 ^ state.t21;
        state.t22 = state.w47 & state.t20;
        state.t23 = state.w47 & ~state.t20;
        state.t23 = state.t20 ^ state.t23;
        // t20 takes a new meaning here. Its previous value, w39 XOR w31, was consumed by the steps
        // just above, so any new use of that value must be placed before this line. The same rule
        // holds for every t field in the network: each read must sit between the field's latest
        // assignment and its next one.
        state.t20 = state.w39 & state.w31;
        state.t12 = state.t20 ^ state.t12;
        state.t24 = state.w31 & ~state.t20;
        state.t25 = state.w47 & ~state.t24;
        // At this point t24 is w31 AND NOT w39, so t25 becomes w31 XOR (w47 AND NOT that). This
        // mixes all three inputs w31, w39 and w47 into one value.
        state.t25 = state.w31 ^ state.t25;
        state.t24 = state.w47 & ~state.t24;
        state.t24 = state.t11 ^ state.t24;
        state.t2 = state.t20 ^ state.t2;
        state.t18 = state.t20 ^ state.t18;
        state.t20 = state.w31 & ~state.w39;
        state.t26 = state.w47 & state.t20;
        state.t26 = state.t11 ^ state.t26;
        state.t15 = state.t20 ^ state.t15;
        state.t11 = state.w47 & state.t20;
        state.t11 = state.w39 ^ state.t11;
        state.t27 = state.w37 & ~state.w29;
        state.t28 = state.w29 & ~state.w45;
        // t28 simplifies to w29 AND w45. Take the lanes of w29 without w45 and XOR them back onto
        // w29, and only the lanes where both are set remain. For example, w29 = 1100 and w45 =
        // 1010 give 1100 ^ 0100 = 1000.
        state.t28 = state.w29 ^ state.t28;
        // From here w9 serves as a scratch word, and its unpacked value is replaced. The next line
        // makes it w29 OR w37, because the two XOR operands share no set lane. For example, w29 =
        // 0011 and w37 = 0101 give 0100 ^ 0011 = 0111.
        state.w9 = state.w37 & ~state.w29;
        state.w9 = state.w29 ^ state.w9;
        state.t29 = state.w9 & ~state.w45;
        state.t30 = state.w37 & ~state.w29;
        state.t31 = state.w37 & state.w29;
        state.t32 = state.w61 & ~state.w39;
        state.t33 = state.w31 & state.t32;
        state.t34 = state.w39 ^ state.w61;
        state.t35 = state.w39 | state.w61;
        state.t36 = state.t35 & ~state.w61;
        state.t37 = state.w39 & ~state.w61;
        state.t38 = state.w39 & state.w61;
        // t39 reduces to w61 AND NOT w39, since t38 holds exactly the lanes of w61 that w39 also
        // has.
        state.t39 = state.w61 & ~state.t38;
        state.t40 = state.w57 & ~state.t7;
        state.t5 = state.t40 ^ state.t5;
        state.t40 = state.w57 & state.t8;
        state.t40 = state.t9 ^ state.t40;
        state.t41 = state.w35 & ~state.w57;
        state.t42 = state.w41 ^ state.w57;
        state.t43 = state.w57 & ~state.w33;
        state.t43 = state.w33 ^ state.t43;
        // The steps before this leave t43 as w33 OR w57, again an XOR of two operands with no
        // common lane. So t43 here is w49 AND NOT (w33 OR w57). A few steps later it takes in t52,
        // before t52 itself is reassigned.
        state.t43 = state.w49 & ~state.t43;
        state.t44 = state.w57 & state.w35;
        state.t45 = state.w35 & ~state.t44;
        state.t46 = state.w57 & state.t9;
        state.t47 = state.w57 & ~state.t7;
        state.t47 = state.t10 ^ state.t47;
        // A compound operator reads the field's current value, so t47 depends on the two
        // statements above it. Moving this line above them would fold w49 into an older value.
        state.t47 ^= state.w49;
        state.t48 = state.w57 & ~state.w41;
        state.t48 = state.t7 ^ state.t48;
        state.t49 = state.w49 & ~state.t48;
        state.t49 = state.t6 ^ state.t49;
        state.t50 = state.t48 & ~state.w49;
        state.t50 = state.t48 ^ state.t50;
        // t48 switches to an OR form only after the t49 and t50 steps above have used its previous
        // value. The later step that XORs t6 into t48 reads this OR form.
        state.t48 = state.w49 | state.t48;
        state.t4 = state.w57 & state.t4;
        state.t4 = state.t6 ^ state.t4;
        state.t51 = state.w57 & ~state.t8;
        state.t51 = state.t6 ^ state.t51;
        state.t51 = state.w49 & state.t51;
        state.t52 = state.w57 & state.t9;
        state.t52 = state.w33 ^ state.t52;
        state.t43 = state.t52 ^ state.t43;
        state.t52 = state.w49 & state.w57;
        state.t52 = state.t46 ^ state.t52;
        state.t53 = state.t9 ^ state.w57;
        state.t54 = state.w49 & state.t53;
        state.t54 = state.t40 ^ state.t54;
        state.t53 = state.w49 & ~state.t53;
        // t6 is flipped in place and read by the next two lines, then reassigned to w57 AND NOT
        // w35. That last value is the one the w19 and w27 steps much further down read.
        state.t6 ^= state.w57;
        state.t53 = state.t6 ^ state.t53;
        state.t48 = state.t6 ^ state.t48;
        state.t6 = state.w57 & ~state.w35;
        state.t40 = state.w57 & state.w41;
        state.t40 = state.t9 ^ state.t40;
        state.t40 = state.w49 & ~state.t40;
        state.t40 = state.t4 ^ state.t40;
        state.t4 = state.w57 & ~state.t8;
        state.t4 = state.t10 ^ state.t4;
        state.t4 = state.w49 & state.t4;
        state.t4 = state.w33 ^ state.t4;
        // t10 is reused as w57 XOR w35 only after the two steps building t47 and t4 have read its
        // w33 OR w41 value.
        state.t10 = state.w57 ^ state.w35;
        state.t9 = state.w57 & ~state.t9;
        state.t9 = state.t8 ^ state.t9;
        state.t51 = state.t9 ^ state.t51;
        state.t9 = state.w57 | state.w35;
        state.t8 = state.t9 & ~state.w35;
        state.t55 = state.w57 & state.w41;
        state.t55 = state.t7 ^ state.t55;
        state.t55 = state.w49 & ~state.t55;
        state.t55 = state.t42 ^ state.t55;
        // From here the results built from w31, w39 and w47 are gated by w55 and w63. A step of
        // the form w63 AND x keeps x only in lanes where w63 is set. A step of the form w63 AND
        // NOT x keeps the complement of x in those lanes.
        state.t42 = state.w55 & state.t21;
        state.t42 = state.t18 ^ state.t42;
        state.t18 = state.w55 & ~state.t2;
        state.t7 = state.w55 & state.t14;
        state.t7 = state.t12 ^ state.t7;
        state.t7 = state.w63 & state.t7;
        state.t13 = state.w55 & state.t13;
        state.t13 = state.t17 ^ state.t13;
        state.t14 = state.w55 & state.t14;
        state.t14 = state.t25 ^ state.t14;
        state.t14 = state.w63 & ~state.t14;
        state.t25 = state.w55 & state.t15;
        state.t25 = state.t1 ^ state.t25;
        state.t25 = state.w63 & ~state.t25;
        state.t25 = state.t18 ^ state.t25;
        // The &= ~w55 clears t20 in every lane where w55 is set and leaves the other lanes as they
        // were. For example, t20 = 1110 and w55 = 0110 give 1000.
        state.t20 &= ~state.w55;
        state.t20 = state.t22 ^ state.t20;
        state.t20 = state.w63 & ~state.t20;
        state.t18 = state.w55 & state.w31;
        state.t18 = state.t23 ^ state.t18;
        state.t18 = state.w63 & state.t18;
        state.t19 &= ~state.w55;
        state.t19 = state.t24 ^ state.t19;
        state.t19 = state.w63 & ~state.t19;
        state.t1 = state.w47 & ~state.w55;
        state.t1 = state.w63 & ~state.t1;
        state.t1 = state.t42 ^ state.t1;
        state.t42 = state.w55 & ~state.t11;
        state.t42 = state.t3 ^ state.t42;
        state.t7 = state.t42 ^ state.t7;
        state.t15 &= ~state.w55;
        state.t15 = state.t2 ^ state.t15;
        state.t15 = state.w63 & state.t15;
        state.t15 = state.t13 ^ state.t15;
        state.t16 = state.w55 & state.t16;
        state.t16 = state.t23 ^ state.t16;
        state.t20 = state.t16 ^ state.t20;
        state.t26 = state.w55 & state.t26;
        state.t26 = state.t22 ^ state.t26;
        state.t14 = state.t26 ^ state.t14;
        state.t11 = state.w55 & ~state.t11;
        state.t11 = state.t24 ^ state.t11;
        state.t18 = state.t11 ^ state.t18;
        state.t21 ^= state.w55;
        state.t19 = state.t21 ^ state.t19;
        // These three lines form a per-lane selector. With x = w37 AND NOT w29, the result is x
        // where w45 is set and w53 where w45 is clear. In a lane where w45 is 1, w53 ^ (w53 ^ x)
        // cancels to x; where it is 0, the AND is zero and w53 remains. For example, x = 0110, w53
        // = 1001 and w45 = 1100 give 0101.
        state.t30 = state.w53 ^ state.t30;
        state.t30 = state.w45 & state.t30;
        state.t30 = state.w53 ^ state.t30;
        state.t21 = state.w53 & ~state.w45;
        state.t11 = state.w29 | state.w53;
        state.t11 = state.w37 & ~state.t11;
        state.t11 = state.w53 ^ state.t11;
        state.t24 = state.w37 & state.w53;
        state.t26 = state.w29 & state.w53;
        state.t22 = state.t26 ^ state.w37;
        state.t22 &= ~state.w45;
        state.t22 = state.w9 ^ state.t22;
        state.t16 = state.w37 & state.t26;
        state.t16 = state.w53 ^ state.t16;
        state.t16 &= ~state.w45;
        state.t23 = state.w53 & ~state.w29;
        state.t31 = state.t23 ^ state.t31;
        state.t31 = state.w45 & state.t31;
        state.t31 = state.w9 ^ state.t31;
        state.w9 = state.w37 & state.t23;
        state.w9 = state.t26 ^ state.w9;
        state.t21 = state.w9 ^ state.t21;
        state.t23 = state.w53 & ~state.t23;
        state.t24 = state.t23 ^ state.t24;
        state.t16 = state.t24 ^ state.t16;
        state.t23 = state.w45 | state.t23;
        state.t24 = state.w29 ^ state.w53;
        state.w9 = state.w37 & state.t24;
        state.w9 = state.t24 ^ state.w9;
        state.t26 = state.w37 & ~state.t24;
        state.t26 = state.w53 ^ state.t26;
        state.t13 = state.t24 ^ state.w37;
        state.t2 = state.t13 ^ state.w45;
        state.t42 = state.w37 & ~state.t24;
        state.t42 = state.t24 ^ state.t42;
        state.t42 = state.w45 & ~state.t42;
        state.t42 = state.t13 ^ state.t42;
        state.t13 = state.w37 & ~state.t24;
        state.t23 = state.t13 ^ state.t23;
        state.t13 = state.w29 & ~state.w53;
        state.t3 = state.w37 & ~state.t13;
        state.t3 = state.w53 ^ state.t3;
        state.t3 = state.w45 | state.t3;
        state.t3 = state.t26 ^ state.t3;
        state.t26 = state.w37 & state.t13;
        state.t26 = state.w29 ^ state.t26;
        state.t26 &= ~state.w45;
        state.t17 = state.w53 | state.t13;
        state.t27 = state.t17 ^ state.t27;
        state.t29 = state.t27 ^ state.t29;
        state.t17 = state.w37 & state.t17;
        state.t17 = state.t24 ^ state.t17;
        state.t24 = state.w37 & ~state.t13;
        state.t24 &= ~state.w45;
        state.t24 = state.t17 ^ state.t24;
        state.t13 &= ~state.w45;
        state.t13 = state.w9 ^ state.t13;
        // w9 is overwritten again, now with w43 AND w51. The w9 value built from w29, w37 and w53
        // was last read by the step just before this, so the two must keep their order. The
        // following lines split this product by whether w33 is set.
        state.w9 = state.w43 & state.w51;
        state.t17 = state.w9 & ~state.w33;
        state.t27 = state.w9 & state.w33;
        state.t12 = state.w9 & ~state.w33;
        state.t56 = state.w9 & state.w33;
        state.t57 = state.w9 & state.w33;
        state.t57 = state.w33 ^ state.t57;
        state.t58 = state.w9 & ~state.w33;
        // A group driven by w7 starts here. It combines w7 with w61, w39 and results from the
        // w29/w37/w53 group, with w61 and w31 then acting as further gates.
        state.t59 = state.w7 & state.w61;
        state.t59 = state.t35 ^ state.t59;
        state.t60 = state.t34 ^ state.w7;
        state.t16 = state.w7 & ~state.t16;
        state.t16 = state.t24 ^ state.t16;
        state.t36 = state.w7 & ~state.t36;
        state.t24 = state.t38 ^ state.w7;
        state.t61 = state.w7 & ~state.w39;
        state.t61 = state.t39 ^ state.t61;
        state.t62 = state.w7 & state.t38;
        state.t62 = state.t39 ^ state.t62;
        state.t37 = state.w7 & state.t37;
        state.t37 = state.t34 ^ state.t37;
        state.t33 = state.t37 ^ state.t33;
        state.t21 = state.w7 & state.t21;
        state.t21 = state.t28 ^ state.t21;
        state.t21 = state.w61 & ~state.t21;
        state.t21 = state.t16 ^ state.t21;
        state.t16 = state.w7 & ~state.t38;
        state.t16 = state.t38 ^ state.t16;
        state.t22 = state.w7 & state.t22;
        state.t22 = state.t23 ^ state.t22;
        state.t23 = state.w7 & ~state.t35;
        state.t23 = state.w39 ^ state.t23;
        state.t34 = state.w7 & ~state.t34;
        state.t28 = state.w7 & state.t13;
        state.t28 = state.t13 ^ state.t28;
        state.t28 = state.w61 & ~state.t28;
        state.t28 = state.t22 ^ state.t28;
        state.t22 = state.w7 & ~state.t39;
        state.t22 = state.t38 ^ state.t22;
        state.t31 = state.w7 & state.t31;
        state.t31 = state.t29 ^ state.t31;
        state.t31 = state.w61 & state.t31;
        state.t3 = state.w7 & ~state.t3;
        state.t3 = state.t42 ^ state.t3;
        state.t31 = state.t3 ^ state.t31;
        state.t3 = state.w7 & state.t38;
        state.t3 = state.t38 ^ state.t3;
        state.t3 = state.w31 & ~state.t3;
        state.t42 = state.w7 & ~state.t38;
        state.t42 = state.t32 ^ state.t42;
        state.t35 = state.w7 & state.t35;
        state.t35 = state.w61 ^ state.t35;
        state.t35 = state.w31 & state.t35;
        state.t35 = state.t34 ^ state.t35;
        state.t34 = state.w7 & ~state.w61;
        state.t34 = state.w61 ^ state.t34;
        state.t39 = state.w7 & ~state.t39;
        state.t32 = state.w7 & state.t32;
        state.t38 = state.w7 & state.t38;
        state.t38 = state.w39 ^ state.t38;
        state.t26 = state.w7 & ~state.t26;
        state.t26 = state.t2 ^ state.t26;
        state.t30 = state.w7 & state.t30;
        state.t30 = state.t11 ^ state.t30;
        state.t30 = state.w61 & ~state.t30;
        state.t30 = state.t26 ^ state.t30;
        // w43, w5 and w51 now build the values that the later w27/w59 group combines.
        state.t26 = state.w43 & ~state.w5;
        state.t26 = state.w51 ^ state.t26;
        state.t11 = state.w43 & ~state.w5;
        state.t2 = state.w51 ^ state.w5;
        state.t29 = state.w43 & ~state.t2;
        state.t13 = state.t2 ^ state.w43;
        state.t37 = state.w43 & ~state.t2;
        state.t63 = state.w43 & state.t2;
        // This reads the w43 AND w51 product stored in w9 at the start of the previous group and
        // replaces it with that product XOR w5.
        state.w9 = state.w5 ^ state.w9;
        state.t64 = state.w5 & ~state.w51;
        state.t65 = state.w43 & state.t64;
        state.t11 = state.t64 ^ state.t11;
        state.t64 = state.w29 & ~state.w5;
        state.t66 = state.w51 & state.w5;
        state.t67 = state.w5 & ~state.t66;
        state.t68 = state.w43 & ~state.t67;
        state.t67 = state.w43 & ~state.t67;
        state.t67 = state.t66 ^ state.t67;
        state.t69 = state.w43 & ~state.t66;
        state.t69 = state.w5 ^ state.t69;
        state.t70 = state.w43 & state.t66;
        state.t71 = state.w43 & state.t66;
        state.t72 = state.w51 | state.w5;
        state.t70 = state.t72 ^ state.t70;
        state.t37 = state.t72 ^ state.t37;
        state.t73 = state.t72 & ~state.w5;
        state.t74 = state.w43 & ~state.t73;
        state.t74 = state.w5 ^ state.t74;
        state.t75 = state.w43 & ~state.t73;
        state.t75 = state.t66 ^ state.t75;
        state.t75 = state.w59 & state.t75;
        state.t66 = state.t72 ^ state.w43;
        state.t76 = state.w43 & state.w5;
        state.t76 = state.t73 ^ state.t76;
        state.t73 = state.w43 & state.w5;
        state.t73 = state.t2 ^ state.t73;
        // This is the first fold of a result into a state word: each lane of w4 is inverted where
        // t21 is set. For example, w4 = 1100 and t21 = 1010 give 0110. Later steps that combine w4
        // with w36, w20, w26 and w50 see this new value, not the unpacked key word.
        state.w4 = state.t21 ^ state.w4;
        // From here w3 acts on the t43 to t55 results built from w33, w41, w49 and w57. It either
        // clears lanes (AND NOT w3), forces them on (OR w3) or flips them (XOR w3), and each
        // result is then XORed with a partner.
        state.t54 &= ~state.w3;
        state.t54 = state.t46 ^ state.t54;
        state.t55 = state.w3 & ~state.t55;
        state.t55 = state.t48 ^ state.t55;
        state.t52 = state.w3 | state.t52;
        state.t52 = state.t5 ^ state.t52;
        state.t51 &= ~state.w3;
        state.t51 = state.t48 ^ state.t51;
        state.t4 = state.w3 | state.t4;
        state.t4 = state.t40 ^ state.t4;
        state.t49 = state.w3 | state.t49;
        state.t49 = state.t50 ^ state.t49;
        state.t43 &= ~state.w3;
        state.t43 = state.t47 ^ state.t43;
        state.t53 ^= state.w3;
        state.w2 = state.t30 ^ state.w2;
        // Results from the w55/w63 group are now gated by w1 and folded into w10, w60, w58 and w8.
        // Each fold follows the same pattern: gate, XOR with a partner, then XOR into the word.
        state.t7 &= ~state.w1;
        state.t7 = state.t19 ^ state.t7;
        state.w10 = state.t7 ^ state.w10;
        state.t25 &= ~state.w1;
        state.t25 = state.t1 ^ state.t25;
        state.w60 = state.t25 ^ state.w60;
        state.t14 = state.w1 | state.t14;
        state.t14 = state.t18 ^ state.t14;
        state.w58 = state.t14 ^ state.w58;
        state.t15 = state.w1 | state.t15;
        state.t15 = state.t20 ^ state.t15;
        state.w8 = state.t15 ^ state.w8;
        // Outputs built from w5, w43 and w51 are now combined under w27, w59 and w35, and folded
        // into w56, w46 and w6.
        state.t15 = state.w27 | state.t66;
        state.t15 = state.t73 ^ state.t15;
        state.t15 = state.w59 & ~state.t15;
        state.t69 &= ~state.w27;
        state.t69 = state.w51 ^ state.t69;
        state.t15 = state.t69 ^ state.t15;
        state.t15 = state.w35 & ~state.t15;
        state.t69 = state.t68 & ~state.w27;
        state.t69 = state.w51 ^ state.t69;
        state.t26 &= ~state.w27;
        state.t26 = state.t13 ^ state.t26;
        state.t26 = state.w59 & state.t26;
        state.t13 = state.t67 & ~state.w27;
        state.t13 = state.t66 ^ state.t13;
        state.t73 = state.t66 & ~state.w27;
        state.t73 = state.t74 ^ state.t73;
        state.t73 = state.w59 & ~state.t73;
        state.t65 &= ~state.w27;
        state.t65 = state.w59 & ~state.t65;
        state.t65 = state.t13 ^ state.t65;
        state.t13 = state.w27 & state.t6;
        state.t74 = state.t11 & ~state.w27;
        state.t74 = state.t76 ^ state.t74;
        state.t74 = state.w59 & ~state.t74;
        state.t74 = state.t69 ^ state.t74;
        state.t74 = state.w35 & state.t74;
        state.t74 = state.t65 ^ state.t74;
        state.w56 = state.t74 ^ state.w56;
        state.t68 &= ~state.w27;
        state.t68 = state.t63 ^ state.t68;
        state.t68 = state.w59 & ~state.t68;
        state.t72 &= ~state.w27;
        state.t72 = state.w9 ^ state.t72;
        state.t75 = state.t72 ^ state.t75;
        state.t15 = state.t75 ^ state.t15;
        state.w46 = state.t15 ^ state.w46;
        state.t37 = state.w27 & state.t37;
        state.t37 = state.t67 ^ state.t37;
        state.t26 = state.t37 ^ state.t26;
        state.t26 = state.w35 & ~state.t26;
        state.t71 = state.w27 | state.t71;
        state.t71 = state.t67 ^ state.t71;
        state.t68 = state.t71 ^ state.t68;
        state.t29 &= ~state.w27;
        state.t29 = state.t70 ^ state.t29;
        state.t29 = state.w35 & state.t29;
        state.t29 = state.t68 ^ state.t29;
        state.t68 = state.w27 & state.t9;
        state.t68 = state.t10 ^ state.t68;
        // t70 reduces to w11 AND NOT (t68 AND w3), because t68 XOR (t68 AND NOT w3) keeps t68 only
        // where w3 is set. For example, t68 = 1100 and w3 = 1010 give 1000, and with w11 = 1111
        // the result is 0111.
        state.t70 = state.t68 & ~state.w3;
        state.t70 = state.t68 ^ state.t70;
        state.t70 = state.w11 & ~state.t70;
        state.t11 = state.w27 & ~state.t11;
        state.t11 = state.t66 ^ state.t11;
        state.t73 = state.t11 ^ state.t73;
        state.t26 = state.t73 ^ state.t26;
        state.w6 = state.t26 ^ state.w6;
        state.t26 = state.t44 & ~state.w27;
        state.t73 = state.w27 | state.t10;
        state.t11 = state.t57 & ~state.w25;
        state.t66 = state.t57 & ~state.w25;
        state.t52 = state.w25 & ~state.t52;
        state.t52 = state.t55 ^ state.t52;
        // w36 is rewritten and read on the very next line. The following steps therefore combine
        // the new w36 with the w4 updated earlier. Moving this fold below them would feed them the
        // unpacked word instead.
        state.w36 = state.t52 ^ state.w36;
        state.t52 = state.w36 & ~state.w4;
        state.t55 = state.w4 | state.w36;
        state.t68 = state.w4 | state.w36;
        state.t71 = state.w25 | state.w9;
        state.t4 = state.w25 & ~state.t4;
        state.t4 = state.t43 ^ state.t4;
        state.t54 = state.w25 & ~state.t54;
        state.t54 = state.t53 ^ state.t54;
        state.t49 = state.w25 & state.t49;
        state.t49 = state.t51 ^ state.t49;
        // w25 is the gate for this whole t4/t49/t52/t54 group, and w0 takes the gated t49. The
        // gated t4 and t54 wait in their fields until w18 and w14 take them much later.
        state.w0 = state.t49 ^ state.w0;
        state.t33 = state.w23 & ~state.t33;
        state.t35 = state.w23 & ~state.t35;
        // w22 is updated before the next lines read it together with w60, which the w1 group
        // rewrote above.
        state.w22 = state.t28 ^ state.w22;
        state.t28 = state.w60 ^ state.w22;
        state.t49 = state.w22 | state.w60;
        state.t51 = state.t49 & ~state.w22;
        state.t53 = state.w60 & ~state.w22;
        state.t43 = state.w60 & state.w22;
        state.t67 = state.w22 & ~state.t43;
        state.t37 = state.w22 & ~state.w60;
        // t15 and other names are reused here for a group built from w5, w21 and w29. The earlier
        // t15 was consumed by the w46 fold, so this reuse leaves that result intact.
        state.t15 = state.w5 & ~state.w21;
        state.t75 = state.t15 ^ state.w29;
        state.t72 = state.w5 & ~state.t15;
        state.w9 = state.w29 & ~state.t72;
        state.t63 = state.w21 ^ state.w5;
        state.t74 = state.w29 & state.t63;
        state.t74 = state.t63 ^ state.t74;
        state.t65 = state.w29 & ~state.t63;
        state.t65 = state.t15 ^ state.t65;
        state.t15 = state.w29 & ~state.t63;
        state.t15 = state.w21 ^ state.t15;
        state.t69 = state.w29 & state.w21;
        state.t69 = state.w5 ^ state.t69;
        state.t76 = state.w29 & state.w21;
        state.t76 = state.t63 ^ state.t76;
        state.t63 = state.w21 | state.w5;
        state.t20 = state.t63 ^ state.w29;
        state.t63 = state.w29 & ~state.t63;
        state.t63 = state.t72 ^ state.t63;
        state.t14 = state.w21 & ~state.w5;
        state.t18 = state.w5 | state.t14;
        state.w9 = state.t14 ^ state.w9;
        state.t14 = state.w21 & state.w5;
        state.t14 = state.w29 & state.t14;
        // w20 is folded before the steps that combine it with w36 and w4, and all three words now
        // hold rewritten values.
        state.w20 = state.t29 ^ state.w20;
        state.t29 = state.w36 & ~state.w20;
        state.t29 &= ~state.w4;
        state.t25 = state.w20 ^ state.w4;
        state.t1 = state.w20 & ~state.w36;
        state.t29 = state.t1 ^ state.t29;
        state.t1 &= ~state.w4;
        state.t7 = state.w20 | state.w36;
        state.t19 = state.t7 & ~state.w20;
        state.t19 = state.w4 | state.t19;
        state.t19 = state.t7 ^ state.t19;
        state.t7 = state.w36 & state.w20;
        state.t30 = state.w20 & ~state.t7;
        state.t55 = state.t30 ^ state.t55;
        state.t52 = state.t30 ^ state.t52;
        state.t30 = state.w4 | state.t30;
        state.t30 = state.w36 ^ state.t30;
        state.t47 = state.w4 | state.t7;
        state.t47 = state.w20 ^ state.t47;
        state.t68 = state.t7 ^ state.t68;
        // This group combines w19, w27, w3 and w11 with t6, t8, t9, t10, t41, t44 and t45 from the
        // w35/w57 steps near the start. None of those fields may be reassigned between their
        // computation and these reads.
        state.t7 = state.w19 & ~state.w57;
        state.t13 = state.t7 ^ state.t13;
        state.t13 &= ~state.w3;
        state.t7 &= ~state.w27;
        state.t7 = state.t45 ^ state.t7;
        state.t50 = state.w19 & state.t44;
        state.t50 = state.t44 ^ state.t50;
        state.t50 &= ~state.w27;
        state.t13 = state.t50 ^ state.t13;
        state.t13 = state.w11 & ~state.t13;
        state.t45 = state.w19 & ~state.t45;
        state.t50 = state.t41 ^ state.w19;
        state.t40 = state.w19 & state.t41;
        state.t26 = state.t40 ^ state.t26;
        state.t26 = state.w3 | state.t26;
        state.t26 = state.t7 ^ state.t26;
        state.t26 = state.w11 & state.t26;
        state.t7 = state.w19 & ~state.w35;
        state.t7 = state.w57 ^ state.t7;
        state.t40 = state.t7 ^ state.w27;
        state.t48 = state.w19 & state.t6;
        state.t48 = state.t6 ^ state.t48;
        state.t48 &= ~state.w27;
        state.t48 = state.t45 ^ state.t48;
        state.t48 = state.w3 | state.t48;
        state.t45 = state.w19 & ~state.t8;
        state.t45 = state.w27 | state.t45;
        state.t5 = state.w19 & state.t6;
        state.t5 = state.t41 ^ state.t5;
        state.t5 &= ~state.w27;
        state.t41 = state.w19 & ~state.t9;
        state.t41 = state.t9 ^ state.t41;
        state.t41 = state.w27 | state.t41;
        state.t9 = state.w19 & ~state.t9;
        state.t9 = state.t44 ^ state.t9;
        state.t9 &= ~state.w27;
        state.t9 = state.t50 ^ state.t9;
        state.t50 = state.w19 & ~state.w27;
        state.t50 = state.t10 ^ state.t50;
        state.t48 = state.t50 ^ state.t48;
        state.t13 = state.t48 ^ state.t13;
        state.w38 = state.t13 ^ state.w38;
        state.t13 = state.w19 & ~state.t8;
        state.t13 = state.t44 ^ state.t13;
        state.t13 = state.w27 & ~state.t13;
        state.t13 = state.t7 ^ state.t13;
        state.t13 &= ~state.w3;
        state.t13 = state.t9 ^ state.t13;
        state.t70 = state.t13 ^ state.t70;
        state.w44 = state.t70 ^ state.w44;
        // t70 becomes w6 OR w44. w44 AND NOT w6 has no lane in common with w6, so the XOR acts as
        // an OR. For example, w6 = 1100 and w44 = 1010 give 1110.
        state.t70 = state.w44 & ~state.w6;
        state.t70 = state.w6 ^ state.t70;
        state.t13 = state.w44 & state.w6;
        state.t9 = state.w44 & state.w6;
        state.t7 = state.w6 ^ state.w44;
        state.t44 = state.w44 & state.w6;
        state.t48 = state.w19 & ~state.w35;
        state.t48 = state.w35 ^ state.t48;
        state.t48 &= ~state.w3;
        state.t50 = state.w19 & state.w35;
        state.t50 = state.t8 ^ state.t50;
        state.t45 = state.t50 ^ state.t45;
        state.t48 = state.t45 ^ state.t48;
        state.t26 = state.t48 ^ state.t26;
        state.w42 = state.t26 ^ state.w42;
        state.t5 = state.t50 ^ state.t5;
        state.t73 = state.t50 ^ state.t73;
        state.t73 &= ~state.w3;
        state.t73 = state.t5 ^ state.t73;
        state.t73 = state.w11 & state.t73;
        state.t8 = state.w19 & ~state.t8;
        state.t8 = state.t6 ^ state.t8;
        state.t41 = state.t8 ^ state.t41;
        state.t41 = state.w3 | state.t41;
        state.t41 = state.t40 ^ state.t41;
        state.t73 = state.t41 ^ state.t73;
        // w24 takes the result. The next lines derive the AND, XOR, OR and AND-NOT combinations of
        // w24 and w8 that the w16 and w32 steps below read.
        state.w24 = state.t73 ^ state.w24;
        state.t73 = state.w24 & ~state.w8;
        state.t41 = state.w24 ^ state.w8;
        state.t40 = state.w24 & state.w8;
        state.t8 = state.w8 & ~state.t40;
        state.t6 = state.w8 | state.w24;
        state.t5 = state.t6 & ~state.w8;
        // w18 takes the t4 value produced at the w25 gate. This must run before the next line
        // reassigns t4.
        state.w18 = state.t4 ^ state.w18;
        // A group built from w17, w33, w9, w25, w1 and w63 starts here. It yields the values
        // folded into w40, w30, w26 and w12.
        state.t4 = state.w33 & ~state.w17;
        state.t50 = state.w17 & ~state.w33;
        state.t50 = state.w9 & state.t50;
        state.t50 &= ~state.w25;
        state.t26 = state.w17 | state.w33;
        state.t48 = state.t26 & ~state.w33;
        state.t56 = state.t48 ^ state.t56;
        state.t45 = state.w25 | state.t56;
        state.t10 = state.w25 & state.t56;
        state.t12 = state.t48 ^ state.t12;
        state.t12 = state.w25 & ~state.t12;
        state.t12 = state.t57 ^ state.t12;
        state.t12 = state.w1 & ~state.t12;
        state.t57 = state.w9 & ~state.t26;
        state.t57 = state.t4 ^ state.t57;
        state.t57 &= ~state.w25;
        state.t57 = state.w9 ^ state.t57;
        state.t4 = state.t26 ^ state.w9;
        state.t45 = state.t4 ^ state.t45;
        state.t45 = state.w1 & ~state.t45;
        state.t10 = state.t4 ^ state.t10;
        state.t10 = state.w1 & state.t10;
        state.t48 = state.w25 & state.t26;
        state.t46 = state.w1 & ~state.t26;
        state.t58 = state.t26 ^ state.t58;
        state.t50 = state.t58 ^ state.t50;
        state.t46 = state.t50 ^ state.t46;
        state.t46 &= ~state.w63;
        state.t50 = state.w17 & state.w33;
        state.t58 = state.w9 & ~state.t50;
        state.t58 &= ~state.w25;
        state.t58 = state.t56 ^ state.t58;
        state.t12 = state.t58 ^ state.t12;
        state.t12 = state.w63 | state.t12;
        state.t58 = state.w33 & ~state.t50;
        state.t56 = state.w25 | state.t58;
        state.t56 = state.w9 ^ state.t56;
        state.t17 = state.t58 ^ state.t17;
        state.t66 = state.t17 ^ state.t66;
        state.t66 = state.w1 & ~state.t66;
        state.t27 = state.w17 ^ state.t27;
        state.t11 = state.t27 ^ state.t11;
        state.t11 = state.w1 & state.t11;
        state.t11 = state.t56 ^ state.t11;
        state.t46 = state.t11 ^ state.t46;
        state.w40 = state.t46 ^ state.w40;
        state.t46 = state.w17 ^ state.w33;
        state.t11 = state.t46 ^ state.w9;
        state.t71 = state.t11 ^ state.t71;
        state.t10 = state.t71 ^ state.t10;
        state.t12 = state.t10 ^ state.t12;
        // w30 is folded and read right away, together with t49 and t51 from the w22/w60 steps. t71
        // is replaced just after, its w25 OR w9 value having been consumed in building this
        // result.
        state.w30 = state.t12 ^ state.w30;
        state.t12 = state.t49 & ~state.w30;
        state.t71 = state.w30 | state.t51;
        state.t71 = state.w38 & state.t71;
        state.t11 = state.w30 & ~state.w60;
        state.t56 = state.w9 & ~state.t46;
        state.t56 = state.t46 ^ state.t56;
        state.t56 = state.w25 & state.t56;
        state.t56 = state.t4 ^ state.t56;
        state.t66 = state.t56 ^ state.t66;
        state.t56 = state.w9 & ~state.t46;
        state.t56 = state.t50 ^ state.t56;
        state.t50 = state.t56 & ~state.w25;
        state.t48 = state.t56 ^ state.t48;
        state.t48 = state.w1 & ~state.t48;
        state.t48 = state.t57 ^ state.t48;
        state.t48 = state.w63 & state.t48;
        state.t48 = state.t10 ^ state.t48;
        // w26 is folded, and the following lines build its combinations with w4 and w58 that the
        // w50 group reads.
        state.w26 = state.t48 ^ state.w26;
        state.t48 = state.w26 | state.w4;
        state.t10 = state.t48 & ~state.w58;
        state.t57 = state.w4 ^ state.w26;
        state.t57 &= ~state.w58;
        state.t56 = state.w26 | state.w4;
        state.t4 = state.w26 | state.w4;
        state.t4 = state.w4 ^ state.t4;
        state.t4 = state.w58 | state.t4;
        state.t46 = state.w9 & ~state.t46;
        state.t46 = state.t58 ^ state.t46;
        state.t50 = state.t46 ^ state.t50;
        state.t45 = state.t50 ^ state.t45;
        state.t45 = state.w63 | state.t45;
        state.t45 = state.t66 ^ state.t45;
        state.w12 = state.t45 ^ state.w12;
        // w16 takes t31, which has held the w7/w61-gated result since the w7 group. t31 is
        // reassigned only after this read.
        state.w16 = state.t31 ^ state.w16;
        state.t31 = state.w16 & ~state.w24;
        state.t31 = state.t73 ^ state.t31;
        state.t5 ^= state.w16;
        state.t45 = state.t6 ^ state.w16;
        state.t66 = state.w16 & ~state.t6;
        state.t66 = state.t6 ^ state.t66;
        state.t50 = state.w16 & state.w24;
        state.t46 = state.w16 & state.w24;
        state.t46 = state.w8 ^ state.t46;
        state.t58 = state.w16 & ~state.t40;
        state.t58 = state.t8 ^ state.t58;
        state.t73 = state.w16 & state.t73;
        state.t8 = state.w16 & state.t40;
        state.t8 = state.w8 ^ state.t8;
        state.t27 = state.w16 & ~state.t6;
        state.t27 = state.t40 ^ state.t27;
        state.t17 = state.w16 & ~state.w8;
        state.t17 = state.t41 ^ state.t17;
        state.t26 = state.w16 & state.w24;
        state.t26 = state.t6 ^ state.t26;
        state.t21 = state.w16 & ~state.w24;
        state.t21 = state.t6 ^ state.t21;
        state.t2 = state.w15 | state.t61;
        state.t2 = state.t38 ^ state.t2;
        state.t36 &= ~state.w15;
        state.t36 = state.t42 ^ state.t36;
        state.t16 &= ~state.w15;
        state.t16 = state.t61 ^ state.t16;
        state.t16 = state.w31 & ~state.t16;
        state.t34 = state.w15 & ~state.t34;
        state.t34 = state.t62 ^ state.t34;
        state.t3 = state.t34 ^ state.t3;
        state.t3 = state.w23 & state.t3;
        state.t22 = state.w15 & state.t22;
        state.t22 = state.t60 ^ state.t22;
        state.t59 &= ~state.w15;
        state.t59 = state.t32 ^ state.t59;
        state.t59 = state.w31 & ~state.t59;
        state.t59 = state.t36 ^ state.t59;
        state.t35 = state.t59 ^ state.t35;
        // w50 is folded, and a long group follows that mixes w50, w4, w26, w58 and w42. Fields
        // such as t32, t34, t35, t56 and t78 are reassigned repeatedly within it, so what each
        // read returns depends on exactly where it sits.
        state.w50 = state.t35 ^ state.w50;
        state.t35 = state.w50 & ~state.w4;
        state.t59 = state.w58 | state.t35;
        state.t36 = state.w4 | state.t35;
        state.t32 = state.t36 & ~state.w26;
        state.t32 = state.t35 ^ state.t32;
        state.t34 = state.w58 | state.t32;
        state.t56 = state.t36 ^ state.t56;
        state.t61 = state.t35 ^ state.w26;
        state.t61 = state.w58 & ~state.t61;
        state.t61 = state.t48 ^ state.t61;
        state.t61 &= ~state.w42;
        state.t48 = state.w26 | state.t35;
        state.t48 = state.t36 ^ state.t48;
        state.t42 = state.w4 & ~state.w50;
        state.t38 = state.t42 & ~state.w26;
        state.t77 = state.w4 & ~state.t42;
        state.t78 = state.t77 & state.w58;
        state.t78 = state.t32 ^ state.t78;
        state.t59 = state.t77 ^ state.t59;
        state.t59 &= ~state.w42;
        state.t59 = state.t78 ^ state.t59;
        state.t78 = state.w26 | state.t42;
        state.t78 = state.t35 ^ state.t78;
        state.t78 &= ~state.w58;
        state.t78 = state.t56 ^ state.t78;
        state.t78 = state.w42 | state.t78;
        state.t56 = state.t42 & ~state.w26;
        state.t56 = state.w4 ^ state.t56;
        state.t35 = state.t42 & ~state.w26;
        state.t35 = state.t42 ^ state.t35;
        state.t32 = state.t35 & ~state.w58;
        state.t32 = state.w26 ^ state.t32;
        state.t32 = state.w42 | state.t32;
        state.t79 = state.w50 & ~state.w26;
        state.t79 = state.t77 ^ state.t79;
        state.t4 = state.t79 ^ state.t4;
        state.t4 &= ~state.w42;
        state.t79 = state.w50 ^ state.w4;
        state.t80 = state.w26 | state.t79;
        state.t38 = state.t79 ^ state.t38;
        state.t38 = state.w58 | state.t38;
        state.t38 = state.t56 ^ state.t38;
        state.t56 = state.w50 & state.w4;
        state.t81 = state.t56 & ~state.w26;
        state.t81 = state.t42 ^ state.t81;
        state.t10 = state.t81 ^ state.t10;
        state.t10 &= ~state.w42;
        state.t10 = state.t38 ^ state.t10;
        state.t57 = state.t81 ^ state.t57;
        state.t57 &= ~state.w42;
        state.t81 = state.t56 & ~state.w26;
        state.t81 = state.t79 ^ state.t81;
        state.t81 ^= state.w58;
        state.t32 = state.t81 ^ state.t32;
        state.t56 ^= state.w26;
        state.t56 ^= state.w58;
        state.t78 = state.t56 ^ state.t78;
        state.t56 = state.w26 | state.w50;
        state.t56 = state.w4 ^ state.t56;
        state.t34 = state.t56 ^ state.t34;
        state.t61 = state.t34 ^ state.t61;
        state.t34 = state.w50 & ~state.w26;
        state.t34 = state.w4 ^ state.t34;
        state.t34 &= ~state.w58;
        state.t34 = state.t35 ^ state.t34;
        state.t4 = state.t34 ^ state.t4;
        state.t34 = state.w4 | state.w50;
        state.t80 = state.t34 ^ state.t80;
        state.t80 &= ~state.w42;
        state.t80 = state.t36 ^ state.t80;
        state.t34 = state.w26 | state.t34;
        state.t34 = state.t77 ^ state.t34;
        state.t34 &= ~state.w58;
        state.t34 = state.t48 ^ state.t34;
        state.t57 = state.t34 ^ state.t57;
        // t34 is reused once its role in the w50 group has ended with the fold into t57. It now
        // carries the w15/w31/w23 gating that feeds w54.
        state.t34 = state.w39 & ~state.w15;
        state.t34 = state.t62 ^ state.t34;
        state.t34 = state.w31 & ~state.t34;
        state.t34 = state.t2 ^ state.t34;
        state.t34 = state.w23 & state.t34;
        state.t24 ^= state.w15;
        state.t16 = state.t24 ^ state.t16;
        state.t33 = state.t16 ^ state.t33;
        // w28 is folded and immediately gates the w4/w20/w36 combinations from the w20 group, with
        // w12 and w58 as further gates.
        state.w28 = state.t33 ^ state.w28;
        state.t33 = state.t25 & ~state.w28;
        state.t33 = state.t29 ^ state.t33;
        state.t33 &= ~state.w12;
        state.t25 = state.w28 & state.t25;
        state.t25 = state.t30 ^ state.t25;
        state.t25 &= ~state.w12;
        state.t16 = state.w28 & ~state.w6;
        state.t19 = state.w28 & ~state.t19;
        state.t19 = state.t68 ^ state.t19;
        state.t25 = state.t19 ^ state.t25;
        // These two lines split t25 by w58. t19 gets the lanes of t25 where w58 is clear, and t25
        // then gets the lanes where w58 is set but t25 was clear. For example, t25 = 1100 and w58
        // = 1010 give t19 = 0100 and t25 = 0010. t19 must be taken first, because the second line
        // overwrites t25.
        state.t19 = state.t25 & ~state.w58;
        state.t25 = state.w58 & ~state.t25;
        state.t68 = state.w28 & ~state.t68;
        state.t68 = state.w4 ^ state.t68;
        state.t68 &= ~state.w12;
        state.t24 = state.w28 & state.t55;
        state.t24 = state.t29 ^ state.t24;
        state.t68 = state.t24 ^ state.t68;
        state.t19 = state.t68 ^ state.t19;
        // w35 and w49 were read as inputs near the start. From here they hold rewritten values,
        // and only steps after these folds see the new contents.
        state.w35 = state.t19 ^ state.w35;
        state.t25 = state.t68 ^ state.t25;
        state.w49 = state.t25 ^ state.w49;
        state.t25 = state.t70 & ~state.w28;
        state.t52 |= state.w28;
        state.t52 = state.t55 ^ state.t52;
        state.t52 = state.w12 | state.t52;
        state.t55 = state.w20 & ~state.w28;
        state.t55 = state.t30 ^ state.t55;
        state.t52 = state.t55 ^ state.t52;
        state.t55 = state.w44 & ~state.w28;
        state.t30 = state.t70 & ~state.w28;
        state.t30 = state.t13 ^ state.t30;
        state.t30 = state.w60 & state.t30;
        state.t1 = state.w28 & ~state.t1;
        state.t1 = state.t47 ^ state.t1;
        state.t33 = state.t1 ^ state.t33;
        state.t1 = state.w58 | state.t33;
        state.t1 = state.t52 ^ state.t1;
        // w63 and w53 served as gates and inputs in earlier groups and are replaced only here.
        // Moving these folds above those reads would change the earlier results.
        state.w63 = state.t1 ^ state.w63;
        state.t33 &= state.w58;
        state.t33 = state.t52 ^ state.t33;
        state.w53 = state.t33 ^ state.w53;
        state.t39 = state.w15 | state.t39;
        state.t39 = state.t60 ^ state.t39;
        state.t60 = state.w15 & state.t62;
        state.t60 = state.w31 & ~state.t60;
        state.t60 = state.t22 ^ state.t60;
        state.t3 = state.t60 ^ state.t3;
        // w32 is folded and then used as a gate over the w8/w16/w24 combinations and over w40.
        state.w32 = state.t3 ^ state.w32;
        state.t3 = state.w32 & state.t6;
        state.t3 = state.w16 ^ state.t3;
        state.t46 |= state.w32;
        state.t46 = state.t17 ^ state.t46;
        state.t17 = state.t45 ^ state.w32;
        state.t60 = state.w32 & ~state.w40;
        state.t21 &= ~state.w32;
        state.t21 = state.t66 ^ state.t21;
        state.t66 = state.t31 & ~state.w32;
        state.t66 = state.t6 ^ state.t66;
        state.t6 = state.w16 & ~state.w32;
        state.t26 |= state.w32;
        state.t26 = state.t40 ^ state.t26;
        state.t73 = state.w32 & state.t73;
        state.t73 = state.t8 ^ state.t73;
        state.t40 = state.w32 & ~state.w40;
        state.t22 = state.t45 | state.w32;
        state.t22 = state.t27 ^ state.t22;
        state.t27 = state.w32 & ~state.w40;
        state.t27 = state.w40 ^ state.t27;
        state.t33 = state.w32 & ~state.w40;
        state.t52 = state.w32 & state.t58;
        state.t52 = state.t58 ^ state.t52;
        state.t1 = state.w32 & state.w40;
        state.t1 = state.w2 & ~state.t1;
        state.t45 &= ~state.w32;
        state.t45 = state.t5 ^ state.t45;
        state.t50 = state.w32 & state.t50;
        state.t50 = state.t41 ^ state.t50;
        state.t58 |= state.w32;
        state.t58 = state.t8 ^ state.t58;
        state.t31 &= ~state.w32;
        state.t31 = state.t41 ^ state.t31;
        state.t23 &= ~state.w15;
        state.t23 = state.t62 ^ state.t23;
        state.t23 = state.w31 & state.t23;
        state.t23 = state.t39 ^ state.t23;
        state.t34 = state.t23 ^ state.t34;
        state.w54 = state.t34 ^ state.w54;
        state.t34 = state.w38 & ~state.w54;
        // t34 becomes w54 OR w38, since w38 AND NOT w54 shares no lane with w54. For example, w54
        // = 1100 and w38 = 1010 give 1110.
        state.t34 = state.w54 ^ state.t34;
        state.t23 = state.w54 ^ state.w38;
        state.t23 = state.w30 & ~state.t23;
        state.t39 = state.w38 & state.w54;
        state.t62 = state.w38 & ~state.w54;
        state.t41 = state.w38 & ~state.w54;
        state.t8 = state.w38 & state.w54;
        // w14 takes t54 from the w25 gate near w0. The steps after it combine w14 with w60, w30,
        // w38 and the w22/w60 values t28, t43, t49, t51, t53 and t67.
        state.w14 = state.t54 ^ state.w14;
        state.t54 = state.w14 | state.t49;
        state.t54 = state.t49 ^ state.t54;
        state.t5 = state.t28 & ~state.w14;
        state.t5 &= state.w30;
        state.t47 = state.w14 | state.w60;
        state.t47 = state.t43 ^ state.t47;
        state.t12 = state.t47 ^ state.t12;
        state.t12 = state.w38 & ~state.t12;
        state.t13 = state.w14 | state.t28;
        state.t68 = state.w14 | state.w60;
        state.t68 = state.t53 ^ state.t68;
        state.t68 = state.w30 & ~state.t68;
        state.t19 = state.w14 | state.w60;
        state.t19 = state.w30 & ~state.t19;
        state.t19 = state.t13 ^ state.t19;
        state.t13 = state.t53 ^ state.w14;
        state.t24 = state.w30 & ~state.t13;
        state.t11 = state.t13 ^ state.t11;
        state.t13 = state.w60 & ~state.w14;
        state.t13 = state.t53 ^ state.t13;
        state.t29 = state.t13 & state.w30;
        state.t13 &= ~state.w30;
        state.t13 = state.w38 & state.t13;
        state.t13 = state.t54 ^ state.t13;
        state.t13 = state.w6 | state.t13;
        state.t54 = state.w30 & state.w14;
        state.t53 &= ~state.w14;
        state.t53 = state.t28 ^ state.t53;
        state.t2 = state.t49 & ~state.w14;
        state.t2 = state.t67 ^ state.t2;
        state.t5 = state.t2 ^ state.t5;
        state.t5 = state.w38 & ~state.t5;
        state.t2 = state.w14 | state.w60;
        state.t2 = state.t49 ^ state.t2;
        state.t49 = state.w30 & ~state.t2;
        state.t49 = state.t53 ^ state.t49;
        state.t5 = state.t49 ^ state.t5;
        state.t2 = state.w30 | state.t2;
        state.t2 = state.t51 ^ state.t2;
        state.t2 = state.w38 & ~state.t2;
        state.t2 = state.t11 ^ state.t2;
        state.t11 = state.w60 & ~state.w14;
        state.t11 = state.w30 & ~state.t11;
        state.t11 = state.t37 ^ state.t11;
        state.t11 = state.w38 & state.t11;
        state.t11 = state.t54 ^ state.t11;
        state.t11 |= state.w6;
        state.t54 = state.t28 & ~state.w14;
        state.t54 = state.t43 ^ state.t54;
        state.t68 = state.t54 ^ state.t68;
        state.t68 = state.w38 & state.t68;
        state.t68 = state.t19 ^ state.t68;
        state.t68 &= ~state.w6;
        state.t68 = state.t5 ^ state.t68;
        // w55 was a gate for the w31/w39/w47 group and is rewritten only here, after all of those
        // reads.
        state.w55 = state.t68 ^ state.w55;
        state.t68 = state.w60 & ~state.w14;
        state.t68 = state.t28 ^ state.t68;
        state.t68 = state.w30 & ~state.t68;
        state.t68 = state.t47 ^ state.t68;
        state.t68 ^= state.w38;
        state.t13 = state.t68 ^ state.t13;
        // w33, one of the first words the network reads, is rewritten here, so every earlier step
        // that reads it sees its unpacked value.
        state.w33 = state.t13 ^ state.w33;
        state.t13 = state.w49 & ~state.w33;
        state.t68 = state.w49 ^ state.w33;
    }
}
