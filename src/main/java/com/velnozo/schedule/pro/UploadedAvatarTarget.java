/*
 * Glide calls onResourceReady once the image is ready. The drawable goes straight into the
 * headerIcon of the activity reached through the parent AvatarUploadSuccessAction's outer field,
 * and the transition argument is not applied.
 */
package com.velnozo.schedule.pro;

/**
 * Image load target for a newly uploaded avatar. It shows the result in the header icon.
 */
class UploadedAvatarTarget extends com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable> {
    final AvatarUploadSuccessAction parent;

    UploadedAvatarTarget(AvatarUploadSuccessAction parent) {
        this.parent = parent;
    }

    @Override
    public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> transition) {
        parent.outer.activity.headerIcon.setImageDrawable(resource);
    }
}
