/*
 * Holds three shared style configurations: a primary style built with duration 3000, color
 * 0xFFFF4444 and mode -2, and StyleConfig's predefined SECONDARY and TERTIARY styles.
 */
package unnamed;

public final class ThemeStyles {
	public final static StyleConfig primaryStyle;
	public final static StyleConfig secondaryStyle;
	public final static StyleConfig tertiaryStyle;
	
	static {
		StyleConfigBuilder builder = new StyleConfigBuilder();
        builder.duration = 3000;
        builder.color = 0xFFFF4444;
        builder.mode = -2;
        primaryStyle = builder.build();
        
        secondaryStyle = StyleConfig.SECONDARY;

        tertiaryStyle = StyleConfig.TERTIARY;
	}
}
