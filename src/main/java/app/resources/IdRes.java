/*
 * Holds integer identifiers for views and other named elements, one public static int field each,
 * all in one shared number space. The values rise strictly from ad_app_icon to
 * viewForDisableMenuClick, and no two fields share a value. The fields are static and not final,
 * so every reader sees whatever value was last assigned. Callers reach an id only through its
 * exact field name, so renaming a field breaks each place that reads it.
 */
package app.resources;

public abstract class IdRes {
    public static int ad_app_icon = 2131361892;

    public static int ad_attribution = 2131361893;

    public static int ad_bg_layout = 2131361895;

    public static int ad_body = 2131361896;

    public static int ad_call_to_action = 2131361897;

    /**
     * ad_call_to_action is 2131361897 and ad_headline is 2131361904, a gap of seven. An id can't
     * be worked out from its place in the list; it must be read from the field itself.
     */
    public static int ad_headline = 2131361904;

    public static int blurViewMenuAppLocker = 2131362007;

    public static int blurViewMenuCallScreen = 2131362008;

    public static int blurViewMenuEdgeLight = 2131362009;

    public static int blurViewMenuRingtones = 2131362010;

    public static int blurViewMenuWallPapers = 2131362011;

    public static int blurViewOnbBackground = 2131362012;

    public static int btnTutContinue = 2131362031;

    public static int btn_close = 2131362032;

    public static int btn_leave = 2131362034;

    public static int btn_stay = 2131362039;

    /**
     * The name butt is used as it stands, and callers depend on that exact spelling to reach the
     * value 2131362042.
     */
    public static int butt = 2131362042;

    public static int clOnboardingMainContent = 2131362086;

    public static int content_layout = 2131362120;

    public static int dots_indicator = 2131362157;

    public static int end = 2131362183;

    public static int flBtnGetPro = 2131362276;

    public static int flBtnWatchRewardedAd = 2131362277;

    public static int flMainContent = 2131362278;

    public static int guidelineMotionBottom = 2131362301;

    public static int guidelineMotionTop = 2131362302;

    public static int guidelineVerticalMiddle = 2131362303;

    public static int inner = 2131362392;

    public static int ivCloseDialog = 2131362413;

    public static int ivExitAppIcon = 2131362423;

    public static int ivHomeMenu = 2131362425;

    public static int ivMainBackground = 2131362431;

    public static int ivMenuCallScreen = 2131362433;

    public static int ivMenuCallScreenGo = 2131362434;

    public static int ivMotionHome = 2131362435;

    public static int ivOnboarding = 2131362436;

    public static int ivOnboardingBackground = 2131362437;

    public static int ivOnboardingPlatform = 2131362438;

    public static int ivSubscription = 2131362448;

    public static int iv_back = 2131362453;

    public static int line = 2131362499;

    public static int linear = 2131362502;

    public static int llAdConsent = 2131362507;

    public static int llExitNativeWrapper = 2131362512;

    public static int llHomeMenuContent = 2131362513;

    public static int llLicenseContainer = 2131362514;

    public static int llOnboardingControlsWrapper = 2131362516;

    public static int llSubscriptionControl = 2131362525;

    public static int lottieOnboardingSingle = 2131362540;

    public static int lottieOnboardingWithImage = 2131362541;

    public static int main = 2131362545;

    public static int media_view_container = 2131362764;

    public static int menu_btn_app_locker = 2131362765;

    public static int menu_btn_call_screen = 2131362766;

    public static int menu_btn_edge_lighting = 2131362767;

    public static int menu_btn_rate = 2131362768;

    public static int menu_btn_ringtones = 2131362769;

    public static int menu_btn_settings = 2131362770;

    public static int menu_btn_share = 2131362771;

    public static int menu_btn_wallpapers = 2131362772;

    /**
     * The navigation entries share one class and one number space with the view ids. Their values
     * must therefore stay distinct from every other field here, not only from each other.
     */
    public static int navHomeFragment = 2131362826;

    public static int navSettingsFragment = 2131362832;

    public static int nav_call_screen = 2131362834;

    public static int nav_host_fragment_content_main = 2131362838;

    public static int normal = 2131362867;

    public static int onboarding_view_pager = 2131362882;

    public static int options_view = 2131362900;

    public static int outer = 2131362902;

    public static int progressBar3 = 2131362934;

    public static int progressSplash = 2131362935;

    public static int radial = 2131362941;

    public static int round = 2131362967;

    public static int solid = 2131363037;

    public static int solid_line = 2131363038;

    public static int splashIconIv = 2131363051;

    public static int square = 2131363058;

    public static int start = 2131363063;

    public static int startButtonProgressBar = 2131363064;

    public static int staticSwitch = 2131363071;

    public static int svMainMenuWrapper = 2131363083;

    public static int sweep = 2131363086;

    /**
     * textView12 comes before textView2 because the names compare character by character, and '1'
     * sorts before '2'. The ids follow the same order: 2131363116, then 2131363117.
     */
    public static int textView12 = 2131363116;

    public static int textView2 = 2131363117;

    public static int tvExitQuestion = 2131363179;

    public static int tvHomeTitle = 2131363181;

    public static int tvOnbDescription = 2131363185;

    public static int tvOnboardingTitle = 2131363186;

    public static int tvPaymentsAndSubscription = 2131363191;

    public static int tvProgressLoading = 2131363204;

    /**
     * This field holds the largest id in the class, 2131363240. A field added between existing
     * entries still needs a value that no other field uses.
     */
    public static int viewForDisableMenuClick = 2131363240;
}
