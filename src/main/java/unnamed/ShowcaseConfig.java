/*
 * Mutable settings holder with public fields, defaulting to enabled, not single use, empty text,
 * zero offset and zero style.
 */
package unnamed;

public final class ShowcaseConfig {
    public boolean enabled = true;
    public boolean singleUse = false;
    public String text = "";
    public int offset = 0;
    public int style = 0;
    public boolean shownOnce = false;
    public boolean dismissOnTouch = false;
    public int insertMode;
    public int repeatMode;
    public String key;
}
