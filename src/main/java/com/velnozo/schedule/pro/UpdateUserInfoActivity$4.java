package com.velnozo.schedule.pro;

/**
 * Image load target for the current avatar. It puts the loaded drawable into the header icon.
 */
class UpdateUserInfoActivity$4 extends com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable> {
    final UpdateUserInfoActivity activity;

    UpdateUserInfoActivity$4(UpdateUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> transition) {
        activity.headerIcon.setImageDrawable(resource);
    }
}
