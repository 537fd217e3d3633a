/*
 * Supplies 980 named integer identifiers as public static int fields of an abstract class, so
 * other code reads them by name, such as ViewIds.closeButton, without making an instance. No
 * method reads or combines them; the only work is the static initializer, which stores every
 * literal once, in declaration order, the first time any field is touched. Names are sorted
 * character by character in code-point order, upper-case before lower-case and '_' between the
 * two, and each value is larger than the one declared above it, with gaps where some integers go
 * to no field. The fields are not final, so a write anywhere changes the number every later reader
 * sees.
 */
package ads.applovin;

/**
 * Because no field is final, none is a compile-time constant: the values cannot serve as switch
 * case labels or annotation arguments, and each read goes to the field at run time instead of
 * being copied into the caller when it is compiled. Comparing a value with == or equality checks
 * works as usual. Being abstract with only static members, the class is used by naming it, and any
 * subclass would only reach the same shared fields.
 */
public abstract class ViewIds {
    /**
     * BOTTOM_END (2131361793) and BOTTOM_START (2131361794) are one apart only because of where
     * their names sort; nothing links the two, so reassigning one leaves the other where it was.
     */
    public static int BOTTOM_END = 2131361793;

    public static int BOTTOM_START = 2131361794;

    /**
     * FPValue is 2131361796, two above BOTTOM_START, so 2131361795 belongs to no field here;
     * mapping numbers back to names cannot assume consecutive integers.
     */
    public static int FPValue = 2131361796;

    /**
     * NO_DEBUG jumps to 2131361799, skipping 2131361797 and 2131361798. Because of gaps like this
     * the span from the first value to the last, 2131363283 − 2131361793 + 1 = 1491, is far larger
     * than the 980 fields declared, so the field count cannot be worked out from the end values.
     */
    public static int NO_DEBUG = 2131361799;

    /**
     * PureWeight (2131361800) and Weight (2131361808) share a suffix yet sit eight apart, because
     * sorting looks at the first character, and 'P' and 'W' both precede 'S' and 'T' of the SHOW_
     * and TOP_ names between them.
     */
    public static int PureWeight = 2131361800;

    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS hold 2131361802, 2131361803 and 2131361804, so a range
     * test from SHOW_ALL to SHOW_PROGRESS matches exactly these three as declared; reassigning any
     * field into that span would widen what such a test accepts.
     */
    public static int SHOW_ALL = 2131361802;

    public static int SHOW_PATH = 2131361803;

    public static int SHOW_PROGRESS = 2131361804;

    /**
     * TOP_END (2131361806) and TOP_START (2131361807) follow the same END-before-START order as
     * the BOTTOM_ pair, because 'E' sorts before 'S'; 2131361805 is given to no field.
     */
    public static int TOP_END = 2131361806;

    public static int TOP_START = 2131361807;

    public static int Weight = 2131361808;

    /**
     * The about-prefixed names form one unbroken run of nine values from 2131361809 to 2131361817,
     * because upper-case letters after "about" sort ahead of the underscore used by
     * about_libraries.
     */
    public static int aboutDescription = 2131361809;

    public static int aboutDivider = 2131361810;

    public static int aboutIcon = 2131361811;

    public static int aboutName = 2131361812;

    /**
     * aboutSpecial1 to aboutSpecial3 hold 2131361813 to 2131361815, so aboutSpecialN equals
     * 2131361812 + N for N from 1 to 3; aboutSpecialContainer follows at 2131361816 since the
     * digits sort before 'C'.
     */
    public static int aboutSpecial1 = 2131361813;

    public static int aboutSpecial2 = 2131361814;

    public static int aboutSpecial3 = 2131361815;

    public static int aboutSpecialContainer = 2131361816;

    public static int aboutVersion = 2131361817;

    /**
     * about_libraries (2131361818) and about_libraries_dest (2131361819) come after aboutVersion
     * because '_' (95) is above 'V' (86) in character order; the shorter name sorts first as a
     * prefix of the longer.
     */
    public static int about_libraries = 2131361818;

    public static int about_libraries_dest = 2131361819;

    /**
     * accelerate takes 2131361821, leaving 2131361820 to no field, since "acc" sorts after every
     * "about" name.
     */
    public static int accelerate = 2131361821;

    public static int accessibility_action_clickable_span = 2131361822;

    /**
     * The 32 accessibility_custom_action_ fields occupy 2131361823 to 2131361854 without a gap,
     * but in text order, not numeric order. Suffix n therefore does not map to action_0 + n:
     * action_1 is 2131361824 and action_10 is 2131361825, while action_2 is 2131361835. Code that
     * needs the field for a given number has to name it directly.
     */
    public static int accessibility_custom_action_0 = 2131361823;

    public static int accessibility_custom_action_1 = 2131361824;

    /**
     * _10 sorts right after _1 because names compare character by character and "10" shares the
     * "1" prefix; _10 through _19 take 2131361825 to 2131361834 before any suffix starting with 2.
     */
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

    /**
     * accessibility_custom_action_2 lands at 2131361835, eleven above _1, because the ten
     * two-digit suffixes starting with 1 sit between them.
     */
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

    /**
     * accessibility_custom_action_3 is 2131361846; _30 (2131361847) and _31 (2131361848) follow it
     * directly, because the suffixes in this class stop at 31.
     */
    public static int accessibility_custom_action_3 = 2131361846;

    public static int accessibility_custom_action_30 = 2131361847;

    public static int accessibility_custom_action_31 = 2131361848;

    /**
     * _4 to _9 have no two-digit relatives, so they run consecutively: 2131361849 for _4 through
     * 2131361854 for _9, the last of the 32 values.
     */
    public static int accessibility_custom_action_4 = 2131361849;

    public static int accessibility_custom_action_5 = 2131361850;

    public static int accessibility_custom_action_6 = 2131361851;

    public static int accessibility_custom_action_7 = 2131361852;

    public static int accessibility_custom_action_8 = 2131361853;

    public static int accessibility_custom_action_9 = 2131361854;

    /**
     * action0 (2131361855) is a separate field from accessibility_custom_action_0 despite the
     * similar suffix; it precedes actionDown, actionDownUp and actionUp because '0' < 'D' < 'U' in
     * character order.
     */
    public static int action0 = 2131361855;

    public static int actionDown = 2131361856;

    public static int actionDownUp = 2131361857;

    public static int actionUp = 2131361858;

    /**
     * The action_bar names take seven consecutive values, 2131361859 to 2131361865, and come after
     * actionUp because '_' sorts above every upper-case letter.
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
     * action_share is 2131361886, eleven above action_mode_close_button (2131361875), so the ten
     * integers from 2131361876 to 2131361885 belong to no field here.
     */
    public static int action_share = 2131361886;

    public static int action_text = 2131361887;

    public static int actions = 2131361888;

    public static int activity_chooser_view_content = 2131361889;

    /**
     * adContainer (2131361891) comes before ad_app_icon (2131361892) since 'C' sorts before '_',
     * while adapterVerLayout (2131361915) comes after the whole ad_ run since '_' sorts before
     * 'a'; 2131361890 is given to no field.
     */
    public static int adContainer = 2131361891;

    /**
     * The ad_ names form a 23-value run from 2131361892 to 2131361914 with no gaps, so any int in
     * that range names exactly one field of this group.
     */
    public static int ad_app_icon = 2131361892;

    public static int ad_attribution = 2131361893;

    public static int ad_back = 2131361894;

    public static int ad_bg_layout = 2131361895;

    public static int ad_body = 2131361896;

    public static int ad_call_to_action = 2131361897;

    public static int ad_choices = 2131361898;

    public static int ad_control_button = 2131361899;

    /**
     * ad_controls_view (2131361900) comes directly after ad_control_button (2131361899) because
     * "control_" sorts before "controls" ('_' is 95, 's' is 115); the two names differ by one
     * character, so a typo lands on the neighbouring id and still compiles.
     */
    public static int ad_controls_view = 2131361900;

    public static int ad_debug = 2131361901;

    public static int ad_debug_info = 2131361902;

    public static int ad_domain = 2131361903;

    public static int ad_headline = 2131361904;

    public static int ad_image = 2131361905;

    public static int ad_linearLayout = 2131361906;

    public static int ad_presenter_view = 2131361907;

    public static int ad_price = 2131361908;

    public static int ad_privacy_icon = 2131361909;

    public static int ad_progress = 2131361910;

    public static int ad_progress_layout = 2131361911;

    public static int ad_sound = 2131361912;

    public static int ad_titlebar = 2131361913;

    public static int ad_view_container = 2131361914;

    public static int adapterVerLayout = 2131361915;

    public static int adapterVersion = 2131361916;

    /**
     * add is 2131361917 and additionalConsentLayout is 2131361920, so 2131361918 and 2131361919 go
     * to no field in this class.
     */
    public static int add = 2131361917;

    public static int additionalConsentLayout = 2131361920;

    public static int adjustAdapter = 2131361921;

    public static int adjust_height = 2131361922;

    public static int adjust_width = 2131361923;

    /**
     * adspaceId, advID, advIdLayout and adv_id hold 2131361924 to 2131361927. advID precedes
     * advIdLayout because 'D' (68) is below 'd' (100), and adv_id comes last because '_' is above
     * 'I'. The near-identical spellings mean picking the wrong one gives a valid but different id.
     */
    public static int adspaceId = 2131361924;

    public static int advID = 2131361925;

    public static int advIdLayout = 2131361926;

    public static int adv_id = 2131361927;

    public static int afterGetZones = 2131361928;

    public static int airbridgeAdapter = 2131361929;

    /**
     * alertTitle jumps to 2131361931 after airbridgeAdapter at 2131361929, so 2131361930 belongs
     * to no field.
     */
    public static int alertTitle = 2131361931;

    public static int aligned = 2131361932;

    public static int allStates = 2131361934;

    public static int always = 2131361935;

    /**
     * amrSdkV and amrVersion (2131361936, 2131361937) come before the amr_ names (2131361938 to
     * 2131361941) because upper-case letters sort ahead of '_'.
     */
    public static int amrSdkV = 2131361936;

    public static int amrVersion = 2131361937;

    public static int amr_ad_banner = 2131361938;

    public static int amr_ad_close = 2131361939;

    public static int amr_ad_warning = 2131361940;

    public static int amr_container_view = 2131361941;

    /**
     * animateToEnd is 2131361944, leaving 2131361942 and 2131361943 to no field after
     * amr_container_view.
     */
    public static int animateToEnd = 2131361944;

    public static int animateToStart = 2131361945;

    public static int antiClockwise = 2131361946;

    public static int anticipate = 2131361947;

    /**
     * appID (2131361948) and app_id (2131361954) differ only in case and underscore yet sit six
     * apart, with the appId-, appName- and appVer- names between them.
     */
    public static int appID = 2131361948;

    public static int appIdLayout = 2131361949;

    public static int appName = 2131361950;

    public static int appNameLayout = 2131361951;

    public static int appVer = 2131361952;

    public static int appVersionLayout = 2131361953;

    public static int app_id = 2131361954;

    /**
     * app_open_ad_control_button (2131361955) and app_open_ad_control_view (2131361956) follow the
     * button-then-view order seen in the banner, interstitial, mrec, native and rewarded pairs
     * further down, where the view id is always the button id plus one; that holds only because
     * "button" sorts before "view".
     */
    public static int app_open_ad_control_button = 2131361955;

    public static int app_open_ad_control_view = 2131361956;

    public static int appharbrAdapter = 2131361957;

    /**
     * applovinKey (2131361958) and applovinKeyLayout (2131361959) sort ahead of the applovin_
     * names because 'K' is below '_'.
     */
    public static int applovinKey = 2131361958;

    public static int applovinKeyLayout = 2131361959;

    /**
     * The 17 applovin_native_ fields run gap-free from 2131361960 to 2131361976.
     */
    public static int applovin_native_ad_badge_and_title_text_view = 2131361960;

    public static int applovin_native_ad_content_linear_layout = 2131361961;

    public static int applovin_native_ad_view_container = 2131361962;

    public static int applovin_native_advertiser_text_view = 2131361963;

    public static int applovin_native_badge_text_view = 2131361964;

    public static int applovin_native_body_text_view = 2131361965;

    public static int applovin_native_cta_button = 2131361966;

    public static int applovin_native_icon_and_text_layout = 2131361967;

    public static int applovin_native_icon_image_view = 2131361968;

    public static int applovin_native_icon_view = 2131361969;

    public static int applovin_native_inner_linear_layout = 2131361970;

    public static int applovin_native_inner_parent_layout = 2131361971;

    public static int applovin_native_leader_icon_and_text_layout = 2131361972;

    public static int applovin_native_media_content_view = 2131361973;

    public static int applovin_native_options_view = 2131361974;

    public static int applovin_native_star_rating_view = 2131361975;

    public static int applovin_native_title_text_view = 2131361976;

    public static int appsflyerAdapter = 2131361977;

    public static int arc = 2131361978;

    public static int asConfigured = 2131361979;

    public static int async = 2131361980;

    public static int auto = 2131361981;

    public static int autoComplete = 2131361982;

    public static int autoCompleteToEnd = 2131361983;

    public static int autoCompleteToStart = 2131361984;

    public static int automatic = 2131361985;

    public static int availableAdapterLayout = 2131361986;

    public static int availableAdapterText = 2131361987;

    /**
     * background is 2131361991 after availableAdapterText at 2131361987, so three integers,
     * 2131361988 to 2131361990, go to no field.
     */
    public static int background = 2131361991;

    public static int bannerLayout = 2131361992;

    public static int bannerName = 2131361993;

    public static int banner_ad_view_container = 2131361994;

    /**
     * banner_control_button (2131361995) and banner_control_view (2131361996) are another
     * button/view pair one apart.
     */
    public static int banner_control_button = 2131361995;

    public static int banner_control_view = 2131361996;

    public static int banner_label = 2131361997;

    public static int barrier = 2131361998;

    public static int baseline = 2131361999;

    /**
     * bestChoice (2131362003) follows baseline (2131361999) with three integers between; blocking
     * (2131362006) and bottom (2131362016) widen the gaps to two and nine.
     */
    public static int bestChoice = 2131362003;

    public static int blocking = 2131362006;

    public static int bottom = 2131362016;

    public static int bounce = 2131362021;

    public static int browser_actions_header_text = 2131362025;

    public static int browser_actions_menu_item_icon = 2131362026;

    public static int browser_actions_menu_item_text = 2131362027;

    public static int browser_actions_menu_items = 2131362028;

    public static int browser_actions_menu_view = 2131362029;

    /**
     * button4 to button7 are consecutive, so buttonN = 2131362039 + N for N from 4 to 7;
     * buttonPanel then skips 2131362047 to land on 2131362048.
     */
    public static int button4 = 2131362043;

    public static int button5 = 2131362044;

    public static int button6 = 2131362045;

    public static int button7 = 2131362046;

    public static int buttonPanel = 2131362048;

    public static int button_container = 2131362049;

    public static int button_info = 2131362050;

    public static int callMeasure = 2131362052;

    public static int cancel_action = 2131362056;

    public static int cancel_button = 2131362057;

    public static int cardListView = 2131362058;

    public static int carryVelocity = 2131362060;

    /**
     * center, centerCrop and centerInside hold 2131362072 to 2131362074, eleven integers above
     * carryVelocity (2131362060).
     */
    public static int center = 2131362072;

    public static int centerCrop = 2131362073;

    public static int centerInside = 2131362074;

    /**
     * chain (2131362077) and chain2 (2131362078) are adjacent because a name that is a prefix of
     * another sorts first.
     */
    public static int chain = 2131362077;

    public static int chain2 = 2131362078;

    public static int checkErrors = 2131362080;

    public static int checkbox = 2131362081;

    public static int checked = 2131362082;

    public static int chronometer = 2131362083;

    public static int circle_center = 2131362084;

    public static int clear_text = 2131362088;

    public static int clockwise = 2131362091;

    public static int closeButton = 2131362092;

    public static int closePopUpButton = 2131362094;

    public static int closeTestSuit = 2131362095;

    public static int close_button_container = 2131362096;

    public static int closest = 2131362097;

    /**
     * The six cmp names run from 2131362098 to 2131362103; cmpGDPRApplies sorts before cmpId
     * because 'G' < 'I'.
     */
    public static int cmpAdditionalConsent = 2131362098;

    public static int cmpConsentString = 2131362099;

    public static int cmpGDPRApplies = 2131362100;

    public static int cmpGDPRAppliesLayout = 2131362101;

    public static int cmpId = 2131362102;

    public static int cmpIdLayout = 2131362103;

    public static int compress = 2131362108;

    public static int confirm_button = 2131362109;

    public static int consentLayout = 2131362110;

    public static int consentText = 2131362111;

    public static int constraint = 2131362112;

    /**
     * container (2131362114), container_click_progress (2131362115) and content (2131362116) are
     * adjacent, and contentPanel skips 2131362117 to land at 2131362118.
     */
    public static int container = 2131362114;

    public static int container_click_progress = 2131362115;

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
     * design_bottom_sheet is 2131362141, three above deltaRelative (2131362138).
     */
    public static int design_bottom_sheet = 2131362141;

    public static int design_menu_item_action_area = 2131362142;

    public static int design_menu_item_action_area_stub = 2131362143;

    public static int design_menu_item_text = 2131362144;

    public static int design_navigation_view = 2131362145;

    public static int detailImageView = 2131362146;

    public static int details = 2131362147;

    public static int dialog_button = 2131362148;

    public static int disjoint = 2131362155;

    public static int dot = 2131362156;

    /**
     * The eight drag names fill 2131362158 to 2131362165 in sequence, ordered by the letter after
     * "drag", from Anticlockwise to Up.
     */
    public static int dragAnticlockwise = 2131362158;

    public static int dragClockwise = 2131362159;

    public static int dragDown = 2131362160;

    public static int dragEnd = 2131362161;

    public static int dragLeft = 2131362162;

    public static int dragRight = 2131362163;

    public static int dragStart = 2131362164;

    public static int dragUp = 2131362165;

    public static int dropdown_menu = 2131362167;

    /**
     * easeIn (2131362168) precedes easeInOut (2131362169) as its prefix, and easeInOut precedes
     * easeOut (2131362170) because 'I' < 'O'.
     */
    public static int easeIn = 2131362168;

    public static int easeInOut = 2131362169;

    public static int easeOut = 2131362170;

    public static int east = 2131362171;

    public static int ecpmLay = 2131362172;

    public static int edge = 2131362173;

    public static int edit_query = 2131362175;

    public static int edit_text_id = 2131362176;

    public static int elastic = 2131362180;

    public static int email_report_tv = 2131362181;

    public static int embed = 2131362182;

    public static int end = 2131362183;

    public static int endToStart = 2131362185;

    public static int end_padder = 2131362186;

    public static int errorListView = 2131362189;

    public static int errorMessage = 2131362190;

    public static int escape = 2131362191;

    /**
     * The exo_ run has 44 fields across the 50 integers from 2131362195 to 2131362244; the six
     * integers 2131362197, 2131362201, 2131362206, 2131362215, 2131362218 and 2131362226 belong to
     * no field, so stepping by one through this range can land on a number with no name here.
     */
    public static int exo_ad_overlay = 2131362195;

    public static int exo_artwork = 2131362196;

    public static int exo_basic_controls = 2131362198;

    public static int exo_bottom_bar = 2131362199;

    public static int exo_buffering = 2131362200;

    public static int exo_check = 2131362202;

    public static int exo_content_frame = 2131362203;

    public static int exo_controller = 2131362204;

    public static int exo_controller_placeholder = 2131362205;

    public static int exo_duration = 2131362207;

    public static int exo_error_message = 2131362208;

    public static int exo_extra_controls = 2131362209;

    public static int exo_extra_controls_scroll_view = 2131362210;

    /**
     * exo_ffwd (2131362211) and exo_ffwd_with_amount (2131362212) sit next to each other, as do
     * exo_rew and exo_rew_with_amount (2131362232, 2131362233), because each shorter name is a
     * prefix of its partner.
     */
    public static int exo_ffwd = 2131362211;

    public static int exo_ffwd_with_amount = 2131362212;

    public static int exo_fullscreen = 2131362213;

    public static int exo_icon = 2131362214;

    public static int exo_main_text = 2131362216;

    public static int exo_minimal_controls = 2131362217;

    public static int exo_next = 2131362219;

    public static int exo_overflow_hide = 2131362220;

    public static int exo_overflow_show = 2131362221;

    public static int exo_overlay = 2131362222;

    /**
     * exo_pause, exo_play and exo_play_pause hold 2131362223 to 2131362225, ordered 'a' before 'l'
     * and then by prefix.
     */
    public static int exo_pause = 2131362223;

    public static int exo_play = 2131362224;

    public static int exo_play_pause = 2131362225;

    public static int exo_position = 2131362227;

    public static int exo_prev = 2131362228;

    public static int exo_progress = 2131362229;

    public static int exo_progress_placeholder = 2131362230;

    public static int exo_repeat_toggle = 2131362231;

    public static int exo_rew = 2131362232;

    public static int exo_rew_with_amount = 2131362233;

    public static int exo_settings = 2131362234;

    public static int exo_settings_listview = 2131362235;

    public static int exo_shuffle = 2131362236;

    public static int exo_shutter = 2131362237;

    public static int exo_sub_text = 2131362238;

    public static int exo_subtitle = 2131362239;

    public static int exo_subtitles = 2131362240;

    public static int exo_text = 2131362241;

    public static int exo_time = 2131362242;

    public static int exo_track_selection_view = 2131362243;

    public static int exo_vr = 2131362244;

    public static int expand_activities_button = 2131362245;

    public static int expanded_menu = 2131362246;

    /**
     * The five experiment names run from 2131362247 to 2131362251 without gaps.
     */
    public static int experimentCheckBox = 2131362247;

    public static int experimentHeader = 2131362248;

    public static int experimentId = 2131362249;

    public static int experimentLinearLayout = 2131362250;

    public static int experimentName = 2131362251;

    public static int fade = 2131362252;

    /**
     * fill is 2131362263, eleven above fade (2131362252), so ten integers between them go to no
     * field.
     */
    public static int fill = 2131362263;

    public static int filled = 2131362266;

    public static int fit = 2131362267;

    public static int fitCenter = 2131362268;

    public static int fitEnd = 2131362269;

    public static int fitStart = 2131362270;

    /**
     * fitXY skips 2131362271 after fitStart (2131362270) and takes 2131362272.
     */
    public static int fitXY = 2131362272;

    public static int fixed = 2131362273;

    public static int fixed_height = 2131362274;

    public static int fixed_width = 2131362275;

    public static int flip = 2131362281;

    public static int floating = 2131362282;

    public static int forever = 2131362283;

    public static int fragment_container_view_tag = 2131362284;

    public static int frame_container = 2131362285;

    public static int frost = 2131362286;

    public static int fullscreen_header = 2131362288;

    public static int getZones = 2131362289;

    public static int ghost_view = 2131362290;

    public static int ghost_view_holder = 2131362291;

    /**
     * gone is 2131362293 and groupHeader is 2131362296, leaving 2131362294 and 2131362295 to no
     * field.
     */
    public static int gone = 2131362293;

    public static int groupHeader = 2131362296;

    public static int groupName = 2131362297;

    public static int group_divider = 2131362298;

    public static int hand_animation = 2131362304;

    public static int hardware = 2131362305;

    public static int header = 2131362306;

    public static int header_item_id = 2131362307;

    public static int header_title = 2131362308;

    public static int hide_ime_id = 2131362310;

    public static int home = 2131362313;

    public static int honorRequest = 2131362317;

    public static int horizontal_only = 2131362319;

    /**
     * The 40 ia_ fields fill 2131362320 to 2131362359 with no gaps, so within that range each
     * integer maps to exactly one ia_ name.
     */
    public static int ia_ad_content = 2131362320;

    public static int ia_b_end_card_call_to_action = 2131362321;

    public static int ia_buffering_overlay = 2131362322;

    public static int ia_click_overlay = 2131362323;

    public static int ia_clickable_close_button = 2131362324;

    public static int ia_close_button = 2131362325;

    public static int ia_close_button_background_item = 2131362326;

    public static int ia_default_endcard_video_overlay = 2131362327;

    public static int ia_endcard_container = 2131362328;

    public static int ia_endcard_tv_app_info_button = 2131362329;

    public static int ia_endcard_video_overlay = 2131362330;

    public static int ia_fl_close_button = 2131362331;

    public static int ia_fyber_identifier_image = 2131362332;

    public static int ia_fyber_identifier_text = 2131362333;

    public static int ia_identifier_overlay = 2131362334;

    public static int ia_inn_texture_view = 2131362335;

    public static int ia_inneractive_vast_endcard_gif = 2131362336;

    public static int ia_inneractive_vast_endcard_html = 2131362337;

    public static int ia_inneractive_vast_endcard_iframe = 2131362338;

    public static int ia_inneractive_vast_endcard_static = 2131362339;

    public static int ia_inneractive_webview_internal_browser = 2131362340;

    public static int ia_inneractive_webview_mraid = 2131362341;

    public static int ia_inneractive_webview_report_ad = 2131362342;

    public static int ia_inneractive_webview_vast_endcard = 2131362343;

    public static int ia_inneractive_webview_vast_vpaid = 2131362344;

    /**
     * ia_iv_close_button, ia_iv_expand_collapse_button, ia_iv_mute_button and ia_iv_play_button
     * are consecutive, from 2131362345 to 2131362348.
     */
    public static int ia_iv_close_button = 2131362345;

    public static int ia_iv_expand_collapse_button = 2131362346;

    public static int ia_iv_mute_button = 2131362347;

    public static int ia_iv_play_button = 2131362348;

    public static int ia_keep_watching_button = 2131362349;

    public static int ia_paused_video_overlay = 2131362350;

    public static int ia_skip_dialog_sub_title_textview = 2131362351;

    public static int ia_skip_dialog_title_textview = 2131362352;

    public static int ia_texture_view_host = 2131362353;

    public static int ia_tv_app_info_button = 2131362354;

    public static int ia_tv_call_to_action = 2131362355;

    public static int ia_tv_close_button = 2131362356;

    public static int ia_tv_remaining_time = 2131362357;

    public static int ia_tv_skip = 2131362358;

    public static int ia_video_progressbar = 2131362359;

    public static int icon = 2131362360;

    public static int icon_group = 2131362361;

    public static int icon_only = 2131362362;

    public static int ignore = 2131362364;

    public static int ignoreRequest = 2131362365;

    public static int image = 2131362366;

    public static int imageView = 2131362367;

    /**
     * image_view (2131362386) is a separate field from imageView (2131362367); the nineteen-step
     * jump means eighteen integers between them go to no field.
     */
    public static int image_view = 2131362386;

    public static int immediateStop = 2131362387;

    public static int included = 2131362388;

    public static int indeterminate = 2131362389;

    public static int info = 2131362391;

    public static int internal_store_content = 2131362394;

    /**
     * interstitial_control_button (2131362395) and interstitial_control_view (2131362396) keep the
     * one-apart button/view pattern.
     */
    public static int interstitial_control_button = 2131362395;

    public static int interstitial_control_view = 2131362396;

    public static int invisible = 2131362397;

    public static int inward = 2131362398;

    /**
     * isCached through isShown take five consecutive values, 2131362399 to 2131362403.
     */
    public static int isCached = 2131362399;

    public static int isChildLayout = 2131362400;

    public static int isChildText = 2131362401;

    public static int isFilled = 2131362402;

    public static int isShown = 2131362403;

    public static int italic = 2131362405;

    public static int item = 2131362406;

    public static int item_touch_helper_previous_elevation = 2131362407;

    /**
     * iv_close is 2131362456, 49 above item_touch_helper_previous_elevation (2131362407), so 48
     * integers between them belong to no field.
     */
    public static int iv_close = 2131362456;

    /**
     * jumpToEnd (2131362477) is 21 above iv_close, another span of 20 integers with no name here.
     */
    public static int jumpToEnd = 2131362477;

    public static int jumpToStart = 2131362478;

    public static int labeled = 2131362479;

    public static int layout = 2131362480;

    public static int left = 2131362485;

    public static int leftToRight = 2131362487;

    public static int legacy = 2131362488;

    /**
     * The library names run from 2131362489 to 2131362497; library_item_id sorts after
     * libraryVersion because '_' is above every upper-case letter.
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

    public static int line = 2131362499;

    /**
     * line1 (2131362500) and line3 (2131362501) are adjacent despite the suffixes, since no name
     * sorts between them.
     */
    public static int line1 = 2131362500;

    public static int line3 = 2131362501;

    public static int linear = 2131362502;

    public static int listMode = 2131362504;

    public static int listView = 2131362505;

    public static int list_item = 2131362506;

    /**
     * loadButton jumps to 2131362527, 21 above list_item (2131362506).
     */
    public static int loadButton = 2131362527;

    public static int loader_item_id = 2131362528;

    /**
     * lottie_layer_name (2131362542) and m3_side_sheet (2131362544) leave 2131362543 to no field;
     * m3_ sorts before marquee because '3' < 'a'.
     */
    public static int lottie_layer_name = 2131362542;

    public static int m3_side_sheet = 2131362544;

    public static int marquee = 2131362550;

    public static int masked = 2131362551;

    public static int match_constraint = 2131362552;

    public static int match_parent = 2131362553;

    /**
     * The 20 material_ names fill 2131362554 to 2131362573 with no gaps.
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
     * The mbridge_ names are the largest group, 184 fields filling 2131362578 to 2131362761 with
     * no gaps, so the first plus an offset up to 183 always lands on a field of this group as
     * declared.
     */
    public static int mbridge_alertview_close_button = 2131362578;

    public static int mbridge_alertview_contentview = 2131362579;

    public static int mbridge_alertview_continue_button = 2131362580;

    public static int mbridge_alertview_titleview = 2131362581;

    public static int mbridge_animation_click_view = 2131362582;

    public static int mbridge_bottom_finger_bg = 2131362583;

    public static int mbridge_bottom_icon_iv = 2131362584;

    public static int mbridge_bottom_item_rl = 2131362585;

    public static int mbridge_bottom_iv = 2131362586;

    public static int mbridge_bottom_play_bg = 2131362587;

    public static int mbridge_bottom_ration = 2131362588;

    public static int mbridge_bottom_title_tv = 2131362589;

    public static int mbridge_bt_container = 2131362590;

    public static int mbridge_bt_container_root = 2131362591;

    public static int mbridge_center_view = 2131362592;

    public static int mbridge_choice_frl = 2131362593;

    public static int mbridge_choice_one_countdown_tv = 2131362594;

    public static int mbridge_cta_layout = 2131362595;

    public static int mbridge_ec_layout_center = 2131362596;

    public static int mbridge_ec_layout_top = 2131362597;

    public static int mbridge_full_animation_content = 2131362598;

    public static int mbridge_full_animation_player = 2131362599;

    public static int mbridge_full_iv_close = 2131362600;

    public static int mbridge_full_pb_loading = 2131362601;

    public static int mbridge_full_player_parent = 2131362602;

    public static int mbridge_full_rl_close = 2131362603;

    public static int mbridge_full_rl_playcontainer = 2131362604;

    public static int mbridge_full_tv_display_content = 2131362605;

    public static int mbridge_full_tv_display_description = 2131362606;

    public static int mbridge_full_tv_display_icon = 2131362607;

    public static int mbridge_full_tv_display_title = 2131362608;

    public static int mbridge_full_tv_feeds_star = 2131362609;

    public static int mbridge_full_tv_install = 2131362610;

    public static int mbridge_interstitial_iv_close = 2131362611;

    public static int mbridge_interstitial_pb = 2131362612;

    public static int mbridge_interstitial_wv = 2131362613;

    public static int mbridge_iv_adbanner = 2131362614;

    public static int mbridge_iv_adbanner_bg = 2131362615;

    public static int mbridge_iv_appicon = 2131362616;

    public static int mbridge_iv_close = 2131362617;

    public static int mbridge_iv_flag = 2131362618;

    public static int mbridge_iv_icon = 2131362619;

    public static int mbridge_iv_iconbg = 2131362620;

    public static int mbridge_iv_link = 2131362621;

    public static int mbridge_iv_logo = 2131362622;

    public static int mbridge_iv_pause = 2131362623;

    public static int mbridge_iv_play = 2131362624;

    public static int mbridge_iv_playend_pic = 2131362625;

    public static int mbridge_iv_sound = 2131362626;

    public static int mbridge_iv_sound_animation = 2131362627;

    public static int mbridge_iv_vastclose = 2131362628;

    public static int mbridge_iv_vastok = 2131362629;

    public static int mbridge_layout_bottomLayout = 2131362630;

    public static int mbridge_ll_loading = 2131362631;

    public static int mbridge_ll_playerview_container = 2131362632;

    public static int mbridge_lv_desc_tv = 2131362633;

    public static int mbridge_lv_icon_iv = 2131362634;

    public static int mbridge_lv_item_rl = 2131362635;

    public static int mbridge_lv_iv = 2131362636;

    public static int mbridge_lv_iv_bg = 2131362637;

    public static int mbridge_lv_iv_burl = 2131362638;

    public static int mbridge_lv_iv_cover = 2131362639;

    public static int mbridge_lv_sv_starlevel = 2131362640;

    public static int mbridge_lv_title_tv = 2131362641;

    public static int mbridge_lv_tv_install = 2131362642;

    public static int mbridge_more_offer_ll_item = 2131362643;

    public static int mbridge_moreoffer_hls = 2131362644;

    public static int mbridge_my_big_img = 2131362645;

    public static int mbridge_native_ec_controller = 2131362646;

    public static int mbridge_native_ec_layer_layout = 2131362647;

    public static int mbridge_native_ec_layout = 2131362648;

    public static int mbridge_native_ec_rl = 2131362649;

    public static int mbridge_native_endcard_feed_btn = 2131362650;

    public static int mbridge_native_order_camp_controller = 2131362651;

    public static int mbridge_native_order_camp_feed_btn = 2131362652;

    public static int mbridge_native_pb = 2131362653;

    public static int mbridge_native_rl_root = 2131362654;

    public static int mbridge_nativex_webview_layout = 2131362655;

    public static int mbridge_nativex_webview_layout_webview = 2131362656;

    public static int mbridge_order_view_h_lv = 2131362657;

    public static int mbridge_order_view_iv_close = 2131362658;

    public static int mbridge_order_view_lv = 2131362659;

    public static int mbridge_order_viewed_tv = 2131362660;

    public static int mbridge_playercommon_ll_loading = 2131362661;

    public static int mbridge_playercommon_ll_sur_container = 2131362662;

    public static int mbridge_playercommon_rl_root = 2131362663;

    public static int mbridge_progress = 2131362664;

    /**
     * mbridge_progressBar (2131362665) and mbridge_progressBar1 (2131362666) are adjacent because
     * the shorter name sorts first; mbridge_progress (2131362664) comes just before both.
     */
    public static int mbridge_progressBar = 2131362665;

    public static int mbridge_progressBar1 = 2131362666;

    public static int mbridge_reward_bottom_layout = 2131362667;

    public static int mbridge_reward_bottom_widget = 2131362668;

    public static int mbridge_reward_choice_one_like_iv = 2131362669;

    public static int mbridge_reward_click_tv = 2131362670;

    public static int mbridge_reward_cta_layout = 2131362671;

    public static int mbridge_reward_desc_tv = 2131362672;

    public static int mbridge_reward_end_card_item_iv = 2131362673;

    public static int mbridge_reward_end_card_item_title_tv = 2131362674;

    public static int mbridge_reward_end_card_like_tv = 2131362675;

    public static int mbridge_reward_end_card_more_offer_rl = 2131362676;

    public static int mbridge_reward_end_card_offer_title_rl = 2131362677;

    public static int mbridge_reward_header_layout = 2131362678;

    public static int mbridge_reward_icon_riv = 2131362679;

    public static int mbridge_reward_logo_iv = 2131362680;

    public static int mbridge_reward_popview = 2131362681;

    public static int mbridge_reward_root_container = 2131362682;

    public static int mbridge_reward_scale_webview_layout = 2131362683;

    public static int mbridge_reward_segment_progressbar = 2131362684;

    public static int mbridge_reward_stars_mllv = 2131362685;

    public static int mbridge_reward_title_tv = 2131362686;

    public static int mbridge_rl_content = 2131362687;

    public static int mbridge_rl_mediaview_root = 2131362688;

    public static int mbridge_rl_playing_close = 2131362689;

    public static int mbridge_sound_switch = 2131362690;

    public static int mbridge_splash_feedback = 2131362691;

    public static int mbridge_splash_iv_foregroundimage = 2131362692;

    public static int mbridge_splash_iv_icon = 2131362693;

    public static int mbridge_splash_iv_image = 2131362694;

    public static int mbridge_splash_iv_image_bg = 2131362695;

    public static int mbridge_splash_iv_link = 2131362696;

    public static int mbridge_splash_landscape_foreground = 2131362697;

    public static int mbridge_splash_layout_appinfo = 2131362698;

    public static int mbridge_splash_layout_foreground = 2131362699;

    public static int mbridge_splash_topcontroller = 2131362700;

    public static int mbridge_splash_tv_adcircle = 2131362701;

    public static int mbridge_splash_tv_adrect = 2131362702;

    public static int mbridge_splash_tv_app_desc = 2131362703;

    public static int mbridge_splash_tv_appinfo = 2131362704;

    public static int mbridge_splash_tv_click = 2131362705;

    public static int mbridge_splash_tv_permission = 2131362706;

    public static int mbridge_splash_tv_privacy = 2131362707;

    public static int mbridge_splash_tv_skip = 2131362708;

    public static int mbridge_splash_tv_title = 2131362709;

    public static int mbridge_sv_starlevel = 2131362710;

    public static int mbridge_tag_icon = 2131362711;

    public static int mbridge_tag_title = 2131362712;

    public static int mbridge_temp_container = 2131362713;

    public static int mbridge_textView = 2131362714;

    public static int mbridge_text_layout = 2131362715;

    public static int mbridge_textureview = 2131362716;

    public static int mbridge_title_layout = 2131362717;

    public static int mbridge_top_control = 2131362718;

    public static int mbridge_top_finger_bg = 2131362719;

    public static int mbridge_top_icon_iv = 2131362720;

    public static int mbridge_top_item_rl = 2131362721;

    public static int mbridge_top_iv = 2131362722;

    public static int mbridge_top_play_bg = 2131362723;

    public static int mbridge_top_ration = 2131362724;

    public static int mbridge_top_title_tv = 2131362725;

    public static int mbridge_tv_appdesc = 2131362726;

    public static int mbridge_tv_apptitle = 2131362727;

    public static int mbridge_tv_count = 2131362728;

    public static int mbridge_tv_cta = 2131362729;

    public static int mbridge_tv_desc = 2131362730;

    public static int mbridge_tv_flag = 2131362731;

    public static int mbridge_tv_install = 2131362732;

    public static int mbridge_tv_number = 2131362733;

    public static int mbridge_tv_number_layout = 2131362734;

    public static int mbridge_tv_reward_status = 2131362735;

    public static int mbridge_tv_title = 2131362736;

    public static int mbridge_tv_vasttag = 2131362737;

    public static int mbridge_tv_vasttitle = 2131362738;

    public static int mbridge_vec_btn = 2131362739;

    public static int mbridge_vec_iv_close = 2131362740;

    public static int mbridge_vec_iv_icon = 2131362741;

    public static int mbridge_vec_tv_desc = 2131362742;

    public static int mbridge_vec_tv_title = 2131362743;

    public static int mbridge_vfpv = 2131362744;

    public static int mbridge_vfpv_fl = 2131362745;

    public static int mbridge_video_common_alertview_cancel_button = 2131362746;

    public static int mbridge_video_common_alertview_confirm_button = 2131362747;

    public static int mbridge_video_common_alertview_contentview = 2131362748;

    public static int mbridge_video_common_alertview_contentview_scrollview = 2131362749;

    public static int mbridge_video_common_alertview_private_action_button = 2131362750;

    public static int mbridge_video_common_alertview_titleview = 2131362751;

    public static int mbridge_video_progress_bar = 2131362752;

    public static int mbridge_video_templete_container = 2131362753;

    public static int mbridge_video_templete_progressbar = 2131362754;

    public static int mbridge_video_templete_videoview = 2131362755;

    public static int mbridge_video_templete_webview_parent = 2131362756;

    public static int mbridge_videoview_bg = 2131362757;

    public static int mbridge_view_cover = 2131362758;

    public static int mbridge_viewgroup_ctaroot = 2131362759;

    public static int mbridge_windwv_close = 2131362760;

    public static int mbridge_windwv_content_rl = 2131362761;

    /**
     * media_actions (2131362762) and media_view_container (2131362764) leave 2131362763 to no
     * field.
     */
    public static int media_actions = 2131362762;

    public static int media_view_container = 2131362764;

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

    public static int mraid_video_view = 2131362784;

    public static int mrec_ad_view_container = 2131362785;

    /**
     * mrec_control_button (2131362786) and mrec_control_view (2131362787) follow the one-apart
     * button/view pattern.
     */
    public static int mrec_control_button = 2131362786;

    public static int mrec_control_view = 2131362787;

    /**
     * The 23 mtrl_ names fill 2131362788 to 2131362810 with no gaps.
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

    public static int name = 2131362816;

    public static int native_ad_view_container = 2131362817;

    public static int native_banner_switch = 2131362818;

    /**
     * native_control_button (2131362819) and native_control_view (2131362820) are one apart;
     * native_mrec_switch then skips 2131362821 to land on 2131362822.
     */
    public static int native_control_button = 2131362819;

    public static int native_control_view = 2131362820;

    public static int native_mrec_switch = 2131362822;

    /**
     * nav_controller_view_tag is 2131362835, thirteen above native_mrec_switch, so twelve integers
     * between go to no field.
     */
    public static int nav_controller_view_tag = 2131362835;

    public static int nav_host_fragment_container = 2131362837;

    public static int navigation_bar_item_active_indicator_view = 2131362841;

    public static int navigation_bar_item_icon_container = 2131362842;

    public static int navigation_bar_item_icon_view = 2131362843;

    public static int navigation_bar_item_labels_group = 2131362844;

    public static int navigation_bar_item_large_label_view = 2131362845;

    public static int navigation_bar_item_small_label_view = 2131362846;

    public static int navigation_header_container = 2131362847;

    /**
     * The network-prefixed names run from 2131362849 to 2131362856, the upper-case-led ones first,
     * then network_available.
     */
    public static int networkErrorInfo = 2131362849;

    public static int networkErrorsHeader = 2131362850;

    public static int networkHeader = 2131362851;

    public static int networkInfoErrors = 2131362852;

    public static int networkListInfo = 2131362853;

    public static int networkName = 2131362854;

    public static int networkNameInfo = 2131362855;

    public static int network_available = 2131362856;

    public static int never = 2131362857;

    public static int neverCompleteToEnd = 2131362858;

    public static int neverCompleteToStart = 2131362859;

    public static int noErrorText = 2131362861;

    public static int noSDKError = 2131362863;

    public static int noState = 2131362865;

    public static int none = 2131362866;

    public static int normal = 2131362867;

    public static int north = 2131362868;

    public static int notification_background = 2131362871;

    public static int notification_main_column = 2131362872;

    public static int notification_main_column_container = 2131362873;

    public static int off = 2131362874;

    public static int offline_dialog_advertiser_name = 2131362875;

    public static int offline_dialog_image = 2131362876;

    public static int offline_dialog_text = 2131362877;

    public static int on = 2131362878;

    public static int onboarding_view_pager = 2131362882;

    /**
     * The 14 open_search_ names fill 2131362884 to 2131362897 with no gaps.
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

    public static int options_view = 2131362900;

    public static int otherAdapterLayout = 2131362901;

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

    public static int placementHeader = 2131362919;

    public static int placementName = 2131362920;

    public static int position = 2131362924;

    public static int postLayout = 2131362925;

    public static int pressed = 2131362926;

    public static int priorityLevel = 2131362928;

    public static int privacyLayout = 2131362929;

    public static int privacyText = 2131362930;

    public static int privacy_icon_button = 2131362931;

    /**
     * progress (2131362932), progressBar (2131362933) and progress_bar (2131362936) are three
     * separate fields; the last two differ only in case and underscore and sit three apart, so a
     * slip between them gives a different id without any compile error.
     */
    public static int progress = 2131362932;

    public static int progressBar = 2131362933;

    public static int progress_bar = 2131362936;

    public static int progress_circular = 2131362937;

    public static int progress_horizontal = 2131362938;

    public static int qw_cmn_last_click_timestamp = 2131362940;

    public static int radio = 2131362942;

    public static int rectangles = 2131362947;

    public static int report_ad_button = 2131362949;

    public static int report_drawn = 2131362950;

    public static int restart = 2131362952;

    public static int reverse = 2131362953;

    public static int reverseSawtooth = 2131362954;

    /**
     * rewarded_control_button (2131362955) and rewarded_control_view (2131362956) keep the
     * one-apart button/view pattern.
     */
    public static int rewarded_control_button = 2131362955;

    public static int rewarded_control_view = 2131362956;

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

    public static int scrollViewTestSuite = 2131362989;

    public static int scrollable = 2131362990;

    /**
     * sdkInfoLayout to sdkVersionLayout take 2131362991 to 2131362994; sdkVerLayout precedes
     * sdkVersion because 'L' < 's'.
     */
    public static int sdkInfoLayout = 2131362991;

    public static int sdkVerLayout = 2131362992;

    public static int sdkVersion = 2131362993;

    public static int sdkVersionLayout = 2131362994;

    /**
     * The ten search_ names fill 2131362997 to 2131363006 with no gaps.
     */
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

    public static int sharedValueSet = 2131363016;

    public static int sharedValueUnset = 2131363017;

    public static int shortcut = 2131363018;

    public static int showButton = 2131363019;

    public static int show_mrec_button = 2131363023;

    public static int show_native_button = 2131363024;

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

    public static int spherical_gl_surface_view = 2131363045;

    /**
     * The five spinner names run from 2131363046 to 2131363050.
     */
    public static int spinnerExperiment = 2131363046;

    public static int spinnerGroup = 2131363047;

    public static int spinnerNetwork = 2131363048;

    public static int spinnerPlacement = 2131363049;

    public static int spinnerZone = 2131363050;

    public static int spline = 2131363052;

    public static int split_action_bar = 2131363053;

    public static int spread = 2131363054;

    public static int spread_inside = 2131363055;

    public static int spring = 2131363056;

    public static int spring_dot = 2131363057;

    public static int square = 2131363058;

    /**
     * src_atop, src_in and src_over are consecutive, from 2131363059 to 2131363061.
     */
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

    public static int statusIcons = 2131363072;

    public static int status_bar_latest_event_content = 2131363073;

    public static int status_textview = 2131363074;

    public static int stop = 2131363075;

    public static int stretch = 2131363076;

    public static int submenuarrow = 2131363077;

    public static int submit_area = 2131363078;

    public static int supAdLayout = 2131363079;

    public static int supAdTypes = 2131363080;

    public static int surface_view = 2131363082;

    public static int tabMode = 2131363091;

    /**
     * The 13 tag_ names fill 2131363092 to 2131363104 with no gaps.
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

    public static int tcConsentLayout = 2131363106;

    public static int text = 2131363107;

    public static int text2 = 2131363108;

    public static int textSpacerNoButtons = 2131363110;

    public static int textSpacerNoTitle = 2131363111;

    /**
     * textView (2131363114) and textViewError (2131363124) are ten apart, so nine integers between
     * them belong to no field.
     */
    public static int textView = 2131363114;

    public static int textViewError = 2131363124;

    /**
     * The text_input_ names (2131363126 to 2131363128) sort before the textinput_ names
     * (2131363129 to 2131363134) because '_' is below 'i'; the two spellings are separate fields.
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

    public static int texture_view = 2131363135;

    public static int time = 2131363136;

    public static int title = 2131363137;

    public static int titleAdmost = 2131363138;

    public static int titleDividerNoCustom = 2131363139;

    public static int title_template = 2131363141;

    public static int toolbar = 2131363144;

    public static int top = 2131363145;

    public static int topPanel = 2131363150;

    public static int topPart = 2131363151;

    public static int touch_outside = 2131363153;

    /**
     * The eight transition_ names fill 2131363156 to 2131363163 in sequence.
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
     * type is 2131363227, 63 above triangle (2131363164), the largest jump in the class: 62
     * integers between them go to no field.
     */
    public static int type = 2131363227;

    public static int unchecked = 2131363228;

    public static int uniform = 2131363229;

    public static int unlabeled = 2131363230;

    public static int up = 2131363231;

    public static int versionHolder = 2131363233;

    public static int vertical_only = 2131363235;

    public static int videoView = 2131363236;

    public static int video_decoder_gl_surface_view = 2131363237;

    public static int view = 2131363239;

    public static int view_offset_helper = 2131363251;

    public static int view_transition = 2131363252;

    /**
     * The four view_tree_ names hold 2131363253 to 2131363256.
     */
    public static int view_tree_lifecycle_owner = 2131363253;

    public static int view_tree_on_back_pressed_dispatcher_owner = 2131363254;

    public static int view_tree_saved_state_registry_owner = 2131363255;

    public static int view_tree_view_model_store_owner = 2131363256;

    public static int visible = 2131363257;

    public static int visible_removing_fragment_view_tag = 2131363258;

    public static int waitText = 2131363259;

    public static int warningText = 2131363264;

    public static int west = 2131363265;

    public static int when_playing = 2131363266;

    public static int wide = 2131363267;

    public static int with_icon = 2131363269;

    public static int withinBounds = 2131363270;

    public static int worm_dot = 2131363271;

    public static int wrap = 2131363272;

    public static int wrap_content = 2131363273;

    public static int wrap_content_constrained = 2131363274;

    /**
     * x_left (2131363276) and x_right (2131363277) are adjacent, ordered 'l' before 'r'.
     */
    public static int x_left = 2131363276;

    public static int x_right = 2131363277;

    public static int yandex_container = 2131363278;

    public static int zoneHeader = 2131363279;

    public static int zoneId = 2131363280;

    public static int zoneName = 2131363281;

    public static int zoneType = 2131363282;

    /**
     * zoom holds the largest value, 2131363283, only 16120364 below Integer.MAX_VALUE
     * (2147483647), so adding more than that to any id here overflows to a negative int.
     */
    public static int zoom = 2131363283;
}
