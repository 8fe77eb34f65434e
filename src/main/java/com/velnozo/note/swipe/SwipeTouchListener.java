/*
 * Turns horizontal drags on RecyclerView children into swipe-to-dismiss gestures. Every event goes
 * through handleTouch. ACTION_DOWN hit-tests the touched child and asks the callback whether it
 * may be dismissed. MOVE slides and fades it once the motion passes the touch slop. UP decides by
 * distance or fling speed whether to slide it off or back. A slid-off view is shrunk by
 * collapseView, and pendingCount and pendingItems gather overlapping dismissals so the callback
 * gets one descending position array when the last collapse ends. A scroll listener blocks new
 * swipes while the list is being dragged.
 */
package com.velnozo.note.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SwipeTouchListener implements RecyclerView.OnItemTouchListener {

    /**
     * Starts at 1 so the first handleTouch reads the list width; it is read again while the width
     * is still below 2, as it is before layout.
     */
    private int viewWidth = 1;

    /**
     * pendingCount rises when a slide-out starts and falls when its collapse ends; the batch in
     * pendingItems is reported only when it reaches zero. dismissedPosition blocks a second swipe
     * on the item being dismissed until the batch is reported.
     */
    List<SwipedItem> pendingItems = new ArrayList<>();
    int pendingCount = 0;
    int dismissedPosition = -1;

    private View currentView;

    int itemPosition;

    RecyclerView recyclerView;

    /**
     * Alpha captured at ACTION_DOWN, used as the fade ceiling, restored on cancel and applied to
     * every collapsed view.
     */
    float originalAlpha;

    /**
     * Set on each ACTION_UP; the collapse end reads it to choose onDismissRight or onDismissLeft,
     * so the last UP decides the direction for the whole batch.
     */
    float deltaX;

    private float downX;

    private float downY;

    private boolean disabled;

    private boolean swiping;

    private VelocityTracker velocityTracker;

    private int touchSlop;

    /**
     * Signed slop subtracted from the drag so the view starts at zero offset instead of jumping by
     * touchSlop.
     */
    private int swipeSlop;

    private int maxFlingVelocity;

    private int minFlingVelocity;

    SwipeCallback callback;

    private long animDuration;

    public SwipeTouchListener(RecyclerView recyclerView, SwipeCallback callback) {
        ViewConfiguration vc = ViewConfiguration.get(recyclerView.getContext());
        touchSlop = vc.getScaledTouchSlop();
        // A fling must reach 16 times the platform minimum velocity to count as a dismiss.
        minFlingVelocity = vc.getScaledMinimumFlingVelocity() * 16;
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        animDuration = recyclerView.getContext().getResources().getInteger(
                android.R.integer.config_shortAnimTime);
        this.recyclerView = recyclerView;
        this.callback = callback;

        // setOnScrollListener keeps a single listener, so this replaces any one set earlier on the
        // list.
        this.recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Swipes are off only in the dragging state; settling or idle turns them back on.
                setEnabled(newState != RecyclerView.SCROLL_STATE_DRAGGING);
            }
        });
    }

    /**
     * Shrinks the view's height from its current value to 1 pixel; when this is the last pending
     * collapse, it reports all gathered positions and restores every view.
     */
    final void collapseView(final View view, final int pos) {
        final ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Height from this view's params, written back to every pending view after the batch.
        final int originalHeight = lp.height;

        ValueAnimator animator = ValueAnimator.ofInt(view.getHeight(), 1)
                .setDuration(animDuration);

        animator.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(Animator animation) {
                --pendingCount;
                if (pendingCount == 0) {
                    // compareTo orders by descending position, so dismissing 2 and then 5 gives
                    // [5, 2].
                    Collections.sort(pendingItems);

                    int[] dismissPositions = new int[pendingItems.size()];
                    for (int i = pendingItems.size() - 1; i >= 0; i--) {
                        dismissPositions[i] = pendingItems.get(i).position;
                    }
                    if (deltaX > 0) {
                        callback.onDismissRight(recyclerView, dismissPositions);
                    } else {
                        callback.onDismissLeft(recyclerView, dismissPositions);
                    }

                    // View.NO_ID is -1, the same "no item" value the touch handling uses.
                    itemPosition = View.NO_ID;

                    ViewGroup.LayoutParams lp;
                    // Each collapsed view gets its alpha, translation and height back so it shows
                    // normally if shown again.
                    for (SwipedItem item : pendingItems) {
                        // Reset view presentation
                        item.view.setAlpha(originalAlpha);
                        item.view.setTranslationX(0);
                        lp = item.view.getLayoutParams();
                        lp.height = originalHeight;
                        item.view.setLayoutParams(lp);
                    }
                    // Send a cancel event
                    long time = SystemClock.uptimeMillis();
                    // Dispatches a cancel through the list to end any gesture still in progress.
                    MotionEvent cancelEvent = MotionEvent.obtain(time, time,
                            MotionEvent.ACTION_CANCEL, 0, 0, 0);
                    recyclerView.dispatchTouchEvent(cancelEvent);

                    // Clearing the batch and dismissedPosition lets the next swipe start a fresh
                    // batch, including on the same position.
                    pendingItems.clear();
                    dismissedPosition = View.NO_ID;
                }
            }
        });

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator valueAnimator) {
                lp.height = (Integer) valueAnimator.getAnimatedValue();
                view.setLayoutParams(lp);
            }
        });

        // Added before start so the end listener always sees this item.
        pendingItems.add(new SwipedItem(pos, view));
        animator.start();
    }

    /**
     * Returns true only from ACTION_MOVE once swiping, which makes onInterceptTouchEvent claim the
     * gesture from the list's own scrolling.
     */
    private boolean handleTouch(MotionEvent motionEvent) {
        if (viewWidth < 2) {
            viewWidth = recyclerView.getWidth();
        }

        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // Ignore touches while the list is being dragged
                if (disabled) {
                    break;
                }
                // Find the child view that was touched (perform a hit test)
                Rect rect = new Rect();
                int childCount = recyclerView.getChildCount();
                int[] listViewCoordinates = new int[2];
                recyclerView.getLocationOnScreen(listViewCoordinates);
                // Raw screen coordinates minus the list's screen location give list-relative
                // points, matching the children's hit rects.
                int x = (int) motionEvent.getRawX() - listViewCoordinates[0];
                int y = (int) motionEvent.getRawY() - listViewCoordinates[1];
                View child;
                for (int i = 0; i < childCount; i++) {
                    child = recyclerView.getChildAt(i);

                    child.getHitRect(rect);
                    if (rect.contains(x, y)) {
                        currentView = child;
                        break;
                    }
                }

                // Ignores a touch on the position already being dismissed.
                if (currentView != null && dismissedPosition != recyclerView.getChildPosition(currentView)) {
                    originalAlpha = currentView.getAlpha();

                    downX = motionEvent.getRawX();
                    downY = motionEvent.getRawY();
                    itemPosition = recyclerView.getChildPosition(currentView);

                    // Only dismissable items get a velocity tracker; UP, CANCEL and MOVE stop
                    // early without one, so other touches pass through.
                    if (callback.canDismiss(itemPosition)) {
                        velocityTracker = VelocityTracker.obtain();
                        velocityTracker.addMovement(motionEvent);
                    } else {
                        currentView = null;
                    }
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                if (velocityTracker == null) {
                    break;
                }

                deltaX = motionEvent.getRawX() - downX;
                velocityTracker.addMovement(motionEvent);
                // 1000 makes the velocity pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                float velocityX = velocityTracker.getXVelocity();
                float absVelocityX = Math.abs(velocityX);
                float absVelocityY = Math.abs(velocityTracker.getYVelocity());
                boolean dismiss = false;
                boolean dismissRight = false;
                // Distance rule: with a width of 1080 the drag must exceed 540 pixels. The fling
                // rule instead needs horizontal speed within the bounds and greater than vertical
                // speed.
                if (Math.abs(deltaX) > viewWidth / 2 && swiping) {
                    dismiss = true;
                    dismissRight = deltaX > 0;
                } else if (minFlingVelocity <= absVelocityX && absVelocityX <= maxFlingVelocity
                        && absVelocityY < absVelocityX && swiping) {
                    // dismiss only if flinging in the same direction as dragging
                    dismiss = (velocityX < 0) == (deltaX < 0);
                    // A dismiss already requires the fling sign to match deltaX, so this agrees
                    // with the drag direction.
                    dismissRight = velocityTracker.getXVelocity() > 0;
                }
                if (dismiss && itemPosition != dismissedPosition && itemPosition != View.NO_ID) {
                    // dismiss
                    final View downView = currentView; // currentView gets null'd before animation ends
                    final int downPosition = itemPosition;
                    // Counted before the slide-out so a collapse already running cannot report the
                    // batch without this item.
                    ++pendingCount;
                    dismissedPosition = itemPosition;
                    // Slides the view a full width off in the swipe direction while fading it out,
                    // then collapses it.
                    currentView.animate()
                            .translationX(dismissRight ? viewWidth : -viewWidth)
                            .alpha(0)
                            .setDuration(animDuration)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    collapseView(downView, downPosition);
                                }
                            });
                } else {
                    // cancel
                    currentView.animate()
                            .translationX(0)
                            .alpha(originalAlpha)
                            .setDuration(animDuration)
                            .setListener(null);
                }
                // Resets the gesture state so the next ACTION_DOWN starts clean.
                velocityTracker.recycle();
                velocityTracker = null;
                downX = 0;
                downY = 0;
                currentView = null;
                itemPosition = View.NO_ID;
                swiping = false;
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                if (velocityTracker == null) {
                    break;
                }

                // A view that never started swiping was never moved, so it needs no animation
                // back.
                if (currentView != null && swiping) {
                    // cancel
                    currentView.animate()
                            .translationX(0)
                            .alpha(originalAlpha)
                            .setDuration(animDuration)
                            .setListener(null);
                }
                velocityTracker.recycle();
                velocityTracker = null;
                downX = 0;
                downY = 0;
                currentView = null;
                itemPosition = View.NO_ID;
                swiping = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                if (velocityTracker == null || disabled) {
                    break;
                }

                velocityTracker.addMovement(motionEvent);
                float deltaX = motionEvent.getRawX() - downX;
                float deltaY = motionEvent.getRawY() - downY;
                // A swipe starts when horizontal travel passes the slop and vertical travel is
                // under half of it; with slop 8, dx 20 and dy 9, 9 < 10 starts one.
                if (!swiping && Math.abs(deltaX) > touchSlop && Math.abs(deltaY) < Math.abs(deltaX) / 2) {
                    swiping = true;
                    swipeSlop = (deltaX > 0 ? touchSlop : -touchSlop);
                }
                if (swiping) {
                    // With dx 20 and slop 8 the view moves 12 pixels.
                    currentView.setTranslationX(deltaX - swipeSlop);
                    // Alpha falls linearly with distance; with alpha 1 and width 1080, dx 540
                    // gives 0.5, clamped to the range 0 to originalAlpha.
                    currentView
                            .setAlpha(Math.max(0f, Math.min(originalAlpha,
                                    originalAlpha * (1f - Math.abs(deltaX) / viewWidth))));
                    return true;
                }

                break;
            }
        }
        return false;
    }

    /**
     * Only ACTION_DOWN and ACTION_MOVE check this; an UP or CANCEL still finishes a gesture
     * already tracked.
     */
    public void setEnabled(boolean enabled) {
        disabled = !enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        return handleTouch(motionEvent);
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // The result is ignored here; the return value matters only for interception.
        handleTouch(motionEvent);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {}

}
