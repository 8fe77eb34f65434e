/*
 * Fragment base that hands subclasses their host activity cast to ActionBarCaseActivity.
 */
package com.velnozo.schedule.pro;

import android.support.v4.app.Fragment;

public class ActionBarFragment extends Fragment {
    public ActionBarCaseActivity getActionBarActivity() {
        return (ActionBarCaseActivity) getActivity();
    }
}
