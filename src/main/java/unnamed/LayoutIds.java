/*
 * Holds two fixed integer layout id constants.
 */
package unnamed;

public final class LayoutIds {

  public static final int bl_ok_cancel_bar = 0x7f030021;
  public static final int showcase_button = 0x7f03002b;
}
