/*
 * Maps dimension resource names to int identifiers, one public static field per name, with no
 * methods and no state beyond these values. The class is final and declares no constructor, so it
 * is used only through its static fields. The fields are not final: any code can reassign one, and
 * every read sees the current value at run time rather than a copy fixed when the reading code was
 * built. The 152 fields appear in name order, not value order, and their values run from
 * 0x7f0a0000 up to 0x7f0a0097.
 */
package com.github.mikephil.charting;

public final class R$dimen {
    /**
     * DIP_300 and DIP_320 come first because uppercase letters sort before lowercase ones in
     * ASCII. Their values, 0x7f0a0095 and 0x7f0a0096, are near the top of the range, so a field's
     * position in this list says nothing about its value.
     */
    public static int DIP_300 = 0x7f0a0095;
    public static int DIP_320 = 0x7f0a0096;
    /**
     * In the abc_ group, names that differ only in a suffix do not have values in name order. For
     * example, default_padding_end_material is 0x7f0a002d and default_padding_start_material is
     * 0x7f0a002c, so no value should be worked out from a neighbour's value by adding or
     * subtracting.
     */
    public static int abc_action_bar_content_inset_material = 0x7f0a002b;
    public static int abc_action_bar_default_height_material = 0x7f0a002a;
    public static int abc_action_bar_default_padding_end_material = 0x7f0a002d;
    public static int abc_action_bar_default_padding_start_material = 0x7f0a002c;
    public static int abc_action_bar_icon_vertical_padding_material = 0x7f0a002e;
    public static int abc_action_bar_overflow_padding_end_material = 0x7f0a0033;
    public static int abc_action_bar_overflow_padding_start_material = 0x7f0a0032;
    public static int abc_action_bar_progress_bar_size = 0x7f0a0008;
    public static int abc_action_bar_stacked_max_height = 0x7f0a0007;
    public static int abc_action_bar_stacked_tab_max_width = 0x7f0a0006;
    public static int abc_action_bar_subtitle_bottom_margin_material = 0x7f0a0030;
    public static int abc_action_bar_subtitle_top_margin_material = 0x7f0a002f;
    public static int abc_action_button_min_height_material = 0x7f0a0036;
    public static int abc_action_button_min_width_material = 0x7f0a0035;
    public static int abc_action_button_min_width_overflow_material = 0x7f0a0034;
    public static int abc_alert_dialog_button_bar_height = 0x7f0a0020;
    public static int abc_button_inset_horizontal_material = 0x7f0a0014;
    public static int abc_button_inset_vertical_material = 0x7f0a0013;
    public static int abc_button_padding_horizontal_material = 0x7f0a0016;
    public static int abc_button_padding_vertical_material = 0x7f0a0015;
    /**
     * This is one of the lowest values in the abc_ group, at 0x7f0a0005. Only the five fields from
     * 0x7f0a0000 to 0x7f0a0004, listed further down without the abc_ prefix, sit below it.
     */
    public static int abc_config_prefDialogWidth = 0x7f0a0005;
    public static int abc_control_corner_material = 0x7f0a0019;
    public static int abc_control_inset_material = 0x7f0a0017;
    public static int abc_control_padding_material = 0x7f0a0018;
    public static int abc_dialog_fixed_height_major = 0x7f0a0011;
    public static int abc_dialog_fixed_height_minor = 0x7f0a0012;
    public static int abc_dialog_fixed_width_major = 0x7f0a000f;
    public static int abc_dialog_fixed_width_minor = 0x7f0a0010;
    public static int abc_dialog_list_padding_vertical_material = 0x7f0a0021;
    public static int abc_dialog_min_width_major = 0x7f0a0023;
    public static int abc_dialog_min_width_minor = 0x7f0a0024;
    public static int abc_dialog_padding_material = 0x7f0a001e;
    public static int abc_dialog_padding_top_material = 0x7f0a001f;
    /**
     * These two abc_ alpha fields, at 0x7f0a0048 and 0x7f0a0047, are separate from
     * disabled_alpha_material_dark and disabled_alpha_material_light further down, at 0x7f0a0001
     * and 0x7f0a0000. Names that share a suffix still need their own values.
     */
    public static int abc_disabled_alpha_material_dark = 0x7f0a0048;
    public static int abc_disabled_alpha_material_light = 0x7f0a0047;
    public static int abc_dropdownitem_icon_width = 0x7f0a000e;
    public static int abc_dropdownitem_text_padding_left = 0x7f0a000c;
    public static int abc_dropdownitem_text_padding_right = 0x7f0a000d;
    public static int abc_edit_text_inset_bottom_material = 0x7f0a001c;
    public static int abc_edit_text_inset_horizontal_material = 0x7f0a001a;
    public static int abc_edit_text_inset_top_material = 0x7f0a001b;
    public static int abc_floating_window_z = 0x7f0a0046;
    public static int abc_list_item_padding_horizontal_material = 0x7f0a0031;
    public static int abc_panel_menu_list_width = 0x7f0a0009;
    public static int abc_search_view_preferred_width = 0x7f0a000b;
    public static int abc_search_view_text_min_width = 0x7f0a000a;
    public static int abc_seekbar_track_background_height_material = 0x7f0a0049;
    public static int abc_seekbar_track_progress_height_material = 0x7f0a004a;
    public static int abc_select_dialog_padding_start_material = 0x7f0a0022;
    public static int abc_switch_padding = 0x7f0a001d;
    public static int abc_text_size_body_1_material = 0x7f0a0040;
    public static int abc_text_size_body_2_material = 0x7f0a003f;
    public static int abc_text_size_button_material = 0x7f0a0042;
    public static int abc_text_size_caption_material = 0x7f0a0041;
    public static int abc_text_size_display_1_material = 0x7f0a003a;
    public static int abc_text_size_display_2_material = 0x7f0a0039;
    public static int abc_text_size_display_3_material = 0x7f0a0038;
    public static int abc_text_size_display_4_material = 0x7f0a0037;
    public static int abc_text_size_headline_material = 0x7f0a003b;
    public static int abc_text_size_large_material = 0x7f0a0043;
    public static int abc_text_size_medium_material = 0x7f0a0044;
    public static int abc_text_size_menu_material = 0x7f0a003e;
    public static int abc_text_size_small_material = 0x7f0a0045;
    public static int abc_text_size_subhead_material = 0x7f0a003d;
    public static int abc_text_size_subtitle_material_toolbar = 0x7f0a0029;
    public static int abc_text_size_title_material = 0x7f0a003c;
    public static int abc_text_size_title_material_toolbar = 0x7f0a0028;
    /**
     * The activity_, fab_, nav_header_, profile_ and title_ fields hold values from 0x7f0a008e to
     * 0x7f0a0097, which lie above every abc_, cardview_, design_ and mdtp_ value shown. This holds
     * even though these names are scattered through the alphabetical list.
     */
    public static int activity_horizontal_margin = 0x7f0a008e;
    public static int activity_vertical_margin = 0x7f0a008f;
    /**
     * The three cardview_ values, 0x7f0a0068 to 0x7f0a006a, run in the reverse of their name
     * order. default_radius has the lowest value and compat_inset_shadow has the highest.
     */
    public static int cardview_compat_inset_shadow = 0x7f0a006a;
    public static int cardview_default_elevation = 0x7f0a0069;
    public static int cardview_default_radius = 0x7f0a0068;
    /**
     * The design_ values fill 0x7f0a004b to 0x7f0a0066 but are not listed in value order. For
     * example, design_appbar_elevation, which is first by name, holds 0x7f0a0066, the highest
     * value in the group.
     */
    public static int design_appbar_elevation = 0x7f0a0066;
    public static int design_fab_border_width = 0x7f0a0050;
    public static int design_fab_content_size = 0x7f0a004d;
    public static int design_fab_elevation = 0x7f0a004b;
    public static int design_fab_size_mini = 0x7f0a004f;
    public static int design_fab_size_normal = 0x7f0a004e;
    public static int design_fab_translation_z_pressed = 0x7f0a004c;
    public static int design_navigation_elevation = 0x7f0a0052;
    public static int design_navigation_icon_padding = 0x7f0a0053;
    public static int design_navigation_icon_size = 0x7f0a0054;
    public static int design_navigation_max_width = 0x7f0a0051;
    public static int design_navigation_padding_bottom = 0x7f0a0057;
    public static int design_navigation_padding_top_default = 0x7f0a0056;
    public static int design_navigation_separator_vertical_padding = 0x7f0a0055;
    public static int design_snackbar_action_inline_max_width = 0x7f0a0064;
    public static int design_snackbar_background_corner_radius = 0x7f0a005f;
    public static int design_snackbar_elevation = 0x7f0a005e;
    public static int design_snackbar_extra_spacing_horizontal = 0x7f0a0063;
    public static int design_snackbar_max_width = 0x7f0a005d;
    public static int design_snackbar_min_width = 0x7f0a005c;
    public static int design_snackbar_padding_horizontal = 0x7f0a0060;
    public static int design_snackbar_padding_vertical = 0x7f0a0061;
    public static int design_snackbar_padding_vertical_2lines = 0x7f0a0062;
    public static int design_snackbar_text_size = 0x7f0a0065;
    public static int design_tab_max_width = 0x7f0a0059;
    public static int design_tab_scrollable_min_width = 0x7f0a0058;
    public static int design_tab_text_size = 0x7f0a005a;
    public static int design_tab_text_size_2line = 0x7f0a005b;
    /**
     * Together with the three highlight_alpha fields below, these take the five lowest values in
     * the table, 0x7f0a0000 to 0x7f0a0004.
     */
    public static int disabled_alpha_material_dark = 0x7f0a0001;
    public static int disabled_alpha_material_light = 0x7f0a0000;
    public static int fab_margin = 0x7f0a0092;
    public static int highlight_alpha_material_colored = 0x7f0a0004;
    public static int highlight_alpha_material_dark = 0x7f0a0003;
    public static int highlight_alpha_material_light = 0x7f0a0002;
    /**
     * At 0x7f0a0067, this value sits between design_appbar_elevation at 0x7f0a0066 and
     * cardview_default_radius at 0x7f0a0068.
     */
    public static int item_touch_helper_max_drag_scroll_per_frame = 0x7f0a0067;
    /**
     * The mdtp_ values span 0x7f0a006b to 0x7f0a008d. A new field whose name sorts among them must
     * still get a value that does not clash with any other field, because the list order does not
     * track the values.
     */
    public static int mdtp_ampm_label_size = 0x7f0a006d;
    public static int mdtp_ampm_left_padding = 0x7f0a006f;
    public static int mdtp_date_picker_component_width = 0x7f0a0077;
    public static int mdtp_date_picker_header_height = 0x7f0a0078;
    public static int mdtp_date_picker_header_text_size = 0x7f0a0084;
    public static int mdtp_date_picker_view_animator_height = 0x7f0a007b;
    public static int mdtp_day_number_select_circle_radius = 0x7f0a007f;
    public static int mdtp_day_number_size = 0x7f0a0087;
    public static int mdtp_done_button_height = 0x7f0a007c;
    public static int mdtp_done_label_size = 0x7f0a006e;
    public static int mdtp_extra_time_label_margin = 0x7f0a006c;
    public static int mdtp_footer_height = 0x7f0a0072;
    public static int mdtp_header_height = 0x7f0a0071;
    public static int mdtp_material_button_height = 0x7f0a008a;
    public static int mdtp_material_button_minwidth = 0x7f0a008c;
    public static int mdtp_material_button_textpadding_horizontal = 0x7f0a008d;
    public static int mdtp_material_button_textsize = 0x7f0a008b;
    public static int mdtp_minimum_margin_sides = 0x7f0a0073;
    public static int mdtp_minimum_margin_top_bottom = 0x7f0a0074;
    public static int mdtp_month_day_label_text_size = 0x7f0a007e;
    public static int mdtp_month_label_size = 0x7f0a0086;
    public static int mdtp_month_list_item_header_height = 0x7f0a007d;
    public static int mdtp_month_select_circle_radius = 0x7f0a0080;
    public static int mdtp_picker_dimen = 0x7f0a0075;
    public static int mdtp_selected_calendar_layout_height = 0x7f0a0079;
    public static int mdtp_selected_date_day_size = 0x7f0a0082;
    public static int mdtp_selected_date_height = 0x7f0a007a;
    public static int mdtp_selected_date_month_size = 0x7f0a0083;
    public static int mdtp_selected_date_year_size = 0x7f0a0081;
    public static int mdtp_separator_padding = 0x7f0a0070;
    public static int mdtp_time_label_size = 0x7f0a006b;
    public static int mdtp_time_picker_header_text_size = 0x7f0a0085;
    public static int mdtp_time_picker_height = 0x7f0a0076;
    public static int mdtp_year_label_height = 0x7f0a0088;
    public static int mdtp_year_label_text_size = 0x7f0a0089;
    public static int nav_header_height = 0x7f0a0091;
    public static int nav_header_vertical_spacing = 0x7f0a0090;
    /**
     * The notification_ values, 0x7f0a0025 to 0x7f0a0027, fall between abc_ values such as
     * abc_dialog_min_width_minor at 0x7f0a0024 and abc_text_size_title_material_toolbar at
     * 0x7f0a0028.
     */
    public static int notification_large_icon_height = 0x7f0a0026;
    public static int notification_large_icon_width = 0x7f0a0025;
    public static int notification_subtext_size = 0x7f0a0027;
    /**
     * profile_height, at 0x7f0a0094, is listed before profile_width, at 0x7f0a0093, yet holds the
     * larger value.
     */
    public static int profile_height = 0x7f0a0094;
    public static int profile_width = 0x7f0a0093;
    /**
     * At 0x7f0a0097, this is the highest value in the table.
     */
    public static int title_text_size = 0x7f0a0097;

}
