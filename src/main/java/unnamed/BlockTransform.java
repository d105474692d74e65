package unnamed;

/**
 * One in-place transform step over a block.
 */
interface BlockTransform {
    void apply(byte[] block, byte[] delta);
}
