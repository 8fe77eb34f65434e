package com.velnozo.schedule.pro;

import com.c.a.d.d.b.b_2;
import com.c.a.h.a.d_2;
import com.c.a.h.b.g;

class UserInfoActivity$3 extends g<b_2>
{
  final UserInfoActivity activity;

  UserInfoActivity$3(UserInfoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void a(b_2 resource, d_2<? super b_2> glideAnimation)
  {
    // Replaces the placeholder with the header image once it has loaded.
    this.activity.headerIcon.setImageDrawable(resource);
  }
}
