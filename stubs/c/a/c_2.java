// Stand-in for an unserved helper (hidden name c.a.c_2) that takes a deleted course's card off
// the table: c_2.a(activity) gives the helper, a(view) removes the card's view from its parent.
// Written from its callers; replaces the library's helper class.
package c.a;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class c_2 {
    public static c_2 a(Activity activity) {
        return new c_2();
    }

    public void a(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
