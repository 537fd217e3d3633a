/*
 * Holds a flat table of named integer identifiers for colour entries, one public static int per
 * entry, with no methods and no logic. Other code reads a field by name and passes the number on;
 * nothing here looks a value up, checks it or ties it to an actual colour. The 808 fields appear
 * in plain string order of their names, and their values climb with that order from 2131099661 to
 * 2131100670. Those 1010 numbers include 202 that no field uses. Because the fields are not final,
 * every read happens at run time and sees whatever was last assigned.
 */
package app.drawables;

/**
 * Declared abstract and given no constructor or methods, so the class cannot be instantiated
 * directly and serves only as a namespace for its static fields. Its static initializers run when
 * the class is first initialized, which the language ties to the first read of any of these
 * fields, so a reader never sees the default zero. The fields are not final, so they are not
 * constant expressions. A switch cannot use them as case labels, and a caller that matches an
 * incoming number against them needs if-else tests or a map filled from the read values.
 */
public abstract class ColorResources
{
	/**
	 * Lowest value in the table. From here the next 34 fields run with no gap up to 2131099695, so
	 * inside this run each value is the one above plus 1. Entries that differ only by a dark or
	 * light suffix sit side by side because "dark" sorts before "light." That is why this dark
	 * entry is exactly one below its light partner, 2131099662.
	 */
	public static int abc_background_cache_hint_selector_material_dark = 2131099661;
	public static int abc_background_cache_hint_selector_material_light = 2131099662;
	public static int abc_btn_colored_borderless_text_material = 2131099663;
	public static int abc_btn_colored_text_material = 2131099664;
	public static int abc_color_highlight_material = 2131099665;
	public static int abc_decor_view_status_guard = 2131099666;
	public static int abc_decor_view_status_guard_light = 2131099667;
	public static int abc_hint_foreground_material_dark = 2131099668;
	public static int abc_hint_foreground_material_light = 2131099669;
	/**
	 * The disable-only pair sorts ahead of the plain primary-text pair because "primary_text_d"
	 * comes before "primary_text_m." The two pairs therefore hold 2131099670 to 2131099673 in that
	 * order, not grouped by meaning.
	 */
	public static int abc_primary_text_disable_only_material_dark = 2131099670;
	public static int abc_primary_text_disable_only_material_light = 2131099671;
	public static int abc_primary_text_material_dark = 2131099672;
	public static int abc_primary_text_material_light = 2131099673;
	/**
	 * The bare name sorts before the same name with a suffix, so this entry takes 2131099674. The
	 * normal, pressed and selected entries follow at 2131099675, 2131099676 and 2131099677, in
	 * alphabetical order rather than any order of use.
	 */
	public static int abc_search_url_text = 2131099674;
	public static int abc_search_url_text_normal = 2131099675;
	public static int abc_search_url_text_pressed = 2131099676;
	public static int abc_search_url_text_selected = 2131099677;
	public static int abc_secondary_text_material_dark = 2131099678;
	public static int abc_secondary_text_material_light = 2131099679;
	/**
	 * Six tint entries in a row, 2131099680 through 2131099685, ordered by the word after
	 * "abc_tint_." The last of them closes the run of values that start with "abc_".
	 */
	public static int abc_tint_btn_checkable = 2131099680;
	public static int abc_tint_default = 2131099681;
	public static int abc_tint_edittext = 2131099682;
	public static int abc_tint_seek_thumb = 2131099683;
	public static int abc_tint_spinner = 2131099684;
	public static int abc_tint_switch_track = 2131099685;
	/**
	 * These names mix upper and lower case, and Java identifiers are case-sensitive. A lookup that
	 * builds the name as text must match the capitals exactly, for example
	 * "dividerDark_openSource." The group still follows string order, so card, dividerDark,
	 * dividerLight, special, text and title take 2131099686 through 2131099691.
	 */
	public static int about_libraries_card = 2131099686;
	public static int about_libraries_dividerDark_openSource = 2131099687;
	public static int about_libraries_dividerLight_openSource = 2131099688;
	public static int about_libraries_special_button_openSource = 2131099689;
	public static int about_libraries_text_openSource = 2131099690;
	public static int about_libraries_title_openSource = 2131099691;
	public static int accent_material_dark = 2131099692;
	public static int accent_material_light = 2131099693;
	/**
	 * Last field of the first unbroken run. Its value, 2131099695, is the one the next field jumps
	 * away from.
	 */
	public static int androidx_core_ripple_material_light = 2131099694;
	public static int androidx_core_secondary_text_default_material_light = 2131099695;
	/**
	 * First gap in the table. This value is 22 above the previous field's 2131099695, so the 21
	 * numbers from 2131099696 to 2131099716 have no field. Code that walks the table by stepping a
	 * counter from the lowest value would land on those unnamed numbers. Iteration has to go over
	 * the declared fields, for example by reflection, and not over a numeric range.
	 */
	public static int background_floating_material_dark = 2131099717;
	public static int background_floating_material_light = 2131099718;
	public static int background_material_dark = 2131099719;
	public static int background_material_light = 2131099720;
	/**
	 * Gap of one. 2131099721 lies between background_material_light at 2131099720 and this field
	 * at 2131099722, and no field holds it.
	 */
	public static int bright_foreground_disabled_material_dark = 2131099722;
	public static int bright_foreground_disabled_material_light = 2131099723;
	public static int bright_foreground_inverse_material_dark = 2131099724;
	public static int bright_foreground_inverse_material_light = 2131099725;
	public static int bright_foreground_material_dark = 2131099726;
	public static int bright_foreground_material_light = 2131099727;
	/**
	 * Gap of four. The previous field ends at 2131099727, and this one starts at 2131099732,
	 * leaving 2131099728 through 2131099731 without a field.
	 */
	public static int button_material_dark = 2131099732;
	public static int button_material_light = 2131099733;
	/**
	 * These two call-notification entries hold 2131099734 and 2131099735, with answer before
	 * decline by string order. They continue straight on from the button pair without a gap.
	 */
	public static int call_notification_answer_color = 2131099734;
	public static int call_notification_decline_color = 2131099735;
	/**
	 * Four card-view entries, 2131099736 to 2131099739. The shadow end colour sorts before the
	 * shadow start colour, so the order is not the order in which a gradient would use them.
	 */
	public static int cardview_dark_background = 2131099736;
	public static int cardview_light_background = 2131099737;
	public static int cardview_shadow_end_color = 2131099738;
	public static int cardview_shadow_start_color = 2131099739;
	/**
	 * Gap of two: 2131099740 and 2131099741 are unused after 2131099739. The eleven sign-in
	 * entries that follow run from 2131099742 to 2131099752. Each bare text_dark or text_light
	 * name precedes its default, disabled, focused and pressed variants, and the whole dark set
	 * precedes the light set.
	 */
	public static int common_google_signin_btn_text_dark = 2131099742;
	public static int common_google_signin_btn_text_dark_default = 2131099743;
	public static int common_google_signin_btn_text_dark_disabled = 2131099744;
	public static int common_google_signin_btn_text_dark_focused = 2131099745;
	public static int common_google_signin_btn_text_dark_pressed = 2131099746;
	public static int common_google_signin_btn_text_light = 2131099747;
	public static int common_google_signin_btn_text_light_default = 2131099748;
	public static int common_google_signin_btn_text_light_disabled = 2131099749;
	public static int common_google_signin_btn_text_light_focused = 2131099750;
	public static int common_google_signin_btn_text_light_pressed = 2131099751;
	/**
	 * The tint entry follows all ten text entries because "tint" sorts after "text." That places
	 * it at 2131099752, the end of this group.
	 */
	public static int common_google_signin_btn_tint = 2131099752;
	/**
	 * Name order, not meaning, decides placement. This entry sits at 2131099753 among the d names,
	 * while immersive_bars lands far away at 2131099845 among the i names. The two values are not
	 * adjacent and cannot be derived from each other.
	 */
	public static int dark_immersive_bars = 2131099753;
	public static int dark_nav_bar = 2131099754;
	public static int description_divider = 2131099755;
	public static int design_bottom_navigation_shadow_color = 2131099756;
	public static int design_box_stroke_color = 2131099757;
	/**
	 * Thirteen dark-default entries run from 2131099758 to 2131099770. The thirteen plain default
	 * entries at 2131099771 to 2131099783 use the same suffixes in the same order, so each plain
	 * entry is exactly 13 above its dark twin. For example, design_dark_default_color_primary is
	 * 2131099765 and design_default_color_primary is 2131099765 + 13 = 2131099778. This offset
	 * holds only while both blocks keep identical suffix sets.
	 */
	public static int design_dark_default_color_background = 2131099758;
	public static int design_dark_default_color_error = 2131099759;
	public static int design_dark_default_color_on_background = 2131099760;
	public static int design_dark_default_color_on_error = 2131099761;
	public static int design_dark_default_color_on_primary = 2131099762;
	public static int design_dark_default_color_on_secondary = 2131099763;
	public static int design_dark_default_color_on_surface = 2131099764;
	public static int design_dark_default_color_primary = 2131099765;
	public static int design_dark_default_color_primary_dark = 2131099766;
	public static int design_dark_default_color_primary_variant = 2131099767;
	public static int design_dark_default_color_secondary = 2131099768;
	public static int design_dark_default_color_secondary_variant = 2131099769;
	public static int design_dark_default_color_surface = 2131099770;
	/**
	 * Start of the plain default block, matching the dark block suffix for suffix. See the offset
	 * of 13 worked above.
	 */
	public static int design_default_color_background = 2131099771;
	public static int design_default_color_error = 2131099772;
	public static int design_default_color_on_background = 2131099773;
	public static int design_default_color_on_error = 2131099774;
	public static int design_default_color_on_primary = 2131099775;
	public static int design_default_color_on_secondary = 2131099776;
	public static int design_default_color_on_surface = 2131099777;
	public static int design_default_color_primary = 2131099778;
	public static int design_default_color_primary_dark = 2131099779;
	public static int design_default_color_primary_variant = 2131099780;
	public static int design_default_color_secondary = 2131099781;
	public static int design_default_color_secondary_variant = 2131099782;
	public static int design_default_color_surface = 2131099783;
	public static int design_error = 2131099784;
	/**
	 * The shadow entries are ordered end, mid, start by the alphabet, at 2131099785, 2131099786
	 * and 2131099787. The stroke entries that follow also put end before top. The numeric order
	 * says nothing about where each colour sits on a drawn shape.
	 */
	public static int design_fab_shadow_end_color = 2131099785;
	public static int design_fab_shadow_mid_color = 2131099786;
	public static int design_fab_shadow_start_color = 2131099787;
	public static int design_fab_stroke_end_inner_color = 2131099788;
	public static int design_fab_stroke_end_outer_color = 2131099789;
	public static int design_fab_stroke_top_inner_color = 2131099790;
	public static int design_fab_stroke_top_outer_color = 2131099791;
	/**
	 * The icon tint and the snackbar background sit at 2131099792 and 2131099793. They finish the
	 * unbroken run that began at 2131099756 with the bottom-navigation shadow entry.
	 */
	public static int design_icon_tint = 2131099792;
	public static int design_snackbar_background_color = 2131099793;
	public static int dim_foreground_disabled_material_dark = 2131099794;
	public static int dim_foreground_disabled_material_light = 2131099795;
	public static int dim_foreground_material_dark = 2131099796;
	public static int dim_foreground_material_light = 2131099797;
	/**
	 * Gap of two. 2131099798 and 2131099799 are unused between the dim foreground entries, which
	 * end at 2131099797, and this pair at 2131099800 and 2131099801.
	 */
	public static int error_color_material_dark = 2131099800;
	public static int error_color_material_light = 2131099801;
	/**
	 * Gap of fourteen. The previous field is 2131099801 and this one is 2131099816, so 2131099802
	 * through 2131099815 have no field.
	 */
	public static int foreground_material_dark = 2131099816;
	public static int foreground_material_light = 2131099817;
	public static int highlighted_text_material_dark = 2131099818;
	public static int highlighted_text_material_light = 2131099819;
	/**
	 * Gap of twenty-five. 2131099820 through 2131099844 are unused after 2131099819. From this
	 * field on, values run without a break for 600 fields, up to 2131100444 on the last
	 * time-picker entry. Inside that stretch, moving down k fields always adds exactly k.
	 */
	public static int immersive_bars = 2131099845;
	/**
	 * First of the m3 entries. They keep climbing by one from 2131099846 as part of the 600-field
	 * run that began just above.
	 */
	public static int m3_appbar_overlay_color = 2131099846;
	public static int m3_assist_chip_icon_tint_color = 2131099847;
	public static int m3_assist_chip_stroke_color = 2131099848;
	public static int m3_bottom_sheet_drag_handle_color = 2131099849;
	public static int m3_button_background_color_selector = 2131099850;
	public static int m3_button_foreground_color_selector = 2131099851;
	public static int m3_button_outline_color_selector = 2131099852;
	public static int m3_button_ripple_color = 2131099853;
	public static int m3_button_ripple_color_selector = 2131099854;
	public static int m3_calendar_item_disabled_text = 2131099855;
	public static int m3_calendar_item_stroke_color = 2131099856;
	public static int m3_card_foreground_color = 2131099857;
	public static int m3_card_ripple_color = 2131099858;
	public static int m3_card_stroke_color = 2131099859;
	public static int m3_checkbox_button_icon_tint = 2131099860;
	public static int m3_checkbox_button_tint = 2131099861;
	public static int m3_chip_assist_text_color = 2131099862;
	public static int m3_chip_background_color = 2131099863;
	public static int m3_chip_ripple_color = 2131099864;
	public static int m3_chip_stroke_color = 2131099865;
	public static int m3_chip_text_color = 2131099866;
	/**
	 * Within the m3 names, "dark" sorts before "default," which sorts before "dynamic." So the
	 * five dark text entries at 2131099867 to 2131099871 come ahead of the two default text
	 * entries at 2131099872 and 2131099873, and both come ahead of every dynamic entry.
	 */
	public static int m3_dark_default_color_primary_text = 2131099867;
	public static int m3_dark_default_color_secondary_text = 2131099868;
	public static int m3_dark_highlighted_text = 2131099869;
	public static int m3_dark_hint_foreground = 2131099870;
	public static int m3_dark_primary_text_disable_only = 2131099871;
	public static int m3_default_color_primary_text = 2131099872;
	public static int m3_default_color_secondary_text = 2131099873;
	/**
	 * Five dynamic dark text entries at 2131099874 to 2131099878 are followed by five dynamic text
	 * entries at 2131099879 to 2131099883. Their suffixes line up one to one, so each plain
	 * dynamic entry is 5 above its dark partner. For example, the dynamic hint foreground is
	 * 2131099877 + 5 = 2131099882.
	 */
	public static int m3_dynamic_dark_default_color_primary_text = 2131099874;
	public static int m3_dynamic_dark_default_color_secondary_text = 2131099875;
	public static int m3_dynamic_dark_highlighted_text = 2131099876;
	public static int m3_dynamic_dark_hint_foreground = 2131099877;
	public static int m3_dynamic_dark_primary_text_disable_only = 2131099878;
	public static int m3_dynamic_default_color_primary_text = 2131099879;
	public static int m3_dynamic_default_color_secondary_text = 2131099880;
	public static int m3_dynamic_highlighted_text = 2131099881;
	public static int m3_dynamic_hint_foreground = 2131099882;
	public static int m3_dynamic_primary_text_disable_only = 2131099883;
	/**
	 * The extended, filled and plain button colour selectors interleave by name. The efab ripple
	 * is at 2131099884, the elevated chip is at 2131099885, and the fab selectors follow at
	 * 2131099886 to 2131099888, so related controls are not grouped by value.
	 */
	public static int m3_efab_ripple_color_selector = 2131099884;
	public static int m3_elevated_chip_background_color = 2131099885;
	public static int m3_fab_efab_background_color_selector = 2131099886;
	public static int m3_fab_efab_foreground_color_selector = 2131099887;
	public static int m3_fab_ripple_color_selector = 2131099888;
	public static int m3_filled_icon_button_container_color_selector = 2131099889;
	public static int m3_highlighted_text = 2131099890;
	public static int m3_hint_foreground = 2131099891;
	public static int m3_icon_button_icon_color_selector = 2131099892;
	public static int m3_navigation_bar_item_with_indicator_icon_tint = 2131099893;
	public static int m3_navigation_bar_item_with_indicator_label_tint = 2131099894;
	public static int m3_navigation_bar_ripple_color_selector = 2131099895;
	public static int m3_navigation_item_background_color = 2131099896;
	public static int m3_navigation_item_icon_tint = 2131099897;
	public static int m3_navigation_item_ripple_color = 2131099898;
	public static int m3_navigation_item_text_color = 2131099899;
	public static int m3_navigation_rail_item_with_indicator_icon_tint = 2131099900;
	public static int m3_navigation_rail_item_with_indicator_label_tint = 2131099901;
	public static int m3_navigation_rail_ripple_color_selector = 2131099902;
	public static int m3_popupmenu_overlay_color = 2131099903;
	public static int m3_primary_text_disable_only = 2131099904;
	public static int m3_radiobutton_button_tint = 2131099905;
	public static int m3_radiobutton_ripple_tint = 2131099906;
	/**
	 * Black sorts before "dynamic," so it opens the reference palette at 2131099907. White closes
	 * it at 2131100084, 177 numbers later. The roughly 170 palette entries between them all lie
	 * inside the unbroken run.
	 */
	public static int m3_ref_palette_black = 2131099907;
	/**
	 * Twenty-four tone entries, 2131099908 to 2131099931, with suffixes ordered as text: 0, 10,
	 * 100, 12, 17, 20, 22, 24, 30, 4, 40 and so on. So neutral100 at 2131099910 sits between
	 * neutral10 and neutral12, and neutral4 at 2131099917 comes after neutral30. A tone number
	 * cannot be turned into its value by arithmetic on the tone.
	 */
	public static int m3_ref_palette_dynamic_neutral0 = 2131099908;
	public static int m3_ref_palette_dynamic_neutral10 = 2131099909;
	public static int m3_ref_palette_dynamic_neutral100 = 2131099910;
	public static int m3_ref_palette_dynamic_neutral12 = 2131099911;
	public static int m3_ref_palette_dynamic_neutral17 = 2131099912;
	public static int m3_ref_palette_dynamic_neutral20 = 2131099913;
	public static int m3_ref_palette_dynamic_neutral22 = 2131099914;
	public static int m3_ref_palette_dynamic_neutral24 = 2131099915;
	public static int m3_ref_palette_dynamic_neutral30 = 2131099916;
	public static int m3_ref_palette_dynamic_neutral4 = 2131099917;
	public static int m3_ref_palette_dynamic_neutral40 = 2131099918;
	public static int m3_ref_palette_dynamic_neutral50 = 2131099919;
	public static int m3_ref_palette_dynamic_neutral6 = 2131099920;
	public static int m3_ref_palette_dynamic_neutral60 = 2131099921;
	public static int m3_ref_palette_dynamic_neutral70 = 2131099922;
	public static int m3_ref_palette_dynamic_neutral80 = 2131099923;
	public static int m3_ref_palette_dynamic_neutral87 = 2131099924;
	public static int m3_ref_palette_dynamic_neutral90 = 2131099925;
	public static int m3_ref_palette_dynamic_neutral92 = 2131099926;
	public static int m3_ref_palette_dynamic_neutral94 = 2131099927;
	public static int m3_ref_palette_dynamic_neutral95 = 2131099928;
	public static int m3_ref_palette_dynamic_neutral96 = 2131099929;
	public static int m3_ref_palette_dynamic_neutral98 = 2131099930;
	public static int m3_ref_palette_dynamic_neutral99 = 2131099931;
	/**
	 * The dynamic neutral-variant block uses the same 24 suffixes as the dynamic neutral block
	 * directly above, so each entry here is 24 higher than its neutral twin. For example,
	 * neutral40 is 2131099918 and neutral_variant40 is 2131099918 + 24 = 2131099942.
	 */
	public static int m3_ref_palette_dynamic_neutral_variant0 = 2131099932;
	public static int m3_ref_palette_dynamic_neutral_variant10 = 2131099933;
	public static int m3_ref_palette_dynamic_neutral_variant100 = 2131099934;
	public static int m3_ref_palette_dynamic_neutral_variant12 = 2131099935;
	public static int m3_ref_palette_dynamic_neutral_variant17 = 2131099936;
	public static int m3_ref_palette_dynamic_neutral_variant20 = 2131099937;
	public static int m3_ref_palette_dynamic_neutral_variant22 = 2131099938;
	public static int m3_ref_palette_dynamic_neutral_variant24 = 2131099939;
	public static int m3_ref_palette_dynamic_neutral_variant30 = 2131099940;
	public static int m3_ref_palette_dynamic_neutral_variant4 = 2131099941;
	public static int m3_ref_palette_dynamic_neutral_variant40 = 2131099942;
	public static int m3_ref_palette_dynamic_neutral_variant50 = 2131099943;
	public static int m3_ref_palette_dynamic_neutral_variant6 = 2131099944;
	public static int m3_ref_palette_dynamic_neutral_variant60 = 2131099945;
	public static int m3_ref_palette_dynamic_neutral_variant70 = 2131099946;
	public static int m3_ref_palette_dynamic_neutral_variant80 = 2131099947;
	public static int m3_ref_palette_dynamic_neutral_variant87 = 2131099948;
	public static int m3_ref_palette_dynamic_neutral_variant90 = 2131099949;
	public static int m3_ref_palette_dynamic_neutral_variant92 = 2131099950;
	public static int m3_ref_palette_dynamic_neutral_variant94 = 2131099951;
	public static int m3_ref_palette_dynamic_neutral_variant95 = 2131099952;
	public static int m3_ref_palette_dynamic_neutral_variant96 = 2131099953;
	public static int m3_ref_palette_dynamic_neutral_variant98 = 2131099954;
	public static int m3_ref_palette_dynamic_neutral_variant99 = 2131099955;
	/**
	 * The dynamic primary, secondary and tertiary blocks each have 13 tones: 0, 10, 100, 20, 30,
	 * 40, 50, 60, 70, 80, 90, 95 and 99, with no 4, 6, 12 or 17. Because the three blocks match,
	 * secondary is primary plus 13 and tertiary is primary plus 26. For example, primary40 at
	 * 2131099961 gives tertiary40 at 2131099987.
	 */
	public static int m3_ref_palette_dynamic_primary0 = 2131099956;
	public static int m3_ref_palette_dynamic_primary10 = 2131099957;
	public static int m3_ref_palette_dynamic_primary100 = 2131099958;
	public static int m3_ref_palette_dynamic_primary20 = 2131099959;
	public static int m3_ref_palette_dynamic_primary30 = 2131099960;
	public static int m3_ref_palette_dynamic_primary40 = 2131099961;
	public static int m3_ref_palette_dynamic_primary50 = 2131099962;
	public static int m3_ref_palette_dynamic_primary60 = 2131099963;
	public static int m3_ref_palette_dynamic_primary70 = 2131099964;
	public static int m3_ref_palette_dynamic_primary80 = 2131099965;
	public static int m3_ref_palette_dynamic_primary90 = 2131099966;
	public static int m3_ref_palette_dynamic_primary95 = 2131099967;
	public static int m3_ref_palette_dynamic_primary99 = 2131099968;
	public static int m3_ref_palette_dynamic_secondary0 = 2131099969;
	public static int m3_ref_palette_dynamic_secondary10 = 2131099970;
	public static int m3_ref_palette_dynamic_secondary100 = 2131099971;
	public static int m3_ref_palette_dynamic_secondary20 = 2131099972;
	public static int m3_ref_palette_dynamic_secondary30 = 2131099973;
	public static int m3_ref_palette_dynamic_secondary40 = 2131099974;
	public static int m3_ref_palette_dynamic_secondary50 = 2131099975;
	public static int m3_ref_palette_dynamic_secondary60 = 2131099976;
	public static int m3_ref_palette_dynamic_secondary70 = 2131099977;
	public static int m3_ref_palette_dynamic_secondary80 = 2131099978;
	public static int m3_ref_palette_dynamic_secondary90 = 2131099979;
	public static int m3_ref_palette_dynamic_secondary95 = 2131099980;
	public static int m3_ref_palette_dynamic_secondary99 = 2131099981;
	public static int m3_ref_palette_dynamic_tertiary0 = 2131099982;
	public static int m3_ref_palette_dynamic_tertiary10 = 2131099983;
	public static int m3_ref_palette_dynamic_tertiary100 = 2131099984;
	public static int m3_ref_palette_dynamic_tertiary20 = 2131099985;
	public static int m3_ref_palette_dynamic_tertiary30 = 2131099986;
	public static int m3_ref_palette_dynamic_tertiary40 = 2131099987;
	public static int m3_ref_palette_dynamic_tertiary50 = 2131099988;
	public static int m3_ref_palette_dynamic_tertiary60 = 2131099989;
	public static int m3_ref_palette_dynamic_tertiary70 = 2131099990;
	public static int m3_ref_palette_dynamic_tertiary80 = 2131099991;
	public static int m3_ref_palette_dynamic_tertiary90 = 2131099992;
	public static int m3_ref_palette_dynamic_tertiary95 = 2131099993;
	public static int m3_ref_palette_dynamic_tertiary99 = 2131099994;
	/**
	 * The error palette has the same 13 tones as the primary-style blocks and runs from 2131099995
	 * to 2131100007. The value keeps rising by one across 2131099999 to 2131100000 like anywhere
	 * else.
	 */
	public static int m3_ref_palette_error0 = 2131099995;
	public static int m3_ref_palette_error10 = 2131099996;
	public static int m3_ref_palette_error100 = 2131099997;
	public static int m3_ref_palette_error20 = 2131099998;
	public static int m3_ref_palette_error30 = 2131099999;
	public static int m3_ref_palette_error40 = 2131100000;
	public static int m3_ref_palette_error50 = 2131100001;
	public static int m3_ref_palette_error60 = 2131100002;
	public static int m3_ref_palette_error70 = 2131100003;
	public static int m3_ref_palette_error80 = 2131100004;
	public static int m3_ref_palette_error90 = 2131100005;
	public static int m3_ref_palette_error95 = 2131100006;
	public static int m3_ref_palette_error99 = 2131100007;
	/**
	 * The non-dynamic neutral block repeats the 24 suffixes of the dynamic neutral block, and
	 * every entry is exactly 100 above its dynamic twin. For example, dynamic neutral0 is
	 * 2131099908 and neutral0 is 2131100008. The 100 equals the count of fields lying between the
	 * two blocks.
	 */
	public static int m3_ref_palette_neutral0 = 2131100008;
	public static int m3_ref_palette_neutral10 = 2131100009;
	public static int m3_ref_palette_neutral100 = 2131100010;
	public static int m3_ref_palette_neutral12 = 2131100011;
	public static int m3_ref_palette_neutral17 = 2131100012;
	public static int m3_ref_palette_neutral20 = 2131100013;
	public static int m3_ref_palette_neutral22 = 2131100014;
	public static int m3_ref_palette_neutral24 = 2131100015;
	public static int m3_ref_palette_neutral30 = 2131100016;
	public static int m3_ref_palette_neutral4 = 2131100017;
	public static int m3_ref_palette_neutral40 = 2131100018;
	public static int m3_ref_palette_neutral50 = 2131100019;
	public static int m3_ref_palette_neutral6 = 2131100020;
	public static int m3_ref_palette_neutral60 = 2131100021;
	public static int m3_ref_palette_neutral70 = 2131100022;
	public static int m3_ref_palette_neutral80 = 2131100023;
	public static int m3_ref_palette_neutral87 = 2131100024;
	public static int m3_ref_palette_neutral90 = 2131100025;
	public static int m3_ref_palette_neutral92 = 2131100026;
	public static int m3_ref_palette_neutral94 = 2131100027;
	public static int m3_ref_palette_neutral95 = 2131100028;
	public static int m3_ref_palette_neutral96 = 2131100029;
	public static int m3_ref_palette_neutral98 = 2131100030;
	public static int m3_ref_palette_neutral99 = 2131100031;
	/**
	 * Unlike the dynamic neutral-variant block, this one has only 13 tones, 2131100032 to
	 * 2131100044, so no single offset links the two blocks. Variant0 is 100 above its dynamic twin
	 * at 2131099932. Variant40, at 2131100037, is only 95 above the dynamic variant40 at
	 * 2131099942, because the dynamic block has five extra tones between them.
	 */
	public static int m3_ref_palette_neutral_variant0 = 2131100032;
	public static int m3_ref_palette_neutral_variant10 = 2131100033;
	public static int m3_ref_palette_neutral_variant100 = 2131100034;
	public static int m3_ref_palette_neutral_variant20 = 2131100035;
	public static int m3_ref_palette_neutral_variant30 = 2131100036;
	public static int m3_ref_palette_neutral_variant40 = 2131100037;
	public static int m3_ref_palette_neutral_variant50 = 2131100038;
	public static int m3_ref_palette_neutral_variant60 = 2131100039;
	public static int m3_ref_palette_neutral_variant70 = 2131100040;
	public static int m3_ref_palette_neutral_variant80 = 2131100041;
	public static int m3_ref_palette_neutral_variant90 = 2131100042;
	public static int m3_ref_palette_neutral_variant95 = 2131100043;
	public static int m3_ref_palette_neutral_variant99 = 2131100044;
	/**
	 * Primary, secondary and tertiary again come in 13-tone blocks starting at 2131100045,
	 * 2131100058 and 2131100071. Each block is 13 above the one before. Each is also 89 above the
	 * dynamic block of the same name, since primary0 moves from 2131099956 to 2131100045.
	 */
	public static int m3_ref_palette_primary0 = 2131100045;
	public static int m3_ref_palette_primary10 = 2131100046;
	public static int m3_ref_palette_primary100 = 2131100047;
	public static int m3_ref_palette_primary20 = 2131100048;
	public static int m3_ref_palette_primary30 = 2131100049;
	public static int m3_ref_palette_primary40 = 2131100050;
	public static int m3_ref_palette_primary50 = 2131100051;
	public static int m3_ref_palette_primary60 = 2131100052;
	public static int m3_ref_palette_primary70 = 2131100053;
	public static int m3_ref_palette_primary80 = 2131100054;
	public static int m3_ref_palette_primary90 = 2131100055;
	public static int m3_ref_palette_primary95 = 2131100056;
	public static int m3_ref_palette_primary99 = 2131100057;
	public static int m3_ref_palette_secondary0 = 2131100058;
	public static int m3_ref_palette_secondary10 = 2131100059;
	public static int m3_ref_palette_secondary100 = 2131100060;
	public static int m3_ref_palette_secondary20 = 2131100061;
	public static int m3_ref_palette_secondary30 = 2131100062;
	public static int m3_ref_palette_secondary40 = 2131100063;
	public static int m3_ref_palette_secondary50 = 2131100064;
	public static int m3_ref_palette_secondary60 = 2131100065;
	public static int m3_ref_palette_secondary70 = 2131100066;
	public static int m3_ref_palette_secondary80 = 2131100067;
	public static int m3_ref_palette_secondary90 = 2131100068;
	public static int m3_ref_palette_secondary95 = 2131100069;
	public static int m3_ref_palette_secondary99 = 2131100070;
	public static int m3_ref_palette_tertiary0 = 2131100071;
	public static int m3_ref_palette_tertiary10 = 2131100072;
	public static int m3_ref_palette_tertiary100 = 2131100073;
	public static int m3_ref_palette_tertiary20 = 2131100074;
	public static int m3_ref_palette_tertiary30 = 2131100075;
	public static int m3_ref_palette_tertiary40 = 2131100076;
	public static int m3_ref_palette_tertiary50 = 2131100077;
	public static int m3_ref_palette_tertiary60 = 2131100078;
	public static int m3_ref_palette_tertiary70 = 2131100079;
	public static int m3_ref_palette_tertiary80 = 2131100080;
	public static int m3_ref_palette_tertiary90 = 2131100081;
	public static int m3_ref_palette_tertiary95 = 2131100082;
	public static int m3_ref_palette_tertiary99 = 2131100083;
	/**
	 * White sorts after every tertiary suffix, so it ends the palette at 2131100084. The
	 * selection-control ripple then continues the run at 2131100085.
	 */
	public static int m3_ref_palette_white = 2131100084;
	public static int m3_selection_control_ripple_color_selector = 2131100085;
	public static int m3_simple_item_ripple_color = 2131100086;
	/**
	 * Each slider colour and its legacy form are neighbours, because the legacy name is the plain
	 * name plus a suffix. The active track is at 2131100087 and its legacy form at 2131100088. The
	 * halo has only a legacy form here, at 2131100089.
	 */
	public static int m3_slider_active_track_color = 2131100087;
	public static int m3_slider_active_track_color_legacy = 2131100088;
	public static int m3_slider_halo_color_legacy = 2131100089;
	public static int m3_slider_inactive_track_color = 2131100090;
	public static int m3_slider_inactive_track_color_legacy = 2131100091;
	public static int m3_slider_thumb_color = 2131100092;
	public static int m3_slider_thumb_color_legacy = 2131100093;
	public static int m3_switch_thumb_tint = 2131100094;
	public static int m3_switch_track_tint = 2131100095;
	/**
	 * Four 34-entry system-colour blocks share one suffix list: dark starts at 2131100096, dynamic
	 * dark at 2131100130, dynamic light at 2131100164 and light at 2131100210. Dark primary
	 * 2131100115 maps to dynamic dark primary at +34, which is 2131100149. It maps to dynamic
	 * light primary at +68, which is 2131100183, and to light primary at +114, which is
	 * 2131100229.
	 */
	public static int m3_sys_color_dark_background = 2131100096;
	public static int m3_sys_color_dark_error = 2131100097;
	public static int m3_sys_color_dark_error_container = 2131100098;
	public static int m3_sys_color_dark_inverse_on_surface = 2131100099;
	public static int m3_sys_color_dark_inverse_primary = 2131100100;
	public static int m3_sys_color_dark_inverse_surface = 2131100101;
	public static int m3_sys_color_dark_on_background = 2131100102;
	public static int m3_sys_color_dark_on_error = 2131100103;
	public static int m3_sys_color_dark_on_error_container = 2131100104;
	public static int m3_sys_color_dark_on_primary = 2131100105;
	public static int m3_sys_color_dark_on_primary_container = 2131100106;
	public static int m3_sys_color_dark_on_secondary = 2131100107;
	public static int m3_sys_color_dark_on_secondary_container = 2131100108;
	public static int m3_sys_color_dark_on_surface = 2131100109;
	public static int m3_sys_color_dark_on_surface_variant = 2131100110;
	public static int m3_sys_color_dark_on_tertiary = 2131100111;
	public static int m3_sys_color_dark_on_tertiary_container = 2131100112;
	public static int m3_sys_color_dark_outline = 2131100113;
	public static int m3_sys_color_dark_outline_variant = 2131100114;
	public static int m3_sys_color_dark_primary = 2131100115;
	public static int m3_sys_color_dark_primary_container = 2131100116;
	public static int m3_sys_color_dark_secondary = 2131100117;
	public static int m3_sys_color_dark_secondary_container = 2131100118;
	public static int m3_sys_color_dark_surface = 2131100119;
	public static int m3_sys_color_dark_surface_bright = 2131100120;
	public static int m3_sys_color_dark_surface_container = 2131100121;
	public static int m3_sys_color_dark_surface_container_high = 2131100122;
	public static int m3_sys_color_dark_surface_container_highest = 2131100123;
	public static int m3_sys_color_dark_surface_container_low = 2131100124;
	public static int m3_sys_color_dark_surface_container_lowest = 2131100125;
	public static int m3_sys_color_dark_surface_dim = 2131100126;
	public static int m3_sys_color_dark_surface_variant = 2131100127;
	public static int m3_sys_color_dark_tertiary = 2131100128;
	public static int m3_sys_color_dark_tertiary_container = 2131100129;
	/**
	 * The dynamic dark block is the dark block moved up by 34, one step for each of the 34 entries
	 * above it. Adding or removing any suffix in only one block would break the match.
	 */
	public static int m3_sys_color_dynamic_dark_background = 2131100130;
	public static int m3_sys_color_dynamic_dark_error = 2131100131;
	public static int m3_sys_color_dynamic_dark_error_container = 2131100132;
	public static int m3_sys_color_dynamic_dark_inverse_on_surface = 2131100133;
	public static int m3_sys_color_dynamic_dark_inverse_primary = 2131100134;
	public static int m3_sys_color_dynamic_dark_inverse_surface = 2131100135;
	public static int m3_sys_color_dynamic_dark_on_background = 2131100136;
	public static int m3_sys_color_dynamic_dark_on_error = 2131100137;
	public static int m3_sys_color_dynamic_dark_on_error_container = 2131100138;
	public static int m3_sys_color_dynamic_dark_on_primary = 2131100139;
	public static int m3_sys_color_dynamic_dark_on_primary_container = 2131100140;
	public static int m3_sys_color_dynamic_dark_on_secondary = 2131100141;
	public static int m3_sys_color_dynamic_dark_on_secondary_container = 2131100142;
	public static int m3_sys_color_dynamic_dark_on_surface = 2131100143;
	public static int m3_sys_color_dynamic_dark_on_surface_variant = 2131100144;
	public static int m3_sys_color_dynamic_dark_on_tertiary = 2131100145;
	public static int m3_sys_color_dynamic_dark_on_tertiary_container = 2131100146;
	public static int m3_sys_color_dynamic_dark_outline = 2131100147;
	public static int m3_sys_color_dynamic_dark_outline_variant = 2131100148;
	public static int m3_sys_color_dynamic_dark_primary = 2131100149;
	public static int m3_sys_color_dynamic_dark_primary_container = 2131100150;
	public static int m3_sys_color_dynamic_dark_secondary = 2131100151;
	public static int m3_sys_color_dynamic_dark_secondary_container = 2131100152;
	public static int m3_sys_color_dynamic_dark_surface = 2131100153;
	public static int m3_sys_color_dynamic_dark_surface_bright = 2131100154;
	public static int m3_sys_color_dynamic_dark_surface_container = 2131100155;
	public static int m3_sys_color_dynamic_dark_surface_container_high = 2131100156;
	public static int m3_sys_color_dynamic_dark_surface_container_highest = 2131100157;
	public static int m3_sys_color_dynamic_dark_surface_container_low = 2131100158;
	public static int m3_sys_color_dynamic_dark_surface_container_lowest = 2131100159;
	public static int m3_sys_color_dynamic_dark_surface_dim = 2131100160;
	public static int m3_sys_color_dynamic_dark_surface_variant = 2131100161;
	public static int m3_sys_color_dynamic_dark_tertiary = 2131100162;
	public static int m3_sys_color_dynamic_dark_tertiary_container = 2131100163;
	/**
	 * The dynamic light block sits at dark plus 68, directly after the dynamic dark block. Its
	 * last entry, tertiary container at 2131100197, is followed by the dynamic fixed entries, not
	 * by the plain light block.
	 */
	public static int m3_sys_color_dynamic_light_background = 2131100164;
	public static int m3_sys_color_dynamic_light_error = 2131100165;
	public static int m3_sys_color_dynamic_light_error_container = 2131100166;
	public static int m3_sys_color_dynamic_light_inverse_on_surface = 2131100167;
	public static int m3_sys_color_dynamic_light_inverse_primary = 2131100168;
	public static int m3_sys_color_dynamic_light_inverse_surface = 2131100169;
	public static int m3_sys_color_dynamic_light_on_background = 2131100170;
	public static int m3_sys_color_dynamic_light_on_error = 2131100171;
	public static int m3_sys_color_dynamic_light_on_error_container = 2131100172;
	public static int m3_sys_color_dynamic_light_on_primary = 2131100173;
	public static int m3_sys_color_dynamic_light_on_primary_container = 2131100174;
	public static int m3_sys_color_dynamic_light_on_secondary = 2131100175;
	public static int m3_sys_color_dynamic_light_on_secondary_container = 2131100176;
	public static int m3_sys_color_dynamic_light_on_surface = 2131100177;
	public static int m3_sys_color_dynamic_light_on_surface_variant = 2131100178;
	public static int m3_sys_color_dynamic_light_on_tertiary = 2131100179;
	public static int m3_sys_color_dynamic_light_on_tertiary_container = 2131100180;
	public static int m3_sys_color_dynamic_light_outline = 2131100181;
	public static int m3_sys_color_dynamic_light_outline_variant = 2131100182;
	public static int m3_sys_color_dynamic_light_primary = 2131100183;
	public static int m3_sys_color_dynamic_light_primary_container = 2131100184;
	public static int m3_sys_color_dynamic_light_secondary = 2131100185;
	public static int m3_sys_color_dynamic_light_secondary_container = 2131100186;
	public static int m3_sys_color_dynamic_light_surface = 2131100187;
	public static int m3_sys_color_dynamic_light_surface_bright = 2131100188;
	public static int m3_sys_color_dynamic_light_surface_container = 2131100189;
	public static int m3_sys_color_dynamic_light_surface_container_high = 2131100190;
	public static int m3_sys_color_dynamic_light_surface_container_highest = 2131100191;
	public static int m3_sys_color_dynamic_light_surface_container_low = 2131100192;
	public static int m3_sys_color_dynamic_light_surface_container_lowest = 2131100193;
	public static int m3_sys_color_dynamic_light_surface_dim = 2131100194;
	public static int m3_sys_color_dynamic_light_surface_variant = 2131100195;
	public static int m3_sys_color_dynamic_light_tertiary = 2131100196;
	public static int m3_sys_color_dynamic_light_tertiary_container = 2131100197;
	/**
	 * Twelve dynamic fixed entries, 2131100198 to 2131100209, come before the plain light block
	 * because "dynamic_o" and "dynamic_p" sort after "dynamic_l" but the whole dynamic prefix
	 * sorts before "light." The on-colour names sort before primary, secondary and tertiary, so
	 * all six on-entries come first.
	 */
	public static int m3_sys_color_dynamic_on_primary_fixed = 2131100198;
	public static int m3_sys_color_dynamic_on_primary_fixed_variant = 2131100199;
	public static int m3_sys_color_dynamic_on_secondary_fixed = 2131100200;
	public static int m3_sys_color_dynamic_on_secondary_fixed_variant = 2131100201;
	public static int m3_sys_color_dynamic_on_tertiary_fixed = 2131100202;
	public static int m3_sys_color_dynamic_on_tertiary_fixed_variant = 2131100203;
	public static int m3_sys_color_dynamic_primary_fixed = 2131100204;
	public static int m3_sys_color_dynamic_primary_fixed_dim = 2131100205;
	public static int m3_sys_color_dynamic_secondary_fixed = 2131100206;
	public static int m3_sys_color_dynamic_secondary_fixed_dim = 2131100207;
	public static int m3_sys_color_dynamic_tertiary_fixed = 2131100208;
	public static int m3_sys_color_dynamic_tertiary_fixed_dim = 2131100209;
	/**
	 * The plain light block starts at 2131100210, so it sits 114 above the dark block. That gap
	 * covers 34 dynamic dark, 34 dynamic light and 12 dynamic fixed entries, which add up to 80.
	 * Together with the dark block's own 34 entries, the total is 114.
	 */
	public static int m3_sys_color_light_background = 2131100210;
	public static int m3_sys_color_light_error = 2131100211;
	public static int m3_sys_color_light_error_container = 2131100212;
	public static int m3_sys_color_light_inverse_on_surface = 2131100213;
	public static int m3_sys_color_light_inverse_primary = 2131100214;
	public static int m3_sys_color_light_inverse_surface = 2131100215;
	public static int m3_sys_color_light_on_background = 2131100216;
	public static int m3_sys_color_light_on_error = 2131100217;
	public static int m3_sys_color_light_on_error_container = 2131100218;
	public static int m3_sys_color_light_on_primary = 2131100219;
	public static int m3_sys_color_light_on_primary_container = 2131100220;
	public static int m3_sys_color_light_on_secondary = 2131100221;
	public static int m3_sys_color_light_on_secondary_container = 2131100222;
	public static int m3_sys_color_light_on_surface = 2131100223;
	public static int m3_sys_color_light_on_surface_variant = 2131100224;
	public static int m3_sys_color_light_on_tertiary = 2131100225;
	public static int m3_sys_color_light_on_tertiary_container = 2131100226;
	public static int m3_sys_color_light_outline = 2131100227;
	public static int m3_sys_color_light_outline_variant = 2131100228;
	public static int m3_sys_color_light_primary = 2131100229;
	public static int m3_sys_color_light_primary_container = 2131100230;
	public static int m3_sys_color_light_secondary = 2131100231;
	public static int m3_sys_color_light_secondary_container = 2131100232;
	public static int m3_sys_color_light_surface = 2131100233;
	public static int m3_sys_color_light_surface_bright = 2131100234;
	public static int m3_sys_color_light_surface_container = 2131100235;
	public static int m3_sys_color_light_surface_container_high = 2131100236;
	public static int m3_sys_color_light_surface_container_highest = 2131100237;
	public static int m3_sys_color_light_surface_container_low = 2131100238;
	public static int m3_sys_color_light_surface_container_lowest = 2131100239;
	public static int m3_sys_color_light_surface_dim = 2131100240;
	public static int m3_sys_color_light_surface_variant = 2131100241;
	public static int m3_sys_color_light_tertiary = 2131100242;
	public static int m3_sys_color_light_tertiary_container = 2131100243;
	/**
	 * The twelve plain fixed entries, 2131100244 to 2131100255, repeat the dynamic fixed suffixes,
	 * so each is 46 above its dynamic twin. For example, the dynamic on-primary-fixed is
	 * 2131100198 and the plain one is 2131100198 + 46 = 2131100244.
	 */
	public static int m3_sys_color_on_primary_fixed = 2131100244;
	public static int m3_sys_color_on_primary_fixed_variant = 2131100245;
	public static int m3_sys_color_on_secondary_fixed = 2131100246;
	public static int m3_sys_color_on_secondary_fixed_variant = 2131100247;
	public static int m3_sys_color_on_tertiary_fixed = 2131100248;
	public static int m3_sys_color_on_tertiary_fixed_variant = 2131100249;
	public static int m3_sys_color_primary_fixed = 2131100250;
	public static int m3_sys_color_primary_fixed_dim = 2131100251;
	public static int m3_sys_color_secondary_fixed = 2131100252;
	public static int m3_sys_color_secondary_fixed_dim = 2131100253;
	public static int m3_sys_color_tertiary_fixed = 2131100254;
	public static int m3_sys_color_tertiary_fixed_dim = 2131100255;
	/**
	 * Tab colours come in pairs where the secondary form directly follows the plain form. The icon
	 * colour is 2131100256 and the secondary icon colour is 2131100257, and the ripple and text
	 * pairs do the same.
	 */
	public static int m3_tabs_icon_color = 2131100256;
	public static int m3_tabs_icon_color_secondary = 2131100257;
	public static int m3_tabs_ripple_color = 2131100258;
	public static int m3_tabs_ripple_color_secondary = 2131100259;
	public static int m3_tabs_text_color = 2131100260;
	public static int m3_tabs_text_color_secondary = 2131100261;
	public static int m3_text_button_background_color_selector = 2131100262;
	public static int m3_text_button_foreground_color_selector = 2131100263;
	public static int m3_text_button_ripple_color_selector = 2131100264;
	public static int m3_textfield_filled_background_color = 2131100265;
	public static int m3_textfield_indicator_text_color = 2131100266;
	public static int m3_textfield_input_text_color = 2131100267;
	public static int m3_textfield_label_color = 2131100268;
	public static int m3_textfield_stroke_color = 2131100269;
	/**
	 * Ten time-picker entries, 2131100270 to 2131100279, ordered button, clock, display, secondary
	 * and time-input by name. The secondary text-button entries sit after every display entry.
	 */
	public static int m3_timepicker_button_background_color = 2131100270;
	public static int m3_timepicker_button_ripple_color = 2131100271;
	public static int m3_timepicker_button_text_color = 2131100272;
	public static int m3_timepicker_clock_text_color = 2131100273;
	public static int m3_timepicker_display_background_color = 2131100274;
	public static int m3_timepicker_display_ripple_color = 2131100275;
	public static int m3_timepicker_display_text_color = 2131100276;
	public static int m3_timepicker_secondary_text_button_ripple_color = 2131100277;
	public static int m3_timepicker_secondary_text_button_text_color = 2131100278;
	public static int m3_timepicker_time_input_stroke_color = 2131100279;
	public static int m3_tonal_button_ripple_color_selector = 2131100280;
	/**
	 * Colour names with numeric shades sort as text. In the grey set below, shade 50 at 2131100363
	 * lands between shade 300 and shade 600, and shade 100 comes first at 2131100361.
	 */
	public static int material_blue_grey_800 = 2131100281;
	public static int material_blue_grey_900 = 2131100282;
	public static int material_blue_grey_950 = 2131100283;
	public static int material_cursor_color = 2131100284;
	public static int material_deep_teal_200 = 2131100285;
	public static int material_deep_teal_500 = 2131100286;
	public static int material_divider_color = 2131100287;
	/**
	 * Four dark and four light dynamic error entries, 2131100288 to 2131100295. Each light entry
	 * is 4 above the dark entry with the same suffix, since both halves list error, error
	 * container, on error and on error container in that order.
	 */
	public static int material_dynamic_color_dark_error = 2131100288;
	public static int material_dynamic_color_dark_error_container = 2131100289;
	public static int material_dynamic_color_dark_on_error = 2131100290;
	public static int material_dynamic_color_dark_on_error_container = 2131100291;
	public static int material_dynamic_color_light_error = 2131100292;
	public static int material_dynamic_color_light_error_container = 2131100293;
	public static int material_dynamic_color_light_on_error = 2131100294;
	public static int material_dynamic_color_light_on_error_container = 2131100295;
	/**
	 * Unlike the m3 dynamic neutral block, this dynamic neutral set has only 13 tones, 2131100296
	 * to 2131100308. Like it, tone 100 sits third, after 0 and 10.
	 */
	public static int material_dynamic_neutral0 = 2131100296;
	public static int material_dynamic_neutral10 = 2131100297;
	public static int material_dynamic_neutral100 = 2131100298;
	public static int material_dynamic_neutral20 = 2131100299;
	public static int material_dynamic_neutral30 = 2131100300;
	public static int material_dynamic_neutral40 = 2131100301;
	public static int material_dynamic_neutral50 = 2131100302;
	public static int material_dynamic_neutral60 = 2131100303;
	public static int material_dynamic_neutral70 = 2131100304;
	public static int material_dynamic_neutral80 = 2131100305;
	public static int material_dynamic_neutral90 = 2131100306;
	public static int material_dynamic_neutral95 = 2131100307;
	public static int material_dynamic_neutral99 = 2131100308;
	public static int material_dynamic_neutral_variant0 = 2131100309;
	public static int material_dynamic_neutral_variant10 = 2131100310;
	public static int material_dynamic_neutral_variant100 = 2131100311;
	public static int material_dynamic_neutral_variant20 = 2131100312;
	public static int material_dynamic_neutral_variant30 = 2131100313;
	public static int material_dynamic_neutral_variant40 = 2131100314;
	public static int material_dynamic_neutral_variant50 = 2131100315;
	public static int material_dynamic_neutral_variant60 = 2131100316;
	public static int material_dynamic_neutral_variant70 = 2131100317;
	public static int material_dynamic_neutral_variant80 = 2131100318;
	public static int material_dynamic_neutral_variant90 = 2131100319;
	public static int material_dynamic_neutral_variant95 = 2131100320;
	public static int material_dynamic_neutral_variant99 = 2131100321;
	/**
	 * Primary, secondary and tertiary each take 13 values here, so the same tone is 13 apart
	 * between neighbouring blocks. Primary40 is 2131100327, secondary40 is 2131100340 and
	 * tertiary40 is 2131100353.
	 */
	public static int material_dynamic_primary0 = 2131100322;
	public static int material_dynamic_primary10 = 2131100323;
	public static int material_dynamic_primary100 = 2131100324;
	public static int material_dynamic_primary20 = 2131100325;
	public static int material_dynamic_primary30 = 2131100326;
	public static int material_dynamic_primary40 = 2131100327;
	public static int material_dynamic_primary50 = 2131100328;
	public static int material_dynamic_primary60 = 2131100329;
	public static int material_dynamic_primary70 = 2131100330;
	public static int material_dynamic_primary80 = 2131100331;
	public static int material_dynamic_primary90 = 2131100332;
	public static int material_dynamic_primary95 = 2131100333;
	public static int material_dynamic_primary99 = 2131100334;
	public static int material_dynamic_secondary0 = 2131100335;
	public static int material_dynamic_secondary10 = 2131100336;
	public static int material_dynamic_secondary100 = 2131100337;
	public static int material_dynamic_secondary20 = 2131100338;
	public static int material_dynamic_secondary30 = 2131100339;
	public static int material_dynamic_secondary40 = 2131100340;
	public static int material_dynamic_secondary50 = 2131100341;
	public static int material_dynamic_secondary60 = 2131100342;
	public static int material_dynamic_secondary70 = 2131100343;
	public static int material_dynamic_secondary80 = 2131100344;
	public static int material_dynamic_secondary90 = 2131100345;
	public static int material_dynamic_secondary95 = 2131100346;
	public static int material_dynamic_secondary99 = 2131100347;
	public static int material_dynamic_tertiary0 = 2131100348;
	public static int material_dynamic_tertiary10 = 2131100349;
	public static int material_dynamic_tertiary100 = 2131100350;
	public static int material_dynamic_tertiary20 = 2131100351;
	public static int material_dynamic_tertiary30 = 2131100352;
	public static int material_dynamic_tertiary40 = 2131100353;
	public static int material_dynamic_tertiary50 = 2131100354;
	public static int material_dynamic_tertiary60 = 2131100355;
	public static int material_dynamic_tertiary70 = 2131100356;
	public static int material_dynamic_tertiary80 = 2131100357;
	public static int material_dynamic_tertiary90 = 2131100358;
	public static int material_dynamic_tertiary95 = 2131100359;
	public static int material_dynamic_tertiary99 = 2131100360;
	public static int material_grey_100 = 2131100361;
	public static int material_grey_300 = 2131100362;
	public static int material_grey_50 = 2131100363;
	public static int material_grey_600 = 2131100364;
	public static int material_grey_800 = 2131100365;
	public static int material_grey_850 = 2131100366;
	public static int material_grey_900 = 2131100367;
	/**
	 * Four harmonized error entries, 2131100368 to 2131100371, using the same suffix order as the
	 * dynamic error sets above them.
	 */
	public static int material_harmonized_color_error = 2131100368;
	public static int material_harmonized_color_error_container = 2131100369;
	public static int material_harmonized_color_on_error = 2131100370;
	public static int material_harmonized_color_on_error_container = 2131100371;
	public static int material_on_background_disabled = 2131100372;
	public static int material_on_background_emphasis_high_type = 2131100373;
	public static int material_on_background_emphasis_medium = 2131100374;
	public static int material_on_primary_disabled = 2131100375;
	public static int material_on_primary_emphasis_high_type = 2131100376;
	public static int material_on_primary_emphasis_medium = 2131100377;
	public static int material_on_surface_disabled = 2131100378;
	public static int material_on_surface_emphasis_high_type = 2131100379;
	public static int material_on_surface_emphasis_medium = 2131100380;
	public static int material_on_surface_stroke = 2131100381;
	/**
	 * The double underscore is part of the name as written. An underscore sorts before lower-case
	 * letters, so these two highlighted-text entries, at 2131100382 and 2131100383, come ahead of
	 * every entry whose next word is "color."
	 */
	public static int material_personalized__highlighted_text = 2131100382;
	public static int material_personalized__highlighted_text_inverse = 2131100383;
	/**
	 * Fifty-two personalized entries run from 2131100382 to 2131100433. The hint and disable-only
	 * names at the end sort after "color," so they sit at 2131100430 to 2131100433, apart from the
	 * color-named entries they resemble.
	 */
	public static int material_personalized_color_background = 2131100384;
	public static int material_personalized_color_control_activated = 2131100385;
	public static int material_personalized_color_control_highlight = 2131100386;
	public static int material_personalized_color_control_normal = 2131100387;
	public static int material_personalized_color_error = 2131100388;
	public static int material_personalized_color_error_container = 2131100389;
	public static int material_personalized_color_on_background = 2131100390;
	public static int material_personalized_color_on_error = 2131100391;
	public static int material_personalized_color_on_error_container = 2131100392;
	public static int material_personalized_color_on_primary = 2131100393;
	public static int material_personalized_color_on_primary_container = 2131100394;
	public static int material_personalized_color_on_secondary = 2131100395;
	public static int material_personalized_color_on_secondary_container = 2131100396;
	public static int material_personalized_color_on_surface = 2131100397;
	public static int material_personalized_color_on_surface_inverse = 2131100398;
	public static int material_personalized_color_on_surface_variant = 2131100399;
	public static int material_personalized_color_on_tertiary = 2131100400;
	public static int material_personalized_color_on_tertiary_container = 2131100401;
	public static int material_personalized_color_outline = 2131100402;
	public static int material_personalized_color_outline_variant = 2131100403;
	public static int material_personalized_color_primary = 2131100404;
	public static int material_personalized_color_primary_container = 2131100405;
	public static int material_personalized_color_primary_inverse = 2131100406;
	public static int material_personalized_color_primary_text = 2131100407;
	public static int material_personalized_color_primary_text_inverse = 2131100408;
	public static int material_personalized_color_secondary = 2131100409;
	public static int material_personalized_color_secondary_container = 2131100410;
	public static int material_personalized_color_secondary_text = 2131100411;
	public static int material_personalized_color_secondary_text_inverse = 2131100412;
	public static int material_personalized_color_surface = 2131100413;
	public static int material_personalized_color_surface_bright = 2131100414;
	public static int material_personalized_color_surface_container = 2131100415;
	public static int material_personalized_color_surface_container_high = 2131100416;
	public static int material_personalized_color_surface_container_highest = 2131100417;
	public static int material_personalized_color_surface_container_low = 2131100418;
	public static int material_personalized_color_surface_container_lowest = 2131100419;
	public static int material_personalized_color_surface_dim = 2131100420;
	public static int material_personalized_color_surface_inverse = 2131100421;
	public static int material_personalized_color_surface_variant = 2131100422;
	public static int material_personalized_color_tertiary = 2131100423;
	public static int material_personalized_color_tertiary_container = 2131100424;
	public static int material_personalized_color_text_hint_foreground_inverse = 2131100425;
	public static int material_personalized_color_text_primary_inverse = 2131100426;
	public static int material_personalized_color_text_primary_inverse_disable_only = 2131100427;
	public static int material_personalized_color_text_secondary_and_tertiary_inverse = 2131100428;
	public static int material_personalized_color_text_secondary_and_tertiary_inverse_disabled = 2131100429;
	public static int material_personalized_hint_foreground = 2131100430;
	public static int material_personalized_hint_foreground_inverse = 2131100431;
	public static int material_personalized_primary_inverse_text_disable_only = 2131100432;
	public static int material_personalized_primary_text_disable_only = 2131100433;
	public static int material_slider_active_tick_marks_color = 2131100434;
	public static int material_slider_active_track_color = 2131100435;
	public static int material_slider_halo_color = 2131100436;
	public static int material_slider_inactive_tick_marks_color = 2131100437;
	public static int material_slider_inactive_track_color = 2131100438;
	public static int material_slider_thumb_color = 2131100439;
	/**
	 * The last time-picker entry, the mode-button tint at 2131100444, ends the 600-field unbroken
	 * run that began at 2131099845.
	 */
	public static int material_timepicker_button_background = 2131100440;
	public static int material_timepicker_button_stroke = 2131100441;
	public static int material_timepicker_clock_text_color = 2131100442;
	public static int material_timepicker_clockface = 2131100443;
	public static int material_timepicker_modebutton_tint = 2131100444;
	/**
	 * The largest gap in the table. This value is 124 above the previous field's 2131100444, so
	 * the 123 numbers from 2131100445 to 2131100567 have no field. The nine entries here run from
	 * 2131100568 to 2131100576.
	 */
	public static int mn_exit_border = 2131100568;
	public static int mn_exit_border_extra = 2131100569;
	public static int mn_exit_leave_btn_bg = 2131100570;
	public static int mn_exit_native_bg = 2131100571;
	public static int mn_exit_top_bar_bg = 2131100572;
	public static int mn_rate_border = 2131100573;
	public static int mn_rate_rate_btn_bg = 2131100574;
	public static int mn_rate_text = 2131100575;
	public static int mn_rate_top_bar_bg = 2131100576;
	/**
	 * Fifty-five entries, 2131100577 to 2131100631, follow without a gap straight after the
	 * previous group. Within them, moving down k fields adds exactly k.
	 */
	public static int mtrl_btn_bg_color_selector = 2131100577;
	public static int mtrl_btn_ripple_color = 2131100578;
	public static int mtrl_btn_stroke_color_selector = 2131100579;
	public static int mtrl_btn_text_btn_bg_color_selector = 2131100580;
	public static int mtrl_btn_text_btn_ripple_color = 2131100581;
	public static int mtrl_btn_text_color_disabled = 2131100582;
	public static int mtrl_btn_text_color_selector = 2131100583;
	public static int mtrl_btn_transparent_bg_color = 2131100584;
	public static int mtrl_calendar_item_stroke_color = 2131100585;
	public static int mtrl_calendar_selected_range = 2131100586;
	public static int mtrl_card_view_foreground = 2131100587;
	public static int mtrl_card_view_ripple = 2131100588;
	public static int mtrl_chip_background_color = 2131100589;
	public static int mtrl_chip_close_icon_tint = 2131100590;
	public static int mtrl_chip_surface_color = 2131100591;
	public static int mtrl_chip_text_color = 2131100592;
	public static int mtrl_choice_chip_background_color = 2131100593;
	public static int mtrl_choice_chip_ripple_color = 2131100594;
	public static int mtrl_choice_chip_text_color = 2131100595;
	public static int mtrl_error = 2131100596;
	public static int mtrl_fab_bg_color_selector = 2131100597;
	public static int mtrl_fab_icon_text_color_selector = 2131100598;
	public static int mtrl_fab_ripple_color = 2131100599;
	public static int mtrl_filled_background_color = 2131100600;
	public static int mtrl_filled_icon_tint = 2131100601;
	public static int mtrl_filled_stroke_color = 2131100602;
	public static int mtrl_indicator_text_color = 2131100603;
	public static int mtrl_navigation_bar_colored_item_tint = 2131100604;
	public static int mtrl_navigation_bar_colored_ripple_color = 2131100605;
	public static int mtrl_navigation_bar_item_tint = 2131100606;
	public static int mtrl_navigation_bar_ripple_color = 2131100607;
	public static int mtrl_navigation_item_background_color = 2131100608;
	public static int mtrl_navigation_item_icon_tint = 2131100609;
	public static int mtrl_navigation_item_text_color = 2131100610;
	public static int mtrl_on_primary_text_btn_text_color_selector = 2131100611;
	public static int mtrl_on_surface_ripple_color = 2131100612;
	public static int mtrl_outlined_icon_tint = 2131100613;
	public static int mtrl_outlined_stroke_color = 2131100614;
	public static int mtrl_popupmenu_overlay_color = 2131100615;
	public static int mtrl_scrim_color = 2131100616;
	public static int mtrl_switch_thumb_icon_tint = 2131100617;
	public static int mtrl_switch_thumb_tint = 2131100618;
	public static int mtrl_switch_track_decoration_tint = 2131100619;
	public static int mtrl_switch_track_tint = 2131100620;
	public static int mtrl_tabs_colored_ripple_color = 2131100621;
	public static int mtrl_tabs_icon_color_selector = 2131100622;
	public static int mtrl_tabs_icon_color_selector_colored = 2131100623;
	public static int mtrl_tabs_legacy_text_color_selector = 2131100624;
	public static int mtrl_tabs_ripple_color = 2131100625;
	public static int mtrl_text_btn_text_color_selector = 2131100626;
	public static int mtrl_textinput_default_box_stroke_color = 2131100627;
	public static int mtrl_textinput_disabled_color = 2131100628;
	public static int mtrl_textinput_filled_box_default_background_color = 2131100629;
	public static int mtrl_textinput_focused_box_stroke_color = 2131100630;
	public static int mtrl_textinput_hovered_box_stroke_color = 2131100631;
	/**
	 * Gap of one: 2131100632 is unused. This entry, at 2131100633, is unrelated by value to
	 * dark_nav_bar at 2131099754 because their names start with different letters.
	 */
	public static int nav_bar = 2131100633;
	public static int notification_action_color_filter = 2131100634;
	public static int notification_icon_bg_color = 2131100635;
	/**
	 * Gap of one: 2131100636 is unused between the notification entries, which end at 2131100635,
	 * and this divider at 2131100637.
	 */
	public static int opensource_divider = 2131100637;
	public static int primary_dark_material_dark = 2131100638;
	public static int primary_dark_material_light = 2131100639;
	public static int primary_material_dark = 2131100640;
	public static int primary_material_light = 2131100641;
	public static int primary_text_default_material_dark = 2131100642;
	public static int primary_text_default_material_light = 2131100643;
	public static int primary_text_disabled_material_dark = 2131100644;
	public static int primary_text_disabled_material_light = 2131100645;
	/**
	 * Gap of three. 2131100646, 2131100647 and 2131100648 are unused after the disabled-text
	 * entries end at 2131100645, and these three entries take 2131100649 to 2131100651.
	 */
	public static int qw_cmn_ad_action_button_bg = 2131100649;
	public static int qw_cmn_attribution_bg = 2131100650;
	public static int qw_cmn_native_bg = 2131100651;
	/**
	 * Gap of one: 2131100652 is unused before the ripple pair at 2131100653 and 2131100654.
	 */
	public static int ripple_material_dark = 2131100653;
	public static int ripple_material_light = 2131100654;
	public static int secondary_text_default_material_dark = 2131100655;
	public static int secondary_text_default_material_light = 2131100656;
	public static int secondary_text_disabled_material_dark = 2131100657;
	public static int secondary_text_disabled_material_light = 2131100658;
	/**
	 * Gap of two: 2131100659 and 2131100660 are unused. The six switch-thumb entries that follow
	 * order disabled, plain and normal by name, with dark before light in each pair.
	 */
	public static int switch_thumb_disabled_material_dark = 2131100661;
	public static int switch_thumb_disabled_material_light = 2131100662;
	public static int switch_thumb_material_dark = 2131100663;
	public static int switch_thumb_material_light = 2131100664;
	public static int switch_thumb_normal_material_dark = 2131100665;
	public static int switch_thumb_normal_material_light = 2131100666;
	/**
	 * Gap of two, 2131100667 and 2131100668, before the last pair. The light tooltip entry,
	 * 2131100670, is the highest value in the table, leaving 2147483647 - 2131100670 = 16382977
	 * below the int limit. Since the values never repeat, a map from value back to name is
	 * one-to-one, but only while nothing assigns to these non-final fields.
	 */
	public static int tooltip_background_dark = 2131100669;
	public static int tooltip_background_light = 2131100670;
}
