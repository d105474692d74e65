package unnamed;

/**
 * Collects the values of a StyleConfig; build() copies them, so the builder can be changed or
 * reused afterwards.
 */
public final class StyleConfigBuilder {
    /**
     * Display time in milliseconds.
     */
    public int duration = 3000;
    /**
     * ARGB colour.
     */
    public int color;
    /**
     * Height mode as a layout size: -2 (wrap content) unless set.
     */
    public int mode = -2;

    public StyleConfig build() {
        return new StyleConfig(this);
    }
}
