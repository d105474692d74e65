package unnamed;

/**
 * Style resource ids; ShowcaseView_Light is a variant of ShowcaseView.
 */
public final class StyleIds2 {

  public static final int ShowcaseButton = 0x7f0a0058;
  public static final int ShowcaseText = 0x7f0a0059;
  public static final int ShowcaseTitleText = 0x7f0a005a;
  public static final int ShowcaseView = 0x7f0a005b;
  public static final int ShowcaseView_Light = 0x7f0a005c;
  public static final int Theme_IAPTheme = 0x7f0a006f;
}
