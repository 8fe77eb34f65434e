/*
 * Checks that the message screen puts the "title" extra in the action bar and renders the
 * "content" extra as HTML. A screen started with no extras must show empty text.
 */
package com.velnozo.schedule.pro;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ShowMessageActivityTest {

    @Test
    public void titleInTheBarAndContentAsHtml() {
        // The extra keys "title" and "content" must match the keys the activity reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowMessageActivity.class)
                .putExtra("title", "Exam week")
                .putExtra("content", "<b>Maths</b> in room 101<br>Physics in room 202");
        ShowMessageActivity screen = Robolectric.buildActivity(ShowMessageActivity.class, intent).setup().get();

        assertEquals("Exam week", screen.getSupportActionBar().getTitle().toString());
        TextView text = (TextView) screen.findViewById(R.id.text);
        // The expected text shows the parsed HTML: the bold tags are dropped and the <br> becomes
        // a newline between the two lines.
        assertEquals("Maths in room 101\nPhysics in room 202", text.getText().toString());

        // without extras the page opens empty
        ShowMessageActivity empty = Robolectric.buildActivity(ShowMessageActivity.class).setup().get();
        assertEquals("", ((TextView) empty.findViewById(R.id.text)).getText().toString());
    }
}
