/*
 * Maps boolean configuration resource names to integer ids, whose true or false values are read
 * through the resource system. The ids run from 0x7f080000 to 0x7f080007 in an order that differs
 * from the alphabetical field order.
 */
package com.github.mikephil.charting;

public final class R$bool {
    public static int abc_action_bar_embed_tabs=0x7f080000;
    public static int abc_action_bar_embed_tabs_pre_jb=0x7f080001;
    public static int abc_action_bar_expanded_action_views_exclusive=0x7f080002;
    public static int abc_allow_stacked_button_bar=0x7f080004;
    public static int abc_config_actionMenuItemAllCaps=0x7f080006;
    public static int abc_config_allowActionMenuItemTextWithIcon=0x7f080005;
    public static int abc_config_closeDialogWhenTouchOutside=0x7f080007;
    public static int abc_config_showMenuShortcutsWhenKeyboardPresent=0x7f080003;
}
