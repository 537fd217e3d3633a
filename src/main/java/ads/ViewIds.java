/*
 * Holds a flat table of named int values as public static fields on an abstract class with no
 * methods, so callers read them as ViewIds.name without making an instance. The fields are
 * declared with their names in ascending string order, uppercase names first, and their values
 * rise strictly in that same order, so no two fields share a value. No field is final, so none is
 * a compile-time constant: each read returns whatever value the field holds at that moment, and a
 * reassignment by any code is seen by every later reader.
 */
package ads;

/**
 * Being abstract stops new ViewIds() but still allows a subclass. Every field is static, so a
 * subclass adds no state, and ViewIds.top and Sub.top name the same field. Because the fields are
 * not final, Java will not accept them as case labels in a switch statement, so callers must match
 * a value against them with if and == comparisons instead.
 */
abstract public class ViewIds {
	/**
	 * Uppercase letters have lower char codes than lowercase ones, so the all-caps names sort
	 * first and take the lowest values. BOTTOM_END, at 2131361793, is the smallest value in the
	 * table. The strict rise in values from here down holds only while no code reassigns a field.
	 */
	public static int BOTTOM_END = 2131361793;
	/**
	 * BOTTOM_START is exactly one above BOTTOM_END (2131361793 + 1 = 2131361794). END sorts before
	 * START because 'E' comes before 'S', and TOP_END and TOP_START below follow the same rule.
	 */
	public static int BOTTOM_START = 2131361794;
	/**
	 * The values are not contiguous. NO_DEBUG is 2131361799, five above BOTTOM_START at
	 * 2131361794, so adding 1 to one field's value does not reliably give the next field's value.
	 */
	public static int NO_DEBUG = 2131361799;
	/**
	 * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS hold three consecutive values, 2131361802 to
	 * 2131361804, ordered by the letter after "SHOW_".
	 */
	public static int SHOW_ALL = 2131361802;
	public static int SHOW_PATH = 2131361803;
	public static int SHOW_PROGRESS = 2131361804;
	/**
	 * TOP_END (2131361806) and TOP_START (2131361807) close the uppercase group. The first
	 * lowercase field starts two higher, at 2131361809.
	 */
	public static int TOP_END = 2131361806;
	public static int TOP_START = 2131361807;
	/**
	 * The nine camelCase about-fields, aboutDescription through aboutVersion, run consecutively
	 * from 2131361809 to 2131361817. They sort ahead of about_libraries because every uppercase
	 * letter (65 to 90) has a lower char code than '_' (95).
	 */
	public static int aboutDescription = 2131361809;
	public static int aboutDivider = 2131361810;
	public static int aboutIcon = 2131361811;
	public static int aboutName = 2131361812;
	public static int aboutSpecial1 = 2131361813;
	public static int aboutSpecial2 = 2131361814;
	public static int aboutSpecial3 = 2131361815;
	public static int aboutSpecialContainer = 2131361816;
	public static int aboutVersion = 2131361817;
	/**
	 * about_libraries (2131361818) and about_libraries_dest (2131361819) are adjacent. A name that
	 * is a prefix of another always sorts first, so the shorter name gets the lower value.
	 */
	public static int about_libraries = 2131361818;
	public static int about_libraries_dest = 2131361819;
	/**
	 * accelerate is 2131361821, skipping 2131361820, so no field here holds that value.
	 */
	public static int accelerate = 2131361821;
	/**
	 * accessibility_action_clickable_span takes 2131361822. The 32 numbered fields that follow
	 * fill 2131361823 to 2131361854 without a gap.
	 */
	public static int accessibility_action_clickable_span = 2131361822;
	/**
	 * The numbered custom-action fields sort by string, not by number, so the suffix does not
	 * equal the offset from 2131361823. For example, accessibility_custom_action_2 is 2131361835,
	 * while 2131361825 belongs to accessibility_custom_action_10. A value built as 2131361823 + n
	 * therefore lands on the wrong field for every n from 2 to 30, and only 0, 1 and 31 match.
	 */
	public static int accessibility_custom_action_0 = 2131361823;
	public static int accessibility_custom_action_1 = 2131361824;
	public static int accessibility_custom_action_10 = 2131361825;
	public static int accessibility_custom_action_11 = 2131361826;
	public static int accessibility_custom_action_12 = 2131361827;
	public static int accessibility_custom_action_13 = 2131361828;
	public static int accessibility_custom_action_14 = 2131361829;
	public static int accessibility_custom_action_15 = 2131361830;
	public static int accessibility_custom_action_16 = 2131361831;
	public static int accessibility_custom_action_17 = 2131361832;
	public static int accessibility_custom_action_18 = 2131361833;
	public static int accessibility_custom_action_19 = 2131361834;
	public static int accessibility_custom_action_2 = 2131361835;
	public static int accessibility_custom_action_20 = 2131361836;
	public static int accessibility_custom_action_21 = 2131361837;
	public static int accessibility_custom_action_22 = 2131361838;
	public static int accessibility_custom_action_23 = 2131361839;
	public static int accessibility_custom_action_24 = 2131361840;
	public static int accessibility_custom_action_25 = 2131361841;
	public static int accessibility_custom_action_26 = 2131361842;
	public static int accessibility_custom_action_27 = 2131361843;
	public static int accessibility_custom_action_28 = 2131361844;
	public static int accessibility_custom_action_29 = 2131361845;
	public static int accessibility_custom_action_3 = 2131361846;
	public static int accessibility_custom_action_30 = 2131361847;
	public static int accessibility_custom_action_31 = 2131361848;
	public static int accessibility_custom_action_4 = 2131361849;
	public static int accessibility_custom_action_5 = 2131361850;
	public static int accessibility_custom_action_6 = 2131361851;
	public static int accessibility_custom_action_7 = 2131361852;
	public static int accessibility_custom_action_8 = 2131361853;
	public static int accessibility_custom_action_9 = 2131361854;
	/**
	 * actionDown, actionDownUp and actionUp (2131361856 to 2131361858) sort before action_bar
	 * because 'D' and 'U' have lower codes than '_'. actionDown precedes actionDownUp because it
	 * is a prefix of it.
	 */
	public static int actionDown = 2131361856;
	public static int actionDownUp = 2131361857;
	public static int actionUp = 2131361858;
	/**
	 * action_bar through action_mode_close_button hold consecutive values, 2131361859 to
	 * 2131361875.
	 */
	public static int action_bar = 2131361859;
	public static int action_bar_activity_content = 2131361860;
	public static int action_bar_container = 2131361861;
	public static int action_bar_root = 2131361862;
	public static int action_bar_spinner = 2131361863;
	public static int action_bar_subtitle = 2131361864;
	public static int action_bar_title = 2131361865;
	public static int action_container = 2131361866;
	public static int action_context_bar = 2131361867;
	public static int action_divider = 2131361868;
	public static int action_image = 2131361869;
	public static int action_menu_divider = 2131361870;
	public static int action_menu_presenter = 2131361871;
	public static int action_menu_search = 2131361872;
	public static int action_mode_bar = 2131361873;
	public static int action_mode_bar_stub = 2131361874;
	public static int action_mode_close_button = 2131361875;
	/**
	 * action_text is 2131361887, skipping the eleven values from 2131361876 to 2131361886 after
	 * action_mode_close_button.
	 */
	public static int action_text = 2131361887;
	public static int actions = 2131361888;
	public static int activity_chooser_view_content = 2131361889;
	/**
	 * adContainer (2131361891) sorts before the ad_ fields because 'C' is below '_'. Those fields
	 * are then spread out as 2131361893, 2131361895, 2131361896, 2131361897 and 2131361904, not
	 * packed.
	 */
	public static int adContainer = 2131361891;
	public static int ad_attribution = 2131361893;
	public static int ad_bg_layout = 2131361895;
	public static int ad_body = 2131361896;
	public static int ad_call_to_action = 2131361897;
	public static int ad_headline = 2131361904;
	public static int add = 2131361917;
	public static int adjust_height = 2131361922;
	public static int adjust_width = 2131361923;
	public static int alertTitle = 2131361931;
	public static int aligned = 2131361932;
	public static int allStates = 2131361934;
	public static int animateToEnd = 2131361944;
	public static int animateToStart = 2131361945;
	public static int antiClockwise = 2131361946;
	public static int anticipate = 2131361947;
	public static int arc = 2131361978;
	public static int asConfigured = 2131361979;
	public static int async = 2131361980;
	public static int auto = 2131361981;
	public static int autoComplete = 2131361982;
	public static int autoCompleteToEnd = 2131361983;
	public static int autoCompleteToStart = 2131361984;
	public static int automatic = 2131361985;
	/**
	 * baseline is 2131361999, fourteen above automatic at 2131361985. Gaps of this size recur
	 * throughout the table, so the count of fields says nothing about the spread of values.
	 */
	public static int baseline = 2131361999;
	public static int bestChoice = 2131362003;
	public static int blocking = 2131362006;
	public static int bottom = 2131362016;
	public static int bounce = 2131362021;
	public static int buttonPanel = 2131362048;
	public static int callMeasure = 2131362052;
	public static int cancel_button = 2131362057;
	public static int cardListView = 2131362058;
	public static int carryVelocity = 2131362060;
	public static int center = 2131362072;
	public static int centerCrop = 2131362073;
	public static int centerInside = 2131362074;
	/**
	 * chain (2131362077) and chain2 (2131362078) show a digit suffix sorting directly after its
	 * bare prefix.
	 */
	public static int chain = 2131362077;
	public static int chain2 = 2131362078;
	public static int checkbox = 2131362081;
	public static int checked = 2131362082;
	public static int chronometer = 2131362083;
	public static int circle_center = 2131362084;
	public static int clear_text = 2131362088;
	public static int clockwise = 2131362091;
	public static int closest = 2131362097;
	public static int compress = 2131362108;
	public static int confirm_button = 2131362109;
	public static int constraint = 2131362112;
	public static int container = 2131362114;
	public static int content = 2131362116;
	public static int contentPanel = 2131362118;
	public static int contiguous = 2131362121;
	public static int continuousVelocity = 2131362122;
	public static int coordinator = 2131362123;
	public static int cos = 2131362124;
	public static int counterclockwise = 2131362125;
	public static int cradle = 2131362126;
	public static int currentState = 2131362127;
	public static int custom = 2131362128;
	public static int customPanel = 2131362129;
	public static int cut = 2131362130;
	public static int dark = 2131362131;
	public static int date_picker_actions = 2131362133;
	public static int decelerate = 2131362134;
	public static int decelerateAndComplete = 2131362135;
	public static int decor_content_parent = 2131362136;
	public static int default_activity_button = 2131362137;
	public static int deltaRelative = 2131362138;
	/**
	 * The five design_ fields hold 2131362141 to 2131362145. design_menu_item_action_area precedes
	 * design_menu_item_action_area_stub by the prefix rule.
	 */
	public static int design_bottom_sheet = 2131362141;
	public static int design_menu_item_action_area = 2131362142;
	public static int design_menu_item_action_area_stub = 2131362143;
	public static int design_menu_item_text = 2131362144;
	public static int design_navigation_view = 2131362145;
	public static int dialog_button = 2131362148;
	public static int disjoint = 2131362155;
	public static int dot = 2131362156;
	public static int dragAnticlockwise = 2131362158;
	public static int dragClockwise = 2131362159;
	public static int dragDown = 2131362160;
	public static int dragEnd = 2131362161;
	public static int dragLeft = 2131362162;
	public static int dragRight = 2131362163;
	public static int dragStart = 2131362164;
	public static int dragUp = 2131362165;
	public static int dropdown_menu = 2131362167;
	public static int easeIn = 2131362168;
	public static int easeInOut = 2131362169;
	public static int easeOut = 2131362170;
	public static int east = 2131362171;
	public static int edge = 2131362173;
	public static int edit_query = 2131362175;
	public static int edit_text_id = 2131362176;
	public static int elastic = 2131362180;
	public static int embed = 2131362182;
	public static int end = 2131362183;
	public static int endToStart = 2131362185;
	public static int escape = 2131362191;
	/**
	 * expand_activities_button is 2131362245, a step of 54 from escape at 2131362191.
	 */
	public static int expand_activities_button = 2131362245;
	public static int expanded_menu = 2131362246;
	public static int fade = 2131362252;
	public static int fill = 2131362263;
	public static int filled = 2131362266;
	public static int fitCenter = 2131362268;
	public static int fitEnd = 2131362269;
	public static int fitStart = 2131362270;
	public static int fitXY = 2131362272;
	public static int fixed = 2131362273;
	public static int flip = 2131362281;
	public static int floating = 2131362282;
	public static int forever = 2131362283;
	public static int fragment_container_view_tag = 2131362284;
	public static int frame_container = 2131362285;
	public static int frost = 2131362286;
	public static int fullscreen_header = 2131362288;
	public static int ghost_view = 2131362290;
	public static int ghost_view_holder = 2131362291;
	public static int gone = 2131362293;
	public static int group_divider = 2131362298;
	public static int hardware = 2131362305;
	public static int header_item_id = 2131362307;
	public static int header_title = 2131362308;
	public static int hide_ime_id = 2131362310;
	public static int home = 2131362313;
	public static int honorRequest = 2131362317;
	public static int horizontal_only = 2131362319;
	/**
	 * icon is 2131362360, 41 above horizontal_only at 2131362319. icon, icon_group and icon_only
	 * then run consecutively to 2131362362.
	 */
	public static int icon = 2131362360;
	public static int icon_group = 2131362361;
	public static int icon_only = 2131362362;
	public static int ignore = 2131362364;
	public static int ignoreRequest = 2131362365;
	public static int image = 2131362366;
	public static int immediateStop = 2131362387;
	public static int included = 2131362388;
	public static int indeterminate = 2131362389;
	public static int info = 2131362391;
	public static int invisible = 2131362397;
	public static int inward = 2131362398;
	public static int italic = 2131362405;
	public static int item_touch_helper_previous_elevation = 2131362407;
	/**
	 * jumpToEnd is 2131362477, 70 above item_touch_helper_previous_elevation at 2131362407.
	 * jumpToStart follows at 2131362478.
	 */
	public static int jumpToEnd = 2131362477;
	public static int jumpToStart = 2131362478;
	public static int labeled = 2131362479;
	public static int layout = 2131362480;
	public static int left = 2131362485;
	public static int leftToRight = 2131362487;
	public static int legacy = 2131362488;
	/**
	 * The seven camelCase library fields fill 2131362489 to 2131362495. library_item_id and
	 * library_simple_item_id follow at 2131362496 and 2131362497, again because uppercase letters
	 * sort below '_'.
	 */
	public static int libraryBottomDivider = 2131362489;
	public static int libraryCreator = 2131362490;
	public static int libraryDescription = 2131362491;
	public static int libraryDescriptionDivider = 2131362492;
	public static int libraryLicense = 2131362493;
	public static int libraryName = 2131362494;
	public static int libraryVersion = 2131362495;
	public static int library_item_id = 2131362496;
	public static int library_simple_item_id = 2131362497;
	public static int light = 2131362498;
	/**
	 * line1 (2131362500) and line3 (2131362501) are adjacent and no line2 field exists, so a digit
	 * in a name gives no offset to compute from.
	 */
	public static int line1 = 2131362500;
	public static int line3 = 2131362501;
	public static int linear = 2131362502;
	public static int listMode = 2131362504;
	public static int list_item = 2131362506;
	public static int loader_item_id = 2131362528;
	public static int lottie_layer_name = 2131362542;
	public static int m3_side_sheet = 2131362544;
	public static int marquee = 2131362550;
	public static int masked = 2131362551;
	public static int match_constraint = 2131362552;
	public static int match_parent = 2131362553;
	/**
	 * The twenty material_ fields hold consecutive values from 2131362554 to 2131362573, ordered
	 * by the text after "material_".
	 */
	public static int material_clock_display = 2131362554;
	public static int material_clock_display_and_toggle = 2131362555;
	public static int material_clock_face = 2131362556;
	public static int material_clock_hand = 2131362557;
	public static int material_clock_level = 2131362558;
	public static int material_clock_period_am_button = 2131362559;
	public static int material_clock_period_pm_button = 2131362560;
	public static int material_clock_period_toggle = 2131362561;
	public static int material_hour_text_input = 2131362562;
	public static int material_hour_tv = 2131362563;
	public static int material_label = 2131362564;
	public static int material_minute_text_input = 2131362565;
	public static int material_minute_tv = 2131362566;
	public static int material_textinput_timepicker = 2131362567;
	public static int material_timepicker_cancel_button = 2131362568;
	public static int material_timepicker_container = 2131362569;
	public static int material_timepicker_mode_button = 2131362570;
	public static int material_timepicker_ok_button = 2131362571;
	public static int material_timepicker_view = 2131362572;
	public static int material_value_index = 2131362573;
	public static int matrix = 2131362574;
	/**
	 * message is 2131362773, 199 above matrix at 2131362574. That is the widest step between
	 * neighbouring fields in the whole table.
	 */
	public static int message = 2131362773;
	public static int middle = 2131362774;
	public static int mini = 2131362775;
	public static int month_grid = 2131362777;
	public static int month_navigation_bar = 2131362778;
	public static int month_navigation_fragment_toggle = 2131362779;
	public static int month_navigation_next = 2131362780;
	public static int month_navigation_previous = 2131362781;
	public static int month_title = 2131362782;
	public static int motion_base = 2131362783;
	/**
	 * The mtrl_ fields run consecutively from 2131362788 to 2131362811, with multiply taking
	 * 2131362811 right after the last of them.
	 */
	public static int mtrl_anchor_parent = 2131362788;
	public static int mtrl_calendar_day_selector_frame = 2131362789;
	public static int mtrl_calendar_days_of_week = 2131362790;
	public static int mtrl_calendar_frame = 2131362791;
	public static int mtrl_calendar_main_pane = 2131362792;
	public static int mtrl_calendar_months = 2131362793;
	public static int mtrl_calendar_selection_frame = 2131362794;
	public static int mtrl_calendar_text_input_frame = 2131362795;
	public static int mtrl_calendar_year_selector_frame = 2131362796;
	public static int mtrl_card_checked_layer_id = 2131362797;
	public static int mtrl_child_content_container = 2131362798;
	public static int mtrl_internal_children_alpha_tag = 2131362799;
	public static int mtrl_motion_snapshot_view = 2131362800;
	public static int mtrl_picker_fullscreen = 2131362801;
	public static int mtrl_picker_header = 2131362802;
	public static int mtrl_picker_header_selection_text = 2131362803;
	public static int mtrl_picker_header_title_and_selection = 2131362804;
	public static int mtrl_picker_header_toggle = 2131362805;
	public static int mtrl_picker_text_input_date = 2131362806;
	public static int mtrl_picker_text_input_range_end = 2131362807;
	public static int mtrl_picker_text_input_range_start = 2131362808;
	public static int mtrl_picker_title_text = 2131362809;
	public static int mtrl_view_tag_bottom_padding = 2131362810;
	public static int multiply = 2131362811;
	public static int nav_controller_view_tag = 2131362835;
	public static int nav_host_fragment_container = 2131362837;
	/**
	 * The seven navigation_bar_item_ and navigation_header_ fields hold 2131362841 to 2131362847.
	 */
	public static int navigation_bar_item_active_indicator_view = 2131362841;
	public static int navigation_bar_item_icon_container = 2131362842;
	public static int navigation_bar_item_icon_view = 2131362843;
	public static int navigation_bar_item_labels_group = 2131362844;
	public static int navigation_bar_item_large_label_view = 2131362845;
	public static int navigation_bar_item_small_label_view = 2131362846;
	public static int navigation_header_container = 2131362847;
	public static int neverCompleteToEnd = 2131362858;
	public static int neverCompleteToStart = 2131362859;
	public static int noState = 2131362865;
	public static int none = 2131362866;
	public static int normal = 2131362867;
	public static int north = 2131362868;
	public static int notification_background = 2131362871;
	public static int notification_main_column = 2131362872;
	public static int notification_main_column_container = 2131362873;
	public static int off = 2131362874;
	public static int on = 2131362878;
	public static int onboarding_view_pager = 2131362882;
	/**
	 * The open_search_ fields fill 2131362884 to 2131362897 without a gap.
	 * open_search_bar_text_view sorts first because 'b' is below 'v'.
	 */
	public static int open_search_bar_text_view = 2131362884;
	public static int open_search_view_background = 2131362885;
	public static int open_search_view_clear_button = 2131362886;
	public static int open_search_view_content_container = 2131362887;
	public static int open_search_view_divider = 2131362888;
	public static int open_search_view_dummy_toolbar = 2131362889;
	public static int open_search_view_edit_text = 2131362890;
	public static int open_search_view_header_container = 2131362891;
	public static int open_search_view_root = 2131362892;
	public static int open_search_view_scrim = 2131362893;
	public static int open_search_view_search_prefix = 2131362894;
	public static int open_search_view_status_bar_spacer = 2131362895;
	public static int open_search_view_toolbar = 2131362896;
	public static int open_search_view_toolbar_container = 2131362897;
	public static int outline = 2131362903;
	public static int outward = 2131362904;
	public static int overshoot = 2131362905;
	public static int packed = 2131362906;
	public static int parallax = 2131362907;
	public static int parent = 2131362908;
	public static int parentPanel = 2131362909;
	public static int parentRelative = 2131362910;
	public static int parent_matrix = 2131362911;
	public static int password_toggle = 2131362912;
	public static int path = 2131362913;
	public static int pathRelative = 2131362914;
	public static int percent = 2131362916;
	public static int pin = 2131362918;
	public static int position = 2131362924;
	public static int postLayout = 2131362925;
	public static int pressed = 2131362926;
	public static int progressBar = 2131362933;
	public static int progress_circular = 2131362937;
	public static int progress_horizontal = 2131362938;
	/**
	 * qw_cmn_last_click_timestamp holds 2131362940 like any other entry, placed between
	 * progress_horizontal and radio by string order.
	 */
	public static int qw_cmn_last_click_timestamp = 2131362940;
	public static int radio = 2131362942;
	public static int rectangles = 2131362947;
	public static int report_drawn = 2131362950;
	public static int restart = 2131362952;
	public static int reverse = 2131362953;
	public static int reverseSawtooth = 2131362954;
	public static int right = 2131362957;
	public static int rightToLeft = 2131362959;
	public static int right_icon = 2131362960;
	public static int right_side = 2131362961;
	public static int rounded = 2131362968;
	public static int row_index_key = 2131362970;
	public static int save_non_transition_alpha = 2131362980;
	public static int save_overlay_view = 2131362981;
	public static int sawtooth = 2131362982;
	public static int scale = 2131362983;
	public static int screen = 2131362984;
	public static int scrollIndicatorDown = 2131362986;
	public static int scrollIndicatorUp = 2131362987;
	public static int scrollView = 2131362988;
	public static int scrollable = 2131362990;
	public static int search_badge = 2131362997;
	public static int search_bar = 2131362998;
	public static int search_button = 2131362999;
	public static int search_close_btn = 2131363000;
	public static int search_edit_frame = 2131363001;
	public static int search_go_btn = 2131363002;
	public static int search_mag_icon = 2131363003;
	public static int search_plate = 2131363004;
	public static int search_src_text = 2131363005;
	public static int search_voice_btn = 2131363006;
	public static int select_dialog_listview = 2131363008;
	public static int selected = 2131363009;
	public static int selection_type = 2131363011;
	/**
	 * sharedValueSet (2131363016) and sharedValueUnset (2131363017) are adjacent, since 'S' sorts
	 * below 'U'.
	 */
	public static int sharedValueSet = 2131363016;
	public static int sharedValueUnset = 2131363017;
	public static int shortcut = 2131363018;
	public static int sin = 2131363025;
	public static int skipped = 2131363027;
	public static int slide = 2131363028;
	public static int sliding_pane_detail_container = 2131363029;
	public static int sliding_pane_layout = 2131363030;
	public static int snackbar_action = 2131363032;
	public static int snackbar_text = 2131363033;
	public static int software = 2131363036;
	public static int south = 2131363041;
	public static int spacer = 2131363042;
	public static int special_effects_controller_view_tag = 2131363043;
	public static int spline = 2131363052;
	public static int split_action_bar = 2131363053;
	public static int spread = 2131363054;
	public static int spread_inside = 2131363055;
	public static int spring = 2131363056;
	public static int spring_dot = 2131363057;
	public static int square = 2131363058;
	public static int src_atop = 2131363059;
	public static int src_in = 2131363060;
	public static int src_over = 2131363061;
	public static int standard = 2131363062;
	public static int start = 2131363063;
	public static int startHorizontal = 2131363065;
	public static int startToEnd = 2131363067;
	public static int startVertical = 2131363068;
	public static int staticLayout = 2131363069;
	public static int staticPostLayout = 2131363070;
	public static int stop = 2131363075;
	public static int stretch = 2131363076;
	public static int submenuarrow = 2131363077;
	public static int submit_area = 2131363078;
	public static int tabMode = 2131363091;
	/**
	 * The thirteen tag_ fields hold consecutive values from 2131363092 to 2131363104.
	 */
	public static int tag_accessibility_actions = 2131363092;
	public static int tag_accessibility_clickable_spans = 2131363093;
	public static int tag_accessibility_heading = 2131363094;
	public static int tag_accessibility_pane_title = 2131363095;
	public static int tag_on_apply_window_listener = 2131363096;
	public static int tag_on_receive_content_listener = 2131363097;
	public static int tag_on_receive_content_mime_types = 2131363098;
	public static int tag_screen_reader_focusable = 2131363099;
	public static int tag_state_description = 2131363100;
	public static int tag_transition_group = 2131363101;
	public static int tag_unhandled_key_event_manager = 2131363102;
	public static int tag_unhandled_key_listeners = 2131363103;
	public static int tag_window_insets_animation_callback = 2131363104;
	public static int text = 2131363107;
	public static int text2 = 2131363108;
	public static int textSpacerNoButtons = 2131363110;
	public static int textSpacerNoTitle = 2131363111;
	/**
	 * The text_input_ fields sort before the textinput_ fields because '_' (95) is below the
	 * lowercase 'i' (105). Together they hold 2131363126 to 2131363134.
	 */
	public static int text_input_end_icon = 2131363126;
	public static int text_input_error_icon = 2131363127;
	public static int text_input_start_icon = 2131363128;
	public static int textinput_counter = 2131363129;
	public static int textinput_error = 2131363130;
	public static int textinput_helper_text = 2131363131;
	public static int textinput_placeholder = 2131363132;
	public static int textinput_prefix_text = 2131363133;
	public static int textinput_suffix_text = 2131363134;
	public static int time = 2131363136;
	public static int title = 2131363137;
	public static int titleDividerNoCustom = 2131363139;
	public static int title_template = 2131363141;
	public static int toolbar = 2131363144;
	public static int top = 2131363145;
	public static int topPanel = 2131363150;
	public static int touch_outside = 2131363153;
	/**
	 * The eight transition_ fields fill 2131363156 to 2131363163. triangle then takes 2131363164.
	 */
	public static int transition_clip = 2131363156;
	public static int transition_current_scene = 2131363157;
	public static int transition_image_transform = 2131363158;
	public static int transition_layout_save = 2131363159;
	public static int transition_pause_alpha = 2131363160;
	public static int transition_position = 2131363161;
	public static int transition_scene_layoutid_cache = 2131363162;
	public static int transition_transform = 2131363163;
	public static int triangle = 2131363164;
	/**
	 * unchecked is 2131363228, 64 above triangle at 2131363164.
	 */
	public static int unchecked = 2131363228;
	public static int uniform = 2131363229;
	public static int unlabeled = 2131363230;
	public static int up = 2131363231;
	public static int vertical_only = 2131363235;
	public static int view_offset_helper = 2131363251;
	public static int view_transition = 2131363252;
	/**
	 * The four view_tree_ fields hold 2131363253 to 2131363256 and are ordered by the text after
	 * "view_tree_".
	 */
	public static int view_tree_lifecycle_owner = 2131363253;
	public static int view_tree_on_back_pressed_dispatcher_owner = 2131363254;
	public static int view_tree_saved_state_registry_owner = 2131363255;
	public static int view_tree_view_model_store_owner = 2131363256;
	public static int visible = 2131363257;
	public static int visible_removing_fragment_view_tag = 2131363258;
	public static int west = 2131363265;
	public static int wide = 2131363267;
	public static int with_icon = 2131363269;
	public static int withinBounds = 2131363270;
	public static int worm_dot = 2131363271;
	/**
	 * wrap, wrap_content and wrap_content_constrained hold 2131363272 to 2131363274. Each name is
	 * a prefix of the next, so each is one below the next.
	 */
	public static int wrap = 2131363272;
	public static int wrap_content = 2131363273;
	public static int wrap_content_constrained = 2131363274;
	public static int x_left = 2131363276;
	/**
	 * x_right, at 2131363277, is the largest value. The 492 fields span 2131361793 to 2131363277,
	 * so subtracting 2131361793 gives offsets from 0 to 1484, which fit an array of length 1485
	 * with 993 unused slots. Integer.MAX_VALUE minus 2131363277 is 16120370, so adding more than
	 * that to any field wraps to a negative int.
	 */
	public static int x_right = 2131363277;
}
