/*
 * Forwards a click on the advice button to AboutFragment.onAdviceClick. Because it extends
 * ButterKnife's DebouncingOnClickListener, doClick runs only for clicks that pass its debounce,
 * not for rapid repeats.
 */
package com.velnozo.schedule.pro;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutFragment$$ViewInjector$1 extends DebouncingOnClickListener {
    final AboutFragment$$ViewInjector injector;
    final AboutFragment target;

    AboutFragment$$ViewInjector$1(AboutFragment$$ViewInjector aboutFragment$$ViewInjector, AboutFragment aboutFragment) {
        injector = aboutFragment$$ViewInjector;
        target = aboutFragment;
    }

    @Override
    public void doClick(View view) {
        target.onAdviceClick();
    }
}
