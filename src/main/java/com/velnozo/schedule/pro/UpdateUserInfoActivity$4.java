package com.velnozo.schedule.pro;

/**
 * Image load target for the current avatar. It puts the loaded drawable into the header icon.
 */
class UpdateUserInfoActivity$4 extends com.c.a.h.b.g<com.c.a.d.d.b.b_2> {
    final UpdateUserInfoActivity activity;

    UpdateUserInfoActivity$4(UpdateUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.c.a.d.d.b.b_2 resource, com.c.a.h.a.d_2<? super com.c.a.d.d.b.b_2> transition) {
        activity.headerIcon.setImageDrawable(resource);
    }
}
