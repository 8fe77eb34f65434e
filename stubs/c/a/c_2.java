// Stand-in for an unserved card-animation helper (hidden name c.a.c_2): c_2.a(activity) gives
// the helper for a screen, a(view) takes a deleted course's card off the table by removing the
// view from its parent. Written from its callers; replaces the library's helper class.
package c.a;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class c_2 {
    final Activity activity;

    c_2(Activity activity) {
        this.activity = activity;
    }

    public static c_2 a(Activity activity) {
        return new c_2(activity);
    }

    public void a(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
