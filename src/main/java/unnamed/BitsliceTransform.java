/*
 * Runs one fixed pass of a bitsliced boolean network over the numbered word fields of a
 * CipherState, which the transform holds by reference and updates in place. Each step combines
 * words with AND, OR, XOR or AND-NOT and stores the result in a word, so every bit position is a
 * separate lane and no bit ever influences another position. Some words are scratch and are
 * overwritten many times, while others take a result by XOR and keep it after the call. The
 * outcome depends only on the words as they stand on entry and on the exact order of the steps; in
 * the comments below, "entry value" means a word's value when the method starts.
 */
package unnamed;

/**
 * Holds no data of its own beyond the state reference, so two transforms built on the same
 * CipherState read and write the same words, and each call sees whatever the other left behind.
 */
final class BitsliceTransform implements BlockTransform {

    /**
     * The reference cannot be reassigned, but the object it points to is changed by every
     * apply call, and package code can reach the same words through this field. A null
     * state is stored without a check, and apply would then fail with a
     * NullPointerException at its first field access.
     */
    final CipherState state;

    /**
     * Only reachable from inside the class; the package-level constructor below is how other code
     * builds an instance.
     */
    private BitsliceTransform(CipherState state) {

        this.state = state;
    }

    /**
     * The byte argument is never read, so every value gives the same transform; only the state
     * decides the behaviour.
     */
    BitsliceTransform(CipherState state, byte unused) {
        // Delegating keeps the single assignment of the final field in the private constructor.
        this(state);
    }

    /**
     * Each call starts from the words the previous call left. Calls on one state must not overlap
     * if their combined effect is to match running them one after another, because every step is a
     * separate read and write of shared fields.
     */
    @Override
    public final void apply(byte[] block, byte[] delta) {
        // Bitsliced boolean network over the shared state words; the arguments are not read.
        this.state.w67 = (this.state.w67 &~ this.state.w34);
        // w67 is threaded through XOR, OR and XOR and then folded into w64, which is folded into
        // w45 next. Folding by XOR keeps the target's old bits and flips only those where the
        // source is set: on one lane, w64 = 1 and w67 = 1 give 0, while w67 = 0 leaves w64 as it
        // was.
        this.state.w67 = (this.state.w139 ^ this.state.w67);
        this.state.w67 = (this.state.w105 | this.state.w67);
        this.state.w67 = (this.state.w69 ^ this.state.w67);
        this.state.w64 = (this.state.w67 ^ this.state.w64);
        this.state.w45 = (this.state.w64 ^ this.state.w45);
        // A second chain builds w114 from w2, w94 and w34 and folds it into w96; w2 and w94 are
        // read here in their entry values, since both are overwritten much later.
        this.state.w114 = (this.state.w2 | this.state.w114);
        this.state.w114 = (this.state.w94 ^ this.state.w114);
        this.state.w114 = (this.state.w114 | this.state.w34);
        this.state.w114 = (this.state.w152 ^ this.state.w114);
        this.state.w96 = (this.state.w114 ^ this.state.w96);
        // The AND with w10 zeroes w96 in every lane where w10 is clear, before the XOR with w141;
        // w10 is read in its entry value, since a fold from w118 replaces it much later.
        this.state.w96 = (this.state.w10 & this.state.w96);
        this.state.w96 = (this.state.w141 ^ this.state.w96);
        // w43 receives the finished chain by XOR and is not written again; near the end of the
        // method it serves as an AND mask and a final XOR term.
        this.state.w43 = (this.state.w96 ^ this.state.w43);
        // The w78 fold reaches w30 here, and w30 then drives most of the next block. It must be
        // updated before the AND with w0 that follows, since every read of w30 until the w164 fold
        // replaces it expects this new value.
        this.state.w78 = (this.state.w116 ^ this.state.w78);
        this.state.w30 = (this.state.w78 ^ this.state.w30);
		// From here w78 is scratch holding w30 AND w0, and many of the following words are built
		// from it. On four lanes, w30 = 1100 and w0 = 1010 give 1000.
		this.state.w78 = (this.state.w30 & this.state.w0);
		this.state.w116 = ((~ this.state.w78) & this.state.w62);
		// w96 and w141 receive the same AND of w62 and w78. They are kept apart because each is
		// then changed differently: w141 immediately by AND-NOT with w54, and w96 later by XOR
		// with w18.
		this.state.w96 = (this.state.w62 & this.state.w78);
		this.state.w141 = (this.state.w62 & this.state.w78);
		this.state.w141 = ((~ this.state.w141) & this.state.w54);
		this.state.w114 = (this.state.w54 & this.state.w78);
		// w152 is read by the next several steps before it is replaced by its own AND-NOT with
		// w62; that overwrite must come after those reads or they would pick up the new value.
		// (~w152) & w62 is 1 only in lanes where w152 is 0 and w62 is 1.
		this.state.w152 = ((~ this.state.w78) & this.state.w0);
		this.state.w94 = ((~ this.state.w152) & this.state.w62);
		this.state.w64 = ((~ this.state.w152) & this.state.w62);
		this.state.w64 = (this.state.w30 ^ this.state.w64);
		this.state.w67 = ((~ this.state.w152) & this.state.w62);
		this.state.w67 = (this.state.w78 ^ this.state.w67);
		this.state.w67 = (this.state.w67 | this.state.w54);
		this.state.w152 = ((~ this.state.w152) & this.state.w62);
		// w69 starts a separate chain over w30, w160, w163 and w38 that ends in w139. w69 is then
		// reassigned for a second chain, so the first result survives only through w139.
		this.state.w69 = (this.state.w30 | this.state.w160);
		this.state.w69 = (this.state.w163 ^ this.state.w69);
		this.state.w69 = (this.state.w69 ^ this.state.w38);
		this.state.w139 = ((~ this.state.w30) & this.state.w108);
		this.state.w139 = (this.state.w139 & this.state.w38);
		this.state.w139 = (this.state.w163 ^ this.state.w139);
		// The AND-NOT with w6 zeroes lanes where w6 is set before the XOR with w69; w6 is read in
		// its entry value here, since it is replaced only near the end by the w161 fold.
		this.state.w139 = ((~ this.state.w6) & this.state.w139);
		this.state.w139 = (this.state.w69 ^ this.state.w139);
		this.state.w69 = ((~ this.state.w30) & this.state.w160);
		this.state.w69 = (this.state.w59 ^ this.state.w69);
		this.state.w69 = (this.state.w69 & this.state.w38);
		// w97 = w30 OR w0 feeds w87, w111, w162 and w116 before it is overwritten as scratch.
		// Where those reads fall relative to the overwrites decides which value each word sees.
		this.state.w97 = (this.state.w30 | this.state.w0);
		this.state.w87 = ((~ this.state.w97) & this.state.w62);
		this.state.w87 = (this.state.w97 ^ this.state.w87);
		this.state.w87 = ((~ this.state.w87) & this.state.w54);
		this.state.w111 = (this.state.w62 & this.state.w97);
		this.state.w111 = (this.state.w30 ^ this.state.w111);
		// w114, built at the top from w2 and w94, is reused by folding w111 into it before the OR
		// with w38, so this step depends on the first-block value still being present.
		this.state.w114 = (this.state.w111 ^ this.state.w114);
		this.state.w114 = (this.state.w38 | this.state.w114);
		this.state.w111 = (this.state.w54 & this.state.w111);
		this.state.w162 = (this.state.w97 | this.state.w54);
		this.state.w116 = (this.state.w97 ^ this.state.w116);
		this.state.w97 = (this.state.w116 ^ this.state.w54);
		// w18 = (~w0) & w30 keeps lanes set in w30 but clear in w0; on four lanes, w0 = 1010 and
		// w30 = 1100 give 0100. This word feeds w152, w130, w96 and w116 before it is replaced.
		this.state.w18 = ((~ this.state.w0) & this.state.w30);
		this.state.w152 = (this.state.w18 ^ this.state.w152);
		this.state.w152 = ((~ this.state.w54) & this.state.w152);
		// w153 is read here in its entry value. It is reassigned further down, so this XOR must
		// stay above that assignment.
		this.state.w152 = (this.state.w153 ^ this.state.w152);
		this.state.w130 = (this.state.w18 ^ this.state.w62);
		this.state.w111 = (this.state.w130 ^ this.state.w111);
		this.state.w130 = ((~ this.state.w54) & this.state.w18);
		this.state.w130 = (this.state.w116 ^ this.state.w130);
		this.state.w130 = (this.state.w38 | this.state.w130);
		this.state.w96 = (this.state.w18 ^ this.state.w96);
		// w116 is rebuilt from w62 and w18, passed through w78, w54, w96 and w38, and XORed with
		// w97, which at this point holds the earlier w116 XOR w54. Swapping the order of these two
		// uses of w116 would change both results.
		this.state.w116 = (this.state.w62 & this.state.w18);
		this.state.w116 = (this.state.w78 ^ this.state.w116);
		this.state.w116 = ((~ this.state.w116) & this.state.w54);
		this.state.w116 = (this.state.w96 ^ this.state.w116);
		this.state.w116 = ((~ this.state.w38) & this.state.w116);
		this.state.w116 = (this.state.w97 ^ this.state.w116);
		this.state.w18 = (this.state.w62 & this.state.w18);
		// w97 is replaced by w30 XOR w0, the lanes where exactly one of the two is set, and is the
		// base for w18, w96 and w99 in the steps that follow.
		this.state.w97 = (this.state.w30 ^ this.state.w0);
		this.state.w18 = (this.state.w97 ^ this.state.w18);
		this.state.w67 = (this.state.w18 ^ this.state.w67);
		this.state.w67 = ((~ this.state.w38) & this.state.w67);
		this.state.w96 = (this.state.w62 & this.state.w97);
		this.state.w96 = (this.state.w78 ^ this.state.w96);
		this.state.w99 = ((~ this.state.w97) & this.state.w62);
		this.state.w99 = (this.state.w78 ^ this.state.w99);
		// w78 takes a new role as a chain over w30, w60, w38, w6 and w14. (~w30 & w60) XOR w60
		// reduces to w30 AND w60. Where w6 is set, the AND-NOT clears the word and the second XOR
		// leaves w30; where w6 is clear, the two XORs with w30 cancel and leave the masked w60
		// term. The last step keeps w14 only where that value is 0.
		this.state.w78 = ((~ this.state.w30) & this.state.w60);
		this.state.w78 = (this.state.w60 ^ this.state.w78);
		this.state.w78 = (this.state.w78 & this.state.w38);
		this.state.w78 = (this.state.w30 ^ this.state.w78);
		this.state.w78 = ((~ this.state.w6) & this.state.w78);
		this.state.w78 = (this.state.w30 ^ this.state.w78);
		this.state.w78 = ((~ this.state.w78) & this.state.w14);
		// w147 = (~w30) & w0 is ANDed with w62 three times, each time into a fresh word carried
		// along a different path. The AND is recomputed because w99 is overwritten between its
		// uses.
		this.state.w147 = ((~ this.state.w30) & this.state.w0);
		this.state.w144 = (this.state.w62 & this.state.w147);
		this.state.w66 = ((~ this.state.w144) & this.state.w54);
		this.state.w66 = (this.state.w64 ^ this.state.w66);
		this.state.w66 = (this.state.w38 | this.state.w66);
		this.state.w66 = (this.state.w111 ^ this.state.w66);
		this.state.w144 = (this.state.w54 & this.state.w144);
		this.state.w144 = (this.state.w99 ^ this.state.w144);
		this.state.w99 = (this.state.w62 & this.state.w147);
		this.state.w99 = (this.state.w97 ^ this.state.w99);
		this.state.w141 = (this.state.w99 ^ this.state.w141);
		this.state.w141 = (this.state.w38 | this.state.w141);
		this.state.w99 = (this.state.w62 & this.state.w147);
		// XORing w147 with its own AND with w62 leaves w147 only where w62 is clear: on four
		// lanes, w147 = 0110 and w62 = 0011 give 0110 ^ 0010 = 0100.
		this.state.w99 = (this.state.w147 ^ this.state.w99);
		this.state.w99 = (this.state.w54 & this.state.w99);
		this.state.w99 = (this.state.w18 ^ this.state.w99);
		this.state.w130 = (this.state.w99 ^ this.state.w130);
		this.state.w130 = (this.state.w46 & this.state.w130);
		this.state.w130 = (this.state.w66 ^ this.state.w130);
		// w121 takes this result by XOR and at once gates three words: it is ORed into w161,
		// cleared out of w76, and ORed with w157 into w130. These steps must follow the fold,
		// since they expect the updated w121, which later drives many more AND-NOT and OR steps.
		this.state.w121 = (this.state.w130 ^ this.state.w121);
		this.state.w161 = (this.state.w121 | this.state.w161);
		this.state.w76 = ((~ this.state.w121) & this.state.w76);
		this.state.w130 = (this.state.w121 | this.state.w157);
		this.state.w66 = (this.state.w54 & this.state.w147);
		this.state.w66 = (this.state.w153 ^ this.state.w66);
		this.state.w66 = ((~ this.state.w38) & this.state.w66);
		this.state.w66 = (this.state.w144 ^ this.state.w66);
		this.state.w66 = ((~ this.state.w66) & this.state.w46);
		this.state.w66 = (this.state.w116 ^ this.state.w66);
		// w9 is folded here and, together with w134, w115 and w89, feeds a block of words that are
		// later combined with w96 once that word is finished.
		this.state.w9 = (this.state.w66 ^ this.state.w9);
		this.state.w66 = (this.state.w9 & this.state.w134);
		// w116 and w144 start from the same value and then diverge: w116 is later replaced by a
		// fold from w74, and w144 by a fold from w151.
		this.state.w116 = ((~ this.state.w115) & this.state.w66);
		this.state.w144 = ((~ this.state.w115) & this.state.w66);
		this.state.w137 = (this.state.w66 ^ this.state.w137);
		// w66 is reused to hold w9 with the w134 lanes cleared. The previous AND result is gone
		// after this step, so w137 had to take it first.
		this.state.w66 = ((~ this.state.w134) & this.state.w9);
		this.state.w153 = ((~ this.state.w115) & this.state.w66);
		this.state.w153 = (this.state.w66 ^ this.state.w153);
		this.state.w99 = (this.state.w66 ^ this.state.w115);
		this.state.w18 = ((~ this.state.w99) & this.state.w89);
		this.state.w97 = (this.state.w89 & this.state.w99);
		this.state.w97 = (this.state.w137 ^ this.state.w97);
		this.state.w66 = (this.state.w66 & this.state.w89);
		this.state.w66 = (this.state.w153 ^ this.state.w66);
		this.state.w153 = (this.state.w134 ^ this.state.w9);
		this.state.w137 = ((~ this.state.w89) & this.state.w153);
		this.state.w151 = (this.state.w153 ^ this.state.w151);
		this.state.w111 = (this.state.w89 & this.state.w151);
		this.state.w64 = ((~ this.state.w151) & this.state.w89);
		this.state.w64 = (this.state.w9 ^ this.state.w64);
		// w74 = w134 OR w9, and w124 then keeps the lanes of w74 not set in w9, which equals w134
		// with the w9 lanes cleared; on four lanes, w134 = 0101 and w9 = 0011 give w74 = 0111 and
		// w124 = 0100.
		this.state.w74 = (this.state.w134 | this.state.w9);
		this.state.w124 = ((~ this.state.w9) & this.state.w74);
		this.state.w143 = (this.state.w89 | this.state.w124);
		this.state.w143 = (this.state.w99 ^ this.state.w143);
		this.state.w164 = (this.state.w124 ^ this.state.w164);
		this.state.w124 = (this.state.w164 & this.state.w89);
		this.state.w124 = (this.state.w9 ^ this.state.w124);
		// w164 is overwritten by its own AND with w89 right after w124 has read the previous
		// value; swapping these two steps would make w124 read the masked word.
		this.state.w164 = (this.state.w164 & this.state.w89);
		this.state.w116 = (this.state.w74 ^ this.state.w116);
		this.state.w164 = (this.state.w116 ^ this.state.w164);
		this.state.w86 = (this.state.w74 ^ this.state.w86);
		this.state.w86 = ((~ this.state.w89) & this.state.w86);
		// w116 is rebuilt again, now from w115, w9, w134, w89 and w151, and keeps this value until
		// w111 absorbs it after the w96 masking.
		this.state.w116 = ((~ this.state.w115) & this.state.w9);
		this.state.w116 = (this.state.w134 ^ this.state.w116);
		this.state.w116 = ((~ this.state.w89) & this.state.w116);
		this.state.w116 = (this.state.w151 ^ this.state.w116);
		this.state.w151 = ((~ this.state.w9) & this.state.w134);
		this.state.w144 = (this.state.w151 ^ this.state.w144);
		this.state.w18 = (this.state.w144 ^ this.state.w18);
		this.state.w144 = ((~ this.state.w115) & this.state.w151);
		this.state.w144 = (this.state.w74 ^ this.state.w144);
		this.state.w111 = (this.state.w144 ^ this.state.w111);
		this.state.w137 = (this.state.w144 ^ this.state.w137);
		this.state.w151 = ((~ this.state.w115) & this.state.w151);
		this.state.w151 = (this.state.w9 ^ this.state.w151);
		this.state.w158 = (this.state.w151 ^ this.state.w158);
		this.state.w151 = (this.state.w9 ^ this.state.w115);
		this.state.w151 = (this.state.w89 | this.state.w151);
		this.state.w151 = (this.state.w153 ^ this.state.w151);
		// w94, built much earlier as (~w152) & w62, is completed here with w147, w54 and w96 and
		// folded into w67. It is then reused from w126 and w30 for a separate chain that ends ORed
		// with w6.
		this.state.w94 = (this.state.w147 ^ this.state.w94);
		this.state.w94 = (this.state.w54 & this.state.w94);
		this.state.w94 = (this.state.w96 ^ this.state.w94);
		this.state.w67 = (this.state.w94 ^ this.state.w67);
		this.state.w94 = (this.state.w126 ^ this.state.w30);
		this.state.w94 = ((~ this.state.w38) & this.state.w94);
		this.state.w94 = (this.state.w126 ^ this.state.w94);
		this.state.w94 = (this.state.w6 | this.state.w94);
		// w126 now holds w60 with the w30 lanes cleared; w65 and the next w96 chain both branch
		// from it.
		this.state.w126 = ((~ this.state.w30) & this.state.w60);
		this.state.w65 = (this.state.w126 ^ this.state.w65);
		this.state.w65 = (this.state.w6 | this.state.w65);
		this.state.w96 = (this.state.w38 & this.state.w126);
		this.state.w96 = (this.state.w163 ^ this.state.w96);
		this.state.w96 = (this.state.w6 | this.state.w96);
		this.state.w96 = (this.state.w126 ^ this.state.w96);
		this.state.w96 = (this.state.w14 & this.state.w96);
		this.state.w96 = (this.state.w139 ^ this.state.w96);
		// The XOR with w33 finishes w96, which from here is read many times as a lane mask. Every
		// step that gates on it, starting with the AND-NOT into w164, must come after this one.
		this.state.w96 = (this.state.w33 ^ this.state.w96);
		this.state.w164 = (this.state.w164 & ~this.state.w96);
		this.state.w164 = (this.state.w137 ^ this.state.w164);
		// w137 = (~w41) & w96 feeds w139 and, via the XOR with w57, w13, and is then overwritten
		// by w41 OR w96. The AND into w139 and the fold into w13 must therefore stay between these
		// two assignments.
		this.state.w137 = ((~ this.state.w41) & this.state.w96);
		this.state.w139 = (this.state.w57 & this.state.w137);
		this.state.w137 = (this.state.w137 ^ this.state.w57);
		this.state.w13 = (this.state.w137 ^ this.state.w13);
		this.state.w158 = (this.state.w158 | this.state.w96);
		this.state.w137 = (this.state.w41 | this.state.w96);
		this.state.w126 = ((~ this.state.w137) & this.state.w57);
		this.state.w126 = (this.state.w96 ^ this.state.w126);
		this.state.w126 = (this.state.w126 & this.state.w3);
		// w163 and w147 combine w57 with w137 as a plain AND and as an AND-NOT, so between them
		// they split the w57 lanes into those inside and outside w137.
		this.state.w163 = (this.state.w57 & this.state.w137);
		this.state.w147 = ((~ this.state.w137) & this.state.w57);
		this.state.w153 = ((~ this.state.w147) & this.state.w3);
		this.state.w153 = (this.state.w128 ^ this.state.w153);
		// w128 keeps the lanes of w137 that are clear in w96. Since w137 is w41 OR w96 here, this
		// equals w41 with the w96 lanes removed: on four lanes, w41 = 0110 and w96 = 0011 give
		// w137 = 0111 and w128 = 0100.
		this.state.w128 = ((~ this.state.w96) & this.state.w137);
		this.state.w144 = (this.state.w137 ^ this.state.w57);
		this.state.w74 = (this.state.w3 | this.state.w144);
		this.state.w131 = (this.state.w137 ^ this.state.w131);
		this.state.w126 = (this.state.w131 ^ this.state.w126);
		// w131 = w96 AND w41, and w138 is w96 with those lanes removed, so together they split w96
		// into its parts inside and outside w41. w138 feeds w139, w72 and w150 before it is
		// overwritten as (~w150) & w3.
		this.state.w131 = (this.state.w96 & this.state.w41);
		this.state.w99 = (this.state.w3 | this.state.w131);
		this.state.w100 = (this.state.w131 ^ this.state.w57);
		this.state.w100 = (this.state.w100 ^ this.state.w3);
		this.state.w138 = ((~ this.state.w131) & this.state.w96);
		this.state.w139 = (this.state.w138 ^ this.state.w139);
		this.state.w72 = (this.state.w138 ^ this.state.w72);
		this.state.w72 = (this.state.w3 | this.state.w72);
		this.state.w72 = (this.state.w57 ^ this.state.w72);
		this.state.w150 = (this.state.w138 ^ this.state.w150);
		this.state.w138 = ((~ this.state.w150) & this.state.w3);
		// w106 = w41 XOR w96 drives w163, w155 and w150. w155 and w150 both start from w57 AND
		// w106 but follow different chains, so the same AND is taken twice.
		this.state.w106 = (this.state.w41 ^ this.state.w96);
		this.state.w163 = (this.state.w106 ^ this.state.w163);
		this.state.w163 = (this.state.w3 | this.state.w163);
		this.state.w155 = (this.state.w57 & this.state.w106);
		this.state.w155 = (this.state.w131 ^ this.state.w155);
		this.state.w155 = ((~ this.state.w3) & this.state.w155);
		this.state.w155 = (this.state.w150 ^ this.state.w155);
		this.state.w150 = (this.state.w57 & this.state.w106);
		this.state.w150 = (this.state.w128 ^ this.state.w150);
		this.state.w150 = ((~ this.state.w150) & this.state.w3);
		// w106 is combined with its own complement only after all its other readers are done; any
		// step moved below this one would see the new value.
		this.state.w106 = ((~ this.state.w106) & this.state.w57);
		this.state.w106 = (this.state.w137 ^ this.state.w106);
		this.state.w106 = (this.state.w3 | this.state.w106);
		this.state.w106 = (this.state.w147 ^ this.state.w106);
		// w79 is folded from w96 and then folded into w163 and w127 in turn. It is not overwritten
		// until much later, so both reads see this value.
		this.state.w79 = (this.state.w96 ^ this.state.w79);
		this.state.w163 = (this.state.w79 ^ this.state.w163);
		this.state.w127 = (this.state.w79 ^ this.state.w127);
		// The next steps clear or OR the w96 lanes into w124, w18, w64 and w111, each then XORed
		// with a value from the w9 block, so each of these words now depends on both blocks.
		this.state.w124 = (this.state.w96 | this.state.w124);
		this.state.w124 = (this.state.w66 ^ this.state.w124);
		this.state.w66 = ((~ this.state.w96) & this.state.w3);
		this.state.w66 = (this.state.w139 ^ this.state.w66);
		this.state.w18 = ((~ this.state.w96) & this.state.w18);
		this.state.w18 = (this.state.w97 ^ this.state.w18);
		this.state.w64 = ((~ this.state.w96) & this.state.w64);
		this.state.w64 = (this.state.w151 ^ this.state.w64);
		this.state.w151 = ((~ this.state.w96) & this.state.w57);
		this.state.w151 = (this.state.w96 ^ this.state.w151);
		this.state.w150 = (this.state.w151 ^ this.state.w150);
		this.state.w151 = (this.state.w3 | this.state.w151);
		this.state.w111 = ((~ this.state.w96) & this.state.w111);
		this.state.w111 = (this.state.w116 ^ this.state.w111);
		this.state.w86 = (this.state.w96 | this.state.w86);
		this.state.w86 = (this.state.w143 ^ this.state.w86);
		// w143 is reused for a chain from w75 and w59. w59 is then overwritten by the AND with w38
		// before w143 is rebuilt, so the fold into w71 must read w143 first.
		this.state.w143 = ((~ this.state.w30) & this.state.w75);
		this.state.w143 = (this.state.w59 ^ this.state.w143);
		this.state.w59 = (this.state.w143 & this.state.w38);
		this.state.w71 = (this.state.w143 ^ this.state.w71);
		this.state.w143 = ((~ this.state.w30) & this.state.w108);
		this.state.w143 = (this.state.w160 ^ this.state.w143);
		this.state.w59 = (this.state.w143 ^ this.state.w59);
		this.state.w59 = (this.state.w6 | this.state.w59);
		this.state.w75 = ((~ this.state.w30) & this.state.w75);
		this.state.w75 = (this.state.w108 ^ this.state.w75);
		this.state.w75 = (this.state.w75 & this.state.w38);
		// w160 becomes scratch holding w30 XOR w62; its entry value was only read in the chains
		// above. It is folded into w162 and w87, which then reach w141 and w114.
		this.state.w160 = (this.state.w30 ^ this.state.w62);
		this.state.w162 = (this.state.w160 ^ this.state.w162);
		this.state.w141 = (this.state.w162 ^ this.state.w141);
		this.state.w87 = (this.state.w160 ^ this.state.w87);
		this.state.w114 = (this.state.w87 ^ this.state.w114);
		this.state.w114 = ((~ this.state.w114) & this.state.w46);
		this.state.w114 = (this.state.w67 ^ this.state.w114);
		// w11 absorbs the finished w114 by XOR and is read again only near the end, as an AND-NOT
		// mask on w160.
		this.state.w11 = (this.state.w114 ^ this.state.w11);
		// w114, w75 and w69 are rebuilt from w30 OR w60 and w30 OR w108, mixed with w92 and w22 in
		// their entry values. The chain closes in w94 and w78 and is folded into w29.
		this.state.w114 = (this.state.w30 | this.state.w60);
		this.state.w114 = (this.state.w92 ^ this.state.w114);
		this.state.w69 = (this.state.w114 ^ this.state.w69);
		this.state.w75 = (this.state.w114 ^ this.state.w75);
		this.state.w59 = (this.state.w75 ^ this.state.w59);
		this.state.w75 = (this.state.w30 | this.state.w60);
		this.state.w75 = (this.state.w22 ^ this.state.w75);
		this.state.w75 = ((~ this.state.w38) & this.state.w75);
		this.state.w75 = (this.state.w6 | this.state.w75);
		this.state.w75 = (this.state.w69 ^ this.state.w75);
		this.state.w75 = ((~ this.state.w75) & this.state.w14);
		this.state.w69 = (this.state.w30 | this.state.w108);
		this.state.w69 = (this.state.w38 & this.state.w69);
		this.state.w69 = (this.state.w143 ^ this.state.w69);
		this.state.w94 = (this.state.w69 ^ this.state.w94);
		this.state.w78 = (this.state.w94 ^ this.state.w78);
		// w29 is a key input for the next block: w78 is reused as w45 XOR w29, and w95, w113, w145
		// and w107 are each combined with w29 by OR or AND-NOT, with w95 and w145 then split by
		// w121.
		this.state.w29 = (this.state.w78 ^ this.state.w29);
		this.state.w78 = (this.state.w45 ^ this.state.w29);
		this.state.w95 = (this.state.w29 | this.state.w95);
		this.state.w95 = (this.state.w73 ^ this.state.w95);
		// w73 keeps w95 where w121 is clear, and the new w95 keeps w121 where the old w95 is
		// clear; on four lanes, w121 = 0011 and w95 = 0101 give w73 = 0100 and w95 = 0010. w73
		// must be computed before w95 is replaced.
		this.state.w73 = ((~ this.state.w121) & this.state.w95);
		this.state.w95 = (this.state.w121 & ~this.state.w95);
		this.state.w113 = ((~ this.state.w29) & this.state.w113);
		this.state.w113 = (this.state.w110 ^ this.state.w113);
		this.state.w73 = (this.state.w113 ^ this.state.w73);
		// w34, read in its entry value at the top of the method, is updated here; the new value is
		// used by the w26 block further down.
		this.state.w34 = (this.state.w73 ^ this.state.w34);
		this.state.w95 = (this.state.w113 ^ this.state.w95);
		this.state.w149 = (this.state.w95 ^ this.state.w149);
		this.state.w145 = ((~ this.state.w29) & this.state.w145);
		this.state.w145 = (this.state.w85 ^ this.state.w145);
		// w145 is split by w121 the same way w95 was: w85 keeps w145 where w121 is clear, and the
		// new w145 keeps w121 where the old w145 is clear.
		this.state.w85 = ((~ this.state.w121) & this.state.w145);
		this.state.w145 = (this.state.w121 & ~this.state.w145);
		this.state.w95 = ((~ this.state.w29) & this.state.w45);
		this.state.w113 = ((~ this.state.w37) & this.state.w95);
		this.state.w73 = ((~ this.state.w37) & this.state.w95);
		// w110 = w29 AND w45, w94 is w29 with those lanes cleared, and w143 reduces to w45 with
		// the w29 lanes cleared. These partitions of the two words are read by the w53 block much
		// further down.
		this.state.w110 = (this.state.w29 & this.state.w45);
		this.state.w94 = ((~ this.state.w110) & this.state.w29);
		this.state.w69 = (this.state.w37 | this.state.w94);
		this.state.w143 = (this.state.w29 | this.state.w45);
		this.state.w143 = ((~ this.state.w29) & this.state.w143);
		this.state.w107 = (this.state.w29 | this.state.w107);
		this.state.w107 = (this.state.w120 ^ this.state.w107);
		this.state.w85 = (this.state.w107 ^ this.state.w85);
		// w62, an input throughout the first block, is replaced here by a fold from w85. No later
		// step in this method reads w62, so every earlier read used its entry value.
		this.state.w62 = (this.state.w85 ^ this.state.w62);
		this.state.w145 = (this.state.w107 ^ this.state.w145);
		this.state.w52 = (this.state.w145 ^ this.state.w52);
		this.state.w145 = ((~ this.state.w45) & this.state.w29);
		// w122 and w68 pick up w30, w38, the w152 chain, w46 and w141 before w61 is folded. w61
		// then serves with w15, w23, w31, w7 and w39 as the inputs of the next block.
		this.state.w122 = (this.state.w30 ^ this.state.w122);
		this.state.w68 = (this.state.w122 ^ this.state.w68);
		this.state.w68 = ((~ this.state.w38) & this.state.w68);
		this.state.w68 = (this.state.w152 ^ this.state.w68);
		this.state.w68 = (this.state.w46 & this.state.w68);
		this.state.w68 = (this.state.w141 ^ this.state.w68);
		this.state.w61 = (this.state.w68 ^ this.state.w61);
		this.state.w68 = (this.state.w31 | this.state.w61);
		// w141 and w152 receive the same (~w61) & w15, and the expression is taken again below
		// into w162, w140 and w139, because each copy is carried into a different chain.
		this.state.w141 = ((~ this.state.w61) & this.state.w15);
		this.state.w152 = ((~ this.state.w61) & this.state.w15);
		this.state.w122 = (this.state.w61 & this.state.w15);
		this.state.w122 = ((~ this.state.w122) & this.state.w31);
		this.state.w133 = (this.state.w61 ^ this.state.w133);
		this.state.w107 = ((~ this.state.w23) & this.state.w61);
		this.state.w85 = (this.state.w107 & this.state.w15);
		this.state.w120 = ((~ this.state.w107) & this.state.w61);
		this.state.w114 = ((~ this.state.w120) & this.state.w31);
		this.state.w92 = ((~ this.state.w107) & this.state.w15);
		this.state.w92 = (this.state.w107 ^ this.state.w92);
		// w67 = w61 AND w23; XOR with w15 gives w87, which is folded into w68 and only then masked
		// by w31, so w68 must read w87 before that AND.
		this.state.w67 = (this.state.w61 & this.state.w23);
		this.state.w87 = (this.state.w67 ^ this.state.w15);
		this.state.w68 = (this.state.w87 ^ this.state.w68);
		this.state.w87 = (this.state.w87 & this.state.w31);
		this.state.w160 = (this.state.w61 & this.state.w15);
		this.state.w162 = ((~ this.state.w61) & this.state.w15);
		this.state.w162 = (this.state.w162 & this.state.w31);
		this.state.w162 = (this.state.w140 ^ this.state.w162);
		this.state.w162 = ((~ this.state.w162) & this.state.w7);
		this.state.w140 = ((~ this.state.w61) & this.state.w15);
		this.state.w140 = (this.state.w107 ^ this.state.w140);
		this.state.w107 = (this.state.w61 & this.state.w15);
		this.state.w107 = (this.state.w67 ^ this.state.w107);
		this.state.w116 = (this.state.w107 & this.state.w31);
		this.state.w97 = ((~ this.state.w31) & this.state.w107);
		this.state.w97 = (this.state.w107 ^ this.state.w97);
		this.state.w97 = (this.state.w7 & this.state.w97);
		this.state.w97 = (this.state.w39 | this.state.w97);
		this.state.w107 = (this.state.w61 & this.state.w15);
		this.state.w139 = ((~ this.state.w61) & this.state.w15);
		this.state.w139 = (this.state.w67 ^ this.state.w139);
		this.state.w139 = (this.state.w139 & this.state.w31);
		this.state.w139 = (this.state.w133 ^ this.state.w139);
		this.state.w139 = (this.state.w7 & this.state.w139);
		// w133 is reused as w23 XOR w61 once its earlier value has been read into w139; the new
		// value drives w107, w67, w141 and w87.
		this.state.w133 = (this.state.w23 ^ this.state.w61);
		this.state.w107 = (this.state.w133 ^ this.state.w107);
		this.state.w107 = ((~ this.state.w31) & this.state.w107);
		this.state.w107 = (this.state.w140 ^ this.state.w107);
		this.state.w67 = ((~ this.state.w133) & this.state.w15);
		this.state.w67 = (this.state.w67 & this.state.w31);
		this.state.w141 = (this.state.w133 ^ this.state.w141);
		this.state.w116 = (this.state.w141 ^ this.state.w116);
		this.state.w116 = (this.state.w7 & this.state.w116);
		this.state.w116 = (this.state.w68 ^ this.state.w116);
		this.state.w87 = (this.state.w133 ^ this.state.w87);
		this.state.w136 = (this.state.w87 ^ this.state.w136);
		// w87 is reused here as w61 with the w110 lanes cleared, right after its previous value
		// was folded into w136.
		this.state.w87 = ((~ this.state.w110) & this.state.w61);
		// w133 changes again, now to w23 with the w61 lanes cleared; on four lanes, w23 = 0110 and
		// w61 = 0011 give 0100.
		this.state.w133 = (this.state.w23 & ~this.state.w61);
		this.state.w68 = ((~ this.state.w133) & this.state.w31);
		this.state.w68 = (this.state.w140 ^ this.state.w68);
		this.state.w68 = (this.state.w7 & this.state.w68);
		this.state.w152 = (this.state.w133 ^ this.state.w152);
		this.state.w140 = ((~ this.state.w152) & this.state.w31);
		this.state.w140 = (this.state.w120 ^ this.state.w140);
		this.state.w68 = (this.state.w140 ^ this.state.w68);
		this.state.w68 = ((~ this.state.w39) & this.state.w68);
		this.state.w68 = (this.state.w116 ^ this.state.w68);
		// w50 absorbs the finished w68; its new value is read by the w26 and w4 blocks further
		// down as an AND mask.
		this.state.w50 = (this.state.w68 ^ this.state.w50);
		this.state.w152 = ((~ this.state.w152) & this.state.w31);
		this.state.w152 = (this.state.w92 ^ this.state.w152);
		this.state.w162 = (this.state.w152 ^ this.state.w162);
		this.state.w152 = (this.state.w133 | this.state.w61);
		this.state.w160 = (this.state.w152 ^ this.state.w160);
		this.state.w122 = (this.state.w160 ^ this.state.w122);
		this.state.w122 = (this.state.w7 & this.state.w122);
		this.state.w122 = (this.state.w114 ^ this.state.w122);
		this.state.w122 = (this.state.w122 | this.state.w39);
		this.state.w122 = (this.state.w136 ^ this.state.w122);
		// The XOR with w28 finishes w122, which is read again further down with w60 and w6.
		this.state.w122 = (this.state.w122 ^ this.state.w28);
		this.state.w85 = (this.state.w152 ^ this.state.w85);
		this.state.w67 = (this.state.w85 ^ this.state.w67);
		this.state.w139 = (this.state.w67 ^ this.state.w139);
		this.state.w139 = ((~ this.state.w39) & this.state.w139);
		this.state.w139 = (this.state.w162 ^ this.state.w139);
		// w54 is updated only after all its earlier reads, so those reads saw its entry value; the
		// new w54 is read in the w0 block further down.
		this.state.w54 = (this.state.w139 ^ this.state.w54);
		this.state.w139 = (this.state.w15 & this.state.w133);
		this.state.w139 = (this.state.w133 ^ this.state.w139);
		this.state.w139 = ((~ this.state.w139) & this.state.w7);
		this.state.w139 = (this.state.w107 ^ this.state.w139);
		this.state.w97 = (this.state.w139 ^ this.state.w97);
		// w32 absorbs the w139 and w97 result and later splits the w16 lanes and masks the w0
		// lanes.
		this.state.w32 = (this.state.w97 ^ this.state.w32);
		// w108 is rebuilt from w30, w60, w38, w6 and w71, the last of which was folded from w143
		// above. The result passes through w75 into w55, which then clears lanes of w48 and masks
		// the complement of w91.
		this.state.w108 = ((~ this.state.w30) & this.state.w108);
		this.state.w108 = (this.state.w60 ^ this.state.w108);
		this.state.w108 = (this.state.w108 & this.state.w38);
		this.state.w108 = (this.state.w6 | this.state.w108);
		this.state.w108 = (this.state.w71 ^ this.state.w108);
		this.state.w75 = (this.state.w108 ^ this.state.w75);
		this.state.w55 = (this.state.w75 ^ this.state.w55);
		this.state.w48 = ((~ this.state.w55) & this.state.w48);
		// w91 becomes w55 with its own previous lanes removed; on four lanes, w91 = 0101 and w55 =
		// 0011 give 0010.
		this.state.w91 = ((~ this.state.w91) & this.state.w55);
		this.state.w75 = (this.state.w30 | this.state.w60);
		this.state.w75 = ((~ this.state.w75) & this.state.w38);
		this.state.w65 = (this.state.w75 ^ this.state.w65);
		this.state.w65 = (this.state.w14 & this.state.w65);
		this.state.w65 = (this.state.w59 ^ this.state.w65);
		// w51 is folded from w65 and, with w5, w27 and w121, feeds the next block. w142 takes it
		// by XOR at once, before w65 is reused as w5 OR w51.
		this.state.w51 = (this.state.w65 ^ this.state.w51);
		this.state.w142 = (this.state.w51 ^ this.state.w142);
		this.state.w65 = (this.state.w5 | this.state.w51);
		this.state.w59 = (this.state.w27 | this.state.w65);
		this.state.w59 = (this.state.w121 | this.state.w59);
		this.state.w65 = (this.state.w27 | this.state.w65);
		// w75 is reused as w51 with the w5 lanes cleared. w108, w71, w97, w139 and w157 branch
		// from it before it is replaced by w5 with the w51 lanes cleared.
		this.state.w75 = ((~ this.state.w5) & this.state.w51);
		this.state.w108 = ((~ this.state.w27) & this.state.w75);
		this.state.w71 = ((~ this.state.w121) & this.state.w75);
		this.state.w97 = (this.state.w75 ^ this.state.w27);
		this.state.w97 = (this.state.w97 ^ this.state.w121);
		this.state.w139 = ((~ this.state.w75) & this.state.w51);
		this.state.w107 = (this.state.w121 | this.state.w139);
		this.state.w107 = (this.state.w51 ^ this.state.w107);
		this.state.w133 = (this.state.w139 ^ this.state.w27);
		this.state.w133 = ((~ this.state.w121) & this.state.w133);
		this.state.w133 = (this.state.w157 ^ this.state.w133);
		this.state.w65 = (this.state.w139 ^ this.state.w65);
		this.state.w65 = ((~ this.state.w121) & this.state.w65);
		this.state.w65 = (this.state.w51 ^ this.state.w65);
		this.state.w139 = ((~ this.state.w27) & this.state.w75);
		this.state.w157 = (this.state.w27 | this.state.w75);
		this.state.w76 = (this.state.w157 ^ this.state.w76);
		this.state.w157 = ((~ this.state.w27) & this.state.w51);
		// w162 = w51 AND w5 and w67 = w5 XOR w51 together describe how the two words overlap; on
		// four lanes, w5 = 0110 and w51 = 0011 give w162 = 0010 and w67 = 0101.
		this.state.w162 = (this.state.w51 & this.state.w5);
		this.state.w67 = (this.state.w5 ^ this.state.w51);
		this.state.w85 = ((~ this.state.w27) & this.state.w67);
		this.state.w85 = (this.state.w162 ^ this.state.w85);
		this.state.w161 = (this.state.w85 ^ this.state.w161);
		this.state.w85 = ((~ this.state.w27) & this.state.w67);
		this.state.w85 = (this.state.w75 ^ this.state.w85);
		this.state.w157 = (this.state.w67 ^ this.state.w157);
		this.state.w157 = (this.state.w121 | this.state.w157);
		this.state.w75 = ((~ this.state.w51) & this.state.w5);
		this.state.w162 = (this.state.w27 | this.state.w75);
		this.state.w162 = (this.state.w67 ^ this.state.w162);
		this.state.w157 = (this.state.w162 ^ this.state.w157);
		this.state.w162 = (this.state.w27 | this.state.w75);
		this.state.w162 = (this.state.w5 ^ this.state.w162);
		this.state.w152 = (this.state.w121 | this.state.w162);
		this.state.w71 = (this.state.w162 ^ this.state.w71);
		this.state.w162 = (this.state.w75 | this.state.w51);
		// (~w27) & w162 is taken three times into w136, each time XORed with a different word and
		// read before the next recompute, because each value goes to a different target.
		this.state.w136 = ((~ this.state.w27) & this.state.w162);
		this.state.w130 = (this.state.w136 ^ this.state.w130);
		this.state.w59 = (this.state.w136 ^ this.state.w59);
		this.state.w136 = ((~ this.state.w27) & this.state.w162);
		this.state.w136 = (this.state.w51 ^ this.state.w136);
		this.state.w152 = (this.state.w136 ^ this.state.w152);
		this.state.w136 = ((~ this.state.w27) & this.state.w162);
		this.state.w136 = (this.state.w67 ^ this.state.w136);
		this.state.w136 = (this.state.w121 | this.state.w136);
		this.state.w139 = (this.state.w162 ^ this.state.w139);
		this.state.w136 = (this.state.w139 ^ this.state.w136);
		this.state.w139 = ((~ this.state.w27) & this.state.w75);
		this.state.w139 = (this.state.w67 ^ this.state.w139);
		this.state.w139 = (this.state.w121 | this.state.w139);
		this.state.w139 = (this.state.w142 ^ this.state.w139);
		this.state.w108 = (this.state.w75 ^ this.state.w108);
		this.state.w108 = (this.state.w108 ^ this.state.w121);
		// w1 becomes w17 with the lanes of its entry value removed, and w25 is twice replaced by
		// its own complement ANDed with another word. The chain then runs through w80 into w12;
		// w33 and w63 are read here before they are rewritten further down.
		this.state.w1 = ((~ this.state.w1) & this.state.w17);
		this.state.w25 = ((~ this.state.w25) & this.state.w1);
		this.state.w25 = ((~ this.state.w25) & this.state.w33);
		this.state.w80 = (this.state.w25 ^ this.state.w80);
		this.state.w80 = (this.state.w80 | this.state.w63);
		this.state.w80 = (this.state.w103 ^ this.state.w80);
		// w12 absorbs the chain and is the common AND input for w4, w112, w146, w20, w104 and w129
		// in the steps that follow. A fold from w124 updates it again further down, so the reads
		// here see this step's value.
		this.state.w12 = (this.state.w80 ^ this.state.w12);
		this.state.w80 = ((~ this.state.w101) & this.state.w12);
		this.state.w80 = ((~ this.state.w36) & this.state.w80);
		this.state.w103 = (this.state.w4 & this.state.w12);
		this.state.w103 = (this.state.w20 ^ this.state.w103);
		this.state.w25 = (this.state.w4 ^ this.state.w12);
		this.state.w33 = ((~ this.state.w112) & this.state.w12);
		this.state.w33 = (this.state.w112 ^ this.state.w33);
		this.state.w33 = (this.state.w33 | this.state.w36);
		this.state.w1 = (this.state.w4 & this.state.w12);
		this.state.w1 = (this.state.w70 ^ this.state.w1);
		this.state.w70 = ((~ this.state.w146) & this.state.w12);
		this.state.w70 = (this.state.w112 ^ this.state.w70);
		this.state.w17 = (this.state.w70 | this.state.w36);
		this.state.w17 = (this.state.w25 ^ this.state.w17);
		this.state.w70 = (this.state.w70 | this.state.w36);
		this.state.w70 = (this.state.w1 ^ this.state.w70);
		this.state.w70 = (this.state.w28 | this.state.w70);
		this.state.w1 = ((~ this.state.w20) & this.state.w12);
		this.state.w1 = (this.state.w98 ^ this.state.w1);
		this.state.w33 = (this.state.w1 ^ this.state.w33);
		this.state.w104 = (this.state.w104 & this.state.w12);
		this.state.w104 = (this.state.w36 | this.state.w104);
		this.state.w1 = ((~ this.state.w4) & this.state.w12);
		this.state.w1 = (this.state.w146 ^ this.state.w1);
		this.state.w104 = (this.state.w1 ^ this.state.w104);
		this.state.w70 = (this.state.w104 ^ this.state.w70);
		this.state.w129 = ((~ this.state.w129) & this.state.w12);
		this.state.w129 = (this.state.w101 ^ this.state.w129);
		this.state.w80 = (this.state.w129 ^ this.state.w80);
		this.state.w129 = ((~ this.state.w146) & this.state.w12);
		this.state.w129 = ((~ this.state.w36) & this.state.w129);
		this.state.w129 = (this.state.w103 ^ this.state.w129);
		this.state.w129 = ((~ this.state.w28) & this.state.w129);
		this.state.w129 = (this.state.w17 ^ this.state.w129);
		// w146 is overwritten by its own AND with w12 only after both earlier uses of (~w146) &
		// w12; placing it before them would change both results.
		this.state.w146 = (this.state.w146 & this.state.w12);
		this.state.w146 = (this.state.w112 ^ this.state.w146);
		this.state.w77 = (this.state.w146 ^ this.state.w77);
		this.state.w77 = (this.state.w28 | this.state.w77);
		this.state.w77 = (this.state.w33 ^ this.state.w77);
		// w33 is finished from w77, w58 and w70 and folded into w63, which, with w31, w39, w55 and
		// w47, drives the long block that follows.
		this.state.w33 = ((~ this.state.w77) & this.state.w58);
		this.state.w33 = (this.state.w70 ^ this.state.w33);
		this.state.w63 = (this.state.w33 ^ this.state.w63);
		// w33 is reused as w31 with the w63 lanes cleared and is read by several steps before it
		// is replaced by w39 with the w63 lanes cleared.
		this.state.w33 = ((~ this.state.w63) & this.state.w31);
		this.state.w112 = ((~ this.state.w33) & this.state.w39);
		this.state.w17 = (this.state.w33 ^ this.state.w39);
		this.state.w17 = ((~ this.state.w55) & this.state.w17);
		this.state.w103 = (this.state.w39 & this.state.w33);
		this.state.w103 = ((~ this.state.w55) & this.state.w103);
		this.state.w103 = (this.state.w33 ^ this.state.w103);
		this.state.w101 = ((~ this.state.w33) & this.state.w31);
		this.state.w104 = ((~ this.state.w101) & this.state.w39);
		this.state.w104 = (this.state.w101 ^ this.state.w104);
		this.state.w101 = ((~ this.state.w101) & this.state.w39);
		this.state.w101 = (this.state.w55 | this.state.w101);
		this.state.w1 = ((~ this.state.w33) & this.state.w39);
		// w98 = w63 XOR w31 is read into w25, w142, w67 and w112 and only then combined with its
		// own complement and w39 in place.
		this.state.w98 = (this.state.w63 ^ this.state.w31);
		this.state.w25 = (this.state.w39 & this.state.w98);
		this.state.w25 = (this.state.w33 ^ this.state.w25);
		this.state.w142 = (this.state.w39 & this.state.w98);
		this.state.w67 = (this.state.w98 ^ this.state.w39);
		this.state.w67 = ((~ this.state.w55) & this.state.w67);
		this.state.w112 = (this.state.w98 ^ this.state.w112);
		this.state.w101 = (this.state.w112 ^ this.state.w101);
		this.state.w98 = ((~ this.state.w98) & this.state.w39);
		this.state.w98 = (this.state.w33 ^ this.state.w98);
		this.state.w48 = (this.state.w98 ^ this.state.w48);
		this.state.w48 = ((~ this.state.w48) & this.state.w47);
		this.state.w98 = (this.state.w63 & this.state.w31);
		this.state.w98 = (this.state.w39 & this.state.w98);
		this.state.w98 = (this.state.w31 ^ this.state.w98);
		this.state.w98 = (this.state.w55 | this.state.w98);
		this.state.w33 = ((~ this.state.w63) & this.state.w39);
		this.state.w98 = (this.state.w33 ^ this.state.w98);
		// w12 and w30 are updated by folds from w124 and w164, each mixing a w9-block value with
		// the w63 lanes. The new w30 is read from here on, including in the w60 steps and the w22
		// block.
		this.state.w124 = ((~ this.state.w124) & this.state.w63);
		this.state.w124 = (this.state.w64 ^ this.state.w124);
		this.state.w12 = (this.state.w124 ^ this.state.w12);
		this.state.w164 = ((~ this.state.w63) & this.state.w164);
		this.state.w164 = (this.state.w86 ^ this.state.w164);
		this.state.w30 = (this.state.w164 ^ this.state.w30);
		// w164 is reused as w63 OR w31 and is read by w118, w64, w125 and w91 before it is rebuilt
		// from w162 and w2.
		this.state.w164 = (this.state.w63 | this.state.w31);
		this.state.w118 = (this.state.w164 ^ this.state.w118);
		this.state.w124 = ((~ this.state.w118) & this.state.w55);
		this.state.w124 = (this.state.w104 ^ this.state.w124);
		this.state.w124 = ((~ this.state.w124) & this.state.w47);
		this.state.w118 = (this.state.w55 | this.state.w118);
		this.state.w64 = ((~ this.state.w164) & this.state.w55);
		this.state.w64 = (this.state.w112 ^ this.state.w64);
		this.state.w64 = (this.state.w47 & this.state.w64);
		this.state.w112 = (this.state.w39 & this.state.w63);
		this.state.w111 = ((~ this.state.w111) & this.state.w63);
		this.state.w111 = (this.state.w86 ^ this.state.w111);
		// w26 absorbs the w111 chain; with w34 and w50 it yields the masks w86 (XOR), w33 (AND),
		// w162 and w160 (one-sided AND-NOT), and w114 and w92 (OR), which the w105 block uses much
		// further down.
		this.state.w26 = (this.state.w111 ^ this.state.w26);
		this.state.w111 = (this.state.w50 & this.state.w26);
		this.state.w86 = (this.state.w34 ^ this.state.w26);
		this.state.w33 = (this.state.w34 & this.state.w26);
		this.state.w162 = ((~ this.state.w26) & this.state.w34);
		// w26 OR (w34 with the w26 lanes cleared) equals w26 OR w34, so w114 and w92 hold the same
		// lanes; on four lanes, w26 = 0011 and w34 = 0110 give 0111 for both.
		this.state.w114 = (this.state.w26 | this.state.w162);
		this.state.w160 = (this.state.w26 & ~this.state.w34);
		this.state.w92 = (this.state.w26 | this.state.w34);
		this.state.w68 = ((~ this.state.w63) & this.state.w39);
		this.state.w68 = (this.state.w63 ^ this.state.w68);
		this.state.w116 = ((~ this.state.w55) & this.state.w68);
		// w158, built in the w9 block and ORed with w96, is now masked by w63 and XORed with w18
		// before w40 absorbs it.
		this.state.w158 = (this.state.w63 & this.state.w158);
		this.state.w158 = (this.state.w18 ^ this.state.w158);
		this.state.w40 = (this.state.w158 ^ this.state.w40);
		this.state.w123 = (this.state.w63 ^ this.state.w123);
		this.state.w91 = (this.state.w123 ^ this.state.w91);
		this.state.w67 = (this.state.w123 ^ this.state.w67);
		this.state.w67 = (this.state.w47 & this.state.w67);
		this.state.w67 = (this.state.w91 ^ this.state.w67);
		this.state.w91 = ((~ this.state.w31) & this.state.w63);
		this.state.w142 = (this.state.w91 ^ this.state.w142);
		this.state.w17 = (this.state.w142 ^ this.state.w17);
		this.state.w48 = (this.state.w17 ^ this.state.w48);
		this.state.w125 = (this.state.w91 ^ this.state.w125);
		this.state.w125 = ((~ this.state.w55) & this.state.w125);
		this.state.w125 = (this.state.w25 ^ this.state.w125);
		this.state.w125 = (this.state.w47 & this.state.w125);
		this.state.w125 = (this.state.w103 ^ this.state.w125);
		// The OR sets every lane where w89 is set, so after the XOR with w112 those lanes of w8
		// receive the complement of w112, and the other lanes receive w112 XOR the chain value.
		// w89 is not written anywhere in this method.
		this.state.w125 = (this.state.w89 | this.state.w125);
		this.state.w112 = (this.state.w91 ^ this.state.w112);
		this.state.w112 = ((~ this.state.w112) & this.state.w47);
		this.state.w112 = (this.state.w101 ^ this.state.w112);
		this.state.w125 = (this.state.w112 ^ this.state.w125);
		this.state.w8 = (this.state.w125 ^ this.state.w8);
		this.state.w125 = (this.state.w39 & this.state.w91);
		this.state.w125 = (this.state.w91 ^ this.state.w125);
		this.state.w125 = ((~ this.state.w55) & this.state.w125);
		this.state.w125 = (this.state.w164 ^ this.state.w125);
		this.state.w124 = (this.state.w125 ^ this.state.w124);
		this.state.w124 = ((~ this.state.w89) & this.state.w124);
		this.state.w124 = (this.state.w48 ^ this.state.w124);
		this.state.w124 = (this.state.w124 ^ this.state.w58);
		this.state.w1 = (this.state.w91 ^ this.state.w1);
		this.state.w116 = (this.state.w1 ^ this.state.w116);
		this.state.w64 = (this.state.w116 ^ this.state.w64);
		this.state.w91 = (this.state.w31 | this.state.w91);
		this.state.w116 = (this.state.w91 ^ this.state.w39);
		this.state.w116 = ((~ this.state.w55) & this.state.w116);
		this.state.w116 = (this.state.w68 ^ this.state.w116);
		this.state.w116 = ((~ this.state.w116) & this.state.w47);
		this.state.w116 = (this.state.w98 ^ this.state.w116);
		this.state.w116 = (this.state.w89 | this.state.w116);
		this.state.w116 = (this.state.w67 ^ this.state.w116);
		// w60 absorbs the w116 chain and is read at once with the updated w30; w67, w68 and w48
		// all take the same (~w30) & w60, each for a different target.
		this.state.w60 = (this.state.w116 ^ this.state.w60);
		this.state.w116 = (this.state.w30 | this.state.w60);
		// (w30 OR w60) XOR w60 reduces to w30 with the w60 lanes cleared; on four lanes, w30 =
		// 0110 and w60 = 0011 give 0111 ^ 0011 = 0100.
		this.state.w116 = (this.state.w60 ^ this.state.w116);
		this.state.w67 = ((~ this.state.w30) & this.state.w60);
		this.state.w98 = ((~ this.state.w122) & this.state.w60);
		this.state.w68 = ((~ this.state.w30) & this.state.w60);
		this.state.w1 = (this.state.w30 | this.state.w60);
		this.state.w48 = ((~ this.state.w30) & this.state.w60);
		this.state.w91 = (this.state.w39 & this.state.w91);
		this.state.w91 = (this.state.w164 ^ this.state.w91);
		this.state.w118 = (this.state.w91 ^ this.state.w118);
		this.state.w118 = (this.state.w47 & this.state.w118);
		this.state.w91 = (this.state.w55 | this.state.w91);
		this.state.w91 = (this.state.w104 ^ this.state.w91);
		this.state.w118 = (this.state.w91 ^ this.state.w118);
		this.state.w118 = ((~ this.state.w89) & this.state.w118);
		this.state.w118 = (this.state.w64 ^ this.state.w118);
		// w10, read in its entry value in the first chain, is replaced here and gates the w2 and
		// w105 blocks further down.
		this.state.w10 = (this.state.w118 ^ this.state.w10);
		// w77 is completed with w58 and w70 and folded into w53, which, with w29, w45, w37, w61
		// and w7, drives the next block that ends in w2 and w4.
		this.state.w77 = ((~ this.state.w58) & this.state.w77);
		this.state.w77 = (this.state.w70 ^ this.state.w77);
		this.state.w53 = (this.state.w77 ^ this.state.w53);
		this.state.w77 = (this.state.w29 ^ this.state.w53);
		this.state.w77 = ((~ this.state.w37) & this.state.w77);
		this.state.w70 = (this.state.w53 & this.state.w110);
		this.state.w70 = ((~ this.state.w37) & this.state.w70);
		this.state.w118 = (this.state.w53 & this.state.w145);
		this.state.w118 = (this.state.w78 ^ this.state.w118);
		this.state.w118 = ((~ this.state.w37) & this.state.w118);
		this.state.w64 = (this.state.w53 & this.state.w78);
		this.state.w64 = (this.state.w78 ^ this.state.w64);
		this.state.w91 = ((~ this.state.w29) & this.state.w53);
		this.state.w91 = (this.state.w91 & this.state.w37);
		this.state.w104 = ((~ this.state.w45) & this.state.w53);
		this.state.w113 = (this.state.w104 ^ this.state.w113);
		this.state.w113 = (this.state.w61 & this.state.w113);
		this.state.w104 = ((~ this.state.w45) & this.state.w53);
		this.state.w104 = (this.state.w94 ^ this.state.w104);
		this.state.w118 = (this.state.w104 ^ this.state.w118);
		this.state.w113 = (this.state.w118 ^ this.state.w113);
		this.state.w113 = (this.state.w113 | this.state.w7);
		this.state.w118 = (this.state.w95 ^ this.state.w53);
		this.state.w118 = (this.state.w118 ^ this.state.w37);
		this.state.w104 = ((~ this.state.w29) & this.state.w53);
		this.state.w104 = (this.state.w29 ^ this.state.w104);
		this.state.w164 = ((~ this.state.w37) & this.state.w104);
		this.state.w164 = (this.state.w78 ^ this.state.w164);
		this.state.w104 = (this.state.w37 | this.state.w104);
		this.state.w104 = (this.state.w53 ^ this.state.w104);
		this.state.w104 = (this.state.w61 & this.state.w104);
		this.state.w104 = (this.state.w164 ^ this.state.w104);
		this.state.w113 = (this.state.w104 ^ this.state.w113);
		this.state.w2 = (this.state.w113 ^ this.state.w2);
		this.state.w113 = ((~ this.state.w149) & this.state.w2);
		this.state.w104 = ((~ this.state.w149) & this.state.w2);
		this.state.w164 = (this.state.w162 & this.state.w2);
		this.state.w164 = (this.state.w10 | this.state.w164);
		this.state.w125 = ((~ this.state.w149) & this.state.w2);
		// (~w149 & w2) XOR w2 leaves w2 AND w149; on four lanes, w2 = 0110 and w149 = 0011 give
		// 0100 ^ 0110 = 0010.
		this.state.w125 = (this.state.w2 ^ this.state.w125);
		this.state.w112 = ((~ this.state.w2) & this.state.w86);
		this.state.w101 = ((~ this.state.w160) & this.state.w2);
		this.state.w101 = ((~ this.state.w10) & this.state.w101);
		this.state.w103 = ((~ this.state.w29) & this.state.w53);
		this.state.w103 = (this.state.w110 ^ this.state.w103);
		this.state.w73 = (this.state.w103 ^ this.state.w73);
		this.state.w73 = (this.state.w61 & this.state.w73);
		this.state.w103 = (this.state.w53 & this.state.w110);
		this.state.w103 = (this.state.w78 ^ this.state.w103);
		this.state.w25 = (this.state.w53 & this.state.w45);
		this.state.w91 = (this.state.w25 ^ this.state.w91);
		this.state.w91 = (this.state.w91 & this.state.w61);
		this.state.w91 = (this.state.w70 ^ this.state.w91);
		this.state.w91 = (this.state.w7 | this.state.w91);
		this.state.w25 = (this.state.w37 | this.state.w25);
		this.state.w25 = (this.state.w64 ^ this.state.w25);
		this.state.w73 = (this.state.w25 ^ this.state.w73);
		this.state.w95 = (this.state.w53 & this.state.w95);
		this.state.w95 = (this.state.w29 ^ this.state.w95);
		this.state.w69 = (this.state.w95 ^ this.state.w69);
		this.state.w69 = ((~ this.state.w69) & this.state.w61);
		this.state.w145 = (this.state.w145 ^ this.state.w53);
		this.state.w95 = ((~ this.state.w110) & this.state.w53);
		this.state.w95 = (this.state.w143 ^ this.state.w95);
		this.state.w95 = ((~ this.state.w95) & this.state.w37);
		this.state.w95 = (this.state.w103 ^ this.state.w95);
		this.state.w87 = (this.state.w95 ^ this.state.w87);
		this.state.w91 = (this.state.w87 ^ this.state.w91);
		// w4 absorbs the w91 chain. From here w4, w26 and w50 produce a family of words that reuse
		// the same few AND and AND-NOT products with w50.
		this.state.w4 = (this.state.w91 ^ this.state.w4);
		this.state.w91 = (this.state.w12 & this.state.w4);
		this.state.w87 = (this.state.w4 & this.state.w26);
		this.state.w95 = (this.state.w50 & this.state.w87);
		this.state.w111 = (this.state.w87 ^ this.state.w111);
		// w143 is w4 with the w26 lanes cleared, and w25 = (~w143) & w4 reduces to w4 AND w26; on
		// four lanes, w4 = 0110 and w26 = 0011 give w143 = 0100 and w25 = 0010.
		this.state.w143 = ((~ this.state.w26) & this.state.w4);
		this.state.w25 = ((~ this.state.w143) & this.state.w4);
		this.state.w64 = ((~ this.state.w25) & this.state.w50);
		this.state.w70 = ((~ this.state.w143) & this.state.w50);
		this.state.w17 = (this.state.w50 & this.state.w143);
		this.state.w142 = (this.state.w50 & this.state.w143);
		this.state.w123 = (this.state.w50 & this.state.w143);
		this.state.w123 = (this.state.w26 ^ this.state.w123);
		this.state.w95 = (this.state.w143 ^ this.state.w95);
		this.state.w158 = (this.state.w50 & this.state.w143);
		// w143 is overwritten by its own AND-NOT with w50 only after w25, w70, w17, w142, w123,
		// w95 and w158 have read it.
		this.state.w143 = ((~ this.state.w143) & this.state.w50);
		this.state.w143 = (this.state.w26 ^ this.state.w143);
		this.state.w18 = ((~ this.state.w4) & this.state.w50);
		this.state.w18 = (this.state.w4 ^ this.state.w18);
		this.state.w140 = (this.state.w26 ^ this.state.w4);
		this.state.w70 = (this.state.w140 ^ this.state.w70);
		this.state.w120 = ((~ this.state.w140) & this.state.w50);
		this.state.w120 = (this.state.w87 ^ this.state.w120);
		this.state.w87 = (this.state.w140 & this.state.w50);
		this.state.w87 = (this.state.w25 ^ this.state.w87);
		this.state.w25 = (this.state.w26 | this.state.w4);
		this.state.w158 = (this.state.w25 ^ this.state.w158);
		this.state.w64 = (this.state.w25 ^ this.state.w64);
		this.state.w141 = ((~ this.state.w4) & this.state.w50);
		this.state.w141 = (this.state.w140 ^ this.state.w141);
		this.state.w79 = ((~ this.state.w4) & this.state.w50);
		this.state.w79 = (this.state.w25 ^ this.state.w79);
		this.state.w25 = ((~ this.state.w4) & this.state.w26);
		this.state.w147 = (this.state.w25 & this.state.w50);
		this.state.w142 = (this.state.w25 ^ this.state.w142);
		this.state.w137 = (this.state.w25 | this.state.w4);
		this.state.w128 = (this.state.w137 & this.state.w50);
		this.state.w128 = (this.state.w140 ^ this.state.w128);
		this.state.w131 = (this.state.w137 & this.state.w50);
		this.state.w131 = (this.state.w26 ^ this.state.w131);
		this.state.w154 = ((~ this.state.w94) & this.state.w53);
		this.state.w154 = (this.state.w78 ^ this.state.w154);
		this.state.w154 = (this.state.w37 | this.state.w154);
		this.state.w154 = (this.state.w103 ^ this.state.w154);
		this.state.w69 = (this.state.w154 ^ this.state.w69);
		this.state.w69 = ((~ this.state.w7) & this.state.w69);
		this.state.w69 = (this.state.w73 ^ this.state.w69);
		// w16 absorbs the w69 chain. (w16 AND-NOT w32) XOR w32 reduces to w16 OR w32, and w73,
		// w154 and w103 give the other lane splits of the two words, which the w0 block uses
		// further down.
		this.state.w16 = (this.state.w69 ^ this.state.w16);
		this.state.w69 = (this.state.w16 & ~this.state.w32);
		this.state.w69 = (this.state.w32 ^ this.state.w69);
		this.state.w73 = ((~ this.state.w32) & this.state.w16);
		this.state.w154 = (this.state.w32 ^ this.state.w16);
		this.state.w103 = (this.state.w16 & this.state.w32);
		this.state.w94 = ((~ this.state.w94) & this.state.w53);
		this.state.w94 = (this.state.w110 ^ this.state.w94);
		this.state.w77 = (this.state.w94 ^ this.state.w77);
		this.state.w94 = ((~ this.state.w77) & this.state.w61);
		this.state.w94 = (this.state.w118 ^ this.state.w94);
		this.state.w77 = (this.state.w61 & this.state.w77);
		this.state.w118 = (this.state.w45 ^ this.state.w53);
		this.state.w118 = ((~ this.state.w37) & this.state.w118);
		this.state.w118 = (this.state.w145 ^ this.state.w118);
		this.state.w77 = (this.state.w118 ^ this.state.w77);
		this.state.w77 = ((~ this.state.w7) & this.state.w77);
		this.state.w77 = (this.state.w94 ^ this.state.w77);
		// w22, read in its entry value in the middle chains, is replaced here and combined with
		// w60 and w30 into the masks that follow.
		this.state.w22 = (this.state.w77 ^ this.state.w22);
		this.state.w77 = (this.state.w60 | this.state.w22);
		this.state.w48 = (this.state.w77 ^ this.state.w48);
		this.state.w94 = ((~ this.state.w60) & this.state.w77);
		this.state.w94 = (this.state.w30 | this.state.w94);
		this.state.w118 = (this.state.w22 & this.state.w60);
		this.state.w145 = (this.state.w30 | this.state.w118);
		this.state.w145 = (this.state.w77 ^ this.state.w145);
		this.state.w110 = (this.state.w30 | this.state.w118);
		this.state.w78 = ((~ this.state.w118) & this.state.w60);
		this.state.w132 = (this.state.w78 ^ this.state.w30);
		this.state.w68 = (this.state.w22 ^ this.state.w68);
		this.state.w82 = (this.state.w22 ^ this.state.w60);
		this.state.w81 = (this.state.w30 | this.state.w82);
		this.state.w81 = (this.state.w118 ^ this.state.w81);
		this.state.w102 = ((~ this.state.w30) & this.state.w82);
		this.state.w102 = (this.state.w77 ^ this.state.w102);
		// w77 is reused as w22 with the w60 lanes cleared after its previous OR value has fed w48,
		// w94, w145 and w102; w56, w119 and the final w77 branch from it.
		this.state.w77 = ((~ this.state.w60) & this.state.w22);
		this.state.w110 = (this.state.w77 ^ this.state.w110);
		this.state.w56 = ((~ this.state.w30) & this.state.w77);
		this.state.w56 = (this.state.w60 ^ this.state.w56);
		this.state.w119 = ((~ this.state.w30) & this.state.w77);
		this.state.w77 = ((~ this.state.w30) & this.state.w77);
		this.state.w77 = (this.state.w82 ^ this.state.w77);
		// w88 starts from w146 and w28 and, through w80 with w58 as a mask, leads to w49, which
		// gates w138, w72, w150, w144, w74, w155, w13 and w151 in the following steps.
		this.state.w88 = (this.state.w146 ^ this.state.w88);
		this.state.w88 = (this.state.w28 | this.state.w88);
		this.state.w88 = (this.state.w80 ^ this.state.w88);
		this.state.w80 = ((~ this.state.w88) & this.state.w58);
		this.state.w80 = (this.state.w129 ^ this.state.w80);
		this.state.w49 = (this.state.w80 ^ this.state.w49);
		this.state.w138 = (this.state.w49 | this.state.w138);
		this.state.w138 = (this.state.w99 ^ this.state.w138);
		this.state.w138 = (this.state.w134 | this.state.w138);
		this.state.w72 = (this.state.w49 | this.state.w72);
		this.state.w72 = (this.state.w127 ^ this.state.w72);
		this.state.w150 = (this.state.w49 | this.state.w150);
		this.state.w150 = (this.state.w66 ^ this.state.w150);
		this.state.w150 = ((~ this.state.w134) & this.state.w150);
		this.state.w144 = ((~ this.state.w49) & this.state.w144);
		this.state.w144 = (this.state.w100 ^ this.state.w144);
		this.state.w74 = (this.state.w49 | this.state.w74);
		this.state.w74 = (this.state.w106 ^ this.state.w74);
		this.state.w74 = (this.state.w134 | this.state.w74);
		this.state.w74 = (this.state.w144 ^ this.state.w74);
		// w14 was read as a mask in its entry value in the early chains; it is updated here, and
		// the next reads with w30 and w1 see the new value.
		this.state.w14 = (this.state.w74 ^ this.state.w14);
		this.state.w74 = (this.state.w14 | this.state.w30);
		this.state.w144 = ((~ this.state.w14) & this.state.w1);
		this.state.w155 = (this.state.w49 | this.state.w155);
		this.state.w155 = (this.state.w163 ^ this.state.w155);
		this.state.w138 = (this.state.w155 ^ this.state.w138);
		// w0 is updated only here, so every earlier read, starting with the AND with w30 near the
		// top, used its entry value. The following steps pair the new w0 with w54, w32, w73 and
		// w154.
		this.state.w0 = (this.state.w138 ^ this.state.w0);
		this.state.w138 = ((~ this.state.w0) & this.state.w32);
		this.state.w138 = ((~ this.state.w138) & this.state.w8);
		this.state.w155 = ((~ this.state.w0) & this.state.w54);
		this.state.w163 = ((~ this.state.w0) & this.state.w54);
		this.state.w106 = (this.state.w0 & this.state.w54);
		this.state.w100 = (this.state.w0 & this.state.w54);
		this.state.w100 = ((~ this.state.w100) & this.state.w30);
		this.state.w66 = ((~ this.state.w0) & this.state.w54);
		this.state.w73 = (this.state.w0 & this.state.w73);
		this.state.w154 = ((~ this.state.w0) & this.state.w154);
		this.state.w127 = ((~ this.state.w0) & this.state.w54);
		this.state.w127 = (this.state.w127 & this.state.w30);
		this.state.w99 = ((~ this.state.w0) & this.state.w54);
		this.state.w13 = ((~ this.state.w49) & this.state.w13);
		this.state.w13 = (this.state.w153 ^ this.state.w13);
		this.state.w13 = (this.state.w134 | this.state.w13);
		this.state.w13 = (this.state.w72 ^ this.state.w13);
		// w36 absorbs the w13 chain; its earlier reads as a mask in the w12 block saw its entry
		// value.
		this.state.w36 = (this.state.w13 ^ this.state.w36);
		this.state.w151 = ((~ this.state.w49) & this.state.w151);
		this.state.w151 = (this.state.w126 ^ this.state.w151);
		this.state.w150 = (this.state.w151 ^ this.state.w150);
		// w105, otherwise read only in its entry value at the top, is updated here and combined
		// with w160, w34, w114, w92, w86 and w26, each product then gated by w2 and w10.
		this.state.w105 = (this.state.w150 ^ this.state.w105);
		this.state.w150 = (this.state.w105 & this.state.w160);
		this.state.w150 = ((~ this.state.w2) & this.state.w150);
		this.state.w151 = (this.state.w160 ^ this.state.w105);
		this.state.w151 = (this.state.w2 | this.state.w151);
		this.state.w126 = (this.state.w105 & this.state.w34);
		this.state.w126 = (this.state.w33 ^ this.state.w126);
		this.state.w33 = ((~ this.state.w2) & this.state.w126);
		this.state.w13 = (this.state.w105 & this.state.w114);
		this.state.w13 = (this.state.w2 | this.state.w13);
		// w72 keeps w105 with the w92 lanes cleared before the XOR with w86. Since w92 is w26 OR
		// w34 at this point, the term is set only where w105 is set and both of those are clear.
		this.state.w72 = (this.state.w105 & ~this.state.w92);
		this.state.w72 = (this.state.w86 ^ this.state.w72);
		this.state.w112 = (this.state.w72 ^ this.state.w112);
		this.state.w112 = ((~ this.state.w10) & this.state.w112);
		this.state.w112 = (this.state.w150 ^ this.state.w112);
		this.state.w150 = (this.state.w105 & ~this.state.w34);
		this.state.w150 = (this.state.w86 ^ this.state.w150);
		this.state.w13 = (this.state.w150 ^ this.state.w13);
		this.state.w150 = (this.state.w105 & this.state.w34);
		this.state.w150 = (this.state.w34 ^ this.state.w150);
		this.state.w150 = (this.state.w2 | this.state.w150);
		this.state.w162 = (this.state.w105 & this.state.w162);
		this.state.w151 = (this.state.w162 ^ this.state.w151);
		this.state.w151 = (this.state.w151 | this.state.w10);
		this.state.w162 = (this.state.w105 & this.state.w34);
		this.state.w162 = (this.state.w160 ^ this.state.w162);
		this.state.w162 = ((~ this.state.w2) & this.state.w162);
		this.state.w162 = (this.state.w126 ^ this.state.w162);
		this.state.w162 = ((~ this.state.w10) & this.state.w162);
		this.state.w162 = (this.state.w13 ^ this.state.w162);
		this.state.w13 = (this.state.w2 | this.state.w105);
		this.state.w13 = (this.state.w10 & this.state.w13);
		this.state.w126 = (this.state.w105 & ~this.state.w86);
		this.state.w126 = (this.state.w34 ^ this.state.w126);
		this.state.w153 = (this.state.w2 | this.state.w126);
		this.state.w80 = (this.state.w105 & ~this.state.w34);
		this.state.w80 = (this.state.w2 | this.state.w80);
		this.state.w80 = (this.state.w126 ^ this.state.w80);
		// w92 is reused as w105 with its previous lanes cleared; all reads of the old w26 OR w34
		// value come before this step.
		this.state.w92 = ((~ this.state.w92) & this.state.w105);
		this.state.w92 = (this.state.w160 ^ this.state.w92);
		this.state.w126 = (this.state.w160 & this.state.w105);
		this.state.w126 = (this.state.w26 ^ this.state.w126);
		this.state.w126 = (this.state.w2 | this.state.w126);
		this.state.w126 = (this.state.w72 ^ this.state.w126);
		this.state.w101 = (this.state.w126 ^ this.state.w101);
		this.state.w126 = ((~ this.state.w26) & this.state.w105);
		this.state.w126 = (this.state.w86 ^ this.state.w126);
		this.state.w150 = (this.state.w126 ^ this.state.w150);
		this.state.w13 = (this.state.w150 ^ this.state.w13);
		this.state.w150 = (this.state.w10 | this.state.w150);
		this.state.w150 = (this.state.w80 ^ this.state.w150);
		this.state.w33 = (this.state.w126 ^ this.state.w33);
		this.state.w33 = (this.state.w33 | this.state.w10);
		this.state.w33 = (this.state.w92 ^ this.state.w33);
		this.state.w92 = ((~ this.state.w160) & this.state.w105);
		this.state.w92 = (this.state.w34 ^ this.state.w92);
		this.state.w92 = ((~ this.state.w2) & this.state.w92);
		this.state.w151 = (this.state.w92 ^ this.state.w151);
		this.state.w114 = (this.state.w105 & this.state.w114);
		this.state.w114 = (this.state.w160 ^ this.state.w114);
		this.state.w153 = (this.state.w114 ^ this.state.w153);
		this.state.w164 = (this.state.w153 ^ this.state.w164);
		// w58 becomes w88 with the w58 lanes removed and is XORed with w129 before w35 absorbs it.
		// w35 then splits w161, w65, w75, w157, w130 and w76 into parts inside and outside its
		// lanes.
		this.state.w58 = ((~ this.state.w58) & this.state.w88);
		this.state.w58 = (this.state.w129 ^ this.state.w58);
		this.state.w35 = (this.state.w58 ^ this.state.w35);
		this.state.w161 = (this.state.w35 | this.state.w161);
		this.state.w161 = (this.state.w133 ^ this.state.w161);
		this.state.w161 = (this.state.w161 & this.state.w43);
		this.state.w65 = ((~ this.state.w35) & this.state.w65);
		this.state.w65 = (this.state.w108 ^ this.state.w65);
		this.state.w75 = (this.state.w35 | this.state.w75);
		this.state.w75 = (this.state.w97 ^ this.state.w75);
		// w97 is w19 with the w35 lanes cleared, and w108 = (~w97) & w19 reduces to w19 AND w35;
		// on four lanes, w19 = 0110 and w35 = 0011 give w97 = 0100 and w108 = 0010.
		this.state.w97 = (this.state.w19 & ~this.state.w35);
		this.state.w108 = ((~ this.state.w97) & this.state.w19);
		this.state.w133 = (this.state.w3 | this.state.w108);
		this.state.w58 = (this.state.w27 | this.state.w108);
		this.state.w108 = (this.state.w27 | this.state.w108);
		this.state.w108 = (this.state.w57 & this.state.w108);
		this.state.w129 = ((~ this.state.w27) & this.state.w97);
		this.state.w129 = (this.state.w97 ^ this.state.w129);
		this.state.w129 = (this.state.w57 & this.state.w129);
		this.state.w157 = ((~ this.state.w35) & this.state.w157);
		this.state.w157 = (this.state.w152 ^ this.state.w157);
		this.state.w161 = (this.state.w157 ^ this.state.w161);
		// w6, read in its entry value in the first chains, is updated here and at once combined
		// with w122 and w60 and, through w152, with w52.
		this.state.w6 = (this.state.w161 ^ this.state.w6);
		// (w6 OR w122) XOR w122 reduces to w6 with the w122 lanes cleared, which w157 and w161
		// then both mask with w60.
		this.state.w161 = (this.state.w6 | this.state.w122);
		this.state.w161 = (this.state.w122 ^ this.state.w161);
		this.state.w157 = (this.state.w161 & this.state.w60);
		this.state.w161 = (this.state.w161 & this.state.w60);
		this.state.w152 = ((~ this.state.w6) & this.state.w60);
		this.state.w152 = (this.state.w52 & ~this.state.w152);
		this.state.w88 = (this.state.w6 | this.state.w122);
		this.state.w153 = ((~ this.state.w60) & this.state.w88);
		this.state.w88 = (this.state.w60 | this.state.w88);
		this.state.w114 = (this.state.w35 ^ this.state.w27);
		this.state.w114 = (this.state.w57 & this.state.w114);
		this.state.w160 = (this.state.w35 & ~this.state.w27);
		this.state.w160 = (this.state.w19 ^ this.state.w160);
		this.state.w160 = ((~ this.state.w160) & this.state.w57);
		this.state.w160 = (this.state.w19 ^ this.state.w160);
		this.state.w160 = (this.state.w3 | this.state.w160);
		this.state.w160 = (this.state.w129 ^ this.state.w160);
		this.state.w160 = ((~ this.state.w11) & this.state.w160);
		this.state.w130 = (this.state.w35 | this.state.w130);
		this.state.w130 = (this.state.w59 ^ this.state.w130);
		this.state.w130 = ((~ this.state.w130) & this.state.w43);
		this.state.w130 = (this.state.w65 ^ this.state.w130);
		// w135 absorbs the w130 result and gates w151, w101, w112, w33 and w125 by AND-NOT or OR;
		// the updates of w39, w45 and w134 that follow depend on this fold.
		this.state.w135 = (this.state.w130 ^ this.state.w135);
		this.state.w151 = (this.state.w151 & ~this.state.w135);
		this.state.w151 = (this.state.w13 ^ this.state.w151);
		// w39, w45 and w134 each take a finished term by XOR here; their earlier reads as masks
		// saw the previous values.
		this.state.w39 = (this.state.w151 ^ this.state.w39);
		this.state.w101 = ((~ this.state.w135) & this.state.w101);
		this.state.w101 = (this.state.w164 ^ this.state.w101);
		this.state.w45 = (this.state.w101 ^ this.state.w45);
		this.state.w101 = (this.state.w2 & ~this.state.w135);
		this.state.w112 = (this.state.w135 | this.state.w112);
		this.state.w112 = (this.state.w162 ^ this.state.w112);
		this.state.w134 = (this.state.w112 ^ this.state.w134);
		this.state.w33 = (this.state.w135 | this.state.w33);
		this.state.w33 = (this.state.w150 ^ this.state.w33);
		// The XOR with w43, set by the first chain at the top and not written since, finishes w33.
		this.state.w33 = (this.state.w33 ^ this.state.w43);
		this.state.w125 = (this.state.w125 & ~this.state.w135);
		this.state.w76 = (this.state.w35 | this.state.w76);
		this.state.w76 = (this.state.w107 ^ this.state.w76);
		this.state.w76 = (this.state.w76 & this.state.w43);
		// w107 = w35 XOR w19 is folded into w159, which is read by the XOR with w57 into w150
		// before it is ORed with w57 in place.
		this.state.w107 = (this.state.w35 ^ this.state.w19);
		this.state.w159 = (this.state.w107 ^ this.state.w159);
		this.state.w150 = (this.state.w159 ^ this.state.w57);
		this.state.w159 = (this.state.w57 | this.state.w159);
		// w112 is reused as w35 with the w19 lanes cleared and is the base for w162, w93, w164,
		// w151 and w58. It is reassigned only after its previous value has been folded into w134.
		this.state.w112 = (this.state.w35 & ~this.state.w19);
		this.state.w162 = (this.state.w112 ^ this.state.w27);
		this.state.w162 = (this.state.w162 ^ this.state.w57);
		this.state.w93 = (this.state.w112 ^ this.state.w93);
		this.state.w108 = (this.state.w93 ^ this.state.w108);
		this.state.w108 = ((~ this.state.w3) & this.state.w108);
		this.state.w164 = (this.state.w112 & ~this.state.w27);
		this.state.w151 = ((~ this.state.w27) & this.state.w112);
		this.state.w151 = (this.state.w97 ^ this.state.w151);
		this.state.w58 = (this.state.w112 ^ this.state.w58);
		this.state.w13 = ((~ this.state.w58) & this.state.w57);
		this.state.w13 = (this.state.w151 ^ this.state.w13);
		this.state.w108 = (this.state.w13 ^ this.state.w108);
		this.state.w58 = (this.state.w57 & this.state.w58);
		// (w35 AND-NOT w27) is computed twice into w13, each copy read by the next step before the
		// recompute; the second is inverted against w57 to keep the w57 lanes outside it.
		this.state.w13 = (this.state.w35 & ~this.state.w27);
		this.state.w13 = (this.state.w97 ^ this.state.w13);
		this.state.w114 = (this.state.w13 ^ this.state.w114);
		this.state.w114 = ((~ this.state.w3) & this.state.w114);
		this.state.w13 = (this.state.w35 & ~this.state.w27);
		this.state.w13 = ((~ this.state.w13) & this.state.w57);
		// The final steps leave w151 = (w27 OR w35) XOR w97 and w130 = w151 OR w57; on four lanes,
		// w151 = 0101 and w57 = 0011 give w130 = 0111. Nothing is returned, so these values stay
		// in the state for whatever reads it next.
		this.state.w151 = (this.state.w27 | this.state.w35);
		this.state.w151 = (this.state.w97 ^ this.state.w151);
		this.state.w130 = (this.state.w151 | this.state.w57);
    }

};
