/*
 * Gives each color name a fixed int value, held as static final constants on a class that can be
 * neither instantiated nor subclassed. There are no methods, no mutable state and no required call
 * order: code simply reads a field. The values run from 0x7f050000 to 0x7f0501bc and rise by
 * exactly one per line, so every name has its own value. The names are listed in character-code
 * order, which puts every capitalized name ahead of every lower-case one and shapes where each
 * value lands.
 */
package com.lorvalin.mic;

/**
 * Every field below is a constant variable in the Java sense, because it is static final and set
 * from a literal. Reading one does not initialize this class, and the number itself is copied into
 * each class that reads it. A changed value therefore reaches only the callers that are compiled
 * again afterwards, so numbers already compiled elsewhere can drift from the ones written here.
 */
public final class R$color {
    /**
     * First entry. The low 16 bits start at 0x0000 and each later line adds one, so a constant's
     * offset from 0x7f050000 equals the number of entries above it. ALICEBLUE has none above it
     * and gets offset 0.
     */
    public static final int ALICEBLUE = 0x7f050000;
    public static final int ANTIQUEWHITE = 0x7f050001;
    public static final int AQUA = 0x7f050002;
    public static final int AQUAMARINE = 0x7f050003;
    public static final int AZURE = 0x7f050004;
    public static final int BEIGE = 0x7f050005;
    public static final int BISQUE = 0x7f050006;
    /**
     * BLACK (0x7f050007) and the lower-case black (0x7f0500c1) further down are separate constants
     * with different values, because Java names are case-sensitive. Putting one in place of the
     * other still compiles, but it yields a different number.
     */
    public static final int BLACK = 0x7f050007;
    public static final int BLANCHEDALMOND = 0x7f050008;
    public static final int BLUE = 0x7f050009;
    public static final int BLUEVIOLET = 0x7f05000a;
    public static final int BROWN = 0x7f05000b;
    public static final int BURLYWOOD = 0x7f05000c;
    public static final int CADETBLUE = 0x7f05000d;
    public static final int CHARTREUSE = 0x7f05000e;
    public static final int CHOCOLATE = 0x7f05000f;
    /**
     * CLEAR gets offset 0x10 = 16 only from where its name falls in the sort, right after
     * CHOCOLATE at 0x0f. TRANSPARENT later gets its own value, 0x7f05008d, so the two constants
     * are never equal.
     */
    public static final int CLEAR = 0x7f050010;
    public static final int CORAL = 0x7f050011;
    public static final int CORNFLOWERBLUE = 0x7f050012;
    public static final int CORNSILK = 0x7f050013;
    public static final int CRIMSON = 0x7f050014;
    public static final int CYAN = 0x7f050015;
    public static final int DARKBLUE = 0x7f050016;
    public static final int DARKCYAN = 0x7f050017;
    public static final int DARKGOLDENROD = 0x7f050018;
    public static final int DARKGRAY = 0x7f050019;
    public static final int DARKGREEN = 0x7f05001a;
    public static final int DARKKHAKI = 0x7f05001b;
    public static final int DARKMAGENTA = 0x7f05001c;
    public static final int DARKOLIVEGREEN = 0x7f05001d;
    public static final int DARKORANGE = 0x7f05001e;
    public static final int DARKORCHID = 0x7f05001f;
    public static final int DARKRED = 0x7f050020;
    public static final int DARKSALMON = 0x7f050021;
    public static final int DARKSEAGREEN = 0x7f050022;
    public static final int DARKSLATEBLUE = 0x7f050023;
    public static final int DARKSLATEGRAY = 0x7f050024;
    public static final int DARKTURQUOISE = 0x7f050025;
    public static final int DARKVIOLET = 0x7f050026;
    public static final int DEEPPINK = 0x7f050027;
    public static final int DEEPSKYBLUE = 0x7f050028;
    public static final int DIMGRAY = 0x7f050029;
    public static final int DODGERBLUE = 0x7f05002a;
    public static final int FIREBRICK = 0x7f05002b;
    public static final int FLORALWHITE = 0x7f05002c;
    public static final int FORESTGREEN = 0x7f05002d;
    public static final int FUCHSIA = 0x7f05002e;
    public static final int GAINSBORO = 0x7f05002f;
    public static final int GHOSTWHITE = 0x7f050030;
    public static final int GOLD = 0x7f050031;
    public static final int GOLDENROD = 0x7f050032;
    public static final int GRAY = 0x7f050033;
    public static final int GREEN = 0x7f050034;
    public static final int GREENYELLOW = 0x7f050035;
    /**
     * The HALF_CLEAR_ names fall between GREENYELLOW (0x35) and HONEYDEW (0x3a) because their
     * second letter 'A' sorts before 'O'. They fill offsets 0x36 to 0x39, four consecutive values
     * with no gap left around them.
     */
    public static final int HALF_CLEAR_ALICEBLUE = 0x7f050036;
    public static final int HALF_CLEAR_BLACK = 0x7f050037;
    public static final int HALF_CLEAR_GRAY = 0x7f050038;
    public static final int HALF_CLEAR_WHITE = 0x7f050039;
    public static final int HONEYDEW = 0x7f05003a;
    public static final int HOTPINK = 0x7f05003b;
    public static final int INDIANRED = 0x7f05003c;
    public static final int INDIGO = 0x7f05003d;
    public static final int IVORY = 0x7f05003e;
    public static final int KHAKI = 0x7f05003f;
    public static final int LAVENDER = 0x7f050040;
    public static final int LAVENDERBLUSH = 0x7f050041;
    public static final int LAWNGREEN = 0x7f050042;
    public static final int LEMONCHIFFON = 0x7f050043;
    public static final int LIGHTBLUE = 0x7f050044;
    public static final int LIGHTCORAL = 0x7f050045;
    public static final int LIGHTCYAN = 0x7f050046;
    public static final int LIGHTGOLDENRODYELLOW = 0x7f050047;
    public static final int LIGHTGRAY = 0x7f050048;
    public static final int LIGHTGREEN = 0x7f050049;
    public static final int LIGHTPINK = 0x7f05004a;
    public static final int LIGHTSALMON = 0x7f05004b;
    public static final int LIGHTSEAGREEN = 0x7f05004c;
    public static final int LIGHTSKYBLUE = 0x7f05004d;
    public static final int LIGHTSLATEGRAY = 0x7f05004e;
    public static final int LIGHTSTEELBLUE = 0x7f05004f;
    public static final int LIGHTYELLOW = 0x7f050050;
    public static final int LIME = 0x7f050051;
    public static final int LIMEGREEN = 0x7f050052;
    public static final int LINEN = 0x7f050053;
    public static final int MAGENTA = 0x7f050054;
    public static final int MAROON = 0x7f050055;
    public static final int MEDIUMAQUAMARINE = 0x7f050056;
    public static final int MEDIUMBLUE = 0x7f050057;
    public static final int MEDIUMORCHID = 0x7f050058;
    public static final int MEDIUMPURPLE = 0x7f050059;
    public static final int MEDIUMSEAGREEN = 0x7f05005a;
    public static final int MEDIUMSLATEBLUE = 0x7f05005b;
    public static final int MEDIUMSPRINGGREEN = 0x7f05005c;
    public static final int MEDIUMTURQUOISE = 0x7f05005d;
    public static final int MEDIUMVIOLETRED = 0x7f05005e;
    public static final int MIDNIGHTBLUE = 0x7f05005f;
    public static final int MINTCREAM = 0x7f050060;
    public static final int MISTYROSE = 0x7f050061;
    public static final int MOCCASIN = 0x7f050062;
    public static final int NAVAJOWHITE = 0x7f050063;
    public static final int NAVY = 0x7f050064;
    public static final int OLDLACE = 0x7f050065;
    public static final int OLIVE = 0x7f050066;
    public static final int OLIVEDRAB = 0x7f050067;
    public static final int ORANGE = 0x7f050068;
    public static final int ORANGERED = 0x7f050069;
    public static final int ORCHID = 0x7f05006a;
    public static final int PALEGOLDENROD = 0x7f05006b;
    public static final int PALEGREEN = 0x7f05006c;
    public static final int PALETURQUOISE = 0x7f05006d;
    public static final int PALEVIOLETRED = 0x7f05006e;
    public static final int PAPAYAWHIP = 0x7f05006f;
    public static final int PEACHPUFF = 0x7f050070;
    public static final int PERU = 0x7f050071;
    public static final int PINK = 0x7f050072;
    public static final int PLUM = 0x7f050073;
    public static final int POWDERBLUE = 0x7f050074;
    public static final int PURPLE = 0x7f050075;
    /**
     * The QUARTER_CLEAR_ names take 0x76 to 0x78 and push RED to 0x79. Because the numbering is
     * dense, adding a name in sorted position in this region would shift every later constant up
     * by one.
     */
    public static final int QUARTER_CLEAR_BLACK = 0x7f050076;
    public static final int QUARTER_CLEAR_GRAY = 0x7f050077;
    public static final int QUARTER_CLEAR_WHITE = 0x7f050078;
    public static final int RED = 0x7f050079;
    public static final int ROSYBROWN = 0x7f05007a;
    public static final int ROYALBLUE = 0x7f05007b;
    public static final int SADDLEBROWN = 0x7f05007c;
    public static final int SALMON = 0x7f05007d;
    public static final int SANDYBROWN = 0x7f05007e;
    public static final int SEAGREEN = 0x7f05007f;
    public static final int SEASHELL = 0x7f050080;
    public static final int SIENNA = 0x7f050081;
    public static final int SILVER = 0x7f050082;
    public static final int SKYBLUE = 0x7f050083;
    public static final int SLATEBLUE = 0x7f050084;
    public static final int SLATEGRAY = 0x7f050085;
    public static final int SNOW = 0x7f050086;
    public static final int SPRINGGREEN = 0x7f050087;
    public static final int STEELBLUE = 0x7f050088;
    public static final int TAN = 0x7f050089;
    public static final int TEAL = 0x7f05008a;
    public static final int THISTLE = 0x7f05008b;
    public static final int TOMATO = 0x7f05008c;
    public static final int TRANSPARENT = 0x7f05008d;
    public static final int TURQUOISE = 0x7f05008e;
    public static final int VIOLET = 0x7f05008f;
    public static final int WHEAT = 0x7f050090;
    /**
     * WHITE is 0x7f050091 and the lower-case white is 0x7f0501bb. They lie 0x12a = 298 entries
     * apart and, like the BLACK pair, are distinct values that never compare equal.
     */
    public static final int WHITE = 0x7f050091;
    public static final int WHITESMOKE = 0x7f050092;
    public static final int YELLOW = 0x7f050093;
    /**
     * YELLOWGREEN, at offset 0x94 = 148, closes the capitalized block, which therefore holds 149
     * names. The next line continues the same sequence at 0x95; it does not start a new range.
     */
    public static final int YELLOWGREEN = 0x7f050094;
    /**
     * Lower-case names begin here because, in character-code order, every capital from 'A' (65) to
     * 'Z' (90) comes before 'a' (97). So this name gets offset 0x95 = 149, one past the last
     * capitalized entry.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f050095;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f050096;
    public static final int abc_btn_colored_borderless_text_material = 0x7f050097;
    public static final int abc_btn_colored_text_material = 0x7f050098;
    public static final int abc_color_highlight_material = 0x7f050099;
    public static final int abc_decor_view_status_guard = 0x7f05009a;
    public static final int abc_decor_view_status_guard_light = 0x7f05009b;
    public static final int abc_hint_foreground_material_dark = 0x7f05009c;
    public static final int abc_hint_foreground_material_light = 0x7f05009d;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f05009e;
    public static final int abc_primary_text_disable_only_material_light = 0x7f05009f;
    public static final int abc_primary_text_material_dark = 0x7f0500a0;
    public static final int abc_primary_text_material_light = 0x7f0500a1;
    /**
     * abc_search_url_text comes before its _normal, _pressed and _selected variants because a name
     * that is a prefix of another sorts first. The four take consecutive offsets 0xa2 to 0xa5.
     */
    public static final int abc_search_url_text = 0x7f0500a2;
    public static final int abc_search_url_text_normal = 0x7f0500a3;
    public static final int abc_search_url_text_pressed = 0x7f0500a4;
    public static final int abc_search_url_text_selected = 0x7f0500a5;
    public static final int abc_secondary_text_material_dark = 0x7f0500a6;
    public static final int abc_secondary_text_material_light = 0x7f0500a7;
    public static final int abc_tint_btn_checkable = 0x7f0500a8;
    public static final int abc_tint_default = 0x7f0500a9;
    public static final int abc_tint_edittext = 0x7f0500aa;
    public static final int abc_tint_seek_thumb = 0x7f0500ab;
    public static final int abc_tint_spinner = 0x7f0500ac;
    public static final int abc_tint_switch_track = 0x7f0500ad;
    public static final int accent_material_dark = 0x7f0500ae;
    public static final int accent_material_light = 0x7f0500af;
    /**
     * The album_dialog_ names sit together at 0xb0 to 0xb4 only because of the sort. Nothing in
     * the code links their values, so deriving one from another by adding or subtracting would
     * break as soon as a name is added earlier in the list.
     */
    public static final int album_dialog_background = 0x7f0500b0;
    public static final int album_dialog_button_normal = 0x7f0500b1;
    public static final int album_dialog_button_press = 0x7f0500b2;
    public static final int album_dialog_line = 0x7f0500b3;
    public static final int album_dialog_text = 0x7f0500b4;
    public static final int album_edit_text = 0x7f0500b5;
    public static final int album_text = 0x7f0500b6;
    public static final int androidx_core_ripple_material_light = 0x7f0500b7;
    public static final int androidx_core_secondary_text_default_material_light = 0x7f0500b8;
    public static final int avatar_dialog_background = 0x7f0500b9;
    public static final int avatar_dialog_diver = 0x7f0500ba;
    public static final int avatar_dialog_line = 0x7f0500bb;
    public static final int avatar_dialog_text = 0x7f0500bc;
    public static final int background_floating_material_dark = 0x7f0500bd;
    public static final int background_floating_material_light = 0x7f0500be;
    public static final int background_material_dark = 0x7f0500bf;
    public static final int background_material_light = 0x7f0500c0;
    /**
     * black (0x7f0500c1) and black_de (0x7f0500c2) are adjacent because black is a prefix of
     * black_de. The capitalized BLACK, with a different value, is at 0x7f050007.
     */
    public static final int black = 0x7f0500c1;
    public static final int black_de = 0x7f0500c2;
    public static final int bright_foreground_disabled_material_dark = 0x7f0500c3;
    public static final int bright_foreground_disabled_material_light = 0x7f0500c4;
    public static final int bright_foreground_inverse_material_dark = 0x7f0500c5;
    public static final int bright_foreground_inverse_material_light = 0x7f0500c6;
    public static final int bright_foreground_material_dark = 0x7f0500c7;
    public static final int bright_foreground_material_light = 0x7f0500c8;
    public static final int button_material_dark = 0x7f0500c9;
    public static final int button_material_light = 0x7f0500ca;
    public static final int cardview_dark_background = 0x7f0500cb;
    public static final int cardview_light_background = 0x7f0500cc;
    public static final int cardview_shadow_end_color = 0x7f0500cd;
    public static final int cardview_shadow_start_color = 0x7f0500ce;
    public static final int checkbox_themeable_attribute_color = 0x7f0500cf;
    /**
     * color3E79E8 and color5AD0FF come before colorAccent because the digits '3' (51) and '5' (53)
     * sort below 'A' (65). The underscore names from color_1E3354 onward come after
     * colorPrimaryDark because '_' is 95, above 'P' at 80.
     */
    public static final int color3E79E8 = 0x7f0500d0;
    public static final int color5AD0FF = 0x7f0500d1;
    public static final int colorAccent = 0x7f0500d2;
    public static final int colorPrimary = 0x7f0500d3;
    public static final int colorPrimaryDark = 0x7f0500d4;
    /**
     * color_1E3354 gets 0xd5, right after colorPrimaryDark at 0xd4, which follows from the
     * underscore rule above. The eight color_ entries fill 0xd5 to 0xdc.
     */
    public static final int color_1E3354 = 0x7f0500d5;
    public static final int color_3E4A64 = 0x7f0500d6;
    public static final int color_747474 = 0x7f0500d7;
    public static final int color_7F8E9D = 0x7f0500d8;
    public static final int color_9DB6FF = 0x7f0500d9;
    public static final int color_B3B7C9 = 0x7f0500da;
    public static final int color_F8F8F8 = 0x7f0500db;
    public static final int color_FFA98E = 0x7f0500dc;
    public static final int common_background = 0x7f0500dd;
    public static final int common_button_normal = 0x7f0500de;
    public static final int common_button_press = 0x7f0500df;
    public static final int common_button_text = 0x7f0500e0;
    public static final int common_edit_cursor = 0x7f0500e1;
    /**
     * crop__primary keeps its double underscore as written. It follows common_edit_cursor (0xe1)
     * because 'r' comes after 'o', which gives it 0xe2.
     */
    public static final int crop__primary = 0x7f0500e2;
    public static final int crop__title_text = 0x7f0500e3;
    public static final int date_text = 0x7f0500e4;
    public static final int design_bottom_navigation_shadow_color = 0x7f0500e5;
    public static final int design_box_stroke_color = 0x7f0500e6;
    public static final int design_dark_default_color_background = 0x7f0500e7;
    public static final int design_dark_default_color_error = 0x7f0500e8;
    public static final int design_dark_default_color_on_background = 0x7f0500e9;
    public static final int design_dark_default_color_on_error = 0x7f0500ea;
    public static final int design_dark_default_color_on_primary = 0x7f0500eb;
    public static final int design_dark_default_color_on_secondary = 0x7f0500ec;
    public static final int design_dark_default_color_on_surface = 0x7f0500ed;
    public static final int design_dark_default_color_primary = 0x7f0500ee;
    public static final int design_dark_default_color_primary_dark = 0x7f0500ef;
    public static final int design_dark_default_color_primary_variant = 0x7f0500f0;
    public static final int design_dark_default_color_secondary = 0x7f0500f1;
    public static final int design_dark_default_color_secondary_variant = 0x7f0500f2;
    public static final int design_dark_default_color_surface = 0x7f0500f3;
    /**
     * The design_default_color_ run starts at 0xf4, right after the design_dark_default_color_ run
     * ends at 0xf3, because "dark" sorts before "default" on its second letter, 'a' against 'e'.
     */
    public static final int design_default_color_background = 0x7f0500f4;
    public static final int design_default_color_error = 0x7f0500f5;
    public static final int design_default_color_on_background = 0x7f0500f6;
    public static final int design_default_color_on_error = 0x7f0500f7;
    public static final int design_default_color_on_primary = 0x7f0500f8;
    public static final int design_default_color_on_secondary = 0x7f0500f9;
    public static final int design_default_color_on_surface = 0x7f0500fa;
    public static final int design_default_color_primary = 0x7f0500fb;
    public static final int design_default_color_primary_dark = 0x7f0500fc;
    public static final int design_default_color_primary_variant = 0x7f0500fd;
    public static final int design_default_color_secondary = 0x7f0500fe;
    public static final int design_default_color_secondary_variant = 0x7f0500ff;
    /**
     * Here the sequence steps from 0x7f0500ff to 0x7f050100, so the low half is a full 16-bit
     * count and not a single byte. Keeping only the low byte would turn this value's offset into
     * 0x00, the same as ALICEBLUE's.
     */
    public static final int design_default_color_surface = 0x7f050100;
    public static final int design_error = 0x7f050101;
    public static final int design_fab_shadow_end_color = 0x7f050102;
    public static final int design_fab_shadow_mid_color = 0x7f050103;
    public static final int design_fab_shadow_start_color = 0x7f050104;
    public static final int design_fab_stroke_end_inner_color = 0x7f050105;
    public static final int design_fab_stroke_end_outer_color = 0x7f050106;
    public static final int design_fab_stroke_top_inner_color = 0x7f050107;
    public static final int design_fab_stroke_top_outer_color = 0x7f050108;
    public static final int design_icon_tint = 0x7f050109;
    public static final int design_snackbar_background_color = 0x7f05010a;
    public static final int dialog_action_black_txt_color = 0x7f05010b;
    public static final int dialog_action_blue_txt_color = 0x7f05010c;
    public static final int dialog_bg = 0x7f05010d;
    public static final int dialog_bg_white = 0x7f05010e;
    public static final int dialog_bg_white_start = 0x7f05010f;
    public static final int dialog_line_color = 0x7f050110;
    public static final int dialog_msg_txt_color = 0x7f050111;
    public static final int dialog_title_txt_color = 0x7f050112;
    public static final int dim_foreground_disabled_material_dark = 0x7f050113;
    public static final int dim_foreground_disabled_material_light = 0x7f050114;
    public static final int dim_foreground_material_dark = 0x7f050115;
    public static final int dim_foreground_material_light = 0x7f050116;
    public static final int error_color_material_dark = 0x7f050117;
    public static final int error_color_material_light = 0x7f050118;
    /**
     * The exo_ names sort between error_ and foreground_ because 'x' comes after 'r', which places
     * them at 0x119 and 0x11a.
     */
    public static final int exo_edit_mode_background_color = 0x7f050119;
    public static final int exo_error_message_background_color = 0x7f05011a;
    public static final int foreground_material_dark = 0x7f05011b;
    public static final int foreground_material_light = 0x7f05011c;
    public static final int help_line = 0x7f05011d;
    public static final int help_text = 0x7f05011e;
    public static final int highlighted_text_material_dark = 0x7f05011f;
    public static final int highlighted_text_material_light = 0x7f050120;
    public static final int main_dialog_background = 0x7f050121;
    public static final int main_dialog_text = 0x7f050122;
    public static final int main_dividing_line = 0x7f050123;
    public static final int main_text = 0x7f050124;
    public static final int main_text_start = 0x7f050125;
    public static final int main_title = 0x7f050126;
    public static final int material_background = 0x7f050127;
    /**
     * The material_grey_ names follow string order, not numeric order. 100 is at 0x12d, 300 at
     * 0x12e, then 50 at 0x12f and 600 at 0x130, because the first digit '5' falls between '3' and
     * '6'.
     */
    public static final int material_blue_grey_800 = 0x7f050128;
    public static final int material_blue_grey_900 = 0x7f050129;
    public static final int material_blue_grey_950 = 0x7f05012a;
    public static final int material_deep_teal_200 = 0x7f05012b;
    public static final int material_deep_teal_500 = 0x7f05012c;
    public static final int material_grey_100 = 0x7f05012d;
    public static final int material_grey_300 = 0x7f05012e;
    public static final int material_grey_50 = 0x7f05012f;
    public static final int material_grey_600 = 0x7f050130;
    public static final int material_grey_800 = 0x7f050131;
    public static final int material_grey_850 = 0x7f050132;
    public static final int material_grey_900 = 0x7f050133;
    /**
     * The material_on_ names sort by their next word, background, then primary, then surface, each
     * with its disabled, emphasis_high_type and emphasis_medium entries. This gives three runs of
     * three values, 0x134 to 0x13c, with material_on_surface_stroke at 0x13d.
     */
    public static final int material_on_background_disabled = 0x7f050134;
    public static final int material_on_background_emphasis_high_type = 0x7f050135;
    public static final int material_on_background_emphasis_medium = 0x7f050136;
    public static final int material_on_primary_disabled = 0x7f050137;
    public static final int material_on_primary_emphasis_high_type = 0x7f050138;
    public static final int material_on_primary_emphasis_medium = 0x7f050139;
    public static final int material_on_surface_disabled = 0x7f05013a;
    public static final int material_on_surface_emphasis_high_type = 0x7f05013b;
    public static final int material_on_surface_emphasis_medium = 0x7f05013c;
    public static final int material_on_surface_stroke = 0x7f05013d;
    public static final int material_slider_active_tick_marks_color = 0x7f05013e;
    public static final int material_slider_active_track_color = 0x7f05013f;
    public static final int material_slider_halo_color = 0x7f050140;
    public static final int material_slider_inactive_tick_marks_color = 0x7f050141;
    public static final int material_slider_inactive_track_color = 0x7f050142;
    public static final int material_slider_thumb_color = 0x7f050143;
    /**
     * The mtrl_ names run from 0x144 to 0x176. That is 0x176 - 0x144 + 1 = 51 consecutive values,
     * the longest run sharing one prefix in this class.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 0x7f050144;
    public static final int mtrl_bottom_nav_colored_ripple_color = 0x7f050145;
    public static final int mtrl_bottom_nav_item_tint = 0x7f050146;
    public static final int mtrl_bottom_nav_ripple_color = 0x7f050147;
    public static final int mtrl_btn_bg_color_selector = 0x7f050148;
    public static final int mtrl_btn_ripple_color = 0x7f050149;
    public static final int mtrl_btn_stroke_color_selector = 0x7f05014a;
    public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f05014b;
    public static final int mtrl_btn_text_btn_ripple_color = 0x7f05014c;
    public static final int mtrl_btn_text_color_disabled = 0x7f05014d;
    public static final int mtrl_btn_text_color_selector = 0x7f05014e;
    public static final int mtrl_btn_transparent_bg_color = 0x7f05014f;
    public static final int mtrl_calendar_item_stroke_color = 0x7f050150;
    public static final int mtrl_calendar_selected_range = 0x7f050151;
    public static final int mtrl_card_view_foreground = 0x7f050152;
    public static final int mtrl_card_view_ripple = 0x7f050153;
    public static final int mtrl_chip_background_color = 0x7f050154;
    public static final int mtrl_chip_close_icon_tint = 0x7f050155;
    public static final int mtrl_chip_ripple_color = 0x7f050156;
    public static final int mtrl_chip_surface_color = 0x7f050157;
    public static final int mtrl_chip_text_color = 0x7f050158;
    public static final int mtrl_choice_chip_background_color = 0x7f050159;
    public static final int mtrl_choice_chip_ripple_color = 0x7f05015a;
    public static final int mtrl_choice_chip_text_color = 0x7f05015b;
    public static final int mtrl_error = 0x7f05015c;
    public static final int mtrl_fab_bg_color_selector = 0x7f05015d;
    public static final int mtrl_fab_icon_text_color_selector = 0x7f05015e;
    public static final int mtrl_fab_ripple_color = 0x7f05015f;
    public static final int mtrl_filled_background_color = 0x7f050160;
    public static final int mtrl_filled_icon_tint = 0x7f050161;
    public static final int mtrl_filled_stroke_color = 0x7f050162;
    public static final int mtrl_indicator_text_color = 0x7f050163;
    public static final int mtrl_navigation_item_background_color = 0x7f050164;
    public static final int mtrl_navigation_item_icon_tint = 0x7f050165;
    public static final int mtrl_navigation_item_text_color = 0x7f050166;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f050167;
    public static final int mtrl_outlined_icon_tint = 0x7f050168;
    public static final int mtrl_outlined_stroke_color = 0x7f050169;
    public static final int mtrl_popupmenu_overlay_color = 0x7f05016a;
    public static final int mtrl_scrim_color = 0x7f05016b;
    public static final int mtrl_tabs_colored_ripple_color = 0x7f05016c;
    public static final int mtrl_tabs_icon_color_selector = 0x7f05016d;
    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f05016e;
    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f05016f;
    public static final int mtrl_tabs_ripple_color = 0x7f050170;
    public static final int mtrl_text_btn_text_color_selector = 0x7f050171;
    public static final int mtrl_textinput_default_box_stroke_color = 0x7f050172;
    public static final int mtrl_textinput_disabled_color = 0x7f050173;
    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f050174;
    public static final int mtrl_textinput_focused_box_stroke_color = 0x7f050175;
    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f050176;
    /**
     * The note_ names continue at 0x177, straight after mtrl_textinput_hovered_box_stroke_color at
     * 0x176. note_title_hint still comes before notification_ because '_' (95) sorts below 'i'
     * (105).
     */
    public static final int note_editor_check = 0x7f050177;
    public static final int note_editor_text = 0x7f050178;
    public static final int note_list_background = 0x7f050179;
    public static final int note_list_date = 0x7f05017a;
    public static final int note_list_float_background = 0x7f05017b;
    public static final int note_list_hint = 0x7f05017c;
    public static final int note_list_item = 0x7f05017d;
    public static final int note_list_line_date = 0x7f05017e;
    public static final int note_list_text = 0x7f05017f;
    public static final int note_list_title = 0x7f050180;
    public static final int note_title_hint = 0x7f050181;
    public static final int notification_action_color_filter = 0x7f050182;
    public static final int notification_icon_bg_color = 0x7f050183;
    public static final int notification_material_background_media_default_color = 0x7f050184;
    /**
     * observe_ comes before order_ because 'b' sorts before 'r'. The three observe_ values are
     * 0x185 to 0x187 and the five order_dialog_ values are 0x188 to 0x18c.
     */
    public static final int observe_dialog_background = 0x7f050185;
    public static final int observe_dialog_text = 0x7f050186;
    public static final int observe_text = 0x7f050187;
    public static final int order_dialog_background = 0x7f050188;
    public static final int order_dialog_button_normal = 0x7f050189;
    public static final int order_dialog_button_press = 0x7f05018a;
    public static final int order_dialog_line = 0x7f05018b;
    public static final int order_dialog_text = 0x7f05018c;
    /**
     * picture_list_text (0x18d) comes before picture_list_text_selected (0x18e). The same shape, a
     * base name followed by its variants, recurs throughout the list because of the prefix rule.
     */
    public static final int picture_list_text = 0x7f05018d;
    public static final int picture_list_text_selected = 0x7f05018e;
    public static final int picture_text = 0x7f05018f;
    public static final int pop_dividing_line = 0x7f050190;
    public static final int pop_more_button_normal = 0x7f050191;
    public static final int pop_more_button_press = 0x7f050192;
    public static final int pop_more_text = 0x7f050193;
    /**
     * The primary_ names interleave as dark/light pairs, for example primary_dark_material_dark at
     * 0x194 and primary_dark_material_light at 0x195, because "dark" sorts before "light". So the
     * value of the second name in a pair is always one above the first, but only while no name is
     * inserted between them.
     */
    public static final int primary_dark_material_dark = 0x7f050194;
    public static final int primary_dark_material_light = 0x7f050195;
    public static final int primary_material_dark = 0x7f050196;
    public static final int primary_material_light = 0x7f050197;
    public static final int primary_text_default_material_dark = 0x7f050198;
    public static final int primary_text_default_material_light = 0x7f050199;
    public static final int primary_text_disabled_material_dark = 0x7f05019a;
    public static final int primary_text_disabled_material_light = 0x7f05019b;
    public static final int privacy_text = 0x7f05019c;
    public static final int purple_200 = 0x7f05019d;
    public static final int radiobutton_themeable_attribute_color = 0x7f05019e;
    public static final int ripple_material_dark = 0x7f05019f;
    public static final int ripple_material_light = 0x7f0501a0;
    public static final int secondary_text_default_material_dark = 0x7f0501a1;
    public static final int secondary_text_default_material_light = 0x7f0501a2;
    public static final int secondary_text_disabled_material_dark = 0x7f0501a3;
    public static final int secondary_text_disabled_material_light = 0x7f0501a4;
    /**
     * The setting_ names fill 0x1a5 to 0x1a9. setting_text_selected follows setting_text because
     * of the prefix rule.
     */
    public static final int setting_avatar = 0x7f0501a5;
    public static final int setting_background = 0x7f0501a6;
    public static final int setting_dividing_line = 0x7f0501a7;
    public static final int setting_text = 0x7f0501a8;
    public static final int setting_text_selected = 0x7f0501a9;
    public static final int splash_background = 0x7f0501aa;
    public static final int switch_thumb_disabled_material_dark = 0x7f0501ab;
    public static final int switch_thumb_disabled_material_light = 0x7f0501ac;
    public static final int switch_thumb_material_dark = 0x7f0501ad;
    public static final int switch_thumb_material_light = 0x7f0501ae;
    public static final int switch_thumb_normal_material_dark = 0x7f0501af;
    public static final int switch_thumb_normal_material_light = 0x7f0501b0;
    /**
     * The test_mtrl_calendar_ names are numbered in the same sequence as every other name and take
     * 0x1b1 and 0x1b2.
     */
    public static final int test_mtrl_calendar_day = 0x7f0501b1;
    public static final int test_mtrl_calendar_day_selected = 0x7f0501b2;
    public static final int title_text = 0x7f0501b3;
    public static final int tooltip_background_dark = 0x7f0501b4;
    public static final int tooltip_background_light = 0x7f0501b5;
    /**
     * The video_ names take 0x1b6 to 0x1ba in the order buffer, play, text, thumb, unplay. text
     * comes before thumb because 'e' sorts before 'h'.
     */
    public static final int video_buffer = 0x7f0501b6;
    public static final int video_play = 0x7f0501b7;
    public static final int video_text = 0x7f0501b8;
    public static final int video_thumb = 0x7f0501b9;
    public static final int video_unplay = 0x7f0501ba;
    public static final int white = 0x7f0501bb;
    /**
     * window_background is the last entry, at 0x7f0501bc (offset 444). The class therefore defines
     * 445 values from 0x7f050000 upward with no gaps, and any int outside that range matches no
     * field here.
     */
    public static final int window_background = 0x7f0501bc;

    /**
     * The private constructor stops other classes from creating instances. Because the class is
     * also final, reading its static fields is the only way to use it.
     */
    private R$color() {
    }
}
