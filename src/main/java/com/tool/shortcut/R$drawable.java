/*
 * Holds int constants, one per named drawable, for code that needs a drawable's integer resource
 * ID rather than the drawable itself. Nothing is computed at run time: every value is a literal,
 * and callers read the fields directly. The values are all distinct and rise strictly in
 * declaration order, but they are not contiguous across groups. Three fields are blank finals
 * filled by static initializer blocks instead of inline initializers. That gives them the same
 * numbers but changes how the compiler and class initialization treat them.
 */
package com.tool.shortcut;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated; it serves purely as a namespace for static fields, and every member is accessed as
 * R$drawable.name.
 */
public final class R$drawable {
    /**
     * This first run is gap-free: it goes from 2131165190 up to 2131165268 on the abc_vector_test
     * line, which is a difference of 78 across 79 fields. Each field here is therefore exactly one
     * more than the one above it.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    public static final int abc_btn_check_material_anim = 2131165194;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    public static final int abc_btn_colored_material = 2131165197;
    public static final int abc_btn_default_mtrl_shape = 2131165198;
    public static final int abc_btn_radio_material = 2131165199;
    public static final int abc_btn_radio_material_anim = 2131165200;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
    public static final int abc_cab_background_internal_bg = 2131165205;
    public static final int abc_cab_background_top_material = 2131165206;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
    public static final int abc_control_background_material = 2131165208;
    public static final int abc_dialog_material_background = 2131165209;
    public static final int abc_edit_text_material = 2131165210;
    public static final int abc_ic_ab_back_material = 2131165211;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
    public static final int abc_ic_clear_material = 2131165213;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
    public static final int abc_ic_go_search_api_material = 2131165215;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
    public static final int abc_ic_menu_overflow_material = 2131165218;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
    public static final int abc_ic_search_api_material = 2131165222;
    public static final int abc_ic_voice_search_api_material = 2131165223;
    public static final int abc_item_background_holo_dark = 2131165224;
    public static final int abc_item_background_holo_light = 2131165225;
    public static final int abc_list_divider_material = 2131165226;
    public static final int abc_list_divider_mtrl_alpha = 2131165227;
    public static final int abc_list_focused_holo = 2131165228;
    public static final int abc_list_longpressed_holo = 2131165229;
    public static final int abc_list_pressed_holo_dark = 2131165230;
    public static final int abc_list_pressed_holo_light = 2131165231;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165232;
    public static final int abc_list_selector_background_transition_holo_light = 2131165233;
    public static final int abc_list_selector_disabled_holo_dark = 2131165234;
    public static final int abc_list_selector_disabled_holo_light = 2131165235;
    public static final int abc_list_selector_holo_dark = 2131165236;
    public static final int abc_list_selector_holo_light = 2131165237;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165238;
    public static final int abc_popup_background_mtrl_mult = 2131165239;
    public static final int abc_ratingbar_indicator_material = 2131165240;
    public static final int abc_ratingbar_material = 2131165241;
    public static final int abc_ratingbar_small_material = 2131165242;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165243;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165244;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165245;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165246;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165247;
    public static final int abc_seekbar_thumb_material = 2131165248;
    public static final int abc_seekbar_tick_mark_material = 2131165249;
    public static final int abc_seekbar_track_material = 2131165250;
    public static final int abc_spinner_mtrl_am_alpha = 2131165251;
    public static final int abc_spinner_textfield_background_material = 2131165252;
    public static final int abc_star_black_48dp = 2131165253;
    public static final int abc_star_half_black_48dp = 2131165254;
    public static final int abc_switch_thumb_material = 2131165255;
    public static final int abc_switch_track_mtrl_alpha = 2131165256;
    public static final int abc_tab_indicator_material = 2131165257;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165258;
    public static final int abc_text_cursor_material = 2131165259;
    public static final int abc_text_select_handle_left_mtrl = 2131165260;
    public static final int abc_text_select_handle_middle_mtrl = 2131165261;
    public static final int abc_text_select_handle_right_mtrl = 2131165262;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165263;
    public static final int abc_textfield_default_mtrl_alpha = 2131165264;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165265;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165266;
    public static final int abc_textfield_search_material = 2131165267;
    /**
     * The last value of the first run; the next declared field jumps from 2131165268 to
     * 2131165302, so no ID arithmetic may bridge the two groups.
     */
    public static final int abc_vector_test = 2131165268;

    /**
     * The two fields in this pair are consecutive, 2131165302 and 2131165303, but are separated
     * from both neighbouring groups by unassigned numbers.
     */
    public static final int avd_hide_password = 2131165302;
    public static final int avd_show_password = 2131165303;

    /**
     * Inside this group the sequence already breaks: bg_copy_item_content is 2131165332 and the
     * next field is 2131165334. Adding one to the first therefore yields a number no field here
     * holds.
     */
    public static final int bg_copy_item_button = 2131165331;
    public static final int bg_copy_item_content = 2131165332;
    public static final int bg_dialog_edit_item_content = 2131165334;
    public static final int bg_dialog_item = 2131165335;
    public static final int bg_dialog_save_button = 2131165336;
    /**
     * The two server select and unselect fields are 2131165341 and 2131165342, five above the
     * dialog save button's 2131165336; treat each field as an opaque handle, never as an offset
     * from another.
     */
    public static final int bg_item_server_select = 2131165341;
    public static final int bg_item_server_unselect = 2131165342;

    /**
     * These two footer fields are adjacent numbers, 2131165354 and 2131165355, and the checkbox
     * run that follows resumes at 2131165358.
     */
    public static final int brvah_sample_footer_loading = 2131165354;
    public static final int brvah_sample_footer_loading_progress = 2131165355;

    /**
     * The eight checkbox and radio fields form one unbroken run, from 2131165358 to 2131165365.
     * Reordering them in the source changes nothing, since each holds its own literal.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165358;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165359;
    public static final int btn_checkbox_unchecked_mtrl = 2131165360;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165361;
    public static final int btn_radio_off_mtrl = 2131165362;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165363;
    public static final int btn_radio_on_mtrl = 2131165364;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165365;
    /**
     * The number after corners_8_solid_ffffff jumps by three, to 2131165379 for the next field, so
     * even visually related names do not imply neighbouring values.
     */
    public static final int corners_12_solid_ffffff = 2131165375;
    public static final int corners_8_solid_ffffff = 2131165376;
    public static final int default_android_icon = 2131165379;
    public static final int design_bottom_navigation_item_background = 2131165382;
    public static final int design_fab_background = 2131165383;
    public static final int design_ic_visibility = 2131165384;
    public static final int design_ic_visibility_off = 2131165385;
    public static final int design_password_eye = 2131165386;
    public static final int design_snackbar_background = 2131165387;

    /**
     * Names such as dubug_tool_page_title_arrow are kept exactly as declared; code elsewhere
     * refers to fields by name, so renaming one breaks every reference to it.
     */
    public static final int dubug_tool_page_title_arrow = 2131165392;
    /**
     * The home_shortcut_ run covers 2131165488 to 2131165500 with no gaps, even though three of
     * its members are assigned in static blocks rather than inline.
     */
    public static final int home_shortcut_activity_bg_top = 2131165488;
    public static final int home_shortcut_bg_btn = 2131165489;
    public static final int home_shortcut_dialog_back = 2131165490;
    public static final int home_shortcut_dialog_close = 2131165491;
    public static final int home_shortcut_icon_back = 2131165492;
    public static final int home_shortcut_icon_finish = 2131165493;
    public static final int home_shortcut_icon_page_close = 2131165494;
    /**
     * This is a blank final: it has no initializer here and gets its value in the static block
     * just below. Because of that it is not a compile-time constant. Another class cannot use it
     * as a switch case label, and its value is not copied into other classes at compile time.
     */
    public static final int home_shortcut_icon_remove;

    static {
        // The number assigned here is 2131165495, one above home_shortcut_icon_page_close's
        // 2131165494. A static final field must be assigned exactly once on every path through the
        // static initializers, so adding a second assignment, or removing this one, is a compile
        // error.
        home_shortcut_icon_remove = 2131165495;
    }

    public static final int home_shortcut_icon_select = 2131165496;
    /**
     * Same form as home_shortcut_icon_remove: a blank final filled later. Reading this field from
     * another class forces R$drawable to be initialized first, whereas reading an inline constant
     * such as home_shortcut_icon_select does not.
     */
    public static final int home_shortcut_icon_uninstall;

    static {
        // Static blocks and inline field initializers run in the order they appear in the source
        // when the class is initialized. This block sets 2131165497 independently of the others,
        // so its position among them does not affect any value.
        home_shortcut_icon_uninstall = 2131165497;
    }

    public static final int home_shortcut_icon_unselect = 2131165498;

    /**
     * The third blank final in the run, with the same consequences: it cannot serve as a switch
     * case label, and it is not folded into callers as a constant.
     */
    public static final int home_shortcut_icon_v_uninstall;

    static {
        // Assigns 2131165499, which keeps the run unbroken: home_shortcut_icon_unselect is
        // 2131165498 above it and home_shortcut_icon_warn is 2131165500 below.
        home_shortcut_icon_v_uninstall = 2131165499;
    }

    /**
     * The next field, huiyi_bg_common_splash_ad_loading, holds 2131165501, directly after this
     * 2131165500. The naming prefix changes there but the numbering does not, so the two numbering
     * patterns do not line up.
     */
    public static final int home_shortcut_icon_warn = 2131165500;
    /**
     * The huiyi_ and huyi_ prefixes differ by one letter; they are separate fields with separate
     * values and must be referenced exactly as spelled.
     */
    public static final int huiyi_bg_common_splash_ad_loading = 2131165501;
    public static final int huyi_bg_video_tip = 2131165502;
    public static final int huyi_ecpm_splash_loading_1 = 2131165503;
    public static final int huyi_ecpm_splash_loading_2 = 2131165504;
    public static final int huyi_icon_arrow_right = 2131165505;
    /**
     * After ic_default at 2131165506 the next value is 2131165509, two numbers later. The icon_
     * group below also skips values, for example going from 2131165520 straight to 2131165527.
     */
    public static final int ic_default = 2131165506;
    public static final int ic_mtrl_checked_circle = 2131165509;
    public static final int ic_mtrl_chip_checked_black = 2131165510;
    public static final int ic_mtrl_chip_checked_circle = 2131165511;
    public static final int ic_mtrl_chip_close_circle = 2131165512;
    public static final int icon_arrow_right = 2131165515;
    public static final int icon_base_title_back = 2131165517;
    public static final int icon_close = 2131165518;
    public static final int icon_common_back_black = 2131165519;
    public static final int icon_common_back_white = 2131165520;
    public static final int icon_select = 2131165527;
    public static final int icon_switch_close = 2131165528;
    public static final int icon_switch_open = 2131165529;
    /**
     * A large gap precedes this group: the previous field, icon_switch_open, is 2131165529, and
     * this one jumps to 2131165762. The seven material_ic_ fields then run consecutively to
     * 2131165768.
     */
    public static final int material_ic_calendar_black_24dp = 2131165762;
    public static final int material_ic_clear_black_24dp = 2131165763;
    public static final int material_ic_edit_black_24dp = 2131165764;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165765;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165766;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131165767;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131165768;

    /**
     * The modular_ fields run from 2131165785 to 2131165797 without gaps. The blank line further
     * down does not mark a break in numbering, since the field after it continues at 2131165794.
     */
    public static final int modular_bg_list_banner_one = 2131165785;
    public static final int modular_ic_back_right = 2131165786;
    public static final int modular_solid_2243e6_to_5976ff_corner_16 = 2131165787;
    public static final int modular_solid_26ccff_to_0090ff_corner_24 = 2131165788;
    public static final int modular_solid_5aaeff_to_0886ff_corner_24 = 2131165789;
    public static final int modular_solid_ebf4ff_corner_16 = 2131165790;
    public static final int modular_solid_ff8326_to_ff601d_corner_8 = 2131165791;
    public static final int modular_solid_ffffff_corner_12 = 2131165792;
    /**
     * The one field here whose name carries four corner figures holds 2131165793, directly between
     * the single-figure corner_12 at 2131165792 and corner_8 at 2131165794.
     */
    public static final int modular_solid_ffffff_corner_12_36_12_12 = 2131165793;

    public static final int modular_solid_ffffff_corner_8 = 2131165794;
    public static final int modular_stroke_07b8a0_corner_16 = 2131165795;
    public static final int modular_stroke_2244e6_corner_16 = 2131165796;
    public static final int modular_stroke_2244e6_corner_4 = 2131165797;
    /**
     * The module_wifi_ fields continue the same unbroken sequence, 2131165798 to 2131165802.
     * molular_ic_empty_view follows at 2131165803, so it is numbered as part of this run despite
     * its different prefix.
     */
    public static final int module_ic_wifi = 2131165798;
    public static final int module_wifi_connect = 2131165799;
    public static final int module_wifi_empty = 2131165800;
    public static final int module_wifi_location = 2131165801;
    public static final int module_wifi_switch_one = 2131165802;
    public static final int molular_ic_empty_view = 2131165803;

    /**
     * The mtrl_ group starts at 2131165809, six above the last field of the previous group, and
     * its nine fields are consecutive through 2131165817.
     */
    public static final int mtrl_dialog_background = 2131165809;
    public static final int mtrl_dropdown_arrow = 2131165810;
    public static final int mtrl_ic_arrow_drop_down = 2131165811;
    public static final int mtrl_ic_arrow_drop_up = 2131165812;
    public static final int mtrl_ic_cancel = 2131165813;
    public static final int mtrl_ic_error = 2131165814;
    public static final int mtrl_popupmenu_background = 2131165815;
    public static final int mtrl_popupmenu_background_dark = 2131165816;
    public static final int mtrl_tabs_default_indicator = 2131165817;

    /**
     * navigation_empty_icon holds 2131165818, one above mtrl_tabs_default_indicator. The
     * notification group then resumes three numbers later, at 2131165821.
     */
    public static final int navigation_empty_icon = 2131165818;

    /**
     * The twelve notification fields span 2131165821 to 2131165832 without gaps, one number per
     * field.
     */
    public static final int notification_action_background = 2131165821;
    public static final int notification_bg = 2131165822;
    public static final int notification_bg_low = 2131165823;
    public static final int notification_bg_low_normal = 2131165824;
    public static final int notification_bg_low_pressed = 2131165825;
    public static final int notification_bg_normal = 2131165826;
    public static final int notification_bg_normal_pressed = 2131165827;
    public static final int notification_icon_background = 2131165828;
    public static final int notification_template_icon_bg = 2131165829;
    public static final int notification_template_icon_low_bg = 2131165830;
    public static final int notification_tile_bg = 2131165831;
    public static final int notify_panel_notification_icon_bg = 2131165832;
    /**
     * Another large jump: permissionx_default_dialog_bg is 2131165892, sixty above the last
     * notification field, and shape_ffffff_corner_12 after it jumps again to 2131165962.
     */
    public static final int permissionx_default_dialog_bg = 2131165892;

    /**
     * Several fields share one-character names or similar shape descriptions, such as
     * corners_12_solid_ffffff, xysdk_corners_12_solid_ffffff and modular_solid_ffffff_corner_12.
     * They hold different numbers, so choosing the wrong one selects a different resource.
     */
    public static final int shape_ffffff_corner_12 = 2131165962;
    public static final int test_custom_background = 2131165977;
    public static final int tooltip_frame_dark = 2131165978;
    public static final int tooltip_frame_light = 2131165979;

    /**
     * utils_toast_bg is 2131165999, and the xysdk_ group below begins at 2131166056; only fields
     * declared in this class are usable through it.
     */
    public static final int utils_toast_bg = 2131165999;

    /**
     * The xysdk_ group is the largest and runs to the end of the class. It is mostly consecutive,
     * but it skips single values, for example going from 2131166071 to 2131166073.
     */
    public static final int xysdk_ad_logout_btn = 2131166056;
    public static final int xysdk_ad_logout_btn_cancel = 2131166057;
    public static final int xysdk_ad_logout_btn_red_stroke = 2131166058;
    public static final int xysdk_ad_text_tag_bg = 2131166059;
    public static final int xysdk_bg_shake_anim = 2131166060;
    public static final int xysdk_bkg_ad_style_16 = 2131166061;
    public static final int xysdk_bkg_ad_style_19 = 2131166062;
    public static final int xysdk_bkg_ad_style_25 = 2131166063;
    public static final int xysdk_bkg_adstyle_14 = 2131166064;
    public static final int xysdk_bkg_adstyle_23 = 2131166065;
    public static final int xysdk_bkg_adstyle_27 = 2131166066;
    public static final int xysdk_bkg_adstyle_28 = 2131166067;
    public static final int xysdk_bkg_adstyle_splash = 2131166068;
    public static final int xysdk_bkg_btn_ad_style_21 = 2131166069;
    public static final int xysdk_bkg_corner_12_green = 2131166070;
    public static final int xysdk_bkg_corner_12_white = 2131166071;
    /**
     * The jump from 2131166071 to 2131166073 here is one of the gaps noted above, so the
     * neighbouring fields are not one apart.
     */
    public static final int xysdk_bkg_suanming_btn = 2131166073;
    public static final int xysdk_bkg_weather_picture_big_ad_btn = 2131166074;
    public static final int xysdk_business_common_energy_tip_bg = 2131166075;
    public static final int xysdk_business_common_error_btn_refresh = 2131166076;
    public static final int xysdk_common_dialog2_reward_info_bg = 2131166077;
    public static final int xysdk_common_gradient_left_26ccff_right_0090ff = 2131166078;
    public static final int xysdk_common_gradient_left_fb6d13_right_ff4219 = 2131166079;
    public static final int xysdk_common_webview_progress_bg = 2131166080;
    public static final int xysdk_corners_12_solid_ffffff = 2131166081;
    public static final int xysdk_corners_8_solid_ffffff = 2131166082;
    public static final int xysdk_default_indicator = 2131166083;
    public static final int xysdk_default_native_ad_btn_bg_2 = 2131166084;
    public static final int xysdk_default_native_ad_btn_bg_3 = 2131166085;
    public static final int xysdk_default_selected_indicator = 2131166086;
    public static final int xysdk_double_tag_bg = 2131166087;
    public static final int xysdk_download_ad_btn_bg = 2131166088;
    public static final int xysdk_download_ad_count_down_close = 2131166089;
    public static final int xysdk_interaction_style_11_bg = 2131166090;
    public static final int xysdk_interaction_style_11_btn_bg = 2131166091;
    public static final int xysdk_interaction_style_11_countdown_bg = 2131166092;
    public static final int xysdk_interaction_style_13_cancel_btn_bg = 2131166093;
    public static final int xysdk_interaction_style_13_confirm_btn_bg = 2131166094;
    /**
     * Field names with interction and naive are spelled as declared; references elsewhere must
     * match them character for character.
     */
    public static final int xysdk_interction_countdown_time_bg_2 = 2131166095;
    public static final int xysdk_interction_style_2_btn_bg = 2131166096;
    public static final int xysdk_interction_style_3_btn_bg = 2131166097;
    public static final int xysdk_interction_style_4_btn_bg = 2131166098;
    public static final int xysdk_interction_style_5_countdown_bg = 2131166099;
    public static final int xysdk_interction_style_7_ad_info_bg = 2131166100;
    public static final int xysdk_jindou_delegate_userinfo_bg = 2131166101;
    /**
     * This field holds 2131166103 after 2131166101 on the line above, and the field below jumps
     * again to 2131166105, so this stretch skips every other value.
     */
    public static final int xysdk_mask_adstyle_15 = 2131166103;
    public static final int xysdk_naive_interction_ad_click_btn_bg = 2131166105;
    public static final int xysdk_naive_interction_ad_container_bg = 2131166106;
    public static final int xysdk_naive_interction_ad_countdown_time_bg = 2131166107;
    public static final int xysdk_native_ad_style_6_btn_bg = 2131166108;
    public static final int xysdk_native_ad_style_locker2_btn_bg = 2131166109;
    public static final int xysdk_native_ad_styles_10_btn_bg = 2131166110;
    public static final int xysdk_native_ad_styles_11_btn_bg = 2131166111;
    public static final int xysdk_native_ad_styles_28_btn_bg = 2131166112;
    public static final int xysdk_native_ad_styles_5_btn_bg = 2131166113;
    public static final int xysdk_native_ad_styles_7_btn_bg = 2131166114;
    public static final int xysdk_native_ad_styles_8_btn_bg = 2131166115;
    public static final int xysdk_native_ad_styles_bg_discount = 2131166116;
    public static final int xysdk_native_style_no_banner_btn_bg = 2131166117;
    public static final int xysdk_native_style_no_banner_container_bg = 2131166118;
    public static final int xysdk_progress_loading_bg = 2131166119;
    public static final int xysdk_reward_download_giveup_container_bg = 2131166120;
    public static final int xysdk_reward_download_giveup_container_ok_btn = 2131166121;
    /**
     * The double underscore in this name is part of the identifier; the field holds 2131166122 and
     * sits between 2131166121 and 2131166123.
     */
    public static final int xysdk_sdk__double_tag_bg_2 = 2131166122;
    public static final int xysdk_splash_ad_countdown_time_bg = 2131166123;
    public static final int xysdk_web_activity_common_web_task_view_bg = 2131166124;
    public static final int xysdk_webview_button_more_list_redpoint = 2131166125;
    /**
     * The last field, 2131166126, is the largest value in the class; every value lies between
     * 2131165190 and this one.
     */
    public static final int xysdk_white_bg = 2131166126;

    /**
     * Declaring this constructor stops the compiler from adding a public one; being private and
     * empty, it makes new R$drawable() impossible from outside the class.
     */
    private R$drawable() {
    }
}
