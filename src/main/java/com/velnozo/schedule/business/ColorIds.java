/*
 * Holds a flat table of public static final int constants under color-style names, with no
 * methods. Every value shares the upper half 0x7f0c. Most are constant expressions, which the
 * compiler copies into any class that reads them. Three fields, light_blue, light_blue_daker and
 * toolbarColor, are blank finals assigned in the static block, so their values are read at run
 * time once ColorIds is initialized. Fields are ordered by name, not by value.
 */
package com.velnozo.schedule.business;

public final class ColorIds {
	/**
	 * Each name ending in _dark has a _light twin whose value is one higher, as 0x7f0c01aa and
	 * 0x7f0c01ab show here.
	 */
	public static final int abc_background_cache_hint_selector_material_dark=
		0x7f0c01aa;
	public static final int abc_background_cache_hint_selector_material_light=
		0x7f0c01ab;
	public static final int abc_color_highlight_material=
		0x7f0c01ac;
	/**
	 * Value order does not follow name order: 0x7f0c0000 sits among entries near 0x7f0c01aa, so a
	 * field's position says nothing about its value.
	 */
	public static final int abc_input_method_navigation_guard=
		0x7f0c0000;
	public static final int abc_primary_text_disable_only_material_dark=
		0x7f0c01ad;
	public static final int abc_primary_text_disable_only_material_light=
		0x7f0c01ae;
	public static final int abc_primary_text_material_dark=
		0x7f0c01af;
	public static final int abc_primary_text_material_light=
		0x7f0c01b0;
	public static final int abc_search_url_text=
		0x7f0c01b1;
	public static final int abc_search_url_text_normal=
		0x7f0c0001;
	public static final int abc_search_url_text_pressed=
		0x7f0c0002;
	public static final int abc_search_url_text_selected=
		0x7f0c0003;
	public static final int abc_secondary_text_material_dark=
		0x7f0c01b2;
	public static final int abc_secondary_text_material_light=
		0x7f0c01b3;
	public static final int accent_material_dark=
		0x7f0c0005;
	public static final int accent_material_light=
		0x7f0c0006;
	public static final int background_floating_material_dark=
		0x7f0c0015;
	public static final int background_floating_material_light=
		0x7f0c0016;
	public static final int background_material_dark=
		0x7f0c0017;
	public static final int background_material_light=
		0x7f0c0018;
	public static final int bright_foreground_disabled_material_dark=
		0x7f0c001d;
	public static final int bright_foreground_disabled_material_light=
		0x7f0c001e;
	public static final int bright_foreground_inverse_material_dark=
		0x7f0c001f;
	public static final int bright_foreground_inverse_material_light=
		0x7f0c0020;
	public static final int bright_foreground_material_dark=
		0x7f0c0021;
	public static final int bright_foreground_material_light=
		0x7f0c0022;
	public static final int button_material_dark=
		0x7f0c0023;
	public static final int button_material_light=
		0x7f0c0024;
	/**
	 * This pair and the one after it also differ by one, though their names do not follow the
	 * _dark/_light suffix rule.
	 */
	public static final int cardview_dark_background=
		0x7f0c0025;
	public static final int cardview_light_background=
		0x7f0c0026;
	public static final int cardview_shadow_end_color=
		0x7f0c0027;
	public static final int cardview_shadow_start_color=
		0x7f0c0028;
	public static final int chglib_background_default_divider_color=
		0x7f0c0029;
	public static final int chglib_material_background_default_divider_color=
		0x7f0c002a;
	public static final int chglib_material_color_text_1=
		0x7f0c002b;
	public static final int chglib_material_color_text_2=
		0x7f0c002c;
	public static final int chglib_material_color_text_3=
		0x7f0c002d;
	public static final int design_fab_shadow_end_color=
		0x7f0c003b;
	public static final int design_fab_shadow_mid_color=
		0x7f0c003c;
	public static final int design_fab_shadow_start_color=
		0x7f0c003d;
	public static final int design_fab_stroke_end_inner_color=
		0x7f0c003e;
	public static final int design_fab_stroke_end_outer_color=
		0x7f0c003f;
	public static final int design_fab_stroke_top_inner_color=
		0x7f0c0040;
	public static final int design_fab_stroke_top_outer_color=
		0x7f0c0041;
	public static final int design_snackbar_background_color=
		0x7f0c0042;
	public static final int design_textinput_error_color=
		0x7f0c0043;
	public static final int dim_foreground_disabled_material_dark=
		0x7f0c0044;
	public static final int dim_foreground_disabled_material_light=
		0x7f0c0045;
	public static final int dim_foreground_material_dark=
		0x7f0c0046;
	public static final int dim_foreground_material_light=
		0x7f0c0047;
	public static final int foreground_material_dark=
		0x7f0c0049;
	public static final int foreground_material_light=
		0x7f0c004a;
	public static final int highlighted_text_material_dark=
		0x7f0c004e;
	public static final int highlighted_text_material_light=
		0x7f0c004f;
	public static final int hint_foreground_material_dark=
		0x7f0c0050;
	public static final int hint_foreground_material_light=
		0x7f0c0051;
	public static final int index_text_color=
		0x7f0c0052;
	/**
	 * Blank final with no initializer here; the static block must assign it exactly once or the
	 * class does not compile. Because it is not a constant variable, it cannot serve as a switch
	 * case label, and readers get it through a field read rather than an inlined literal.
	 */
	public static final int light_blue;
	public static final int light_blue_alpha=
		0x7f0c0055;
	/**
	 * Also a blank final set in the static block; its value 0x7f0c0056 keeps the run light_blue to
	 * light_gray contiguous from 0x7f0c0054 to 0x7f0c0057.
	 */
	public static final int light_blue_daker;
	public static final int light_gray=
		0x7f0c0057;
	public static final int material_blue_grey_800=
		0x7f0c0059;
	public static final int material_blue_grey_900=
		0x7f0c005a;
	public static final int material_blue_grey_950=
		0x7f0c005b;
	public static final int material_deep_teal_200=
		0x7f0c005c;
	public static final int material_deep_teal_500=
		0x7f0c005d;
	public static final int material_grey_100=
		0x7f0c0076;
	public static final int material_grey_300=
		0x7f0c0077;
	public static final int material_grey_50=
		0x7f0c0078;
	public static final int material_grey_600=
		0x7f0c0079;
	public static final int material_grey_800=
		0x7f0c007a;
	public static final int material_grey_850=
		0x7f0c007b;
	public static final int material_grey_900=
		0x7f0c007c;
	public static final int primary_dark_material_dark=
		0x7f0c0191;
	public static final int primary_dark_material_light=
		0x7f0c0192;
	public static final int primary_material_dark=
		0x7f0c0194;
	public static final int primary_material_light=
		0x7f0c0195;
	public static final int primary_text_default_material_dark=
		0x7f0c0196;
	public static final int primary_text_default_material_light=
		0x7f0c0197;
	public static final int primary_text_disabled_material_dark=
		0x7f0c0198;
	public static final int primary_text_disabled_material_light=
		0x7f0c0199;
	public static final int ripple_material_dark=
		0x7f0c019b;
	public static final int ripple_material_light=
		0x7f0c019c;
	public static final int secondary_text_default_material_dark=
		0x7f0c019e;
	public static final int secondary_text_default_material_light=
		0x7f0c019f;
	public static final int secondary_text_disabled_material_dark=
		0x7f0c01a0;
	public static final int secondary_text_disabled_material_light=
		0x7f0c01a1;
	public static final int switch_thumb_disabled_material_dark=
		0x7f0c01a2;
	public static final int switch_thumb_disabled_material_light=
		0x7f0c01a3;
	/**
	 * This pair sits at 0x7f0c01b5 and 0x7f0c01b6, away from the other switch_thumb values at
	 * 0x7f0c01a2 to 0x7f0c01a5, yet it still follows the dark-to-light plus-one rule.
	 */
	public static final int switch_thumb_material_dark=
		0x7f0c01b5;
	public static final int switch_thumb_material_light=
		0x7f0c01b6;
	public static final int switch_thumb_normal_material_dark=
		0x7f0c01a4;
	public static final int switch_thumb_normal_material_light=
		0x7f0c01a5;
	/**
	 * Third blank final; like the other two, it is set only in the static block below.
	 */
	public static final int toolbarColor;

	static {
		// Runs once when ColorIds is initialized, and a read of any of these three fields from
		// another class triggers that first; all other fields need no code here because their
		// initializers are constants.
		light_blue=
			0x7f0c0054;
		light_blue_daker=
			0x7f0c0056;
		toolbarColor=
			0x7f0c01a8;
	}
}
