package unnamed;

/**
 * Attribute resource ids; each value must match the one in the matching StyleableIds array.
 */
public final class AttrIds2 {

  public static final int adSize = 0x7f01000d;
  public static final int adSizes = 0x7f01000e;
  public static final int adUnitId = 0x7f01000f;
  /**
   * The ShowcaseView attributes here sit in the same order as StyleableIds.ShowcaseView,
   * backgroundColor first.
   */
  public static final int backgroundColor = 0x7f010087;
  public static final int bl_tint = 0x7f01008a;
  public static final int boundedHeight = 0x7f010012;
  public static final int boundedWidth = 0x7f010011;
  public static final int buttonBackgroundColor = 0x7f010084;
  public static final int circleCrop = 0x7f01001d;
  public static final int detailTextColor = 0x7f010088;
  public static final int imageAspectRatio = 0x7f01001c;
  public static final int imageAspectRatioAdjust = 0x7f01001b;
  public static final int minTextSize = 0x7f010010;
  public static final int showcaseButtonStyle = 0x7f01001a;
  public static final int showcaseViewStyle = 0x7f010019;
  public static final int text = 0x7f010086;
  public static final int textColor = 0x7f010085;
  public static final int titleTextColor = 0x7f010089;
}
