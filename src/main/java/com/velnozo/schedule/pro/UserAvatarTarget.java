/*
 * Glide target that puts the loaded drawable into UserInfoActivity's headerIcon. It holds the
 * activity directly, and the animation argument is not used.
 */
package com.velnozo.schedule.pro;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class UserAvatarTarget extends SimpleTarget<GlideDrawable>
{
  final UserInfoActivity activity;

  UserAvatarTarget(UserInfoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation)
  {
    // Replaces the placeholder with the header image once it has loaded.
    this.activity.headerIcon.setImageDrawable(resource);
  }
}
