package unnamed;

public final class ThemeStyles {
	public final static StyleConfig primaryStyle;
	public final static StyleConfig secondaryStyle;
	public final static StyleConfig tertiaryStyle;
	
	static {
		// Built once when the class loads. Only the primary style is custom; the other two reuse
		// StyleConfig presets.
		StyleConfigBuilder csb = new StyleConfigBuilder();
        csb.duration = 3000;
        csb.color = 0xFFFF4444;
        csb.mode = -2;
        primaryStyle = csb.build();
        
        secondaryStyle = StyleConfig.SECONDARY;

        tertiaryStyle = StyleConfig.TERTIARY;
	}
}
