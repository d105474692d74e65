/*
 * Plain mutable holder with no methods: the bitsliced transforms keep their intermediate words as
 * fields of one shared CipherState rather than as locals or arrays. They read and overwrite these
 * fields directly through package access. Bit k of every field belongs to lane k, so one AND, XOR
 * or NOT on a whole field works on all 64 lanes at once. Nothing here copies, resets or
 * synchronizes the fields, so a value stays until it is overwritten, and nothing orders access
 * from more than one thread.
 */
package unnamed;

/**
 * The shared words of the bitsliced transforms, each 64 independent bit lanes, read and rewritten
 * in place. The w words are those of BitsliceTransform, the bit words those of BitsliceRound; each
 * starts at 0.
 */
final class CipherState {
    /**
     * The numbering of the w words skips some values, such as w21, w24 and w42, so a new word
     * needs its own field declared here.
     */
    long w0, w1, w2, w3, w4, w5, w6, w7, w8, w9, w10, w11;
    long w12, w13, w14, w15, w16, w17, w18, w19, w20, w22, w23, w25;
    long w26, w27, w28, w29, w30, w31, w32, w33, w34, w35, w36, w37;
    long w38, w39, w40, w41, w43, w45, w46, w47, w48, w49, w50, w51;
    long w52, w53, w54, w55, w56, w57, w58, w59, w60, w61, w62, w63;
    long w64, w65, w66, w67, w68, w69, w70, w71, w72, w73, w74, w75;
    long w76, w77, w78, w79, w80, w81, w82, w85, w86, w87, w88, w89;
    long w91, w92, w93, w94, w95, w96, w97, w98, w99, w100, w101, w102;
    long w103, w104, w105, w106, w107, w108, w110, w111, w112, w113, w114, w115;
    long w116, w118, w119, w120, w121, w122, w123, w124, w125, w126, w127, w128;
    long w129, w130, w131, w132, w133, w134, w135, w136, w137, w138, w139, w140;
    long w141, w142, w143, w144, w145, w146, w147, w149, w150, w151, w152, w153;
    long w154, w155, w157, w158, w159, w160, w161, w162, w163, w164;

    /**
     * The bit words skip numbers too, such as bit5, bit20 and bit28; these names have no field.
     */
    long bit0, bit1, bit2, bit3, bit4, bit6, bit7, bit8, bit9, bit10, bit11, bit12;
    long bit13, bit14, bit15, bit16, bit17, bit18, bit19, bit21, bit22, bit23, bit24, bit25;
    long bit26, bit27, bit29, bit30, bit31, bit32, bit33, bit34, bit35, bit36, bit37, bit38;
    long bit39, bit40, bit41, bit42, bit43, bit44, bit45, bit46, bit47, bit48, bit50, bit51;
    long bit52, bit53, bit54, bit55, bit56, bit57, bit58, bit59, bit60, bit61, bit62, bit63;
    long bit64, bit65, bit66, bit67, bit68, bit69, bit70, bit71, bit72, bit73, bit74, bit75;
    long bit76, bit77, bit78, bit79, bit80, bit81, bit82, bit83, bit85, bit86, bit87, bit88;
    long bit89, bit90, bit91, bit92, bit93, bit94, bit95, bit96, bit97, bit98, bit99, bit100;
    long bit101, bit102, bit103, bit104, bit105, bit106, bit107, bit108, bit109, bit110, bit111, bit112;
    long bit113, bit114, bit115, bit116, bit117, bit118, bit119, bit120, bit121, bit122, bit124, bit125;
    long bit126, bit127, bit128, bit129, bit130, bit131, bit132, bit133, bit134, bit136, bit137, bit138;
    long bit139, bit140, bit141, bit142, bit143, bit144, bit145, bit146, bit147, bit148, bit149, bit150;
    long bit151, bit152, bit153, bit154, bit155, bit156, bit157, bit158, bit159, bit160, bit161, bit162;
    long bit163, bit164, bit165, bit166, bit167, bit168, bit169, bit170, bit171, bit172, bit173, bit174;
    long bit175, bit176, bit177, bit178, bit179, bit180, bit181, bit182, bit183, bit184, bit185, bit186;
    long bit187, bit188;
}
