/*
 * Forwards a click on the like button to AboutFragment.onEvaluationClick. As a
 * DebouncingOnClickListener subclass, rapid repeated clicks are filtered out before doClick runs.
 */
package com.velnozo.schedule.pro;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutFragment$$ViewInjector$2 extends DebouncingOnClickListener {
    final AboutFragment$$ViewInjector injector;
    final AboutFragment target;

    AboutFragment$$ViewInjector$2(AboutFragment$$ViewInjector aboutFragment$$ViewInjector, AboutFragment aboutFragment) {
        injector = aboutFragment$$ViewInjector;
        target = aboutFragment;
    }

    @Override
    public void doClick(View view) {
        target.onEvaluationClick();
    }
}
