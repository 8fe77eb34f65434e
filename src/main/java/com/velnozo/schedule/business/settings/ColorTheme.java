/*
 * Plain holder of one theme's name, colour ints and two flags. The public fields are set directly,
 * and AppSettings.applyColorConfig takes a whole instance.
 */
package com.velnozo.schedule.business.settings;

/**
 * One colour theme, filled in by ThemeProvider field by field.
 */
public class ColorTheme {
    public String name;
    public int mainColor;
    public int homeBgColor;
    public int cardBgColor;
    public int todayColor;
    public int todayTextColor;
    public int weekColor;
    public int weekTextColor;
    public int borderColor;
    public int textColor;
    public boolean isDark;
    public boolean coverColor;
}
