/*
 * Binds ActionBarCaseActivity's toolbar field to the required view with the given id, failing
 * through ButterKnife if it is missing. reset sets the field back to null.
 */
package com.velnozo.schedule.pro;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

public class ActionBarCaseActivity$$ViewInjector<T extends ActionBarCaseActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.mToolbar = ((Toolbar) finder.castView((View) finder.findRequiredView(source, 2131558659, "field 'mToolbar'"), 2131558659, "field 'mToolbar'"));
    }

    @Override
    public void reset(T target) {
        target.mToolbar = null;
    }
}
