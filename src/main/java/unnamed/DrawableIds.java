/*
 * Names fixed int identifiers for drawables as public static final constants. The class holds only
 * data, with no methods and no order of use. All 37 values share the high bits 0x7f02 and run from
 * 0x7f02007a to 0x7f0200ad.
 */
package unnamed;

/**
 * Each value is a compile-time constant, so it is copied into the compiled callers; changing one
 * takes effect only after the code that reads it is rebuilt.
 */
public final class DrawableIds {
    /**
     * The first 31 fields take consecutive values, from 0x7f02007a for bl_os_16r1_bug_test through
     * 0x7f020098 for common_signin_btn_text_pressed_light.
     */
    public static final int bl_os_16r1_bug_test = 0x7f02007a;
    public static final int btn_cling_normal = 0x7f02007b;
    public static final int btn_cling_pressed = 0x7f02007c;
    public static final int cling = 0x7f02007d;
    public static final int cling_button_bg = 0x7f02007e;
    public static final int common_full_open_on_phone = 0x7f02007f;
    public static final int common_ic_googleplayservices = 0x7f020080;
    public static final int common_signin_btn_icon_dark = 0x7f020081;
    public static final int common_signin_btn_icon_disabled_dark = 0x7f020082;
    public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f020083;
    public static final int common_signin_btn_icon_disabled_focus_light = 0x7f020084;
    public static final int common_signin_btn_icon_disabled_light = 0x7f020085;
    public static final int common_signin_btn_icon_focus_dark = 0x7f020086;
    public static final int common_signin_btn_icon_focus_light = 0x7f020087;
    public static final int common_signin_btn_icon_light = 0x7f020088;
    public static final int common_signin_btn_icon_normal_dark = 0x7f020089;
    public static final int common_signin_btn_icon_normal_light = 0x7f02008a;
    public static final int common_signin_btn_icon_pressed_dark = 0x7f02008b;
    public static final int common_signin_btn_icon_pressed_light = 0x7f02008c;
    public static final int common_signin_btn_text_dark = 0x7f02008d;
    public static final int common_signin_btn_text_disabled_dark = 0x7f02008e;
    public static final int common_signin_btn_text_disabled_focus_dark = 0x7f02008f;
    public static final int common_signin_btn_text_disabled_focus_light = 0x7f020090;
    public static final int common_signin_btn_text_disabled_light = 0x7f020091;
    public static final int common_signin_btn_text_focus_dark = 0x7f020092;
    public static final int common_signin_btn_text_focus_light = 0x7f020093;
    public static final int common_signin_btn_text_light = 0x7f020094;
    public static final int common_signin_btn_text_normal_dark = 0x7f020095;
    public static final int common_signin_btn_text_normal_light = 0x7f020096;
    public static final int common_signin_btn_text_pressed_dark = 0x7f020097;
    public static final int common_signin_btn_text_pressed_light = 0x7f020098;
    /**
     * The numbering jumps here: no field in this class uses 0x7f020099 to 0x7f0200a3. The four
     * ic_plusone fields run from 0x7f0200a4 to 0x7f0200a7, and after another gap the two
     * overscroll fields take 0x7f0200ac and 0x7f0200ad.
     */
    public static final int ic_plusone_medium_off_client = 0x7f0200a4;
    public static final int ic_plusone_small_off_client = 0x7f0200a5;
    public static final int ic_plusone_standard_off_client = 0x7f0200a6;
    public static final int ic_plusone_tall_off_client = 0x7f0200a7;
    public static final int overscroll_edge = 0x7f0200ac;
    public static final int overscroll_glow = 0x7f0200ad;
}
