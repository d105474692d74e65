/*
 * Holds two adjacent int identifiers, 0x7f090002 and 0x7f090003, as compile-time constants.
 */
package unnamed;

public final class PkgRecvIds {
    public static final int bl_enable_pkg_recv_v12 = 0x7f090002;
    public static final int bl_enable_pkg_recv_v8 = 0x7f090003;
}
