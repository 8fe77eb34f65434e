/*
 * Image load target that puts the finished drawable into the activity's header icon. The
 * transition argument is ignored, so the drawable appears at once; only onResourceReady is
 * overridden.
 */
package com.velnozo.schedule.pro;

/**
 * Image load target for the current avatar. It puts the loaded drawable into the header icon.
 */
class CurrentAvatarTarget extends com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable> {
    final UpdateUserInfoActivity activity;

    CurrentAvatarTarget(UpdateUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> transition) {
        activity.headerIcon.setImageDrawable(resource);
    }
}
