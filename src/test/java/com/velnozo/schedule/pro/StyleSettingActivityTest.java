/*
 * Seeds two courses, opens the style picker and taps two theme previews. It then rebuilds the
 * timetable from each restart intent and compares the toolbar and card colours with the themes
 * ThemeProvider lists. tapTheme sets a row's same-card-colour box and taps the row; shownColours
 * builds the timetable, waits for its cards and returns the toolbar colour followed by the card
 * colours. Both taps act on the shared AppSettings in turn, so the second tap starts from the
 * settings the first left.
 */
package com.velnozo.schedule.pro;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.velnozo.schedule.business.settings.AppSettings;
import com.velnozo.schedule.business.settings.ColorTheme;
import com.velnozo.schedule.business.syllabus.CourseModule;
import com.velnozo.schedule.pro.utils.ThemeProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StyleSettingActivityTest {

    /**
     * Each course spans slot to slot + 1. For example, addCourse("Physics", ..., 2, 3) passes 3
     * and 4 as the slot bounds.
     */
    private static void addCourse(String name, int color, int weekday, int slot) {
        Courses.add(name, null, null, color, weekday, slot, slot + 1, "all");
    }

    /**
     * Works only for a plain ColorDrawable background; any other background throws
     * ClassCastException.
     */
    private static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /** Taps the preview at position after setting its same-card-colour box; returns the started intent. */
    private static Intent tapTheme(StyleSettingActivity screen, int position, boolean sameCardColour) {
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.style_list);
        // findViewHolderForAdapterPosition returns null for a row without a bound holder.
        // Scrolling first and then idling for 100 ms lets the RecyclerView bind the row.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        CheckBox box = (CheckBox) row.findViewById(R.id.preference_cover_color);
        // Clicks only when the box differs from the wanted state, so the helper sets the option
        // instead of toggling it.
        if (box.isChecked() != sameCardColour) box.performClick();
        // Tapping the row applies the theme and starts the restart intent read on the next line.
        row.performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Starts the timetable from the intent and returns the toolbar colour, then the card colours. */
    private static List<Integer> shownColours(Intent intent) throws InterruptedException {
        CourseActivity course = Robolectric.buildActivity(CourseActivity.class, intent).setup().get();
        ViewGroup cards = (ViewGroup) ((ViewGroup) course.findViewById(R.id.table_grid_card_layout)).getChildAt(0);
        // Waits up to 100 rounds of 20 ms, about two seconds, for at least two cards. If time runs
        // out, fewer colours are gathered and the list comparison fails.
        for (int i = 0; i < 100 && cards.getChildCount() < 2; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        List<Integer> colours = new ArrayList<>();
        colours.add(color(course.getToolbar()));
        for (int i = 0; i < cards.getChildCount(); i++) {
            colours.add(color(cards.getChildAt(i)));
        }
        // Also pins the text colour of the first card to the card text colour in AppSettings.
        assertEquals(AppSettings.getInstance().getCardTextColor(), ((TextView) cards.getChildAt(0)).getCurrentTextColor());
        return colours;
    }

    @Test
    public void tappedPreviewThemesTheRestartedTimetable() throws Exception {
        // Clearing the courses makes the table show exactly the two added here.
        CourseModule.getInstance().reset();
        addCourse("Maths", 0xFFFF0000, 0, 0);
        addCourse("Physics", 0xFF0000FF, 2, 3);
        List<ColorTheme> themes = ThemeProvider.getThemes(RuntimeEnvironment.getApplication());
        // the user comes from the timetable, which has set its first theme
        Robolectric.buildActivity(CourseActivity.class).setup();
        StyleSettingActivity screen = Robolectric.buildActivity(StyleSettingActivity.class).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.style_list);
        // Five themes are expected; position 4 is the last one and is used below.
        assertEquals(5, list.getAdapter().getItemCount());
        TextView firstName = (TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.preference_text);
        assertEquals(themes.get(0).name, firstName.getText().toString());

        Intent restart = tapTheme(screen, 1, false);
        assertEquals(CourseActivity.class.getName(), restart.getComponent().getClassName());
        // The flags must be equal and not just both present, so the timetable restarts as a new,
        // cleared task with no other flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        assertFalse(AppSettings.getInstance().isUseSameBackgroundColorInCard());
        // With the box cleared, the toolbar takes theme 1's mainColor while the cards keep their
        // own colours, red then blue, in insertion order.
        assertEquals(Arrays.asList(themes.get(1).mainColor, 0xFFFF0000, 0xFF0000FF), shownColours(restart));

        // Position 4 with the box checked: AppSettings takes the theme's home background and
        // border colours, and both cards share its cardBgColor.
        restart = tapTheme(screen, 4, true);
        ColorTheme dark = themes.get(4);
        assertTrue(AppSettings.getInstance().isUseSameBackgroundColorInCard());
        assertEquals(dark.homeBgColor, AppSettings.getInstance().getHomeBgColor());
        assertEquals(dark.borderColor, AppSettings.getInstance().getHomeLineColor());
        assertEquals(Arrays.asList(dark.mainColor, dark.cardBgColor, dark.cardBgColor), shownColours(restart));
    }
}
