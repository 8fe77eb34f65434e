package com.velnozo.schedule.pro;

import android.support.v4.b.q;

public class ActionBarFragment extends q {
    /**
     * Throws ClassCastException if hosted elsewhere; null while the fragment is detached.
     */
    public ActionBarCaseActivity getActionBarActivity() {
        return (ActionBarCaseActivity) getActivity();
    }
}
