/*
 * Holds a flat table of public static final int constants under dimension-style names, with no
 * methods. Every value shares the upper half 0x7f09. All but two are constant expressions that the
 * compiler inlines into the classes that read them. class_height and week_width are blank finals
 * assigned in the static block at class initialization, so they are read at run time and cannot be
 * used where a compile-time constant is required, such as a switch case label. Fields are ordered
 * by name; values are not.
 */
package com.velnozo.schedule.business;

public final class DimenIds {
	/**
	 * Values jump around within the table: this one is 0x7f090010 while the next is 0x7f090001, so
	 * no field's value can be inferred from its neighbours.
	 */
	public static final int abc_action_bar_content_inset_material=
		0x7f090010;
	public static final int abc_action_bar_default_height_material=
		0x7f090001;
	/**
	 * The padding end/start pair takes consecutive values 0x7f090011 and 0x7f090012, matching the
	 * name order of end before start.
	 */
	public static final int abc_action_bar_default_padding_end_material=
		0x7f090011;
	public static final int abc_action_bar_default_padding_start_material=
		0x7f090012;
	public static final int abc_action_bar_icon_vertical_padding_material=
		0x7f09001f;
	public static final int abc_action_bar_overflow_padding_end_material=
		0x7f090020;
	public static final int abc_action_bar_overflow_padding_start_material=
		0x7f090021;
	public static final int abc_action_bar_progress_bar_size=
		0x7f090002;
	public static final int abc_action_bar_stacked_max_height=
		0x7f090022;
	public static final int abc_action_bar_stacked_tab_max_width=
		0x7f090023;
	public static final int abc_action_bar_subtitle_bottom_margin_material=
		0x7f090024;
	public static final int abc_action_bar_subtitle_top_margin_material=
		0x7f090025;
	public static final int abc_action_button_min_height_material=
		0x7f090026;
	public static final int abc_action_button_min_width_material=
		0x7f090027;
	public static final int abc_action_button_min_width_overflow_material=
		0x7f090028;
	/**
	 * Holds the lowest value in the table, 0x7f090000, yet sits mid-list because the ordering is
	 * by name.
	 */
	public static final int abc_alert_dialog_button_bar_height=
		0x7f090000;
	public static final int abc_button_inset_horizontal_material=
		0x7f090029;
	public static final int abc_button_inset_vertical_material=
		0x7f09002a;
	public static final int abc_button_padding_horizontal_material=
		0x7f09002b;
	public static final int abc_button_padding_vertical_material=
		0x7f09002c;
	public static final int abc_config_prefDialogWidth=
		0x7f090006;
	public static final int abc_control_corner_material=
		0x7f09002d;
	public static final int abc_control_inset_material=
		0x7f09002e;
	public static final int abc_control_padding_material=
		0x7f09002f;
	public static final int abc_dialog_list_padding_vertical_material=
		0x7f090030;
	/**
	 * The major and minor widths take consecutive values, 0x7f09000b and 0x7f09000c.
	 */
	public static final int abc_dialog_min_width_major=
		0x7f09000b;
	public static final int abc_dialog_min_width_minor=
		0x7f09000c;
	public static final int abc_dialog_padding_material=
		0x7f090031;
	public static final int abc_dialog_padding_top_material=
		0x7f090032;
	/**
	 * This dark/light pair is one apart, 0x7f090033 then 0x7f090034, as is the unprefixed
	 * disabled_alpha pair at 0x7f090074 and 0x7f090075.
	 */
	public static final int abc_disabled_alpha_material_dark=
		0x7f090033;
	public static final int abc_disabled_alpha_material_light=
		0x7f090034;
	public static final int abc_dropdownitem_icon_width=
		0x7f090035;
	public static final int abc_dropdownitem_text_padding_left=
		0x7f090036;
	public static final int abc_dropdownitem_text_padding_right=
		0x7f090037;
	public static final int abc_edit_text_inset_bottom_material=
		0x7f090038;
	public static final int abc_edit_text_inset_horizontal_material=
		0x7f090039;
	public static final int abc_edit_text_inset_top_material=
		0x7f09003a;
	public static final int abc_floating_window_z=
		0x7f09003b;
	public static final int abc_list_item_padding_horizontal_material=
		0x7f09003c;
	public static final int abc_panel_menu_list_width=
		0x7f09003d;
	public static final int abc_search_view_preferred_width=
		0x7f09003e;
	public static final int abc_search_view_text_min_width=
		0x7f09000d;
	public static final int abc_switch_padding=
		0x7f09001b;
	/**
	 * The text size constants run from 0x7f090042 to 0x7f090050 in name order, except the two
	 * _toolbar variants, which take 0x7f090003 and 0x7f090004.
	 */
	public static final int abc_text_size_body_1_material=
		0x7f090042;
	public static final int abc_text_size_body_2_material=
		0x7f090043;
	public static final int abc_text_size_button_material=
		0x7f090044;
	public static final int abc_text_size_caption_material=
		0x7f090045;
	public static final int abc_text_size_display_1_material=
		0x7f090046;
	public static final int abc_text_size_display_2_material=
		0x7f090047;
	public static final int abc_text_size_display_3_material=
		0x7f090048;
	public static final int abc_text_size_display_4_material=
		0x7f090049;
	public static final int abc_text_size_headline_material=
		0x7f09004a;
	public static final int abc_text_size_large_material=
		0x7f09004b;
	public static final int abc_text_size_medium_material=
		0x7f09004c;
	public static final int abc_text_size_menu_material=
		0x7f09004d;
	public static final int abc_text_size_small_material=
		0x7f09004e;
	public static final int abc_text_size_subhead_material=
		0x7f09004f;
	public static final int abc_text_size_subtitle_material_toolbar=
		0x7f090003;
	public static final int abc_text_size_title_material=
		0x7f090050;
	public static final int abc_text_size_title_material_toolbar=
		0x7f090004;
	public static final int activity_horizontal_margin=
		0x7f09001e;
	public static final int activity_vertical_margin=
		0x7f090051;
	public static final int card_margin=
		0x7f090053;
	public static final int cardview_compat_inset_shadow=
		0x7f090054;
	public static final int cardview_default_elevation=
		0x7f090055;
	public static final int cardview_default_radius=
		0x7f090056;
	/**
	 * The chglib keyline and minHeight values, 0x7f09000e and 0x7f09000f, sit in the low block,
	 * while the two chglib font sizes use 0x7f090057 and 0x7f090058.
	 */
	public static final int chglib_material_keyline1=
		0x7f09000e;
	public static final int chglib_material_list_fontsize=
		0x7f090057;
	public static final int chglib_material_list_suheader_fontsize=
		0x7f090058;
	public static final int chglib_material_minHeight=
		0x7f09000f;
	/**
	 * Blank final, declared without a value and assigned once in the static block; a second
	 * assignment, or none, would not compile. Its value 0x7f090059 comes right after the chglib
	 * font size entries.
	 */
	public static final int class_height;
	public static final int design_appbar_elevation=
		0x7f090062;
	public static final int design_fab_border_width=
		0x7f090063;
	public static final int design_fab_content_size=
		0x7f090064;
	public static final int design_fab_elevation=
		0x7f090065;
	/**
	 * The mini and normal sizes are consecutive, 0x7f090066 and 0x7f090067.
	 */
	public static final int design_fab_size_mini=
		0x7f090066;
	public static final int design_fab_size_normal=
		0x7f090067;
	public static final int design_fab_translation_z_pressed=
		0x7f090068;
	public static final int design_navigation_elevation=
		0x7f090069;
	public static final int design_navigation_icon_padding=
		0x7f09006a;
	public static final int design_navigation_icon_size=
		0x7f09006b;
	public static final int design_navigation_max_width=
		0x7f09006c;
	public static final int design_navigation_padding_bottom=
		0x7f09006d;
	public static final int design_navigation_padding_top_default=
		0x7f09001d;
	public static final int design_navigation_separator_vertical_padding=
		0x7f09006e;
	public static final int design_snackbar_action_inline_max_width=
		0x7f090013;
	public static final int design_snackbar_background_corner_radius=
		0x7f090014;
	public static final int design_snackbar_elevation=
		0x7f09006f;
	public static final int design_snackbar_extra_spacing_horizontal=
		0x7f090015;
	/**
	 * The snackbar max and min widths are consecutive here, 0x7f090016 and 0x7f090017, but the tab
	 * max/min pair below is not: 0x7f090073 against 0x7f090019.
	 */
	public static final int design_snackbar_max_width=
		0x7f090016;
	public static final int design_snackbar_min_width=
		0x7f090017;
	public static final int design_snackbar_padding_horizontal=
		0x7f090070;
	public static final int design_snackbar_padding_vertical=
		0x7f090071;
	public static final int design_snackbar_padding_vertical_2lines=
		0x7f090018;
	public static final int design_snackbar_text_size=
		0x7f090072;
	public static final int design_tab_max_width=
		0x7f090073;
	public static final int design_tab_min_width=
		0x7f090019;
	public static final int disabled_alpha_material_dark=
		0x7f090074;
	public static final int disabled_alpha_material_light=
		0x7f090075;
	public static final int fab_margin=
		0x7f090077;
	/**
	 * The colored, dark and light alpha values run consecutively from 0x7f09007e to 0x7f090080.
	 */
	public static final int highlight_alpha_material_colored=
		0x7f09007e;
	public static final int highlight_alpha_material_dark=
		0x7f09007f;
	public static final int highlight_alpha_material_light=
		0x7f090080;
	public static final int item_touch_helper_max_drag_scroll_per_frame=
		0x7f090085;
	public static final int listPreferredItemHeightSmall=
		0x7f090087;
	public static final int navigation_drawer_width=
		0x7f0900b2;
	/**
	 * The icon height and width are consecutive, 0x7f0900b3 and 0x7f0900b4.
	 */
	public static final int notification_large_icon_height=
		0x7f0900b3;
	public static final int notification_large_icon_width=
		0x7f0900b4;
	public static final int notification_subtext_size=
		0x7f0900b5;
	/**
	 * Second blank final, set in the static block to 0x7f0900b9, the highest value in the table.
	 */
	public static final int week_width;

	static {
		// Runs once at class initialization and is the only place these two fields get their
		// values; reading either field from another class triggers this initialization first.
		class_height=
			0x7f090059;
		week_width=
			0x7f0900b9;
	}
}
