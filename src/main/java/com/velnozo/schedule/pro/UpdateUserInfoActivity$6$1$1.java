package com.velnozo.schedule.pro;

/**
 * Image load target for a newly uploaded avatar. It shows the result in the header icon.
 */
class UpdateUserInfoActivity$6$1$1 extends com.c.a.h.b.g<com.c.a.d.d.b.b_2> {
    final UpdateUserInfoActivity$6$1 parent;

    UpdateUserInfoActivity$6$1$1(UpdateUserInfoActivity$6$1 parent) {
        this.parent = parent;
    }

    @Override
    public void a(com.c.a.d.d.b.b_2 resource, com.c.a.h.a.d_2<? super com.c.a.d.d.b.b_2> transition) {
        parent.outer.activity.headerIcon.setImageDrawable(resource);
    }
}
