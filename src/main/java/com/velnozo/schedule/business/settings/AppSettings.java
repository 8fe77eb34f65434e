/*
 * Declares every setting the screens read and write as abstract getters and setters, and keeps one
 * process-wide instance of it. init has to run before any getInstance call, because until then
 * getInstance returns null. Each later init replaces the instance with a new ScheduleSettings
 * built on the given context. The class-time callbacks write through a setter and then have their
 * fragment redraw from the matching getters, so a setter's value has to be readable right away.
 */
package com.velnozo.schedule.business.settings;

import android.content.Context;

/**
 * The app's settings. init makes the one ScheduleSettings, which getInstance then returns.
 */
public abstract class AppSettings {
    /**
     * Static and unsynchronized. Only init writes it and only getInstance reads it; it is null
     * until init runs.
     */
    private static AppSettings instance;

    /**
     * A second call drops the earlier instance, and anyone still holding the old reference keeps
     * that separate object.
     */
    public static void init(Context context) {
        instance = new ScheduleSettings(context);
    }

    public static AppSettings getInstance() {
        return instance;
    }

    public abstract int getWeekWidth();

    public abstract int getClassHeight();

    public abstract int getToolbarColor();

    public abstract int getHomeBgColor();

    public abstract int getHomeLineColor();

    public abstract int getCursorBgColor();

    public abstract int getCursorTextColor();

    public abstract int getHomeWeekIndexBgColor();

    public abstract int getHomeWeekIndexTextColor();

    public abstract int getCardTextColor();

    public abstract int getCardBackgroundColor();

    public abstract boolean isUseSameBackgroundColorInCard();

    public abstract void setUseSameBackgroundColorInCard(boolean useSameBackgroundColorInCard);

    public abstract boolean isThemeInitialized();

    /**
     * Takes no argument, so this class offers no way to clear the flag once it is set.
     */
    public abstract void setThemeInitialized();

    public abstract String getBgImagePath();

    public abstract boolean isTodayNotified();

    /**
     * Like setThemeInitialized, this can only set the flag; no clearing method is declared here.
     */
    public abstract void setTodayNotified();

    public abstract int getTodayWeekIndex();

    public abstract int getCurrentWeekIndex();

    public abstract int getCurrentClassIndex();

    public abstract String[] getClassTimeRange(int classPosition);

    public abstract String getMorningStartTime();

    public abstract String getMorningEndTime();

    public abstract String getAfternoonStartTime();

    public abstract String getAfternoonEndTime();

    public abstract String getNightStartTime();

    public abstract String getNightEndTime();

    public abstract boolean isNotifyEnabled();

    public abstract void setNotifyEnabled(boolean notifyEnabled);

    public abstract int getMorningClassTimes();

    public abstract int getAfternoonClassTimes();

    public abstract int getNightClassTimes();

    public abstract int getNotifyTimeBefore();

    /**
     * The score flag has only this disabling setter; isScoreNotify reads it.
     */
    public abstract void disableScoreNotify();

    public abstract boolean isScoreNotify();

    public abstract int getTotalClassTimes();

    /**
     * CourseActivity calls this once, with the first theme from ThemeProvider, on a first start.
     * It then calls setThemeInitialized so the theme is not applied again.
     */
    public abstract void applyColorConfig(ColorTheme config);

    public abstract void setMorningStartTime(String morningStartTime);

    public abstract void setMorningEndTime(String morningEndTime);

    public abstract void setAfternoonStartTime(String afternoonStartTime);

    public abstract void setAfternoonEndTime(String afternoonEndTime);

    public abstract void setNightStartTime(String nightStartTime);

    public abstract void setNightEndTime(String nightEndTime);

    public abstract void setNotifyTimeBefore(int notifyTimeBefore);

    public abstract void setMorningClassTimes(int morningClassTimes);

    /**
     * AfternoonClassCountCallback calls this with the int taken from the class-count dialog's
     * number picker.
     */
    public abstract void setAfternoonClassTimes(int afternoonClassTimes);

    public abstract void setNightClassTimes(int nightClassTimes);

    public abstract void setCurrentWeekIndex(int currentWeekIndex);
}
