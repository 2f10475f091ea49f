/*
 * Runs one fixed network of AND, OR, XOR and AND-NOT operations over the numbered word fields of a
 * shared CipherState, reading and overwriting them in place. The object keeps only the state
 * reference it was built with, so each call to mix changes that object, and whoever holds it sees
 * the new values. The work is a chain of stages. In each stage one word absorbs a result and then
 * serves as the selector or mask for the many words built after it. Many fields are reused as
 * scratch and overwritten several times, so the outcome depends on the exact statement order and
 * on the values the fields held before the call. There are no shifts or arithmetic, only bitwise
 * operators, so each bit position is computed from the same bit position of the inputs and every
 * bit lane runs the same circuit.
 */
package unnamed;

/**
 * Final and package-private: only code in this package can create it and no subclass can override
 * mix. Its only field is the state reference.
 */
final class StateMixer3 implements BlockTransform {

    /**
     * Shared state that is written through on every mix call. The constructor stores the reference
     * without copying it, so results land in the caller's object.
     */
    private final CipherState state;

    /**
     * Reached only through the two-argument constructor. A null state is stored as given, and mix
     * would then throw NullPointerException at its first field access.
     */
    private StateMixer3(CipherState state) {
        this.state = state;
    }

    // Package-level entry point; the byte argument is ignored.
    StateMixer3(CipherState state, byte ignored) {
        // Delegates so that the state reference is assigned in a single place.
        this(state);
    }

    // Bitsliced mixing step over the shared state words; the byte arrays are not touched here.
    @Override
    public final void mix(byte[] in, byte[] out) {

        // Together with the next line this gives reg1 = reg3 & ~(reg1 ^ reg2). Where reg1 and reg2
        // agree, the bit of reg3 passes; where they differ, the bit is cleared. For reg1=1,
        // reg2=0, reg3=1 the XOR is 1 and the result is 0.
        state.reg1 ^= state.reg2;
        state.reg1 = (state.reg3 & (~state.reg1));
        // reg1 is XORed with reg4 and then folded into reg5. Since reg1 is overwritten right
        // after, reg5 is the only place its entry value carries forward.
        state.reg1 ^= state.reg4;
        state.reg5 ^= state.reg1;

        // This new reg1 uses reg5 after the update above. It is kept until the reg153 stage, where
        // reg16 is XORed into it.
        state.reg1 = (state.reg5 | state.reg6);

        // reg4, reg2 and reg11 become the OR, AND and XOR of reg5 and reg7, so at this point reg4
        // equals reg11 ^ reg2. For reg5=1, reg7=1 they are 1, 1 and 0, and 0 ^ 1 = 1.
        state.reg4 = (state.reg5 | state.reg7);

        state.reg2 = (state.reg7 & state.reg5);


        // reg10 is parked here. It only picks up reg122 once that word exists, near the end of the
        // reg87 block.
        state.reg10 = state.reg9 & state.reg2;


        state.reg11 = (state.reg7 ^ state.reg5);

        state.reg12 = (state.reg9 & (~state.reg11));

        // From here to the reg27 assignment, terms in reg5, reg7 and reg9 are precomputed into
        // reg4, reg8 and reg10 to reg27. Apart from reg25 picking up reg72, they sit unchanged
        // until reg122 is ready and are then combined with it.
        state.reg12 = state.reg4 ^ state.reg12;
        state.reg8 = state.reg9 & state.reg11;
        // reg11 ^ (reg9 & reg11) reduces to reg11 & ~reg9. With reg11=1 and reg9=1 it is 1 ^ 1 =
        // 0; with reg9=0 it stays 1.
        state.reg8 = state.reg11 ^ state.reg8;
        state.reg13 = state.reg9 & ~state.reg11;
        state.reg14 = state.reg11 ^ state.reg9;
        state.reg15 = state.reg9 & ~state.reg5;
        state.reg16 = state.reg9 & state.reg5;
        // This reads reg4 before the next statement replaces it, so the two must keep this order.
        state.reg16 = state.reg4 ^ state.reg16;
        state.reg4 = state.reg9 & state.reg5;
        // reg4 becomes (reg7 & reg5) ^ (reg9 & reg5), which is reg5 & (reg7 ^ reg9). For reg5=1,
        // reg7=1, reg9=0 that is 1 ^ 0 = 1.
        state.reg4 = state.reg2 ^ state.reg4;
        // reg2 now holds reg5 & reg6 and keeps it until reg67 exists, where it becomes reg67 &
        // ~reg2.
        state.reg2 = state.reg5 & state.reg6;
        state.reg17 = state.reg7 & ~state.reg5;
        state.reg18 = state.reg9 & ~state.reg17;
        // reg17 is reg7 & ~reg5, so OR-ing reg5 back in gives reg7 | reg5. For reg7=1, reg5=0,
        // reg17 is 1 and the result is 1.
        state.reg19 = state.reg17 | state.reg5;
        state.reg20 = state.reg9 & state.reg19;
        state.reg20 = state.reg17 ^ state.reg20;
        // reg21 is read here with the value it had on entry to mix, so its incoming contents feed
        // into the result.
        state.reg21 = state.reg19 ^ state.reg21;
        // The OR value in reg19 was needed only by the two lines above and is replaced now.
        state.reg19 = state.reg9 & state.reg19;
        state.reg19 = state.reg11 ^ state.reg19;
        // The same expression as reg18 on entry to this step, taken before reg24 was XORed into
        // reg18, so reg17 keeps an unmodified copy.
        state.reg17 = state.reg9 & ~state.reg17;
        state.reg11 = state.reg9 & state.reg5;
        state.reg11 = state.reg7 ^ state.reg11;
        state.reg22 = state.reg9 & ~state.reg5;
        state.reg23 = state.reg5 & ~state.reg7;
        // reg5 & ~(reg5 & ~reg7) reduces to reg5 & reg7. For reg5=1, reg7=0, reg23 is 1 and reg24
        // is 0.
        state.reg24 = state.reg5 & ~state.reg23;
        state.reg18 = state.reg24 ^ state.reg18;
        // reg25 is combined with its entry value. Later reg72 masks it before reg122 is mixed in.
        state.reg25 = state.reg24 ^ state.reg25;
        state.reg24 = state.reg9 & ~state.reg23;
        state.reg24 = state.reg23 ^ state.reg24;
        state.reg22 = state.reg23 ^ state.reg22;
        state.reg26 = state.reg9 & ~state.reg23;
        state.reg26 = state.reg5 ^ state.reg26;
        state.reg27 = state.reg23 ^ state.reg9;
        // reg28 absorbs reg29's entry value. reg29 is rewritten in the reg84 stage, so this read
        // must stay ahead of that write.
        state.reg28 = state.reg29 ^ state.reg28;
        // Over this and the next three statements, reg30 becomes reg34 ^ (reg33 & ~(reg32 ^ (reg28
        // & reg31))). reg33 still holds its entry value here because it is only reassigned in the
        // reg180 stage.
        state.reg30 = state.reg28 & state.reg31;
        state.reg30 = state.reg32 ^ state.reg30;
        state.reg30 = state.reg33 & ~state.reg30;
        state.reg30 = state.reg34 ^ state.reg30;
        state.reg35 = state.reg30 ^ state.reg35;
        state.reg36 = state.reg35 ^ state.reg36;
        // reg37 takes reg28 ^ entry reg37, is masked by reg33, XORed with reg38 and cleared
        // wherever entry reg39 is set. It is then XORed with reg41 once reg41 has absorbed reg28 ^
        // reg40.
        state.reg37 = state.reg28 ^ state.reg37;
        state.reg37 = state.reg33 & ~state.reg37;
        state.reg37 = state.reg38 ^ state.reg37;
        state.reg37 &= ~state.reg39;
        state.reg40 = state.reg28 ^ state.reg40;
        state.reg41 = state.reg40 ^ state.reg41;
        state.reg37 = state.reg41 ^ state.reg37;
        // reg42 is used as an AND or AND-NOT mask in the reg110, reg122 and reg180 stages.
        state.reg42 = state.reg37 ^ state.reg42;
        // reg43 is cleared where reg44 is set, using reg44's entry value. Moving this below the
        // reg44 update in the reg87 block would change the result.
        state.reg43 &= ~state.reg44;
        state.reg45 = state.reg43 ^ state.reg45;
        state.reg46 = state.reg45 ^ state.reg46;
        state.reg46 = state.reg47 & ~state.reg46;
        state.reg46 = state.reg48 ^ state.reg46;
        // reg49 becomes the selector for the block below. Each input word is ANDed with reg49 or
        // ~reg49, XORed with a partner, and often masked by reg54 and OR-ed with reg60; both reg54
        // and reg60 still hold their entry values.
        state.reg49 = state.reg46 ^ state.reg49;
        // The new reg46 (reg50 ^ reg49) is read when reg73 is built.
        state.reg46 = state.reg50 ^ state.reg49;
        // reg49 & ~reg51 uses the entry reg51. Where reg49 is 1 the bit of reg51 is inverted;
        // where reg49 is 0 the result is 0.
        state.reg51 = state.reg49 & ~state.reg51;
        state.reg52 = state.reg49 & state.reg52;
        state.reg52 = state.reg53 ^ state.reg52;
        state.reg52 = state.reg54 & ~state.reg52;
        state.reg53 = state.reg49 & ~state.reg55;
        state.reg53 = state.reg56 ^ state.reg53;
        state.reg53 = state.reg54 & state.reg53;
        state.reg56 = state.reg49 & state.reg57;
        state.reg56 = state.reg58 ^ state.reg56;
        state.reg59 = state.reg49 & state.reg59;
        state.reg59 = state.reg54 & state.reg59;
        state.reg59 = state.reg51 ^ state.reg59;
        // Setting a bit in reg60 forces the corresponding bit of reg59 to 1, whatever the masked
        // terms were.
        state.reg59 = state.reg60 | state.reg59;
        state.reg61 = state.reg49 & state.reg61;
        state.reg61 = state.reg62 ^ state.reg61;
        state.reg63 = state.reg49 & state.reg63;
        state.reg63 = state.reg54 & ~state.reg63;
        state.reg64 = state.reg49 & ~state.reg64;
        state.reg64 = state.reg50 ^ state.reg64;
        state.reg64 = state.reg54 & ~state.reg64;
        state.reg64 = state.reg61 ^ state.reg64;
        state.reg64 = state.reg60 | state.reg64;
        state.reg65 = state.reg49 & ~state.reg65;
        state.reg65 = state.reg66 ^ state.reg65;
        // reg52 and reg65 are joined, and reg64 then XORs the reg54 and reg60 branch onto that.
        state.reg52 = state.reg65 ^ state.reg52;
        state.reg64 = state.reg52 ^ state.reg64;
        // reg67 receives this block's result. The statements after it build the two-input
        // combinations of reg67 and reg36 that the reg130 and reg131 stages reuse.
        state.reg67 = state.reg64 ^ state.reg67;
        // reg2 now holds reg67 & ~(reg5 & reg6).
        state.reg2 = state.reg67 & ~state.reg2;
        state.reg64 = state.reg67 & ~state.reg36;
        state.reg52 = state.reg36 | state.reg67;
        // (reg36 | reg67) & ~reg36 equals reg67 & ~reg36, the same value as reg64. For reg36=0,
        // reg67=1 both are 1; for reg36=1 both are 0.
        state.reg65 = state.reg52 & ~state.reg36;
        state.reg66 = state.reg67 & state.reg36;
        state.reg61 = state.reg36 & ~state.reg67;
        state.reg68 = state.reg49 & state.reg68;
        state.reg68 = state.reg69 ^ state.reg68;
        state.reg53 = state.reg68 ^ state.reg53;
        state.reg53 = state.reg60 | state.reg53;
        state.reg70 = state.reg49 & ~state.reg70;
        state.reg70 = state.reg71 ^ state.reg70;
        state.reg70 = state.reg54 & state.reg70;
        state.reg70 = state.reg56 ^ state.reg70;
        state.reg53 = state.reg70 ^ state.reg53;
        // reg72 is this sub-block's result. It serves as the mask for the early precomputed terms
        // in the reg122 stage.
        state.reg72 = state.reg53 ^ state.reg72;
        // reg25 here is reg24 ^ entry reg25 from the early block, now cleared where reg72 is set.
        state.reg25 = state.reg72 & ~state.reg25;
        state.reg73 = state.reg49 & state.reg73;
        state.reg73 = state.reg74 ^ state.reg73;
        state.reg73 = state.reg54 & state.reg73;
        state.reg73 = state.reg46 ^ state.reg73;
        state.reg75 = state.reg49 & ~state.reg75;
        state.reg75 = state.reg76 ^ state.reg75;
        state.reg77 = state.reg49 & ~state.reg77;
        state.reg77 = state.reg78 ^ state.reg77;
        state.reg77 = state.reg54 & ~state.reg77;
        state.reg77 = state.reg75 ^ state.reg77;
        state.reg77 &= ~state.reg60;
        state.reg77 = state.reg73 ^ state.reg77;
        // reg79 gets its result, and reg77 is reused at once as reg79 | reg80. That value is read
        // again when reg21 is XORed into it in the reg84 stage.
        state.reg79 = state.reg77 ^ state.reg79;
        state.reg77 = state.reg79 | state.reg80;
        state.reg81 &= ~state.reg49;
        state.reg81 = state.reg62 ^ state.reg81;
        state.reg63 = state.reg81 ^ state.reg63;
        state.reg59 = state.reg63 ^ state.reg59;
        // reg82 absorbs reg59 here and is read again in the reg131 stage as reg82 & ~reg131.
        state.reg82 = state.reg59 ^ state.reg82;
        // reg83 uses the reg43 set at the start of the reg49 block. It is then masked by reg84,
        // which still holds its entry value until the reg151 step.
        state.reg83 &= ~state.reg43;
        state.reg83 = state.reg84 & ~state.reg83;
        state.reg83 = state.reg85 ^ state.reg83;
        state.reg86 = state.reg83 ^ state.reg86;
        // reg87 becomes the selector for the next long block. reg90, reg98, reg106, reg112 and
        // reg114 act as masks, and those that are reassigned later still hold their entry values
        // here.
        state.reg87 = state.reg86 ^ state.reg87;
        state.reg86 = state.reg87 & ~state.reg88;
        state.reg86 = state.reg89 ^ state.reg86;
        // This must read reg86 before the OR on the next line overwrites it.
        state.reg83 = state.reg86 & ~state.reg90;
        state.reg86 = state.reg90 | state.reg86;
        state.reg85 = state.reg91 ^ state.reg87;
        state.reg59 = state.reg85 & ~state.reg90;
        state.reg92 = state.reg85 ^ state.reg92;
        state.reg63 = state.reg93 ^ state.reg87;
        state.reg63 &= ~state.reg90;
        state.reg81 = state.reg87 & state.reg3;
        state.reg81 = state.reg89 ^ state.reg81;
        // reg94 |= reg87 and its XOR with reg95 must come before reg95 is rebuilt from reg103 a
        // few statements on.
        state.reg94 |= state.reg87;
        state.reg94 = state.reg95 ^ state.reg94;
        state.reg96 = state.reg87 | state.reg96;
        state.reg96 = state.reg97 ^ state.reg96;
        state.reg96 = state.reg98 | state.reg96;
        // reg99 is read here with its entry value; it is reassigned several times further down in
        // this block.
        state.reg97 = state.reg99 ^ state.reg87;
        state.reg100 = state.reg97 ^ state.reg100;
        state.reg97 = state.reg87 & ~state.reg3;
        state.reg97 = state.reg91 ^ state.reg97;
        // reg101 keeps reg102 ^ (entry reg101 | reg87) and is read again when reg99 is assembled.
        state.reg101 |= state.reg87;
        state.reg101 = state.reg102 ^ state.reg101;
        state.reg95 = state.reg103 | state.reg87;
        state.reg95 = state.reg98 | state.reg95;
        state.reg62 = state.reg87 & state.reg89;
        state.reg73 = state.reg62 & ~state.reg90;
        state.reg75 = state.reg87 & state.reg104;
        state.reg75 = state.reg104 ^ state.reg75;
        state.reg59 = state.reg75 ^ state.reg59;
        state.reg75 = state.reg87 & ~state.reg105;
        state.reg75 = state.reg89 ^ state.reg75;
        state.reg83 = state.reg75 ^ state.reg83;
        state.reg83 = state.reg106 | state.reg83;
        state.reg107 = state.reg87 & state.reg107;
        state.reg107 = state.reg108 ^ state.reg107;
        state.reg75 = state.reg109 & ~state.reg87;
        state.reg75 = state.reg110 ^ state.reg75;
        state.reg75 &= ~state.reg98;
        state.reg75 = state.reg111 ^ state.reg75;
        state.reg75 = state.reg112 & ~state.reg75;
        state.reg75 = state.reg100 ^ state.reg75;
        // reg113 collects this branch. It later masks the reg84 and reg180 stages.
        state.reg113 = state.reg75 ^ state.reg113;
        state.reg75 = state.reg87 & state.reg104;
        state.reg75 &= ~state.reg90;
        state.reg100 = state.reg87 & ~state.reg104;
        state.reg100 = state.reg89 ^ state.reg100;
        state.reg100 &= ~state.reg90;
        state.reg100 = state.reg97 ^ state.reg100;
        state.reg100 &= ~state.reg106;
        state.reg100 = state.reg81 ^ state.reg100;
        state.reg100 = state.reg114 | state.reg100;
        state.reg81 = state.reg87 & state.reg108;
        state.reg95 = state.reg81 ^ state.reg95;
        state.reg95 = state.reg112 & state.reg95;
        state.reg81 = state.reg87 & ~state.reg3;
        state.reg81 = state.reg115 ^ state.reg81;
        state.reg97 = state.reg90 | state.reg81;
        state.reg75 = state.reg81 ^ state.reg75;
        state.reg116 |= state.reg87;
        state.reg116 = state.reg117 ^ state.reg116;
        state.reg116 &= ~state.reg98;
        state.reg116 = state.reg94 ^ state.reg116;
        state.reg94 = state.reg87 & state.reg3;
        state.reg94 = state.reg115 ^ state.reg94;
        state.reg63 = state.reg94 ^ state.reg63;
        state.reg63 = state.reg106 | state.reg63;
        state.reg63 = state.reg59 ^ state.reg63;
        state.reg63 |= state.reg114;
        state.reg59 = state.reg87 & state.reg91;
        state.reg59 = state.reg115 ^ state.reg59;
        state.reg118 = state.reg87 & state.reg118;
        state.reg118 = state.reg119 ^ state.reg118;
        state.reg96 = state.reg118 ^ state.reg96;
        state.reg118 = state.reg87 & ~state.reg115;
        state.reg118 = state.reg91 ^ state.reg118;
        state.reg120 = state.reg118 ^ state.reg120;
        state.reg73 = state.reg118 ^ state.reg73;
        state.reg73 &= ~state.reg106;
        state.reg99 |= state.reg87;
        state.reg99 = state.reg119 ^ state.reg99;
        state.reg99 = state.reg98 | state.reg99;
        state.reg99 = state.reg101 ^ state.reg99;
        state.reg99 = state.reg112 & state.reg99;
        state.reg99 = state.reg96 ^ state.reg99;
        state.reg121 = state.reg99 ^ state.reg121;
        state.reg99 = state.reg87 & state.reg104;
        // This is the last read of entry reg105 before it is overwritten with reg90 & ~reg99.
        state.reg99 = state.reg105 ^ state.reg99;
        state.reg105 = state.reg90 & ~state.reg99;
        state.reg105 = state.reg118 ^ state.reg105;
        state.reg105 &= ~state.reg106;
        state.reg105 = state.reg75 ^ state.reg105;
        state.reg105 = state.reg114 | state.reg105;
        state.reg99 = state.reg90 | state.reg99;
        state.reg99 = state.reg62 ^ state.reg99;
        state.reg99 = state.reg106 | state.reg99;
        state.reg99 = state.reg120 ^ state.reg99;
        state.reg99 &= ~state.reg114;
        state.reg120 = state.reg87 & ~state.reg88;
        state.reg120 = state.reg90 | state.reg120;
        state.reg120 = state.reg59 ^ state.reg120;
        state.reg83 = state.reg120 ^ state.reg83;
        state.reg100 = state.reg83 ^ state.reg100;
        // reg110 is the block's result. The statements after it build reg100, reg83, reg120,
        // reg59, reg62 and reg75 from reg110, reg80 and reg7 for the reg180 stage.
        state.reg110 = state.reg100 ^ state.reg110;
        state.reg100 = state.reg110 ^ state.reg80;
        state.reg83 = state.reg100 & ~state.reg7;
        // reg120 and reg62 both hold reg80 & ~reg110.
        state.reg120 = state.reg80 & ~state.reg110;
        state.reg59 = state.reg120 & state.reg7;
        state.reg62 = state.reg80 & ~state.reg110;
        state.reg75 = state.reg80 & state.reg110;
        // reg110 ^ (reg80 & reg110) is reg110 & ~reg80. For reg110=1, reg80=1 it gives 1 ^ 1 = 0.
        state.reg75 = state.reg110 ^ state.reg75;
        state.reg83 = state.reg75 ^ state.reg83;
        state.reg83 = state.reg42 & ~state.reg83;
        state.reg109 = state.reg87 & ~state.reg109;
        state.reg109 = state.reg108 ^ state.reg109;
        state.reg109 = state.reg98 | state.reg109;
        state.reg109 = state.reg107 ^ state.reg109;
        state.reg109 = state.reg112 & ~state.reg109;
        state.reg109 = state.reg116 ^ state.reg109;
        // reg122 is ready. Each early precomputed term is now combined with reg122 and masked by
        // reg72 or reg42, producing reg123, reg125, reg60 and a new reg27.
        state.reg122 = state.reg109 ^ state.reg122;
        state.reg4 &= state.reg122;
        state.reg4 = state.reg12 ^ state.reg4;
        state.reg4 = state.reg72 & ~state.reg4;
        state.reg17 = state.reg122 | state.reg17;
        state.reg17 = state.reg12 ^ state.reg17;
        state.reg25 = state.reg17 ^ state.reg25;
        state.reg15 &= ~state.reg122;
        state.reg15 = state.reg21 ^ state.reg15;
        state.reg15 = state.reg72 & state.reg15;
        state.reg17 = state.reg18 & state.reg122;
        state.reg17 = state.reg13 ^ state.reg17;
        state.reg4 = state.reg17 ^ state.reg4;
        state.reg4 = state.reg42 & ~state.reg4;
        state.reg4 = state.reg25 ^ state.reg4;
        // reg123 later serves as the mask throughout the reg29 stage.
        state.reg123 = state.reg4 ^ state.reg123;
        state.reg4 = state.reg122 & state.reg21;
        state.reg4 = state.reg7 ^ state.reg4;
        state.reg27 = state.reg122 & ~state.reg27;
        state.reg27 = state.reg124 ^ state.reg27;
        state.reg27 = state.reg72 & ~state.reg27;
        state.reg23 &= state.reg122;
        state.reg23 = state.reg20 ^ state.reg23;
        state.reg23 = state.reg72 & ~state.reg23;
        state.reg23 = state.reg4 ^ state.reg23;
        state.reg4 = state.reg22 & state.reg122;
        state.reg4 = state.reg24 ^ state.reg4;
        state.reg4 = state.reg72 & state.reg4;
        state.reg24 = state.reg122 | state.reg7;
        state.reg24 = state.reg14 ^ state.reg24;
        state.reg20 = state.reg122 & ~state.reg14;
        state.reg20 = state.reg11 ^ state.reg20;
        state.reg20 = state.reg72 & state.reg20;
        state.reg20 = state.reg24 ^ state.reg20;
        state.reg26 &= ~state.reg122;
        state.reg26 = state.reg21 ^ state.reg26;
        state.reg18 = state.reg122 & ~state.reg18;
        state.reg18 = state.reg7 ^ state.reg18;
        state.reg27 = state.reg18 ^ state.reg27;
        state.reg27 = state.reg42 & ~state.reg27;
        state.reg27 = state.reg20 ^ state.reg27;
        // reg112 is read here with its entry value; it is only reassigned in the reg84 stage.
        state.reg27 ^= state.reg112;
        state.reg16 = state.reg122 & ~state.reg16;
        state.reg16 = state.reg14 ^ state.reg16;
        state.reg15 = state.reg16 ^ state.reg15;
        state.reg10 &= state.reg122;
        state.reg10 = state.reg8 ^ state.reg10;
        state.reg4 = state.reg10 ^ state.reg4;
        state.reg4 = state.reg42 & ~state.reg4;
        state.reg4 = state.reg23 ^ state.reg4;
        state.reg125 = state.reg4 ^ state.reg125;
        state.reg22 &= state.reg122;
        state.reg22 = state.reg19 ^ state.reg22;
        state.reg22 = state.reg72 & ~state.reg22;
        state.reg22 = state.reg26 ^ state.reg22;
        state.reg22 = state.reg42 & state.reg22;
        state.reg22 = state.reg15 ^ state.reg22;
        // reg60 changes here. The OR masks in the reg49 block used its entry value, while the
        // second reg49 update and the reg54 stage use this one.
        state.reg60 = state.reg22 ^ state.reg60;
        state.reg102 = state.reg87 & ~state.reg102;
        state.reg102 = state.reg103 ^ state.reg102;
        state.reg102 &= ~state.reg98;
        state.reg103 = state.reg87 & ~state.reg104;
        state.reg103 = state.reg115 ^ state.reg103;
        state.reg103 &= state.reg90;
        state.reg103 = state.reg85 ^ state.reg103;
        state.reg85 = state.reg87 & ~state.reg3;
        state.reg85 = state.reg93 ^ state.reg85;
        state.reg97 = state.reg85 ^ state.reg97;
        state.reg73 = state.reg97 ^ state.reg73;
        state.reg99 = state.reg73 ^ state.reg99;
        // reg44 changes here. The reg43 clear at the start of the reg49 block used the old value,
        // while the reg84 stage uses this one.
        state.reg44 = state.reg99 ^ state.reg44;
        state.reg93 = state.reg87 & state.reg93;
        state.reg93 = state.reg104 ^ state.reg93;
        state.reg93 = state.reg90 | state.reg93;
        state.reg93 = state.reg81 ^ state.reg93;
        state.reg93 &= ~state.reg106;
        state.reg93 = state.reg103 ^ state.reg93;
        state.reg105 = state.reg93 ^ state.reg105;
        // reg126 takes this result, and reg105 and reg93 are then derived from it together with
        // reg127 and reg128.
        state.reg126 = state.reg105 ^ state.reg126;
        state.reg105 = state.reg126 | state.reg127;
        state.reg93 = state.reg128 & ~state.reg126;
        state.reg88 = state.reg87 & ~state.reg88;
        state.reg88 = state.reg129 ^ state.reg88;
        state.reg86 = state.reg88 ^ state.reg86;
        state.reg86 = state.reg106 | state.reg86;
        state.reg86 = state.reg92 ^ state.reg86;
        state.reg63 = state.reg86 ^ state.reg63;
        // reg130 is the next selector. It is combined with reg5, reg6 and the reg67 and reg36
        // terms to prepare words for the reg131 and reg153 stages.
        state.reg130 = state.reg63 ^ state.reg130;
        state.reg63 = state.reg130 & ~state.reg67;
        state.reg86 = state.reg130 & state.reg67;
        state.reg86 = state.reg36 ^ state.reg86;
        state.reg92 = state.reg130 & state.reg66;
        state.reg88 = state.reg130 & state.reg67;
        state.reg88 = state.reg52 ^ state.reg88;
        state.reg129 = state.reg5 & ~state.reg130;
        state.reg103 = state.reg130 & ~state.reg6;
        state.reg81 = state.reg130 & state.reg61;
        state.reg81 = state.reg66 ^ state.reg81;
        state.reg99 = state.reg130 & ~state.reg67;
        state.reg99 = state.reg66 ^ state.reg99;
        state.reg73 = state.reg130 & ~state.reg36;
        state.reg73 = state.reg52 ^ state.reg73;
        state.reg97 = state.reg65 ^ state.reg130;
        state.reg85 = state.reg130 | state.reg5;
        // (reg130 | reg5) & ~reg5 reduces to reg130 & ~reg5.
        state.reg115 = state.reg85 & ~state.reg5;
        state.reg22 = state.reg6 | state.reg85;
        state.reg15 = state.reg85 & ~state.reg6;
        state.reg26 = state.reg130 & state.reg5;
        // reg5 & ~(reg130 & reg5) is reg5 & ~reg130, the same as reg129. For reg5=1, reg130=1 it
        // is 0.
        state.reg19 = state.reg5 & ~state.reg26;
        state.reg4 = state.reg19 & ~state.reg6;
        state.reg23 = state.reg6 | state.reg19;
        state.reg10 = state.reg52 ^ state.reg130;
        state.reg8 = state.reg130 & state.reg67;
        state.reg16 = state.reg130 ^ state.reg5;
        state.reg14 = state.reg130 & ~state.reg66;
        state.reg14 = state.reg67 ^ state.reg14;
        state.reg65 = state.reg130 & ~state.reg65;
        state.reg65 = state.reg36 ^ state.reg65;
        state.reg20 = state.reg130 & state.reg61;
        state.reg20 = state.reg67 ^ state.reg20;
        state.reg18 = state.reg130 & ~state.reg5;
        state.reg18 &= ~state.reg6;
        state.reg21 = state.reg130 & state.reg64;
        state.reg21 = state.reg66 ^ state.reg21;
        state.reg24 = state.reg130 & state.reg67;
        state.reg24 = state.reg66 ^ state.reg24;
        // reg66 is overwritten only after every read of its reg67 & reg36 value above.
        state.reg66 = state.reg87 & ~state.reg104;
        state.reg66 = state.reg111 ^ state.reg66;
        state.reg102 = state.reg66 ^ state.reg102;
        state.reg95 = state.reg102 ^ state.reg95;
        // reg131 is the selector for the next block. reg132 acts as a clear or set mask, and
        // reg133 gates each partial sum before it reaches reg134, reg135, reg136 and reg137.
        state.reg131 = state.reg95 ^ state.reg131;
        state.reg95 = state.reg131 & ~state.reg67;
        state.reg95 = state.reg86 ^ state.reg95;
        state.reg20 &= ~state.reg131;
        state.reg20 = state.reg10 ^ state.reg20;
        state.reg10 = state.reg92 & ~state.reg131;
        state.reg10 = state.reg36 ^ state.reg10;
        state.reg10 &= ~state.reg132;
        state.reg21 &= ~state.reg131;
        state.reg21 = state.reg8 ^ state.reg21;
        state.reg52 |= state.reg131;
        state.reg52 = state.reg88 ^ state.reg52;
        state.reg52 &= ~state.reg132;
        state.reg88 = state.reg24 & ~state.reg131;
        state.reg88 = state.reg61 ^ state.reg88;
        state.reg88 &= ~state.reg132;
        state.reg61 = state.reg64 & ~state.reg131;
        state.reg61 = state.reg24 ^ state.reg61;
        state.reg61 &= ~state.reg132;
        state.reg61 = state.reg21 ^ state.reg61;
        state.reg61 = state.reg133 & ~state.reg61;
        state.reg21 = state.reg131 & ~state.reg67;
        state.reg21 = state.reg64 ^ state.reg21;
        state.reg64 = state.reg81 & ~state.reg131;
        state.reg64 = state.reg65 ^ state.reg64;
        state.reg88 = state.reg64 ^ state.reg88;
        state.reg88 = state.reg133 & ~state.reg88;
        state.reg64 = state.reg82 & ~state.reg131;
        state.reg65 = state.reg131 | state.reg97;
        state.reg65 &= ~state.reg132;
        state.reg73 |= state.reg131;
        state.reg73 = state.reg99 ^ state.reg73;
        state.reg73 = state.reg132 | state.reg73;
        state.reg73 = state.reg95 ^ state.reg73;
        state.reg61 = state.reg73 ^ state.reg61;
        // reg134 absorbs this combined branch.
        state.reg134 = state.reg61 ^ state.reg134;
        state.reg61 = state.reg131 & state.reg63;
        state.reg61 &= ~state.reg132;
        state.reg61 = state.reg21 ^ state.reg61;
        state.reg61 = state.reg133 & ~state.reg61;
        state.reg21 = state.reg14 & ~state.reg131;
        state.reg21 = state.reg86 ^ state.reg21;
        state.reg65 = state.reg21 ^ state.reg65;
        state.reg88 = state.reg65 ^ state.reg88;
        state.reg135 = state.reg88 ^ state.reg135;
        state.reg92 = state.reg131 & ~state.reg92;
        state.reg92 = state.reg14 ^ state.reg92;
        state.reg10 = state.reg92 ^ state.reg10;
        state.reg97 = state.reg131 & ~state.reg97;
        state.reg97 = state.reg86 ^ state.reg97;
        state.reg52 = state.reg97 ^ state.reg52;
        state.reg52 = state.reg133 & ~state.reg52;
        state.reg52 = state.reg10 ^ state.reg52;
        state.reg136 = state.reg52 ^ state.reg136;
        state.reg63 = state.reg131 & state.reg63;
        state.reg63 = state.reg81 ^ state.reg63;
        state.reg63 = state.reg132 | state.reg63;
        state.reg63 = state.reg20 ^ state.reg63;
        state.reg61 = state.reg63 ^ state.reg61;
        state.reg137 = state.reg61 ^ state.reg137;
        // With reg27 and reg137 both final, their OR, XOR and one-sided differences are prepared
        // for the reg166 stage. reg81 equals reg61 and reg10 equals reg97; for reg27=1, reg137=0,
        // reg20 is 1 and reg81 is 1.
        state.reg61 = state.reg27 | state.reg137;
        state.reg63 = state.reg27 ^ state.reg137;
        state.reg20 = state.reg27 & ~state.reg137;
        state.reg81 = state.reg20 | state.reg137;
        state.reg52 = state.reg137 & ~state.reg27;
        state.reg10 = state.reg137 & ~state.reg52;
        state.reg97 = state.reg137 & state.reg27;
        // This reads the reg43 cleared at the start of the reg49 block. reg43 is reassigned a few
        // dozen lines below, so this must come first.
        state.reg138 = state.reg43 ^ state.reg138;
        state.reg139 = state.reg138 ^ state.reg139;
        state.reg139 = state.reg84 & ~state.reg139;
        state.reg139 = state.reg140 ^ state.reg139;
        state.reg141 = state.reg139 ^ state.reg141;
        // reg142 receives the result, and reg141 is free again as scratch from the next line.
        state.reg142 = state.reg141 ^ state.reg142;
        state.reg141 = state.reg142 & ~state.reg98;
        state.reg139 = state.reg141 & ~state.reg143;
        state.reg141 &= ~state.reg143;
        state.reg140 = state.reg98 | state.reg142;
        // (reg143 | reg140) ^ reg140 equals reg143 & ~reg140. For reg143=1, reg140=1 it is 0.
        state.reg138 = state.reg143 | state.reg140;
        state.reg138 = state.reg140 ^ state.reg138;
        state.reg144 = state.reg138 ^ state.reg144;
        state.reg144 = state.reg145 | state.reg144;
        // Since reg140 is reg98 | reg142, this is reg142 & ~reg98.
        state.reg138 = state.reg140 & ~state.reg98;
        state.reg138 = state.reg143 | state.reg138;
        state.reg141 = state.reg140 ^ state.reg141;
        state.reg141 = state.reg112 & ~state.reg141;
        state.reg141 = state.reg98 ^ state.reg141;
        state.reg146 = state.reg141 ^ state.reg146;
        state.reg146 = state.reg147 | state.reg146;
        state.reg141 = state.reg98 & ~state.reg142;
        state.reg148 = state.reg141 ^ state.reg148;
        state.reg148 = state.reg112 & state.reg148;
        state.reg144 = state.reg148 ^ state.reg144;
        state.reg144 &= ~state.reg147;
        state.reg148 = state.reg141 & ~state.reg143;
        state.reg148 &= ~state.reg112;
        state.reg148 = state.reg145 | state.reg148;
        // reg141 is cleared where reg143 is set only after the line above has read its unmasked
        // value.
        state.reg141 &= ~state.reg143;
        state.reg141 = state.reg140 ^ state.reg141;
        state.reg149 = state.reg141 ^ state.reg149;
        state.reg149 = state.reg145 | state.reg149;
        // reg141 is reused as reg142 ^ reg98 and feeds the rebuilt reg43.
        state.reg141 = state.reg142 ^ state.reg98;
        state.reg43 = state.reg143 | state.reg141;
        state.reg43 = state.reg140 ^ state.reg43;
        state.reg86 = state.reg112 & ~state.reg43;
        state.reg139 = state.reg141 ^ state.reg139;
        state.reg139 = state.reg112 | state.reg139;
        state.reg92 = state.reg142 & state.reg98;
        state.reg150 = state.reg92 ^ state.reg150;
        state.reg150 = state.reg145 | state.reg150;
        state.reg14 = state.reg92 & ~state.reg143;
        state.reg14 = state.reg140 ^ state.reg14;
        state.reg14 = state.reg145 | state.reg14;
        state.reg88 = state.reg143 | state.reg92;
        state.reg88 = state.reg92 ^ state.reg88;
        state.reg151 = state.reg88 ^ state.reg151;
        state.reg151 = state.reg145 | state.reg151;
        state.reg88 = state.reg92 & state.reg112;
        state.reg65 = state.reg143 | state.reg92;
        state.reg65 = state.reg141 ^ state.reg65;
        state.reg88 = state.reg65 ^ state.reg88;
        state.reg148 = state.reg88 ^ state.reg148;
        state.reg88 = state.reg98 & ~state.reg92;
        state.reg65 = state.reg143 | state.reg88;
        state.reg65 = state.reg112 & ~state.reg65;
        state.reg21 = state.reg143 | state.reg88;
        state.reg21 = state.reg140 ^ state.reg21;
        state.reg65 = state.reg21 ^ state.reg65;
        state.reg14 = state.reg65 ^ state.reg14;
        state.reg14 &= ~state.reg147;
        state.reg138 = state.reg88 ^ state.reg138;
        state.reg152 = state.reg138 ^ state.reg152;
        state.reg150 = state.reg152 ^ state.reg150;
        state.reg146 = state.reg150 ^ state.reg146;
        // reg153 is the next selector. It is combined with the reg130 words, gated by reg67 and
        // reg9, to update reg4, reg39, reg57 and reg90.
        state.reg153 = state.reg146 ^ state.reg153;
        state.reg146 = state.reg115 ^ state.reg153;
        state.reg150 = state.reg6 | state.reg146;
        state.reg152 = state.reg146 & state.reg6;
        state.reg152 = state.reg146 ^ state.reg152;
        state.reg152 = state.reg67 & ~state.reg152;
        state.reg146 = state.reg153 & ~state.reg26;
        state.reg146 = state.reg85 ^ state.reg146;
        state.reg103 = state.reg146 ^ state.reg103;
        state.reg103 = state.reg67 & ~state.reg103;
        state.reg88 = state.reg153 & state.reg16;
        state.reg88 = state.reg85 ^ state.reg88;
        state.reg88 = state.reg6 | state.reg88;
        state.reg65 = state.reg153 & ~state.reg85;
        state.reg65 = state.reg129 ^ state.reg65;
        state.reg150 = state.reg65 ^ state.reg150;
        state.reg150 = state.reg67 & ~state.reg150;
        state.reg65 = state.reg153 & state.reg130;
        state.reg88 = state.reg65 ^ state.reg88;
        state.reg150 = state.reg88 ^ state.reg150;
        state.reg150 = state.reg9 & state.reg150;
        state.reg88 = state.reg153 & ~state.reg26;
        state.reg88 = state.reg129 ^ state.reg88;
        state.reg18 = state.reg88 ^ state.reg18;
        state.reg103 = state.reg18 ^ state.reg103;
        state.reg103 = state.reg9 & state.reg103;
        state.reg18 = state.reg153 & state.reg130;
        state.reg18 = state.reg5 ^ state.reg18;
        state.reg4 = state.reg18 ^ state.reg4;
        state.reg4 = state.reg67 & state.reg4;
        state.reg18 = state.reg153 & ~state.reg85;
        state.reg18 = state.reg115 ^ state.reg18;
        state.reg4 = state.reg18 ^ state.reg4;
        state.reg4 = state.reg9 & ~state.reg4;
        state.reg16 = state.reg153 & ~state.reg16;
        state.reg16 = state.reg26 ^ state.reg16;
        state.reg15 = state.reg16 ^ state.reg15;
        state.reg16 = state.reg153 & state.reg85;
        state.reg16 = state.reg19 ^ state.reg16;
        state.reg23 = state.reg16 ^ state.reg23;
        state.reg23 = state.reg67 & state.reg23;
        // The reg1 kept from the early block is consumed here, and through it reg2 and then reg4.
        state.reg1 = state.reg16 ^ state.reg1;
        state.reg2 = state.reg1 ^ state.reg2;
        state.reg4 = state.reg2 ^ state.reg4;
        // reg143 still holds its entry value here because it is only reassigned in the reg180
        // preparation.
        state.reg4 ^= state.reg143;
        state.reg2 = state.reg153 & state.reg130;
        state.reg2 = state.reg130 ^ state.reg2;
        state.reg2 &= state.reg6;
        state.reg2 = state.reg67 & ~state.reg2;
        state.reg2 = state.reg15 ^ state.reg2;
        state.reg15 = state.reg153 & ~state.reg85;
        state.reg15 = state.reg85 ^ state.reg15;
        state.reg22 = state.reg15 ^ state.reg22;
        state.reg22 = state.reg67 & state.reg22;
        state.reg22 = state.reg9 & ~state.reg22;
        state.reg22 = state.reg2 ^ state.reg22;
        // reg39 is updated. The next lines prepare three copies of reg39 & ~reg135, plus reg135 &
        // ~reg39 and the OR, for the reg106 and reg29 stages.
        state.reg39 = state.reg22 ^ state.reg39;
        state.reg22 = state.reg39 & ~state.reg135;
        state.reg2 = state.reg39 & ~state.reg135;
        state.reg15 = state.reg39 & ~state.reg135;
        state.reg85 = state.reg135 | state.reg39;
        // (reg135 | reg39) ^ reg39 is reg135 & ~reg39. For reg135=1, reg39=0 it is 1.
        state.reg85 = state.reg39 ^ state.reg85;
        state.reg1 = state.reg135 | state.reg39;
        state.reg16 = state.reg153 & ~state.reg130;
        state.reg16 = state.reg115 ^ state.reg16;
        state.reg115 = state.reg16 ^ state.reg6;
        state.reg23 = state.reg115 ^ state.reg23;
        state.reg103 = state.reg23 ^ state.reg103;
        // reg57 is updated, and all two-input combinations of reg57 and reg136 are taken for the
        // second reg49 update and the reg54 stage.
        state.reg57 = state.reg103 ^ state.reg57;
        state.reg103 = state.reg136 | state.reg57;
        state.reg23 = state.reg57 & state.reg136;
        state.reg115 = state.reg57 ^ state.reg136;
        state.reg19 = state.reg136 & ~state.reg57;
        // reg136 & ~(reg136 & ~reg57) is reg136 & reg57, and reg88 two lines down is reg136 |
        // reg57. For reg57=1, reg136=0 they are 0 and 1.
        state.reg26 = state.reg136 & ~state.reg19;
        state.reg18 = state.reg57 & ~state.reg136;
        state.reg88 = state.reg136 | state.reg18;
        state.reg16 = state.reg6 | state.reg16;
        state.reg16 = state.reg146 ^ state.reg16;
        state.reg152 = state.reg16 ^ state.reg152;
        state.reg150 = state.reg152 ^ state.reg150;
        // reg90 changes here. Every mask use of reg90 in the reg87 block saw its entry value.
        state.reg90 = state.reg150 ^ state.reg90;
        state.reg138 = state.reg112 | state.reg138;
        state.reg138 = state.reg43 ^ state.reg138;
        state.reg138 &= ~state.reg145;
        state.reg92 = state.reg112 | state.reg92;
        state.reg151 = state.reg92 ^ state.reg151;
        state.reg151 = state.reg147 | state.reg151;
        state.reg151 = state.reg148 ^ state.reg151;
        // reg84 is the selector for the next block, with reg80, reg154, reg79, reg155, reg44 and
        // reg113 as masks.
        state.reg84 = state.reg151 ^ state.reg84;
        state.reg151 = state.reg84 & ~state.reg80;
        state.reg148 = state.reg151 & ~state.reg154;
        state.reg148 = state.reg84 ^ state.reg148;
        state.reg92 = state.reg79 | state.reg148;
        state.reg92 = state.reg84 ^ state.reg92;
        state.reg92 = state.reg155 | state.reg92;
        state.reg112 = state.reg151 & ~state.reg79;
        state.reg43 = state.reg151 & ~state.reg79;
        // Entry values of reg156 and reg157 are consumed here before both are reused as scratch.
        state.reg156 = state.reg84 & ~state.reg156;
        state.reg156 = state.reg157 ^ state.reg156;
        state.reg157 = state.reg44 & state.reg156;
        state.reg150 = state.reg84 | state.reg158;
        state.reg150 &= ~state.reg44;
        state.reg150 = state.reg156 ^ state.reg150;
        state.reg156 = state.reg80 & ~state.reg84;
        state.reg152 = state.reg156 & ~state.reg154;
        state.reg16 = state.reg152 & ~state.reg79;
        state.reg152 = state.reg79 | state.reg152;
        state.reg159 = state.reg84 | state.reg159;
        state.reg159 = state.reg160 ^ state.reg159;
        state.reg157 = state.reg159 ^ state.reg157;
        // reg159's entry value was used just above, so it can now be reused as reg80 | reg84.
        state.reg159 = state.reg80 | state.reg84;
        state.reg146 = state.reg154 | state.reg159;
        state.reg129 = state.reg79 | state.reg159;
        state.reg129 = state.reg159 ^ state.reg129;
        state.reg65 = state.reg159 & ~state.reg154;
        state.reg65 = state.reg80 ^ state.reg65;
        state.reg43 = state.reg65 ^ state.reg43;
        state.reg43 = state.reg155 | state.reg43;
        state.reg65 = state.reg159 & ~state.reg154;
        state.reg21 = state.reg159 & ~state.reg154;
        // reg159 & ~reg84 is reg80 & ~reg84, the value reg156 held before it was reassigned.
        state.reg140 = state.reg159 & ~state.reg84;
        state.reg73 = state.reg154 | state.reg140;
        state.reg73 = state.reg151 ^ state.reg73;
        state.reg95 = state.reg159 & ~state.reg154;
        state.reg95 = state.reg79 | state.reg95;
        state.reg161 = state.reg84 & state.reg161;
        state.reg161 = state.reg44 & ~state.reg161;
        state.reg99 = state.reg80 & state.reg84;
        state.reg24 = state.reg99 & ~state.reg154;
        state.reg24 = state.reg84 ^ state.reg24;
        state.reg8 = state.reg79 | state.reg24;
        state.reg24 &= state.reg79;
        state.reg24 = state.reg84 ^ state.reg24;
        state.reg24 = state.reg155 | state.reg24;
        // reg84 & ~(reg80 & reg84) reduces to reg84 & ~reg80.
        state.reg102 = state.reg84 & ~state.reg99;
        state.reg66 = state.reg154 | state.reg102;
        state.reg66 = state.reg159 ^ state.reg66;
        state.reg152 = state.reg66 ^ state.reg152;
        state.reg92 = state.reg152 ^ state.reg92;
        state.reg21 = state.reg102 ^ state.reg21;
        state.reg77 = state.reg21 ^ state.reg77;
        state.reg77 &= ~state.reg155;
        state.reg77 = state.reg129 ^ state.reg77;
        state.reg77 = state.reg113 & ~state.reg77;
        state.reg16 = state.reg99 ^ state.reg16;
        state.reg129 = state.reg99 & ~state.reg154;
        state.reg129 = state.reg156 ^ state.reg129;
        state.reg156 = state.reg154 | state.reg84;
        state.reg156 = state.reg159 ^ state.reg156;
        state.reg156 = state.reg79 & ~state.reg156;
        state.reg156 = state.reg84 ^ state.reg156;
        state.reg156 &= ~state.reg155;
        state.reg162 &= ~state.reg84;
        state.reg163 = state.reg84 & state.reg163;
        state.reg163 = state.reg164 ^ state.reg163;
        state.reg163 = state.reg44 & state.reg163;
        state.reg163 = state.reg165 ^ state.reg163;
        state.reg163 = state.reg79 | state.reg163;
        state.reg163 = state.reg157 ^ state.reg163;
        // reg49 is updated a second time. The lines after it use this value with reg26, reg57 and
        // reg18 from the reg57 step.
        state.reg49 = state.reg163 ^ state.reg49;
        state.reg163 = state.reg49 & ~state.reg26;
        state.reg163 = state.reg57 ^ state.reg163;
        state.reg163 = state.reg60 | state.reg163;
        state.reg157 = state.reg49 & ~state.reg18;
        // reg165 and reg164 were read with their entry values a few lines up and are now reused.
        state.reg165 = state.reg80 ^ state.reg84;
        state.reg164 = state.reg165 & ~state.reg154;
        state.reg164 = state.reg99 ^ state.reg164;
        state.reg8 = state.reg164 ^ state.reg8;
        state.reg24 = state.reg8 ^ state.reg24;
        state.reg146 = state.reg165 ^ state.reg146;
        state.reg95 = state.reg146 ^ state.reg95;
        state.reg43 = state.reg95 ^ state.reg43;
        state.reg77 = state.reg43 ^ state.reg77;
        // reg166 is the selector for the following lines, which pair it with the reg27 and reg137
        // combinations prepared earlier.
        state.reg166 = state.reg77 ^ state.reg166;
        state.reg77 = state.reg166 & state.reg27;
        // reg27 ^ (reg166 & reg27) is reg27 & ~reg166. For reg27=1, reg166=1 it gives 0.
        state.reg77 = state.reg27 ^ state.reg77;
        state.reg43 = state.reg61 ^ state.reg166;
        state.reg95 = state.reg166 & state.reg27;
        state.reg95 = state.reg137 ^ state.reg95;
        state.reg146 = state.reg166 & state.reg52;
        state.reg8 = state.reg166 & ~state.reg27;
        // reg27 ^ (reg166 & ~reg27) is reg27 | reg166. For reg27=0, reg166=1 it gives 1.
        state.reg8 = state.reg27 ^ state.reg8;
        state.reg164 = state.reg166 & state.reg137;
        state.reg164 = state.reg52 ^ state.reg164;
        state.reg99 = state.reg166 & state.reg20;
        state.reg99 = state.reg81 ^ state.reg99;
        state.reg81 = state.reg166 & state.reg81;
        state.reg81 = state.reg97 ^ state.reg81;
        state.reg159 = state.reg166 & ~state.reg63;
        state.reg159 = state.reg52 ^ state.reg159;
        state.reg21 = state.reg166 & ~state.reg27;
        state.reg21 = state.reg137 ^ state.reg21;
        state.reg102 = state.reg166 & ~state.reg27;
        state.reg102 = state.reg20 ^ state.reg102;
        state.reg152 = state.reg166 & state.reg63;
        state.reg152 = state.reg63 ^ state.reg152;
        state.reg66 = state.reg166 & ~state.reg61;
        state.reg66 = state.reg97 ^ state.reg66;
        state.reg97 = state.reg166 & state.reg27;
        state.reg97 = state.reg20 ^ state.reg97;
        state.reg20 = state.reg165 & ~state.reg154;
        state.reg20 = state.reg151 ^ state.reg20;
        state.reg112 = state.reg20 ^ state.reg112;
        state.reg112 &= ~state.reg155;
        state.reg112 = state.reg113 & ~state.reg112;
        state.reg20 = state.reg79 | state.reg165;
        state.reg20 = state.reg148 ^ state.reg20;
        state.reg20 &= ~state.reg155;
        state.reg20 = state.reg16 ^ state.reg20;
        state.reg20 = state.reg113 & state.reg20;
        state.reg20 = state.reg92 ^ state.reg20;
        // reg167 absorbs this branch of the reg84 stage.
        state.reg167 = state.reg20 ^ state.reg167;
        state.reg65 = state.reg165 ^ state.reg65;
        state.reg65 = state.reg79 | state.reg65;
        state.reg65 = state.reg73 ^ state.reg65;
        state.reg156 = state.reg65 ^ state.reg156;
        state.reg112 = state.reg156 ^ state.reg112;
        // reg145 changes here. Its mask uses in the reg142 block saw the entry value.
        state.reg145 = state.reg112 ^ state.reg145;
        state.reg168 &= ~state.reg84;
        state.reg169 = state.reg84 & state.reg169;
        state.reg169 = state.reg44 & state.reg169;
        state.reg170 = state.reg84 & ~state.reg170;
        state.reg170 = state.reg171 ^ state.reg170;
        state.reg170 = state.reg44 & state.reg170;
        state.reg170 = state.reg162 ^ state.reg170;
        state.reg170 = state.reg79 | state.reg170;
        state.reg172 = state.reg84 & state.reg172;
        state.reg172 = state.reg173 ^ state.reg172;
        state.reg172 = state.reg44 & state.reg172;
        state.reg172 = state.reg168 ^ state.reg172;
        state.reg172 = state.reg79 | state.reg172;
        state.reg172 = state.reg150 ^ state.reg172;
        // reg87 is updated after its last use as a selector.
        state.reg87 = state.reg172 ^ state.reg87;
        state.reg172 = state.reg79 | state.reg84;
        state.reg172 = state.reg129 ^ state.reg172;
        state.reg172 = state.reg155 | state.reg172;
        state.reg174 = state.reg84 & ~state.reg174;
        state.reg174 = state.reg175 ^ state.reg174;
        state.reg175 = state.reg154 | state.reg84;
        state.reg175 = state.reg79 | state.reg175;
        state.reg175 = state.reg140 ^ state.reg175;
        state.reg172 = state.reg175 ^ state.reg172;
        state.reg172 = state.reg113 & ~state.reg172;
        state.reg172 = state.reg24 ^ state.reg172;
        // reg106 is updated. Its combinations with reg39 and reg135 follow for the reg29 stage.
        state.reg106 = state.reg172 ^ state.reg106;
        state.reg172 = state.reg39 | state.reg106;
        state.reg24 = state.reg135 | state.reg172;
        state.reg172 = state.reg135 | state.reg172;
        // reg106 ^ (reg135 | reg39 | reg106) is (reg135 | reg39) & ~reg106. For reg106=1 it is 0.
        state.reg172 = state.reg106 ^ state.reg172;
        state.reg175 = state.reg106 ^ state.reg39;
        state.reg140 = state.reg135 | state.reg175;
        state.reg129 = state.reg175 & ~state.reg135;
        state.reg150 = state.reg175 ^ state.reg135;
        state.reg168 = state.reg39 & ~state.reg106;
        state.reg173 = state.reg39 & ~state.reg168;
        state.reg173 = state.reg135 | state.reg173;
        state.reg173 = state.reg168 ^ state.reg173;
        state.reg22 = state.reg168 ^ state.reg22;
        state.reg129 = state.reg168 ^ state.reg129;
        state.reg162 = state.reg106 & state.reg39;
        state.reg162 ^= state.reg135;
        state.reg171 = state.reg106 & ~state.reg39;
        state.reg112 = state.reg39 | state.reg171;
        state.reg140 = state.reg112 ^ state.reg140;
        state.reg112 &= ~state.reg135;
        state.reg112 = state.reg106 ^ state.reg112;
        state.reg156 = state.reg135 | state.reg171;
        state.reg156 = state.reg175 ^ state.reg156;
        state.reg175 = state.reg171 & ~state.reg135;
        state.reg15 = state.reg171 ^ state.reg15;
        state.reg176 = state.reg84 & ~state.reg176;
        state.reg176 = state.reg128 ^ state.reg176;
        state.reg176 = state.reg44 & ~state.reg176;
        state.reg176 = state.reg174 ^ state.reg176;
        state.reg170 = state.reg176 ^ state.reg170;
        // reg29 is updated, with reg123 as the mask. The entry reg29 was read at the start of the
        // reg30 chain.
        state.reg29 = state.reg170 ^ state.reg29;
        state.reg172 &= ~state.reg29;
        state.reg172 = state.reg150 ^ state.reg172;
        state.reg170 = state.reg85 & state.reg29;
        state.reg170 = state.reg1 ^ state.reg170;
        state.reg170 = state.reg123 & ~state.reg170;
        state.reg112 = state.reg29 | state.reg112;
        state.reg2 = state.reg29 & ~state.reg2;
        state.reg2 = state.reg140 ^ state.reg2;
        state.reg85 &= state.reg29;
        state.reg85 = state.reg24 ^ state.reg85;
        state.reg170 = state.reg85 ^ state.reg170;
        state.reg85 = state.reg168 & ~state.reg29;
        state.reg85 = state.reg168 ^ state.reg85;
        state.reg85 = state.reg123 & ~state.reg85;
        state.reg85 = state.reg2 ^ state.reg85;
        state.reg156 = state.reg29 & ~state.reg156;
        state.reg156 = state.reg150 ^ state.reg156;
        state.reg1 = state.reg29 & ~state.reg1;
        state.reg1 = state.reg129 ^ state.reg1;
        state.reg1 = state.reg123 & ~state.reg1;
        state.reg1 = state.reg112 ^ state.reg1;
        state.reg168 = state.reg29 & ~state.reg168;
        state.reg168 = state.reg106 ^ state.reg168;
        state.reg168 = state.reg123 & ~state.reg168;
        state.reg168 = state.reg172 ^ state.reg168;
        state.reg173 ^= state.reg29;
        state.reg172 = state.reg29 & ~state.reg162;
        state.reg172 = state.reg106 ^ state.reg172;
        state.reg172 &= state.reg123;
        state.reg172 = state.reg173 ^ state.reg172;
        state.reg162 = state.reg29 | state.reg162;
        state.reg162 = state.reg150 ^ state.reg162;
        state.reg162 = state.reg123 & ~state.reg162;
        state.reg150 = state.reg39 | state.reg29;
        state.reg15 &= state.reg29;
        state.reg15 = state.reg22 ^ state.reg15;
        state.reg15 = state.reg123 & ~state.reg15;
        state.reg15 = state.reg156 ^ state.reg15;
        // reg156 and the reg175 four lines below both end up as reg29 & ~reg39.
        state.reg156 = state.reg29 & ~state.reg39;
        state.reg175 &= state.reg29;
        state.reg175 = state.reg39 ^ state.reg175;
        state.reg162 = state.reg175 ^ state.reg162;
        state.reg175 = state.reg29 & ~state.reg39;
        state.reg177 = state.reg84 & state.reg177;
        state.reg177 = state.reg178 ^ state.reg177;
        state.reg169 = state.reg177 ^ state.reg169;
        state.reg169 &= ~state.reg79;
        state.reg160 = state.reg84 & ~state.reg160;
        state.reg160 = state.reg179 ^ state.reg160;
        state.reg161 = state.reg160 ^ state.reg161;
        state.reg169 = state.reg161 ^ state.reg169;
        state.reg169 ^= state.reg142;
        // reg143 is reassigned here, after every mask use of its entry value.
        state.reg143 = state.reg142 & ~state.reg143;
        state.reg143 = state.reg141 ^ state.reg143;
        state.reg139 = state.reg143 ^ state.reg139;
        state.reg138 = state.reg139 ^ state.reg138;
        state.reg14 = state.reg138 ^ state.reg14;
        // reg180 is the next selector. It is combined with reg110, reg80, reg7, reg42 and reg113
        // to update reg104, reg33, reg181 and reg54.
        state.reg180 = state.reg14 ^ state.reg180;
        state.reg14 = state.reg110 & ~state.reg180;
        state.reg138 = state.reg80 & state.reg14;
        state.reg139 = state.reg180 & state.reg110;
        state.reg141 = state.reg80 & state.reg139;
        state.reg141 = state.reg14 ^ state.reg141;
        state.reg141 = state.reg7 | state.reg141;
        state.reg14 = state.reg110 | state.reg180;
        state.reg14 = state.reg80 & ~state.reg14;
        state.reg14 &= state.reg7;
        state.reg14 = state.reg100 ^ state.reg14;
        state.reg100 = state.reg180 & ~state.reg110;
        state.reg142 = state.reg80 & state.reg100;
        state.reg142 = state.reg100 ^ state.reg142;
        state.reg142 &= state.reg7;
        state.reg138 = state.reg100 ^ state.reg138;
        state.reg161 = state.reg7 | state.reg138;
        state.reg138 &= state.reg7;
        state.reg100 = state.reg110 | state.reg100;
        state.reg160 = state.reg80 & state.reg100;
        state.reg160 = state.reg139 ^ state.reg160;
        state.reg138 = state.reg160 ^ state.reg138;
        state.reg100 ^= state.reg80;
        state.reg100 = state.reg7 & state.reg100;
        state.reg100 = state.reg75 ^ state.reg100;
        state.reg100 = state.reg42 & ~state.reg100;
        state.reg75 = state.reg180 & ~state.reg7;
        state.reg75 = state.reg120 ^ state.reg75;
        state.reg75 = state.reg42 & ~state.reg75;
        state.reg75 = state.reg138 ^ state.reg75;
        state.reg75 &= ~state.reg113;
        state.reg138 = state.reg180 ^ state.reg110;
        state.reg59 = state.reg138 ^ state.reg59;
        state.reg59 = state.reg42 & state.reg59;
        state.reg59 = state.reg14 ^ state.reg59;
        state.reg14 = state.reg80 & ~state.reg138;
        state.reg14 = state.reg110 ^ state.reg14;
        state.reg120 = state.reg7 | state.reg14;
        state.reg14 = state.reg7 | state.reg14;
        state.reg160 = state.reg80 & ~state.reg138;
        state.reg160 = state.reg180 ^ state.reg160;
        state.reg14 = state.reg160 ^ state.reg14;
        state.reg14 = state.reg42 & ~state.reg14;
        state.reg14 = state.reg161 ^ state.reg14;
        state.reg14 &= ~state.reg113;
        state.reg161 = state.reg80 & ~state.reg138;
        state.reg161 = state.reg7 | state.reg161;
        state.reg139 = state.reg80 & ~state.reg180;
        state.reg139 = state.reg138 ^ state.reg139;
        state.reg139 ^= state.reg7;
        state.reg62 = state.reg180 ^ state.reg62;
        state.reg141 = state.reg62 ^ state.reg141;
        state.reg83 = state.reg141 ^ state.reg83;
        state.reg14 = state.reg83 ^ state.reg14;
        // reg104 changes here. The reg87 block used its entry value, and reg95 from the reg166
        // step is now cleared by this one.
        state.reg104 = state.reg14 ^ state.reg104;
        state.reg95 &= ~state.reg104;
        state.reg14 = state.reg42 & state.reg62;
        state.reg14 = state.reg139 ^ state.reg14;
        state.reg75 = state.reg14 ^ state.reg75;
        // reg33 changes here. Its combinations with reg29 and reg39 follow.
        state.reg33 = state.reg75 ^ state.reg33;
        state.reg75 = state.reg33 ^ state.reg29;
        state.reg14 = state.reg39 | state.reg33;
        state.reg14 = state.reg75 ^ state.reg14;
        state.reg139 = state.reg33 & ~state.reg29;
        state.reg83 = state.reg139 & ~state.reg39;
        state.reg141 = state.reg139 & ~state.reg39;
        state.reg179 = state.reg29 | state.reg139;
        state.reg177 = state.reg179 & ~state.reg39;
        state.reg178 = state.reg179 & ~state.reg39;
        state.reg178 = state.reg29 ^ state.reg178;
        state.reg175 = state.reg139 ^ state.reg175;
        state.reg22 = state.reg139 & ~state.reg39;
        state.reg22 = state.reg29 ^ state.reg22;
        state.reg173 = state.reg33 | state.reg29;
        state.reg150 = state.reg173 ^ state.reg150;
        state.reg173 = state.reg33 & ~state.reg39;
        state.reg112 = state.reg29 & ~state.reg33;
        state.reg141 = state.reg112 ^ state.reg141;
        state.reg129 = state.reg29 & ~state.reg112;
        state.reg177 = state.reg129 ^ state.reg177;
        state.reg2 = state.reg39 | state.reg129;
        state.reg2 = state.reg112 ^ state.reg2;
        state.reg24 = state.reg112 & ~state.reg39;
        state.reg24 = state.reg179 ^ state.reg24;
        state.reg179 = state.reg112 ^ state.reg39;
        state.reg140 = state.reg33 & ~state.reg39;
        state.reg140 = state.reg33 ^ state.reg140;
        state.reg176 = state.reg33 & state.reg29;
        state.reg176 &= ~state.reg39;
        state.reg176 = state.reg129 ^ state.reg176;
        state.reg120 = state.reg62 ^ state.reg120;
        state.reg120 = state.reg42 & state.reg120;
        state.reg161 = state.reg62 ^ state.reg161;
        state.reg120 = state.reg161 ^ state.reg120;
        state.reg120 |= state.reg113;
        state.reg120 = state.reg59 ^ state.reg120;
        // reg181 absorbs this branch.
        state.reg181 = state.reg120 ^ state.reg181;
        state.reg120 = state.reg80 & state.reg180;
        state.reg120 = state.reg138 ^ state.reg120;
        state.reg138 = state.reg7 & state.reg120;
        state.reg138 = state.reg62 ^ state.reg138;
        state.reg100 = state.reg138 ^ state.reg100;
        state.reg120 = state.reg7 & ~state.reg120;
        state.reg120 = state.reg160 ^ state.reg120;
        state.reg120 = state.reg42 & state.reg120;
        state.reg120 = state.reg142 ^ state.reg120;
        state.reg120 = state.reg113 | state.reg120;
        state.reg120 = state.reg100 ^ state.reg120;
        // reg54 changes here. The reg49 block masked with its entry value, and the lines below
        // pair the new value with reg136, the reg57 terms and the second reg49.
        state.reg54 = state.reg120 ^ state.reg54;
        state.reg120 = state.reg54 & state.reg136;
        // reg136 ^ (reg54 & reg136) is reg136 & ~reg54. For reg136=1, reg54=1 it is 0.
        state.reg120 = state.reg136 ^ state.reg120;
        state.reg120 = state.reg49 & ~state.reg120;
        state.reg100 = state.reg54 & state.reg18;
        state.reg100 = state.reg136 ^ state.reg100;
        // reg142 and reg100 get the same value.
        state.reg142 = state.reg49 & ~state.reg100;
        state.reg100 = state.reg49 & ~state.reg100;
        state.reg160 = state.reg136 ^ state.reg54;
        state.reg160 = state.reg49 & ~state.reg160;
        state.reg138 = state.reg54 & state.reg115;
        state.reg138 = state.reg115 ^ state.reg138;
        state.reg62 = state.reg49 & ~state.reg54;
        state.reg59 = state.reg54 & state.reg136;
        state.reg59 = state.reg26 ^ state.reg59;
        state.reg59 = state.reg49 & ~state.reg59;
        state.reg161 = state.reg54 & ~state.reg18;
        state.reg161 = state.reg19 ^ state.reg161;
        state.reg62 = state.reg161 ^ state.reg62;
        state.reg120 = state.reg161 ^ state.reg120;
        state.reg120 &= ~state.reg60;
        state.reg161 = state.reg54 & ~state.reg136;
        state.reg161 = state.reg19 ^ state.reg161;
        state.reg161 = state.reg49 & state.reg161;
        state.reg129 = state.reg54 & state.reg19;
        state.reg129 = state.reg19 ^ state.reg129;
        state.reg174 = state.reg54 & ~state.reg19;
        state.reg174 = state.reg57 ^ state.reg174;
        state.reg160 = state.reg174 ^ state.reg160;
        state.reg160 &= ~state.reg60;
        // reg103 is reg136 | reg57 here, so this gives reg54 & ~reg136 & ~reg57, which the next
        // line also clears where reg49 is set.
        state.reg103 = state.reg54 & ~state.reg103;
        state.reg103 &= ~state.reg49;
        state.reg103 = state.reg60 | state.reg103;
        state.reg103 = state.reg62 ^ state.reg103;
        state.reg62 = state.reg54 & state.reg57;
        state.reg62 = state.reg26 ^ state.reg62;
        state.reg62 = state.reg49 & ~state.reg62;
        state.reg174 = state.reg54 & state.reg136;
        state.reg174 = state.reg49 & ~state.reg174;
        state.reg174 = state.reg138 ^ state.reg174;
        state.reg174 &= ~state.reg60;
        state.reg171 = state.reg54 & ~state.reg19;
        state.reg171 = state.reg136 ^ state.reg171;
        state.reg157 = state.reg171 ^ state.reg157;
        // The last step folds reg157 and reg163 from the second reg49 update into reg163. No other
        // field is written after this.
        state.reg163 = state.reg157 ^ state.reg163;
    }

}
