/*
 * Attribute arrays paired with index constants. Each index gives a position in its array, so the
 * entry read at that index is the named attribute.
 */
package unnamed;

public final class StyleableIds {

  /**
   * The AdsAttrs entries equal AttrIds.adSize, adSizes and adUnitId, in that order.
   */
  public static final int[] AdsAttrs = {
      0x7f01000d, 0x7f01000e, 0x7f01000f
  };
  /**
   * Index constants are positions in AdsAttrs, so AdsAttrs_adUnitId = 2 selects the third entry.
   */
  public static final int AdsAttrs_adSize = 0;
  public static final int AdsAttrs_adSizes = 1;
  public static final int AdsAttrs_adUnitId = 2;
  public static final int[] AutoTextSizeTextView = {
      0x7f010010
  };
  public static final int AutoTextSizeTextView_minTextSize = 0;
  public static final int[] BoundedView = {
      0x7f010011, 0x7f010012
  };
  /**
   * The order here is reversed from the declarations: boundedWidth is index 0 and boundedHeight is
   * index 1, matching the array's first and second entries.
   */
  public static final int BoundedView_boundedHeight = 1;
  public static final int BoundedView_boundedWidth = 0;
  public static final int[] CustomTheme = {
      0x7f010019, 0x7f01001a
  };
  /**
   * showcaseViewStyle selects the first CustomTheme entry, and showcaseButtonStyle selects the
   * second.
   */
  public static final int CustomTheme_showcaseViewStyle = 0;
  public static final int CustomTheme_showcaseButtonStyle = 1;
  public static final int[] LoadingImageView = {
      0x7f01001b, 0x7f01001c, 0x7f01001d
  };
  /**
   * LoadingImageView indices run from 0 to 2 for imageAspectRatioAdjust, imageAspectRatio and
   * circleCrop, so circleCrop reads the last entry.
   */
  public static final int LoadingImageView_imageAspectRatioAdjust = 0;
  public static final int LoadingImageView_imageAspectRatio = 1;
  public static final int LoadingImageView_circleCrop = 2;
  public static final int[] ShowcaseButton = {
      0x7f010084, 0x7f010085, 0x7f010086
  };
  public static final int ShowcaseButton_buttonBackgroundColor = 0;
  public static final int ShowcaseButton_textColor = 1;
  public static final int ShowcaseButton_text = 2;
  public static final int[] ShowcaseView = {
      0x7f010087, 0x7f010088, 0x7f010089
  };
  public static final int ShowcaseView_backgroundColor = 0;
  public static final int ShowcaseView_detailTextColor = 1;
  public static final int ShowcaseView_titleTextColor = 2;
  /**
   * The SherlockActionBar entries equal AttrIds.background, backgroundSplit and backgroundStacked,
   * in that order.
   */
  public static final int[] SherlockActionBar = {
      0x7f010000, 0x7f010001, 0x7f01002e
  };
  public static final int SherlockActionBar_background = 0;
  public static final int SherlockActionBar_backgroundSplit = 1;
  public static final int SherlockActionBar_backgroundStacked = 2;
  public static final int[] TintWidgets = {
      0x7f01008a
  };
  /**
   * TintWidgets has one entry, so bl_tint's index 0 is its only valid index.
   */
  public static final int TintWidgets_bl_tint = 0;
}
