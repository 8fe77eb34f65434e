/*
 * Binds the edit-profile activity's view fields and click handlers. inject looks up each view by
 * id in source through the finder, casts it to the field's type and stores it on target, and
 * attaches the three forwarding listeners. reset nulls the six fields. The description strings
 * name the field or method, so a failed lookup or cast can report which binding broke.
 */
package com.velnozo.schedule.pro;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnozo.schedule.pro.views.ClearEditTextNew;

import de.hdodenhof.circleimageview.CircleImageView;

public class UpdateUserInfoActivity$$ViewInjector<T extends UpdateUserInfoActivity>
        implements ButterKnife.Injector<T>
{
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source)
    {
        // One lookup serves both the field and the listener, so the header icon view fills
        // headerIcon and also forwards clicks to onHeaderClick; the age view below follows the
        // same pattern.
        View view = (View)finder.findRequiredView(source, 2131558550, "field 'headerIcon' and method 'onHeaderClick'");
        target.headerIcon = ((CircleImageView)finder.castView(view, 2131558550, "field 'headerIcon'"));
        view.setOnClickListener(new UpdateUserInfoActivity$$ViewInjector$1(this, target));
        target.nickname = ((ClearEditTextNew)finder.castView((View)finder.findRequiredView(source, 2131558551, "field 'nickname'"), 2131558551, "field 'nickname'"));
        target.boy = ((RadioButton)finder.castView((View)finder.findRequiredView(source, 2131558552, "field 'boy'"), 2131558552, "field 'boy'"));
        target.girl = ((RadioButton)finder.castView((View)finder.findRequiredView(source, 2131558553, "field 'girl'"), 2131558553, "field 'girl'"));
        view = (View)finder.findRequiredView(source, 2131558554, "field 'age' and method 'onAgeClick'");
        target.age = ((TextView)finder.castView(view, 2131558554, "field 'age'"));
        view.setOnClickListener(new UpdateUserInfoActivity$$ViewInjector$2(this, target));
        target.desc = ((ClearEditTextNew)finder.castView((View)finder.findRequiredView(source, 2131558555, "field 'desc'"), 2131558555, "field 'desc'"));
        ((View)finder.findRequiredView(source, 2131558556, "method 'onSaveClick'")).setOnClickListener(new UpdateUserInfoActivity$$ViewInjector$3(this, target));
    }

    /**
     * Only the fields are cleared; listeners attached in inject stay on their views.
     */
    @Override
    public void reset(T target)
    {
        target.headerIcon = null;
        target.nickname = null;
        target.boy = null;
        target.girl = null;
        target.age = null;
        target.desc = null;
    }
}
