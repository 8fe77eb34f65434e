/*
 * Wires UserInfoActivity's view fields and its logout click after the parent class has done its
 * own injection, and clears those fields again on reset. Each field is looked up as a required
 * view by numeric id and cast to the field's type, with the field name passed along as a
 * description. The clickable view gets a UserInfoActivity$$ViewInjector$1 listener, which forwards
 * accepted clicks to onLogoutClick.
 */
package com.velnozo.schedule.pro;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity$$ViewInjector<T extends UserInfoActivity> extends ActionBarCaseActivity$$ViewInjector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T activity, Object source)
  {
    // The parent's injection runs first, so inherited fields are bound before this class's fields.
    super.inject(finder, activity, source);
    activity.headerIcon = ((CircleImageView)finder.castView((View)finder.findRequiredView(source, 2131558550, "field 'headerIcon'"), 2131558550, "field 'headerIcon'"));
    activity.username = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131558530, "field 'username'"), 2131558530, "field 'username'"));
    activity.nickname = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131558551, "field 'nickname'"), 2131558551, "field 'nickname'"));
    activity.sex = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131558563, "field 'sex'"), 2131558563, "field 'sex'"));
    activity.age = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131558554, "field 'age'"), 2131558554, "field 'age'"));
    activity.desc = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131558555, "field 'desc'"), 2131558555, "field 'desc'"));
    ((View)finder.findRequiredView(source, 2131558564, "method 'onLogoutClick'")).setOnClickListener(new UserInfoActivity$$ViewInjector$1(this, activity));
  }

  @Override
  public void reset(T activity)
  {
    // The parent resets its own fields first, and then only this class's fields are nulled, which
    // drops their view references.
    super.reset(activity);
    activity.headerIcon = null;
    activity.username = null;
    activity.nickname = null;
    activity.sex = null;
    activity.age = null;
    activity.desc = null;
  }
}
