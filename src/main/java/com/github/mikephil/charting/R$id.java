/*
 * Holds 1006 public static int fields, one per name, so that other code can refer to an element by
 * a readable name such as amount or toolbar instead of by its raw number. The class has no
 * methods, no logic and no shared state beyond the fields themselves. It is only a lookup table
 * that is read through field access. The lines are laid out by name rather than by value, so
 * neighbouring lines often hold numbers that are far apart. No field is final, so every read
 * fetches the field's current value at run time rather than a constant folded in when the caller
 * is compiled.
 */
package com.github.mikephil.charting;

/**
 * The class is final, so it cannot be extended. Java supplies a public no-argument constructor
 * because none is declared, but an instance would carry nothing, since every member is static.
 * Access therefore goes through the class name, as in R$id.toolbar, and the dollar sign is an
 * ordinary character in a Java identifier here.
 */
public final class R$id {
    /**
     * This field heads the list because its name starts with a capital letter, and capital R (code
     * point 82) sorts before every lowercase letter (a is 97). Its place in the file says nothing
     * about its value: it holds 2131493810, while about_version on the next line holds 2131492885,
     * which is 925 lower. Java names are case-sensitive, so the capital has to be kept when the
     * field is read.
     */
    public static int ResultImageView=2131493810;
    /**
     * None of these fields is declared final, so none is a compile-time constant expression. Java
     * therefore rejects them as case labels in a switch statement, and code that branches on one
     * of these ids has to use if/else comparisons. For the same reason, callers read the live
     * field each time instead of a number copied into their own class file.
     */
    public static int about_version=2131492885;
    public static int accept=2131493472;
    public static int acceptBtn=2131493235;
    /**
     * These two header fields run opposite to their name order. The customer_number field is
     * 2131492887, and the image field listed after it is 2131492886. Code that picks a field by
     * name is unaffected, but code that sorts these ints, or compares them with less-than, sees an
     * order different from the file's.
     */
    public static int account_info_header_customer_number=2131492887;
    public static int account_info_header_image=2131492886;
    public static int account_lay=2131493789;
    public static int account_number=2131493790;
    /**
     * This is a separate field from recipient_edittext_1 further down: this one is 2131493519 and
     * that one is 2131492921. Only the _1 suffix exists under the ach_ prefix. A shared suffix or
     * stem does not tie two fields together, and code has to name the exact field it means.
     */
    public static int ach_recipient_edittext_1=2131493519;
    public static int ach_track=2131493531;
    /**
     * action0 (2131493761) is its own field and is unrelated to the action_ names that follow. The
     * next integer, 2131493762, belongs to cancel_action further down, and 2131493763 to
     * cencalBtn. Prefixes and digits in a name form no group the language can see; only the
     * spelled-out field name selects a value.
     */
    public static int action0=2131493761;
    public static int action_bar=2131493339;
    public static int action_bar_activity_content=2131492867;
    public static int action_bar_container=2131493338;
    public static int action_bar_root=2131493334;
    public static int action_bar_spinner=2131492866;
    public static int action_bar_subtitle=2131493309;
    public static int action_bar_title=2131493308;
    /**
     * action_clear_notifications is 2131493779 and action_mark_all_read, listed after it, is
     * 2131493778. This is another case where two adjacent names hold consecutive values in the
     * reverse order, so the position of a line cannot be used to predict which of two related
     * fields is larger.
     */
    public static int action_clear_notifications=2131493779;
    public static int action_context_bar=2131493340;
    public static int action_divider=2131493770;
    public static int action_mark_all_read=2131493778;
    public static int action_menu_divider=2131492869;
    public static int action_menu_presenter=2131492870;
    public static int action_mode_bar=2131493336;
    public static int action_mode_bar_stub=2131493335;
    public static int action_mode_close_button=2131493310;
    /**
     * At 2131493869 this value still sits 15989778 below Integer.MAX_VALUE (2147483647). Every
     * value in the class is a positive int well inside range, so storing or comparing these ids as
     * int causes no overflow or sign change.
     */
    public static int action_settings=2131493869;
    public static int activity_chooser_view_content=2131493311;
    public static int add=2131493229;
    public static int add_card=2131493648;
    public static int add_deposit=2131493651;
    public static int add_iban=2131493659;
    public static int alertTitle=2131493323;
    public static int all=2131493369;
    /**
     * always (2131493272), collapseActionView (2131493273), ifRoom (2131493274), never
     * (2131493275) and withText (2131493276) occupy one unbroken run of five integers. Within that
     * run, value order matches alphabetical name order, even though the five lines are scattered
     * across the file.
     */
    public static int always=2131493272;
    public static int amount=2131493692;
    public static int amount_code_without_login_edit=2131493720;
    public static int amount_edittext=2131492925;
    public static int ampm_hitspace=2131493752;
    public static int ampm_label=2131493753;
    public static int animator=2131493742;
    public static int arz=2131493666;
    public static int atitile=2131493817;
    public static int auto_focus=2131492875;
    public static int back=2131493456;
    public static int badge=2131493807;
    public static int bank_logo=2131493786;
    public static int bar_layout=2131493509;
    public static int barcode_image_view=2131493424;
    /**
     * beginning is 2131493277, end is 2131493278 and middle is 2131493279, so these three names
     * also hold consecutive values in alphabetical order. The runs for mini (2131493280), fixed
     * (2131493281) and scrollable (2131493282) continue directly from there.
     */
    public static int beginning=2131493277;
    public static int between=2131493671;
    public static int bill_code_edit=2131492889;
    public static int bill_code_show_amount=2131492908;
    public static int bill_code_show_amount_without_login=2131493405;
    public static int bill_code_show_billcode=2131493388;
    public static int bill_code_show_card=2131492905;
    public static int bill_code_show_card_without_login=2131493402;
    public static int bill_code_show_deposit=2131493401;
    public static int bill_code_show_image=2131492907;
    public static int bill_code_show_image_without_login=2131493404;
    public static int bill_code_show_paycode=2131493389;
    public static int bill_code_show_type=2131492906;
    public static int bill_code_show_type_without_login=2131493403;
    public static int bill_code_without_login_edit=2131493407;
    public static int bill_id=2131493819;
    public static int bill_result_amount_without_login=2131493395;
    public static int bill_result_card_without_login=2131493392;
    public static int bill_result_date_without_login=2131493396;
    public static int bill_result_error_without_login=2131493399;
    public static int bill_result_image_without_login=2131493394;
    public static int bill_result_track_without_login=2131493397;
    public static int bill_result_type_without_login=2131493393;
    public static int bill_show_btn_send=2131492909;
    public static int bill_track=2131493391;
    public static int bill_without_login_result_track_amount=2131493412;
    public static int bill_without_login_result_track_card=2131493409;
    public static int bill_without_login_result_track_image=2131493411;
    public static int bill_without_login_result_track_type=2131493410;
    public static int bill_without_login_track=2131493400;
    /**
     * bottom (2131493285) falls inside a run from 2131493283 to 2131493295 that also holds center,
     * fill, center_horizontal, center_vertical, clip_horizontal, clip_vertical, fill_horizontal,
     * fill_vertical, left, right, start and top. The run is not in name order: center is 283, fill
     * is 284 and bottom is 285. Alphabetical position therefore cannot be used to infer values
     * even inside a tight run.
     */
    public static int bottom=2131493285;
    public static int btnCancel=2131493641;
    public static int btnDisplay=2131493826;
    public static int btnDownload=2131493640;
    /**
     * The name is spelled btnPerivous and must be written exactly that way to compile. Its value,
     * 2131493210, is one below btnNext at 2131493211. That relationship is only a fact about these
     * two numbers; nothing in the class keeps them adjacent.
     */
    public static int btnNext=2131493211;
    public static int btnPerivous=2131493210;
    public static int btnSubmit=2131493850;
    public static int btn_send=2131493813;
    public static int buttonPanel=2131493318;
    public static int buttons=2131493696;
    public static int buy=2131493667;
    public static int calc_shaba=2131493845;
    public static int camera_view_preview_view=2131492910;
    public static int camera_view_viewfinder_view=2131492911;
    /**
     * cancel (2131493625), cancelBtn (2131493362), cancel_action (2131493762) and cencalBtn
     * (2131493763) are four distinct values. A caller that reaches for the wrong one of these
     * similar names compiles cleanly but refers to a different element, so the exact spelling
     * matters.
     */
    public static int cancel=2131493625;
    public static int cancelBtn=2131493362;
    public static int cancel_action=2131493762;
    public static int cencalBtn=2131493763;
    public static int cardMenuLayout=2131493459;
    public static int card_background=2131493233;
    public static int card_balance=2131493460;
    /**
     * card_balance_card (2131492912), card_balance_date (2131492913), card_balance_balance
     * (2131492914) and card_real_balance_balance (2131492915) form a consecutive run of four. The
     * card_real_ field sits in this run even though its name sorts much later in the file.
     */
    public static int card_balance_balance=2131492914;
    public static int card_balance_card=2131492912;
    public static int card_balance_date=2131492913;
    public static int card_bill=2131493465;
    public static int card_bill_code_number=2131492888;
    public static int card_bill_payment=2131493844;
    public static int card_bill_result_amount=2131492895;
    public static int card_bill_result_card=2131492892;
    public static int card_bill_result_card_image=2131492891;
    public static int card_bill_result_date=2131492896;
    public static int card_bill_result_error=2131492899;
    public static int card_bill_result_image=2131492894;
    public static int card_bill_result_result=2131492898;
    public static int card_bill_result_result_without_login=2131493398;
    public static int card_bill_result_track=2131492897;
    public static int card_bill_result_track_amount=2131492903;
    public static int card_bill_result_track_card=2131492900;
    public static int card_bill_result_track_image=2131492902;
    public static int card_bill_result_track_type=2131492901;
    public static int card_bill_result_type=2131492893;
    public static int card_block=2131493468;
    public static int card_block_number=2131493413;
    public static int card_block_result_date=2131493450;
    public static int card_cardtocard=2131493462;
    public static int card_cardtodeposit=2131493464;
    public static int card_chane_pass_result_date=2131493483;
    public static int card_changepass=2131493466;
    public static int card_cvv2=2131493239;
    public static int card_debit=2131493463;
    /**
     * Here year (2131492935) is one below month (2131492936), although month is listed first. The
     * same pattern holds for card_pin_expiration_date_year/month (2131493381/2131493382) and
     * expiration_date_year/month (2131492965/2131492966). In all three pairs, the year value
     * precedes the month value.
     */
    public static int card_deposit_expiration_date_month=2131492936;
    public static int card_deposit_expiration_date_year=2131492935;
    public static int card_deposit_fund_amount_edit=2131492926;
    public static int card_deposit_fund_confirm_amount=2131492930;
    public static int card_deposit_fund_confirm_card=2131492927;
    public static int card_deposit_fund_confirm_date=2131492931;
    public static int card_deposit_fund_confirm_dest=2131492928;
    public static int card_deposit_fund_confirm_name=2131492929;
    public static int card_deposit_fund_cvv_cvv=2131492937;
    public static int card_deposit_fund_identification_code=2131493204;
    public static int card_deposit_fund_number=2131492920;
    public static int card_deposit_fund_pin_cvv_number=2131492934;
    public static int card_deposit_fund_pin_cvv_pass=2131492938;
    public static int card_deposit_fund_pin_number=2131492932;
    public static int card_deposit_fund_pin_pass=2131492933;
    public static int card_deposit_fund_result_amount=2131492943;
    public static int card_deposit_fund_result_card=2131492940;
    public static int card_deposit_fund_result_card_image=2131492939;
    public static int card_deposit_fund_result_date=2131492944;
    public static int card_deposit_fund_result_dest=2131492941;
    public static int card_deposit_fund_result_error=2131492947;
    public static int card_deposit_fund_result_name=2131492942;
    public static int card_deposit_fund_result_result=2131492946;
    public static int card_deposit_fund_result_track=2131492945;
    public static int card_deposit_fund_result_track_amount=2131492951;
    public static int card_deposit_fund_result_track_card=2131492948;
    public static int card_deposit_fund_result_track_date=2131492952;
    public static int card_deposit_fund_result_track_dest=2131492949;
    public static int card_deposit_fund_result_track_name=2131492950;
    public static int card_deposit_fund_result_track_track=2131492953;
    public static int card_deposit_tack=2131493441;
    public static int card_fund_amount_number=2131492954;
    public static int card_fund_confirm_amount=2131492960;
    public static int card_fund_confirm_card=2131492957;
    public static int card_fund_confirm_date=2131492961;
    public static int card_fund_confirm_dest=2131492958;
    public static int card_fund_confirm_name=2131492959;
    public static int card_fund_cvv_cvv=2131492968;
    public static int card_fund_pin_cvv_number=2131492964;
    public static int card_fund_pin_cvv_pass=2131492969;
    public static int card_fund_pin_number=2131492962;
    public static int card_fund_pin_pass=2131492963;
    public static int card_fund_result_amount=2131492974;
    public static int card_fund_result_card=2131492971;
    public static int card_fund_result_card_image=2131492970;
    public static int card_fund_result_date=2131492975;
    public static int card_fund_result_dest=2131492972;
    public static int card_fund_result_error=2131492978;
    public static int card_fund_result_name=2131492973;
    public static int card_fund_result_result=2131492977;
    public static int card_fund_result_track=2131492976;
    public static int card_fund_result_track_amount=2131492982;
    public static int card_fund_result_track_card=2131492979;
    public static int card_fund_result_track_date=2131492983;
    public static int card_fund_result_track_dest=2131492980;
    public static int card_fund_result_track_name=2131492981;
    public static int card_fund_result_track_track=2131492984;
    public static int card_hot_card=2131492985;
    public static int card_item=2131493477;
    public static int card_list_item_layout=2131493451;
    public static int card_list_item_name=2131493452;
    public static int card_list_item_number=2131492986;
    public static int card_number=2131493788;
    public static int card_number_without_login=2131493378;
    public static int card_number_without_login_edit=2131493406;
    public static int card_pin_btn_send=2131492919;
    public static int card_pin_cvv2_without_login=2131493383;
    public static int card_pin_expiration_date_month=2131493382;
    public static int card_pin_expiration_date_year=2131493381;
    public static int card_pin_number=2131492988;
    public static int card_pin_pass=2131492989;
    public static int card_pin_pass_without_login=2131493386;
    public static int card_pin_title=2131492987;
    public static int card_radio=2131493658;
    public static int card_real_balance_balance=2131492915;
    public static int card_state=2131493461;
    /**
     * The three card statement rows step by 6 in every column. For example, amount_1 is
     * 2131493008, amount_2 is 2131493014 and amount_3 is 2131493020, and r1/r2/r3 are
     * 2131493006/2131493012/2131493018. The spacing is a property of these particular values only,
     * so each row's field has to be named directly rather than reached by adding 6 to another.
     */
    public static int card_statement_amount_1=2131493008;
    public static int card_statement_amount_2=2131493014;
    public static int card_statement_amount_3=2131493020;
    public static int card_statement_balance=2131493004;
    public static int card_statement_card=2131493003;
    public static int card_statement_date=2131493005;
    public static int card_statement_date_1=2131493011;
    public static int card_statement_date_2=2131493017;
    public static int card_statement_date_3=2131493023;
    public static int card_statement_image_1=2131493009;
    public static int card_statement_image_2=2131493015;
    public static int card_statement_image_3=2131493021;
    public static int card_statement_m1=2131493010;
    public static int card_statement_m2=2131493016;
    public static int card_statement_m3=2131493022;
    public static int card_statement_r1=2131493006;
    public static int card_statement_r2=2131493012;
    public static int card_statement_r3=2131493018;
    public static int card_statement_type_1=2131493007;
    public static int card_statement_type_2=2131493013;
    public static int card_statement_type_3=2131493019;
    public static int card_t=2131493473;
    public static int card_track=2131493449;
    public static int cards=2131493241;
    public static int cardservice_layout=2131493455;
    public static int center=2131493283;
    public static int center_horizontal=2131493286;
    public static int center_vertical=2131493287;
    public static int center_view=2131493746;
    public static int change=2131493662;
    public static int changeItem=2131493482;
    /**
     * For both result pairs, the _error value is one above the _result value.
     * change_password_result_error is 2131493028 against result 2131493027, and
     * change_pin_result_error is 2131493030 against result 2131493029. Yet the error line comes
     * first in each pair.
     */
    public static int change_password_result_error=2131493028;
    public static int change_password_result_result=2131493027;
    public static int change_pin_result_error=2131493030;
    public static int change_pin_result_result=2131493029;
    public static int changes=2131493638;
    public static int charge_list_item_rial=2131493485;
    public static int charge_list_item_type=2131493484;
    /**
     * chart (2131493214), chartLen (2131493215) and listLen (2131493216) are consecutive values,
     * directly after scrollView (2131493213). Their lines are far apart, because chart and listLen
     * sort under different letters.
     */
    public static int chart=2131493214;
    public static int chartLen=2131493215;
    public static int checkbox=2131493331;
    public static int cheque_hot_button=2131493033;
    public static int cheque_info_button=2131493032;
    public static int cheque_register_button=2131493031;
    public static int chronometer=2131493773;
    public static int clickLayout=2131493240;
    public static int clip_horizontal=2131493288;
    public static int clip_vertical=2131493289;
    public static int code=2131493355;
    public static int code_show_amount_without_login=2131493717;
    public static int collapseActionView=2131493273;
    public static int comment_text=2131493784;
    public static int company=2131493839;
    public static int conf_dialog=2131493623;
    public static int confirm=2131493356;
    public static int container_scrollview=2131493036;
    public static int content=2131493622;
    public static int contentPanel=2131493324;
    public static int contents_supplement_text_view=2131493430;
    public static int contents_text_view=2131493429;
    public static int countries=2131493661;
    public static int country=2131493665;
    public static int crop_overlay=2131493360;
    /**
     * curl (2131493242) begins a fourteen-field run that ends with zipper (2131493255): curl,
     * fade, fan, flip, fly, grow, helix, reverse_fly, slide_in, standard, tilt, twirl, wave,
     * zipper. Inside it, value order and alphabetical order agree, so walking the run from
     * 2131493242 upward visits the names from curl to zipper.
     */
    public static int curl=2131493242;
    public static int currency_image=2131493690;
    public static int current_password_edittext=2131493024;
    public static int current_pin_edittext=2131492916;
    public static int custom=2131493329;
    public static int customPanel=2131493328;
    public static int cv=2131493478;
    public static int cvv2=2131492967;
    public static int cvv2_layout=2131493453;
    public static int dashboard_about_button=2131493042;
    public static int dashboard_about_button_image=2131493043;
    public static int dashboard_balance_button=2131492990;
    public static int dashboard_bank_services_button=2131493000;
    public static int dashboard_bill_payment_button=2131492993;
    public static int dashboard_branches_button=2131492997;
    public static int dashboard_card_deposit_fund_button=2131492994;
    public static int dashboard_card_services_button=2131493037;
    public static int dashboard_change_password_button=2131493040;
    public static int dashboard_cheque_button=2131493116;
    public static int dashboard_currency_button=2131492998;
    public static int dashboard_deposit_services_button=2131493038;
    public static int dashboard_fund_transfer_button=2131492992;
    public static int dashboard_help_button=2131493044;
    public static int dashboard_hot_button=2131492995;
    public static int dashboard_iban_button=2131492999;
    public static int dashboard_info_button=2131493001;
    public static int dashboard_pin2_button=2131492996;
    public static int dashboard_progressbar=2131493146;
    public static int dashboard_settings_button=2131493041;
    public static int dashboard_shaba_button=2131493117;
    public static int dashboard_statement_button=2131492991;
    public static int dashboard_topup_button=2131493115;
    public static int dashboard_transactions_history_button=2131493039;
    public static int date=2131493821;
    public static int dateTitle=2131493379;
    public static int dateValue=2131493380;
    public static int date_picker_day=2131493740;
    public static int date_picker_header=2131493736;
    public static int date_picker_month=2131493739;
    public static int date_picker_month_and_day=2131493738;
    public static int date_picker_year=2131493741;
    public static int day_picker_selected_date_layout=2131493737;
    public static int decline=2131493471;
    /**
     * decode (2131492876), decode_failed (2131492877) and decode_succeeded (2131492878) are three
     * consecutive values. Their lines sit together here because the names share a stem.
     */
    public static int decode=2131492876;
    public static int decode_failed=2131492877;
    public static int decode_succeeded=2131492878;
    public static int decoded_text=2131493811;
    public static int decor_content_parent=2131493337;
    /**
     * decrement is 2131493174 and increment (further down) is 2131493172. timepicker_input holds
     * the value between them, 2131493173. The name pair therefore does not map to a value pair in
     * either order.
     */
    public static int decrement=2131493174;
    public static int default_activity_button=2131493314;
    public static int delete_layout=2131493575;
    public static int deposit_ach_accept_amount=2131493517;
    public static int deposit_ach_accept_bank=2131493516;
    public static int deposit_ach_accept_fund_number=2131493510;
    public static int deposit_ach_accept_name=2131493513;
    public static int deposit_ach_accept_sheba_number=2131493512;
    public static int deposit_ach_enter_name=2131493515;
    public static int deposit_ach_fund_accept_sheba_caption=2131493511;
    public static int deposit_ach_fund_amount_edit=2131493521;
    public static int deposit_ach_fund_dest_name_edit=2131493520;
    public static int deposit_ach_fund_number=2131493518;
    public static int deposit_ach_fund_result_amount=2131493529;
    public static int deposit_ach_fund_result_date=2131493527;
    public static int deposit_ach_fund_result_error=2131493530;
    public static int deposit_ach_fund_result_name=2131493525;
    public static int deposit_ach_fund_result_sheba=2131493524;
    public static int deposit_ach_fund_result_sheba_caption=2131493523;
    public static int deposit_ach_fund_result_track=2131493528;
    public static int deposit_ach_name_part=2131493514;
    public static int deposit_ach_result_bank=2131493526;
    public static int deposit_ach_result_deposit=2131493522;
    public static int deposit_achtransfer=2131493590;
    public static int deposit_balance=2131493585;
    public static int deposit_balance_arz=2131493047;
    public static int deposit_balance_balance=2131493048;
    public static int deposit_balance_date=2131493046;
    public static int deposit_balance_deposit=2131493045;
    public static int deposit_bill=2131493587;
    public static int deposit_bill_code_number=2131493377;
    public static int deposit_buycharge=2131493594;
    public static int deposit_cardless_confirm_amount=2131493538;
    public static int deposit_cardless_confirm_date=2131493540;
    public static int deposit_cardless_confirm_deposit=2131493537;
    public static int deposit_cardless_confirm_phone=2131493539;
    public static int deposit_cardless_deposit_number=2131493532;
    public static int deposit_cardless_result_amount=2131493543;
    public static int deposit_cardless_result_cash_code=2131493545;
    public static int deposit_cardless_result_date_time=2131493546;
    public static int deposit_cardless_result_deposit=2131493542;
    public static int deposit_cardless_result_error=2131493549;
    public static int deposit_cardless_result_expiration_date=2131493547;
    public static int deposit_cardless_result_phone=2131493544;
    public static int deposit_cardless_result_result=2131493550;
    public static int deposit_cheque_hot_cheque_number=2131493052;
    public static int deposit_cheque_hot_number=2131493051;
    public static int deposit_cheque_hot_result_deposit=2131493054;
    public static int deposit_cheque_hot_result_error=2131493057;
    public static int deposit_cheque_hot_result_image=2131493053;
    public static int deposit_cheque_hot_result_number=2131493055;
    public static int deposit_cheque_hot_result_result=2131493056;
    public static int deposit_cheque_info_book_cheque_number=2131493059;
    public static int deposit_cheque_info_cheque_number=2131493060;
    public static int deposit_cheque_info_number=2131493058;
    public static int deposit_cheque_info_result_amount=2131493067;
    public static int deposit_cheque_info_result_date=2131493065;
    public static int deposit_cheque_info_result_deposit=2131493062;
    public static int deposit_cheque_info_result_error=2131493070;
    public static int deposit_cheque_info_result_image=2131493061;
    public static int deposit_cheque_info_result_number=2131493063;
    public static int deposit_cheque_info_result_status=2131493069;
    public static int deposit_cheque_layout_amount=2131493066;
    public static int deposit_cheque_layout_date=2131493064;
    public static int deposit_cheque_layout_status=2131493068;
    public static int deposit_cheque_register_amount=2131493075;
    public static int deposit_cheque_register_cheque_number=2131493076;
    public static int deposit_cheque_register_day=2131493074;
    public static int deposit_cheque_register_month=2131493073;
    public static int deposit_cheque_register_number=2131493071;
    public static int deposit_cheque_register_result_amount=2131493081;
    public static int deposit_cheque_register_result_date=2131493080;
    public static int deposit_cheque_register_result_deposit=2131493078;
    public static int deposit_cheque_register_result_error=2131493083;
    public static int deposit_cheque_register_result_image=2131493077;
    public static int deposit_cheque_register_result_number=2131493079;
    public static int deposit_cheque_register_result_result=2131493082;
    public static int deposit_cheque_register_year=2131493072;
    public static int deposit_chequeservices=2131493593;
    public static int deposit_deposittodeposit=2131493588;
    public static int deposit_deposittodeposit_payer=2131493591;
    public static int deposit_facilities_amount=2131493562;
    public static int deposit_facilities_date=2131493559;
    public static int deposit_facilities_debit_amount=2131493565;
    public static int deposit_facilities_debit_amount_rial=2131493566;
    public static int deposit_facilities_number=2131493558;
    public static int deposit_facilities_penalty=2131493567;
    public static int deposit_facilities_penalty_rial=2131493568;
    public static int deposit_facilities_rial=2131493563;
    public static int deposit_facilities_total=2131493560;
    public static int deposit_facilities_total_rial=2131493561;
    public static int deposit_facilitiesstate=2131493599;
    /**
     * The unsuffixed deposit_fromDate_edit is 2131493219, but deposit_fromDate_edit1 and edit2 are
     * 2131493227 and 2131493228. The suffixed forms are not offsets from the base field. Only
     * deposit_toDate_edit (2131493220) exists on the to side; it has no 1 or 2 variant.
     */
    public static int deposit_fromDate_edit=2131493219;
    public static int deposit_fromDate_edit1=2131493227;
    public static int deposit_fromDate_edit2=2131493228;
    public static int deposit_fund_amount_edit=2131493085;
    public static int deposit_fund_balance=2131493533;
    public static int deposit_fund_confirm_amount=2131493090;
    public static int deposit_fund_confirm_date=2131493092;
    public static int deposit_fund_confirm_deposit=2131493087;
    public static int deposit_fund_confirm_dest=2131493088;
    public static int deposit_fund_confirm_name=2131493089;
    public static int deposit_fund_confirm_payerId=2131493091;
    public static int deposit_fund_number=2131493084;
    public static int deposit_fund_payer_edit=2131493086;
    public static int deposit_fund_result_amount=2131493097;
    public static int deposit_fund_result_date=2131493099;
    public static int deposit_fund_result_deposit=2131493094;
    public static int deposit_fund_result_deposit_image=2131493093;
    public static int deposit_fund_result_dest=2131493095;
    public static int deposit_fund_result_error=2131493102;
    public static int deposit_fund_result_name=2131493096;
    public static int deposit_fund_result_payer=2131493098;
    public static int deposit_fund_result_result=2131493101;
    public static int deposit_fund_result_track=2131493100;
    public static int deposit_fund_result_track_amount=2131493106;
    public static int deposit_fund_result_track_date=2131493107;
    public static int deposit_fund_result_track_deposit=2131493103;
    public static int deposit_fund_result_track_dest=2131493104;
    public static int deposit_fund_result_track_name=2131493105;
    public static int deposit_fund_result_track_track=2131493108;
    public static int deposit_getsheba=2131493598;
    public static int deposit_guide=2131493867;
    public static int deposit_layout=2131493584;
    /**
     * deposit_list_item_Balance (2131493206), deposit_list_item_layout_Blance (2131493205) and
     * deposit_list_item_name_Balance (2131493207) are consecutive. The middle name is spelled
     * Blance and the others Balance, and the uppercase B is part of each identifier, so each must
     * be written exactly as declared.
     */
    public static int deposit_list_item_Balance=2131493206;
    public static int deposit_list_item_iban=2131493236;
    public static int deposit_list_item_layout=2131493109;
    public static int deposit_list_item_layout_Blance=2131493205;
    public static int deposit_list_item_layout_tg=2131493111;
    public static int deposit_list_item_name=2131493114;
    public static int deposit_list_item_name_Balance=2131493207;
    public static int deposit_list_item_name_iban=2131493237;
    public static int deposit_list_item_name_tg=2131493113;
    public static int deposit_list_item_number=2131493110;
    public static int deposit_list_item_tg=2131493112;
    /**
     * The unsuffixed deposit_no_without_login is 2131493414, while the _1 to _4 fields are
     * 2131493417 to 2131493420. The two values in between, 2131493415 and 2131493416, belong to
     * the shaba_without_login number and name fields. The suffixed series is consecutive, but it
     * does not start right after its base.
     */
    public static int deposit_no_edit=2131493222;
    public static int deposit_no_without_login=2131493414;
    public static int deposit_no_without_login_1=2131493417;
    public static int deposit_no_without_login_2=2131493418;
    public static int deposit_no_without_login_3=2131493419;
    public static int deposit_no_without_login_4=2131493420;
    public static int deposit_phone_fund_confirm_dest_company=2131493583;
    public static int deposit_phone_fund_confirm_dest_phone=2131493582;
    public static int deposit_phone_fund_result_dest_phone=2131493581;
    public static int deposit_radio=2131493656;
    public static int deposit_real_balance_arz=2131493049;
    public static int deposit_real_balance_balance=2131493050;
    public static int deposit_real_facilities_arz=2131493564;
    public static int deposit_shaba_deposit=2131493118;
    public static int deposit_shaba_shaba=2131493119;
    public static int deposit_state=2131493586;
    public static int deposit_statement_amount=2131493606;
    /**
     * Like the card statement block, the three deposit statement rows step by 6. amount_1,
     * amount_2 and amount_3 are 2131493126, 2131493132 and 2131493138. The unsuffixed
     * deposit_statement_amount above is 2131493606, unrelated to that series.
     */
    public static int deposit_statement_amount_1=2131493126;
    public static int deposit_statement_amount_2=2131493132;
    public static int deposit_statement_amount_3=2131493138;
    public static int deposit_statement_arz=2131493121;
    public static int deposit_statement_balance=2131493122;
    public static int deposit_statement_date=2131493123;
    public static int deposit_statement_date_1=2131493129;
    public static int deposit_statement_date_2=2131493135;
    public static int deposit_statement_date_3=2131493141;
    public static int deposit_statement_deposit=2131493120;
    public static int deposit_statement_image=2131493607;
    public static int deposit_statement_image_1=2131493127;
    public static int deposit_statement_image_2=2131493133;
    public static int deposit_statement_image_3=2131493139;
    public static int deposit_statement_m=2131493608;
    public static int deposit_statement_m1=2131493128;
    public static int deposit_statement_m2=2131493134;
    public static int deposit_statement_m3=2131493140;
    public static int deposit_statement_r=2131493604;
    public static int deposit_statement_r1=2131493124;
    public static int deposit_statement_r2=2131493130;
    public static int deposit_statement_r3=2131493136;
    public static int deposit_statement_type=2131493605;
    public static int deposit_statement_type_1=2131493125;
    public static int deposit_statement_type_2=2131493131;
    public static int deposit_statement_type_3=2131493137;
    public static int deposit_toDate_edit=2131493220;
    public static int deposit_tophone=2131493596;
    public static int deposit_track=2131493551;
    public static int design_menu_item_action_area=2131493621;
    public static int design_menu_item_action_area_stub=2131493620;
    public static int design_menu_item_text=2131493619;
    public static int design_navigation_view=2131493618;
    public static int diag_text=2131493035;
    public static int dialog_rating_button_feedback_cancel=2131493632;
    public static int dialog_rating_button_feedback_submit=2131493633;
    public static int dialog_rating_button_negative=2131493635;
    public static int dialog_rating_button_positive=2131493636;
    public static int dialog_rating_buttons=2131493634;
    public static int dialog_rating_feedback=2131493630;
    public static int dialog_rating_feedback_buttons=2131493631;
    public static int dialog_rating_feedback_title=2131493629;
    public static int dialog_rating_icon=2131493626;
    public static int dialog_rating_rating_bar=2131493628;
    public static int dialog_rating_title=2131493627;
    public static int disable=2131493371;
    /**
     * disableHome (2131493260), homeAsUp (2131493261), none (2131493262), showCustom (2131493263),
     * showHome (2131493264), showTitle (2131493265) and useLogo (2131493266) form another
     * consecutive run in alphabetical order. It sits right after listMode, normal and tabMode at
     * 2131493257 to 2131493259.
     */
    public static int disableHome=2131493260;
    public static int divider=2131493234;
    public static int dlPercent=2131493645;
    public static int dlProgress=2131493646;
    public static int done_background=2131493743;
    public static int downloadPane=2131493642;
    public static int edAmount=2131493830;
    public static int edBillId=2131493823;
    public static int edCompanyNo=2131493841;
    public static int edDate=2131493825;
    public static int edMobileNo=2131493836;
    public static int edName=2131493831;
    public static int edPayId=2131493824;
    public static int edPayer=2131493842;
    public static int edSheba=2131493838;
    public static int edit_exchange=2131493681;
    public static int edit_favorite_card=2131493649;
    public static int edit_favorite_deposit_1=2131493652;
    public static int edit_favorite_deposit_2=2131493653;
    public static int edit_favorite_deposit_3=2131493654;
    public static int edit_favorite_deposit_4=2131493655;
    public static int edit_favorite_iban=2131493660;
    public static int edit_favorite_name=2131493650;
    public static int edit_query=2131493341;
    /**
     * edittext_1 to edittext_4 hold consecutive values 2131493832 to 2131493835. These are
     * different fields from recipient_edittext_1 to _4 (2131492921 to 2131492924) and
     * ach_recipient_edittext_1, despite the shared endings.
     */
    public static int edittext_1=2131493832;
    public static int edittext_2=2131493833;
    public static int edittext_3=2131493834;
    public static int edittext_4=2131493835;
    public static int end=2131493278;
    public static int end_padder=2131493777;
    /**
     * enterAlways (2131493296), enterAlwaysCollapsed (2131493297), exitUntilCollapsed
     * (2131493298), scroll (2131493299) and snap (2131493300) are consecutive and in name order.
     * parallax (2131493301) and pin (2131493302) follow, then lay_down, pull_out, same_level and
     * non at 2131493303 to 2131493306.
     */
    public static int enterAlways=2131493296;
    public static int enterAlwaysCollapsed=2131493297;
    public static int equal=2131493680;
    public static int error_txt=2131493535;
    public static int exchangeList=2131493686;
    public static int exitUntilCollapsed=2131493298;
    public static int exit_no=2131493689;
    public static int exit_text=2131493687;
    public static int exit_yes=2131493688;
    public static int expand_activities_button=2131493312;
    public static int expanded_menu=2131493330;
    public static int expdatelbl=2131493445;
    public static int expdateval=2131493446;
    public static int expiration_date_month=2131492966;
    public static int expiration_date_year=2131492965;
    public static int facList=2131493557;
    /**
     * facilities_1 to facilities_4 hold 2131493552 to 2131493555. facility_list (2131493556) and
     * facList (2131493557) come straight after. These are two separately spelled names, so facList
     * cannot stand in for facility_list.
     */
    public static int facilities_1=2131493552;
    public static int facilities_2=2131493553;
    public static int facilities_3=2131493554;
    public static int facilities_4=2131493555;
    public static int facilityNumber=2131493691;
    public static int facility_list=2131493556;
    public static int fade=2131493243;
    public static int fan=2131493244;
    public static int favorite=2131493230;
    public static int favorite_text=2131493442;
    public static int favorite_title=2131493695;
    public static int favorites_box=2131493443;
    public static int favorites_box_deposit=2131493440;
    public static int favorites_list_box=2131493693;
    public static int favorites_list_edit_item_account=2131493699;
    public static int favorites_list_edit_item_name=2131493700;
    public static int favorites_list_item_account=2131493702;
    public static int favorites_list_item_check=2131493701;
    public static int favorites_list_item_name=2131493703;
    public static int favorites_list_item_number=2131493698;
    public static int favorites_list_item_row=2131493697;
    public static int fee_code_show_paycode=2131493716;
    public static int fee_result_amount_without_login=2131493713;
    public static int fill=2131493284;
    public static int fill_horizontal=2131493290;
    public static int fill_vertical=2131493291;
    public static int fingerprint=2131493723;
    public static int fixed=2131493281;
    public static int flip=2131493245;
    public static int fly=2131493246;
    public static int form=2131493354;
    public static int form2=2131493708;
    public static int format_text_view=2131493425;
    public static int fromAccount=2131493828;
    /**
     * fromDate and toDate are 2131493217 and 2131493218. fromDate1/toDate1 are
     * 2131493223/2131493224, and fromDate2/toDate2 are 2131493225/2131493226. Each from field is
     * one below its to partner, but the base pair and the numbered pairs are not a fixed distance
     * apart.
     */
    public static int fromDate=2131493217;
    public static int fromDate1=2131493223;
    public static int fromDate2=2131493225;
    public static int fund_amount_btn_send=2131492904;
    public static int fund_amount_btn_send_invite=2131493726;
    public static int fund_amount_btn_upload=2131493232;
    public static int fund_amount_edit=2131492956;
    public static int fund_dest_edit=2131492955;
    public static int general_result_button=2131493144;
    public static int general_result_header=2131493142;
    public static int general_result_result=2131493143;
    public static int gift_card_result_type_without_login=2131493710;
    public static int grow=2131493247;
    public static int header=2131493669;
    public static int header_imageview_logo=2131493145;
    public static int helix=2131493248;
    public static int history_bill_payment_button=2131493152;
    public static int history_card_balance_list_item_number=2131493147;
    public static int history_card_bill_list_item_number=2131493148;
    public static int history_card_deposit_fund_list_item_number=2131493149;
    public static int history_card_deposit_transfer_button=2131493153;
    public static int history_card_fund_list_item_number=2131493150;
    public static int history_card_fund_transfer_button=2131493151;
    public static int history_card_statement_list_item_number=2131493154;
    public static int history_deposit_balance_list_item_number=2131493157;
    public static int history_deposit_fund_list_item_number=2131493158;
    public static int history_deposit_fund_transfer_button=2131493159;
    public static int history_deposit_statement_list_item_number=2131493161;
    public static int history_deposit_topup_list_item_number=2131493162;
    public static int history_list_item_number_delete=2131493156;
    public static int history_topup_button=2131493160;
    public static int history_transaction=2131493469;
    /**
     * home is 2131492864 and up is 2131492865. The adjacent values sit in lines far apart, since
     * home and up sort under different letters. Like every field here, both are plain non-final
     * ints, not enum constants.
     */
    public static int home=2131492864;
    public static int homeAsUp=2131493261;
    public static int hour_space=2131493747;
    public static int hours=2131493749;
    public static int iban_number=2131493791;
    public static int iban_radio=2131493657;
    public static int ic_cardLess=2131493595;
    public static int icon=2131493316;
    public static int ifRoom=2131493274;
    public static int image=2131493313;
    public static int imageCountry=2131493664;
    public static int imageFrom=2131493675;
    public static int imageTo=2131493677;
    public static int imageView=2131493373;
    public static int imageView2=2131493734;
    public static int imageView3=2131493589;
    public static int imageView4=2131493760;
    public static int imageView_payer=2131493592;
    /**
     * img1, img2 and img3 count down in steps of 3: 2131493502, 2131493499 and 2131493496.
     * title1/2/3 (2131493503, 2131493500, 2131493497) and shortcut_layout1/2/3 (2131493501,
     * 2131493498, 2131493495) follow the same downward pattern. A higher suffix therefore means a
     * lower value in these three groups.
     */
    public static int img1=2131493502;
    public static int img2=2131493499;
    public static int img3=2131493496;
    public static int imgBank=2131493815;
    public static int imgProfile=2131493780;
    public static int imgProfileitem=2131493580;
    public static int inbox=2131493847;
    public static int increment=2131493172;
    public static int info=2131493776;
    public static int infoPane=2131493637;
    public static int ip=2131493728;
    public static int irancell=2131493863;
    public static int item_layout=2131493578;
    public static int item_touch_helper_previous_elevation=2131492874;
    public static int iv_background=2131493798;
    public static int iv_icon=2131493806;
    public static int iv_photo=2131493359;
    public static int iv_shadow=2131493799;
    public static int key_sms_result_img=2131493163;
    public static int key_sms_result_text=2131493164;
    public static int lactate_custom_value_edit_text=2131493822;
    public static int lactate_radio=2131493818;
    public static int last_login_date=2131493508;
    public static int lastdate_lay=2131493507;
    public static int launch_product_query=2131492879;
    public static int lay_down=2131493303;
    public static int layout=2131493579;
    public static int layout1=2131493165;
    public static int layout_diag_button=2131493489;
    public static int layout_diag_edite=2131493781;
    public static int layout_diag_root=2131493034;
    public static int layout_left_menu=2131493802;
    public static int layout_right_menu=2131493804;
    public static int layout_top=2131493733;
    public static int left=2131493292;
    public static int len=2131493614;
    public static int lenCard=2131493816;
    public static int lenEdit=2131493679;
    public static int lenImage=2131493674;
    public static int lenList=2131493685;
    public static int lenSerach=2131493683;
    public static int lenTab=2131493670;
    public static int lenw1=2131493601;
    public static int lenw2=2131493602;
    public static int lenw3=2131493603;
    public static int line1=2131493771;
    public static int line3=2131493775;
    public static int linearLayout=2131493787;
    public static int list=2131493209;
    /**
     * listLen (2131493216) sits just after chartLen, while list (2131493209) is a separate, lower
     * value. The Len-suffixed names are their own fields, not a length of anything derived from
     * list or chart.
     */
    public static int listLen=2131493216;
    public static int listMode=2131493257;
    public static int list_cards_check=2131493155;
    public static int list_item=2131493315;
    public static int lnR=2131493610;
    public static int loginClickBtn=2131493366;
    public static int login_again=2131493166;
    public static int login_main=2131493363;
    public static int login_mobile_number=2131493365;
    public static int login_password=2131493168;
    public static int login_samanak=2131493843;
    public static int login_settings_button=2131493169;
    public static int login_sms_result_img=2131493170;
    public static int login_sms_result_text=2131493171;
    public static int login_text=2131493367;
    public static int login_username=2131493167;
    public static int logo=2131493643;
    public static int m_card_number=2131493792;
    public static int mainFrame=2131493208;
    public static int main_fragment=2131493735;
    public static int main_layout=2131493490;
    public static int main_scroll=2131493434;
    public static int mci=2131493864;
    public static int media_actions=2131493769;
    public static int melli_code_show_billcode=2131493715;
    public static int melli_code_show_paycode=2131493712;
    public static int melli_code_without_login_edit=2131493719;
    public static int menu_date=2131493491;
    public static int menu_message=2131493506;
    public static int menust=2131493609;
    public static int message=2131493644;
    public static int meta_text_view=2131493428;
    public static int middle=2131493279;
    public static int mini=2131493280;
    public static int minutes=2131493751;
    public static int minutes_space=2131493750;
    public static int mobile_code_show_billcode=2131493711;
    public static int mobile_code_show_type_without_login=2131493714;
    public static int mobile_code_without_login_edit=2131493718;
    public static int mobile_number=2131493794;
    public static int month_text_view=2131493758;
    public static int moreLeft=2131493569;
    public static int moreRight=2131493570;
    /**
     * multiply (2131493267), screen (2131493268), src_atop (2131493269), src_in (2131493270) and
     * src_over (2131493271) are consecutive and alphabetical. The run fits between useLogo and
     * always without a gap.
     */
    public static int multiply=2131493267;
    public static int myLay=2131493458;
    public static int my_button=2131493438;
    public static int name=2131493827;
    public static int national_code=2131493793;
    public static int navigation_header_container=2131493617;
    public static int netbank=2131493704;
    public static int netbank_img=2131493705;
    public static int never=2131493275;
    public static int new_password_again_edittext=2131493026;
    public static int new_password_edittext=2131493025;
    public static int new_pin_again_edittext=2131492918;
    public static int new_pin_edittext=2131492917;
    public static int next=2131493612;
    public static int nfc_services=2131493467;
    public static int no=2131493231;
    public static int non=2131493306;
    public static int none=2131493262;
    public static int normal=2131493258;
    public static int notificationText=2131493764;
    public static int notify_image=2131493387;
    public static int ok=2131493744;
    public static int operators_group=2131493862;
    public static int owner_lay=2131493504;
    public static int owner_name=2131493505;
    public static int pagename=2131493694;
    public static int parallax=2131493301;
    public static int parentPanel=2131493320;
    public static int pay_Id=2131493820;
    public static int payer=2131493840;
    public static int payment_code_edit=2131492890;
    public static int payment_code_without_login_edit=2131493408;
    public static int persianTextView=2131493597;
    public static int person_age=2131493481;
    public static int person_name=2131493479;
    public static int person_photo=2131493480;
    public static int perv=2131493613;
    public static int phone_number=2131493765;
    public static int phone_number_btn_deactive=2131493767;
    public static int phone_number_btn_send=2131493766;
    public static int picTxt=2131493663;
    public static int pin=2131493302;
    public static int pos_gif=2131493759;
    public static int preview_view=2131493421;
    public static int progressBar2=2131493357;
    public static int progress_circular=2131492871;
    public static int progress_horizontal=2131492872;
    public static int pull_out=2131493304;
    public static int quit=2131492880;
    public static int radio=2131493333;
    public static int radio_favorites=2131493435;
    public static int radio_my_accounts=2131493436;
    public static int radio_new=2131493437;
    public static int radio_new2=2131493600;
    public static int ratingBar=2131493783;
    /**
     * recipient_edittext_1 to _4 are consecutive, 2131492921 to 2131492924. They lie right after
     * card_deposit_fund_number (2131492920) and before amount_edittext (2131492925).
     */
    public static int recipient_edittext_1=2131492921;
    public static int recipient_edittext_2=2131492922;
    public static int recipient_edittext_3=2131492923;
    public static int recipient_edittext_4=2131492924;
    public static int recipient_select=2131493534;
    public static int recyclerView=2131493372;
    public static int refreshListView=2131493573;
    public static int relHelp=2131493548;
    public static int relM=2131493454;
    public static int remove_setting_note=2131493470;
    public static int restart_preview=2131492881;
    public static int result=2131493682;
    public static int result_button_view=2131493431;
    public static int result_view=2131493423;
    public static int return_scan_result=2131492882;
    public static int reverse_fly=2131493249;
    /**
     * rial1, rial2 and rial3 hold 2131493474, 2131493475 and 2131493476, counting up by one. This
     * runs the opposite way to the img, title and shortcut_layout series, so the direction of a
     * numbered series can't be assumed.
     */
    public static int rial1=2131493474;
    public static int rial2=2131493475;
    public static int rial3=2131493476;
    public static int right=2131493293;
    public static int rightel=2131493865;
    public static int root=2131493808;
    public static int rssChannelListView=2131493375;
    public static int rv=2131493785;
    public static int samanak=2131493706;
    public static int samanak_img=2131493707;
    public static int same_level=2131493305;
    public static int screen=2131493268;
    public static int scroll=2131493299;
    public static int scrollIndicatorDown=2131493327;
    public static int scrollIndicatorUp=2131493325;
    /**
     * scrollView (2131493213), scroll (2131493299) and scrollable (2131493282) are three unrelated
     * values. The capital V makes scrollView a different identifier from any lowercase spelling.
     */
    public static int scrollView=2131493213;
    public static int scrollable=2131493282;
    public static int search=2131493684;
    public static int search_badge=2131493343;
    public static int search_bar=2131493342;
    public static int search_book_contents_failed=2131492883;
    public static int search_book_contents_succeeded=2131492884;
    public static int search_button=2131493344;
    public static int search_close_btn=2131493349;
    public static int search_edit_frame=2131493345;
    public static int search_go_btn=2131493351;
    public static int search_mag_icon=2131493346;
    public static int search_plate=2131493347;
    public static int search_src_text=2131493348;
    public static int search_voice_btn=2131493352;
    public static int select_dialog_listview=2131493353;
    public static int sell=2131493668;
    public static int send=2131493221;
    public static int sendBtn=2131493361;
    public static int sendOtherBankInfoBtn=2131493795;
    public static int sendkey_send=2131493732;
    public static int sep1=2131493444;
    public static int separator=2131493748;
    public static int seperator1=2131493447;
    public static int seperator2=2131493448;
    public static int server_ip=2131493729;
    public static int server_port=2131493730;
    public static int server_sms=2131493731;
    public static int service=2131493577;
    public static int setting=2131493457;
    public static int settings_update_accounts_button=2131493002;
    public static int settings_version=2131493846;
    public static int shaba_without_login_name=2131493416;
    public static int shaba_without_login_number=2131493415;
    public static int share=2131493541;
    public static int sheba=2131493837;
    public static int shopper_button=2131493432;
    public static int shortcut=2131493332;
    public static int shortcut_layout=2131493492;
    /**
     * The unsuffixed shortcut_layout is 2131493492, while shortcut_layout1, 2 and 3 are
     * 2131493501, 2131493498 and 2131493495. The base field is lower than all three numbered ones,
     * and the numbered ones fall as the suffix rises.
     */
    public static int shortcut_layout1=2131493501;
    public static int shortcut_layout2=2131493498;
    public static int shortcut_layout3=2131493495;
    public static int showCustom=2131493263;
    public static int showHome=2131493264;
    public static int showTitle=2131493265;
    public static int show_List_favorites=2131493439;
    public static int slide_in=2131493250;
    public static int sms_result_img=2131493175;
    public static int sms_result_text=2131493176;
    public static int snackbar_action=2131493616;
    public static int snackbar_text=2131493615;
    public static int snap=2131493300;
    public static int spacer=2131493319;
    public static int spinner1=2131493182;
    public static int spinner2=2131493849;
    public static int spinner_amount=2131493178;
    public static int spinner_icon=2131493177;
    public static int splash=2131493727;
    public static int split_action_bar=2131492868;
    public static int src_atop=2131493269;
    public static int src_in=2131493270;
    public static int src_over=2131493271;
    public static int ssa=2131493494;
    public static int standard=2131493251;
    public static int starbotts1=2131493576;
    public static int start=2131493294;
    public static int status_bar_latest_event_content=2131493768;
    public static int status_view=2131493433;
    public static int stop=2131493647;
    public static int submit_area=2131493350;
    public static int sv_left_menu=2131493801;
    public static int sv_menu_holder=2131493800;
    public static int sv_right_menu=2131493803;
    public static int swipable=2131493572;
    public static int swipe_layout=2131493574;
    public static int tabBuy=2131493672;
    public static int tabMode=2131493259;
    public static int tabSell=2131493673;
    public static int taliya=2131493866;
    public static int tariff_amount=2131493180;
    public static int tariff_title_id=2131493179;
    public static int tbl=2131493493;
    public static int text=2131493611;
    public static int text2=2131493774;
    public static int textSpacerNoButtons=2131493326;
    public static int textView=2131493368;
    public static int textView1=2131493358;
    public static int textView2=2131493709;
    public static int textViewItem=2131493374;
    public static int text_content=2131493782;
    public static int tilt=2131493252;
    public static int time=2131493772;
    public static int time_display=2131493745;
    public static int time_display_background=2131493755;
    public static int time_picker=2131493757;
    public static int time_picker_dialog=2131493754;
    public static int time_picker_header=2131493756;
    public static int time_text_view=2131493427;
    public static int timeout_message=2131493851;
    public static int timeout_ok=2131493852;
    public static int timeout_sms=2131493488;
    public static int timeout_text=2131493486;
    public static int timeout_wifi=2131493487;
    public static int timepicker_input=2131493173;
    public static int title=2131493317;
    /**
     * title1 (2131493503) is the largest of the numbered title fields, and title3 (2131493497) the
     * smallest. The unsuffixed title (2131493317) and title_text (2131493370) are separate values
     * outside that group.
     */
    public static int title1=2131493503;
    public static int title2=2131493500;
    public static int title3=2131493497;
    public static int title_bar_attention=2131493797;
    public static int title_bar_left_menu=2131493722;
    public static int title_bar_right_menu=2131493721;
    public static int title_template=2131493322;
    public static int title_text=2131493370;
    public static int toAccount=2131493829;
    public static int toDate=2131493218;
    /**
     * toDate1 (2131493224) is one above fromDate1 (2131493223) and one below fromDate2
     * (2131493225), so the numbered date fields interleave from/to/from/to across 2131493223 to
     * 2131493226.
     */
    public static int toDate1=2131493224;
    public static int toDate2=2131493226;
    public static int toolbar=2131493796;
    public static int top=2131493295;
    public static int topPanel=2131493321;
    public static int topup_mobile_deposit=2131493181;
    public static int topup_mobile_number=2131493183;
    public static int topup_result_amount=2131493186;
    public static int topup_result_date=2131493190;
    public static int topup_result_deposit=2131493185;
    public static int topup_result_deposit_image=2131493184;
    public static int topup_result_error=2131493193;
    public static int topup_result_image=2131493189;
    public static int topup_result_mobile=2131493187;
    public static int topup_result_result=2131493192;
    /**
     * The topup tax and total fields share the run 2131493853 to 2131493861 but are interleaved by
     * name: topup_result_tax is 853, topup_tax_amount_result 854, topup_result_total 855,
     * topup_total_amount_result 856, topup_track 857, topup_show_tax 858, topup_tax_amount 859,
     * topup_show_total 860 and topup_total_amount 861 (all prefixed 2131493).
     */
    public static int topup_result_tax=2131493853;
    public static int topup_result_total=2131493855;
    public static int topup_result_track=2131493191;
    public static int topup_result_track_amount=2131493195;
    public static int topup_result_track_deposit=2131493194;
    public static int topup_result_track_image=2131493198;
    public static int topup_result_track_mobile=2131493196;
    public static int topup_result_track_type=2131493197;
    public static int topup_result_type=2131493188;
    public static int topup_show_amount=2131493200;
    public static int topup_show_deposit=2131493199;
    public static int topup_show_image=2131493203;
    public static int topup_show_mobile=2131493201;
    public static int topup_show_tax=2131493858;
    public static int topup_show_total=2131493860;
    public static int topup_show_type=2131493202;
    public static int topup_tax_amount=2131493859;
    public static int topup_tax_amount_result=2131493854;
    public static int topup_total_amount=2131493861;
    public static int topup_total_amount_result=2131493856;
    public static int topup_track=2131493857;
    public static int tota=2131493212;
    public static int totalAmount=2131493238;
    public static int track_row=2131493390;
    public static int tvFingerprint=2131493724;
    public static int tv_title=2131493805;
    public static int twirl=2131493253;
    /**
     * txt_color (2131493307) is listed before txt (2131493571), even though txt is a prefix of
     * txt_color and would come first in strict character order. The file's name order is therefore
     * close to sorted but not exact, and nothing should rely on it.
     */
    public static int txt_color=2131493307;
    public static int txt=2131493571;
    public static int txtBank=2131493814;
    public static int txtFtom=2131493676;
    public static int txtHelp=2131493536;
    public static int txtTO=2131493678;
    public static int type_text_view=2131493426;
    public static int up=2131492865;
    public static int update=2131493848;
    public static int useLogo=2131493266;
    public static int user_pass=2131493725;
    public static int user_pass_layput=2131493364;
    public static int v=2131493624;
    public static int v1=2131493384;
    public static int v2=2131493385;
    public static int viewCenter=2131493639;
    public static int view_offset_helper=2131492873;
    public static int viewfinder_view=2131493422;
    public static int wave=2131493254;
    /**
     * webView (2131493376) and webview (2131493868) differ only in the case of one letter. Java
     * treats them as two unrelated fields. Using one for the other compiles without complaint and
     * refers to a different value.
     */
    public static int webView=2131493376;
    public static int webview=2131493868;
    public static int widget51=2131493809;
    public static int widget63=2131493812;
    public static int withText=2131493276;
    /**
     * wrap_content (2131493256) directly follows zipper's value. It sits just below listMode
     * (2131493257), so the names from curl through wrap_content and on to tabMode form one
     * unbroken stretch of integers.
     */
    public static int wrap_content=2131493256;
    /**
     * zipper is the last line and closes the run from curl (2131493242) to this field's
     * 2131493255. Its value is one below wrap_content on the line above, another spot where
     * listing order and numeric order disagree.
     */
    public static int zipper=2131493255;
}
