/*
 * Gives each layout name a fixed int value through public static fields, which callers read as
 * Layout.name without ever creating an instance. The fields are declared in alphabetical order of
 * name, and their values rise strictly with that order, so no two fields share a value. The
 * sequence is not contiguous: it runs in consecutive blocks separated by skipped numbers. No field
 * is final, so any code can reassign one, and every later read sees the new value.
 */
package app.res2;

/**
 * Declaring the class abstract blocks new Layout(), and only its static members matter. The
 * implicit constructor still allows subclasses, which would inherit the same shared static fields
 * rather than get copies.
 */
public abstract class Layout {
  /**
   * First consecutive block: 28 fields from 2131558400 through 2131558427, one step apart. Because
   * the fields are not final, they are not constant expressions, so a switch cannot use them as
   * case labels; compare with if/else or look them up in a map instead.
   */
  public static int abc_action_bar_title_item = 2131558400;

  public static int abc_action_bar_up_container = 2131558401;

  public static int abc_action_menu_item_layout = 2131558402;

  public static int abc_action_menu_layout = 2131558403;

  public static int abc_action_mode_bar = 2131558404;

  public static int abc_action_mode_close_item_material = 2131558405;

  public static int abc_activity_chooser_view = 2131558406;

  public static int abc_activity_chooser_view_list_item = 2131558407;

  public static int abc_alert_dialog_button_bar_material = 2131558408;

  public static int abc_alert_dialog_material = 2131558409;

  public static int abc_alert_dialog_title_material = 2131558410;

  public static int abc_cascading_menu_item_layout = 2131558411;

  public static int abc_dialog_title_material = 2131558412;

  public static int abc_expanded_menu_layout = 2131558413;

  public static int abc_list_menu_item_checkbox = 2131558414;

  public static int abc_list_menu_item_icon = 2131558415;

  public static int abc_list_menu_item_layout = 2131558416;

  public static int abc_list_menu_item_radio = 2131558417;

  public static int abc_popup_menu_header_item_layout = 2131558418;

  public static int abc_popup_menu_item_layout = 2131558419;

  public static int abc_screen_content_include = 2131558420;

  public static int abc_screen_simple = 2131558421;

  public static int abc_screen_simple_overlay_action_mode = 2131558422;

  public static int abc_screen_toolbar = 2131558423;

  public static int abc_search_dropdown_item_icons_2line = 2131558424;

  public static int abc_search_view = 2131558425;

  public static int abc_select_dialog_material = 2131558426;

  public static int abc_tooltip = 2131558427;

  /**
   * Here the values jump from 2131558427 to 2131558432, so 2131558428 to 2131558431 belong to no
   * field. Never compute one field's value by adding an offset to a neighbour's.
   */
  public static int activity_opensource = 2131558432;

  /**
   * The value here is followed directly by 2131558474 below, a skip of 41 numbers.
   */
  public static int activity_ringo_tone = 2131558433;

  public static int custom_dialog = 2131558474;

  /**
   * Second consecutive block: 15 fields from 2131558476 through 2131558490, after 2131558475 is
   * skipped.
   */
  public static int design_bottom_navigation_item = 2131558476;

  public static int design_bottom_sheet_dialog = 2131558477;

  public static int design_layout_snackbar = 2131558478;

  public static int design_layout_snackbar_include = 2131558479;

  public static int design_layout_tab_icon = 2131558480;

  public static int design_layout_tab_text = 2131558481;

  public static int design_menu_item_action_area = 2131558482;

  public static int design_navigation_item = 2131558483;

  public static int design_navigation_item_header = 2131558484;

  public static int design_navigation_item_separator = 2131558485;

  public static int design_navigation_item_subheader = 2131558486;

  public static int design_navigation_menu = 2131558487;

  public static int design_navigation_menu_item = 2131558488;

  public static int design_text_input_end_icon = 2131558489;

  public static int design_text_input_start_icon = 2131558490;

  /**
   * This value stands alone. 2131558491 is skipped before it, and 2131558493 to 2131558498 are
   * skipped after it.
   */
  public static int dot_layout = 2131558492;

  public static int exo_list_divider = 2131558499;

  /**
   * Third consecutive block: 10 fields from 2131558502 through 2131558511. 2131558500 and
   * 2131558501 belong to no field.
   */
  public static int exo_player_control_view = 2131558502;

  public static int exo_player_view = 2131558503;

  public static int exo_styled_player_control_ffwd_button = 2131558504;

  public static int exo_styled_player_control_rewind_button = 2131558505;

  public static int exo_styled_player_control_view = 2131558506;

  public static int exo_styled_player_view = 2131558507;

  public static int exo_styled_settings_list = 2131558508;

  public static int exo_styled_settings_list_item = 2131558509;

  public static int exo_styled_sub_settings_list_item = 2131558510;

  public static int exo_track_selection_dialog = 2131558511;

  /**
   * Isolated value: 2131558512 to 2131558514 come before it unused, and 2131558516 to 2131558529
   * follow unused.
   */
  public static int fragment_opensource = 2131558515;

  /**
   * This starts a run of 2131558530 through 2131558535 covering six fields. It ends before the
   * single skipped value 2131558536.
   */
  public static int ime_base_split_test_activity = 2131558530;

  public static int ime_secondary_split_test_activity = 2131558531;

  public static int listheader_opensource = 2131558532;

  public static int listitem_minimal_opensource = 2131558533;

  public static int listitem_opensource = 2131558534;

  public static int listloader_opensource = 2131558535;

  /**
   * These five fields run from 2131558537 to 2131558541. Then 2131558542 is skipped before the
   * next block.
   */
  public static int m3_alert_dialog = 2131558537;

  public static int m3_alert_dialog_actions = 2131558538;

  public static int m3_alert_dialog_title = 2131558539;

  public static int m3_auto_complete_simple_item = 2131558540;

  public static int m3_side_sheet_dialog = 2131558541;

  /**
   * Fourth consecutive block: 14 fields from 2131558543 through 2131558556.
   */
  public static int material_chip_input_combo = 2131558543;

  public static int material_clock_display = 2131558544;

  public static int material_clock_display_divider = 2131558545;

  public static int material_clock_period_toggle = 2131558546;

  public static int material_clock_period_toggle_land = 2131558547;

  public static int material_clockface_textview = 2131558548;

  public static int material_clockface_view = 2131558549;

  public static int material_radial_view_group = 2131558550;

  public static int material_textinput_timepicker = 2131558551;

  public static int material_time_chip = 2131558552;

  public static int material_time_input = 2131558553;

  public static int material_timepicker = 2131558554;

  public static int material_timepicker_dialog = 2131558555;

  public static int material_timepicker_textinput_display = 2131558556;

  /**
   * Here the values jump by 120, from 2131558556 to 2131558676, the largest skip in the class. A
   * fifth consecutive block of 47 fields starts here and runs through 2131558722.
   */
  public static int mtrl_alert_dialog = 2131558676;

  public static int mtrl_alert_dialog_actions = 2131558677;

  public static int mtrl_alert_dialog_title = 2131558678;

  public static int mtrl_alert_select_dialog_item = 2131558679;

  public static int mtrl_alert_select_dialog_multichoice = 2131558680;

  public static int mtrl_alert_select_dialog_singlechoice = 2131558681;

  public static int mtrl_auto_complete_simple_item = 2131558682;

  public static int mtrl_calendar_day = 2131558683;

  public static int mtrl_calendar_day_of_week = 2131558684;

  public static int mtrl_calendar_days_of_week = 2131558685;

  public static int mtrl_calendar_horizontal = 2131558686;

  public static int mtrl_calendar_month = 2131558687;

  public static int mtrl_calendar_month_labeled = 2131558688;

  public static int mtrl_calendar_month_navigation = 2131558689;

  public static int mtrl_calendar_months = 2131558690;

  public static int mtrl_calendar_vertical = 2131558691;

  public static int mtrl_calendar_year = 2131558692;

  public static int mtrl_layout_snackbar = 2131558693;

  public static int mtrl_layout_snackbar_include = 2131558694;

  public static int mtrl_navigation_rail_item = 2131558695;

  public static int mtrl_picker_actions = 2131558696;

  public static int mtrl_picker_dialog = 2131558697;

  public static int mtrl_picker_fullscreen = 2131558698;

  public static int mtrl_picker_header_dialog = 2131558699;

  public static int mtrl_picker_header_fullscreen = 2131558700;

  public static int mtrl_picker_header_selection_text = 2131558701;

  public static int mtrl_picker_header_title_text = 2131558702;

  public static int mtrl_picker_header_toggle = 2131558703;

  public static int mtrl_picker_text_input_date = 2131558704;

  public static int mtrl_picker_text_input_date_range = 2131558705;

  public static int mtrl_search_bar = 2131558706;

  public static int mtrl_search_view = 2131558707;

  /**
   * Still inside the block that started at 2131558676, so each field down to 2131558722 is exactly
   * one more than the field above it.
   */
  public static int notification_action = 2131558708;

  public static int notification_action_tombstone = 2131558709;

  public static int notification_media_action = 2131558710;

  public static int notification_media_cancel_action = 2131558711;

  public static int notification_template_big_media = 2131558712;

  public static int notification_template_big_media_custom = 2131558713;

  public static int notification_template_big_media_narrow = 2131558714;

  public static int notification_template_big_media_narrow_custom = 2131558715;

  public static int notification_template_custom_big = 2131558716;

  public static int notification_template_icon_group = 2131558717;

  public static int notification_template_lines_media = 2131558718;

  public static int notification_template_media = 2131558719;

  public static int notification_template_media_custom = 2131558720;

  public static int notification_template_part_chronometer = 2131558721;

  public static int notification_template_part_time = 2131558722;

  /**
   * After 2131558723 to 2131558726 are skipped, the last consecutive block begins. It covers 15
   * fields from 2131558727 through 2131558741.
   */
  public static int qw_cmn_activity_base_onboarding = 2131558727;

  public static int qw_cmn_item_ad = 2131558728;

  public static int ring_tone_dialog_change_settings = 2131558729;

  public static int ring_tone_dialog_permission = 2131558730;

  public static int ring_tone_fragment_favorites = 2131558731;

  public static int ring_tone_fragment_random_ring_tono = 2131558732;

  public static int ringo_tone_fragment_ringotones_list = 2131558733;

  public static int ringo_tone_list_item_category = 2131558734;

  public static int ringo_tone_list_item_tone = 2131558735;

  public static int ringotone_fragment_categories = 2131558736;

  public static int select_dialog_item_material = 2131558737;

  public static int select_dialog_multichoice_material = 2131558738;

  public static int select_dialog_singlechoice_material = 2131558739;

  public static int spring_dot_layout = 2131558740;

  public static int support_simple_spinner_dropdown_item = 2131558741;

  /**
   * Last and largest value in the class, reached after skipping 2131558742. The initializers refer
   * to no other field, so their order in the class has no effect on the values each field gets.
   */
  public static int worm_dot_layout = 2131558743;
}
