/*
 * Builds the app's five color themes in code. Each is a ColorTheme whose public fields set the
 * main, background, card, today, week, border and text colors, plus a dark flag. getThemes
 * assembles them in a fixed order, two defined inline and three through the create methods, which
 * can also be called alone for a single theme.
 */
package com.velnozo.schedule.pro.utils;

import android.content.Context;
import android.graphics.Color;

import com.velnozo.schedule.business.settings.ColorTheme;
import com.velnozo.schedule.pro.R;

import java.util.ArrayList;
import java.util.List;

public class ThemeProvider {

    /**
     * Builds new ColorTheme objects on each call, in the order start, light, gray, orange, dark.
     */
    public static List<ColorTheme> getThemes(Context context) {
        List<ColorTheme> colorThemes = new ArrayList<>();
        ColorTheme start = new ColorTheme();
        start.name = context.getResources().getString(R.string.theme_start);
        // Color.argb with these bytes equals 0xFF00C4AB, the same value as borderColor below.
        start.mainColor = Color.argb(0xFF, 0x00, 0xC4, 0xAB);
        start.homeBgColor = 0xFFFFFFFF;
        start.cardBgColor = 0xFFC1F3EB;
        // todayColor and weekColor share the lighter 0xFF95F8EB.
        start.todayColor = Color.argb(0xFF, 0x95, 0xF8, 0xEB);
        start.todayTextColor = 0xFF444444;
        start.weekColor = Color.argb(0xFF, 0x95, 0xF8, 0xEB);
        start.weekTextColor = 0xFF444444;
        start.borderColor = Color.argb(0xFF, 0x00, 0xC4, 0xAB);
        start.textColor = 0xFFFFFFFF;

        // The light theme uses grey 0xFFAAAAAA for main and card colors and white for today, week
        // and border.
        ColorTheme light = new ColorTheme();
        light.name = context.getResources().getString(R.string.theme_light);
        light.mainColor = 0xFFAAAAAA;
        light.homeBgColor = 0xFFFFFFFF;
        light.cardBgColor = 0xFFAAAAAA;
        light.todayColor = 0xFFFFFFFF;
        light.todayTextColor = 0xFF666666;
        light.weekColor = 0xFFFFFFFF;
        light.weekTextColor = 0xFF666666;
        light.borderColor = 0xFFFFFFFF;
        light.textColor = 0xFF666666;
        light.isDark = true;

        colorThemes.add(start);
        colorThemes.add(light);
        colorThemes.add(createGrayTheme(context));
        colorThemes.add(createOrangeTheme(context));
        colorThemes.add(createDarkTheme(context));

        return colorThemes;
    }

    /**
     * Gray theme with white text, cyan-toned surfaces and isDark false.
     */
    public static ColorTheme createGrayTheme(Context context) {
        ColorTheme colorTheme = new ColorTheme();
        colorTheme.name = context.getResources().getString(R.string.theme_gray);
        colorTheme.mainColor = 0xFF9FEFF4;
        colorTheme.homeBgColor = 0xFFFFFFFF;
        colorTheme.cardBgColor = 0xFFC1F3EB;
        colorTheme.todayColor = 0xFFC1F3EB;
        colorTheme.todayTextColor = 0xFFFFFFFF;
        colorTheme.weekColor = 0xFFB5E5DD;
        colorTheme.weekTextColor = 0xFFFFFFFF;
        colorTheme.borderColor = 0xFF9FEFF4;
        colorTheme.textColor = 0xFFFFFFFF;
        colorTheme.isDark = false;
        return colorTheme;
    }

    /**
     * Orange theme in pink tones with white text, flagged dark.
     */
    public static ColorTheme createOrangeTheme(Context context) {
        ColorTheme colorTheme = new ColorTheme();
        colorTheme.name = context.getResources().getString(R.string.theme_orange);
        colorTheme.mainColor = 0xFFFFA5B5;
        colorTheme.homeBgColor = 0xFFFFFFFF;
        colorTheme.cardBgColor = 0xFFF7DBE0;
        colorTheme.todayColor = 0xFFF7CED8;
        colorTheme.todayTextColor = 0xFFFFFFFF;
        colorTheme.weekColor = 0xFFE4BEC8;
        colorTheme.weekTextColor = 0xFFFFFFFF;
        colorTheme.borderColor = 0xFFFFA5B5;
        colorTheme.textColor = 0xFFFFFFFF;
        colorTheme.isDark = true;
        return colorTheme;
    }

    /**
     * Dark theme whose home background equals the main color 0xFF253746, with lighter blue-grey
     * cards and today cells.
     */
    public static ColorTheme createDarkTheme(Context context) {
        ColorTheme colorTheme = new ColorTheme();
        colorTheme.name = context.getResources().getString(R.string.theme_dark);
        colorTheme.mainColor = 0xFF253746;
        colorTheme.homeBgColor = 0xFF253746;
        colorTheme.cardBgColor = 0xFF415464;
        colorTheme.todayColor = 0xFF4F6578;
        // Alpha 0x88 is 136 of 255, about 53% opaque, so all three text colors are
        // semi-transparent white.
        colorTheme.todayTextColor = 0x88FFFFFF;
        colorTheme.weekColor = 0xFF394957;
        colorTheme.weekTextColor = 0x88FFFFFF;
        colorTheme.borderColor = 0xFF415464;
        colorTheme.textColor = 0x88FFFFFF;
        colorTheme.isDark = true;
        return colorTheme;
    }

}
