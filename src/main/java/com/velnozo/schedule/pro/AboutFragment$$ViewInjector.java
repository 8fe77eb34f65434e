/*
 * Binds AboutFragment's view fields and two click handlers to views in its inflated layout, and
 * clears those fields on reset. inject looks up each view by numeric id with findRequiredView,
 * which fails with the quoted field or method text if the view is absent. TextView fields also go
 * through castView. AboutFragment calls inject from onCreateView and reset from onDestroyView.
 */
package com.velnozo.schedule.pro;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class AboutFragment$$ViewInjector<T extends AboutFragment>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.name = ((TextView) finder.castView((View) finder.findRequiredView(source, 2131558592, "field 'name'"), 2131558592, "field 'name'"));
        target.version = ((TextView) finder.castView((View) finder.findRequiredView(source, 2131558593, "field 'version'"), 2131558593, "field 'version'"));
        target.email = ((TextView) finder.castView((View) finder.findRequiredView(source, 2131558544, "field 'email'"), 2131558544, "field 'email'"));
        target.card = ((View) finder.findRequiredView(source, 2131558591, "field 'card'"));
        target.card2 = ((View) finder.findRequiredView(source, 2131558588, "field 'card2'"));
        target.weibo = ((TextView) finder.castView((View) finder.findRequiredView(source, 2131558594, "field 'weibo'"), 2131558594, "field 'weibo'"));
        ((View) finder.findRequiredView(source, 2131558589, "method 'onAdviceClick'")).setOnClickListener(new AboutFragment$$ViewInjector$1(this, target));
        ((View) finder.findRequiredView(source, 2131558590, "method 'onEvaluationClick'")).setOnClickListener(new AboutFragment$$ViewInjector$2(this, target));
    }

    /**
     * Only the six fields are cleared; the click listeners set in inject stay on their views.
     */
    @Override
    public void reset(T target) {
        target.name = null;
        target.version = null;
        target.email = null;
        target.card = null;
        target.card2 = null;
        target.weibo = null;
    }
}
