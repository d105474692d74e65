/*
 * Integer id constants. Each field holds one fixed value, and the class has no behavior.
 */
package unnamed;

public final class IdIds {

  public static final int adjust_height = 0x7f0d000e;
  public static final int adjust_width = 0x7f0d000f;
  public static final int btnCancel = 0x7f0d005a;
  public static final int btnConfirm = 0x7f0d0059;
  public static final int none = 0x7f0d0010;
  public static final int showcase_button = 0x7f0d000b;
  public static final int showcase_sub_text = 0x7f0d000c;
  public static final int showcase_title_text = 0x7f0d000d;
}
