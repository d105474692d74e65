package unnamed;

/**
 * An immutable display style: how long it shows, its colour and its mode. Built by
 * StyleConfigBuilder; SECONDARY and TERTIARY are the two stock presets.
 */
public final class StyleConfig {
    /**
     * Green, default duration and mode.
     */
    public static final StyleConfig SECONDARY;
    /**
     * Blue, default duration and mode.
     */
    public static final StyleConfig TERTIARY;

    public final int duration;
    public final int color;
    public final int mode;

    static {
        StyleConfigBuilder builder = new StyleConfigBuilder();
        builder.color = 0xFF99CC00;
        SECONDARY = builder.build();
        builder = new StyleConfigBuilder();
        builder.color = 0xFF33B5E5;
        TERTIARY = builder.build();
    }

    StyleConfig(StyleConfigBuilder builder) {
        this.duration = builder.duration;
        this.color = builder.color;
        this.mode = builder.mode;
    }
}
