// Stand-in for the unserved progress layout library (com.vlonjatg.progressactivity
// .ProgressActivity): a layout, inflatable from XML, whose children are its content.
// showLoading() shows a spinner over the content, showContent() hides the spinner again.
// Written from its callers; replaces the library's progress layout.
package com.vlonjatg.progressactivity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class ProgressActivity extends RelativeLayout {
    private ProgressBar spinner;

    public ProgressActivity(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike the library's ProgressActivity, which hides the content views while it shows its
     * loading state, this stub leaves the children visible and lays the spinner over them.
     */
    public void showLoading() {
        if (spinner == null) {
            spinner = new ProgressBar(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            params.addRule(CENTER_IN_PARENT);
            addView(spinner, params);
        }
        spinner.setVisibility(View.VISIBLE);
        spinner.bringToFront();
    }

    public void showContent() {
        if (spinner != null) {
            spinner.setVisibility(View.GONE);
        }
    }
}
