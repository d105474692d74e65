/*
 * Runs one fixed, straight-line boolean circuit over the words of a shared CipherState, reading
 * and overwriting them in place, so the whole effect of a call is the new contents of those words.
 * Every step is a bitwise AND, OR, XOR or AND-NOT of two words, with no arithmetic, shifts or
 * branches. No carry crosses bit positions, so each position is an independent lane, and all lanes
 * are evaluated in parallel. The same fields act as inputs, scratch space and results, and many
 * are overwritten several times within one call. The order of the assignments is therefore part of
 * the circuit: each read sees whatever the latest write above it left in that field.
 */
package unnamed;

/**
 * Keeps nothing besides the CipherState reference. Several instances over one state all act on the
 * same words, and each apply call continues from whatever the previous call, or any other writer
 * of that state, left behind.
 */
final class BitsliceRound implements BlockTransform
{
    /**
     * Final only as a reference; the words it points to change on every apply call. Whoever
     * created the CipherState shares it with this object and sees the rewritten words once apply
     * returns.
     */
    final CipherState state;

    /**
     * Private, so within the code shown an instance is made only through the package-private
     * constructor below, which binds it to one CipherState for its whole life.
     */
    private BitsliceRound(CipherState state)
    {
        this.state = state;
    }

    /**
     * Evaluates one fixed bitsliced boolean circuit over the shared state words, in place.
     * Neither array argument is read or written.
     */
    @Override
    public final void apply(byte[] plaintext, byte[] output)
    {
        // The incoming bit83 is used up first: bit83 becomes bit164 & ~(bit83 ^ bit81) and then
        // takes in bit140. Taking four lanes with bit83=1100, bit81=1010 and bit164=1111, the XOR
        // gives 0110 and the masked result is 1001 before bit140 is mixed in. These reads of bit81
        // and bit140 must happen before either field is overwritten a few steps below.
        state.bit83 ^= state.bit81;
        state.bit83 = state.bit164 & ~state.bit83;
        state.bit83 ^= state.bit140;
        // bit31 is updated here, and every later read of bit31 in this call sees the new word. The
        // long run of bit31, bit39 and bit63 combinations that follows is built from this updated
        // value, not the incoming one.
        state.bit31 ^= state.bit83;
        // From here bit83, bit140 and bit81 serve as scratch. bit83 now holds bit15 | bit31 and is
        // not written again until it is folded into bit81 and bit140 much further down, so nothing
        // in between may assign it.
        state.bit83 = state.bit15 | state.bit31;
        state.bit140 = state.bit63 | state.bit31;
        // bit81 = bit31 & bit63, so bit18 ends up as the three-way AND bit39 & bit31 & bit63: a
        // lane is set only where all three are set.
        state.bit81 = state.bit31 & state.bit63;
        state.bit18 = state.bit39 & state.bit81;
        // bit155 marks lanes where exactly one of bit63 and bit31 is set. bit153 then keeps bit39
        // only outside those lanes and XORs in bit140, which at this point is bit63 | bit31.
        state.bit155 = state.bit63 ^ state.bit31;
        state.bit153 = state.bit39 & ~state.bit155;
        state.bit153 ^= state.bit140;
        // (bit39 & bit155) ^ bit155 reduces to bit155 & ~bit39. With bit39=1100 and bit155=1010,
        // the AND is 1000, and the XOR with 1010 gives 0010, the same as 1010 & 0011.
        state.bit48 = state.bit39 & state.bit155;
        state.bit48 ^= state.bit155;
        // Same value as the first term of bit153. A separate copy is needed because bit153 was
        // already XORed in place and no longer holds the bare AND-NOT.
        state.bit160 = state.bit39 & ~state.bit155;
        state.bit95 = state.bit155 ^ state.bit39;
        state.bit58 = state.bit39 & ~state.bit31;
        // bit178 = (bit39 & bit31) ^ (bit63 | bit31). It uses the OR still held in bit140, before
        // bit140 is reused two steps below.
        state.bit178 = state.bit39 & state.bit31;
        state.bit178 ^= state.bit140;
        // bit140 becomes (bit39 & bit31) ^ (bit31 & bit63), which by distribution equals bit31 &
        // (bit39 ^ bit63). For bit31=1111, bit39=1100 and bit63=1010, both forms give 0110.
        state.bit140 = state.bit39 & state.bit31;
        state.bit140 ^= state.bit81;
        // The previous bit81 (bit31 & bit63) was last read just above, so the field can now hold
        // bit31 & bit15. That value is later inverted against the updated bit7.
        state.bit81 = state.bit31 & state.bit15;
        // bit179 = bit63 & ~bit31, so bit181 = bit179 | bit31 collapses to bit63 | bit31: lanes
        // where bit31 is clear give bit63, and lanes where it is set give 1.
        state.bit179 = state.bit63 & ~state.bit31;
        state.bit180 = state.bit39 & ~state.bit179;
        state.bit181 = state.bit179 | state.bit31;
        state.bit182 = state.bit39 & state.bit181;
        state.bit182 ^= state.bit179;
        // The incoming bit147 is read here for the first time and mixed with bit63 | bit31. From
        // then on, bit147 carries this combined value into the later bit55 stage.
        state.bit147 ^= state.bit181;
        // bit181 and bit179 are rewritten from their own current values, so these lines depend on
        // the ones just above running first. Moving them ahead of the bit147 update would feed
        // bit147 a different word.
        state.bit181 = state.bit39 & state.bit181;
        state.bit181 ^= state.bit155;
        state.bit179 = state.bit39 & ~state.bit179;
        // bit155 is reassigned only after its XOR value (bit63 ^ bit31) was consumed by bit181. It
        // now becomes bit63 ^ (bit39 & bit31).
        state.bit155 = state.bit39 & state.bit31;
        state.bit155 = state.bit63 ^ state.bit155;
        state.bit183 = state.bit39 & ~state.bit31;
        // bit184 = bit31 & ~bit63, so bit185 = bit31 & ~bit184 equals bit31 & bit63. In a lane
        // with bit31=1, bit185 is 1 exactly when bit63 is 1.
        state.bit184 = state.bit31 & ~state.bit63;
        state.bit185 = state.bit31 & ~state.bit184;
        // The same bit31 & bit63 word is folded into bit180 and into the incoming bit85, after
        // which bit185 is free to be reused.
        state.bit180 ^= state.bit185;
        state.bit85 ^= state.bit185;
        // bit184 ^ (bit39 & ~bit184) equals bit184 | bit39, because the two terms never share a
        // set bit. With bit184=0110 and bit39=1010, bit39 & ~bit184 is 1000, and XOR gives 1110.
        state.bit185 = state.bit39 & ~state.bit184;
        state.bit185 = state.bit184 ^ state.bit185;
        state.bit183 ^= state.bit184;
        state.bit186 = state.bit39 & ~state.bit184;
        state.bit186 = state.bit31 ^ state.bit186;
        state.bit187 = state.bit184 ^ state.bit39;
        // Reads the incoming bit24. bit24 is rewritten only once, much later, after bit119 has
        // been built, so this read and the uses of bit145 that follow rely on the value bit24 had
        // on entry.
        state.bit145 = state.bit24 ^ state.bit145;
        // bit188 = bit170 ^ (bit40 & ~(bit62 ^ (bit145 & bit149))). It uses the incoming bit40,
        // which is also replaced only much further down.
        state.bit188 = state.bit145 & state.bit149;
        state.bit188 = state.bit62 ^ state.bit188;
        state.bit188 = state.bit40 & ~state.bit188;
        state.bit188 = state.bit170 ^ state.bit188;
        // Chained accumulation: bit107 picks up bit188, and bit37 then picks up the updated
        // bit107. bit37 therefore changes by bit188 and by whatever bit107 held on entry.
        state.bit107 ^= state.bit188;
        state.bit37 ^= state.bit107;
        // bit120 becomes (bit77 ^ (bit40 & ~(bit120 ^ bit145))) & ~bit32. It is masked by the
        // incoming bit32, before bit32 itself is updated later.
        state.bit120 ^= state.bit145;
        state.bit120 = state.bit40 & ~state.bit120;
        state.bit120 = state.bit77 ^ state.bit120;
        state.bit120 = state.bit120 & ~state.bit32;
        // Each ^= carries the previous result forward: bit25 gains bit145, bit103 gains that
        // bit25, bit120 gains that bit103, and bit89 gains that bit120, so bit89 ends up depending
        // on all of them.
        state.bit25 ^= state.bit145;
        state.bit103 ^= state.bit25;
        state.bit120 ^= state.bit103;
        state.bit89 ^= state.bit120;
        // Masks bit0 with the complement of the incoming bit129. bit129 is updated only once,
        // later, after the bit38 stage, and reads after that see the new word. This masked bit0
        // keeps the old dependency and feeds bit169, bit19 and bit71.
        state.bit0 = state.bit0 & ~state.bit129;
        state.bit169 ^= state.bit0;
        state.bit109 ^= state.bit169;
        // bit109 = bit16 ^ (bit75 & ~(bit109 ^ bit169)), and bit42 takes it in. This is the first
        // of two updates to bit42 in this method.
        state.bit109 = state.bit75 & ~state.bit109;
        state.bit109 ^= state.bit16;
        state.bit42 ^= state.bit109;
        // bit109's earlier value is already spent in bit42, so the field is reused for bit152 ^
        // bit42, using the new bit42.
        state.bit109 = state.bit152 ^ state.bit42;
        // Most terms from here to the bit7 update take the same shape: bit42 & v or bit42 & ~v,
        // XORed with a second word, optionally gated by bit26, and sometimes ORed with bit124. An
        // OR with bit124 forces the term to all ones in every lane where bit124 is set; an AND-NOT
        // with bit124, as for bit73 below, forces zeros there instead.
        state.bit80 = state.bit42 & ~state.bit80;
        state.bit141 = state.bit42 & state.bit141;
        state.bit141 ^= state.bit151;
        state.bit141 = state.bit26 & ~state.bit141;
        state.bit151 = state.bit42 & ~state.bit34;
        state.bit151 = state.bit13 ^ state.bit151;
        state.bit151 = state.bit26 & state.bit151;
        state.bit13 = state.bit42 & state.bit50;
        state.bit13 ^= state.bit59;
        state.bit144 = state.bit42 & state.bit144;
        state.bit144 = state.bit26 & state.bit144;
        state.bit144 = state.bit80 ^ state.bit144;
        // With bit124=0011 and an inner term of 0101, bit144 becomes 0111: the two lanes where
        // bit124 is set come out 1 whatever the inner value.
        state.bit144 = state.bit124 | state.bit144;
        state.bit78 = state.bit42 & state.bit78;
        state.bit78 = state.bit138 ^ state.bit78;
        state.bit27 = state.bit42 & state.bit27;
        // bit27 = bit26 & ~(bit42 & bit27), reading the incoming bit27 before it is overwritten.
        state.bit27 = state.bit26 & ~state.bit27;
        state.bit165 = state.bit42 & ~state.bit165;
        state.bit165 = state.bit152 ^ state.bit165;
        state.bit165 = state.bit26 & ~state.bit165;
        state.bit165 = state.bit78 ^ state.bit165;
        state.bit165 = state.bit124 | state.bit165;
        state.bit52 = state.bit42 & ~state.bit52;
        state.bit52 = state.bit137 ^ state.bit52;
        // A chain: the bit52 term goes into bit141, bit141 into bit165, and bit165 into bit7, so
        // bit7 changes by the XOR of all three terms.
        state.bit141 = state.bit52 ^ state.bit141;
        state.bit165 = state.bit141 ^ state.bit165;
        state.bit7 ^= state.bit165;
        // bit81 still holds bit31 & bit15 here, so the result is bit7 with those lanes cleared.
        state.bit81 = state.bit7 & ~state.bit81;
        // Splits the lanes by the pair bit7, bit37. bit165 = bit7 & ~bit37, bit141 = bit7 | bit37,
        // bit52 = bit141 & ~bit37 (equal to bit165), bit137 = bit7 & bit37, and bit78 = bit37 &
        // ~bit7. With bit7=1100 and bit37=1010, these are 0100, 1110, 0100, 1000 and 0010.
        state.bit165 = state.bit7 & ~state.bit37;
        state.bit141 = state.bit37 | state.bit7;
        state.bit52 = state.bit141 & ~state.bit37;
        state.bit137 = state.bit7 & state.bit37;
        state.bit78 = state.bit37 & ~state.bit7;
        // bit79 is built from the incoming bit79 and bit106, then XORed into bit151. At this point
        // bit151 holds bit26 & (bit13 ^ (bit42 & ~bit34)), taken before bit13 was reused.
        state.bit79 = state.bit42 & state.bit79;
        state.bit79 = state.bit106 ^ state.bit79;
        state.bit151 = state.bit79 ^ state.bit151;
        state.bit151 = state.bit124 | state.bit151;
        state.bit110 = state.bit42 & ~state.bit110;
        state.bit110 = state.bit116 ^ state.bit110;
        state.bit110 = state.bit26 & state.bit110;
        state.bit110 = state.bit13 ^ state.bit110;
        state.bit151 ^= state.bit110;
        // bit47 takes in bit151. Then bit85 becomes the updated bit47 with every lane of bit85's
        // previous value cleared.
        state.bit47 ^= state.bit151;
        state.bit85 = state.bit47 & ~state.bit85;
        state.bit166 = state.bit42 & state.bit166;
        state.bit166 = state.bit35 ^ state.bit166;
        state.bit166 = state.bit26 & state.bit166;
        state.bit166 ^= state.bit109;
        state.bit142 = state.bit42 & ~state.bit142;
        state.bit142 = state.bit118 ^ state.bit142;
        state.bit73 = state.bit42 & ~state.bit73;
        state.bit73 = state.bit69 ^ state.bit73;
        state.bit73 = state.bit26 & ~state.bit73;
        state.bit73 = state.bit142 ^ state.bit73;
        // Here bit124 clears lanes instead of setting them, so bit73 is zero wherever bit124 is
        // set, before bit166 is XORed in.
        state.bit73 = state.bit73 & ~state.bit124;
        state.bit73 = state.bit166 ^ state.bit73;
        // bit161 takes in bit73, and bit73 is at once reused as bit161 | bit134. The updated
        // bit161 later serves as a mask throughout the bit117 stage.
        state.bit161 ^= state.bit73;
        state.bit73 = state.bit161 | state.bit134;
        // bit3 starts from its incoming value, and bit138 is read here with its entry value,
        // before bit138 is overwritten in the bit38 stage.
        state.bit3 = state.bit3 & ~state.bit42;
        state.bit3 = state.bit138 ^ state.bit3;
        state.bit27 = state.bit3 ^ state.bit27;
        state.bit144 = state.bit27 ^ state.bit144;
        // bit21's update is the last read of this bit144 value; bit144 is reassigned early in the
        // bit38 stage.
        state.bit21 ^= state.bit144;
        // bit19 = bit131 ^ (bit117 & ~(bit19 & ~bit0)). It uses the masked bit0 and the incoming
        // bit117, which is updated only once, much later.
        state.bit19 = state.bit19 & ~state.bit0;
        state.bit19 = state.bit117 & ~state.bit19;
        state.bit19 = state.bit131 ^ state.bit19;
        state.bit128 ^= state.bit19;
        // bit38 takes in bit128, after bit128 took in bit19. This is the first of two updates to
        // bit38, and nearly every term until the bit55 stage is gated by this value.
        state.bit38 ^= state.bit128;
        // The bit38-gated terms below use bit54, bit76, bit46, bit132 and bit56 as masks, each
        // with its incoming value. bit54 and bit76 are updated only after this stage, so these
        // reads must stay ahead of their updates.
        state.bit128 = state.bit38 & ~state.bit66;
        state.bit128 = state.bit43 ^ state.bit128;
        // bit19 = bit128 & ~bit54 and bit128 = bit54 | bit128 split the same word by bit54. Lanes
        // where bit54 is set become 1 in bit128 and 0 in bit19.
        state.bit19 = state.bit128 & ~state.bit54;
        state.bit128 = state.bit54 | state.bit128;
        state.bit131 = state.bit157 ^ state.bit38;
        state.bit144 = state.bit131 & ~state.bit54;
        state.bit111 ^= state.bit131;
        state.bit27 = state.bit125 ^ state.bit38;
        state.bit27 = state.bit27 & ~state.bit54;
        // bit164 is never written in this method, so every gate on bit164 here and at the top sees
        // the same entry word.
        state.bit3 = state.bit38 & state.bit164;
        state.bit3 = state.bit43 ^ state.bit3;
        // bit88 = bit17 ^ (bit88 | bit38). In lanes where bit38 is set the OR is 1 and the result
        // is ~bit17; elsewhere it is bit17 ^ bit88.
        state.bit88 = state.bit88 | state.bit38;
        state.bit88 = state.bit17 ^ state.bit88;
        state.bit143 = state.bit38 | state.bit143;
        state.bit143 = state.bit104 ^ state.bit143;
        state.bit143 = state.bit132 | state.bit143;
        // bit100 takes in bit57 ^ bit38, built from the incoming bit57, before both bit57 and
        // bit104 are reused as scratch.
        state.bit104 = state.bit57 ^ state.bit38;
        state.bit100 ^= state.bit104;
        state.bit104 = state.bit38 & ~state.bit164;
        state.bit104 = state.bit157 ^ state.bit104;
        state.bit90 = state.bit90 | state.bit38;
        state.bit90 = state.bit96 ^ state.bit90;
        state.bit17 = state.bit68 | state.bit38;
        state.bit17 = state.bit132 | state.bit17;
        state.bit138 = state.bit38 & state.bit43;
        state.bit166 = state.bit138 & ~state.bit54;
        // bit30 ^ (bit38 & bit30) is bit30 & ~bit38. With bit30=1010 and bit38=1100, the AND is
        // 1000 and the XOR gives 0010.
        state.bit142 = state.bit38 & state.bit30;
        state.bit142 = state.bit30 ^ state.bit142;
        state.bit144 = state.bit142 ^ state.bit144;
        state.bit142 = state.bit38 & ~state.bit91;
        state.bit142 = state.bit43 ^ state.bit142;
        state.bit19 = state.bit142 ^ state.bit19;
        state.bit19 = state.bit76 | state.bit19;
        state.bit146 = state.bit38 & state.bit146;
        state.bit146 = state.bit126 ^ state.bit146;
        // bit142 builds bit92 ^ (bit133 & ~bit38), clears the bit132 lanes, XORs in bit113, keeps
        // only the bit56 lanes of the complement and XORs in bit100. The whole result is folded
        // into bit112.
        state.bit142 = state.bit133 & ~state.bit38;
        state.bit142 = state.bit92 ^ state.bit142;
        state.bit142 = state.bit142 & ~state.bit132;
        state.bit142 = state.bit113 ^ state.bit142;
        state.bit142 = state.bit56 & ~state.bit142;
        state.bit142 = state.bit100 ^ state.bit142;
        state.bit112 = state.bit142 ^ state.bit112;
        state.bit142 = state.bit38 & state.bit30;
        state.bit142 = state.bit142 & ~state.bit54;
        // This bit100 chain ends with an OR against bit46, so every lane where bit46 is set comes
        // out 1.
        state.bit100 = state.bit38 & ~state.bit30;
        state.bit100 = state.bit43 ^ state.bit100;
        state.bit100 = state.bit100 & ~state.bit54;
        state.bit100 = state.bit104 ^ state.bit100;
        state.bit100 = state.bit100 & ~state.bit76;
        state.bit100 = state.bit3 ^ state.bit100;
        state.bit100 = state.bit46 | state.bit100;
        state.bit3 = state.bit38 & state.bit126;
        state.bit17 = state.bit3 ^ state.bit17;
        state.bit17 = state.bit56 & state.bit17;
        // bit3 is rebuilt as bit139 ^ (bit38 & ~bit164). bit104 and bit142 then both take this
        // value, one ORed with bit54 and the other XORed.
        state.bit3 = state.bit38 & ~state.bit164;
        state.bit3 = state.bit139 ^ state.bit3;
        state.bit104 = state.bit54 | state.bit3;
        state.bit142 = state.bit3 ^ state.bit142;
        // bit150 is built from its incoming value ORed with bit38, XORed with bit87, masked by
        // ~bit132, and XORed with the rebuilt bit88.
        state.bit150 = state.bit150 | state.bit38;
        state.bit150 = state.bit87 ^ state.bit150;
        state.bit150 = state.bit150 & ~state.bit132;
        state.bit150 = state.bit88 ^ state.bit150;
        state.bit88 = state.bit38 & state.bit164;
        state.bit88 = state.bit139 ^ state.bit88;
        state.bit27 = state.bit88 ^ state.bit27;
        state.bit27 = state.bit76 | state.bit27;
        state.bit27 = state.bit144 ^ state.bit27;
        state.bit27 = state.bit27 | state.bit46;
        // bit144 = bit139 ^ (bit38 & bit157), held until it is combined into bit148 further down.
        state.bit144 = state.bit38 & state.bit157;
        state.bit144 = state.bit139 ^ state.bit144;
        // bit65 starts from its incoming value and is folded into bit143. It is then overwritten
        // with bit157 ^ (bit38 & ~bit139), which feeds bit148 and bit166.
        state.bit65 = state.bit38 & state.bit65;
        state.bit65 = state.bit70 ^ state.bit65;
        state.bit143 ^= state.bit65;
        state.bit65 = state.bit38 & ~state.bit139;
        state.bit65 = state.bit157 ^ state.bit65;
        state.bit148 ^= state.bit65;
        state.bit166 ^= state.bit65;
        state.bit166 = state.bit166 & ~state.bit76;
        // bit57 is rebuilt from its incoming value, gated by bit132, bit90 and bit56, combined
        // with bit143, and then folded into bit51.
        state.bit57 = state.bit57 | state.bit38;
        state.bit57 = state.bit70 ^ state.bit57;
        state.bit57 = state.bit132 | state.bit57;
        state.bit57 ^= state.bit90;
        state.bit57 = state.bit56 & state.bit57;
        state.bit57 ^= state.bit143;
        state.bit51 ^= state.bit57;
        // bit57 is reused as bit91 ^ (bit38 & bit30), reading the incoming bit91. bit91 is then
        // overwritten with a chain that ends ORed with bit46.
        state.bit57 = state.bit38 & state.bit30;
        state.bit57 = state.bit91 ^ state.bit57;
        state.bit91 = state.bit54 & ~state.bit57;
        state.bit91 = state.bit65 ^ state.bit91;
        state.bit91 = state.bit91 & ~state.bit76;
        state.bit91 ^= state.bit142;
        state.bit91 = state.bit46 | state.bit91;
        state.bit57 = state.bit54 | state.bit57;
        state.bit57 = state.bit138 ^ state.bit57;
        state.bit57 = state.bit76 | state.bit57;
        state.bit57 = state.bit148 ^ state.bit57;
        state.bit57 = state.bit57 & ~state.bit46;
        // bit148 = bit144 ^ (bit54 | (bit38 & ~bit66)). It uses the incoming bit66, which is
        // overwritten later in this stage.
        state.bit148 = state.bit38 & ~state.bit66;
        state.bit148 = state.bit54 | state.bit148;
        state.bit148 = state.bit144 ^ state.bit148;
        // Accumulation: bit19 gains bit148, bit100 gains bit19, and bit9 gains bit100. bit9 then
        // gates the bit134 and bit63 terms right below.
        state.bit19 ^= state.bit148;
        state.bit100 ^= state.bit19;
        state.bit9 ^= state.bit100;
        // Combinations of bit9, bit134 and bit63. bit148 and bit138 both equal bit134 & ~bit9,
        // while bit142 = (bit134 & bit9) ^ bit9 reduces to bit9 & ~bit134. With bit9=1100 and
        // bit134=1010, these are 0010, 0010 and 0100.
        state.bit100 = state.bit9 ^ state.bit134;
        state.bit19 = state.bit100 & ~state.bit63;
        state.bit148 = state.bit134 & ~state.bit9;
        state.bit144 = state.bit148 & state.bit63;
        state.bit138 = state.bit134 & ~state.bit9;
        state.bit142 = state.bit134 & state.bit9;
        state.bit142 = state.bit9 ^ state.bit142;
        state.bit19 ^= state.bit142;
        // bit19 keeps the bit89 lanes where the combined term is clear. bit89 here is the value
        // accumulated near the top.
        state.bit19 = state.bit89 & ~state.bit19;
        // bit133 is built through bit126, bit132, bit146, bit56 and bit150 and then taken into
        // bit55, which gates the next stage.
        state.bit133 = state.bit38 & ~state.bit133;
        state.bit133 = state.bit126 ^ state.bit133;
        state.bit133 = state.bit132 | state.bit133;
        state.bit133 ^= state.bit146;
        state.bit133 = state.bit56 & ~state.bit133;
        state.bit133 ^= state.bit150;
        state.bit55 ^= state.bit133;
        // bit55 is combined with the bit31, bit39 and bit63 terms prepared at the start of the
        // method. bit140, bit153, bit179, bit180, bit58, bit147 and bit160 still hold those values
        // here, which is why none of them could be reused in between.
        state.bit140 = state.bit140 & state.bit55;
        state.bit140 = state.bit153 ^ state.bit140;
        state.bit140 = state.bit47 & ~state.bit140;
        state.bit179 = state.bit55 | state.bit179;
        state.bit179 = state.bit153 ^ state.bit179;
        state.bit85 ^= state.bit179;
        state.bit58 = state.bit58 & ~state.bit55;
        state.bit58 = state.bit147 ^ state.bit58;
        state.bit58 = state.bit47 & state.bit58;
        state.bit179 = state.bit180 & state.bit55;
        state.bit179 = state.bit160 ^ state.bit179;
        state.bit140 ^= state.bit179;
        state.bit140 = state.bit89 & ~state.bit140;
        state.bit140 = state.bit85 ^ state.bit140;
        // bit86 takes in bit140, the result of the bit89-gated chain just above, which also
        // carries bit85.
        state.bit86 ^= state.bit140;
        state.bit140 = state.bit55 & state.bit147;
        state.bit140 = state.bit63 ^ state.bit140;
        // Reads the incoming bit8 for the only time. bit187 = bit47 & ~(bit8 ^ (bit55 & ~bit187)),
        // where bit187 still held bit184 ^ bit39 from the top.
        state.bit187 = state.bit55 & ~state.bit187;
        state.bit187 = state.bit8 ^ state.bit187;
        state.bit187 = state.bit47 & ~state.bit187;
        state.bit184 = state.bit184 & state.bit55;
        state.bit184 = state.bit182 ^ state.bit184;
        state.bit184 = state.bit47 & ~state.bit184;
        state.bit184 ^= state.bit140;
        state.bit140 = state.bit183 & state.bit55;
        state.bit140 = state.bit185 ^ state.bit140;
        state.bit140 = state.bit47 & state.bit140;
        state.bit185 = state.bit55 | state.bit63;
        state.bit185 = state.bit95 ^ state.bit185;
        state.bit182 = state.bit55 & ~state.bit95;
        state.bit182 = state.bit155 ^ state.bit182;
        state.bit182 = state.bit47 & state.bit182;
        state.bit182 ^= state.bit185;
        state.bit186 = state.bit186 & ~state.bit55;
        state.bit186 = state.bit147 ^ state.bit186;
        state.bit180 = state.bit55 & ~state.bit180;
        state.bit180 = state.bit63 ^ state.bit180;
        state.bit187 = state.bit180 ^ state.bit187;
        state.bit187 = state.bit89 & ~state.bit187;
        state.bit187 ^= state.bit182;
        // bit56 still holds its incoming value here. It is overwritten only in the bit117 stage,
        // so this XOR must stay ahead of that.
        state.bit187 ^= state.bit56;
        state.bit178 = state.bit55 & ~state.bit178;
        state.bit178 = state.bit95 ^ state.bit178;
        state.bit58 = state.bit178 ^ state.bit58;
        state.bit18 = state.bit18 & state.bit55;
        state.bit18 = state.bit48 ^ state.bit18;
        state.bit140 = state.bit18 ^ state.bit140;
        state.bit140 = state.bit89 & ~state.bit140;
        state.bit140 ^= state.bit184;
        // bit10 takes in the finished bit140 chain, and bit140 is free again afterwards.
        state.bit10 ^= state.bit140;
        state.bit183 = state.bit183 & state.bit55;
        state.bit183 = state.bit181 ^ state.bit183;
        state.bit183 = state.bit47 & ~state.bit183;
        state.bit183 ^= state.bit186;
        state.bit183 = state.bit89 & state.bit183;
        state.bit183 ^= state.bit58;
        // bit124 is updated here, its only update. Every bit124 mask above used the incoming
        // value, while the masks in the final bit26 stage use this new one.
        state.bit124 ^= state.bit183;
        state.bit96 = state.bit38 & ~state.bit96;
        state.bit96 = state.bit68 ^ state.bit96;
        state.bit96 = state.bit96 & ~state.bit132;
        state.bit68 = state.bit38 & ~state.bit30;
        state.bit68 = state.bit139 ^ state.bit68;
        state.bit68 = state.bit68 & state.bit54;
        state.bit68 ^= state.bit131;
        // bit131 here starts as bit125 ^ (bit38 & ~bit164) and flows into bit104, then bit166,
        // then bit57, and finally into bit129. From that point, reads of bit129 see the updated
        // word, unlike the masked bit0 built near the top.
        state.bit131 = state.bit38 & ~state.bit164;
        state.bit131 = state.bit125 ^ state.bit131;
        state.bit104 ^= state.bit131;
        state.bit166 ^= state.bit104;
        state.bit57 ^= state.bit166;
        state.bit129 ^= state.bit57;
        state.bit125 = state.bit38 & state.bit125;
        state.bit125 = state.bit30 ^ state.bit125;
        state.bit125 = state.bit54 | state.bit125;
        state.bit125 ^= state.bit3;
        state.bit125 = state.bit125 & ~state.bit76;
        state.bit125 ^= state.bit68;
        state.bit91 ^= state.bit125;
        // bit121 takes in bit91. Then bit91 and bit125 are reused as bit121 | bit33 and bit154 &
        // ~bit121.
        state.bit121 ^= state.bit91;
        state.bit91 = state.bit121 | state.bit33;
        state.bit125 = state.bit154 & ~state.bit121;
        // bit66 = bit127 ^ (bit38 & ~bit66), built from the incoming bit66 and bit127. The chain
        // through bit128 and bit27 ends in bit61, which gates the following stage.
        state.bit66 = state.bit38 & ~state.bit66;
        state.bit66 = state.bit127 ^ state.bit66;
        state.bit128 ^= state.bit66;
        state.bit128 = state.bit76 | state.bit128;
        state.bit128 ^= state.bit111;
        state.bit27 ^= state.bit128;
        state.bit61 ^= state.bit27;
        // bit27 and bit57 both start as bit61 & ~bit7, and bit128, bit66, bit48 and bit185 all
        // start as bit61 & bit7. They then diverge through different XORs.
        state.bit27 = state.bit61 & ~state.bit7;
        state.bit128 = state.bit61 & state.bit7;
        state.bit128 = state.bit37 ^ state.bit128;
        state.bit111 = state.bit61 & state.bit137;
        state.bit66 = state.bit61 & state.bit7;
        state.bit66 = state.bit141 ^ state.bit66;
        state.bit127 = state.bit31 & ~state.bit61;
        state.bit68 = state.bit61 & ~state.bit15;
        state.bit3 = state.bit61 & state.bit78;
        state.bit3 = state.bit137 ^ state.bit3;
        state.bit57 = state.bit61 & ~state.bit7;
        state.bit57 = state.bit137 ^ state.bit57;
        state.bit166 = state.bit61 & ~state.bit37;
        state.bit166 = state.bit141 ^ state.bit166;
        state.bit104 = state.bit52 ^ state.bit61;
        // bit131 = bit61 | bit31, so bit139 reduces to bit61 & ~bit31. Likewise bit186 = bit61 &
        // bit31, so bit181 reduces to bit31 & ~bit61. With bit61=1100 and bit31=1010: bit131=1110,
        // bit139=0100, bit186=1000, bit181=0010.
        state.bit131 = state.bit61 | state.bit31;
        state.bit139 = state.bit131 & ~state.bit31;
        state.bit183 = state.bit15 | state.bit131;
        state.bit58 = state.bit131 & ~state.bit15;
        state.bit186 = state.bit61 & state.bit31;
        state.bit181 = state.bit31 & ~state.bit186;
        state.bit140 = state.bit181 & ~state.bit15;
        state.bit184 = state.bit15 | state.bit181;
        state.bit18 = state.bit141 ^ state.bit61;
        state.bit48 = state.bit61 & state.bit7;
        state.bit178 = state.bit61 ^ state.bit31;
        state.bit95 = state.bit61 & ~state.bit137;
        state.bit95 = state.bit7 ^ state.bit95;
        state.bit52 = state.bit61 & ~state.bit52;
        state.bit52 = state.bit37 ^ state.bit52;
        state.bit182 = state.bit61 & state.bit78;
        state.bit182 = state.bit7 ^ state.bit182;
        state.bit180 = state.bit61 & ~state.bit31;
        state.bit180 = state.bit180 & ~state.bit15;
        state.bit147 = state.bit61 & state.bit165;
        state.bit147 = state.bit137 ^ state.bit147;
        state.bit185 = state.bit61 & state.bit7;
        state.bit185 = state.bit137 ^ state.bit185;
        // bit137 is reused only after its role as bit7 & bit37 ended in bit147 and bit185 just
        // above.
        state.bit137 = state.bit38 & ~state.bit30;
        state.bit137 = state.bit113 ^ state.bit137;
        state.bit96 ^= state.bit137;
        state.bit17 = state.bit96 ^ state.bit17;
        // bit29 takes in bit17. The next block gates its terms by bit29, masks them by bit53 and
        // then by bit45.
        state.bit29 ^= state.bit17;
        state.bit17 = state.bit29 & ~state.bit7;
        state.bit17 = state.bit128 ^ state.bit17;
        state.bit182 = state.bit182 & ~state.bit29;
        state.bit182 = state.bit18 ^ state.bit182;
        state.bit18 = state.bit111 & ~state.bit29;
        state.bit18 = state.bit37 ^ state.bit18;
        // An AND-NOT with bit53 clears the lanes where bit53 is set. The ORs with bit53 further
        // down, for bit166 and bit27, force ones there instead.
        state.bit18 = state.bit18 & ~state.bit53;
        state.bit147 = state.bit147 & ~state.bit29;
        state.bit147 = state.bit48 ^ state.bit147;
        state.bit141 = state.bit141 | state.bit29;
        state.bit141 = state.bit66 ^ state.bit141;
        state.bit141 = state.bit141 & ~state.bit53;
        state.bit66 = state.bit185 & ~state.bit29;
        state.bit66 = state.bit78 ^ state.bit66;
        state.bit66 = state.bit66 & ~state.bit53;
        state.bit78 = state.bit165 & ~state.bit29;
        state.bit78 = state.bit185 ^ state.bit78;
        state.bit78 = state.bit78 & ~state.bit53;
        state.bit78 = state.bit147 ^ state.bit78;
        state.bit78 = state.bit45 & ~state.bit78;
        state.bit147 = state.bit29 & ~state.bit7;
        state.bit147 ^= state.bit165;
        state.bit165 = state.bit3 & ~state.bit29;
        state.bit165 = state.bit52 ^ state.bit165;
        state.bit66 = state.bit165 ^ state.bit66;
        state.bit66 = state.bit45 & ~state.bit66;
        state.bit165 = state.bit21 & ~state.bit29;
        state.bit52 = state.bit29 | state.bit104;
        state.bit52 = state.bit52 & ~state.bit53;
        state.bit166 = state.bit166 | state.bit29;
        state.bit166 = state.bit57 ^ state.bit166;
        state.bit166 = state.bit53 | state.bit166;
        state.bit166 ^= state.bit17;
        state.bit78 = state.bit166 ^ state.bit78;
        // bit2 takes in bit78, and bit78 is then reused for new bit29 and bit27 terms.
        state.bit2 ^= state.bit78;
        state.bit78 = state.bit29 & state.bit27;
        state.bit78 = state.bit78 & ~state.bit53;
        state.bit78 = state.bit147 ^ state.bit78;
        state.bit78 = state.bit45 & ~state.bit78;
        state.bit147 = state.bit95 & ~state.bit29;
        state.bit147 = state.bit128 ^ state.bit147;
        state.bit52 = state.bit147 ^ state.bit52;
        state.bit66 = state.bit52 ^ state.bit66;
        // bit159 takes in bit66. The updated bit159 becomes a mask in the bit23 and bit76 stages.
        state.bit159 ^= state.bit66;
        state.bit111 = state.bit29 & ~state.bit111;
        state.bit111 = state.bit95 ^ state.bit111;
        state.bit18 ^= state.bit111;
        state.bit104 = state.bit29 & ~state.bit104;
        state.bit104 = state.bit128 ^ state.bit104;
        state.bit141 = state.bit104 ^ state.bit141;
        state.bit141 = state.bit45 & ~state.bit141;
        state.bit141 = state.bit18 ^ state.bit141;
        // bit4 takes in bit141. The updated bit4 is split against bit50 in the bit23 stage and
        // used again in the final stage.
        state.bit4 ^= state.bit141;
        state.bit27 = state.bit29 & state.bit27;
        state.bit27 = state.bit3 ^ state.bit27;
        state.bit27 = state.bit53 | state.bit27;
        state.bit27 = state.bit182 ^ state.bit27;
        state.bit78 = state.bit27 ^ state.bit78;
        state.bit22 ^= state.bit78;
        // Splits lanes by bit187 and bit22. bit78 is their OR, bit27 their XOR, and bit182 =
        // bit187 & ~bit22; bit3 = bit182 | bit22 reduces to the OR. bit141 = bit22 & ~bit187, so
        // bit18 = bit22 & ~bit141 equals bit22 & bit187, as does bit104. With bit187=1100 and
        // bit22=1010, these give 1110, 0110, 0100, 1110, 0010, 1000 and 1000.
        state.bit78 = state.bit187 | state.bit22;
        state.bit27 = state.bit187 ^ state.bit22;
        state.bit182 = state.bit187 & ~state.bit22;
        state.bit3 = state.bit182 | state.bit22;
        state.bit141 = state.bit22 & ~state.bit187;
        state.bit18 = state.bit22 & ~state.bit141;
        state.bit104 = state.bit22 & state.bit187;
        // bit0 still holds the bit129-masked value from the top. bit71 and bit114 carry it through
        // the incoming bit117 and bit94 into bit102, and from there into bit44.
        state.bit71 = state.bit0 ^ state.bit71;
        state.bit114 ^= state.bit71;
        state.bit114 = state.bit117 & ~state.bit114;
        state.bit114 = state.bit94 ^ state.bit114;
        state.bit102 ^= state.bit114;
        state.bit44 ^= state.bit102;
        // bit114 and bit102 both become bit44 & ~bit132 & ~bit122 here, since both read the bit102
        // set just before. They diverge afterwards.
        state.bit102 = state.bit44 & ~state.bit132;
        state.bit114 = state.bit102 & ~state.bit122;
        state.bit102 = state.bit102 & ~state.bit122;
        state.bit94 = state.bit132 | state.bit44;
        // (bit122 | bit94) ^ bit94 is bit122 & ~bit94. With bit122=1100 and bit94=1010, the OR
        // 1110 XORed with 1010 gives 0100.
        state.bit71 = state.bit122 | state.bit94;
        state.bit71 ^= state.bit94;
        state.bit82 ^= state.bit71;
        // The ORs with bit36 and bit108 here and below force lanes to 1 where those words are set.
        // bit36 keeps its incoming value until it takes in bit56 in the bit117 stage.
        state.bit82 = state.bit36 | state.bit82;
        state.bit71 = state.bit94 & ~state.bit132;
        state.bit71 = state.bit122 | state.bit71;
        state.bit102 = state.bit94 ^ state.bit102;
        state.bit102 = state.bit56 & ~state.bit102;
        state.bit102 = state.bit132 ^ state.bit102;
        state.bit162 ^= state.bit102;
        state.bit162 = state.bit108 | state.bit162;
        state.bit102 = state.bit132 & ~state.bit44;
        state.bit99 ^= state.bit102;
        state.bit99 = state.bit56 & state.bit99;
        state.bit82 ^= state.bit99;
        state.bit82 = state.bit82 & ~state.bit108;
        state.bit99 = state.bit102 & ~state.bit122;
        state.bit99 = state.bit99 & ~state.bit56;
        state.bit99 = state.bit36 | state.bit99;
        state.bit102 = state.bit102 & ~state.bit122;
        state.bit102 = state.bit94 ^ state.bit102;
        state.bit101 ^= state.bit102;
        state.bit101 = state.bit36 | state.bit101;
        // bit0 is reused here: its bit129-masked value was last read above, and it now holds bit94
        // ^ (bit122 | (bit44 ^ bit132)).
        state.bit102 = state.bit44 ^ state.bit132;
        state.bit0 = state.bit122 | state.bit102;
        state.bit0 = state.bit94 ^ state.bit0;
        state.bit128 = state.bit56 & ~state.bit0;
        state.bit114 = state.bit102 ^ state.bit114;
        state.bit114 = state.bit56 | state.bit114;
        state.bit111 = state.bit44 & state.bit132;
        state.bit72 ^= state.bit111;
        state.bit72 = state.bit36 | state.bit72;
        state.bit95 = state.bit111 & ~state.bit122;
        state.bit95 = state.bit94 ^ state.bit95;
        state.bit95 = state.bit36 | state.bit95;
        // The same OR-then-XOR reduction gives bit66 = bit122 & ~bit111 before bit163 takes it in.
        state.bit66 = state.bit122 | state.bit111;
        state.bit66 = state.bit111 ^ state.bit66;
        state.bit163 ^= state.bit66;
        state.bit163 = state.bit36 | state.bit163;
        state.bit66 = state.bit111 & state.bit56;
        state.bit52 = state.bit122 | state.bit111;
        state.bit52 = state.bit102 ^ state.bit52;
        state.bit66 ^= state.bit52;
        state.bit99 ^= state.bit66;
        state.bit66 = state.bit132 & ~state.bit111;
        state.bit52 = state.bit122 | state.bit66;
        state.bit52 = state.bit56 & ~state.bit52;
        state.bit147 = state.bit122 | state.bit66;
        state.bit147 = state.bit94 ^ state.bit147;
        state.bit52 ^= state.bit147;
        state.bit95 ^= state.bit52;
        state.bit95 = state.bit95 & ~state.bit108;
        state.bit71 ^= state.bit66;
        // Accumulation into bit23: bit156 gains bit71, bit72 gains bit156, bit162 gains bit72, and
        // bit23 gains bit162. bit23 then gates the following stage.
        state.bit156 ^= state.bit71;
        state.bit72 ^= state.bit156;
        state.bit162 ^= state.bit72;
        state.bit23 ^= state.bit162;
        // bit23 is combined with the bit61 and bit31 terms from the bit61 stage (bit139, bit186,
        // bit131, bit178, bit127) and gated by bit7 and bit39.
        state.bit162 = state.bit139 ^ state.bit23;
        state.bit72 = state.bit15 | state.bit162;
        // bit162 ^ (bit162 & bit15) reduces to bit162 & ~bit15 before the bit7 gate.
        state.bit156 = state.bit162 & state.bit15;
        state.bit156 = state.bit162 ^ state.bit156;
        state.bit156 = state.bit7 & ~state.bit156;
        state.bit162 = state.bit23 & ~state.bit186;
        state.bit162 = state.bit131 ^ state.bit162;
        state.bit68 ^= state.bit162;
        state.bit68 = state.bit7 & ~state.bit68;
        state.bit66 = state.bit23 & state.bit178;
        state.bit66 = state.bit131 ^ state.bit66;
        state.bit66 = state.bit15 | state.bit66;
        state.bit52 = state.bit23 & ~state.bit131;
        state.bit52 = state.bit127 ^ state.bit52;
        state.bit72 ^= state.bit52;
        state.bit72 = state.bit7 & ~state.bit72;
        state.bit52 = state.bit23 & state.bit61;
        state.bit66 = state.bit52 ^ state.bit66;
        state.bit72 ^= state.bit66;
        state.bit72 = state.bit39 & state.bit72;
        state.bit66 = state.bit23 & ~state.bit186;
        state.bit66 = state.bit127 ^ state.bit66;
        state.bit180 ^= state.bit66;
        state.bit68 ^= state.bit180;
        state.bit68 = state.bit39 & state.bit68;
        state.bit180 = state.bit23 & state.bit61;
        state.bit180 = state.bit31 ^ state.bit180;
        state.bit140 = state.bit180 ^ state.bit140;
        state.bit140 = state.bit7 & state.bit140;
        state.bit180 = state.bit23 & ~state.bit131;
        state.bit180 = state.bit139 ^ state.bit180;
        state.bit140 ^= state.bit180;
        state.bit140 = state.bit39 & ~state.bit140;
        state.bit178 = state.bit23 & ~state.bit178;
        state.bit178 = state.bit186 ^ state.bit178;
        state.bit58 = state.bit178 ^ state.bit58;
        state.bit178 = state.bit23 & state.bit131;
        state.bit178 = state.bit181 ^ state.bit178;
        state.bit184 ^= state.bit178;
        state.bit184 = state.bit7 & state.bit184;
        // bit83 still holds bit15 | bit31 from the very start, and bit81 holds bit7 & ~(bit31 &
        // bit15). Both are folded into bit140, followed by the still-incoming bit122.
        state.bit83 ^= state.bit178;
        state.bit81 ^= state.bit83;
        state.bit140 ^= state.bit81;
        state.bit140 ^= state.bit122;
        // bit61 ^ (bit23 & bit61) reduces to bit61 & ~bit23, which is then masked by bit15.
        state.bit81 = state.bit23 & state.bit61;
        state.bit81 = state.bit61 ^ state.bit81;
        state.bit81 = state.bit81 & state.bit15;
        state.bit81 = state.bit7 & ~state.bit81;
        state.bit81 ^= state.bit58;
        // bit131 ^ (bit23 & ~bit131) equals bit131 | bit23, since the two terms share no set bit.
        state.bit58 = state.bit23 & ~state.bit131;
        state.bit58 = state.bit131 ^ state.bit58;
        state.bit183 ^= state.bit58;
        state.bit183 = state.bit7 & state.bit183;
        state.bit183 = state.bit39 & ~state.bit183;
        state.bit183 ^= state.bit81;
        // bit32 takes in bit183. Its incoming value was used only for the bit120 mask near the
        // top, and every read from here on sees the updated word.
        state.bit32 ^= state.bit183;
        // bit183, bit81 and bit58 all start as bit32 & ~bit159 and diverge later. bit131 = (bit159
        // | bit32) ^ bit32 reduces to bit159 & ~bit32, and bit83 is the plain OR.
        state.bit183 = state.bit32 & ~state.bit159;
        state.bit81 = state.bit32 & ~state.bit159;
        state.bit58 = state.bit32 & ~state.bit159;
        state.bit131 = state.bit159 | state.bit32;
        state.bit131 = state.bit32 ^ state.bit131;
        state.bit83 = state.bit159 | state.bit32;
        state.bit178 = state.bit23 & ~state.bit61;
        state.bit178 = state.bit139 ^ state.bit178;
        state.bit139 = state.bit178 ^ state.bit15;
        state.bit184 = state.bit139 ^ state.bit184;
        state.bit68 = state.bit184 ^ state.bit68;
        state.bit50 ^= state.bit68;
        // Splits lanes by bit50 and bit4: bit68 is the OR, bit184 the AND, and bit139 the XOR.
        // bit181 = bit4 & ~bit50, bit186 = bit4 & ~bit181 (again the AND), bit180 = bit50 & ~bit4,
        // and bit66 = bit4 | bit180 (again the OR). With bit50=1100 and bit4=1010: 1110, 1000,
        // 0110, 0010, 1000, 0100 and 1110.
        state.bit68 = state.bit4 | state.bit50;
        state.bit184 = state.bit50 & state.bit4;
        state.bit139 = state.bit50 ^ state.bit4;
        state.bit181 = state.bit4 & ~state.bit50;
        state.bit186 = state.bit4 & ~state.bit181;
        state.bit180 = state.bit50 & ~state.bit4;
        state.bit66 = state.bit4 | state.bit180;
        state.bit178 = state.bit15 | state.bit178;
        state.bit178 = state.bit162 ^ state.bit178;
        state.bit156 = state.bit178 ^ state.bit156;
        state.bit72 = state.bit156 ^ state.bit72;
        // bit54 takes in bit72, its only update. Every bit54 mask in the bit38 stage used the
        // incoming value.
        state.bit54 ^= state.bit72;
        state.bit71 = state.bit56 | state.bit71;
        state.bit71 = state.bit0 ^ state.bit71;
        state.bit71 = state.bit71 & ~state.bit36;
        state.bit111 = state.bit56 | state.bit111;
        state.bit163 ^= state.bit111;
        state.bit163 = state.bit108 | state.bit163;
        state.bit163 ^= state.bit99;
        // bit117 takes in bit163, its only update. The earlier reads feeding bit19 and bit114 used
        // the incoming word. The next block gates its terms by bit117, bit134, bit11, bit161 and
        // bit41.
        state.bit117 ^= state.bit163;
        state.bit163 = state.bit117 & ~state.bit134;
        state.bit99 = state.bit163 & ~state.bit11;
        state.bit99 = state.bit117 ^ state.bit99;
        state.bit111 = state.bit161 | state.bit99;
        state.bit111 = state.bit117 ^ state.bit111;
        state.bit111 = state.bit41 | state.bit111;
        // bit56 and bit0 both become bit163 & ~bit161. This is where bit56's incoming value is
        // finally replaced.
        state.bit56 = state.bit163 & ~state.bit161;
        state.bit0 = state.bit163 & ~state.bit161;
        state.bit158 = state.bit117 & ~state.bit158;
        state.bit158 = state.bit1 ^ state.bit158;
        // bit129 here is the updated value, so bit1 = bit129 & bit158 depends on the bit38-stage
        // result that was folded into bit129.
        state.bit1 = state.bit129 & state.bit158;
        state.bit72 = state.bit117 | state.bit67;
        state.bit72 = state.bit72 & ~state.bit129;
        state.bit72 ^= state.bit158;
        state.bit158 = state.bit134 & ~state.bit117;
        state.bit156 = state.bit158 & ~state.bit11;
        state.bit178 = state.bit156 & ~state.bit161;
        state.bit156 = state.bit161 | state.bit156;
        state.bit130 = state.bit117 | state.bit130;
        state.bit130 = state.bit64 ^ state.bit130;
        state.bit1 ^= state.bit130;
        // bit130 = bit134 | bit117, and bit127 = (bit161 | bit130) ^ bit130 reduces to bit161 &
        // ~bit130. bit52, bit147 and bit17 each later start from bit130 & ~bit11.
        state.bit130 = state.bit134 | state.bit117;
        state.bit162 = state.bit11 | state.bit130;
        state.bit127 = state.bit161 | state.bit130;
        state.bit127 = state.bit130 ^ state.bit127;
        state.bit52 = state.bit130 & ~state.bit11;
        state.bit52 = state.bit134 ^ state.bit52;
        state.bit0 = state.bit52 ^ state.bit0;
        state.bit0 = state.bit41 | state.bit0;
        state.bit52 = state.bit130 & ~state.bit11;
        state.bit147 = state.bit130 & ~state.bit11;
        state.bit94 = state.bit130 & ~state.bit117;
        state.bit166 = state.bit11 | state.bit94;
        state.bit166 = state.bit163 ^ state.bit166;
        state.bit17 = state.bit130 & ~state.bit11;
        state.bit17 = state.bit161 | state.bit17;
        state.bit168 = state.bit117 & state.bit168;
        state.bit168 = state.bit129 & ~state.bit168;
        state.bit57 = state.bit134 & state.bit117;
        state.bit185 = state.bit57 & ~state.bit11;
        state.bit185 = state.bit117 ^ state.bit185;
        state.bit48 = state.bit161 | state.bit185;
        state.bit185 = state.bit185 & state.bit161;
        state.bit185 = state.bit117 ^ state.bit185;
        state.bit185 = state.bit41 | state.bit185;
        state.bit96 = state.bit117 & ~state.bit57;
        state.bit137 = state.bit11 | state.bit96;
        state.bit137 = state.bit130 ^ state.bit137;
        state.bit156 = state.bit137 ^ state.bit156;
        state.bit111 ^= state.bit156;
        state.bit147 = state.bit96 ^ state.bit147;
        state.bit73 ^= state.bit147;
        state.bit73 = state.bit73 & ~state.bit41;
        state.bit73 = state.bit127 ^ state.bit73;
        state.bit73 = state.bit112 & ~state.bit73;
        state.bit178 = state.bit57 ^ state.bit178;
        state.bit127 = state.bit57 & ~state.bit11;
        state.bit127 = state.bit158 ^ state.bit127;
        state.bit158 = state.bit11 | state.bit117;
        state.bit158 = state.bit130 ^ state.bit158;
        state.bit158 = state.bit161 & ~state.bit158;
        state.bit158 = state.bit117 ^ state.bit158;
        state.bit158 = state.bit158 & ~state.bit41;
        state.bit6 = state.bit6 & ~state.bit117;
        state.bit74 = state.bit117 & state.bit74;
        state.bit74 = state.bit98 ^ state.bit74;
        state.bit74 = state.bit129 & state.bit74;
        state.bit74 = state.bit176 ^ state.bit74;
        state.bit74 = state.bit161 | state.bit74;
        state.bit74 ^= state.bit1;
        // Second update of bit42. The early gated block used the first updated value; reads from
        // here on, including the final stage, see this one.
        state.bit42 ^= state.bit74;
        // Uses bit186 (bit4 & bit50) and bit180 (bit50 & ~bit4) from the bit50/bit4 split. bit74
        // is ORed with the updated bit124 and receives its last change on the final line of the
        // method.
        state.bit74 = state.bit42 & ~state.bit186;
        state.bit74 = state.bit50 ^ state.bit74;
        state.bit74 = state.bit124 | state.bit74;
        state.bit1 = state.bit42 & ~state.bit180;
        // bit176 = bit134 ^ bit117, using the updated bit117; it seeds bit98, bit162, bit182 and
        // bit52.
        state.bit176 = state.bit134 ^ state.bit117;
        state.bit98 = state.bit176 & ~state.bit11;
        state.bit98 = state.bit57 ^ state.bit98;
        state.bit48 ^= state.bit98;
        state.bit185 ^= state.bit48;
        state.bit162 ^= state.bit176;
        state.bit17 ^= state.bit162;
        state.bit0 ^= state.bit17;
        state.bit73 ^= state.bit0;
        state.bit14 ^= state.bit73;
        // bit14 has just taken in bit73. bit73 = bit187 ^ (bit14 & bit187) reduces to bit187 &
        // ~bit14, bit48 = bit187 ^ (bit14 & ~bit187) reduces to bit187 | bit14, and bit156 reduces
        // to bit27 & ~bit14. With bit14=1100 and bit187=1010: bit73=0010, bit48=1110.
        state.bit73 = state.bit14 & state.bit187;
        state.bit73 = state.bit187 ^ state.bit73;
        state.bit0 = state.bit78 ^ state.bit14;
        state.bit17 = state.bit14 & state.bit187;
        state.bit17 = state.bit22 ^ state.bit17;
        state.bit162 = state.bit14 & state.bit141;
        state.bit48 = state.bit14 & ~state.bit187;
        state.bit48 = state.bit187 ^ state.bit48;
        state.bit98 = state.bit14 & state.bit22;
        state.bit98 = state.bit141 ^ state.bit98;
        state.bit57 = state.bit14 & state.bit182;
        state.bit57 = state.bit3 ^ state.bit57;
        state.bit3 = state.bit14 & state.bit3;
        state.bit3 = state.bit104 ^ state.bit3;
        state.bit130 = state.bit14 & ~state.bit27;
        state.bit130 = state.bit141 ^ state.bit130;
        state.bit147 = state.bit14 & ~state.bit187;
        state.bit147 = state.bit22 ^ state.bit147;
        state.bit96 = state.bit14 & ~state.bit187;
        state.bit96 = state.bit182 ^ state.bit96;
        state.bit156 = state.bit14 & state.bit27;
        state.bit156 = state.bit27 ^ state.bit156;
        state.bit137 = state.bit14 & ~state.bit78;
        state.bit137 = state.bit104 ^ state.bit137;
        state.bit104 = state.bit14 & state.bit187;
        state.bit104 = state.bit182 ^ state.bit104;
        // bit182 is rebuilt from bit176 and bit163, folded into bit56, and masked by bit41 and
        // bit112, ending in bit36. A second bit182 chain ends in bit105.
        state.bit182 = state.bit176 & ~state.bit11;
        state.bit182 = state.bit163 ^ state.bit182;
        state.bit56 ^= state.bit182;
        state.bit56 = state.bit56 & ~state.bit41;
        state.bit56 = state.bit112 & ~state.bit56;
        state.bit182 = state.bit161 | state.bit176;
        state.bit182 = state.bit99 ^ state.bit182;
        state.bit182 = state.bit182 & ~state.bit41;
        state.bit182 ^= state.bit178;
        state.bit182 = state.bit112 & state.bit182;
        state.bit182 ^= state.bit111;
        state.bit105 ^= state.bit182;
        state.bit52 = state.bit176 ^ state.bit52;
        state.bit52 = state.bit161 | state.bit52;
        state.bit52 ^= state.bit166;
        state.bit158 ^= state.bit52;
        state.bit56 ^= state.bit158;
        state.bit36 ^= state.bit56;
        // bit172, bit93, bit119 and bit173 are built from their incoming values, gated by bit117
        // and bit129 and ORed with bit161. The bit173 chain ends in bit38.
        state.bit172 = state.bit172 & ~state.bit117;
        state.bit93 = state.bit117 & state.bit93;
        state.bit93 = state.bit129 & state.bit93;
        state.bit119 = state.bit117 & ~state.bit119;
        state.bit119 = state.bit177 ^ state.bit119;
        state.bit119 = state.bit129 & state.bit119;
        state.bit119 ^= state.bit6;
        state.bit119 = state.bit161 | state.bit119;
        state.bit173 = state.bit117 & state.bit173;
        state.bit173 = state.bit97 ^ state.bit173;
        state.bit173 = state.bit129 & state.bit173;
        state.bit173 ^= state.bit172;
        state.bit173 = state.bit161 | state.bit173;
        state.bit173 ^= state.bit72;
        // Second and last update of bit38. All the bit38 gating above used the first updated
        // value.
        state.bit38 ^= state.bit173;
        state.bit173 = state.bit161 | state.bit117;
        state.bit173 = state.bit127 ^ state.bit173;
        state.bit173 = state.bit41 | state.bit173;
        state.bit174 = state.bit117 & ~state.bit174;
        state.bit174 = state.bit60 ^ state.bit174;
        state.bit60 = state.bit11 | state.bit117;
        state.bit60 = state.bit161 | state.bit60;
        state.bit60 = state.bit94 ^ state.bit60;
        state.bit173 ^= state.bit60;
        state.bit173 = state.bit112 & ~state.bit173;
        state.bit173 = state.bit185 ^ state.bit173;
        // bit76 takes in bit173, its only update. The bit76 masks in the bit38 stage used the
        // incoming value.
        state.bit76 = state.bit173 ^ state.bit76;
        // bit173 = bit32 | bit76. bit185 and the next bit173 both become bit159 | bit32 | bit76,
        // and the XOR with bit76 turns bit173 into (bit159 | bit32) & ~bit76. With bit159=0001,
        // bit32=1010 and bit76=1100, the OR is 1111 and the result 0011.
        state.bit173 = state.bit32 | state.bit76;
        state.bit185 = state.bit159 | state.bit173;
        state.bit173 = state.bit159 | state.bit173;
        state.bit173 = state.bit76 ^ state.bit173;
        // bit60 = bit76 ^ bit32. bit94, bit127 and bit72 then combine it with bit159 as OR,
        // AND-NOT and XOR.
        state.bit60 = state.bit76 ^ state.bit32;
        state.bit94 = state.bit159 | state.bit60;
        state.bit127 = state.bit60 & ~state.bit159;
        state.bit72 = state.bit60 ^ state.bit159;
        // bit172 = bit32 & ~bit76, so bit32 & ~bit172 is bit32 & bit76, and bit97 becomes ((bit32
        // & bit76) | bit159) ^ bit172.
        state.bit172 = state.bit32 & ~state.bit76;
        state.bit97 = state.bit32 & ~state.bit172;
        state.bit97 = state.bit159 | state.bit97;
        state.bit97 = state.bit172 ^ state.bit97;
        state.bit183 = state.bit172 ^ state.bit183;
        state.bit127 = state.bit172 ^ state.bit127;
        state.bit6 = state.bit76 & state.bit32;
        state.bit6 = state.bit6 ^ state.bit159;
        // bit177 = bit76 & ~bit32, so bit56 = bit32 | bit177 equals bit32 | bit76.
        state.bit177 = state.bit76 & ~state.bit32;
        state.bit56 = state.bit32 | state.bit177;
        state.bit94 = state.bit56 ^ state.bit94;
        state.bit56 = state.bit56 & ~state.bit159;
        state.bit56 = state.bit76 ^ state.bit56;
        state.bit158 = state.bit159 | state.bit177;
        state.bit158 = state.bit60 ^ state.bit158;
        state.bit60 = state.bit177 & ~state.bit159;
        state.bit58 = state.bit177 ^ state.bit58;
        state.bit171 = state.bit117 & ~state.bit171;
        state.bit171 = state.bit154 ^ state.bit171;
        state.bit171 = state.bit129 & ~state.bit171;
        state.bit171 ^= state.bit174;
        state.bit119 = state.bit171 ^ state.bit119;
        // bit24 takes in bit119, its only update. The read at the top saw the incoming word. From
        // here, bit24 splits the lanes and bit86 gates most results.
        state.bit24 ^= state.bit119;
        state.bit173 = state.bit173 & ~state.bit24;
        state.bit173 = state.bit72 ^ state.bit173;
        state.bit119 = state.bit131 & state.bit24;
        state.bit119 = state.bit83 ^ state.bit119;
        state.bit119 = state.bit86 & ~state.bit119;
        state.bit56 = state.bit24 | state.bit56;
        state.bit81 = state.bit24 & ~state.bit81;
        state.bit81 = state.bit94 ^ state.bit81;
        state.bit131 = state.bit131 & state.bit24;
        state.bit131 = state.bit185 ^ state.bit131;
        state.bit119 = state.bit131 ^ state.bit119;
        state.bit131 = state.bit172 & ~state.bit24;
        state.bit131 = state.bit172 ^ state.bit131;
        state.bit131 = state.bit86 & ~state.bit131;
        state.bit131 ^= state.bit81;
        state.bit158 = state.bit24 & ~state.bit158;
        state.bit158 = state.bit72 ^ state.bit158;
        state.bit83 = state.bit24 & ~state.bit83;
        state.bit83 = state.bit127 ^ state.bit83;
        state.bit83 = state.bit86 & ~state.bit83;
        state.bit83 = state.bit56 ^ state.bit83;
        state.bit172 = state.bit24 & ~state.bit172;
        state.bit172 = state.bit76 ^ state.bit172;
        state.bit172 = state.bit86 & ~state.bit172;
        state.bit172 ^= state.bit173;
        // bit97 is XORed with the updated bit24 before it is combined into bit173 under the bit86
        // gate.
        state.bit97 = state.bit97 ^ state.bit24;
        state.bit173 = state.bit24 & ~state.bit6;
        state.bit173 = state.bit76 ^ state.bit173;
        state.bit173 = state.bit173 & state.bit86;
        state.bit173 = state.bit97 ^ state.bit173;
        state.bit6 = state.bit24 | state.bit6;
        state.bit6 = state.bit72 ^ state.bit6;
        state.bit6 = state.bit86 & ~state.bit6;
        state.bit72 = state.bit32 | state.bit24;
        state.bit58 = state.bit58 & state.bit24;
        state.bit58 = state.bit183 ^ state.bit58;
        state.bit58 = state.bit86 & ~state.bit58;
        state.bit58 = state.bit158 ^ state.bit58;
        state.bit158 = state.bit24 & ~state.bit32;
        state.bit60 = state.bit60 & state.bit24;
        state.bit60 = state.bit32 ^ state.bit60;
        state.bit6 = state.bit60 ^ state.bit6;
        state.bit60 = state.bit24 & ~state.bit32;
        // bit175, bit64 and bit168 chain into bit93, which finally takes in bit44, the value bit44
        // was given in the bit132 stage.
        state.bit175 = state.bit117 & state.bit175;
        state.bit175 = state.bit136 ^ state.bit175;
        state.bit93 = state.bit175 ^ state.bit93;
        state.bit93 = state.bit93 & ~state.bit161;
        state.bit64 = state.bit117 & ~state.bit64;
        state.bit64 = state.bit167 ^ state.bit64;
        state.bit168 = state.bit64 ^ state.bit168;
        state.bit93 = state.bit168 ^ state.bit93;
        state.bit93 ^= state.bit44;
        // bit122 is updated here, only after its last uses as a mask and in bit140; bit114 then
        // reads the new value.
        state.bit122 = state.bit44 & ~state.bit122;
        state.bit122 = state.bit102 ^ state.bit122;
        state.bit114 = state.bit122 ^ state.bit114;
        state.bit71 = state.bit114 ^ state.bit71;
        state.bit95 = state.bit71 ^ state.bit95;
        state.bit115 ^= state.bit95;
        // bit115 has just taken in bit95. bit95 = bit9 & ~bit115, bit114 = bit115 & bit9, bit100 =
        // bit115 & ~bit9, and bit71 = bit115 ^ bit9. With bit9=1100 and bit115=1010, these are
        // 0100, 1000, 0010 and 0110.
        state.bit95 = state.bit9 & ~state.bit115;
        state.bit71 = state.bit134 & state.bit95;
        state.bit114 = state.bit115 & state.bit9;
        state.bit102 = state.bit134 & state.bit114;
        state.bit102 = state.bit95 ^ state.bit102;
        state.bit102 = state.bit63 | state.bit102;
        state.bit95 = state.bit9 | state.bit115;
        state.bit95 = state.bit134 & ~state.bit95;
        state.bit95 = state.bit95 & state.bit63;
        state.bit95 = state.bit100 ^ state.bit95;
        state.bit100 = state.bit115 & ~state.bit9;
        state.bit44 = state.bit134 & state.bit100;
        state.bit44 = state.bit100 ^ state.bit44;
        state.bit44 = state.bit44 & state.bit63;
        state.bit71 = state.bit100 ^ state.bit71;
        state.bit168 = state.bit63 | state.bit71;
        state.bit71 = state.bit71 & state.bit63;
        state.bit100 = state.bit9 | state.bit100;
        state.bit64 = state.bit134 & state.bit100;
        state.bit64 = state.bit114 ^ state.bit64;
        state.bit71 = state.bit64 ^ state.bit71;
        state.bit100 = state.bit100 ^ state.bit134;
        state.bit100 = state.bit63 & state.bit100;
        state.bit100 = state.bit142 ^ state.bit100;
        state.bit100 = state.bit89 & ~state.bit100;
        state.bit142 = state.bit115 & ~state.bit63;
        state.bit142 = state.bit148 ^ state.bit142;
        state.bit142 = state.bit89 & ~state.bit142;
        state.bit142 ^= state.bit71;
        // An AND-NOT with bit112 zeroes the lanes where bit112 is set. The OR with bit112 used for
        // bit148 further down forces ones there instead.
        state.bit142 = state.bit142 & ~state.bit112;
        state.bit71 = state.bit115 ^ state.bit9;
        state.bit144 = state.bit71 ^ state.bit144;
        state.bit144 = state.bit89 & state.bit144;
        state.bit144 ^= state.bit95;
        state.bit95 = state.bit134 & ~state.bit71;
        state.bit95 = state.bit9 ^ state.bit95;
        state.bit148 = state.bit63 | state.bit95;
        state.bit95 = state.bit63 | state.bit95;
        state.bit64 = state.bit134 & ~state.bit71;
        state.bit64 = state.bit115 ^ state.bit64;
        state.bit95 = state.bit64 ^ state.bit95;
        state.bit95 = state.bit89 & ~state.bit95;
        state.bit95 ^= state.bit168;
        state.bit95 = state.bit95 & ~state.bit112;
        state.bit168 = state.bit134 & ~state.bit71;
        state.bit168 = state.bit63 | state.bit168;
        state.bit114 = state.bit134 & ~state.bit115;
        state.bit114 = state.bit71 ^ state.bit114;
        state.bit114 ^= state.bit63;
        state.bit138 = state.bit115 ^ state.bit138;
        state.bit102 = state.bit138 ^ state.bit102;
        state.bit19 ^= state.bit102;
        state.bit95 = state.bit19 ^ state.bit95;
        // bit30 takes in bit95, its only update, and bit17 is then cleared wherever the updated
        // bit30 is set.
        state.bit30 ^= state.bit95;
        state.bit17 = state.bit17 & ~state.bit30;
        state.bit95 = state.bit89 & state.bit138;
        state.bit95 = state.bit114 ^ state.bit95;
        state.bit142 = state.bit95 ^ state.bit142;
        // bit40 takes in bit142, its only update. Its incoming value was used in bit188 and bit120
        // at the top.
        state.bit40 ^= state.bit142;
        // Splits lanes by bit40, bit24 and bit32. bit114 = bit40 & ~bit24, bit167 = bit24 | bit114
        // (which reduces to bit24 | bit40), bit56 = bit24 & ~bit40, and bit127 = bit24 & ~bit56
        // (which reduces to bit24 & bit40). With bit40=1100 and bit24=1010: 0100, 1110, 0010,
        // 1000. bit19 and bit102 both become bit114 & ~bit32.
        state.bit142 = state.bit40 ^ state.bit24;
        state.bit95 = state.bit32 | state.bit40;
        state.bit95 = state.bit142 ^ state.bit95;
        state.bit114 = state.bit40 & ~state.bit24;
        state.bit19 = state.bit114 & ~state.bit32;
        state.bit102 = state.bit114 & ~state.bit32;
        state.bit167 = state.bit24 | state.bit114;
        state.bit175 = state.bit167 & ~state.bit32;
        state.bit136 = state.bit167 & ~state.bit32;
        state.bit136 = state.bit24 ^ state.bit136;
        state.bit60 ^= state.bit114;
        state.bit183 = state.bit114 & ~state.bit32;
        state.bit183 = state.bit24 ^ state.bit183;
        state.bit97 = state.bit40 | state.bit24;
        state.bit72 ^= state.bit97;
        state.bit97 = state.bit40 & ~state.bit32;
        state.bit56 = state.bit24 & ~state.bit40;
        state.bit102 ^= state.bit56;
        state.bit127 = state.bit24 & ~state.bit56;
        state.bit175 ^= state.bit127;
        state.bit81 = state.bit32 | state.bit127;
        state.bit81 = state.bit56 ^ state.bit81;
        state.bit185 = state.bit56 & ~state.bit32;
        state.bit185 ^= state.bit167;
        state.bit167 = state.bit56 ^ state.bit32;
        state.bit94 = state.bit40 & ~state.bit32;
        state.bit94 = state.bit40 ^ state.bit94;
        state.bit171 = state.bit40 & state.bit24;
        state.bit171 = state.bit171 & ~state.bit32;
        state.bit171 ^= state.bit127;
        state.bit148 = state.bit138 ^ state.bit148;
        state.bit148 = state.bit89 & state.bit148;
        state.bit168 = state.bit138 ^ state.bit168;
        state.bit148 ^= state.bit168;
        state.bit148 = state.bit148 | state.bit112;
        state.bit148 = state.bit144 ^ state.bit148;
        // bit12 takes in bit148, the result of the bit89- and bit112-gated chain just above.
        state.bit12 ^= state.bit148;
        state.bit148 = state.bit134 & state.bit115;
        state.bit148 = state.bit71 ^ state.bit148;
        state.bit71 = state.bit63 & state.bit148;
        state.bit71 ^= state.bit138;
        state.bit100 ^= state.bit71;
        state.bit148 = state.bit63 & ~state.bit148;
        state.bit148 ^= state.bit64;
        state.bit148 = state.bit89 & state.bit148;
        state.bit148 ^= state.bit44;
        state.bit148 = state.bit112 | state.bit148;
        state.bit148 ^= state.bit100;
        // bit26 takes in bit148, its only update; its incoming value gated the early bit42 block.
        // The final block splits lanes by bit26, bit4 and bit42 and reuses the bit50/bit4 words
        // prepared earlier.
        state.bit26 ^= state.bit148;
        // bit4 ^ (bit26 & bit4) reduces to bit4 & ~bit26. Below, bit44 and bit100 both end up as
        // bit42 & ~(bit4 ^ (bit26 & bit180)).
        state.bit148 = state.bit26 & state.bit4;
        state.bit148 = state.bit4 ^ state.bit148;
        state.bit148 = state.bit42 & ~state.bit148;
        state.bit100 = state.bit26 & state.bit180;
        state.bit100 = state.bit4 ^ state.bit100;
        state.bit44 = state.bit42 & ~state.bit100;
        state.bit100 = state.bit42 & ~state.bit100;
        state.bit64 = state.bit4 ^ state.bit26;
        state.bit64 = state.bit42 & ~state.bit64;
        // bit139 still holds bit50 ^ bit4, so bit71 reduces to (bit50 ^ bit4) & ~bit26.
        state.bit71 = state.bit26 & state.bit139;
        state.bit71 ^= state.bit139;
        state.bit138 = state.bit42 & ~state.bit26;
        state.bit144 = state.bit26 & state.bit4;
        state.bit144 ^= state.bit186;
        state.bit144 = state.bit42 & ~state.bit144;
        state.bit168 = state.bit26 & ~state.bit180;
        state.bit168 ^= state.bit181;
        state.bit138 ^= state.bit168;
        state.bit148 ^= state.bit168;
        // The mask here uses the updated bit124, so bit148 is zero in every lane where that word
        // is set.
        state.bit148 = state.bit148 & ~state.bit124;
        state.bit168 = state.bit26 & ~state.bit4;
        state.bit168 ^= state.bit181;
        state.bit168 = state.bit42 & state.bit168;
        // By the same reduction, bit127 = bit181 & ~bit26.
        state.bit127 = state.bit26 & state.bit181;
        state.bit127 ^= state.bit181;
        state.bit174 = state.bit26 & ~state.bit181;
        state.bit174 ^= state.bit50;
        state.bit64 = state.bit174 ^ state.bit64;
        state.bit64 = state.bit64 & ~state.bit124;
        // bit68 still holds bit4 | bit50 here, so the result is bit124 | (bit26 & ~(bit4 | bit50)
        // & ~bit42) before bit138 is XORed in.
        state.bit68 = state.bit26 & ~state.bit68;
        state.bit68 = state.bit68 & ~state.bit42;
        state.bit68 = state.bit124 | state.bit68;
        state.bit68 ^= state.bit138;
        state.bit138 = state.bit26 & state.bit50;
        state.bit138 ^= state.bit186;
        state.bit138 = state.bit42 & ~state.bit138;
        state.bit174 = state.bit26 & state.bit4;
        state.bit174 = state.bit42 & ~state.bit174;
        state.bit174 ^= state.bit71;
        state.bit174 = state.bit174 & ~state.bit124;
        state.bit177 = state.bit26 & ~state.bit181;
        state.bit177 = state.bit4 ^ state.bit177;
        // Last steps: bit1, still bit42 & ~bit180 from just after bit42's second update, takes in
        // bit4 ^ (bit26 & ~bit181), and bit74 then takes in bit1.
        state.bit1 ^= state.bit177;
        state.bit74 ^= state.bit1;
    }

    /**
     * Delegates to the private constructor and keeps the given CipherState reference itself, so
     * this instance works on the caller's words, not on a copy of them.
     */
    BitsliceRound(CipherState instance, byte b) {
		this(instance);
	}
}
