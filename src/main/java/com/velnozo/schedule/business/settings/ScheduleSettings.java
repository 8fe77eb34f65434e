/*
 * Keeps the schedule's settings behind string keys: each getter returns what preferences.b gives
 * for a key and a second argument taken from resources or a literal, and each setter passes a key
 * and value to preferences.a. On top of these it derives date-based values: a Monday-first weekday
 * index, the teaching week counted from a stored Monday, and which class slot the clock is in.
 * Class slots come from three periods (morning, afternoon, night), each a start and end "HH:mm"
 * string plus a class count, split into equal whole-minute slots numbered across the day. The
 * constructor runs initDefaults before any other call. Setters for period times, class counts and
 * the week index also pass ("synced", false).
 */
package com.velnozo.schedule.business.settings;

import android.content.Context;
import android.util.Log;

import com.velnozo.schedule.business.ColorIds;
import com.velnozo.schedule.business.DimenIds;

import net.grandcentrix.tray.c_2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class ScheduleSettings extends AppSettings {
    /**
     * Used only to resolve the resource values the color and size getters pass to preferences.b.
     */
    private Context context;
    private c_2 preferences;

    public ScheduleSettings(Context context) {
        this.context = context;
        preferences = new c_2(context);
        initDefaults();
    }

    /**
     * Parses "H:mm" or "HH:mm" into minutes since midnight, so "08:30" gives 8*60+30 = 510. A
     * string without a colon throws ArrayIndexOutOfBoundsException and non-digits throw
     * NumberFormatException; nothing checks that the hour stays below 24.
     */
    private int toMinutes(String time) {
        String[] str =  time.split(":");
        return Integer.parseInt(str[0])*60+Integer.parseInt(str[1]);
    }

    /**
     * Inverse of toMinutes, zero-padding each part to two digits: 510 splits into 8 and 30, giving
     * "08:30", and 545 gives "09:05". The hour is not wrapped, so 1500 gives "25:00".
     */
    private String formatMinutes(int minute) {
        Log.d("", "ClassIndex:minuteToStr:"+minute);
        int hour = minute / 60;
        int min = minute % 60;
        return (hour<10?"0"+hour:hour)+":"+(min<10?"0"+min:min);
    }

    public void setToolbarColor(int color) {
        preferences.a("toolbarColor", color);
    }

    public void setHomeBgColor(int color) {
        preferences.a("homeBgColor", color);
    }

    public void setHomeLineColor(int color) {
        preferences.a("homeLineColor", color);
    }

    public void setCursorBgColor(int color) {
        preferences.a("cursorBgColor", color);
    }

    public void setCursorTextColor(int color) {
        preferences.a("cursorTextColor", color);
    }

    public void setHomeWeekIndexBgColor(int color) {
        preferences.a("homeWeekIndexBgColor", color);
    }

    public void setHomeWeekIndexTextColor(int color) {
        preferences.a("homeWeekIndexTextColor", color);
    }

    public void setCardTextColor(int color) {
        preferences.a("cardTextColor", color);
    }

    public void setCardBackgroundColor(int color) {
        preferences.a("cardBackgroundColor", color);
    }

    /**
     * Each getter below uses the same key literal that its matching setter passes to
     * preferences.a, for example "toolbarColor" here and in setToolbarColor.
     */
    @Override
    public int getWeekWidth() {
        return preferences.b("weekWidth",
                context.getResources().getDimensionPixelSize(DimenIds.week_width));

    }

    @Override
    public int getClassHeight() {
        return preferences.b("classHeight",
                context.getResources().getDimensionPixelSize(DimenIds.class_height));
    }

    @Override
    public int getToolbarColor() {
        return preferences.b("toolbarColor",
                context.getResources().getColor(ColorIds.toolbarColor));
    }

    @Override
    public int getHomeBgColor() {
        return preferences.b("homeBgColor",
                context.getResources().getColor(android.R.color.darker_gray));
    }

    @Override
    public int getHomeLineColor() {
        return preferences.b("homeLineColor",
                context.getResources().getColor(ColorIds.light_blue_daker));
    }

    @Override
    public int getCursorBgColor() {
        return preferences.b("cursorBgColor",
                context.getResources().getColor(ColorIds.light_blue));
    }

    @Override
    public int getCursorTextColor() {
        return preferences.b("cursorTextColor",
                context.getResources().getColor(android.R.color.darker_gray));
    }

    @Override
    public int getHomeWeekIndexBgColor() {
        return preferences.b("homeWeekIndexBgColor",
                context.getResources().getColor(ColorIds.light_blue_daker));
    }

    @Override
    public int getHomeWeekIndexTextColor() {
        return preferences.b("homeWeekIndexTextColor",
                context.getResources().getColor(android.R.color.white));
    }

    @Override
    public int getCardTextColor() {
        return preferences.b("cardTextColor",
                context.getResources().getColor(android.R.color.white));
    }

    @Override
    public int getCardBackgroundColor() {
        return preferences.b("cardBackgroundColor",
                context.getResources().getColor(android.R.color.white));
    }

    @Override
    public boolean isUseSameBackgroundColorInCard() {
        return preferences.b("isUseSameBackgroundColorInCard", true);
    }

    @Override
    public void setUseSameBackgroundColorInCard(boolean useSameBackgroundColorInCard) {
        preferences.a("isUseSameBackgroundColorInCard", useSameBackgroundColorInCard);
    }

    @Override
    public boolean isThemeInitialized() {
        return preferences.b("isInitTheme",false);
    }

    @Override
    public void setThemeInitialized() {
        preferences.a("isInitTheme",true);
    }

    @Override
    public String getBgImagePath() {
        return preferences.b("bgImagePath",null);
    }

    @Override
    public boolean isTodayNotified() {
        // The date is formatted in the default time zone at day precision, so a stored value
        // matches from local midnight to the next; a value from an earlier day, or null, gives
        // false.
        String todaydate = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
        String notifydate = preferences.b("todayNotify",null);
        if (notifydate == null) return false;
        return todaydate.equals(notifydate);
    }

    @Override
    public void setTodayNotified() {
        // Stores today's date in the same "yyyy-MM-dd" form that isTodayNotified compares against,
        // so the two patterns must stay identical.
        String todaydate = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
        preferences.a("todayNotify",todaydate);
    }

    @Override
    public int getTodayWeekIndex() {
        Calendar calendar = Calendar.getInstance();
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7; subtracting 2 makes Monday 0 through
        // Saturday 5, and Sunday is moved to 6, giving a Monday-first index from 0 to 6.
        return week == Calendar.SUNDAY? 6 : week - 2;
    }

    @Override
    public int getCurrentWeekIndex() {
        // Adds the whole weeks elapsed since the stored Monday to the stored index;
        // setCurrentWeekIndex writes both keys together.
        int currentWeekIndex = preferences.b("currentWeekIndex",1);
        long currentWeekIndexSetTime = preferences.b("currentWeekIndexSetTime", System.currentTimeMillis());
        long setMonday = currentWeekIndexSetTime;
        long currentTime = System.currentTimeMillis();
        long currentMonday = currentTime;

        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setTimeInMillis(currentTime);
        // Steps back to this week's Monday: MONDAY is 2, so Wednesday (4) gives -2 and Monday
        // gives 0, while Sunday (1) would give +1, a day forward, and is changed to -6 to reach
        // the Monday before it. The time fields are then cleared so the result is the same Monday
        // midnight that setCurrentWeekIndex stores.
        int offset = Calendar.MONDAY - calendar.get(Calendar.DAY_OF_WEEK);
        offset = offset == 1 ? -6 : offset;
        calendar.add(Calendar.DAY_OF_WEEK,offset);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        currentMonday = calendar.getTimeInMillis();

        // one week in milliseconds
        long WEEK = 604800000L;
        // Both values are Monday midnights. Taken as local clock time, their difference is a whole
        // number of weeks even when the clocks changed in between: if the index was set to 1 three
        // Mondays ago, this returns 1 + 3 = 4.
        TimeZone zone = calendar.getTimeZone();
        int count = (int) ((currentMonday + zone.getOffset(currentMonday) - setMonday - zone.getOffset(setMonday)) / WEEK);
        return currentWeekIndex + count;
    }

    @Override
    public int getCurrentClassIndex() {

        // Current wall-clock time as "HH:mm" in the default zone, turned into minutes so it
        // compares directly with the period bounds.
        String str = new SimpleDateFormat("HH:mm").format(System.currentTimeMillis());

        int minuteNow = toMinutes(str);

        int minuteMorningStart = toMinutes(getMorningStartTime());
        int minuteMorningEnd = toMinutes(getMorningEndTime());
        int morningClassTimes = getMorningClassTimes();

        int minuteAfternoonStart = toMinutes(getAfternoonStartTime());
        int minuteAfternoonEnd = toMinutes(getAfternoonEndTime());
        int afternoonClassTimes = getAfternoonClassTimes();

        int minuteNightStart = toMinutes(getNightStartTime());
        int minuteNightEnd = toMinutes(getNightEndTime());
        int nightClassTimes = getNightClassTimes();

        // Result codes: a slot number counted across the day from 0, -1 before the morning starts
        // or after the night ends, -2 between morning end and afternoon start, and -3 between
        // afternoon end and night start.
        int classIndex = -1;
        if (minuteNow >= minuteMorningStart) {
            // Slot length is the period span divided by its class count. With the defaults,
            // 08:00-12:00 and 4 classes gives 240/4 = 60 minutes, so 10:15 gives 135/60 = 2. A
            // count of zero skips the division, and that period's minutes fall through to the
            // later checks. Minutes left over after the last whole slot count as the last class.
            if (minuteNow < minuteMorningEnd && morningClassTimes > 0) {
                classIndex = Math.min(morningClassTimes - 1, (minuteNow - minuteMorningStart) / ((minuteMorningEnd - minuteMorningStart) / morningClassTimes));
            } else if (minuteNow < minuteAfternoonStart) {
                classIndex = -2;
            } else if (minuteNow < minuteAfternoonEnd && afternoonClassTimes > 0) {
                // Afternoon slots continue after the morning ones: with the defaults, 14:30 gives
                // 30/(240/4) = 0, plus 4 morning classes, so slot 4.
                classIndex = Math.min(afternoonClassTimes - 1, (minuteNow - minuteAfternoonStart) / ((minuteAfternoonEnd - minuteAfternoonStart) / afternoonClassTimes)) + morningClassTimes;
            } else if (minuteNow < minuteNightStart) {
                classIndex = -3;
            } else if (minuteNow < (minuteNightEnd ) && nightClassTimes > 0) {
                // Night slots follow both earlier periods: with the defaults, 20:10 gives
                // 70/(120/2) = 1, plus 4 + 4, so slot 9.
                classIndex = Math.min(nightClassTimes - 1, (minuteNow - minuteNightStart) / ((minuteNightEnd - minuteNightStart) / nightClassTimes)) + morningClassTimes + afternoonClassTimes;
            } else {
                classIndex = -1;
            }
        } else {
            // 没开始也没结束
            classIndex = -1;
        }
        return classIndex;
    }

    /**
     * Turns a slot number in getCurrentClassIndex's numbering back into its "HH:mm" start and end,
     * using the same truncated slot length; positions at or past getTotalClassTimes give null.
     * With the defaults, position 5 lies in the afternoon: 840 + (5-4)*60 = 900, so "15:00" to
     * "16:00".
     */
    @Override
    public String[] getClassTimeRange(int classPosition) {

        Log.d("", "ClassIndex:" + classPosition);
        int minuteMorningStart = toMinutes(getMorningStartTime());
        int minuteMorningEnd = toMinutes(getMorningEndTime());
        int morningClassTimes = getMorningClassTimes();

        int minuteAfternoonStart = toMinutes(getAfternoonStartTime());
        int minuteAfternoonEnd = toMinutes(getAfternoonEndTime());
        int afternoonClassTimes = getAfternoonClassTimes();

        int minuteNightStart = toMinutes(getNightStartTime());
        int minuteNightEnd = toMinutes(getNightEndTime());
        int nightClassTimes = getNightClassTimes();

        int minuteStart = 0;
        int minuteEnd = 0;
        // A branch is taken only when the position is below the running total, so for a
        // non-negative position the count it divides by is above zero.
        if (classPosition < morningClassTimes) {
            // Because the slot length is truncated, the last slot can end before the period does:
            // 08:00-11:50 with 4 classes gives 230/4 = 57, so position 3 runs from 480 + 171 = 651
            // to 708, "10:51" to "11:48".
            minuteStart = (minuteMorningEnd - minuteMorningStart) / morningClassTimes * classPosition + minuteMorningStart;
            minuteEnd = (minuteMorningEnd - minuteMorningStart)/morningClassTimes + minuteStart;
        } else if (classPosition < morningClassTimes + afternoonClassTimes) {
            minuteStart = minuteAfternoonStart + (classPosition-morningClassTimes)*((minuteAfternoonEnd-minuteAfternoonStart)/afternoonClassTimes);
            minuteEnd = (minuteAfternoonEnd - minuteAfternoonStart)/afternoonClassTimes + minuteStart;
        } else if (classPosition < morningClassTimes + afternoonClassTimes + nightClassTimes) {
            minuteStart = minuteNightStart + (classPosition-morningClassTimes-afternoonClassTimes)*((minuteNightEnd-minuteNightStart)/nightClassTimes);
            minuteEnd = (minuteNightEnd - minuteNightStart)/nightClassTimes + minuteStart;
        } else {
            return null;
        }
        return new String[]{formatMinutes(minuteStart), formatMinutes(minuteEnd)};

    }

    @Override
    public String getMorningStartTime() {
        // The literal times and counts in these getters are the same values initDefaults writes;
        // keep them in step when changing either.
        return preferences.b("morningStartTime","08:00");
    }

    @Override
    public String getMorningEndTime() {
        return preferences.b("morningEndTime","12:00");
    }

    @Override
    public String getAfternoonStartTime() {
        return preferences.b("afternoonStartTime","14:00");
    }

    @Override
    public String getAfternoonEndTime() {
        return preferences.b("afternoonEndTime","18:00");
    }

    @Override
    public String getNightStartTime() {
        return preferences.b("nightStartTime","19:00");
    }

    @Override
    public String getNightEndTime() {
        return preferences.b("nightEndTime","21:00");
    }

    @Override
    public boolean isNotifyEnabled() {
        return preferences.b("notify",true);
    }

    @Override
    public void setNotifyEnabled(boolean notifyEnabled) {
        preferences.a("notify", notifyEnabled);
    }

    @Override
    public int getMorningClassTimes() {
        return preferences.b("morningClassTimes",4);
    }

    @Override
    public int getAfternoonClassTimes() {
        return preferences.b("afternoonClassTimes",4);
    }

    @Override
    public int getNightClassTimes() {
        return preferences.b("nightClassTimes",2);
    }


    @Override
    public int getNotifyTimeBefore() {
        return preferences.b("notifyTimeBefore",30);
    }

    @Override
    public void disableScoreNotify() {
        preferences.a("scoreNotify",false);
    }

    @Override
    public boolean isScoreNotify() {
        return preferences.b("scoreNotify", true);
    }

    /**
     * Writes the starting timetable only when preferences.b returns false for "init", which is set
     * to true first; setCurrentWeekIndex(1) also records the current week's Monday, and each
     * setter passes ("synced", false).
     */
    public void initDefaults() {
        boolean init = preferences.b("init",false);
        if (!init) {
            preferences.a("init",true);
            setCurrentWeekIndex(1);

            setMorningStartTime("08:00");
            setMorningEndTime("12:00");
            setMorningClassTimes(4);

            setAfternoonStartTime("14:00");
            setAfternoonEndTime("18:00");
            setAfternoonClassTimes(4);

            setNightStartTime("19:00");
            setNightEndTime("21:00");
            setNightClassTimes(2);
        }
    }

    /**
     * With non-negative counts this is the number of positions getClassTimeRange maps to a time,
     * positions 0 up to this value minus 1.
     */
    @Override
    public int getTotalClassTimes() {
        return getMorningClassTimes() + getAfternoonClassTimes() + getNightClassTimes();
    }


    /**
     * Field names differ from the keys: mainColor goes to the toolbar, borderColor to the home
     * line, todayColor and todayTextColor to the cursor, weekColor and weekTextColor to the week
     * index, textColor and cardBgColor to the card.
     */
    @Override
    public void applyColorConfig(ColorTheme config) {
        setToolbarColor(config.mainColor);
        setHomeBgColor(config.homeBgColor);
        setHomeLineColor(config.borderColor);
        setCursorBgColor(config.todayColor);
        setCursorTextColor(config.todayTextColor);
        setHomeWeekIndexBgColor(config.weekColor);
        setHomeWeekIndexTextColor(config.weekTextColor);
        setCardTextColor(config.textColor);
        setCardBackgroundColor(config.cardBgColor);
    }

    /**
     * Period-time setters store the string without checking its form; toMinutes parses it later,
     * so a malformed value throws in getCurrentClassIndex and getClassTimeRange.
     */
    @Override
    public void setMorningStartTime(String morningStartTime) {
        preferences.a("morningStartTime", morningStartTime);
        preferences.a("synced", false);
    }

    @Override
    public void setMorningEndTime(String morningEndTime) {
        preferences.a("morningEndTime", morningEndTime);
        preferences.a("synced", false);
    }

    @Override
    public void setAfternoonStartTime(String afternoonStartTime) {
        preferences.a("afternoonStartTime", afternoonStartTime);
        preferences.a("synced", false);
    }

    @Override
    public void setAfternoonEndTime(String afternoonEndTime) {
        preferences.a("afternoonEndTime", afternoonEndTime);
        preferences.a("synced", false);
    }

    @Override
    public void setNightStartTime(String nightStartTime) {
        preferences.a("nightStartTime", nightStartTime);
        preferences.a("synced", false);
    }

    @Override
    public void setNightEndTime(String nightEndTime) {
        preferences.a("nightEndTime", nightEndTime);
        preferences.a("synced", false);
    }

    @Override
    public void setNotifyTimeBefore(int notifyTimeBefore) {
        preferences.a("notifyTimeBefore",notifyTimeBefore);
    }

    @Override
    public void setMorningClassTimes(int morningClassTimes) {
        preferences.a("morningClassTimes",morningClassTimes);
        preferences.a("synced", false);
    }

    @Override
    public void setAfternoonClassTimes(int afternoonClassTimes) {
        preferences.a("afternoonClassTimes",afternoonClassTimes);
        preferences.a("synced", false);
    }

    @Override
    public void setNightClassTimes(int nightClassTimes) {
        preferences.a("nightClassTimes",nightClassTimes);
        preferences.a("synced", false);
    }

    @Override
    public void setCurrentWeekIndex(int currentWeekIndex) {
        preferences.a("currentWeekIndex", currentWeekIndex);

        // Finds the current week's Monday midnight the same way getCurrentWeekIndex does, so a
        // call on any day of a week stores the same instant and counting starts from that Monday.
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setTimeInMillis(System.currentTimeMillis());

        int offset = Calendar.MONDAY - calendar.get(Calendar.DAY_OF_WEEK);
        offset = offset == 1 ? -6 : offset;
        calendar.add(Calendar.DAY_OF_WEEK, offset);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        preferences.a("currentWeekIndexSetTime",calendar.getTimeInMillis());
        preferences.a("synced", false);
    }


}
