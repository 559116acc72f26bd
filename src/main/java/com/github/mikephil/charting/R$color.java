/*
 * Gives each colour resource name a fixed int identifier that other code reads by name, such as
 * R$color.amber_500, instead of writing the number. The class has no methods and no instance
 * state, so callers need no setup and no call order. Because the fields are static but not final,
 * Java does not treat them as constant expressions. A caller therefore reads the field's current
 * value at run time rather than having the number folded into its own code, and these fields
 * cannot be used as switch case labels. Any assignment to a field also changes what every later
 * reader sees.
 */
package com.github.mikephil.charting;

/**
 * The class cannot be subclassed. It declares no constructor, so Java supplies a public
 * no-argument one, but every field is static and reading one never needs an instance.
 */
public final class R$color {
    /**
     * Fields are listed alphabetically, and that order does not follow their numbers. This entry
     * is 0x7f09019a, while abc_input_method_navigation_guard three lines down is 0x7f090003, so a
     * field's position and its neighbours tell nothing about its value.
     */
    public static int abc_background_cache_hint_selector_material_dark = 0x7f09019a;
    public static int abc_background_cache_hint_selector_material_light = 0x7f09019b;
    public static int abc_color_highlight_material = 0x7f09019c;
    public static int abc_input_method_navigation_guard = 0x7f090003;
    public static int abc_primary_text_disable_only_material_dark = 0x7f09019d;
    public static int abc_primary_text_disable_only_material_light = 0x7f09019e;
    public static int abc_primary_text_material_dark = 0x7f09019f;
    public static int abc_primary_text_material_light = 0x7f0901a0;
    /**
     * abc_search_url_text is 0x7f0901a1, yet the _normal, _pressed and _selected fields below are
     * 0x7f090000, 0x7f090002 and 0x7f090001. Names that share a prefix therefore need not share a
     * number range. The _normal value, 0x7f090000, is the smallest in the file.
     */
    public static int abc_search_url_text = 0x7f0901a1;
    public static int abc_search_url_text_normal = 0x7f090000;
    /**
     * Pressed is one above selected here, so source order and numeric order disagree even inside
     * this three-field group.
     */
    public static int abc_search_url_text_pressed = 0x7f090002;
    public static int abc_search_url_text_selected = 0x7f090001;
    public static int abc_secondary_text_material_dark = 0x7f0901a2;
    public static int abc_secondary_text_material_light = 0x7f0901a3;
    /**
     * accent is 0x7f090098, inside an unbroken run with black at 0x96, black_txt at 0x97,
     * light_blue at 0x99 and dark_blue at 0x9a, just before red_50 opens the palette block at
     * 0x9b.
     */
    public static int accent = 0x7f090098;
    public static int accent_1 = 0x7f090075;
    /**
     * The dark variant is 0x7f090011 and the light one 0x7f090010, while pairs such as
     * background_floating_material below give dark the lower number. Code must never find one
     * variant's identifier by adding or subtracting one from the other's.
     */
    public static int accent_material_dark = 0x7f090011;
    public static int accent_material_light = 0x7f090010;
    /**
     * Each full palette family holds 14 identifiers that are consecutive in shade order: 50, 100
     * through 900, then a100, a200, a400 and a700. Here amber_50 is 0x7f090152, and each step adds
     * one up to amber_a700 at 0x7f09015f. Text sorting moves the 50 entry below the 400 entry, but
     * it is the first of the run.
     */
    public static int amber_100 = 0x7f090153;
    public static int amber_200 = 0x7f090154;
    public static int amber_300 = 0x7f090155;
    public static int amber_400 = 0x7f090156;
    public static int amber_50 = 0x7f090152;
    public static int amber_500 = 0x7f090157;
    public static int amber_600 = 0x7f090158;
    public static int amber_700 = 0x7f090159;
    public static int amber_800 = 0x7f09015a;
    public static int amber_900 = 0x7f09015b;
    public static int amber_a100 = 0x7f09015c;
    public static int amber_a200 = 0x7f09015d;
    public static int amber_a400 = 0x7f09015e;
    public static int amber_a700 = 0x7f09015f;
    /**
     * background_color at 0x7f09006c starts a run with no gaps through dark_blue at 0x7f09009a,
     * with names from many areas interleaved. For example, header_background_color is 0x6d, the
     * two first_run_notice fields are 0x6e and 0x6f, and header_account_info_text is 0x70.
     */
    public static int background_color = 0x7f09006c;
    public static int background_floating_material_dark = 0x7f090008;
    public static int background_floating_material_light = 0x7f090009;
    public static int background_material_dark = 0x7f090006;
    public static int background_material_light = 0x7f090007;
    public static int black = 0x7f090096;
    public static int black_txt = 0x7f090097;
    /**
     * blue (0x7f09008e) is a lone entry, apart from the blue_50 to blue_a700 family at 0x7f0900e1
     * to 0x7f0900ee. The two must not be confused when picking a shade.
     */
    public static int blue = 0x7f09008e;
    public static int blue_100 = 0x7f0900e2;
    public static int blue_200 = 0x7f0900e3;
    public static int blue_300 = 0x7f0900e4;
    public static int blue_400 = 0x7f0900e5;
    public static int blue_50 = 0x7f0900e1;
    public static int blue_500 = 0x7f0900e6;
    public static int blue_600 = 0x7f0900e7;
    public static int blue_700 = 0x7f0900e8;
    public static int blue_800 = 0x7f0900e9;
    public static int blue_900 = 0x7f0900ea;
    public static int blue_a100 = 0x7f0900eb;
    public static int blue_a200 = 0x7f0900ec;
    public static int blue_a400 = 0x7f0900ed;
    public static int blue_a700 = 0x7f0900ee;
    /**
     * blue_grey, like brown, has 10 identifiers and no a-series. blue_grey_50 is 0x7f09018f and
     * the run ends at blue_grey_900, 0x7f090198, followed by gray at 0x7f090199 as the last
     * palette entry.
     */
    public static int blue_grey_100 = 0x7f090190;
    public static int blue_grey_200 = 0x7f090191;
    public static int blue_grey_300 = 0x7f090192;
    public static int blue_grey_400 = 0x7f090193;
    public static int blue_grey_50 = 0x7f09018f;
    public static int blue_grey_500 = 0x7f090194;
    public static int blue_grey_600 = 0x7f090195;
    public static int blue_grey_700 = 0x7f090196;
    public static int blue_grey_800 = 0x7f090197;
    public static int blue_grey_900 = 0x7f090198;
    /**
     * blue_saman takes 0x7f0900ef, the slot between blue_a700 (0x7f0900ee) and light_blue_50
     * (0x7f0900f0), so it sits inside the palette block between two families.
     */
    public static int blue_saman = 0x7f0900ef;
    public static int bright_foreground_disabled_material_dark = 0x7f09001a;
    public static int bright_foreground_disabled_material_light = 0x7f09001b;
    public static int bright_foreground_inverse_material_dark = 0x7f09001c;
    public static int bright_foreground_inverse_material_light = 0x7f09001d;
    public static int bright_foreground_material_dark = 0x7f090018;
    public static int bright_foreground_material_light = 0x7f090019;
    /**
     * The brown family has 10 consecutive identifiers, from brown_50 at 0x7f09017c to brown_900 at
     * 0x7f090185, with no a-series.
     */
    public static int brown_100 = 0x7f09017d;
    public static int brown_200 = 0x7f09017e;
    public static int brown_300 = 0x7f09017f;
    public static int brown_400 = 0x7f090180;
    public static int brown_50 = 0x7f09017c;
    public static int brown_500 = 0x7f090181;
    public static int brown_600 = 0x7f090182;
    public static int brown_700 = 0x7f090183;
    public static int brown_800 = 0x7f090184;
    public static int brown_900 = 0x7f090185;
    public static int button_material_dark = 0x7f090012;
    public static int button_material_light = 0x7f090013;
    /**
     * The card fields are numbered light background 0x7f090043, dark background 0x44, shadow start
     * 0x45 and shadow end 0x46. Within this group light comes before dark, unlike accent_material
     * above.
     */
    public static int cardview_dark_background = 0x7f090044;
    public static int cardview_light_background = 0x7f090043;
    public static int cardview_shadow_end_color = 0x7f090046;
    public static int cardview_shadow_start_color = 0x7f090045;
    public static int contents_text = 0x7f090076;
    public static int cyan_100 = 0x7f0900ff;
    public static int cyan_200 = 0x7f090100;
    public static int cyan_300 = 0x7f090101;
    public static int cyan_400 = 0x7f090102;
    public static int cyan_50 = 0x7f0900fe;
    public static int cyan_500 = 0x7f090103;
    public static int cyan_600 = 0x7f090104;
    public static int cyan_700 = 0x7f090105;
    public static int cyan_800 = 0x7f090106;
    public static int cyan_900 = 0x7f090107;
    public static int cyan_a100 = 0x7f090108;
    public static int cyan_a200 = 0x7f090109;
    public static int cyan_a400 = 0x7f09010a;
    public static int cyan_a700 = 0x7f09010b;
    public static int dark_blue = 0x7f09009a;
    public static int deep_orange_100 = 0x7f09016f;
    public static int deep_orange_200 = 0x7f090170;
    public static int deep_orange_300 = 0x7f090171;
    public static int deep_orange_400 = 0x7f090172;
    public static int deep_orange_50 = 0x7f09016e;
    public static int deep_orange_500 = 0x7f090173;
    public static int deep_orange_600 = 0x7f090174;
    public static int deep_orange_700 = 0x7f090175;
    public static int deep_orange_800 = 0x7f090176;
    public static int deep_orange_900 = 0x7f090177;
    public static int deep_orange_a100 = 0x7f090178;
    public static int deep_orange_a200 = 0x7f090179;
    public static int deep_orange_a400 = 0x7f09017a;
    public static int deep_orange_a700 = 0x7f09017b;
    public static int deep_purple_100 = 0x7f0900c6;
    public static int deep_purple_200 = 0x7f0900c7;
    public static int deep_purple_300 = 0x7f0900c8;
    public static int deep_purple_400 = 0x7f0900c9;
    public static int deep_purple_50 = 0x7f0900c5;
    public static int deep_purple_500 = 0x7f0900ca;
    public static int deep_purple_600 = 0x7f0900cb;
    public static int deep_purple_700 = 0x7f0900cc;
    public static int deep_purple_800 = 0x7f0900cd;
    public static int deep_purple_900 = 0x7f0900ce;
    public static int deep_purple_a100 = 0x7f0900cf;
    public static int deep_purple_a200 = 0x7f0900d0;
    public static int deep_purple_a400 = 0x7f0900d1;
    public static int deep_purple_a700 = 0x7f0900d2;
    public static int deposit_color = 0x7f09008d;
    /**
     * The fab fields are numbered opposite to their listed order. stroke_top_outer is lowest at
     * 0x7f09003a, then stroke_top_inner, stroke_end_outer and stroke_end_inner, and then the
     * shadow start, mid and end fields at 0x7f09003e to 0x7f090040.
     */
    public static int design_fab_shadow_end_color = 0x7f090040;
    public static int design_fab_shadow_mid_color = 0x7f09003f;
    public static int design_fab_shadow_start_color = 0x7f09003e;
    public static int design_fab_stroke_end_inner_color = 0x7f09003d;
    public static int design_fab_stroke_end_outer_color = 0x7f09003c;
    public static int design_fab_stroke_top_inner_color = 0x7f09003b;
    public static int design_fab_stroke_top_outer_color = 0x7f09003a;
    public static int design_snackbar_background_color = 0x7f090042;
    public static int design_textinput_error_color = 0x7f090041;
    public static int dim_foreground_disabled_material_dark = 0x7f090020;
    public static int dim_foreground_disabled_material_light = 0x7f090021;
    public static int dim_foreground_material_dark = 0x7f09001e;
    public static int dim_foreground_material_light = 0x7f09001f;
    public static int dotted_line_color = 0x7f090072;
    public static int dotted_line_text_color = 0x7f090074;
    public static int encode_view = 0x7f090077;
    public static int first_run_notice_background_color = 0x7f09006e;
    public static int first_run_notice_text_color = 0x7f09006f;
    public static int foreground_material_dark = 0x7f090004;
    public static int foreground_material_light = 0x7f090005;
    public static int form_button_text_color = 0x7f090071;
    /**
     * gray is a separate field from the grey_ family, so both spellings are live names. Renaming
     * either one means updating every reader of that field.
     */
    public static int gray = 0x7f090199;
    public static int green_100 = 0x7f09011b;
    public static int green_200 = 0x7f09011c;
    public static int green_300 = 0x7f09011d;
    public static int green_400 = 0x7f09011e;
    public static int green_50 = 0x7f09011a;
    public static int green_500 = 0x7f09011f;
    public static int green_600 = 0x7f090120;
    public static int green_700 = 0x7f090121;
    public static int green_800 = 0x7f090122;
    public static int green_900 = 0x7f090123;
    public static int green_a100 = 0x7f090124;
    public static int green_a200 = 0x7f090125;
    public static int green_a400 = 0x7f090126;
    public static int green_a700 = 0x7f090127;
    /**
     * The grey family is split. grey_0, 50, 100, 300, 600, 700, 800, 900 and 1000 take 0x7f090186
     * to 0x7f09018e in that order, while grey_200, grey_400 and grey_500 sit far lower at
     * 0x7f090093, 0x7f090094 and 0x7f090092, next to white and black.
     */
    public static int grey_0 = 0x7f090186;
    public static int grey_100 = 0x7f090188;
    /**
     * As text, grey_1000 sorts between grey_100 and grey_200, but by number it is the last of the
     * upper grey run at 0x7f09018e.
     */
    public static int grey_1000 = 0x7f09018e;
    public static int grey_200 = 0x7f090093;
    public static int grey_300 = 0x7f090189;
    public static int grey_400 = 0x7f090094;
    public static int grey_50 = 0x7f090187;
    public static int grey_500 = 0x7f090092;
    public static int grey_600 = 0x7f09018a;
    public static int grey_700 = 0x7f09018b;
    public static int grey_800 = 0x7f09018c;
    public static int grey_900 = 0x7f09018d;
    public static int header_account_info_text = 0x7f090070;
    public static int header_background_color = 0x7f09006d;
    public static int help_button_view = 0x7f090078;
    public static int help_view = 0x7f090079;
    public static int highlighted_text_material_dark = 0x7f090024;
    public static int highlighted_text_material_light = 0x7f090025;
    public static int hint_foreground_material_dark = 0x7f090022;
    public static int hint_foreground_material_light = 0x7f090023;
    public static int indigo_100 = 0x7f0900d4;
    public static int indigo_200 = 0x7f0900d5;
    public static int indigo_300 = 0x7f0900d6;
    public static int indigo_400 = 0x7f0900d7;
    public static int indigo_50 = 0x7f0900d3;
    public static int indigo_500 = 0x7f0900d8;
    public static int indigo_600 = 0x7f0900d9;
    public static int indigo_700 = 0x7f0900da;
    public static int indigo_800 = 0x7f0900db;
    public static int indigo_900 = 0x7f0900dc;
    public static int indigo_a100 = 0x7f0900dd;
    public static int indigo_a200 = 0x7f0900de;
    public static int indigo_a400 = 0x7f0900df;
    public static int indigo_a700 = 0x7f0900e0;
    public static int light_blue = 0x7f090099;
    public static int light_blue_100 = 0x7f0900f1;
    public static int light_blue_200 = 0x7f0900f2;
    public static int light_blue_300 = 0x7f0900f3;
    public static int light_blue_400 = 0x7f0900f4;
    public static int light_blue_50 = 0x7f0900f0;
    public static int light_blue_500 = 0x7f0900f5;
    public static int light_blue_600 = 0x7f0900f6;
    public static int light_blue_700 = 0x7f0900f7;
    public static int light_blue_800 = 0x7f0900f8;
    public static int light_blue_900 = 0x7f0900f9;
    public static int light_blue_a100 = 0x7f0900fa;
    public static int light_blue_a200 = 0x7f0900fb;
    public static int light_blue_a400 = 0x7f0900fc;
    public static int light_blue_a700 = 0x7f0900fd;
    public static int light_green_100 = 0x7f090129;
    public static int light_green_200 = 0x7f09012a;
    public static int light_green_300 = 0x7f09012b;
    public static int light_green_400 = 0x7f09012c;
    public static int light_green_50 = 0x7f090128;
    public static int light_green_500 = 0x7f09012d;
    public static int light_green_600 = 0x7f09012e;
    public static int light_green_700 = 0x7f09012f;
    public static int light_green_800 = 0x7f090130;
    public static int light_green_900 = 0x7f090131;
    public static int light_green_a100 = 0x7f090132;
    public static int light_green_a200 = 0x7f090133;
    public static int light_green_a400 = 0x7f090134;
    public static int light_green_a700 = 0x7f090135;
    public static int lime_100 = 0x7f090137;
    public static int lime_200 = 0x7f090138;
    public static int lime_300 = 0x7f090139;
    public static int lime_400 = 0x7f09013a;
    public static int lime_50 = 0x7f090136;
    public static int lime_500 = 0x7f09013b;
    public static int lime_600 = 0x7f09013c;
    public static int lime_700 = 0x7f09013d;
    public static int lime_800 = 0x7f09013e;
    public static int lime_900 = 0x7f09013f;
    public static int lime_a100 = 0x7f090140;
    public static int lime_a200 = 0x7f090141;
    public static int lime_a400 = 0x7f090142;
    public static int lime_a700 = 0x7f090143;
    public static int material_blue_grey_800 = 0x7f090037;
    public static int material_blue_grey_900 = 0x7f090038;
    public static int material_blue_grey_950 = 0x7f090039;
    public static int material_deep_teal_200 = 0x7f090035;
    public static int material_deep_teal_500 = 0x7f090036;
    /**
     * material_grey numbers run opposite to shade: material_grey_900 is 0x7f09002e, and each
     * lighter shade adds one, ending with material_grey_50 at 0x7f090034. The deep_teal and
     * blue_grey material fields continue the same block from 0x7f090035 to 0x7f090039.
     */
    public static int material_grey_100 = 0x7f090033;
    public static int material_grey_300 = 0x7f090032;
    public static int material_grey_50 = 0x7f090034;
    public static int material_grey_600 = 0x7f090031;
    public static int material_grey_800 = 0x7f090030;
    public static int material_grey_850 = 0x7f09002f;
    public static int material_grey_900 = 0x7f09002e;
    /**
     * Most mdtp fields fall between mdtp_white at 0x7f090047 and mdtp_done_disabled_dark at
     * 0x7f09006b. The exceptions are mdtp_date_picker_selector, mdtp_date_picker_year_selector,
     * mdtp_done_text_color and mdtp_done_text_color_dark, which take 0x7f0901a4 to 0x7f0901a7 in
     * the top block.
     */
    public static int mdtp_accent_color = 0x7f090051;
    public static int mdtp_accent_color_dark = 0x7f090054;
    public static int mdtp_accent_color_focused = 0x7f090052;
    public static int mdtp_ampm_text_color = 0x7f09004c;
    public static int mdtp_background_color = 0x7f090048;
    public static int mdtp_button_color = 0x7f090061;
    public static int mdtp_button_selected = 0x7f090062;
    public static int mdtp_calendar_header = 0x7f09005e;
    public static int mdtp_calendar_selected_date_text = 0x7f090060;
    public static int mdtp_circle_background = 0x7f090049;
    public static int mdtp_circle_background_dark_theme = 0x7f090063;
    public static int mdtp_circle_color = 0x7f09004a;
    public static int mdtp_dark_gray = 0x7f090067;
    public static int mdtp_date_picker_month_day = 0x7f090058;
    public static int mdtp_date_picker_month_day_dark_theme = 0x7f09005b;
    public static int mdtp_date_picker_selector = 0x7f0901a4;
    public static int mdtp_date_picker_text_disabled = 0x7f090057;
    public static int mdtp_date_picker_text_disabled_dark_theme = 0x7f09005c;
    public static int mdtp_date_picker_text_highlighted = 0x7f090056;
    public static int mdtp_date_picker_text_highlighted_dark_theme = 0x7f09005d;
    public static int mdtp_date_picker_text_normal = 0x7f090055;
    public static int mdtp_date_picker_text_normal_dark_theme = 0x7f09005a;
    public static int mdtp_date_picker_view_animator = 0x7f09005f;
    public static int mdtp_date_picker_view_animator_dark_theme = 0x7f090059;
    public static int mdtp_date_picker_year_selector = 0x7f0901a5;
    public static int mdtp_done_disabled_dark = 0x7f09006b;
    /**
     * mdtp_done_text_color (0x7f0901a6) is nowhere near its _normal (0x7f09004d) and _disabled
     * (0x7f09004e) fields. None of the three can be reached from another by arithmetic.
     */
    public static int mdtp_done_text_color = 0x7f0901a6;
    public static int mdtp_done_text_color_dark = 0x7f0901a7;
    public static int mdtp_done_text_color_dark_disabled = 0x7f09006a;
    public static int mdtp_done_text_color_dark_normal = 0x7f090069;
    public static int mdtp_done_text_color_disabled = 0x7f09004e;
    public static int mdtp_done_text_color_normal = 0x7f09004d;
    public static int mdtp_light_gray = 0x7f090066;
    public static int mdtp_line_background = 0x7f09004b;
    public static int mdtp_line_dark = 0x7f090068;
    public static int mdtp_neutral_pressed = 0x7f090053;
    public static int mdtp_numbers_text_color = 0x7f09004f;
    public static int mdtp_red = 0x7f090064;
    public static int mdtp_red_focused = 0x7f090065;
    public static int mdtp_transparent_black = 0x7f090050;
    public static int mdtp_white = 0x7f090047;
    public static int orange_100 = 0x7f090161;
    public static int orange_200 = 0x7f090162;
    public static int orange_300 = 0x7f090163;
    public static int orange_400 = 0x7f090164;
    public static int orange_50 = 0x7f090160;
    public static int orange_500 = 0x7f090165;
    public static int orange_600 = 0x7f090166;
    public static int orange_700 = 0x7f090167;
    public static int orange_800 = 0x7f090168;
    public static int orange_900 = 0x7f090169;
    public static int orange_a100 = 0x7f09016a;
    public static int orange_a200 = 0x7f09016b;
    public static int orange_a400 = 0x7f09016c;
    public static int orange_a700 = 0x7f09016d;
    public static int pink_100 = 0x7f0900aa;
    public static int pink_200 = 0x7f0900ab;
    public static int pink_300 = 0x7f0900ac;
    public static int pink_400 = 0x7f0900ad;
    public static int pink_50 = 0x7f0900a9;
    public static int pink_500 = 0x7f0900ae;
    public static int pink_600 = 0x7f0900af;
    public static int pink_700 = 0x7f0900b0;
    public static int pink_800 = 0x7f0900b1;
    public static int pink_900 = 0x7f0900b2;
    public static int pink_a100 = 0x7f0900b3;
    public static int pink_a200 = 0x7f0900b4;
    public static int pink_a400 = 0x7f0900b5;
    public static int pink_a700 = 0x7f0900b6;
    public static int possible_result_points = 0x7f09007a;
    public static int primary_dark_material_dark = 0x7f09000c;
    public static int primary_dark_material_light = 0x7f09000d;
    public static int primary_material_dark = 0x7f09000a;
    public static int primary_material_light = 0x7f09000b;
    /**
     * The four text pairs interleave: primary default light 0x26, secondary default light 0x27,
     * primary default dark 0x28, secondary default dark 0x29. The disabled fields then follow at
     * 0x2a to 0x2d in the same light-then-dark pattern.
     */
    public static int primary_text_default_material_dark = 0x7f090028;
    public static int primary_text_default_material_light = 0x7f090026;
    public static int primary_text_disabled_material_dark = 0x7f09002c;
    public static int primary_text_disabled_material_light = 0x7f09002a;
    public static int purple_100 = 0x7f0900b8;
    public static int purple_200 = 0x7f0900b9;
    public static int purple_300 = 0x7f0900ba;
    public static int purple_400 = 0x7f0900bb;
    public static int purple_50 = 0x7f0900b7;
    public static int purple_500 = 0x7f0900bc;
    public static int purple_600 = 0x7f0900bd;
    public static int purple_700 = 0x7f0900be;
    public static int purple_800 = 0x7f0900bf;
    public static int purple_900 = 0x7f0900c0;
    public static int purple_a100 = 0x7f0900c1;
    public static int purple_a200 = 0x7f0900c2;
    public static int purple_a400 = 0x7f0900c3;
    public static int purple_a700 = 0x7f0900c4;
    /**
     * red_50 at 0x7f09009b starts the palette block. It runs without gaps through gray at
     * 0x7f090199, in the family order red, pink, purple, deep_purple, indigo, blue, blue_saman,
     * light_blue, cyan, teal, green, light_green, lime, yellow, amber, orange, deep_orange, brown,
     * the upper greys and blue_grey.
     */
    public static int red_100 = 0x7f09009c;
    public static int red_200 = 0x7f09009d;
    public static int red_300 = 0x7f09009e;
    public static int red_400 = 0x7f09009f;
    public static int red_50 = 0x7f09009b;
    public static int red_500 = 0x7f0900a0;
    public static int red_600 = 0x7f0900a1;
    public static int red_700 = 0x7f0900a2;
    public static int red_800 = 0x7f0900a3;
    public static int red_900 = 0x7f0900a4;
    public static int red_a100 = 0x7f0900a5;
    public static int red_a200 = 0x7f0900a6;
    public static int red_a400 = 0x7f0900a7;
    public static int red_a700 = 0x7f0900a8;
    public static int result_image_border = 0x7f09007b;
    public static int result_minor_text = 0x7f09007c;
    public static int result_points = 0x7f09007d;
    public static int result_text = 0x7f09007e;
    public static int result_view = 0x7f09007f;
    public static int ripple_material_dark = 0x7f09000e;
    public static int ripple_material_light = 0x7f09000f;
    /**
     * In the sbc group, list_item (0x7f090082) comes before layout_view (0x7f090083) by number,
     * though alphabetical order puts it after. This is the only swap among the six sbc fields,
     * which otherwise run from 0x80 to 0x85.
     */
    public static int sbc_header_text = 0x7f090080;
    public static int sbc_header_view = 0x7f090081;
    public static int sbc_layout_view = 0x7f090083;
    public static int sbc_list_item = 0x7f090082;
    public static int sbc_page_number_text = 0x7f090084;
    public static int sbc_snippet_text = 0x7f090085;
    public static int secondary_text_default_material_dark = 0x7f090029;
    public static int secondary_text_default_material_light = 0x7f090027;
    public static int secondary_text_disabled_material_dark = 0x7f09002d;
    public static int secondary_text_disabled_material_light = 0x7f09002b;
    public static int share_text = 0x7f090086;
    public static int solid_line_color = 0x7f090073;
    /**
     * status_view is 0x7f090087 and status_text 0x7f090088, the reverse of their listed order.
     * Transparent at 0x89 and the three viewfinder fields at 0x8a to 0x8c follow.
     */
    public static int status_text = 0x7f090088;
    public static int status_view = 0x7f090087;
    /**
     * The normal dark and light fields are 0x14 and 0x15, and the disabled ones 0x16 and 0x17.
     * switch_thumb_material_dark and _light sit in the top block at 0x7f0901a8 and 0x7f0901a9, the
     * largest values in the file.
     */
    public static int switch_thumb_disabled_material_dark = 0x7f090016;
    public static int switch_thumb_disabled_material_light = 0x7f090017;
    public static int switch_thumb_material_dark = 0x7f0901a8;
    public static int switch_thumb_material_light = 0x7f0901a9;
    public static int switch_thumb_normal_material_dark = 0x7f090014;
    public static int switch_thumb_normal_material_light = 0x7f090015;
    public static int teal_100 = 0x7f09010d;
    public static int teal_200 = 0x7f09010e;
    public static int teal_300 = 0x7f09010f;
    public static int teal_400 = 0x7f090110;
    public static int teal_50 = 0x7f09010c;
    public static int teal_500 = 0x7f090111;
    public static int teal_600 = 0x7f090112;
    public static int teal_700 = 0x7f090113;
    public static int teal_800 = 0x7f090114;
    public static int teal_900 = 0x7f090115;
    public static int teal_a100 = 0x7f090116;
    public static int teal_a200 = 0x7f090117;
    public static int teal_a400 = 0x7f090118;
    public static int teal_a700 = 0x7f090119;
    public static int text_color = 0x7f09008f;
    public static int text_shadow = 0x7f090090;
    public static int text_shadow_white = 0x7f090091;
    public static int transparent = 0x7f090089;
    public static int viewfinder_frame = 0x7f09008a;
    public static int viewfinder_laser = 0x7f09008b;
    public static int viewfinder_mask = 0x7f09008c;
    public static int white = 0x7f090095;
    /**
     * The yellow family fills 0x7f090144 to 0x7f090151, directly after lime_a700 at 0x7f090143 and
     * directly before amber_50 at 0x7f090152.
     */
    public static int yellow_100 = 0x7f090145;
    public static int yellow_200 = 0x7f090146;
    public static int yellow_300 = 0x7f090147;
    public static int yellow_400 = 0x7f090148;
    public static int yellow_50 = 0x7f090144;
    public static int yellow_500 = 0x7f090149;
    public static int yellow_600 = 0x7f09014a;
    public static int yellow_700 = 0x7f09014b;
    public static int yellow_800 = 0x7f09014c;
    public static int yellow_900 = 0x7f09014d;
    public static int yellow_a100 = 0x7f09014e;
    public static int yellow_a200 = 0x7f09014f;
    public static int yellow_a400 = 0x7f090150;
    /**
     * yellow_a700 is the last field only alphabetically. Its number, 0x7f090151, is mid-range, and
     * the highest value here is switch_thumb_material_light at 0x7f0901a9.
     */
    public static int yellow_a700 = 0x7f090151;
}
